package pp.elvodex.credit.cash.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp
import pp.elvodex.credit.bankcard.model.bean.BankCardInfoBean
import java.io.Serializable

/**
 * 提款银行卡列表响应信息
 */
data class LoanBankCardListResp(val withdrawBankcard: List<BankCardInfoBean>,
                                val guaranteeBankcard: List<BankCardInfoBean>) : BaseResp(), Serializable
