/*
 * About screen. It shows the app version, opens a promo web page, checks for updates through the
 * CMS SDK window callback, and counts taps that lead to the developer screen. The layout binds
 * ClickDelegate, whose methods handle the clicks. An update check shows a progress dialog that the
 * callback dismisses, converts the first popup window into a PopWinBean, and hands it to
 * CmsSystemUpdateManager.
 */
package pp.elvodex.credit.setting.view

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.google.gson.Gson
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.setting.interfaces.CMSWindowCallback
import com.talvinia.cms.setting.pojo.proguard.WindowPojo
import com.elvodex.credit.databinding.ActivityAboutBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.bean.PopWinBean
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.CmsSystemUpdateManager
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.setting.viewmodel.AboutViewModel

@Route(path = "/app/page_about")
class AboutActivity : BaseMVVMActivity<AboutViewModel, ActivityAboutBinding>() {

    /**
     * Counts taps routed to onViewClick and is reset here only when the developer screen opens.
     */
    var clickCount = 0

    override fun createViewModel(): AboutViewModel {
        return createViewModel21()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        super.initViews()
        // Prefixes the version name with V, so 1.2.0 becomes V1.2.0.
        val versionName = "V${SystemUtil.getAppInfo().versionName}"
        dataBinding.aboutVersion.text = versionName
        dataBinding.clickDelegate = ClickDelegate()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun getTitle2(): String {
        return "关于示例商城"
    }

    override fun onExceptionButtonClick() {
    }

    inner class ClickDelegate {

        fun onViewClick(view: View) {
            // The post-increment compares the old value, so the ninth tap navigates, when the
            // count is 8 before the increment, and then the counter restarts at 0.
            if (clickCount++ == 8) {
                //进入开发模式
                clickCount = 0
                RouterUtils.navigate(this@AboutActivity, "/app/page_dev")
            }
        }

        fun openWebPage() {
            if (!DoubleClickUtil.getInstance().isSingleClick)
                return
            val params = WebViewParams("", HttpUtils.promoPageUrlThree)
            val bundle = Bundle()
            // The params are packed as a Serializable under web_param, the same key DevActivity
            // uses for the common web view route.
            bundle.putSerializable("web_param", params)
            RouterUtils.navigate(StackManager.getInstance().topActivity, "/app/page_common_webview", bundle)
        }

        fun checkUpdate() {
            if (!DoubleClickUtil.getInstance().isSingleClick)
                return
            // The dialog is dismissed only inside onWindowGet, so it stays up until the callback
            // receives a window.
            ProgressDialogUtil.showProgressDialog(this@AboutActivity)
            CMSSDKManager.setWindowCallback(object : CMSWindowCallback {
                override fun onWindowGet(window: WindowPojo) {
                    ProgressDialogUtil.dismissProgressDialog()
                    try {
                        // A null popup list reports the app as current, while an empty list shows
                        // nothing.
                        if (window.popupWins == null) {
                            ToastUtil.showToast(this@AboutActivity, "当前已经是最新版本")
                            return
                        }
                        val list = window.popupWins
                        if (list != null) {
                            val ctx = StackManager.getInstance().topActivity
                            if (list.size > 0) {
                                // The SDK popup object is converted to JSON and back to map its
                                // fields onto the app's PopWinBean.
                                val gson = Gson()
                                val t = gson.toJson(list[0])
                                val bean = gson.fromJson(t, PopWinBean::class.java)
                                //判断类型
                                when (bean.popupType) {
                                    1 -> CmsSystemUpdateManager.getInstance().showSystemUpdate(ctx, bean)
                                    2 -> CmsSystemUpdateManager.getInstance().openSystemUpgrade(ctx, bean)
                                    else -> ToastUtil.showToast(this@AboutActivity, "当前已经是最新版本")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Parsing or display errors are only logged, since the dialog was already
                        // dismissed before the try block.
                        e.printStackTrace()
                    }

                }
            })
        }


    }

    fun createViewModel21(): AboutViewModel {
        return AboutViewModel()
    }
}
