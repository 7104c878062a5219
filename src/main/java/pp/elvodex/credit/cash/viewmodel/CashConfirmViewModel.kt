/*
 * Runs the loan confirmation flow: it fetches a withdraw channel, submits the loan order, then
 * polls the loan status until the status settles, an SMS code is needed, or the poll limit is
 * reached. It reports results to the screen through LiveData for loading, errors, the channel and
 * whether the code input is shown. It navigates to the progress page itself through RouterUtils.
 * loanGid is the shared state: it stays empty until submitLoan succeeds, and status polling, code
 * sending and code checking all send it, so they rely on that order. Polls are paced by delayed
 * Handler messages, and onUnload stops them.
 */
package pp.elvodex.credit.cash.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.Postcard
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.cash.model.bean.GetCashBean
import pp.elvodex.credit.cash.model.bean.req.GetLoanStatusReq
import pp.elvodex.credit.cash.model.bean.req.LoanDoReq
import pp.elvodex.credit.cash.model.bean.req.LoanGetWthdrawChannelReq
import pp.elvodex.credit.cash.model.bean.req.LoanMsgCodeSendReq
import pp.elvodex.credit.cash.model.bean.req.LoanMsgCodeVerifyReq
import pp.elvodex.credit.cash.model.bean.resp.GetLoanStatusResp
import pp.elvodex.credit.cash.model.bean.resp.LoanDoResp
import pp.elvodex.credit.cash.model.bean.resp.LoanGetWthdrawChannelResp
import pp.elvodex.credit.cash.model.bean.resp.LoanMsgCodeSendResp
import pp.elvodex.credit.cash.model.bean.resp.LoanMsgCodeVerifyResp
import pp.elvodex.credit.cash.model.request.IGetCashRequest
import pp.elvodex.credit.cash.model.request.impl.GetCashRequestImpl
import pp.elvodex.credit.cash.view.activity.CashConfirmActivity

/**
 * viewData supplies every request field, and requestWithdrawChannel writes curWithDrawChannel back
 * into it for submitLoan to read later.
 */
class CashConfirmViewModel(val viewData: GetCashBean) : BaseViewModel(CreditApplication.mInstance.application) {

    /**
     * getLoanStatus counts each query, including the first, and reschedules only while pollCount <
     * 30. With a 1000 ms delay that is at most 30 queries and 29 waits, about 29 s plus request
     * time, before the progress page opens anyway.
     */
    private val maxPollCount = 30
    private val pollDelayMs: Long = 1000
    /**
     * Only tags poll messages, so the handler can recognise them and onUnload can remove them.
     */
    private val pollMessageId = 4100

    private var pollCount = 0

    /**
     * Empty means no order has been created yet; submitLoan uses this to choose between creating
     * an order and only querying its status.
     */
    private var loanGid: String = ""

    private val cashRequest: IGetCashRequest = GetCashRequestImpl()

    val errorMessage = MutableLiveData<String>()

    val withdrawChannel = MutableLiveData<LoanGetWthdrawChannelResp>()

    val loadingState = MutableLiveData<Boolean>()

    val showCodeInput = MutableLiveData<Boolean>()

    lateinit var mHandler: Handler

