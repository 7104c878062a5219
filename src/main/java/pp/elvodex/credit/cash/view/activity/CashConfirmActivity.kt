/*
 * Shows a withdrawal confirmation screen. It takes a GetCashBean from the launching intent, hands
 * it to CashConfirmViewModel, and fills in the amount, first repayment, bank card and contract
 * text from the view model's withdrawChannel LiveData. The observer caches the repayment plan and
 * contract list in fields, and the ClickDelegate popups later read those fields. The agreed flag
 * is set by the toggle and by an empty contract list, and it decides whether onNextClick calls
 * submitLoan. The verification panel sends finished codes and resend taps to the view model, and
 * showCodeInput shows or hides it.
 */
package pp.elvodex.credit.cash.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityCashConfirmBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.EnterPageBean
import com.elvodex.middlemodule.sensorsdata.bean.LeavePageBean
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager

import pp.elvodex.credit.cash.model.GetCashAdapter
import pp.elvodex.credit.cash.model.bean.GetCashBean
import pp.elvodex.credit.cash.model.bean.resp.ContractTemplatesBean
import pp.elvodex.credit.cash.model.bean.resp.SubReapyPlanBean
import pp.elvodex.credit.cash.view.VerifyCodeViewManagerPanel
import pp.elvodex.credit.cash.viewmodel.CashConfirmViewModel
import pp.elvodex.credit.utils.BigDecimalUtils

/**
 * 提款收银台
 */
@Route(path = "/app/page_cashConfirm")
class CashConfirmActivity : BaseMVVMActivity<CashConfirmViewModel, ActivityCashConfirmBinding>() {

