/*
 * Serializable pair of a card number string and bank short name.
 */
package pp.elvodex.credit.cash.model.bean.resp

import java.io.Serializable

data class WithdrawBankcardInfoBean(
    val cardNo: String,
    val bankShortName: String
): Serializable
