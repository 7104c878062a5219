/*
 * Settings screen that binds its views to SettingViewModel. It shows or hides the logout entry by
 * login state, shows the cache size, and forwards clear-cache, push-toggle and logout taps to the
 * view model. Results come back through LiveData observers registered in initViews. These
 * observers swap the push icon, show or dismiss the progress dialog, toast errors, and close the
 * screen after a non-null logout result. loadPushStatus is called last, after all observers are
 * attached.
 */
package pp.elvodex.credit.setting.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivitySettingBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.cache.CacheManager
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import pp.elvodex.credit.setting.viewmodel.SettingViewModel

/**
 * 设置页面
 */
@Route(path = "/app/page_setting")
class SettingActivity : BaseMVVMActivity<SettingViewModel, ActivitySettingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun getTitle2(): String {
        return "设置"
    }

    override fun createViewModel(): SettingViewModel = SettingViewModel(application)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        super.initViews()
        // The logout entry is visible only while AccountHelper reports a logged-in user, and this
        // is checked once, when the views are set up.
        if (AccountHelper.isLogin()) {
            dataBinding.tvLogout.visibility = View.VISIBLE
        } else {
            dataBinding.tvLogout.visibility = View.GONE
        }
        dataBinding.clearCacheValue.text = CacheManager.getCacheSize(application)
        dataBinding.clearCache.setOnClickListener {
            // Taps rejected by DoubleClickUtil are ignored, so a fast double tap starts only one
            // clear-cache run.
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return@setOnClickListener
            }
            // The label is read again from CacheManager once the cache is cleared.
            viewModel.clearCache { dataBinding.clearCacheValue.text = CacheManager.getCacheSize(application) }
        }
        dataBinding.pushSwitchLayout.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return@setOnClickListener
            }

            viewModel.togglePushSwitch()
        }
        // Logout has no double-click guard; the progress dialog opened here is dismissed by the
        // logoutResult observer.
        dataBinding.tvLogout.setOnClickListener {
            viewModel.logout()
            ProgressDialogUtil.showProgressDialog(this)

            SensorsManager.trackIconClick(getTitle2() + "-退出登录", getTitle2())
        }

        viewModel.logoutResult.observe(this, Observer {
            ProgressDialogUtil.dismissProgressDialog()
            // A null logout result is treated as failure and only toasts; any other value closes
            // the screen through onBackPressed.
            if (it == null) {
                ToastUtil.showToast(this@SettingActivity, "退出登录失败")
            } else {
                onBackPressed()
            }
        })

        viewModel.pushEnabled.observe(this, Observer {
            if (it) {
                dataBinding.pushSwitchValue.setImageResource(R.mipmap.ic_push_open)
            } else {
                dataBinding.pushSwitchValue.setImageResource(R.mipmap.ic_push_close)
            }
        })

        // The same progress dialog utility serves both the push status request and the push toggle
        // request.
        viewModel.loading.observe(this, Observer {
            if (it) {
                ProgressDialogUtil.showProgressDialog(this)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })

        viewModel.errorMessage.observe(this, Observer {
            ToastUtil.showToast(this@SettingActivity, it)
        })
        viewModel.loadPushStatus()
    }

    override fun onExceptionButtonClick() {
        TODO("not implemented")
    }

    override fun onResume() {
        super.onResume()
        AccountHelper.isLogin()
    }
}
