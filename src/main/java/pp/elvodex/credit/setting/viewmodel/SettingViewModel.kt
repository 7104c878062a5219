/*
 * Holds the settings screen state and sends push-preference requests to the server. pushEnabled
 * starts as true, is replaced by the server's value in loadPushStatus, and is flipped locally only
 * after the server accepts an update in togglePushSwitch. loading is set to true before each
 * request and back to false in both callbacks, and a failure puts the server's message in
 * errorMessage. Cache clearing runs the image loader's clear and then CacheManager's, which toasts
 * and invokes the caller's callback when it finishes. Logout results arrive in logoutResult from a
 * LoginCodeInputViewModel callback.
 */
package pp.elvodex.credit.setting.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.sybetro.jmstore.R
import com.igexin.sdk.PushManager
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.imageload.ImageLoader
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.framework.utils.cache.CacheManager
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.StackManager
import pp.elvodex.credit.h5.model.bean.req.PushStatusReq
import pp.elvodex.credit.h5.model.bean.req.PushSwitchReq
import pp.elvodex.credit.h5.model.bean.resp.PushStatusResp
import pp.elvodex.credit.h5.model.request.impl.CommonRequestImpl
import pp.elvodex.credit.login.model.LoginCodeInputViewModel

class SettingViewModel(application: Application) : BaseViewModel(application) {

    var logoutResult = MutableLiveData<Any>()

    var request: CommonRequestImpl = CommonRequestImpl()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val pushEnabled = MutableLiveData<Boolean>()

    init {
        // The switch starts as on, so togglePushSwitch can read pushEnabled.value with !! before
        // any status has loaded.
        pushEnabled.value = true
    }

    fun logout() {
        val loginCodeInputViewModel = LoginCodeInputViewModel(getApplication())
        // Whatever the callback passes, including null, is posted to logoutResult, and the
        // activity treats null as a failed logout.
        loginCodeInputViewModel.addCallback(Observer { userIndfo ->
            logoutResult.postValue(userIndfo)
        })
    }

    fun clearCache(done: () -> Unit = {}) {
        ImageLoader.getInstance().clearCache(getApplication<Application>())
        // done runs inside CacheManager's completion callback, after the toast, so the caller can
        // read the new cache size.
        CacheManager.clearCache(getApplication<Application>()
        ) { ToastUtil.showToast(StackManager.getInstance().currentActivity(), ResourceUtil.getString(R.string.common_clear_cache)); done() }
    }

    fun togglePushSwitch() {
        this.loading.value = true
        // isOpen tells whether the push SDK is on for the current activity, and status is the
        // requested new app setting. For example, with pushEnabled true, status is 0, and a
        // successful reply turns pushEnabled false and tracks 设置-推送开关-关.
        val isOpen = if (PushManager.getInstance().isPushTurnedOn(StackManager.getInstance().currentActivity())) 1 else 0
        val status = if (!pushEnabled.value!!) 1 else 0
        val req = PushSwitchReq(isOpen, status)

        request.tryupdatePushSwitch(req, object : IHttpBizCallBack<BaseLoanResp<String>>() {
            override fun onSuccess(i: Int, resultBody: BaseLoanResp<String>?) {
                this@SettingViewModel.loading.value = false
                // The switch flips only here, after the server accepts the change; a failure
                // leaves it as it was.
                pushEnabled.value = !pushEnabled.value!!
                pushEnabled.value?.let {
                    val str = if (it) "开" else "关"
                    SensorsManager.trackIconClick("设置-推送开关-" + str, "设置")
                }
            }

            override fun onFailure(resultBody: String?, i: Int) {
                this@SettingViewModel.loading.value = false
                errorMessage.value = resultBody
            }
        })

    }

    fun loadPushStatus() {
        this.loading.value = true
        val req = PushStatusReq()

        request.tryGetPushSwitch(req, object : IHttpBizCallBack<BaseLoanResp<PushStatusResp>>() {
            override fun onSuccess(i: Int, body: BaseLoanResp<PushStatusResp>?) {
                this@SettingViewModel.loading.value = false
                // Only appSwitchStatus 1 means on. A null body or content, or any other value,
                // yields false.
                pushEnabled.value = (body?.content?.appSwitchStatus == 1)
            }

            override fun onFailure(resultBody: String?, i: Int) {
                this@SettingViewModel.loading.value = false
                errorMessage.value = resultBody
                // On failure the switch falls back to on, its starting value.
                pushEnabled.value = true
            }
        })
    }


}
