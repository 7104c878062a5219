/*
 * Response bean that adds sixteen account fields to BaseResp; every field is a non-null String
 * except canSetPassword, which is an Int, so amounts and counts are held as text.
 */
package pp.elvodex.credit.index.model.bean

import com.elvodex.framework.network.bean.BaseResp

data class UserAccountBaseInfoResp(
    val nickName: String,
    val name: String,
    val canSetPassword: Int,
    val portraitUrl: String,
    val loanSumAmount: String,
    val loanQty: String,
    val overdueQty: String,
    val balance: String,
    val voucherQty: String,
    val redpackQty: String,
    val bindWechat: String,
    val creditLine: String,
    val loanBalance: String,
    val mobile: String,
    val showGuaranteeFlag: String,
    val credictOpen: String
) : BaseResp()
