/*
 * Drives the under-review screen by running two polling loops on one main-thread Handler.
 * getAuthStatusAndSmileGid checks the user's auth items, and it reschedules itself until three
 * groups of items all report complete. It then posts HANDLER_USER_RESULT, which starts the
 * getAuthResult loop. That loop routes to the credit result page on approval or refusal, or
 * re-polls every 10 s up to a limit. Counters, the unloaded flag and removeMessages on each
 * message code bound and stop the loops, while errors and item states reach the activity through
 * LiveData.
 */
package pp.elvodex.credit.credit.viewmodel

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.Postcard
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.StringUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.StackManager
import com.sybetro.jmstore.R
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.credit.model.bean.req.GetCreditResultReq
import pp.elvodex.credit.credit.model.bean.resp.CreditInfo
import pp.elvodex.credit.credit.model.bean.resp.GetAuthResultData
import pp.elvodex.credit.credit.model.bean.resp.GetAuthResultResp
import pp.elvodex.credit.credit.model.bean.resp.GetUserGidResp
import pp.elvodex.credit.credit.model.request.ICreditRequest
import pp.elvodex.credit.credit.model.request.impl.CreditRequestImpl
import pp.elvodex.credit.credit.view.CreditResultActivity
import pp.elvodex.credit.credit.view.CreditingActivity

/**
 * 审核中页面的 ViewModel，轮询认证状态与授信结果
 */
