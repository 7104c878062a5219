/*
 * Immutable, serializable loan purpose option; GetCashBean keeps the chosen one in
 * curLoanPurposeBean.
 */
package pp.elvodex.credit.cash.model.bean

import java.io.Serializable

data class LoanPurposeBean( val purposeId: Int,
                            val channelType: Int, //渠道类型
                            val purposeName: String) :Serializable
