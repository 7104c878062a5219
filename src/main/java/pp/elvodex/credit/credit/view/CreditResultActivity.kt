/*
 * Shows the result of a credit review. It picks an animated approval screen, a rejection panel
 * with collapsible questions, or neither, from the "isRefused" and "creditAmount" intent extras.
 * onCreate runs initViews first, which binds the view model and wires pull-to-refresh, error
 * toasts and the next-step button. initData runs second; it reads the extras and sets up the
 * views. creditAmount is shared between them: initData stores it and the next-step handler reads
 * it on each tap. Entering and leaving the page are reported to SensorsManager.
 */
package pp.elvodex.credit.credit.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.elvodex.credit.databinding.ActivityCreditResultBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.imageload.ImageLoader
import com.elvodex.framework.utils.DisplayUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.EnterPageBean
import com.elvodex.middlemodule.sensorsdata.bean.LeavePageBean
import com.elvodex.middlemodule.utils.ActivityHelper
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.credit.viewmodel.CreditResultViewModel

@Route(path = "/app/page_credit_result")
class CreditResultActivity : BaseMVVMActivity<CreditResultViewModel, ActivityCreditResultBinding>() {
    var message = ""
    var refreshLayout: SmartRefreshLayout? = null
    var isRefused = false //是否被拒绝贷款
    /**
     * Stays 0 unless the intent carries the extra; any value above 0 selects the approval path
     * both in initData and in the next-step button.
     */
    var creditAmount = 0

    /**
     * Both flags start true, so the first tap on a question hides its answer; each later tap flips
     * the flag and the answer's visibility together.
     */
    private var qs1Expanded = true //是否展开问题细节
    private var qs2Expanded = true //是否展开问题细节

    fun newViewModel(): CreditResultViewModel {
        return CreditResultViewModel()
    }

    /**
     * Delegates to newViewModel, so each call returns a new CreditResultViewModel.
     */
    override fun createViewModel(): CreditResultViewModel {
        return newViewModel()
    }

