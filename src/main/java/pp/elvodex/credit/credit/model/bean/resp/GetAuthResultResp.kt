/*
 * BaseResp subclass wrapping retCode, retMsg, workflowGid and one GetAuthResultData payload.
 */
package pp.elvodex.credit.credit.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

class GetAuthResultResp(
    val retCode: String,
    val workflowGid: String,
    val retMsg: String,
    val retData: GetAuthResultData
) : BaseResp() {
    /**
     * String fields are shown in quotes, but retData prints through GetAuthResultData, which
     * overrides no toString, so it appears in the default class-name-and-hash form.
     */
    override fun toString(): String {
        return "GetAuthResultResp(retCode='$retCode', workflowGid='$workflowGid', retMsg='$retMsg', retData=$retData)"
    }
}
