/*
 * Implements the loan request contract by turning each call into one POST on a shared business
 * HTTP manager. Each typed method follows the same three steps: capture the full generic response
 * type with a Gson TypeToken, pick an endpoint constant from HttpUtils, and hand the request, raw
 * class, Type and callback to postRequestWithType. getBaseInfoText instead uses postRequest with
 * String::class.java, so its body is not parsed into a bean. The class keeps no per-call state;
 * the only field is the manager, fixed at construction.
 */
package pp.elvodex.credit.cash.model.request.impl

import com.google.gson.reflect.TypeToken
import com.elvodex.framework.network.IHttpCallBack
import com.elvodex.framework.network.IHttpManager
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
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
import pp.elvodex.credit.cash.model.request.IGetCashRequest

class GetCashRequestImpl: IGetCashRequest {

    /**
     * Resolved once per instance from the HttpmanagerImpl singleton, so every call made through
     * this object uses the same manager.
     */
    private val httpManager: IHttpManager = HttpmanagerImpl.getInstance2().businessHttpManger

    /**
     * Exposes the same manager that the request methods post through.
     */
    override fun getHttpManager(): IHttpManager = httpManager

    override fun getBaseInfo(
        request: LoanBaseInfoReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanBaseInfoResp>>
    ) {
        // The anonymous subclass keeps the type argument that erasure would drop. For example, the
        // Type holds BaseLoanResp<LoanBaseInfoResp>, while
        // BaseLoanResp<LoanBaseInfoResp>().javaClass below is only the raw BaseLoanResp.
        val type = object : TypeToken<BaseLoanResp<LoanBaseInfoResp>>(){}.type
        // Both the raw class and the full Type are passed, so the manager can parse the nested
        // payload. The callback is cast to the framework's IHttpCallBack, which is the type
        // postRequestWithType accepts. Building a BaseLoanResp instance only to read its class
        // means BaseLoanResp must keep a no-argument constructor.
        httpManager.postRequestWithType(
            HttpUtils.baseInfoUrl,
            request,
            BaseLoanResp<LoanBaseInfoResp>().javaClass,
            type,
            callback as IHttpCallBack<BaseLoanResp<LoanBaseInfoResp>>
        )
    }
    override fun getBankCardList(
        request: BaseReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanBankCardListResp>>
    ) {
        // Same capture as in getBaseInfo, here with LoanBankCardListResp as the payload type.
        val type = object : TypeToken<BaseLoanResp<LoanBankCardListResp>>() {}.type
        httpManager.postRequestWithType(
            HttpUtils.bankCardListUrl,
            request,
            BaseLoanResp<LoanBankCardListResp>().javaClass,
            type,
            callback as IHttpCallBack<BaseLoanResp<LoanBankCardListResp>>
        )
    }

    /**
     * Takes the same LoanBaseInfoReq as getBaseInfo but posts to a different endpoint constant.
     */
    override fun getBaseInfoText(request: LoanBaseInfoReq, callback: IHttpBizCallBack<String>) {
        // Requesting String::class.java without a TypeToken lets the callback receive the response
        // body as text instead of a BaseLoanResp wrapper.
        httpManager.postRequest(
            HttpUtils.precensorUrl,
            request,
            String::class.java,
            callback as IHttpCallBack<String>
        )
    }

    override fun getChannelCredit(
        request: LoanChannelCreditReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanChannelCreditResp>>
    ) {
        // If this type argument differs from the callback's generic type, parsing yields a
        // different class than the callback expects. No compiler check links the two.
        val type = object : TypeToken<BaseLoanResp<LoanChannelCreditResp>>(){}.type
        httpManager.postRequestWithType(
            HttpUtils.channelCreditUrl,
            request,
            BaseLoanResp<LoanChannelCreditResp>().javaClass,
            type,
            callback as IHttpCallBack<BaseLoanResp<LoanChannelCreditResp>>
        )
    }

    override fun getTyingTrial(
        request: LoanTyingTrialReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanTyingTrialResp>>
    ) {
        val type = object : TypeToken<BaseLoanResp<LoanTyingTrialResp>>(){}.type
        httpManager.postRequestWithType(
            HttpUtils.tyingTrialUrl,
            request,
            BaseLoanResp<LoanTyingTrialResp>().javaClass,
            type,
            callback as IHttpCallBack<BaseLoanResp<LoanTyingTrialResp>>
        )
    }

    override fun getWithdrawChannel(
        request: LoanGetWthdrawChannelReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanGetWthdrawChannelResp>>
    ) {
        val type = object : TypeToken<BaseLoanResp<LoanGetWthdrawChannelResp>>(){}.type
        httpManager.postRequestWithType(
            HttpUtils.withdrawChannelUrl,
            request,
            BaseLoanResp<LoanGetWthdrawChannelResp>().javaClass,
            type,
            callback as IHttpCallBack<BaseLoanResp<LoanGetWthdrawChannelResp>>
        )
    }

    /**
     * Unlike the read-style calls above, this posts the loan application itself. The result still
     * arrives only asynchronously through the callback.
     */
    override fun doLoan(
        request: LoanDoReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanDoResp>>
    ) {
        val type = object : TypeToken<BaseLoanResp<LoanDoResp>>(){}.type
        httpManager.postRequestWithType(
            HttpUtils.loanDoUrl,
            request,
            BaseLoanResp<LoanDoResp>().javaClass,
            type,
            callback as IHttpCallBack<BaseLoanResp<LoanDoResp>>
        )
    }

    override fun getLoanStatus(
        request: GetLoanStatusReq,
        callback: IHttpBizCallBack<BaseLoanResp<GetLoanStatusResp>>
    ) {
        // Captures GetLoanStatusResp as the payload type for the loan-status endpoint.
        val type = object : TypeToken<BaseLoanResp<GetLoanStatusResp>>(){}.type
        httpManager.postRequestWithType(
            HttpUtils.loanStatusUrl,
            request,
            BaseLoanResp<GetLoanStatusResp>().javaClass,
            type,
            callback as IHttpCallBack<BaseLoanResp<GetLoanStatusResp>>
        )
    }

    /**
     * The request bean is posted as given. This method adds no extra fields and applies no
     * throttling between sends.
     */
    override fun sendLoanCode(
        request: LoanMsgCodeSendReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanMsgCodeSendResp>>
    ) {
        val type = object : TypeToken<BaseLoanResp<LoanMsgCodeSendResp>>(){}.type
        httpManager.postRequestWithType(
            HttpUtils.withdrawResendVerifyCodeUrl,
            request,
            BaseLoanResp<LoanMsgCodeSendResp>().javaClass,
            type,
            callback as IHttpCallBack<BaseLoanResp<LoanMsgCodeSendResp>>
        )
    }

    /**
     * Follows the same pattern as sendLoanCode, with a LoanMsgCodeVerifyResp payload. The endpoint
     * is the constant passed below.
     */
    override fun verifyLoanCode(
        request: LoanMsgCodeVerifyReq,
        callback: IHttpBizCallBack<BaseLoanResp<LoanMsgCodeVerifyResp>>
    ) {
        val type =object : TypeToken<BaseLoanResp<LoanMsgCodeVerifyResp>>(){}.type
        httpManager.postRequestWithType(
            HttpUtils.sendWithdrawVerifyCodeUrl,
            request,
            BaseLoanResp<LoanMsgCodeVerifyResp>().javaClass,
            type,
            callback as IHttpCallBack<BaseLoanResp<LoanMsgCodeVerifyResp>>
        )
    }
    override fun evictCall(urlKey: String?) {
    }

}