class CreditingViewModel(val mainActivity: CreditingActivity) :
    BaseViewModel(CreditApplication.mInstance.application) {

    /**
     * Serves both endpoints: getUserGid for item status and getCreditResult for the credit
     * decision.
     */
    private val creditRequest: ICreditRequest = CreditRequestImpl()
    val errorMessage = MutableLiveData<String>()
    /**
     * Keeps its previous value when the status response has an empty item list.
     */
    var userGid: String = ""
    val loadingState = MutableLiveData<Boolean>()
    /**
     * These three are only ever set to STATUS_COMPLETE here and are never cleared, so a group that
     * reported complete once stays complete on later polls.
     */
    var auth17Status = MutableLiveData<String>()
    var auth8Status = MutableLiveData<String>()
    var authOtherStatus = MutableLiveData<String>()
    val reviewFlag = MutableLiveData<Boolean>()

    private var hasResult: Int = 0

    //    轮询用户认证结果计数器
    private var statusCount = 0

    //    轮询授信结果计数器
    private var resultCount = 0
    /**
     * Status polls made while statusCount is 0 to 4 reschedule after INTERVAL*2 = 2 s, and those
     * from 5 to 59 after INTERVAL*3 = 3 s. statusCount is never reset, so SECOND_LIMIT bounds the
     * whole status loop at 60 polls, not a second phase of 60.
     */
    private val FIST_LIMIT = 5//第一次轮询最大次数 5次   间隔2s
    private val SECOND_LIMIT = 60//第二次轮询最大次数 60  间隔3s
    /**
     * The result loop reschedules only while resultCount < 60, at DELAY_INTERVAL = 10 s, so it
     * waits roughly ten minutes at most.
     */
    private val RESULT_LIMIT2 = 60//最大轮询次数  60
    private val INTERVAL = 1000L
    private val DELAY_INTERVAL = 10000L
    /**
     * Both loops share one Handler, so these codes let removeMessages cancel one loop without
     * touching the other.
     */
    private val HANDLER_USER_STATUS = 4099
    private val HANDLER_USER_RESULT = 4100

    /**
     * Set when a result poll comes back still pending; it is never reset here.
     */
    var resultReady = false
    /**
     * A network callback still in flight after onUnload can post a new message, and this flag
     * makes handleMessage drop it.
     */
    private var unloaded = false
    /**
     * Created with no explicit Looper, so it binds to the constructing thread's Looper. Each
     * delivered message bumps its counter before the request, so the first poll of each loop runs
     * with a count of 1.
     */
    private var pollHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                if (unloaded) return
                when {
                    msg?.what == HANDLER_USER_STATUS -> {
                        statusCount++
                        getAuthStatusAndSmileGid(true)
                    }
                    msg?.what == HANDLER_USER_RESULT -> {
                        resultCount++
                        getAuthResult()
                    }
                }
            }
        }
    /**
     * Built once at construction, so later polls reuse the channel and gid values read from
     * AccountHelper at that moment.
     */
    val creditResultReq: GetCreditResultReq = GetCreditResultReq().apply {
        // Evaluates to the integer 2.
        channelSub = "2".toInt()
        channel = "duck"
        channelSubSpread = AccountHelper.geSubChannelCode().toString()
        productType = AccountHelper.getProducetType().toInt()
        userGid = AccountHelper.getSmileUserGid()
        transSys = 1
    }

    init {
        loadingState.value = false
    }

    //获取授信额度和状态
    fun getAuthResult() {
        // Start time, used to log how long the credit-result call took.
        val getUserTransInfoStart = System.currentTimeMillis()
        creditRequest.getCreditResult(creditResultReq, object :
            IHttpBizCallBack<GetAuthResultResp>() {
            override fun onSuccess(code: Int, data: GetAuthResultResp?) {
                SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean("审核中_调用getUserTransInfoByGid接口耗时 " + (System.currentTimeMillis() - getUserTransInfoStart),
                                "", "示例产品"))
                // A null or non-"0000" response does nothing and schedules nothing, which ends the
                // result loop.
                if (data != null && "0000" == data.retCode) {
                    val resultData = data.retData
                    // Example: creditInfos with amounts [0, 5000, 8000] gives 5000.
                    var creditAmount: Int = getCreditAmount(data.retData) ?: 0
                    // Approval needs all three conditions. For authBase 1, refuseFlag 0 and amount
                    // 0, neither flag is true, so the response falls through to the pending branch
                    // and polling continues.
                    var authResult: Boolean =
                        (resultData.authBase == 1
                                && resultData.refuseFlag == 0 && creditAmount > 0)
                    var authRefuse: Boolean =
                        (resultData.authBase == 1 && resultData.refuseFlag != 0)
                    // Cleared on every successful response and set back to true only in the
                    // pending branch, so it tells whether the latest answer was still pending.
                    SharedManager.putBoolean2("review_flag", false)
                    //授信被拒
                    if (authRefuse) {
                        // Cancels any queued result poll before leaving the page.
                        pollHandler.removeMessages(HANDLER_USER_RESULT)
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                SubmitDataStatusBean("审核中_授信被拒，跳转去授信被拒页",
                                        "", "示例产品"))
                        val bundle = Bundle().apply {
                            putBoolean("isRefused", true)
                        }
                        // On arrival the callback finishes CreditingActivity, so going back does
                        // not land on this screen.
                        mainActivity.runAction {
                            RouterUtils.navigate(
                                StackManager.getInstance().currentActivity(),
                                "/app/page_credit_result",
                                bundle,
                                null,
                                null,
                                object : RouteCallBack() {
                                    override fun onArrival(postcard: Postcard?) {
                                        StackManager.getInstance().finishActivity(CreditingActivity::class.java)
                                    }
                                },
                                R.anim.slide_right_in_slow,
                                R.anim.slide_left_out_slow
                            )
                        }
                    }

                    // A refused response skips this if and then matches the refuseFlag else-if
                    // below, not the pending else, so it is never rescheduled.
                    if (authResult) {
                        pollHandler.removeMessages(HANDLER_USER_RESULT)
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                SubmitDataStatusBean("审核中_授信通过，跳转去授信额度页",
                                        "", "示例产品"))
                        val bundle = Bundle().apply {
                            putBoolean("isRefused", false)
                            putInt("creditAmount", creditAmount)
                        }
                        mainActivity.runAction {
                            RouterUtils.navigate(
                                StackManager.getInstance().currentActivity(),
                                "/app/page_credit_result",
                                bundle,
                                null,
                                null,
                                object : RouteCallBack() {
                                    override fun onArrival(postcard: Postcard?) {
                                        StackManager.getInstance().finishActivity(CreditingActivity::class.java)
                                    }
                                },
                                R.anim.slide_right_in_slow,
                                R.anim.slide_left_out_slow
                            )
                        }
                    } else if (resultData.authBase == -1) {
                        // authBase -1 stops polling with no navigation, leaving the user on this
                        // page.
                        pollHandler.removeMessages(HANDLER_USER_RESULT)
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                SubmitDataStatusBean("审核中_必填项未完成，停止轮询",
                                        "", "示例产品"))
                    } else if (resultData.authBase == 1 && resultData.refuseFlag != 0) {
                        // Reached by every refused response after the navigation above; it only
                        // stops the loop and logs.
                        pollHandler.removeMessages(HANDLER_USER_RESULT)
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                SubmitDataStatusBean("审核中_被拒，停止轮询",
                                        "", "示例产品"))
                    } else {
                        // Pending case: authBase is neither 1 nor -1, or the approval flags hold
                        // but the amount is 0.
                        resultReady = true
                        // resultCount grows only for polls delivered by the Handler; direct calls
                        // to getAuthResult do not count.
                        if (resultCount < RESULT_LIMIT2) {
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                    SubmitDataStatusBean("审核中_轮询获取额度接口 1 resultCount:" + resultCount,
                                            "", "示例产品"))
                            pollHandler?.sendEmptyMessageDelayed(
                                HANDLER_USER_RESULT,
                                DELAY_INTERVAL
                            )
                        } else {
                            pollHandler.removeMessages(HANDLER_USER_RESULT)
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                    SubmitDataStatusBean("审核中_轮询次数超限，停止轮询,resultCount:" + resultCount,
                                            "", "示例产品"))
                        }
                        SharedManager.putBoolean2("review_flag", true)
                    }

                }

            }

            // Only publishes the error message; nothing is rescheduled, so a failed request ends
            // the result loop.
            override fun onFailure(msg: String?, code: Int) {
                errorMessage.value = msg
            }


        })
    }

    /**
     * 停止轮询
     */
    fun stopPolling() {
        // Unlike onUnload, this leaves unloaded false, so calling getAuthStatusAndSmileGid or
        // getAuthResult again restarts polling.
        pollHandler.removeMessages(HANDLER_USER_STATUS)
        pollHandler.removeMessages(HANDLER_USER_RESULT)
    }

    override fun onUnload() {
        super.onUnload()
        // Set before removing messages so that anything posted later by a pending callback is
        // ignored in handleMessage.
        unloaded = true
        pollHandler.removeMessages(HANDLER_USER_STATUS)
        pollHandler.removeMessages(HANDLER_USER_RESULT)
    }

    //    获取授信状态和gid
    fun getAuthStatusAndSmileGid(isContinue: Boolean) {
        // Start time, used to log how long the status call took.
        val hasCardPowerAuthInfoStart = System.currentTimeMillis()
        // Drops a queued status poll so a direct call does not run alongside it and create two
        // parallel status loops.
        if (pollHandler.hasMessages(HANDLER_USER_STATUS)){
            pollHandler?.removeMessages(HANDLER_USER_STATUS);
        }
        creditRequest.getUserGid(object : IHttpBizCallBack<GetUserGidResp>() {
            override fun onSuccess(code: Int, data: GetUserGidResp?) {
                SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean("审核中_调用rudder接口耗时 " + (System.currentTimeMillis() - hasCardPowerAuthInfoStart),
                                "", "示例产品"))
                // A null or non-"0000" status sends the user back to the credit page and closes
                // this one, which ends status polling.
                if (data == null || "0000" != data.status) {
                    mainActivity.runAction {
                        RouterUtils.navigate(
                            StackManager.getInstance().currentActivity(),
                            "/app/page_credit",
                            null,
                            null,
                            null,
                            object : RouteCallBack() {
                                override fun onArrival(postcard: Postcard?) {
                                    StackManager.getInstance().finishActivity(CreditingActivity::class.java)
                                }
                            }
                        )
                    }
                } else {
                    hasResult = 0
                    // Takes the gid from the first item and falls back to the current value when
                    // the list is empty.
                    userGid = data.hasCardPowerAuthInfo.firstOrNull()?.userGid ?: userGid
                    // Only a non-continuing call stores the gid locally; poll-driven calls skip
                    // storing.
                    if (!isContinue) {
                        if (StringUtil.isNotEmpty(userGid)) {
                            //存本地
                            SharedManager.putString2("smileUserGid", userGid)
                        }
                    }
                    // textStatus 1, 2 or 3 counts as done. Every type other than 17 and 8 shares
                    // authOtherStatus, so any one finished other type marks that group complete.
                    // Example: items (17, 2), (8, 1), (5, 0), (9, 3) make all three groups
                    // complete.
                    for (userInfo in data.hasCardPowerAuthInfo) {
                        when (userInfo.authType) {
                            17 -> {
                                if (userInfo.textStatus == 1 || userInfo.textStatus == 2 || userInfo
                                        .textStatus == 3
                                ) {
                                    auth17Status.value = STATUS_COMPLETE
                                }
                            }
                            8 -> {
                                if (userInfo.textStatus == 1 || userInfo.textStatus == 2 || userInfo
                                        .textStatus == 3
                                ) {
                                    auth8Status.value = STATUS_COMPLETE
                                }
                            }

                            else -> { //其他
                                if (userInfo.textStatus == 1 || userInfo.textStatus == 2 || userInfo
                                        .textStatus == 3
                                ) {
                                    authOtherStatus.value = STATUS_COMPLETE
                                }
                            }
                        }
                    }
                    // Once all three groups are complete, the result loop starts immediately
                    // without a delay.
                    if (STATUS_COMPLETE == auth17Status.value && STATUS_COMPLETE == auth8Status.value && STATUS_COMPLETE == authOtherStatus.value) {
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                SubmitDataStatusBean("审核中_授信项完成，轮询授信结果",
                                        "", "示例产品"))
                        // Stops the status loop so only the result loop keeps running.
                        pollHandler?.removeMessages(HANDLER_USER_STATUS)
                        pollHandler?.sendEmptyMessage(
                            HANDLER_USER_RESULT
                        )
                    } else {
                        // A call with isContinue false never reschedules here, so it acts as a
                        // single check unless all items are already complete.
                        if (isContinue && statusCount < FIST_LIMIT) {
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                    SubmitDataStatusBean("审核中_轮询获取状态接口 1，statusCount：" + statusCount,
                                            "", "示例产品"))
                            pollHandler?.sendEmptyMessageDelayed(
                                HANDLER_USER_STATUS,
                                INTERVAL * 2
                            )
                        } else if (isContinue && statusCount >= FIST_LIMIT && statusCount < SECOND_LIMIT) {
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                    SubmitDataStatusBean("审核中_轮询获取状态接口 3，statusCount：" + statusCount + " ",
                                            "", "示例产品"))
                            pollHandler?.sendEmptyMessageDelayed(
                                HANDLER_USER_STATUS,
                                INTERVAL * 3
                            )
                        }
                        else {
                            // Reached once statusCount hits 60 or the call was not continuing; it
                            // only logs, which ends the status loop.
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                    SubmitDataStatusBean("审核中_轮询获取状态接口 2 repeat:" + isContinue+",hasResult:"+hasResult+",statusCount:"+statusCount,
                                            "", "示例产品"))
                        }
                    }
                }
            }

            // On a failure the error is published and the user is also sent back to the credit
            // page, closing this one.
            override fun onFailure(msg: String?, code: Int) {
                errorMessage.value = msg
                mainActivity.runAction {
                    RouterUtils.navigate(
                        StackManager.getInstance().currentActivity(),
                        "/app/page_credit",
                        null,
                        null,
                        null,
                        object : RouteCallBack() {
                            override fun onArrival(postcard: Postcard?) {
                                StackManager.getInstance().finishActivity(CreditingActivity::class.java)
                            }
                        }
                    )
                }
            }

        })
    }

    /**
     * Returns the first positive creditAmount in list order, converted with toInt, and returns 0
     * for a null or empty list or when no entry is positive. Example: [null, 0, 3000, 5000] gives
     * 3000.
     */
    fun getCreditAmount(data: GetAuthResultData): Int? {
        if (data.creditInfos == null || data.creditInfos.size == 0) {
            return 0
        }

        val creditInfos: List<CreditInfo> = data.creditInfos
        var creditAmount = 0
        for (creditInfo in creditInfos) {
            if (creditInfo != null && creditInfo.creditAmount > 0) {
                creditAmount = creditInfo.creditAmount.toInt()
                break
            }
        }
        return creditAmount
    }

    companion object {
        /**
         * Matched by string equality against the three auth-status LiveData values.
         */
        const val STATUS_COMPLETE = "3" //认证项已完成

    }

    /**
     * 返回首页
     */
    fun goHome() {
        // Opens the home route with FLAG_ACTIVITY_CLEAR_TOP, and on arrival finishes
        // CreditResultActivity.
        SensorsManager.trackIconClick("返回首页", "审核中")
        val bundle = Bundle().apply {
            // Index 0 is passed to the home page under the key bundle_index.
            putInt("bundle_index", 0)
        }

        RouterUtils.navigate(
            StackManager.getInstance().currentActivity(),
            "/app/page_home",
            bundle,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null,
            object : RouteCallBack() {
                override fun onArrival(postcard: Postcard?) {
                    StackManager.getInstance().finishActivity(CreditResultActivity::class.java)
                }
            }
        )
    }

}
