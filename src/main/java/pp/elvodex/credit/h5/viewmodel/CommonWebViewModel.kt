/*
 * Drives the identity-verification steps that a web page can start: ID card OCR, liveness check,
 * reporting a finished step to the server, looking up the user gid, opening another app and
 * logging out. The public fields are filled by the caller before a flow starts, and they decide
 * both the route and the bundle extras that each navigation sends. The OCR flow and the liveness
 * flow first fetch a verification userId and token through requestSmileUserId, then report back
 * via BusnessCallBack, which either navigates or posts a failure event on EventBus. Every step
 * also sends tracking events with elapsed milliseconds, and all network results arrive
 * asynchronously through IHttpBizCallBack.
 */
package pp.elvodex.credit.h5.viewmodel

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.elvodex.framework.ToastUtil
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.StringUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.CallOauthItemBean
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.StackManager

import org.greenrobot.eventbus.EventBus

import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.credit.model.bean.resp.GetUserGidResp
import pp.elvodex.credit.credit.model.request.ICreditRequest
import pp.elvodex.credit.credit.model.request.impl.CreditRequestImpl
import pp.elvodex.credit.h5.model.request.ICommonRequest
import pp.elvodex.credit.h5.model.request.impl.CommonRequestImpl
import pp.elvodex.credit.liveness.model.bean.GetSmileUserIdReq
import pp.elvodex.credit.liveness.model.bean.GetUserIdResp
import pp.elvodex.credit.login.model.LoginCodeInputViewModel

/**
 * Holds per-page state shared by every flow below. Both the OCR and liveness requests and the
 * status submission read userGid, and requestSmileUserId writes userId while parsing the redirect
 * URL.
 */
class CommonWebViewModel : BaseViewModel(CreditApplication.mInstance.application) {
    /**
     * Overwritten by fetchUserGid when the lookup succeeds. updateStatus sends it, and
     * requestSmileUserId falls back to it when no saved gid exists.
     */
    var userGid = "" //用户gid
    /**
     * Written by requestSmileUserId from the redirect URL. The onSuccess callbacks receive it as a
     * parameter that shadows this field.
     */
    var userId: String? = "" //从redirectUrl中解析的userId
    var businessId: String? = "" //跳转时传递的userBusinessId
    /**
     * Forwarded unchanged as an extra to every OCR route. It is not passed to the liveness routes.
     */
    var photoAlbumType = "0"
    var sdkTypeFront: String? = ""
    var authenticationType: String? = "" //认证类型，为"1"时直接跳转OCR页面
    /**
     * "1" selects the page_yx_* routes in both flows. requestSmileUserId sends getHySubChannelCode
     * only for "0"; any other value, null included, sends geSubChannelCode.
     */
    var channelType: String? = "0"
    /**
     * Forwarded only to the OCR routes, not to the liveness ones.
     */
    var newProcess: String? = ""
    private val commonRequest: ICommonRequest = CommonRequestImpl()
    private val creditRequest: ICreditRequest = CreditRequestImpl()
    val resultLiveData = MutableLiveData<Boolean>()




