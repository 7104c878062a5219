/*
 * Holds one response of rates, fees, amounts and integer flags, with nested voucher, sub-loan and
 * contract template beans. Because it is Serializable, Java serialization of it also needs those
 * nested bean types to be serializable.
 */
package pp.elvodex.credit.cash.model.bean.resp

import java.io.Serializable

data class LoanGetWthdrawChannelResp(
    val state: Int,
    val capitalChannel: Int,
    val feeType: Int,
    val orderGid: String,
    val guaranteeAmount: Double,
    val delayType: Int,
    val delayValue: Int,
    val channelRate: Double,
    val url: String,
    val fees: String,
    val needcrediMark: Int,
    val prefixRate: Double,
    val singleInsurance: Double,
    val singleFee: Double,
    val SingleDiscountAmount: Double,
    val couponId: String,
    val validType: Int,
    val dynamicType: Int,
    val capital: Double,
    val realInterest: Double,
    val feeExcInterest: Double,
    val beforeGuarantee: Boolean,
    val voucherInfo: VoucherInfoBean,
    val subLoanInfo: SubLoanInfoBean,
    var contractTemplates: MutableList<ContractTemplatesBean>
) : Serializable
