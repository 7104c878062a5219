package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseReq

/**
 * 获取短信验证码
 */
data class VerifyCodeReq(
    var mobile: String,
    var codeType: Int = 0,
    var operationType: Int = 0
) : BaseReq()
