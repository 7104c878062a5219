/*
 * Wraps the remote login calls and turns each asynchronous reply into updates of the caller's
 * LiveData or Observer, plus side effects on the stored account and on analytics. Each request
 * method hands an anonymous IHttpBizCallBack to the shared loginRequest. That callback picks the
 * success or error channel by checking the response body, not only the transport result.
 * Successful code logins store a new JTBAccountResp through AccountHelper, stamp the start time
 * and run trackLogin; the loan flow then also runs reportLoginType. Successful logouts clear the
 * token and broadcast a logout event. LiveData.value is set directly, which LiveData only allows
 * on the main thread.
 */
package pp.elvodex.credit.login.model.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.tencent.bugly.Bugly
import com.elvodex.framework.Md5Utils
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.framework.network.bean.BaseResp
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.ContextUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.account.ContractBean
import com.elvodex.middlemodule.account.JTBAccountResp
import com.elvodex.middlemodule.base.BaseRepository
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.bean.ErrorBean
import com.elvodex.middlemodule.bean.ShopBaseLoanResp
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.LoginStatusBean
import com.elvodex.middlemodule.sensorsdata.bean.RegisteredStatusBean
import com.elvodex.middlemodule.utils.StackManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

import pp.elvodex.credit.login.model.bean.AgreementResp
import pp.elvodex.credit.login.model.bean.AutoLoginReq
import pp.elvodex.credit.login.model.bean.AutoLoginResp
import pp.elvodex.credit.login.model.bean.CodeLoginReq
import pp.elvodex.credit.login.model.bean.LoginResp
import pp.elvodex.credit.login.model.bean.LogoutReq
import pp.elvodex.credit.login.model.bean.ShopCodeLoginReq
import pp.elvodex.credit.login.model.bean.ShopLoginResp
import pp.elvodex.credit.login.model.bean.ShopLogoutReq
import pp.elvodex.credit.login.model.bean.ShopVerifyCodeResp
import pp.elvodex.credit.login.model.bean.VerifyCodeReq
import pp.elvodex.credit.login.model.bean.VerifyCodeResp
import pp.elvodex.credit.login.model.repository.remote.ILoginRequest
import pp.elvodex.credit.login.model.repository.remote.LoginRequestImpl
import pp.elvodex.credit.utils.seaStats.SeaUtils
import pp.elvodex.credit.utils.stats.StatsRequestHelper

/**
 * Holds no state besides the request object, so account state lives in AccountHelper and
 * SharedManager rather than here.
 */
class LoginRepository : BaseRepository() {
    /**
     * Each repository instance creates its own LoginRequestImpl, and every network method below
     * goes through it.
     */
    private val loginRequest: ILoginRequest = LoginRequestImpl()

    fun getVerifyCode(
        data: VerifyCodeReq,
        callback: MutableLiveData<VerifyCodeResp>,
        errorCallback: Observer<ErrorBean>
    ) {
        // There are three outcomes. A transport failure goes to errorCallback with its code. A
        // body with content publishes that content. A body without content and with a non-zero
        // status goes to errorCallback; a null body also ends up here with message and status both
        // null. Null content with status 0 fires neither callback.
        loginRequest.sendVerifyCode(data, object : IHttpBizCallBack<BaseLoanResp<VerifyCodeResp>>() {
            override fun onFailure(message: String?, code: Int) {
                errorCallback.onChanged(ErrorBean(message, code))
            }

            override fun onSuccess(code: Int, resp: BaseLoanResp<VerifyCodeResp>?) {
                if (resp?.content != null)
                    callback.value = resp.content
                else if (resp?.status != 0)
                    errorCallback.onChanged(ErrorBean(resp?.message, resp?.status))
            }
        })
    }

