/*
 * Developer screen reached from the About page. It lists app info and the configured server URLs,
 * and hides the X5 debug entry and the sensor section in the business environment. It stores the
 * sensor upload toggle in shared preferences and opens debug or QR-scan pages through the common
 * web view route.
 */
package pp.elvodex.credit.setting.view

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityDevBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.setting.viewmodel.DevViewModel

@Route(path = "/app/page_dev")
class DevActivity : BaseMVVMActivity<DevViewModel, ActivityDevBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        super.initViews()
        dataBinding.devVersioncodeValue.text = SystemUtil.getAppInfo().versionCode.toString()
        dataBinding.devChannelValue.text = SystemUtil.getAppInfo().channel.toString()
        // The debug and Tinker values are fixed text, not read from the build.
        dataBinding.devDebugValue.text = "false"
        dataBinding.devTinkerValue.text = "0"
        dataBinding.devPackeagenameValue.text = SystemUtil.getAppInfo().packageName.toString()
        dataBinding.harborValue.text = HttpUtils.harborServerUrl
        dataBinding.smileValue.text = HttpUtils.smileServerUrl
        dataBinding.behaviorValue.text = HttpUtils.behaviorServerUrl
        dataBinding.sensorValue.text = SensorsManager.getServerHost()


        //打包环境，动态隐藏
        if (HttpUtils.isBusinessEnv()) {
            dataBinding.devX5View.visibility = View.GONE
            dataBinding.sensorLayout.visibility = View.GONE
        } else {
            dataBinding.devX5View.visibility = View.VISIBLE
            dataBinding.sensorLayout.visibility = View.VISIBLE
        }
        // A missing key counts as enabled. This runs before the listener below is attached, so
        // restoring the state neither writes the preference nor shows the toast.
        if (SharedManager.getBooleanOrDefault("sensor_upload",true)){
            dataBinding.uploadCheckbox.isChecked = true
        }
        // Each toggle is saved at once, and the toast tells the user the change applies after a
        // restart.
        dataBinding.uploadCheckbox.setOnCheckedChangeListener{_,isChecked ->
            SharedManager.putBoolean2("sensor_upload",isChecked)
            ToastUtil.showToast(StackManager.getInstance().topActivity,"重启生效")
        }

       dataBinding.devX5View.setOnClickListener{
           // Rechecks the environment even though the view is hidden in that case, so this page
           // never opens in the business environment.
           if (HttpUtils.isBusinessEnv()) {
               return@setOnClickListener
           }
           val params = WebViewParams("","http://debugx5.qq.com")
           val bundle = Bundle()
           bundle.putSerializable("web_param", params)
           RouterUtils.navigate(StackManager.getInstance().topActivity, "/app/page_common_webview", bundle)
       }

        // Unlike the X5 entry, this entry guards against repeated taps but does not check the
        // environment.
        dataBinding.scanLayout.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick)
                return@setOnClickListener
            val params = WebViewParams("","https://demo.example/sparrow/demo/scan-qr-code")
            val bundle = Bundle()
            bundle.putSerializable("web_param", params)
            RouterUtils.navigate(StackManager.getInstance().topActivity, "/app/page_common_webview", bundle)

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dev
    }

    override fun getTitle2(): String {
        return "开发模式"
    }

    override fun createViewModel(): DevViewModel {
        return createViewModel22()
    }

    fun createViewModel22(): DevViewModel {
        return DevViewModel()
    }

    override fun onExceptionButtonClick() {
    }
}
