/*
 * Response carrying a status, a message and a VerifyCodeResp holding the code token.
 */
package pp.elvodex.credit.login.model.bean

import com.elvodex.framework.network.bean.BaseResp

data class ShopVerifyCodeResp(
    var status: Int,
    var message: String,
    var content: VerifyCodeResp
) : BaseResp()
