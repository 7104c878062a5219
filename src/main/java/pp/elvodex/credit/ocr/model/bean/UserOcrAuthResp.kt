/*
 * Payload inside the BaseLoanResp returned by getUserOcrAuth; state defaults to -1 in the
 * constructor.
 */
package pp.elvodex.credit.ocr.model.bean

import com.elvodex.framework.network.bean.BaseResp

data class UserOcrAuthResp(
        //用户标识
        val userGid: String,
        //状态
        val state: Int = -1,
        //失败原因
        val failReason: String):BaseResp(){
}
