/*
 * Serializable payload of an Int creditAmount, refuseFlag and authBase, plus a list of CreditInfo
 * entries whose own amounts are Double.
 */
package pp.elvodex.credit.credit.model.bean.resp

import java.io.Serializable

class GetAuthResultData(
        val creditAmount: Int,
        val refuseFlag: Int,
        val authBase: Int,
        val creditInfos: List<CreditInfo>
) : Serializable {

}