    /**
     * Assigned in initViews before the showCodeInput observer is registered, so that observer can
     * always reach it.
     */
    private lateinit var verifyPanel: VerifyCodeViewManagerPanel
    /**
     * Carries the selected bank card and is the only input createViewModel passes to
     * CashConfirmViewModel.
     */
    private lateinit var cashBean: GetCashBean
    /* 还款计划 */
    private var repaymentPlan: List<SubReapyPlanBean>? = null
    /* 服务协议 */
    private var contractTemplates: MutableList<ContractTemplatesBean>? = null
    /* 是否勾选合同 */
    private var agreed = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate because createViewModel builds the view model from cashBean.
        // Without the extra, cashBean stays unset and the first access throws
        // UninitializedPropertyAccessException.
        if (intent.hasExtra("cash_bean")) {
            cashBean = intent.getSerializableExtra("cash_bean") as GetCashBean
        }
        super.onCreate(savedInstanceState)
        // initViews must come first: it builds verifyPanel and attaches every observer that the
        // request started by initData feeds.
        initViews()
        initData()
    }

    override fun getLayoutId(): Int = R.layout.activity_cash_confirm

    override fun getTitle2(): String = "借款确认"

    override fun createViewModel(): CashConfirmViewModel {
        return CashConfirmViewModel(cashBean)
    }

    override fun initViews() {
        super.initViews()
        // The repayment plan popup and the contract popup each get their own GetCashAdapter, so
        // setItems on one never changes the other's rows.
        dataBinding.getCashconfirmRepaymentPlan.adapter = GetCashAdapter()
        dataBinding.getCashconfirmRepaymentPlan.setClickDelegate(ClickDelegate())
        dataBinding.getCashconfirmContracts.adapter = GetCashAdapter()
        dataBinding.getCashconfirmContracts.setClickDelegate(ClickDelegate())
        // The same delegate type is bound to the page and to both popups, so their close and view
        // buttons all reach the handlers below.
        dataBinding.setClickDelegate(ClickDelegate())
        dataBinding.cashConfirmAmount.typeface = Typeface.createFromAsset(assets, "font/DIN-Alternate-Bold.ttf")
        verifyPanel = VerifyCodeViewManagerPanel(dataBinding.getCashconfirmVerfycodeView.root, this)
        verifyPanel.setListener(object : VerifyCodeViewManagerPanel.OnVerifyPanListen {
            override fun onCodeComplete(verifyCode: String) {
                viewModel.verifyMsgCode(verifyCode)
            }

            override fun onResendClick() {
                viewModel.sendMsgCode()
            }
        })
        // The phone number is read once, here, and the panel stays hidden until showCodeInput
        // emits true.
        verifyPanel.setContent("验证码已发送到" + AccountHelper.getLoginPhone())
        verifyPanel.hide()
        // The label is the short bank name plus the last four characters of cardNo, so
        // "6222001234" gives "(1234)"; cardNo must have at least four characters or substring
        // throws.
        val bankCardInfoBean = cashBean.curBankCardInfoBean
        // 银行卡名称 + 卡号后四位
        dataBinding.cashConfirmBankcardInfo.text = (bankCardInfoBean?.bankShortName
                + "("
                + bankCardInfoBean?.cardNo?.let { it.substring(it.length - 4) }
                + ")")
        viewModel.withdrawChannel.observe(this, Observer { loanGetWthdrawChannelResp ->
            loanGetWthdrawChannelResp.subLoanInfo?.let {
                dataBinding.cashConfirmAmount.text = it.withdrawAmount.toString()
                // Cached for onViewRepaymentPlan; only the first entry is shown inline here.
                repaymentPlan = it.subReapyPlan
                val firstPlan = repaymentPlan?.firstOrNull()
                dataBinding.cashConfirmRepaymentInfo.text = "${firstPlan?.subRepayAmount}元"
                // A plan of exactly one period is labelled as due soon; a longer plan, or a null
                // plan (size is then null, not 1), is labelled as the first period due.
                dataBinding.cashConfirmRepaymentTips.text = if (it.subReapyPlan?.size == 1) "近期应还" else "首期应还"
            }
            // Cached for onViewContracts; only the first contract's name goes into the HTML
            // summary line.
            contractTemplates = loanGetWthdrawChannelResp.contractTemplates
            contractTemplates?.let {
                if (it.isNotEmpty()) {
                    dataBinding.cashConfirmContract.visibility = View.VISIBLE
                    val contracts = String.format(getString(R.string.cash_confirm_contracts), it[0]?.contractName)
                    dataBinding.cashConfirmInsuranceRead.text = Html.fromHtml(contracts)
                } else {
                    dataBinding.cashConfirmContract.visibility = View.INVISIBLE
                    // With no contracts to accept, the area is hidden and agreement is forced on,
                    // so onNextClick is not blocked; a null list leaves the area and the flag
                    // unchanged.
                    updateAgreementCheckbox(true)
                }
            }
        })

        viewModel.loadingState.observe(this, Observer { aBoolean ->
            if (aBoolean)
                ProgressDialogUtil.showProgressDialog(this@CashConfirmActivity)
            else
                ProgressDialogUtil.dismissProgressDialog()
        })

        viewModel.errorMessage.observe(this, Observer { s -> ToastUtil.showToast(this@CashConfirmActivity, s) })

        viewModel.showCodeInput.observe(this, Observer { codeInput ->
            if (codeInput) {
                verifyPanel.show()
            } else {
                verifyPanel.hide()
            }
        })
        // The checkbox starts unchecked, so submission stays blocked until the user ticks it or an
        // empty contract list arrives.
        updateAgreementCheckbox(false)
    }

    /**
     * Setting the flag and the icon together keeps the image in step with what onNextClick checks.
     */
    private fun updateAgreementCheckbox(agreeInsurance: Boolean) {
        agreed = agreeInsurance
        if (agreed) {
            dataBinding.cashConfirmInsuranceCheckbox.setImageResource(R.drawable.checkbox_checked)
        } else {
            dataBinding.cashConfirmInsuranceCheckbox.setImageResource(R.mipmap.ic_unselect)
        }

    }

    override fun initData() {
        super.initData()
        // Starts the load that the withdrawChannel observer in initViews receives.
        viewModel.requestWithdrawChannel()
    }

    override fun onExceptionButtonClick() {

    }

    override fun onDestroy() {
        // Lets the view model release its work while the activity is still intact, before the base
        // class tears down.
        viewModel.onUnload()
        super.onDestroy()
    }

    fun isNavigationEnabled(): Boolean {
        return true
    }

    override fun isAnalysisDisabled(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // productType defaults to -1 when the extra is missing and is sent as the string "-1".
        SensorsManager.trackObject("Enter_page_huayajq", EnterPageBean(getPageName(), "", StackManager.getInstance().getPageName(StackManager.getInstance().getPreviousPage()), "", "", "示例优品", "" + intent.getIntExtra("productType", -1), "", ""))
    }

    override fun onPause() {
        super.onPause()
        SensorsManager.trackObject("Leave_page_huayajq", LeavePageBean(getPageName(), "", "", "", "", "示例优品", "" + intent.getIntExtra("productType", -1), "", ""))
    }

    /**
     * Every handler first asks DoubleClickUtil and returns early on a repeated tap, so one tap
     * cannot fire analytics or submit twice.
     */
    inner class ClickDelegate {

        /**
         * 确认 发起提现
         *
         * @param view view
         */
        fun onNextClick(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return
            }
            SensorsManager.trackIconClick(getTitle2() + "-下一步", getTitle2(), "", "示例优品", "", "")
            // This is the only gate on submitLoan. After it, the view model drives the loading
            // dialog, errors and the verification panel through its LiveData.
            if (agreed) {
                viewModel.submitLoan()
            } else {
                ToastUtil.showToast(this@CashConfirmActivity, "请选择合同协议")
            }
        }

        /**
         * 是否同意保险协议
         */
        fun onAgreementToggle(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return
            }
            if (agreed) {
                SensorsManager.trackIconClick(getTitle2() + "-取消协议", getTitle2(), "", "示例优品", "", "")
                updateAgreementCheckbox(false)
            } else {
                SensorsManager.trackIconClick(getTitle2() + "-勾选协议", getTitle2(), "", "示例优品", "", "")
                updateAgreementCheckbox(true)
            }
        }

        /**
         * 关闭还款计划弹窗
         */
        fun onCloseRepaymentPlan(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return
            }
            SensorsManager.trackIconClick(getTitle2() + "-关闭还款计划弹窗", getTitle2(), "", "示例优品", "", "")
            dataBinding.getCashconfirmRepaymentPlan.root.visibility = View.GONE
        }

        /**
         * 关闭协议列表弹窗
         */
        fun onCloseContracts(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return
            }
            SensorsManager.trackIconClick(getTitle2() + "-关闭协议列表弹窗", getTitle2(), "", "示例优品", "", "")
            dataBinding.getCashconfirmContracts.root.visibility = View.GONE
        }

        /**
         * 查看协议
         *
         * @param view view
         */
        fun onViewContracts(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return
            }
            SensorsManager.trackIconClick(getTitle2() + "-查看协议", getTitle2(), "", "示例优品", "", "")
            // Passes the cached list, which is still null if no withdrawChannel response has
            // arrived yet.
            dataBinding.getCashconfirmContracts.adapter?.setItems(contractTemplates)
            dataBinding.getCashconfirmContracts.root.visibility = View.VISIBLE
        }

        /**
         * 查看还款计划
         *
         * @param view view
         */
        fun onViewRepaymentPlan(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return
            }
            SensorsManager.trackIconClick(getTitle2() + "-还款计划", getTitle2(), "", "示例优品", "", "")
            // A missing or empty plan leaves the popup closed, and the analytics event above is
            // still sent.
            if (!repaymentPlan.isNullOrEmpty()) {
                var total = 0.0
                // The total is built with BigDecimalUtils.add2, one period at a time, and not with
                // plain double addition; for a two-period plan the subtitle reads 共2期,总应还 followed
                // by that total and 元.
                repaymentPlan?.forEach { total = BigDecimalUtils.add2(total, it.subRepayAmount) }
                // Numbers the periods from 1 on the shared beans themselves. Every opening writes
                // the same values again, so repeated openings give the same numbering.
                repaymentPlan?.forEachIndexed { index, subReapyPlanBean -> subReapyPlanBean.curIndex = index + 1 }
                dataBinding.getCashconfirmRepaymentPlan.repaymentPlanSubtitle.text = "共" + repaymentPlan?.size + "期,总应还" + total + "元"
                dataBinding.getCashconfirmRepaymentPlan.adapter?.setItems(repaymentPlan)
                dataBinding.getCashconfirmRepaymentPlan.root.visibility = View.VISIBLE
            }
        }
    }
}
