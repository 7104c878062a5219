/*
 * Serializable state of one loan cash request: amount, purpose, bank card, period, the fetched
 * quota and card list responses, the generated order id with its MD5 form, and the payment
 * channel.
 */
package pp.elvodex.credit.cash.model.bean

import java.io.Serializable

import pp.elvodex.credit.bankcard.model.bean.BankCardInfoBean
import pp.elvodex.credit.cash.model.bean.resp.LoanBankCardListResp
import pp.elvodex.credit.cash.model.bean.resp.LoanBaseInfoResp
import pp.elvodex.credit.cash.model.bean.resp.LoanGetWthdrawChannelResp

/**
 * productType defaults to -1, which its comment marks as an abnormal mode; acount starts at 0 and
 * both order id strings start empty.
 */
data class GetCashBean(var acount: Int? = 0,  //贷款金额
                       var productType: Int = -1, //-1模式异常
                       var curLoanPurposeBean: LoanPurposeBean? = null,  //借款用途
                       var curBankCardInfoBean: BankCardInfoBean? = null,  //银行卡
                       var curPerion: LoanBaseInfoProductBean? = null,  //借款期限
                       var baseInfoResp: LoanBaseInfoResp? = null,  //产品管理的额度信息
                       var bankCardResp: LoanBankCardListResp? = null,  //用来存储可用银行卡列表信息
                       var orderGid: String = "",  //用于存储生成的订单ID
                       var orderGidMd5: String = "",  //用于存储生成的订单ID的MD5密文
                       var curWithDrawChannel: LoanGetWthdrawChannelResp? = null //当前的支付渠道

) : Serializable {
    /**
     * Resets only the user's choices and orderGid; productType, baseInfoResp, bankCardResp,
     * orderGidMd5 and curWithDrawChannel keep their current values.
     */
    fun clear() {
        acount = 0
        curLoanPurposeBean = null
        curBankCardInfoBean = null
        curPerion = null
        orderGid = ""
    }
}