    fun getShopVerifyCode(
        data: VerifyCodeReq,
        callback: MutableLiveData<Int>,
        errorCallback: Observer<ErrorBean>
    ) {
        loginRequest.sendShopVerifyCode(data, object : IHttpBizCallBack<ShopBaseLoanResp<ShopVerifyCodeResp>>() {
            override fun onFailure(message: String?, code: Int) {
                errorCallback.onChanged(ErrorBean(message, code))
            }

            // Success is decided by status alone. Status 0 publishes 0 to callback, so the
            // observer only learns that the code was sent. Any other status, or a null body, goes
            // to errorCallback with the body's message and status.
            override fun onSuccess(code: Int, resp: ShopBaseLoanResp<ShopVerifyCodeResp>?) {
                if (resp?.status == 0)
                    callback.value = resp.status
                else
                    errorCallback.onChanged(ErrorBean(resp?.message, resp?.status))
            }
        })
    }

    fun shopCodeLogin(reqData: ShopCodeLoginReq, callback: MutableLiveData<Any>, errorCallback: MutableLiveData<String>) {
        loginRequest.shopLoginByCode(reqData, object : IHttpBizCallBack<ShopBaseLoanResp<ShopLoginResp>>() {
            override fun onSuccess(code: Int, resp: ShopBaseLoanResp<ShopLoginResp>?) {
                // The refresh event is posted before the body is inspected, so it fires even when
                // the login reply carries no data.
                EventBus.getDefault().post(EventBusParams("key_refresh_repayment", null))
                // A missing data object counts as a rejected login. It is tracked with result "0"
                // and the server message, and the UI gets that message, which may be null.
                if (resp?.data == null) {
                    SensorsManager.trackObject("Login_huayajq", LoginStatusBean("0", resp?.message))
                    errorCallback.value = resp?.message
                    return
                }
                val userInfo = JTBAccountResp()
                val data = resp.data
                // Builds the account from the mobile number the user typed, together with the
                // token and user id from the reply.
                userInfo.run {
                    data?.let {
                        phone = reqData.mobile
                        userToken = it.token
                        userId = it.userId
                    }
                }
                // The account is handed to AccountHelper before the success value is published.
                // Observers of callback therefore run after the new account has been stored.
                AccountHelper.setAccount(userInfo)
                AccountHelper.setStartTimeFlag(System.currentTimeMillis())
                trackLogin(userInfo.phone)
                callback.value = resp.data
                // Bugly gets the phone after Md5Utils.md5Text rather than the raw number. This
                // step is skipped when StackManager reports no current activity.
                StackManager.getInstance().currentActivity()?.let {
                    val hashId: String = Md5Utils.md5Text(userInfo.phone)
                    Bugly.setUserId(it, hashId)
                }
            }

            // A network failure follows the same tracking and error path as a missing data object,
            // but carries the transport message.
            override fun onFailure(message: String?, code: Int) {
                SensorsManager.trackObject("Login_huayajq", LoginStatusBean("0", message))
                errorCallback.value = message
            }
        })
    }

    fun codeLogin(reqData: CodeLoginReq, callback: MutableLiveData<Any>, errorCallback: MutableLiveData<String>) {
        loginRequest.loginByCode(reqData, object : IHttpBizCallBack<BaseLoanResp<LoginResp>>() {
            override fun onSuccess(code: Int, resp: BaseLoanResp<LoginResp>?) {
                EventBus.getDefault().post(EventBusParams("key_refresh_repayment", null))
                // Unlike the shop flow, a failed loan login is also passed to reportLoginFailure
                // before the Sensors event.
                if (resp?.content == null) {
                    reportLoginFailure()
                    SensorsManager.trackObject("Login_huayajq", LoginStatusBean("0", resp?.message))
                    errorCallback.value = resp?.message
                    return
                }
                val userInfo = JTBAccountResp()
                val content = resp.content
                // Copies the token, scene, group id, user id, sub-channel and access token from
                // the reply. The phone comes from the request, not from the server.
                userInfo.run {
                    content?.let {
                        userToken = it.userToken
                        // The scene is stored as text so that reportLoginType can match it against
                        // "1" and "2".
                        scene = it.scene.toString()
                        userGid = it.userGid
                        phone = reqData.mobile
                        userId = it.userid
                        subChannelCode = it.subChannelCode
                        lmAccessToken = it.lmAccessToken
                    }
                }
                AccountHelper.setAccount(userInfo)
                AccountHelper.setStartTimeFlag(System.currentTimeMillis())
                trackLogin(userInfo.phone)
                // The scene chooses which report is sent. A scene other than "1" or "2" reports
                // nothing, because it is not empty and matches neither branch.
                reportLoginType(userInfo.scene.toString())
                callback.value = resp.content
                StackManager.getInstance().currentActivity()?.let {
                    val hashId: String = Md5Utils.md5Text(userInfo.phone)
                    Bugly.setUserId(it, hashId)
                }
            }

            override fun onFailure(message: String?, code: Int) {
                reportLoginFailure()
                SensorsManager.trackObject("Login_huayajq", LoginStatusBean("0", message))
                errorCallback.value = message
            }
        })
    }

