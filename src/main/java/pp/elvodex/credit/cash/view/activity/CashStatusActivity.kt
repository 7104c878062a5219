/*
 * Shows the progress of a cash withdrawal request and lets the user reload it by pulling down.
 * onCreate reads the request id, amount and bank card from intent extras, shows the amount and
 * card, then registers LiveData observers before asking CashStatusViewModel for the status. Each
 * status response is mapped by its loanStatus code onto either the normal content panel or the
 * rejection panel. The rejection panel holds two collapsible question items and a confirm button
 * back to the home route. Page enter and leave events are sent on each resume and pause.
 */
package pp.elvodex.credit.cash.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.RotateAnimation
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvodex.credit.databinding.ActivityCashProgressBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.EnterPageBean
import com.elvodex.middlemodule.sensorsdata.bean.LeavePageBean
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import org.greenrobot.eventbus.EventBus
import pp.elvodex.credit.cash.model.bean.resp.GetLoanStatusResp
import pp.elvodex.credit.cash.viewmodel.CashStatusViewModel

/**
 * Registered under this route path so RouterUtils navigation by path can open this screen.
 */
@Route(path = "/app/page_cashProgress")
class CashStatusActivity : BaseMVVMActivity<CashStatusViewModel, ActivityCashProgressBinding>() {

    /**
     * Request id passed to every loadStatus call; stays empty when the extra is absent.
     */
    private var loadGid = ""
    /**
     * Amount shown in the amount label; stays 0 when the extra is absent.
     */
    private var loanAmount = 0
    private var bankCard = ""

    /**
     * True while the first answer is visible; starting true means the first tap collapses it.
     */
    private var qs1Expanded = true
    private var qs2Expanded = true

    /**
     * Extras are copied into fields before anything else, so initUI and initObservers see the
     * passed values rather than the defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent.hasExtra("bundle_load_gid")) {
            loadGid = intent.getStringExtra("bundle_load_gid")!!
        }
        if (intent.hasExtra("bundle_loan_acount")) {
            loanAmount = intent.getIntExtra("bundle_loan_acount", 0)
        }
        if (intent.hasExtra("bundle_loan_bindcard")) {
            bankCard = intent.getStringExtra("bundle_loan_bindcard")!!
        }
        super.onCreate(savedInstanceState)
        initUI()
        initObservers()
    }

    fun initUI() {
        // For example, a loanAmount of 5000 is shown as "5000 元".
        dataBinding.cashProgressAmountInfo.text = "${loanAmount} 元"
        dataBinding.cashProgressBankcardInfo.text = bankCard
        // Gives the layout a ClickDelegate instance so its click bindings can call viewBill.
        dataBinding.clickDelegate = ClickDelegate()
        dataBinding.cashProgressReject.tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // DoubleClickUtil drops rapid repeat taps, so only one navigation starts.
                if (!DoubleClickUtil.getInstance().isSingleClick) return
                // Opens the home route with CLEAR_TOP from the current top activity; this screen
                // is finished only in onArrival, after routing has reached its target.
                RouterUtils.navigate(StackManager.getInstance().currentActivity(), "/app/page_home", null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, object : RouteCallBack() {
                    override fun onArrival(postcard: Postcard?) {
                        StackManager.getInstance().finishActivity(CashStatusActivity::class.java)
                    }
                })
            }
        })
        // Each tap flips qs1Expanded and the answer's visibility. The arrow turns 0→180 when
        // collapsing and 180→0 when expanding, about its own centre, over 500 ms. fillAfter keeps
        // the arrow at its end angle instead of snapping back.
        dataBinding.cashProgressReject.qs1Shut.setOnClickListener { v ->
            if (qs1Expanded) {//expand->shut
                qs1Expanded = false
                dataBinding.cashProgressReject.qs1Answer.visibility = View.GONE
                val animation = RotateAnimation(0F, 180F, RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5F)
                animation.duration = 500
                animation.fillAfter = true
                dataBinding.cashProgressReject.qs1Shut.startAnimation(animation)
            } else {//shut->expand
                qs1Expanded = true
                dataBinding.cashProgressReject.qs1Answer.visibility = View.VISIBLE
                val animation = RotateAnimation(180F, 0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5F)
                animation.duration = 500
                animation.fillAfter = true
                dataBinding.cashProgressReject.qs1Shut.startAnimation(animation)
            }
        }
        // Same toggle as the first question, driven by qs2Expanded and applied to the second
        // answer and arrow.
        dataBinding.cashProgressReject.qs2Shut.setOnClickListener { v ->
            if (qs2Expanded) {//expand->shut
                qs2Expanded = false
                dataBinding.cashProgressReject.qs2Answer.visibility = View.GONE
                val animation = RotateAnimation(0F, 180F, RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5F)
                animation.duration = 500
                animation.fillAfter = true
                dataBinding.cashProgressReject.qs2Shut.startAnimation(animation)
            } else {//shut->expand
                qs2Expanded = true
                dataBinding.cashProgressReject.qs2Answer.visibility = View.VISIBLE
                val animation = RotateAnimation(180F, 0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5F)
                animation.duration = 500
                animation.fillAfter = true
                dataBinding.cashProgressReject.qs2Shut.startAnimation(animation)
            }
        }
    }

    /**
     * Registers the error, loading and status observers, then starts the first load and wires
     * pull-to-refresh to the same load.
     */
    fun initObservers() {
        viewModel.errorMessage.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                showErrorToast(s)
            }

