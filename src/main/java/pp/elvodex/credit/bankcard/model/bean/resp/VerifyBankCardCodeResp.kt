/*
 * Response bean for the verify-code call, holding a string return code and message.
 */
package pp.elvodex.credit.bankcard.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

data class VerifyBankCardCodeResp(
    val retCode : String,
    val retMsg : String
) : BaseResp() {

    /**
     * Prints only the two fields declared here, each in single quotes, so nothing inherited from
     * BaseResp shows up.
     */
    override fun toString(): String {
        return "VerifyBankCardCodeResp(retCode='$retCode', retMsg='$retMsg')"
    }

}