    fun autoLogin(errorCallback: MutableLiveData<String>) {
        // Auto login sends the token already saved in AccountHelper, together with the app channel
        // read through SystemUtil. No phone number or code is involved.
        val autoLoginParam = AutoLoginReq(AccountHelper.getUserToken(), SystemUtil.getChannel(ContextUtil.getContext()))
        loginRequest.autoLogin(autoLoginParam, object : IHttpBizCallBack<BaseLoanResp<AutoLoginResp>>() {
            override fun onSuccess(code: Int, resp: BaseLoanResp<AutoLoginResp>?) {
                // A reply with content only triggers the no-scene report and leaves the stored
                // account as it is. A reply without content reports a failure but, unlike a
                // transport failure, keeps the saved token.
                if (resp?.content == null) {
                    reportLoginFailure()
                    errorCallback.value = resp?.message
                    return
                }
                reportLoginType()
            }

            override fun onFailure(message: String?, code: Int) {
                // A transport failure, unlike an empty reply, clears the saved access token before
                // reporting.
                AccountHelper.clearAccessToken()
                reportLoginFailure()
                errorCallback.value = message
            }
        })
    }

    fun logout(callback: Observer<Any?>) {
        // Phone and user id are read before the request, from the account AccountHelper currently
        // holds.
        val loginPhone = AccountHelper.getLoginPhone()
        val userId = AccountHelper.getUserId()
        loginRequest.loginOut(LogoutReq(loginPhone, userid = userId),
            object : IHttpBizCallBack<BaseLoanResp<BaseResp>>() {
                // Local cleanup runs only after the server accepts the logout. The token is
                // cleared, the logout event is broadcast, contactDialogFirst is reset to true and
                // finish_info is removed; then the observer receives the raw response.
                override fun onSuccess(code: Int, resp: BaseLoanResp<BaseResp>?) {
                    AccountHelper.clearAccessToken()
                    EventBusManager.sendEvent("key_logout_success")
                    SharedManager.putBoolean("contactDialogFirst", true)
                    SharedManager.remove("finish_info")
                    callback.onChanged(resp)
                }

                // On failure the local session is left intact and the observer gets null. A
                // successful call with a null body also delivers null.
                override fun onFailure(message: String?, code: Int) {
                    reportLoginFailure()
                    callback.onChanged(null)
                }
            })
    }

    fun shopLogout(callback: Observer<Any?>) {
        val userId = AccountHelper.getUserId()
        // Sends only the user id and repeats the loan logout's cleanup on success, but reports
        // nothing on failure.
        loginRequest.shopLoginOut(ShopLogoutReq(userId), object : IHttpBizCallBack<ShopBaseLoanResp<BaseResp>>() {
            override fun onSuccess(code: Int, resp: ShopBaseLoanResp<BaseResp>?) {
                AccountHelper.clearAccessToken()
                EventBusManager.sendEvent("key_logout_success")
                SharedManager.putBoolean("contactDialogFirst", true)
                SharedManager.remove("finish_info")
                callback.onChanged(resp)
            }

            override fun onFailure(message: String?, code: Int) {
                callback.onChanged(null)
            }
        })
    }

