/*
 * Request carrying a user token and a sub-channel, both null by default.
 */
package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseReq

class AutoLoginReq(
        var userToken: String? = null,
        var subChannel: String? = null
) : BaseReq()
