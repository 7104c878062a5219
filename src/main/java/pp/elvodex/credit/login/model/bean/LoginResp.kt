/*
 * Login response whose fields are all non-null with no defaults, so each must be supplied at
 * construction.
 */
package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseResp

data class LoginResp(
        var scene: Int,
        var userGid: String,
        var userToken: String,
        var userid: String,
        var subChannelCode: Int,
        var lmAccessToken: String
) : BaseResp()
