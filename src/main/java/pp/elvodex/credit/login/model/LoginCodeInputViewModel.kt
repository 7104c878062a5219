/*
 * Drives the verification-code login screen. It holds the phone number and token, asks the
 * repository for codes, submits code logins, and pushes results and errors into LiveData fields
 * that the screen observes. There are two parallel flows. In the standard one, sendVerifyCode is
 * followed by loginByCode, which needs a non-empty token. In the shop one,
 * sendVerifyCodeWithStatus is followed by loginByShopCode, which sends only the phone and code.
 * Both login flows write to loginResult and errorMessage, and both code-request error observers
 * also set needCaptcha.
 */
package pp.elvodex.credit.login.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.ErrorBean
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import pp.elvodex.credit.login.model.bean.CodeLoginReq
import pp.elvodex.credit.login.model.bean.ShopCodeLoginReq
import pp.elvodex.credit.login.model.bean.VerifyCodeReq
import pp.elvodex.credit.login.model.bean.VerifyCodeResp
import pp.elvodex.credit.login.model.repository.LoginRepository

/**
 * 验证码登录输入
 */
class LoginCodeInputViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val logTag = "LOGIN"
    }

    var repository = LoginRepository()

    //登录的手机号
    var phone = MutableLiveData<String>()

    /**
     * Must be set before loginByCode is called, because a missing or empty value stops the request
     * and reports an error instead.
     */
    var token = MutableLiveData<String>()

    //验证码登录的返回
    var loginResult = MutableLiveData<Any>()

    //请求验证码的返回
    var verifyCodeResult = MutableLiveData<VerifyCodeResp>()

    //错误信息
    var errorMessage = MutableLiveData<String>()

    /**
     * Set only by the code-request error observers: true when the error code equals 12, false for
     * any other code.
     */
    var needCaptcha = MutableLiveData<Boolean>()

    /**
     * Receives the result of the shop code request, filling the role verifyCodeResult plays in the
     * standard flow.
     */
    var status = MutableLiveData<Int>()

    fun loginByCode(verifyCode: String) {
        val phoneStr = phone.value
        if (phoneStr != null) {
            // A null token is treated like an empty one, so both cases end in the error branch
            // below.
            val tokenStr = token.value ?: ""

            if (tokenStr.isEmpty()) {
                "登录失败，请重试".let {
                    errorMessage.value = it
                    PPLogUtil.logDebug(logTag, it)
                }
            } else {
                // The install channel is sent as subChannel together with the phone, code and
                // token.
                SystemUtil.getChannel(getApplication()).let {
                    repository.codeLogin(CodeLoginReq(phoneStr, verifyCode, tokenStr, subChannel = it), loginResult, errorMessage)
                }
            }

        }

        // Runs on every call, even when a null phone or empty token skipped the request above.
        SensorsManager.trackIconClick("验证码输入页-登录", "验证码输入页")
    }

    fun sendVerifyCode(){
        // The phone is trimmed before requesting a code, whereas both login methods send
        // phone.value untrimmed.
        val phoneStr = phone.value?.trim()
        if (phoneStr != null) {
            repository.getVerifyCode(VerifyCodeReq(phoneStr), verifyCodeResult, object : Observer<ErrorBean> {
                override fun onChanged(t: ErrorBean) {
                    val errorBean = t as ErrorBean
                    needCaptcha.value = errorBean.code == 12
                    errorMessage.value = errorBean.message
                }
            })
        }
    }

    fun clearSession(){
        repository.autoLogin(MutableLiveData())
    }

    fun addCallback(callback: Observer<Any?>){
        repository.logout(callback)
    }
    fun removeCallback(callback: Observer<Any?>){
        repository.shopLogout(callback)
    }
    fun cancelRequests(){
        repository.getAgreements()
    }

    /**
     * Unlike loginByCode, no token or channel is needed here, so only a null phone skips the
     * request.
     */
    fun loginByShopCode(verifyCode: String) {
        val phoneStr = phone.value
        if (phoneStr != null) {
            repository.shopCodeLogin(ShopCodeLoginReq(phoneStr, verifyCode), loginResult, errorMessage)
        }

        SensorsManager.trackIconClick("验证码输入页-登录", "验证码输入页")
    }

    fun sendVerifyCodeWithStatus(){
        val phoneStr = phone.value?.trim()
        if (phoneStr != null) {
            // Success goes to status rather than verifyCodeResult, while errors are handled
            // exactly as in sendVerifyCode.
            repository.getShopVerifyCode(VerifyCodeReq(phoneStr), status, object : Observer<ErrorBean> {
                override fun onChanged(t: ErrorBean) {
                    val errorBean = t as ErrorBean
                    needCaptcha.value = errorBean.code == 12
                    errorMessage.value = errorBean.message
                }
            })
        }
    }
}
