/*
 * Provides app-wide launchers for system intents and in-app router pages: picking a contact,
 * composing mail, opening links in a browser or an app store, taking a photo into a shareable file
 * URI, and opening the common web page. Login entry either routes to the code-login page or starts
 * a one-key flow through SYManager, whose two listeners share timestamps. On token success, that
 * flow posts the token to the server through requestLogin. requestLogin reports its outcome only
 * by EventBus events, never by a return value. Router navigation always targets the activity
 * StackManager reports as current.
 */
package com.elvodex.middlemodule.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.google.gson.reflect.TypeToken
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.Md5Utils
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.network.IHttpCallBack
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.framework.utils.PathUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.bean.LoginBean
import com.elvodex.middlemodule.bean.LoginResp
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.thirdplatformmodule.shanyan.SYManager
import java.io.File
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import pp.product.credit.webview.ui.WebViewParams

object ActivityHelper {
    /**
     * Starts the system contact picker; the chosen contact comes back in the activity's
     * onActivityResult under requestCode. Only ActivityNotFoundException is caught, and in that
     * case the user sees a toast asking to grant contacts access in the phone settings.
     */
    fun pickContact(activity: Activity, requestCode: Int) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_PICK
            intent.data = ContactsContract.Contacts.CONTENT_URI
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Log.getStackTraceString(e)
            ToastUtil.showToast(activity.applicationContext, "请在手机设置中授权本应用获取通讯录权限")
        }
    }


    /**
     * 打开邮箱
     * @param activity 根activity
     * @param url 邮件地址uri
     */
    fun openSendIntent(activity: Activity, url: String) {
        // Nothing is caught here, so if no app handles the URI (for example a mailto: address),
        // ActivityNotFoundException reaches the caller.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    /**
     * 使用第三方浏览器打开url
     * @param activity 根activity
     * @param url url地址
     * @return true/false
     */
    fun openUrl(activity: Activity, url: String): Boolean {
        // Any exception, including no browser being installed, turns into false, so the caller can
        // choose a fallback.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 打开默认网页
     */
    @JvmStatic
    fun openDefaultWebview() {
        try {
            // Uses the same "web_param" bundle key and page path as openWebView. Only
            // ActivityNotFoundException is swallowed; other failures propagate.
            val params = WebViewParams("", HttpUtils.myServiceUrl)
            val bundle = Bundle()
            bundle.putSerializable("web_param", params)
            RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_common_webview", bundle)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * 打开相机进行拍照
     * @param activity 根activity
     * @return 照片路径
     */
    fun capturePhoto(activity: Activity, requestCode: Int): Uri? {
        try {
            var uri: Uri
            val saveDir = PathUtil.getInstance().imagesDir
            // The name joins the MD5 of the user's phone and the current millis, for example
            // "<hash>1700000000000.jpg", so every capture writes a new file.
            val fileName = Md5Utils.md5Text(AccountHelper.getUserPhone()) + System.currentTimeMillis() + ".jpg"
            val photoFile = File(saveDir, fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.sybetro.jmstore.fileprovider", photoFile)
            } else {
                uri = Uri.fromFile(photoFile)
            }
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // The camera is launched only when some app can resolve the intent, yet the URI is
            // still returned when none can. Callers should therefore trust it only after a
            // successful result.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(intent, requestCode)
            }
            // With EXTRA_OUTPUT set, the result intent carries no image, so the caller must keep
            // this URI to read the photo afterwards. Null means building the file or URI failed.
            return uri
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 打开应用商店链接
     */
    fun openAppStore(activity: Activity, url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK opens the store in its own task instead of stacking it on this app's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtil.showToast(activity, "抱歉，暂未找到应用商店，请您稍后再试")
        }

    }


    /**
     * Only loginType 1 takes the one-key path; 0, null and every other value open the code-login
     * page.
     */
    fun showLoginActivity(context: Context?, loginType: Int? = 0) {
        when (loginType) {
            1 -> {
                //闪验登录
                ProgressDialogUtil.showProgressDialog(context)
                SYManager.setUiConfig(ConfigUtils.buildShanYanUIConfig(context))
                val startTime = System.currentTimeMillis()
                // ref first records when the auth page reports its status, then the second
                // listener overwrites it with the time elapsed since that moment.
                var ref: Long = 0
                SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("闪验授权页拉起开始", "闪验", "示例商城"))
                SYManager.openLoginAuth(false, object : OpenLoginAuthListener {
                    override fun getOpenLoginAuthStatus(code: Int, msg: String?) {
                        ProgressDialogUtil.dismissProgressDialog()
                        val elapsed = System.currentTimeMillis() - startTime
                        ref = System.currentTimeMillis()
                        PPLogUtil.logDebug("SYManager", "授权页监听 ---- 耗时 ==> ${elapsed}ms ---- code ==> $code ---- result ==> $msg")
                        // 1000 means the auth page opened. Any other code falls back to the
                        // code-login page, cleared to the top, and records the error code.
                        if (code != 1000) {
                            RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_login_with_code", null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("闪验授权页拉起失败,错误码 $code", "闪验", "示例商城"))
                        } else {
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("闪验授权页拉起成功", "闪验", "示例商城"))
                        }
                    }
                }, object : OneKeyLoginListener {
                    override fun getOneKeyLoginStatus(code: Int, msg: String?) {
                        ref = System.currentTimeMillis() - ref
                        PPLogUtil.logDebug("SYManager", "授权页登录及返回键监听 ---- 耗时 ==> ${ref}ms ---- code ==> $code ---- result ==> $msg")
                        // 1000 means msg holds JSON with a token; it is parsed into LoginBean only
                        // to extract that token.
                        if (code == 1000) {
                            val loginBean = JsonUtil.getInstance().fromJson(msg?.toString(),
                                    LoginBean::class.java)
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("闪验授权页登录获取Token成功", "闪验", "示例商城"))
                            // A fresh bean is sent rather than the parsed one, combining the fixed
                            // first argument with the token, the app channel and the analytics
                            // anonymous id.
                            val l = LoginBean("YOUR_SHANYAN_APP_ID", token = loginBean.token, subChannel = SystemUtil.getChannel(context), anonymousID = SensorsManager.getAnonymousId())
                            requestLogin(l)
                        } else if (code == 1011) {
                            SYManager.quitAuthActivity()
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("闪验授权页返回", "闪验", "示例商城"))
                        } else {
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("闪验授权页登录获取Token失败,错误码 $code", "闪验", "示例商城"))
                            RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_login_with_code", null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            SYManager.quitAuthActivity()
                        }
                    }
                })
            }
            else -> {
                //验证码登录
                RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_login_with_code", null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    /**
     * 闪验登录请求
     * @param l 登录bean
     */
    private fun requestLogin(l: LoginBean) {
        // Returns nothing; the outcome reaches subscribers only through the EventBus posts below.
        val httpManagerImpl = HttpmanagerImpl.getInstance2().manager
        // The anonymous TypeToken subclass keeps the full generic type BaseLoanResp<LoginResp> for
        // Gson, which the raw javaClass argument alone cannot express.
        val typeToken = object : TypeToken<BaseLoanResp<LoginResp>>() {}
        httpManagerImpl.postRequestWithType(HttpUtils.shanyanUrl, l, BaseLoanResp<LoginResp>().javaClass,
                typeToken.type, object : IHttpCallBack<BaseLoanResp<LoginResp>>() {
            override fun onSuccess(code: Int, data: BaseLoanResp<LoginResp>?) {
                // Both outcomes turn SYManager logging off once the request finishes.
                SYManager.setLogEnabled(false)
                // The repayment-refresh event is posted before the success event, and the success
                // event carries the parsed response, which may be null.
                EventBus.getDefault().post(EventBusParams("key_refresh_repayment", null))
                EventBus.getDefault().post(EventBusParams("key_event_sy_login_success", data))
            }

            override fun onFailure(message: String?, code: Int) {
                SYManager.setLogEnabled(false)
                EventBus.getDefault().post(EventBusParams("key_event_sy_login_fail", message))
            }
        })
    }


    /**
     * 打開指定url
     * @param params 相关参数[pp.product.credit.webview.ui.WebViewParams]
     */
    fun openWebView(params: WebViewParams?) {
        // A null params value is still put under "web_param", so the web page receives the key
        // either way.
        val bundle = Bundle()
        bundle.putSerializable("web_param", params)
        RouterUtils.navigate(StackManager.getInstance().currentActivity(),
                "/app/page_common_webview", bundle)
    }

}
