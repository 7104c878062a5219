/*
 * Runs a credit-authorization screen with three items (liveness, ID card and basic info), each
 * held as a LiveData status string. Tapping an item calls requestSmileUserId, which reads
 * redirectUrl and a userId from the response and then routes to the liveness, OCR or web view
 * page. After an item is finished, updateAuthStatus reports it and starts pollAuthStatus(true),
 * which reschedules itself through pollHandler at 2 s or 3 s intervals as pollCount grows.
 * checkContractStatus fills contractConfirmed and then calls pollAuthStatus(false). Once all three
 * items are complete and the contract is confirmed, the user is routed to the in-progress page,
 * and onUnload stops further polling.
 */
package pp.elvodex.credit.credit.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.Postcard
import com.elvodex.framework.network.bean.BaseResp
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.StringUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CallOauthItemBean
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.credit.model.bean.req.CheckContractStatusReq
import pp.elvodex.credit.credit.model.bean.req.UpdateContractStatusReq
import pp.elvodex.credit.credit.model.bean.resp.CheckContractStatusResp
import pp.elvodex.credit.credit.model.bean.resp.GetUserGidResp
import pp.elvodex.credit.credit.model.request.ICreditRequest
import pp.elvodex.credit.credit.model.request.impl.CreditRequestImpl
import pp.elvodex.credit.credit.view.CreditActivity
import pp.elvodex.credit.credit.view.CreditResultActivity
import pp.elvodex.credit.credit.view.CreditingActivity
import pp.elvodex.credit.liveness.model.bean.GetSmileUserIdReq
import pp.elvodex.credit.liveness.model.bean.GetUserIdResp

/**
 * The application is passed to BaseViewModel from CreditApplication.mInstance, so that instance
 * must exist before this view model is constructed.
 */
class CreditViewModel : BaseViewModel(CreditApplication.mInstance.application) {

    // 接口请求
    private val creditRequest: ICreditRequest = CreditRequestImpl()

    /**
     * Holds the fixed retry message when no userId is available or the smile response status is
     * non-zero, and the server's error text when updateContractStatus fails; that text may be
     * null.
     */
    val toastMessage = MutableLiveData<String?>()

    // 数据加载完成/下拉刷新完成
    val dataLoaded = MutableLiveData<Boolean>()

    // 弹窗展示
    val showPopup = MutableLiveData<Boolean>()

    // 各授信项状态
    var livenessStatus = MutableLiveData<String>()
    /**
     * Holds one of the STATUS_* values and starts at STATUS_NOT_STARTED from init; pollAuthStatus
     * sets it from items with authType 8, and submitIdCardAuth acts only while it is
     * STATUS_NOT_STARTED.
     */
    var idCardStatus = MutableLiveData<String>()
    /**
     * Set from every status item whose authType is neither 8 nor 17, so if several such items
     * arrive, the last one in the list decides the value.
     */
    var basicInfoStatus = MutableLiveData<String>()

    // 请求中提交中
    val submitting = MutableLiveData<Boolean>()
    // 上次免密协议确认状态
    val contractConfirmed = MutableLiveData<Boolean>()

