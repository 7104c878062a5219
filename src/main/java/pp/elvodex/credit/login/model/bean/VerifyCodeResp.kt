package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseResp

/**
 * 数据结果
 */
data class VerifyCodeResp(
    var codeToken: String
) : BaseResp()