    /**
     * Set in onUnload so that a poll message already being dispatched starts no new query.
     */
    private var unloaded = false
    init {
        // Each delayed pollMessageId triggers another loan status query
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                if (unloaded) return
                if (msg != null) {
                    if (msg.what == pollMessageId) {
                        getLoanStatus()
                    }
                }
            }
        }
        // The code input stays hidden until a status query returns withdrawStatus 3.
        showCodeInput.value = false
    }

    /**
     * 获取提现渠道
     */
    fun requestWithdrawChannel() {
        // The !! reads throw before loadingState is set if the order, product, rate key or amount
        // is missing; the fourth argument is always an empty string.
        val req = LoanGetWthdrawChannelReq(viewData.orderGid, //订单号,
                viewData.curPerion?.productId!!, //产品ID
                viewData.baseInfoResp?.rateRedisGid!!, //redis key,
                "",
                viewData.acount!!)
        loadingState.value = true
        cashRequest.getWithdrawChannel(req, object : IHttpBizCallBack<BaseLoanResp<LoanGetWthdrawChannelResp>>() {
            override fun onSuccess(code: Int, bean: BaseLoanResp<LoanGetWthdrawChannelResp>) {
                loadingState.value = false
                // Stored because submitLoan reads curWithDrawChannel.orderGid for two of its
                // arguments; submitting before this response arrives throws on those !! reads.
                viewData.curWithDrawChannel = bean.content
                withdrawChannel.value = bean.content
            }

            override fun onFailure(msg: String?, code: Int) {
                loadingState.value = false
                errorMessage.value = msg
            }
        })
    }

    /**
     * 借款订单提交
     */
    fun submitLoan() {
        // Create the order only once; a later call with loanGid already set goes to the else
        // branch and just re-queries the status.
        if (TextUtils.isEmpty(loanGid)) {
            val loanReq = LoanDoReq(viewData.acount!!.toDouble(), //借款金额,
                    viewData.curBankCardInfoBean?.cardGid!!, //银行卡小代gid
                    viewData.curPerion?.productId!!, //产品ID
                    viewData.baseInfoResp?.rateRedisGid!!, //redis key,
                    viewData.curLoanPurposeBean?.purposeId!!, //借款目的
                    viewData.curWithDrawChannel?.orderGid!!,
                    viewData.curWithDrawChannel?.orderGid!!)
            loadingState.value = true
            cashRequest.doLoan(loanReq, object : IHttpBizCallBack<BaseLoanResp<LoanDoResp>>() {
                override fun onSuccess(code: Int, bean: BaseLoanResp<LoanDoResp>) {
                    // A non-zero business status is treated as an error even though the call
                    // itself succeeded. On success loadingState stays true because the status poll
                    // continues the wait.
                    if (bean.status != 0) return onBizError(bean.message ?: "", bean.status, bean)
                    val content = bean.content
                    if (content != null) {
                        loanGid = content.loanGid
                        getLoanStatus()
                    }
                }

                fun onBizError(errorStr: String, code: Int, bean: BaseLoanResp<LoanDoResp>) {
                    loadingState.value = false
                    // Status 2069 shows no message and opens the common web view on
                    // content.waitingPageUrl instead, which must be present.
                    if (bean.status != 2069) {
                        errorMessage.value = errorStr
                    } else {
                        RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_common_webview",
                                Bundle().apply {
                                    putSerializable("web_param", WebViewParams("", bean.content?.waitingPageUrl!!))
                                })
                    }
                }

                override fun onFailure(msg: String?, code: Int) {
                    loadingState.value = false
                    errorMessage.value = msg
                }
            })
        } else {
            // Reusing the saved loanGid means a repeated tap after an error or a timeout does not
            // submit a second order.
            loadingState.value = true
            getLoanStatus()
        }
    }

    /**
     * 查询借款里状态
     */
    fun getLoanStatus() {
        // Incremented before the request, so the first query already counts as 1; only
        // verifyMsgCode resets it.
        pollCount++
        val reqData = GetLoanStatusReq(loanGid)
        cashRequest.getLoanStatus(reqData, object : IHttpBizCallBack<BaseLoanResp<GetLoanStatusResp>>() {
            override fun onSuccess(code: Int, bean: BaseLoanResp<GetLoanStatusResp>) {
                bean.content?.run {
                    // Any loanStatus other than 4 ends the wait and opens the progress page; only
                    // status 4 is examined further by withdrawStatus.
                    if (loanStatus != 4) {
                        loadingState.value = false
                        RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_cashProgress", Bundle().apply {
                            putString("bundle_load_gid", this@CashConfirmViewModel.loanGid)
                            putInt("bundle_loan_acount", viewData.acount!!)
                            // Card label is bankShortName plus the last four card digits in
                            // parentheses, e.g. bank "ABC" and cardNo "6222021234" (length 10)
                            // give substring(6) = "1234" and the label "ABC(1234)".
                            putString("bundle_loan_bindcard", viewData.curBankCardInfoBean?.bankShortName + "(" + viewData.curBankCardInfoBean?.cardNo?.substring(viewData.curBankCardInfoBean?.cardNo?.length!! - 4) + ")")
                            putInt("productType", viewData.productType)
                        }, null, null, object : RouteCallBack() {
                            override fun onArrival(postcard: Postcard?) {
                                // The confirm activity is finished only after the progress page
                                // has arrived, so it leaves the stack once navigation has
                                // succeeded.
                                StackManager.getInstance().finishActivity(CashConfirmActivity::class.java)
                            }
                        })
                    } else {
                        //【实时入账-借款状态】
                        when (withdrawStatus) {
                            // No further message is scheduled here, so polling pauses until
                            // verifyMsgCode succeeds and restarts it.
                            3 -> {
                                loadingState.value = false
                                showCodeInput.value = true
                            }
                            // Statuses 4 and 6 stop polling with a message, and loanGid is kept,
                            // so the next submitLoan only re-queries the same order.
                            4 -> {
                                loadingState.value = false
                                errorMessage.value = "验证码错误"
                            }
                            // Same navigation and bundle as the loanStatus branch above.
                            5, 7 -> {
                                loadingState.value = false
                                RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_cashProgress", Bundle().apply {
                                    putString("bundle_load_gid", this@CashConfirmViewModel.loanGid)
                                    putInt("bundle_loan_acount", viewData.acount!!)
                                    putString("bundle_loan_bindcard", viewData.curBankCardInfoBean?.bankShortName + "(" + viewData.curBankCardInfoBean?.cardNo?.substring(viewData.curBankCardInfoBean?.cardNo?.length!! - 4) + ")")
                                    putInt("productType", viewData.productType)
                                }, null, null, object : RouteCallBack() {
                                    override fun onArrival(postcard: Postcard?) {
                                        StackManager.getInstance().finishActivity(CashConfirmActivity::class.java)
                                    }
                                })
                            }
                            6 -> {
                                loadingState.value = false
                                errorMessage.value = "验证码次数超限"
                            }
                            else -> {
                                // Any other withdrawStatus schedules another query after
                                // pollDelayMs. For example, at pollCount 29 one more query runs,
                                // and at 30 the else branch opens the progress page.
                                if (pollCount < maxPollCount) {
                                    mHandler.sendEmptyMessageDelayed(pollMessageId, pollDelayMs)
                                } else {
                                    // When the limit is reached, the flow navigates anyway with
                                    // the same loanGid instead of showing an error.
                                    loadingState.value = false
                                    RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_cashProgress", Bundle().apply {
                                        putString("bundle_load_gid", this@CashConfirmViewModel.loanGid)
                                        putInt("bundle_loan_acount", viewData.acount!!)
                                        putString("bundle_loan_bindcard", viewData.curBankCardInfoBean?.bankShortName + "(" + viewData.curBankCardInfoBean?.cardNo?.substring(viewData.curBankCardInfoBean?.cardNo?.length!! - 4) + ")")
                                        putInt("productType", viewData.productType)
                                    }, null, null, object : RouteCallBack() {
                                        override fun onArrival(postcard: Postcard?) {
                                            StackManager.getInstance().finishActivity(CashConfirmActivity::class.java)
                                        }
                                    })
                                }
                            }
                        }
                    }
                }

            }

            // A failed query schedules no retry, so polling ends here and only another submitLoan
            // or verifyMsgCode starts it again.
            override fun onFailure(msg: String?, code: Int) {
                loadingState.value = false
                errorMessage.value = msg
            }
        })
    }


    /**
     * 获取短信验证码
     */
    fun sendMsgCode() {
        loadingState.value = true
        val reqData = LoanMsgCodeSendReq(loanGid)
        cashRequest.sendLoanCode(reqData, object : IHttpBizCallBack<BaseLoanResp<LoanMsgCodeSendResp>>() {
            override fun onSuccess(code: Int, bean: BaseLoanResp<LoanMsgCodeSendResp>) {
                loadingState.value = false
                bean.content?.run {
                    // retCode "1" means the code was sent. The confirmation text is also pushed
                    // through errorMessage, so its observer shows both notices and errors.
                    if (retCode == "1") {
                        errorMessage.value = "验证码已发送"
                    } else {
                        errorMessage.value = retMsg
                    }
                }
            }

            override fun onFailure(msg: String?, code: Int) {
                loadingState.value = false
                errorMessage.value = msg
            }
        })
    }

    /**
     * 验证码校验
     */
    fun verifyMsgCode(code: String) {
        loadingState.value = true
        val req = LoanMsgCodeVerifyReq(loanGid, code)
        cashRequest.verifyLoanCode(req, object : IHttpBizCallBack<BaseLoanResp<LoanMsgCodeVerifyResp>>() {
            override fun onSuccess(code: Int, bean: BaseLoanResp<LoanMsgCodeVerifyResp>) {
                loadingState.value = false
                //成功后直接等待
                pollCount = 0
                showCodeInput.value = false
                // loadingState is set back to true right after being cleared, because the status
                // poll that follows keeps the wait going.
                loadingState.value = true
                getLoanStatus()
            }

            override fun onFailure(msg: String?, code: Int) {
                loadingState.value = false
                errorMessage.value = msg
            }
        })
    }

    override fun onUnload() {
        unloaded = true
        // Removing queued poll messages together with the unloaded flag ensures no query starts
        // after unload, whether its message is queued or already dispatched.
        mHandler.removeMessages(pollMessageId)
        super.onUnload()
    }

    companion object {

        const val CASH_BEAN_KEY = "cash_bean"
    }
}
