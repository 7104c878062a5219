/*
 * Holds a voucher type kept as Double, its amount and affectScene text.
 */
package pp.elvodex.credit.cash.model.bean.resp

import java.io.Serializable

data class VoucherInfoBean(
    val voucherType: Double,
    val voucherAmount: Double,
    val affectScene: String
) :Serializable