            private fun showErrorToast(msg: String) {
                ToastUtil.showToast(this@CashStatusActivity, msg)
            }
        })
        viewModel.loading.observe(this, object : Observer<Boolean> {
            override fun onChanged(aBoolean: Boolean) {
                handleLoading(aBoolean)
            }

            private fun handleLoading(isLoading: Boolean) {
                // A true value opens the progress dialog. A false value closes it and also ends
                // any running pull-to-refresh animation.
                if (isLoading) {
                    ProgressDialogUtil.showProgressDialog(this@CashStatusActivity)
                } else {
                    ProgressDialogUtil.dismissProgressDialog()
                    //refreshComplete
                    dataBinding.refreshLayout.finishRefresh()
                }
            }
        })
        viewModel.statusResult.observe(this, object : Observer<GetLoanStatusResp> {
            override fun onChanged(loanStatusResp: GetLoanStatusResp) {
                handleStatus(loanStatusResp)
            }

            private fun handleStatus(loanStatusResp: GetLoanStatusResp) {
                // Ends the refresh animation as soon as a result arrives, whether or not a loading
                // update follows.
                dataBinding.refreshLayout.finishRefresh()
                // Codes 0, 1, 3, 4 and 11 show the waiting icon with different tips, and 5 and 6
                // show the success icon. Code 2 hides the content panel and shows the rejection
                // panel, with failReason as the tip. Codes 7, 9, 10 and 13 only set panel
                // visibility, leaving the icon and texts from the layout or the previous result.
                // Any other code changes no view.
                when (loanStatusResp.loanStatus) {
                    0, 1 -> {
                        dataBinding.content.visibility = View.VISIBLE
                        dataBinding.cashProgressReject.root.visibility = View.GONE
                        dataBinding.cashProgressIcon.setImageResource(R.mipmap.ic_getcash_waiting)
                        dataBinding.cashProgressState.text = "借款处理中"
                        dataBinding.cashProgressStateTips.text = "预计需要2分钟，繁忙时段延后"
                    }
                    2 -> {
                        dataBinding.content.visibility = View.GONE
                        dataBinding.cashProgressReject.root.visibility = View.VISIBLE
                        dataBinding.cashProgressIcon.setImageResource(R.mipmap.ic_getcash_fail)
                        dataBinding.cashProgressState.text = "借款失败"
                        dataBinding.cashProgressStateTips.text = loanStatusResp.failReason
                    }
                    3, 4 -> {
                        dataBinding.content.visibility = View.VISIBLE
                        dataBinding.cashProgressReject.root.visibility = View.GONE
                        dataBinding.cashProgressIcon.setImageResource(R.mipmap.ic_getcash_waiting)
                        dataBinding.cashProgressState.text = "借款处理中"
                        dataBinding.cashProgressStateTips.text = "银行处理中，请留意到账短信"
                    }
                    5, 6 -> {
                        dataBinding.content.visibility = View.VISIBLE
                        dataBinding.cashProgressReject.root.visibility = View.GONE
                        dataBinding.cashProgressIcon.setImageResource(R.mipmap.ic_getcash_success)
                        dataBinding.cashProgressState.text = "借款成功"
                        dataBinding.cashProgressStateTips.text = "预计1-5分钟到账，繁忙时段延后"
                    }
                    7 -> {
                        dataBinding.content.visibility = View.VISIBLE
                        dataBinding.cashProgressReject.root.visibility = View.GONE
                    }
                    9 -> {
                        dataBinding.content.visibility = View.VISIBLE
                        dataBinding.cashProgressReject.root.visibility = View.GONE
                    }
                    10 -> {
                        dataBinding.content.visibility = View.VISIBLE
                        dataBinding.cashProgressReject.root.visibility = View.GONE
                    }
                    11 -> {
                        dataBinding.content.visibility = View.VISIBLE
                        dataBinding.cashProgressReject.root.visibility = View.GONE
                        dataBinding.cashProgressIcon.setImageResource(R.mipmap.ic_getcash_waiting)
                        dataBinding.cashProgressState.text = "借款处理中"
                        dataBinding.cashProgressStateTips.text = "请留意接听电话"
                    }
                    13 -> {
                        dataBinding.content.visibility = View.VISIBLE
                        dataBinding.cashProgressReject.root.visibility = View.GONE
                    }
                    else -> loanStatusResp.withdrawStatus
                }
            }
        })
        // Observers are registered first, so the loading and result updates from this load are
        // handled.
        viewModel.loadStatus(loadGid)

        // Pulling down reloads with the same loadGid, and the observers above end the refresh.
        dataBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                viewModel.loadStatus(loadGid)
            }
        })
    }

    /**
     * Builds a new view model directly with its no-argument constructor.
     */
    override fun createViewModel(): CashStatusViewModel {
        return CashStatusViewModel()
    }

    override fun onExceptionButtonClick() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_cash_progress
    }

    override fun getTitle2(): String {
        return "借款结果"
    }

    fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Returns true. This class reports its own page events in onResume and onPause.
     */
    override fun isAnalysisDisabled(): Boolean {
        return true
    }

    /**
     * Sends an enter event on every resume. It includes the page name, the name StackManager gives
     * for the top activity, and the productType extra as text, which is "-1" when that extra is
     * missing.
     */
    override fun onResume() {
        super.onResume()
        SensorsManager.trackObject(
            "Enter_page_huayajq",
            EnterPageBean(
                getPageName(),
                "",
                StackManager.getInstance()
                    .getActivityName(StackManager.getInstance().getTopActivityName()),
                "",
                "",
                "示例商城",
                intent.getIntExtra("productType", -1).toString(),
                "",
                ""
            ),
        )
    }

    /**
     * Sends a leave event on every pause, with the same page name and productType text as the
     * enter event.
     */
    override fun onPause() {
        super.onPause()
        SensorsManager.trackObject(
            "Leave_page_huayajq",
            LeavePageBean(
                getPageName(),
                "",
                "",
                "",
                "",
                "示例商城",
                intent.getIntExtra("productType", -1).toString(),
                "",
                ""
            )
        )
    }

    /**
     * Holds handlers the layout calls through the clickDelegate binding variable; as an inner
     * class it reaches the activity's view model and title.
     */
    inner class ClickDelegate {

        fun viewBill(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick) return
            // The latest status response supplies the status. If statusResult has no value
            // yet, the status is sent as an empty string.
            SensorsManager.trackIconClick(
                getTitle2() + "-" + "查看账单", getTitle2(),
                "", "示例商城", viewModel.statusResult.value?.loanStatus?.toString().orEmpty()
            )

            // bundle_index 1 is handed to the home route along with the navigation.
            var bundle = Bundle()
            bundle.putInt("bundle_index", 1)
            // The refresh event is posted before navigating, so EventBus subscribers for
            // "key_refresh_repayment" receive it as home comes to the front.
            EventBus.getDefault().post(EventBusParams("key_refresh_repayment", null))
            // CLEAR_TOP asks for home to be brought forward with the activities above it cleared,
            // rather than stacking a new copy.
            RouterUtils.navigate(
                this@CashStatusActivity,
                "/app/page_home",
                bundle,
                Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