    /**
     * The result is only cached through AccountHelper and nothing is returned. onFailure is empty,
     * so a failed fetch leaves earlier lists in place.
     */
    fun getAgreements() {
        loginRequest.getAgreement(BaseReq(),
            object : IHttpBizCallBack<BaseLoanResp<AgreementResp>>() {
                override fun onSuccess(code: Int, resp: BaseLoanResp<AgreementResp>?) {
                    // All three groups are converted the same way: url goes to content, and name
                    // and type are copied. A null group skips its setter and keeps the stored
                    // list, while an empty group stores an empty list. A null body or null content
                    // skips all three.
                    resp?.content?.run {
                        register?.let {
                            val list = ArrayList<ContractBean>()
                            it.forEach { item ->
                                list.add(
                                    ContractBean().apply {
                                        content = item.url
                                        name = item.name
                                        type = item.type
                                    }
                                )
                            }
                            AccountHelper.setRegisterList(list)
                        }

                        information?.let {
                            val list = ArrayList<ContractBean>()
                            it.forEach { item ->
                                list.add(
                                    ContractBean().apply {
                                        content = item.url
                                        name = item.name
                                        type = item.type
                                    }
                                )
                            }
                            AccountHelper.setAuthList(list)
                        }

                        authorization?.let {
                            val list = ArrayList<ContractBean>()
                            it.forEach { item ->
                                list.add(
                                    ContractBean().apply {
                                        content = item.url
                                        name = item.name
                                        type = item.type
                                    }
                                )
                            }
                            AccountHelper.setAuthorizationList(list)
                        }
                    }
                }

                override fun onFailure(message: String?, code: Int) {
                }
            })
    }

    /**
     * Called after a code login succeeds. It ties the analytics user to the raw phone, then
     * records profile properties.
     */
    fun trackLogin(phone: String) {
        SensorsManager.login(phone)
        // Userphone is written once with the output of Md5Utils.md5Text. Lastlogintime is written
        // again on every call.
        val userPhone = Md5Utils.md5Text(phone)
        val format = "yyyy-MM-dd HH:mm:ss.SSS"
        // The pattern gives millisecond precision and uses the device's default locale.
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        val lastLoginTime = simpleDateFormat.format(Date())
        SensorsManager.profileSet("Lastlogintime", lastLoginTime)
        SensorsManager.profileSetOnce("Userphone", userPhone)
        SensorsManager.profileSet("RegistrationId", "")
    }

    // Scene "1" is reported as a registration, "2" as a login; no scene falls back to a delayed login report.
    fun reportLoginType(type: String? = "") {
        // Reached from autoLogin, which passes no argument, and from any caller passing null or
        // "". Unlike the scene branches, this path sends no Sensors event.
        if (type.isNullOrEmpty()) {
            StatsRequestHelper().startRequest("10002", true, intervalTime = 2000, targetStr = SensorsManager.hashedPhone)
            SeaUtils.uploadStats("10002", "APPDEV01")
            return
        }
        // Registration and login each send one Sensors event, one SeaUtils upload and one
        // StatsRequestHelper request, with the upload placed before the request.
        if ("1" == type) {
            SensorsManager.trackObject("Register_huayajq", RegisteredStatusBean("客户端", "1", ""))
            SeaUtils.uploadStats("10001", "APPDEV01")
            StatsRequestHelper().startRequest("10001", true, intervalTime = 0, targetStr = SensorsManager.hashedPhone)
        } else if ("2" == type) {
            SensorsManager.trackObject("Login_huayajq", LoginStatusBean("1", ""))
            SeaUtils.uploadStats("10002", "APPDEV01")
            StatsRequestHelper().startRequest("10002", true, intervalTime = 0, targetStr = SensorsManager.hashedPhone)
        }
    }

    /**
     * Uses its own event id and turns autoPlatformReport off, unlike the other StatsRequestHelper
     * calls here. It is called from every failure path of codeLogin and autoLogin, and from a
     * failed loan logout.
     */
    fun reportLoginFailure() {
        StatsRequestHelper().startRequest("100021", true, intervalTime = 0, targetStr = SensorsManager.hashedPhone, autoPlatformReport = false)
    }
}