    /**
     * The next-step handler wired in initViews reads creditAmount only when tapped, so it sees the
     * value that initData stores afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    override fun initViews() {
        super.initViews()
        val binding = dataBinding as ActivityCreditResultBinding
        binding.item = viewModel as CreditResultViewModel
        refreshLayout = binding.refreshLayout
        // A pull asks the view model to reload; the spinner stops only through the refreshing
        // observer below.
        refreshLayout?.setOnRefreshListener { viewModel.refresh() }
        // refreshing turns true once a reload has answered.
        viewModel.refreshing.observe(this, Observer { done -> if (done) refreshLayout?.finishRefresh() })
        // Each error message the view model posts is shown as a toast.
        viewModel.errorMessage.observe(this, Observer { t -> ToastUtil.showToast(this@CreditResultActivity, t) })

        binding.tvNextStep.setOnClickListener {
            // Taps that DoubleClickUtil does not count as single clicks are dropped, so a quick
            // double tap opens only one page or navigation.
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return@setOnClickListener
            }
            if (creditAmount > 0) {
                // The web page URL is the leading-loan base URL followed by the account's product
                // type.
                var url: String? = HttpUtils.leadingLoanUrl + AccountHelper.getProducetType()
                PPLogUtil.logDebug("CreditResultActivity", "url = " + url)
                var params: WebViewParams? = null
                if (url != null) {
                    params = WebViewParams("", url)
                }
                ActivityHelper.openWebView(params)
                SensorsManager.trackIconClick("点击跳转到提现页", "审核结果页")
            } else {
                val bundle = Bundle()
                bundle.putInt("bundle_index", 0)
                // Goes to the home route with tab index 0 and CLEAR_TOP; once the route arrives,
                // this activity is finished so Back does not return to it.
                RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_home", bundle,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP, null, object : RouteCallBack() {
                    override fun onArrival(postcard: Postcard?) {
                        StackManager.getInstance().finishActivity(CreditResultActivity::class.java)
                    }
                })
                SensorsManager.trackIconClick("返回首页等待", "审核结果页")
            }
        }
    }

    override fun getTitle2(): String? {
        return "审核结果"
    }

    override fun initData() {
        super.initData()
        // A missing extra leaves the defaults in place, false and 0, which means no rejection
        // panel and no approval animation.
        if (intent.hasExtra("isRefused"))
            isRefused = intent.getBooleanExtra("isRefused", false)
        if (intent.hasExtra("creditAmount")) {
            creditAmount = intent.getIntExtra("creditAmount", 0)
        }
        val binding = dataBinding as ActivityCreditResultBinding
        // Approval path: sets the image, the texts and a custom asset font, hides iconResultIng,
        // then animates the views into place.
        if (creditAmount > 0) {
            ImageLoader.getInstance().load15(this, binding.ivCreditResult, R.drawable.credit_succ)
            binding.tvCreditAmount.text = "恭喜您！获得"
            binding.tvCreditAmount.textSize = 25f
            binding.tvTip.text = "¥$creditAmount 元"
            binding.tvTip.textSize = 45f
            binding.tvTip.setTextColor(resources.getColor(R.color.black_alpha_70))
            binding.tvTip.typeface = Typeface.createFromAsset(assets, "font/DIN-Alternate-Bold.ttf")
            binding.tvNextStep.text = "立即借款"
            binding.iconResultIng.visibility = View.GONE
            //启动动画
            var y1 = DisplayUtil.dp2px(this, 700f).toFloat()
            var y3 = DisplayUtil.dp2px(this, 550f).toFloat()
            var y2 = DisplayUtil.dp2px(this, 100f).toFloat()
            var y2m = DisplayUtil.dp2px(this, 120f).toFloat()
            var y2e = DisplayUtil.dp2px(this, 100f).toFloat()
            val titleAmountMarginTopAnimation = ObjectAnimator.ofFloat(binding.ivCreditResult, "Y", y2, y2m, y2e).setDuration(600)
            val completedMarginTopAnimation = ObjectAnimator.ofFloat(binding.tvNextStep, "Y", y1, y3).setDuration(600)
            val amountAlphaAnimation = ObjectAnimator.ofFloat(binding.tvCreditAmount, "alpha", 0.1f, 1f).setDuration(600)
            val successAlphaAnimation = ObjectAnimator.ofFloat(binding.ivCreditResult, "alpha", 0.1f, 1f).setDuration(600)
            val amountTextAlphaAnimation = ObjectAnimator.ofFloat(binding.tvTip, "alpha", 0.1f, 1f).setDuration(600)
            val animatorSet = AnimatorSet()
            // All five animations run together, each for 600 ms, so the fades and slides finish at
            // the same moment.
            animatorSet.play(amountAlphaAnimation).with(successAlphaAnimation).with(titleAmountMarginTopAnimation)
                    .with(amountTextAlphaAnimation).with(completedMarginTopAnimation)
            // The four result views are made visible when the image animation starts. After the
            // 500 ms start delay they appear already fading in rather than before the animation.
            titleAmountMarginTopAnimation.addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(p0: Animator?) {
                    binding.tvCreditAmount.visibility = View.VISIBLE
                    binding.tvTip.visibility = View.VISIBLE
                    binding.tvNextStep.visibility = View.VISIBLE
                    binding.ivCreditResult.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(p0: Animator?) {
                }

                override fun onAnimationEnd(p0: Animator?) {
                }

                override fun onAnimationCancel(p0: Animator?) {
                }
            })
            animatorSet.setStartDelay(500)
            animatorSet.start()
        }

        // The rejection panel is shown only when the extra is true; its texts are filled in here.
        if (isRefused) {
            //拒绝
            binding.cashProgressReject.root.visibility = View.VISIBLE
            binding.cashProgressReject.titleFailReason.text = "建议您稍后再次尝试。感谢您对示例金融的支持与厚爱！"
        }
        // These toggle listeners are attached whether or not the panel is visible.
        binding.cashProgressReject.qs1Shut.setOnClickListener {
            if (qs1Expanded) {

                qs1Expanded = false
                binding.cashProgressReject.qs1Answer.visibility = View.GONE
            } else {
                qs1Expanded = true
                binding.cashProgressReject.qs1Answer.visibility = View.VISIBLE
            }
        }
        binding.cashProgressReject.qs2Shut.setOnClickListener {
            if (qs2Expanded) {
                qs2Expanded = false
                binding.cashProgressReject.qs2Answer.visibility = View.GONE
            } else {
                qs2Expanded = true
                binding.cashProgressReject.qs2Answer.visibility = View.VISIBLE
            }
        }
        // Confirming on the rejection panel goes home the same way as the next-step button's
        // zero-amount branch, but it navigates from this activity directly.
        binding.cashProgressReject.tvConfirm.setOnClickListener {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putInt("bundle_index", 0)
            RouterUtils.navigate(this, "/app/page_home", bundle,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP, null, object : RouteCallBack() {
                override fun onArrival(postcard: Postcard?) {
                    StackManager.getInstance().finishActivity(CreditResultActivity::class.java)
                }
            })
        }

        // Only isRefused decides the page name, so a visit with zero amount that is not refused is
        // reported as the success page.
        var pageName: String
        if (isRefused) {
            pageName = "审核结果-授信拒绝页"
        } else {
            pageName = "审核结果-授信成功页"
        }
        SensorsManager.trackObject("Enter_page_huayajq", EnterPageBean(pageName, "", "提交资料", "", "", "示例优选", "", "", ""))
    }

    override fun onPause() {
        super.onPause()
        // Sent on every pause, so one visit with several pauses logs several leave events. It uses
        // the activity title as the page name.
        SensorsManager.trackObject("Leave_page_huayajq", LeavePageBean(getTitle() as String?, "", "提交资料", "", "", "示例优选", "", "", ""))
    }

    override fun onDestroy() {
        // The view model is unloaded before the base class tears down.
        viewModel.onUnload()
        super.onDestroy()
    }

    override fun onExceptionButtonClick() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_credit_result
    }

    override fun isAnalysisDisabled(): Boolean {
        return true
    }
}
