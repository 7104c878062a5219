/*
 * Silent-login response; each string field stays null until set, while the sub-channel code never
 * does.
 */
package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseResp

/**
 * 静默登录的响应
 */
class AutoLoginResp : BaseResp() {

    var userid: String? = null
    var userToken: String? = null
    var userGid: String? = null
    var userStatus: String? = null
    var freezeStatus: String? = null

    // 返回用户验签token
    var verifyToken: String? = null

    /**
     * Defaults to 133 when no value is assigned.
     */
    var subChannelCode: Int = 133
}
