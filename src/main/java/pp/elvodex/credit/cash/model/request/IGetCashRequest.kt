/*
 * Declares the asynchronous calls of a cash-withdrawal and loan-application flow. Each method
 * takes a request bean and a callback, and returns nothing. Results arrive only through the
 * callback, typed to the expected response. Every callback except getBaseInfoText expects its
 * payload wrapped in BaseLoanResp; getBaseInfoText receives the body as a plain String. The shown
 * implementation also overrides getHttpManager and evictCall, so those members come in through
 * IBaseRequest.
 */
package pp.elvodex.credit.cash.model.request

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.cash.model.bean.req.GetLoanStatusReq
import pp.elvodex.credit.cash.model.bean.req.LoanBaseInfoReq
import pp.elvodex.credit.cash.model.bean.req.LoanChannelCreditReq
import pp.elvodex.credit.cash.model.bean.req.LoanDoReq
import pp.elvodex.credit.cash.model.bean.req.LoanGetWthdrawChannelReq
import pp.elvodex.credit.cash.model.bean.req.LoanMsgCodeSendReq
import pp.elvodex.credit.cash.model.bean.req.LoanMsgCodeVerifyReq
import pp.elvodex.credit.cash.model.bean.req.LoanTyingTrialReq
import pp.elvodex.credit.cash.model.bean.resp.GetLoanStatusResp
import pp.elvodex.credit.cash.model.bean.resp.LoanBankCardListResp
import pp.elvodex.credit.cash.model.bean.resp.LoanBaseInfoResp
import pp.elvodex.credit.cash.model.bean.resp.LoanChannelCreditResp
import pp.elvodex.credit.cash.model.bean.resp.LoanDoResp
import pp.elvodex.credit.cash.model.bean.resp.LoanGetWthdrawChannelResp
import pp.elvodex.credit.cash.model.bean.resp.LoanMsgCodeSendResp
import pp.elvodex.credit.cash.model.bean.resp.LoanMsgCodeVerifyResp
import pp.elvodex.credit.cash.model.bean.resp.LoanTyingTrialResp

/**
 * Implementations must list each callback's response type exactly as written here, since that type
 * decides how the response body is parsed.
 */
interface IGetCashRequest:IBaseRequest {

    /**
     * Unlike the other calls, this one takes the generic BaseReq, so any BaseReq subclass can be
     * passed and no list-specific fields are required.
     */
    fun getBankCardList(request: BaseReq, callback: IHttpBizCallBack<BaseLoanResp<LoanBankCardListResp>>)
    /**
     * 获取申请贷款前的缺啥信息
     */
    fun getLoanStatus(request: GetLoanStatusReq, callback: IHttpBizCallBack<BaseLoanResp<GetLoanStatusResp>>)
    /**
     * 获取基本信息
     */
    fun getBaseInfo(request: LoanBaseInfoReq, callback: IHttpBizCallBack<BaseLoanResp<LoanBaseInfoResp>>)

    /**
     * 获取费用信息
     */
    fun getChannelCredit(
        request: LoanChannelCreditReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanChannelCreditResp>>
    )
    /**
     * 提现试算
     */
    fun getTyingTrial(
        request: LoanTyingTrialReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanTyingTrialResp>>
    )
    /**
     * 获取渠道银行卡
     */
    fun getWithdrawChannel(
        request: LoanGetWthdrawChannelReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanGetWthdrawChannelResp>>
    )
    /**
     * 申请贷款
     */
    fun doLoan(
        request: LoanDoReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanDoResp>>
    )

    /**
     * 发送提现验证码
     */
    fun sendLoanCode(
        request: LoanMsgCodeSendReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanMsgCodeSendResp>>
    )
    /**
     * 校验提现验证码
     */
    fun verifyLoanCode(
        request: LoanMsgCodeVerifyReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanMsgCodeVerifyResp>>
    )
    /**
     * 获取基本信息 返回string
     */
    fun getBaseInfoText(request: LoanBaseInfoReq, callback: IHttpBizCallBack<String>)

}
