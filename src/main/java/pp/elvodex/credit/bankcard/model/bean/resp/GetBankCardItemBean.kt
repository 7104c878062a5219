/*
 * Holds one bank card entry: its identity, loan, guarantee and repayment occupation flags, debit
 * and credit single and daily quotas, and display styling, and serves as a recycler list item
 * through TypeBaseBean. The logo bean is the only mutable field and starts null, so it can be
 * filled in after construction.
 */
package pp.elvodex.credit.bankcard.model.bean.resp

import com.elvodex.middlemodule.recycleview.TypeBaseBean
import pp.elvodex.credit.bankcard.model.bean.BankLogoBean
import java.io.Serializable

/**
 * The item type 131073 is passed to the TypeBaseBean constructor and also returned by getItemType,
 * so changing one without the other lets the two values disagree.
 */
data class GetBankCardItemBean(
    val bankcardGid: String,
    val bankShortName: String,
    val cardNo: String,
    val cardType: Int,
    // 卡Logo
    val logoUrl: String,
    // 是否被贷款占用
    val isLoanOccupy: Boolean,
    // 是否被担保占用
    val isGuaranteeOccupy: Boolean,
    // 是否被代还占用
    val isRepaymentOccupy: Boolean,
    val createTime: Int,
    val bankcardStatus: Int,
    val debitCanloan: Boolean,
    val debitCandeduct: Boolean,
    val creditCanloan: Boolean,
    val mobile: String,

    // 卡背景
    val watermarkUrl: String,
    // 卡背景颜色
    val backgroundColour: String,
    val cvn2: String,
    val expiryDate: String,
    val description: String,
    val deletedStatus: Boolean,
    val bankId: Int,
    // 可以担保
    val canGuarantee: Boolean,
    val isRealNameBindCard: Boolean,

    // 借记卡 单笔金额是
    val debitSingleQuota: Double,
    // 借记卡 日累计金额
    val debitDailyQuota: Double,
    // 卡类型
    val bankCardType: String,
    // 信用卡 单笔金额
    val creditSingleQuota: Double,
    // 信用卡 日累计金额
    val creditDialyQuota: Double,
    // logo bean
    var logoBean: BankLogoBean? = null
) :
    TypeBaseBean(131073), Serializable {

    // 银行卡列表项的 item type
    override fun getItemType(): Int = 131073
}
