/*
 * Logout request naming a mobile and user id; grant type defaults to 1.
 */
package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseReq

class LogoutReq(
        var mobile: String,
        var grantType: Int = 1,
        var userid: String
) : BaseReq() {
}