    //身份信息->开始OCR流程
    fun startIdCardOcr() {

        // Three tracking events are sent before any branch, so a click is recorded even when the
        // later request fails.
        SensorsManager.trackIconClick("点击身份信息", "提交资料")

        SensorsManager.trackObject(
            "Call_oauth_item_huayajq",
            CallOauthItemBean("身份信息", "商汤", "示例商城")
        )

        SensorsManager.trackObject(
            "Submit_data_process_v33_huayajq",
            SubmitDataStatusBean("去完成身份认证", "身份证OCR", "示例商城")
        )
        // Saved before branching, so the channel is stored even on the paths that return early or
        // fail.
        SharedManager.putString2("shopmall", channelType)

        // Channel "1" goes straight to the yx OCR page with no userId request. Unlike the later
        // branches, its bundle leaves out authenticationType.
        if (channelType == "1") {
            val bundle = Bundle()
            bundle.putString("sdkTypeFront", sdkTypeFront)
            bundle.putString("userBusinessId", businessId)
            bundle.putString("photoAlbumType", photoAlbumType)
            bundle.putString("newProcess", newProcess)
            RouterUtils.navigate(
                StackManager.getInstance().currentActivity(),
                "/app/page_yx_ocr",
                bundle
            )
            SensorsManager.trackObject(
                "Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("去身份认证界面 $authenticationType", "身份证OCR", "示例商城")
            )
            return
        }

        //认证类型为"1"时不请求userId，直接跳转OCR页面
        if (authenticationType == "1") {
            val bundle = Bundle()
            bundle.putString("sdkTypeFront", sdkTypeFront)
            bundle.putString("authenticationType", authenticationType)
            bundle.putString("userBusinessId", businessId)
            bundle.putString("photoAlbumType", photoAlbumType)
            bundle.putString("newProcess", newProcess)
            RouterUtils.navigate(
                StackManager.getInstance().currentActivity(),
                "/app/page_ocr",
                bundle
            )
            SensorsManager.trackObject(
                "Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("去身份认证界面 $authenticationType", "身份证OCR", "示例商城")
            )
        } else {
            // Captured here so that the success event can report how many milliseconds the userId
            // request took.
            val startTime = System.currentTimeMillis()
            // authType 8 asks for an OCR userId. The page opens only from onSuccess, and every
            // failure posts key_ocr_fail for listeners to handle.
            requestSmileUserId(8, object : BusnessCallBack {
                override fun onSuccess(userId: String, tokenId: String, url: String) {
                    SensorsManager.trackObject(
                        "Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean(
                            "去完成身份认证,接口返回" + (System.currentTimeMillis() - startTime),
                            "肖像认证",
                            "示例商城"
                        )
                    )
                    val bundle = Bundle()
                    // Both userId and tokenId must be non-empty. requestSmileUserId already calls
                    // onSuccess only under that condition, so the else branch here works as a
                    // fallback.
                    if (!TextUtils.isEmpty(userId) && "" != userId && !TextUtils.isEmpty(tokenId) && "" != tokenId) {
                        bundle.putString("userId", userId)
                        bundle.putString("tokenId", tokenId)
                        bundle.putString("url", url)
                        bundle.putString("sdkTypeFront", sdkTypeFront)
                        bundle.putString("authenticationType", authenticationType)
                        bundle.putString("userBusinessId", businessId)
                        bundle.putString("photoAlbumType", photoAlbumType)
                        bundle.putString("newProcess", newProcess)
                        RouterUtils.navigate(
                            StackManager.getInstance().currentActivity(),
                            "/app/page_ocr",
                            bundle
                        )
                        SensorsManager.trackObject(
                            "Submit_data_process_v33_huayajq",
                            SubmitDataStatusBean(
                                "去身份认证界面 $authenticationType",
                                "身份证OCR",
                                "示例商城"
                            )
                        )
                    } else {
                        // A failure is reported as an EventBus event rather than a return value,
                        // because this method returns before the response arrives.
                        EventBus.getDefault()
                            .post(EventBusParams("key_ocr_fail", ""))
                        SensorsManager.trackObject(
                            "Submit_data_process_v33_huayajq",
                            SubmitDataStatusBean("去完成身份认证,接口失败", "肖像认证", "示例商城")
                        )
                    }
                }

                // Network errors, a non-zero status, a missing userId or token, and a null URL all
                // end up here.
                override fun onFail() {
                    EventBus.getDefault().post(EventBusParams("key_ocr_fail", ""))
                }
            })
        }
    }

    /**
     * Same request-then-navigate pattern as the non-channel OCR path, but it uses authType 17 and
     * always requests a userId. There is no shortcut here.
     */
    fun startLivenessCheck() {
        SensorsManager.trackIconClick("点击肖像认证", "提交资料")
        SensorsManager.trackObject(
            "Call_oauth_item_huayajq",
            CallOauthItemBean("肖像认证", "商汤", "示例商城")
        )

        SensorsManager.trackObject(
            "Submit_data_process_v33_huayajq",
            SubmitDataStatusBean("去完成肖像认证", "肖像认证", "示例商城")
        )
        val startTime = System.currentTimeMillis()
        // Saved before the request starts, so the stored channel matches the route chosen later in
        // onSuccess.
        SharedManager.putString2("shopmall", channelType)
        requestSmileUserId(17, object : BusnessCallBack {
            override fun onSuccess(userId: String, tokenId: String, url: String) {
                SensorsManager.trackObject(
                    "Submit_data_process_v33_huayajq",
                    SubmitDataStatusBean(
                        "去肖像认证界面,接口返回" + (System.currentTimeMillis() - startTime),
                        "肖像认证",
                        "示例商城"
                    )
                )
                val bundle = Bundle()
                // Only userId is checked here. Token and URL are not added to the liveness bundle.
                if (!TextUtils.isEmpty(userId) && "" != userId) {
                    bundle.putString("userId", userId)
                    bundle.putString("sdkTypeFront", sdkTypeFront)

                    // The route comes from channelType: "1" opens the yx prepare page, and any
                    // other value opens the default one.
                    if (channelType == "1") {
                        RouterUtils.navigate(
                            StackManager.getInstance().currentActivity(),
                            "/app/page_yx_liveness_prepare",
                            bundle
                        )
                    } else {
                        RouterUtils.navigate(
                            StackManager.getInstance().currentActivity(),
                            "/app/page_liveness_prepare",
                            bundle
                        )
                    }
                    SensorsManager.trackObject(
                        "Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean("去肖像认证界面", "肖像认证", "示例商城")
                    )
                } else {
                    // Uses the liveness failure key, which is separate from the OCR flow's
                    // key_ocr_fail.
                    EventBus.getDefault()
                        .post(EventBusParams("key_liveness_fail", ""))
                    SensorsManager.trackObject(
                        "Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean("去肖像认证界面,接口失败", "肖像认证", "示例商城")
                    )
                }
            }

            override fun onFail() {
                EventBus.getDefault().post(EventBusParams("key_liveness_fail", ""))
            }
        })
    }

    /**
     * Reports the outcome of requestSmileUserId. onSuccess is called only with a non-empty userId
     * and token and a non-null URL. Every other outcome calls onFail, with no reason given.
     */
    interface BusnessCallBack {
        fun onSuccess(userId: String, tokenId: String, url: String)
        fun onFail()
    }

    /**
     * 获取认证userId
     * 8.身份证OCR
     * 17.肖像认证
     */
    private fun requestSmileUserId(authType: Int, callback: BusnessCallBack) {
        SensorsManager.trackObject(
            "Submit_data_process_v33_huayajq",
            SubmitDataStatusBean("开始请求网络", "", "示例商城")
        )
        // Builds the request from account data, the channel choice and the app version. The caller
        // passes in only authType.
        val req = GetSmileUserIdReq()
        req.authType = authType
        // This always parses to 2.
        req.channelSub = Integer.parseInt("2")
        req.channel = "duck"
        //如果已保存的smileUserGid存在，直接使用
        req.userGid = if (TextUtils.isEmpty(AccountHelper.getSmileUserGid())) userGid else AccountHelper.getSmileUserGid()
        // channelSubSpread and channelPackage get the same value, both picked by channelType.
        req.channelSubSpread = (if (channelType == "0") AccountHelper.getHySubChannelCode() else AccountHelper.geSubChannelCode()).toString()
        req.clientType = "android"
        req.channelPackage = (if (channelType == "0") AccountHelper.getHySubChannelCode() else AccountHelper.geSubChannelCode()).toString()
        req.failUrl = ""
        req.successUrl = ""
        req.backendUrl = ""
        // Sends the app's numeric versionCode as a string.
        req.clientVersion = SystemUtil.getAppInfo().versionCode.toString()
        val startTime = System.currentTimeMillis()
        // The callback runs asynchronously. The field userId is written inside it, so reading the
        // field before the callback fires gives the previous value.
        creditRequest.getSmileUserId(req, object : IHttpBizCallBack<BaseLoanResp<GetUserIdResp>>() {
            override fun onSuccess(
                code: Int,
                response: BaseLoanResp<GetUserIdResp>?
            ) {
                SensorsManager.trackObject(
                    "Submit_data_process_v33_huayajq",
                    SubmitDataStatusBean("请求接口返回 " + (System.currentTimeMillis() - startTime), "", "示例商城")
                )
                // A non-zero status or a missing body calls onFail.
                if (response != null && response.status == 0) {
                    val url = response.content?.redirectUrl
                    val token = response.content?.token
                    // Finds where "userId" starts in the redirect URL. A negative index becomes
                    // null, so subUrl is null when the key is absent.
                    val index = url?.indexOf("userId")
                    val subUrl = index?.takeIf { it >= 0 }?.let { url?.substring(it) }
                    // The index is relative to subUrl, not to the whole URL.
                    val eIndex = subUrl?.indexOf("&")
                    // 截取"userId="之后到"&"之前的值
                    if (subUrl != null) {
                        // Example: with the URL "h?userId=ab12&x=1", subUrl is "userId=ab12&x=1"
                        // and eIndex is 11, so substring(7, 11) gives "ab12". If there is no "&",
                        // the value runs to the end of subUrl.
                        userId = eIndex?.let { subUrl.substring(7, if (it >= 0) it else subUrl.length) }
                    } else if (url != null) {
                        userId = ""
                    }
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
                        SensorsManager.trackObject(
                            "Submit_data_process_v33_huayajq",
                            SubmitDataStatusBean(
                                "接口请求回调 " + (System.currentTimeMillis() - startTime),
                                "",
                                "示例商城"
                            )
                        )
                        // Checked after the token test, so a valid userId and token alone do not
                        // succeed without a URL.
                        if (url != null) {
                            callback.onSuccess(userId.toString(), token.toString(), url)
                        } else {
                            callback.onFail()
                        }
                    } else {
                        callback.onFail()
                    }
                } else {
                    callback.onFail()
                }
            }

            override fun onFailure(
                errorMsg: String?,
                code: Int
            ) {
                callback.onFail()
            }
        })
    }

    /**
     * Reports a finished verification step and answers through callback.onChanged. The answer is
     * synchronous for the two shortcuts and asynchronous after the server call. "8" and "17" can
     * skip the server, "101" only adds tracking, and any other string goes straight to the server
     * call.
     */
    fun updateStatus(authType: String, callback: Observer<Boolean>) {
        if (authType == "8") {
            SensorsManager.trackObject(
                "Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("身份证ocr完成", "身份信息", "示例商城")
            )
            // When authenticationType is "1", a finished OCR step reports true at once with no
            // server call.
            if (authenticationType == "1") {
                callback.onChanged(true)
                return
            }
        } else if (authType == "17") {
            SensorsManager.trackObject(
                "Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("肖像认证完成", "肖像认证", "示例商城")
            )
            // A true livenessPassed skips the submission. Nothing in this class sets it, so while
            // it stays false, "17" always goes to the server.
            if (livenessPassed) {
                callback.onChanged(true)
                return
            }
        } else if (authType == "101") {
            SensorsManager.trackObject(
                "Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("基本信息填写完成", "基本信息", "示例商城")
            )
        }
        val startTime = System.currentTimeMillis()
        // Sends the step type with the current userGid. If fetchUserGid has not returned yet, that
        // gid may still be the default.
        creditRequest.submitAuthType(authType, userGid, object : IHttpBizCallBack<BaseLoanResp<Any>>() {
            override fun onSuccess(
                code: Int,
                response: BaseLoanResp<Any>?
            ) {
                SensorsManager.trackObject(
                    "Submit_data_process_v33_huayajq",
                    SubmitDataStatusBean(
                        "更新状态接口返回 " + (System.currentTimeMillis() - startTime),
                        "",
                        "示例商城"
                    )
                )
                // Only status 0 reports true. A refusal or no response reports false.
                callback.onChanged(response?.status == 0)
            }

            override fun onFailure(
                errorMsg: String?,
                code: Int
            ) {
                // Transport errors are reported the same way as a refused submission.
                callback.onChanged(false)
            }
        })
    }

    var livenessPassed = false
    /**
     * Looks up the user gid for the logged-in account. It returns silently without a user id or
     * token, and failures leave userGid unchanged.
     */
    fun fetchUserGid(skipSave: Boolean) {
        val userId = AccountHelper.getUserId()
        val userToken = AccountHelper.getUserToken()
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userToken)) {
            return
        }
        val startTime = System.currentTimeMillis()
        creditRequest.getUserGid(object : IHttpBizCallBack<GetUserGidResp>() {
            override fun onSuccess(
                code: Int,
                data: GetUserGidResp?
            ) {
                SensorsManager.trackObject(
                    "Submit_data_process_v33_huayajq",
                    SubmitDataStatusBean(
                        "调用rudder接口耗时 " + (System.currentTimeMillis() - startTime),
                        "",
                        "示例商城"
                    )
                )
                // Only status "0000" is accepted. That comparison can only hold when data is
                // non-null, so the !! on the next line cannot throw.
                if ("0000" == data?.status) {
                    // Takes the gid from the first entry. An empty list or a null gid keeps the
                    // current userGid.
                    userGid = data!!.hasCardPowerAuthInfo.firstOrNull()?.userGid ?: userGid
                    // With skipSave set, the gid is kept in memory only. An empty gid is never
                    // saved.
                    if (!skipSave && StringUtil.isNotEmpty(userGid)) {
                        SharedManager.putString2("smileUserGid", userGid)
                    }
                }
            }

            override fun onFailure(
                errorMsg: String?,
                code: Int
            ) {
            }
        })
    }


    /**
     * Starts the launcher activity of a fixed package as a new task on top of the current
     * activity.
     */
    fun openWeChat() {
        try {
            val intent = Intent("android.intent.action.MAIN")
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory("android.intent.category.LAUNCHER")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            StackManager.getInstance().currentActivity().startActivity(intent)
        } catch (ee: ActivityNotFoundException) {
            ToastUtil.showToast(
                StackManager.getInstance().currentActivity(),
                "检查到您手机没有安装微信，请安装后使用该功能"
            )
        }
    }


    /**
     * A new LoginCodeInputViewModel is created on each call. Clearing the access token happens
     * inside the lambda given to removeCallback, so when it runs depends on that method.
     */
    fun loginOut() {
        LoginCodeInputViewModel(getApplication()).removeCallback {
            AccountHelper.clearAccessToken()
        }
    }
}
