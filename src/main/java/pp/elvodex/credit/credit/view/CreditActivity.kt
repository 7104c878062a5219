/*
 * Shows the credit-application checklist of liveness, ID card and basic-info steps, and forwards
 * the user once all of them are done. CreditViewModel owns the state as LiveData; this activity
 * observes it and, for each step, swaps between a pending button and a success badge according to
 * a status string of "1", "2" or "3". Event-bus messages from other screens push new statuses into
 * the view model or enable the Next button. Status polling runs only between onResume and onPause,
 * and the view model is unloaded in onDestroy.
 */
package pp.elvodex.credit.credit.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvodex.credit.databinding.ActivityCreditBinding
import com.elvodex.framework.ThreadManager
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import pp.elvodex.credit.credit.viewmodel.CreditViewModel
import pp.elvodex.credit.h5.view.CommonWebActivity
import pp.elvodex.credit.utils.seaStats.SeaUtils
import pp.elvodex.credit.utils.stats.StatsRequestHelper
import pp.elvodex.credit.widget.dialog.CreditLoadingDialog

@Route(path = "/app/page_credit")
class CreditActivity : BaseMVVMActivity<CreditViewModel, ActivityCreditBinding>() {
    /**
     * Assigned from the binding in initViews; the observers and refresh setup still null-check it
     * before use.
     */
    var refreshLayout: SmartRefreshLayout? = null
    /**
     * One dialog instance is reused for the whole activity, so showInfoDialog checks isAdded
     * before showing it again.
     */
    val loadingDialog: CreditLoadingDialog = CreditLoadingDialog()

    override fun getLayoutId(): Int {
        return R.layout.activity_credit
    }

    override fun createViewModel(): CreditViewModel {
        return CreditViewModel()
    }

