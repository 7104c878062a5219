/*
 * Request body posted by getUserOcrAuth; both fields may be null.
 */
package pp.elvodex.credit.ocr.model.bean

import com.elvodex.framework.network.bean.BaseReq

class UserOcrAuthDataReq(
    //身份证号
    val idCard: String?,
    //用户名
    val userName: String?):BaseReq(){
}