    /**
     * Filled from the first item of a successful status response; it is sent with submitAuthType,
     * passed to the OCR page as userBusinessId, and used by requestSmileUserId when AccountHelper
     * has no stored gid.
     */
    var userGid = ""
    /**
     * Parsed out of redirectUrl; it keeps its previous value when redirectUrl has no "userId"
     * part.
     */
    var userId: String? = ""
    /**
     * Overwritten on every smile response with status 0; submitBasicInfo opens this address in the
     * web view.
     */
    var redirectUrl: String? = ""
    /**
     * Counts scheduled polls: the handler increments it before each one and updateAuthStatus
     * resets it. Values 0–4 give a 2000 ms delay, 5–59 give 3000 ms, and 60 or more stop polling.
     */
    private var pollCount = 0
    private val maxRetryCount = 5  // 轮询次数小于此值时，间隔2s
    private val maxPollCount = 60  // 轮询最多60次
    // 成功记录数
    var authCompletedCount = 0
    /**
     * Base delay unit: it is multiplied by 2 or 3, giving 2000 ms or 3000 ms between polls.
     */
    private val pollIntervalMs = 1000L
    /**
     * hasMessages and removeMessages target only this id, so at most one poll is queued under it
     * at a time.
     */
    private val pollMessageWhat = 0x1003 // 消息 ID，自定义
    /**
     * Set only in onUnload; the handler checks it so that a message already in the queue does not
     * start a request after unload.
     */
    private var unloaded = false
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view model,
     * and delayed poll messages are delivered there.
     */
    private var pollHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (unloaded) return
            if (msg != null && msg.what == pollMessageWhat) {
                // Incremented before the poll runs, so the first scheduled poll is evaluated with
                // pollCount 1.
                pollCount++
                // 继续执行轮询
                pollAuthStatus(true)
            }
        }
    }

    /**
     * All three items start as STATUS_NOT_STARTED so taps work before any status arrives;
     * contractConfirmed starts as false, which keeps the non-null assertion in pollAuthStatus
     * valid and requires an explicit confirmation before finishing.
     */
    init {
        livenessStatus.setValue(STATUS_NOT_STARTED)
        idCardStatus.setValue(STATUS_NOT_STARTED)
        basicInfoStatus.setValue(STATUS_NOT_STARTED)
        showPopup.setValue(false)
        contractConfirmed.setValue(false)
    }

    // 授权状态
    companion object {
        const val STATUS_NOT_STARTED = "1" //未开始
        const val STATUS_IN_PROGRESS = "2"  //认证中
        const val STATUS_COMPLETED = "3" //已完成
    }

    /**
     * Acts only while liveness is STATUS_NOT_STARTED; otherwise it just records the tap. It sets
     * submitting, fetches a userId through requestSmileUserId, and opens the liveness preparation
     * page with that id.
     */
    fun submitFaceVerification() {
        SensorsManager.trackIconClick("点击肖像认证", "提交资料")
        if (livenessStatus.getValue() == STATUS_NOT_STARTED) {
            SensorsManager.trackObject("Call_oauth_item_huayajq", CallOauthItemBean("肖像认证", "商汤", "有信严选"))
            submitting.setValue(true)
            SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("去完成肖像认证", "肖像认证", "有信严选")
            )
            // Captured so the tracking events can report how many milliseconds the userId request
            // took.
            val time = System.currentTimeMillis()
            requestSmileUserId(object : BusnessCallBack {
                override fun onUserIdReady(userId: String) {
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean("去肖像认证界面,接口返回" + (System.currentTimeMillis() - time), "肖像认证", "有信严选")
                    )
                    // Cleared before branching, so the loading state ends whether or not
                    // navigation follows.
                    submitting.setValue(false)
                    val bundle = Bundle()
                    // An empty userId does not navigate; it shows the retry message instead.
                    if (!TextUtils.isEmpty(userId) && userId != "") {
                        bundle.putString("userId", userId)
                        RouterUtils.navigate(
                            StackManager.getInstance().currentActivity(), "/app/page_liveness_prepare", bundle
                        )
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                            SubmitDataStatusBean("去肖像认证界面", "肖像认证", "有信严选")
                        )
                    } else {
                        toastMessage.setValue("请重新进入页面")

                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                            SubmitDataStatusBean("去肖像认证界面,接口失败", "肖像认证", "有信严选")
                        )
                    }
                }
            })
        }
    }

    /**
     * Follows the same flow as submitFaceVerification but is gated on idCardStatus and opens the
     * OCR page, which also needs an SDK parameter address and userGid.
     */
    fun submitIdCardAuth() {
        SensorsManager.trackIconClick("点击身份信息", "提交资料")
        if (idCardStatus.getValue() == STATUS_NOT_STARTED) {
            SensorsManager.trackObject("Call_oauth_item_huayajq", CallOauthItemBean("身份信息", "商汤", "有信严选"))
            submitting.setValue(true)
            SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("去完成身份认证", "身份证OCR", "有信严选")
            )
            val time = System.currentTimeMillis()
            requestSmileUserId(object : BusnessCallBack {
                override fun onUserIdReady(userId: String) {
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean("去完成身份认证,接口返回" + (System.currentTimeMillis() - time), "肖像认证", "有信严选")
                    )
                    submitting.setValue(false)
                    val bundle = Bundle()
                    if (!TextUtils.isEmpty(userId) && userId != "") {
                        bundle.putString("userId", userId)
                        // The OCR screen fetches its SDK parameters from "url" and sends the sides under userBusinessId.
                        bundle.putString("url", HttpUtils.appSdkParamsUrl + "?authType=8&userId=" + userId)
                        // userGid is still empty if no successful status response has arrived yet.
                        bundle.putString("userBusinessId", userGid)
                        RouterUtils.navigate(
                            StackManager.getInstance().currentActivity(), "/app/page_ocr", bundle
                        )
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                            SubmitDataStatusBean("去身份认证界面", "身份证OCR", "有信严选")
                        )
                    } else {
                        toastMessage.setValue("请重新进入页面")

                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                            SubmitDataStatusBean("去完成身份认证,接口失败", "肖像认证", "有信严选")
                        )
                    }
                }
            })
        }
    }

    /**
     * Gated on basicInfoStatus, but unlike the other two items it does not check userId; it opens
     * the redirectUrl that the same request has just stored.
     */
    fun submitBasicInfo() {
        SensorsManager.trackIconClick("点击基本信息", "提交资料")
        if (basicInfoStatus.getValue() == STATUS_NOT_STARTED) {
            submitting.setValue(true)
            SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("去完成基本信息", "基本信息", "有信严选")
            )
            var bundle: Bundle? = null
            val time = System.currentTimeMillis()
            requestSmileUserId(object : BusnessCallBack {
                override fun onUserIdReady(userId: String) {
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean("去完成基本信息,接口返回" + (System.currentTimeMillis() - time), "肖像认证", "有信严选")
                    )
                    submitting.setValue(false)
                    // When redirectUrl is null, the bundle carries a null web_param.
                    val p: WebViewParams? = if (redirectUrl != null) {
                        WebViewParams("基本信息", redirectUrl!!)
                    } else {
                        null
                    }
                    bundle = Bundle()
                    bundle!!.putSerializable("web_param", p)
                    RouterUtils.navigate(
                        StackManager.getInstance().currentActivity(), "/app/page_common_webview", bundle
                    )
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean("去基本信息界面", "基本信息", "有信严选")
                    )
                }
            })
        }
    }

    /**
     * Posts dataLoaded straight away so the refresh indicator ends, then polls with isRepeat true,
     * which can restart the polling chain.
     */
    fun onPullRefresh() {
        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
            SubmitDataStatusBean("下拉刷新 ", "", "有信严选")
        )
        // 模拟刷新完成
        dataLoaded.postValue(true)
        pollAuthStatus(true)
    }

    /**
     * Fetches item statuses, maps them to the three LiveData values, and then does one of three
     * things: finishes and navigates, shows the popup and stops, or schedules the next poll.
     * isRepeat false stores userGid and never schedules polls or shows the popup.
     */
    fun pollAuthStatus(isRepeat: Boolean) {
        val time = System.currentTimeMillis()
        // Clearing any pending message first keeps a single polling chain alive even when this
        // method is called from several places.
        if (pollHandler.hasMessages(pollMessageWhat)) {
            // 移除之前的轮询请求
            pollHandler.removeMessages(pollMessageWhat)
        }
        creditRequest.getUserGid(object : IHttpBizCallBack<GetUserGidResp>() {
            override fun onSuccess(i: Int, resp: GetUserGidResp?) {
                SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                    SubmitDataStatusBean("调用rudder接口耗时 " + (System.currentTimeMillis() - time), "", "有信严选")
                )
                // Only status "0000" is processed; any other response leaves all state unchanged
                // and schedules nothing, which ends the chain.
                if (resp != null && "0000" == resp.status) {
                    // Reset so that the count reflects only the items in this response.
                    authCompletedCount = 0
                    // userGid is taken from the first item only. An empty list keeps the current value.
                    userGid = resp.hasCardPowerAuthInfo.firstOrNull()?.userGid ?: userGid
                    // Only the initial, non-repeating load persists userGid, and only when it is
                    // non-empty.
                    if (!isRepeat && StringUtil.isNotEmpty(userGid)) {
                        SharedManager.putString2("smileUserGid", userGid)
                    }
                    // textStatus 1, 2 or 3 means completed and 0 means in progress, and both add
                    // to authCompletedCount; any other value means not started. Example: items
                    // 8→2, 17→0 and 101→5 give ID completed, liveness in progress, basic info not
                    // started, and a count of 2.
                    for (info in resp.hasCardPowerAuthInfo) {
                        when (info.authType) {
                            8 -> {
                                if (info.textStatus == 1 || info.textStatus == 2
                                    || info.textStatus == 3
                                ) {
                                    // 已完成
                                    idCardStatus.setValue(STATUS_COMPLETED)
                                    authCompletedCount++
                                } else if (info.textStatus == 0) {
                                    idCardStatus.setValue(STATUS_IN_PROGRESS)
                                    authCompletedCount++
                                } else {
                                    idCardStatus.setValue(STATUS_NOT_STARTED)
                                }
                            }

                            17 -> {
                                if (info.textStatus == 1 || info.textStatus == 2
                                    || info.textStatus == 3
                                ) {
                                    // 已完成
                                    livenessStatus.setValue(STATUS_COMPLETED)
                                    authCompletedCount++
                                } else if (info.textStatus == 0) {
                                    livenessStatus.setValue(STATUS_IN_PROGRESS)
                                    authCompletedCount++
                                } else {
                                    livenessStatus.setValue(STATUS_NOT_STARTED)
                                }
                            }

                            else -> {
                                if (info.textStatus == 1 || info.textStatus == 2
                                    || info.textStatus == 3
                                ) {
                                    // 已完成
                                    basicInfoStatus.setValue(STATUS_COMPLETED)
                                    authCompletedCount++
                                } else if (info.textStatus == 0) {
                                    basicInfoStatus.setValue(STATUS_IN_PROGRESS)
                                    authCompletedCount++
                                } else {
                                    basicInfoStatus.setValue(STATUS_NOT_STARTED)
                                }
                            }
                        }
                    }

                    // 数据加载完成
                    dataLoaded.setValue(true)

                    // Requires all three items to be STATUS_COMPLETED; an in-progress item is not
                    // enough.
                    val isFinish = (STATUS_COMPLETED == livenessStatus.getValue()
                            && STATUS_COMPLETED == idCardStatus.getValue()
                            && STATUS_COMPLETED == basicInfoStatus.getValue())

                    // Finishing also needs contractConfirmed true, which only checkContractStatus
                    // sets.
                    if (isFinish && contractConfirmed.value!!) {
                        SensorsManager.trackObject(
                            "Submit_data_process_v33_huayajq",
                            SubmitDataStatusBean("授信项完成，跳转去授信结果页","", "有信严选")
                        )
                        pollHandler.removeMessages(pollMessageWhat)
                        showPopup.setValue(false)
                        // Skips navigation if the in-progress page is already in the stack, so a
                        // repeated poll does not open a second copy.
                        if (!StackManager.getInstance()
                                .hasActivity(CreditingActivity::class.java)
                        ) {
                            RouterUtils.navigate(StackManager.getInstance().currentActivity(),
                                "/app/page_credit_ing",
                                null,
                                null, null, object : RouteCallBack() {
                                    // CreditActivity is finished only after the new page has
                                    // arrived, and finish_info is then stored as true.
                                    override fun onArrival(postcard: Postcard?) {
                                        // 认证完成，结束待授信页
                                        StackManager.getInstance().finishActivity(CreditActivity::class.java)
                                        SharedManager.putBoolean2("finish_info", true)
                                    }
                                })
                        }

                        // Returning here skips both the popup and any rescheduling.
                        return
                    }

                    // Exactly three items with results on a repeat poll stops polling and shows
                    // the popup.
                    if (isRepeat && authCompletedCount == 3) {
                        // 3项全部有结果（认证中或已完成），展示弹窗
                        showPopup.setValue(true)

                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                            SubmitDataStatusBean("认证中+已完成，展示弹窗", "", "有信严选")
                        )

                        // 移除当前消息，不再继续轮询
                        pollHandler.removeMessages(pollMessageWhat)
                    } else {
                        // First band: with at least 2 results and pollCount 0–4, the next poll
                        // runs after 2000 ms.
                        if (isRepeat && authCompletedCount >= 2 && pollCount < maxRetryCount) {
                            //调用1~5次授信回调接口，3项中有2项有结果，不管是否都为一次都没有成功，都发起轮询，调用间隔为2s
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                SubmitDataStatusBean("轮询获取状态接口 1，count：" + pollCount, "", "有信严选")
                            )
                            pollHandler.sendEmptyMessageDelayed(pollMessageWhat, 2 * pollIntervalMs)
                        } else { // 调用5~maxPollCount次授信回调接口，3项中有2项有结果，不管是否都为一次都没有成功，都发起轮询，调用间隔为3s
                            // Second band: with at least 2 results and pollCount 5–59, the next
                            // poll runs after 3000 ms.
                            if (isRepeat && authCompletedCount >= 2 && pollCount >= maxRetryCount
                                && pollCount < maxPollCount) {
                                SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                    SubmitDataStatusBean("轮询获取状态接口 3，count：" + pollCount + " ", "", "有信严选")
                                )
                                pollHandler.sendEmptyMessageDelayed(pollMessageWhat, 3 * pollIntervalMs)
                            } else {
                                // Reached on a non-repeat call, with fewer than 2 results, or at
                                // pollCount 60; nothing is scheduled, so polling stops here.
                                SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                    SubmitDataStatusBean(
                                        "轮询获取状态接口 2 repeat:" + isRepeat + ",hasResult:" + authCompletedCount + ",count:" + pollCount, "", "有信严选"
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // A failed request changes no state and schedules nothing, so the polling chain ends.
            override fun onFailure(errorMsg: String?, i: Int) {}
        })
    }

    /**
     * Invoked only from requestSmileUserId, after a status-0 response, with a non-null userId.
     */
    interface BusnessCallBack {
        fun onUserIdReady(userId: String)
    }

    /**
     * Builds the smile-user request, stores redirectUrl and userId from the response, and hands
     * userId to the callback. Callers set submitting before calling; it is cleared here on
     * failure, or by the callback.
     */
    private fun requestSmileUserId(callback: BusnessCallBack) {
        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
            SubmitDataStatusBean("开始请求网络", "", "有信严选")
        )
        val req = GetSmileUserIdReq()
        // These request fields are fixed constants; only userGid, the sub-channel codes and
        // clientVersion vary.
        req.authType = 101
        req.channelSub = "2".toInt()
        req.channel = "duck"
        // Prefers the gid stored by AccountHelper and falls back to this view model's userGid.
        req.userGid =
            if (!TextUtils.isEmpty(AccountHelper.getSmileUserGid())) AccountHelper.getSmileUserGid() else userGid
        req.channelSubSpread = AccountHelper.geSubChannelCode().toString()
        req.clientType = "android"
        req.channelPackage = AccountHelper.geSubChannelCode().toString()
        req.failUrl = ""
        req.successUrl = ""
        req.backendUrl = ""
        req.clientVersion = SystemUtil.getAppInfo().versionName
        val time = System.currentTimeMillis()
        creditRequest.getSmileUserId(req, object : IHttpBizCallBack<BaseLoanResp<GetUserIdResp>>() {
            override fun onSuccess(i: Int, resp: BaseLoanResp<GetUserIdResp>?) {
                SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                    SubmitDataStatusBean("请求接口返回 " + (System.currentTimeMillis() - time), "", "有信严选")
                )
                // The callback runs only when status is 0 and a userId is found. A non-zero
                // status clears submitting and shows a message.
                if (resp != null && 0 == resp.status) {
                    // 获取smileId
                    redirectUrl = resp.content?.redirectUrl
                    // 找到"userId"的起始位置
                    val startIndex = redirectUrl?.indexOf("userId")
                    // 从"userId"开始的子串
                    val userIdSubstring = if (startIndex != null && startIndex >= 0) redirectUrl?.substring(startIndex) else null
                    // 找到第一个"&"的位置
                    val endIndex = userIdSubstring?.indexOf("&")
                    // 从"userId="后面的位置到第一个"&"之前的子串
                    if (userIdSubstring != null) {
                        // 7 is the length of "userId=", so for the example above substring(7, 10)
                        // gives abc; with no "&", the value runs to the end of the string.
                        userId = userIdSubstring.substring(7, if (endIndex!! >= 0) endIndex else userIdSubstring.length)
                    }
                    // userId starts as "" and is never set to null here, so the callback runs even
                    // when redirectUrl had no userId, passing the previous value.
                    if (userId != null) {
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                            SubmitDataStatusBean(
                                "接口请求回调 " + (System.currentTimeMillis() - time),
                                "",
                                "有信严选"
                            )
                        )
                        callback.onUserIdReady(userId!!)
                    }
                } else {
                    submitting.setValue(false)
                    toastMessage.setValue("请重新进入页面")
                }
            }

            // On failure the callback never runs, so no navigation or message follows.
            override fun onFailure(errorMsg: String?, i: Int) {
                submitting.setValue(false)
            }
        })
    }

    // 更新合同状态
    fun updateContractStatus() {
        // Records confirmation of the "authorization" contract, then routes to the in-progress
        // page unless CreditResultActivity is already in the stack.
        submitting.setValue(true)
        val req = UpdateContractStatusReq("authorization")
        creditRequest.updateContractStatus(req, object : IHttpBizCallBack<BaseResp>() {
            override fun onSuccess(i: Int, baseResp: BaseResp?) {
                submitting.setValue(false)
                if (!StackManager.getInstance().hasActivity(CreditResultActivity::class.java)) {
                    RouterUtils.navigate(StackManager.getInstance().currentActivity(),
                        "/app/page_credit_ing",
                        null,
                        null, null, object : RouteCallBack() {
                            override fun onArrival(postcard: Postcard?) {
                                StackManager.getInstance().finishActivity(CreditActivity::class.java)
                                // 认证完成，结束CreditActivity
                                SharedManager.putBoolean2("finish_info", true)
                            }
                        })
                }
            }

            // Shows the server's error text and leaves contractConfirmed unchanged.
            override fun onFailure(errorMsg: String?, i: Int) {
                submitting.setValue(false)
                toastMessage.setValue(errorMsg)
            }
        })
    }

    // 查询合同状态
    fun checkContractStatus() {
        // Reads whether the "authorization" contract is confirmed, then always refreshes the items
        // with pollAuthStatus(false), so contractConfirmed is set before the statuses are
        // evaluated.
        submitting.setValue(true)
        val req = CheckContractStatusReq("authorization")
        creditRequest.checkContractStatus(req, object :
            IHttpBizCallBack<CheckContractStatusResp>() {
            override fun onSuccess(i: Int, resp: CheckContractStatusResp?) {
                submitting.setValue(false)
                // 接口返回是否成功确认免密协议（false：未确认，true：已确认）
                val status = resp?.content?.firstOrNull()
                val isConfirmed = status?.isConfirmed
                contractConfirmed.setValue(isConfirmed ?: false)
                // 刷新授信项状态
                pollAuthStatus(false)
            }

            override fun onFailure(errorMsg: String?, i: Int) {
                submitting.setValue(false)
                // 刷新授信项状态
                pollAuthStatus(false)
            }
        })
    }

    /**
     * Records a tracking event for the reported type ("101" basic info, "8" ID OCR, "17" liveness;
     * other values skip tracking), submits the type with the current userGid, and on success
     * restarts repeat polling.
     */
    fun updateAuthStatus(authType: String) {
        when (authType) {
            "101" -> {
                SensorsManager.trackObject(
                    "Submit_data_process_v33_huayajq",
                    SubmitDataStatusBean("基本信息填写完成", "基本信息", "有信严选")
                )
            }
            "8" -> {
                SensorsManager.trackObject(
                    "Submit_data_process_v33_huayajq",
                    SubmitDataStatusBean("身份证ocr完成", "身份信息", "有信严选")
                )
            }

            "17" -> {
                SensorsManager.trackObject(
                    "Submit_data_process_v33_huayajq",
                    SubmitDataStatusBean("肖像认证完成", "肖像认证", "有信严选")
                )
            }
        }


        val time = System.currentTimeMillis()
        // 提交授信项状态
        creditRequest.submitAuthType(authType, userGid, object : IHttpBizCallBack<BaseLoanResp<Any>>() {
            override fun onSuccess(i: Int, baseResp: BaseLoanResp<Any>?) {
                SensorsManager.trackObject(
                    "Submit_data_process_v33_huayajq",
                    SubmitDataStatusBean("更新状态接口返回 " + (System.currentTimeMillis() - time), "", "有信严选")
                )
                // 轮询
                pollAuthStatus(true)
                // Resetting the counter puts the restarted polling chain back into the 2000 ms
                // band.
                pollCount = 0
            }

            // On failure, no poll is started.
            override fun onFailure(errorMsg: String?, i: Int) {
                submitting.setValue(false)
            }
        })
    }

    /**
     * Removes only the queued poll message.
     */
    fun stopPolling() {
        pollHandler.removeMessages(pollMessageWhat)
    }

    /**
     * The unloaded flag is set before the queue is cleared, so a message the handler is already
     * delivering returns without polling.
     */
    override fun onUnload() {
        super.onUnload()
        unloaded = true
        // 移除handler
        pollHandler.removeMessages(pollMessageWhat)
    }

}
