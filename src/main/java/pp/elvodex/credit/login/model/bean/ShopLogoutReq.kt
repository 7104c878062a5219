/*
 * Request carrying only a required user id, with no defaults.
 */
package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseReq

class ShopLogoutReq(
        var userId: String
) : BaseReq()