    override fun onExceptionButtonClick() {}
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews binds the view model and registers every observer before initData asks the
        // view model to check the contract status.
        initViews()
        initData()
        // Sends a stats request once, 3000 ms after creation.
        ThreadManager.postRunnable(
            1,
            Runnable {
                StatsRequestHelper().startRequest(
                    "10004",
                    false,
                    0,
                    SensorsManager.hashedPhone
                )
            },
            3000
        )
    }

    protected override fun initData() {
        super.initData()
        viewModel.checkContractStatus()
    }

    protected override fun initViews() {
        // All six step widgets start hidden; only the status observers below make them visible.
        dataBinding.btnLiveness.setVisibility(View.GONE)
        dataBinding.btnOcr.setVisibility(View.GONE)
        dataBinding.btnBaseInfo.setVisibility(View.GONE)
        dataBinding.btnLivenessSuccess.setVisibility(View.GONE)
        dataBinding.btnOcrSuccess.setVisibility(View.GONE)
        dataBinding.btnBaseSuccess.setVisibility(View.GONE)
        dataBinding.tvCreditTitle2.setTypeface(
            Typeface.createFromAsset(
                getAssets(),
                "font/DIN-Alternate-Bold.ttf"
            )
        )
        dataBinding.tvCreditLimit2.setTypeface(
            Typeface.createFromAsset(
                getAssets(),
                "font/DIN-Alternate-Bold.ttf"
            )
        )
        // Cleared on every view setup; only the navigation callback below sets it back to true.
        SharedManager.putBoolean2("finish_info", false)
        dataBinding.btnNext.setOnClickListener(View.OnClickListener { v ->
            if (DoubleClickUtil.getInstance().isSingleClick()) {
                // Example: with a count of 3 and a confirmed contract, the user is routed onward;
                // with a count of 3 and no confirmation, the first branch is skipped and the
                // dialog below opens; with a count of 2, a click does nothing. The !! needs
                // contractConfirmed to hold a value here.
                if (viewModel.authCompletedCount >= 3 && viewModel.contractConfirmed.getValue()!!) {
                    SensorsManager.trackIconClick(
                        "点击下一步去审核中",
                        "提交资料"
                    )
                    // Navigation is skipped if the in-progress screen is already on the stack, but
                    // the click still returns, so the dialog is not shown either.
                    if (!StackManager.getInstance().hasActivity(CreditingActivity::class.java)) {
                        RouterUtils.navigate(
                            StackManager.getInstance().currentActivity(),
                            "/app/page_credit_ing",
                            null,
                            null,
                            null,
                            object : RouteCallBack() {
                                override fun onArrival(postcard: Postcard?) {
                                    // Runs only after the router reaches the target page, so this
                                    // screen stays open if navigation fails.
                                    StackManager.getInstance().finishActivity(CreditActivity::class.java)
                                    SharedManager.putBoolean2(
                                        "finish_info",
                                        true
                                    )
                                }
                            }
                        )
                    }
                    return@OnClickListener
                }
                if (viewModel.authCompletedCount >= 3) {
                    SensorsManager.trackIconClick(
                        "点击下一步显示征信弹窗",
                        "提交资料"
                    )
                    showInfoDialog()
                }
            }
        })
        dataBinding.setItem(viewModel)
        refreshLayout = dataBinding.refreshLayout
        viewModel.toastMessage.observe(this, Observer<String?> { s ->
            ToastUtil.showToast(this@CreditActivity, s)
        })
        // Only a true value ends the pull-refresh animation; false leaves it running.
        viewModel.dataLoaded.observe(this, Observer<Boolean> { aBoolean ->
            if (aBoolean!!) {
                if (refreshLayout != null) {
                    refreshLayout!!.finishRefresh()
                }
            }
        })
        // The dialog may still stay hidden, because showInfoDialog applies its own checks.
        viewModel.showPopup.observe(this, Observer<Boolean> { dataLoaded ->
            if (dataLoaded!!) {
                showInfoDialog()
            }
        })
        if (refreshLayout != null) {
            refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    // A pull gesture only asks the view model to reload; the animation stops
                    // through the dataLoaded observer above.
                    viewModel.onPullRefresh()
                }
            })
        }
        // The button is first shown with the raw status as its label. Values other than "1", "2"
        // or "3" keep that raw label, and "3" hides it again in favour of the success badge.
        viewModel.livenessStatus.observe(this, Observer<String> { s ->
            dataBinding.btnLiveness.setVisibility(View.VISIBLE)
            dataBinding.btnLiveness.setText(s)
            if (s != null) {
                when (s) {
                    "1" -> {
                        dataBinding.btnLiveness.setVisibility(View.VISIBLE)
                        dataBinding.btnLivenessSuccess.setVisibility(View.GONE)
                        dataBinding.btnLiveness.setBackground(
                            getDrawable(R.drawable.shape_rectangle_button)
                        )
                        dataBinding.btnLiveness.setText("去完成")
                    }

                    "2" -> {
                        dataBinding.btnLiveness.setVisibility(View.VISIBLE)
                        dataBinding.btnLiveness.setBackground(
                            getDrawable(R.drawable.shape_rectangle_button_grey)
                        )
                        dataBinding.btnLivenessSuccess.setVisibility(View.GONE)
                        dataBinding.btnLiveness.setText("认证中")
                    }

                    "3" -> {
                        dataBinding.btnLiveness.setVisibility(View.GONE)
                        dataBinding.btnLivenessSuccess.setVisibility(View.VISIBLE)
                    }
                }
            }
        })
        // Unlike the liveness observer, nothing changes before the when, so an unknown status
        // leaves both ID-card widgets as they were.
        viewModel.idCardStatus.observe(this, Observer<String> { s ->
            if (s != null) {
                when (s) {
                    "1" -> {
                        dataBinding.btnOcr.setVisibility(View.VISIBLE)
                        dataBinding.btnOcrSuccess.setVisibility(View.GONE)
                        dataBinding.btnOcr.setBackground(
                            getDrawable(R.drawable.shape_rectangle_button)
                        )
                        dataBinding.btnOcr.setText("去完成")
                    }

                    "2" -> {
                        dataBinding.btnOcr.setVisibility(View.VISIBLE)
                        dataBinding.btnOcr.setBackground(
                            getDrawable(R.drawable.shape_rectangle_button_grey)
                        )
                        dataBinding.btnOcrSuccess.setVisibility(View.GONE)
                        dataBinding.btnOcr.setText("认证中")
                    }

                    "3" -> {
                        dataBinding.btnOcr.setVisibility(View.GONE)
                        dataBinding.btnOcrSuccess.setVisibility(View.VISIBLE)
                    }
                }
            }
        })
        // Like liveness, an unknown status shows the raw value as the label.
        viewModel.basicInfoStatus.observe(this, Observer<String> { s ->
            dataBinding.btnBaseInfo.setVisibility(View.VISIBLE)
            dataBinding.btnBaseInfo.setText(s)
            if (s != null) {
                when (s) {
                    "1" -> {
                        dataBinding.btnBaseInfo.setVisibility(View.VISIBLE)
                        dataBinding.btnBaseSuccess.setVisibility(View.GONE)
                        dataBinding.btnBaseInfo.setBackground(
                            getDrawable(R.drawable.shape_rectangle_button)
                        )
                        dataBinding.btnBaseInfo.setText("去完成")
                    }

                    "2" -> {
                        dataBinding.btnBaseInfo.setVisibility(View.VISIBLE)
                        dataBinding.btnBaseSuccess.setVisibility(View.GONE)
                        // No background is set for "2", so the button keeps whichever drawable it
                        // last had.
                        dataBinding.btnBaseInfo.setText("认证中")
                    }

                    "3" -> {
                        dataBinding.btnBaseInfo.setVisibility(View.GONE)
                        dataBinding.btnBaseSuccess.setVisibility(View.VISIBLE)
                    }
                }
            }
        })
        // The submitting flag drives the shared progress dialog, so each true value needs a later
        // false to close it.
        viewModel.submitting.observe(this, Observer<Boolean> { aBoolean ->
            if (aBoolean!!) {
                ProgressDialogUtil.showProgressDialog(this@CreditActivity)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })
        // Next stays disabled until a "key_close_credit_dialog" event arrives.
        dataBinding.btnNext.setEnabled(false)
    }

    public override fun onEventMainThread(eventBusParams: EventBusParams) {
        // Messages without a key are ignored; unknown keys fall through the when without effect.
        if (eventBusParams.key == null) return
        when (eventBusParams.key) {
            "key_close_credit_dialog" -> {
                // The event both enables Next and gives it the active background.
                dataBinding.btnNext.setBackground(
                    resources.getDrawable(R.drawable.bg_rectangle_0032a1)
                )
                dataBinding.btnNext.setEnabled(true)
            }

            "key_refresh_base_info" -> {
                // The web page that produced the basic-info result is closed before the status
                // update is sent.
                StackManager.getInstance().finishActivity(CommonWebActivity::class.java)
                viewModel.updateAuthStatus("101")
            }

            "key_ocr_finish" -> viewModel.updateAuthStatus("8")
            "key_liveness_finish" -> viewModel.updateAuthStatus("17")
            "key_confirm_contract" -> {
                // contractConfirmed is set locally first, so the Next handler and showInfoDialog
                // see true even before updateContractStatus finishes.
                viewModel.contractConfirmed.value = true
                viewModel.updateContractStatus()
            }
        }
    }

    override fun getTitle2(): String? {
        return "提交资料"
    }

    override fun onDestroy() {
        // Called before super.onDestroy so the view model releases its work while the activity
        // still exists.
        viewModel.onUnload()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        SeaUtils.uploadStats(
            "10004",
            "APPDEV01"
        )
        // Polling restarts on every resume and stops in onPause, so status checks run only while
        // this screen is in the foreground.
        viewModel.pollAuthStatus(true)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with pollAuthStatus in onResume; removing it would keep polling while the screen
        // is hidden.
        viewModel.stopPolling()
    }

    /**
     * 显示征信弹窗
     */
    private fun showInfoDialog() {
        // Both guards must pass: the dialog must not already be attached, and the contract must
        // not already be confirmed. The !! needs contractConfirmed to hold a value.
        if (!loadingDialog.isAdded() && !viewModel.contractConfirmed.getValue()!!) {
            SensorsManager.trackIconClick("显示征信弹窗", "提交资料")
            val supportFragmentManager: FragmentManager = getSupportFragmentManager()
            // The fixed tag identifies this dialog in the activity's fragment manager.
            loadingDialog.show(supportFragmentManager, "CreditActivity_info_1")
        }
    }
}
