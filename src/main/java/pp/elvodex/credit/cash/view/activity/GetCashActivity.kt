/*
 * Runs the loan application screen, where the user sets an amount, picks a period button, a
 * withdrawal bank card and a loan purpose, then submits through GetCashViewModel. All choices are
 * kept in viewModel.cashBean, which the observers, the click handlers in ClickDelegate and the
 * event bus callback all read and write. onCreate stores the product type, then initViews attaches
 * the amount watcher before initData registers observers and starts loading, so programmatic
 * amount fills are validated too. The back key and the toolbar back button both open a retention
 * dialog.
 */
package pp.elvodex.credit.cash.view.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityGetcashBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DisplayUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.EnterPageBean
import com.elvodex.middlemodule.sensorsdata.bean.FloattingLayerBean
import com.elvodex.middlemodule.sensorsdata.bean.LeavePageBean
import com.elvodex.middlemodule.utils.InputUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.loopview.OnItemSelectedListener
import java.io.Serializable
import pp.elvodex.credit.cash.model.bean.LoanBaseInfoProductBean
import pp.elvodex.credit.cash.model.bean.LoanPurposeBean
import pp.elvodex.credit.cash.viewmodel.GetCashViewModel
import pp.elvodex.credit.utils.EditViewUtil
import pp.elvodex.credit.utils.FormatUtil
import pp.elvodex.credit.utils.RepaymentPlanUtil
import pp.elvodex.credit.utils.seaStats.SeaUtils
import pp.elvodex.credit.widget.ChooseBankCardPanel
import pp.elvodex.credit.widget.SimpleSingleWheelPanel
import pp.elvodex.credit.widget.dialog.GetCashDetainDialog

/**
 * Registers the screen under this route path, so other code can open it by path through
 * RouterUtils.
 */
@Route(path = "/app/page_getCash")
class GetCashActivity : BaseMVVMActivity<GetCashViewModel, ActivityGetcashBinding>() {

    /**
     * Created in onCreate and reused by both back paths, so it must exist before any back event.
     */
    private lateinit var mRetainDialog: GetCashDetainDialog

    /**
     * Kept as a field so the bank card event handler can hide the panel that is currently open.
     */
    private var bankCardPanel: ChooseBankCardPanel? = null
    private var loanPurposePanel: SimpleSingleWheelPanel? = null

    /**
     * Buttons are appended as they are created; the click handler looks up the clicked view here
     * and restyles every entry.
     */
    private val periodButtons: MutableList<View> = mutableListOf()
    private var selectedPeriodIndex = 0


    override fun createViewModel(): GetCashViewModel {
        return GetCashViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_getcash
    }

    override fun getPageName(): String {
        return "借款申请"
    }

    override fun getTitle2(): String? {
        return getPageName()
    }

    override fun isAnalysisDisabled(): Boolean {
        return true
    }

    override fun onExceptionButtonClick() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read only when present; otherwise cashBean keeps its existing productType,
        // so the -1 default is never stored.
        if (intent.hasExtra("productType")) {
            viewModel.cashBean.productType = intent.getIntExtra("productType", -1)
        }
        mRetainDialog = GetCashDetainDialog()
        InputUtils.setSoftInputAdjustPan(this)
        // initViews must run first so the TextWatcher already exists when initData's observer sets
        // the amount text.
        initViews()
        initData()
    }

    override fun onEventMainThread(event: EventBusParams) {
        super.onEventMainThread(event)
        when (event.key) {
            "key_getcash_choose_bankcard" -> {
                // Closes the chooser, then stores the card at the sent index and shows the label
                // sent with the event.
                bankCardPanel?.hidePanel()
                // event.object is an index into withdrawBankcard and event.extra is the label
                // already formatted for display.
                viewModel.cashBean.curBankCardInfoBean = viewModel.cashBean.bankCardResp?.withdrawBankcard?.get(event.`object` as Int)
                dataBinding.getCashBankcardInfo.text = event.extra as CharSequence?
            }
            "key_refresh_base_info" -> {
                // Serializes the whole cashBean into the bundle and opens the confirm page from
                // the activity on top of the stack.
                val bundle = Bundle()
                bundle.putSerializable("cash_bean", viewModel.cashBean as Serializable)
                bundle.putInt("productType", viewModel.cashBean.productType)
                RouterUtils.navigate(StackManager.getInstance().topActivity(), "/app/page_cashConfirm", bundle)
            }
            else -> {
            }
        }
    }

    /**
     * The maximum depends on productType: types 2, 12, 15, 24 and 17, 18, 19 use
     * subCanBorrowAmount, all others canBorrowAmount, and it is 0 until base info has arrived. For
     * example, productType 18 with subCanBorrowAmount 5000 gives 5000.
     */
    private fun computeMaxBorrowAmount(): Int {
        if (viewModel.cashBean.baseInfoResp != null) {
            return when (viewModel.cashBean.productType) {
                2,
                12,
                15,
                24 -> viewModel.cashBean.baseInfoResp!!.subCanBorrowAmount.toInt()
                17,
                18,
                19
                -> viewModel.cashBean.baseInfoResp!!.subCanBorrowAmount.toInt()
                else -> viewModel.cashBean.baseInfoResp!!.canBorrowAmount.toInt()
            }
        }
        return 0
    }

    override fun initViews() {
        super.initViews()
        // Lets the layout's click bindings call the ClickDelegate methods.
        dataBinding.clickDelegate = ClickDelegate()

        dataBinding.getCashAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires on typing and on every setText, so the tip and cashBean.acount follow
                // programmatic fills too.
                checkAmountInput()
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel.baseInfoLiveData.observe(this, Observer {
            viewModel.cashBean.baseInfoResp = it
            // The field is filled with the maximum only while acount is 10 or less. For example,
            // acount 0 and a maximum of 5000 fill in "5000", while an earlier 3000 is kept.
            if (10 >= viewModel.cashBean.acount!!) {
                dataBinding.getCashAmount.setText(computeMaxBorrowAmount().toString())
                // Puts the cursor after the filled digits.
                EditViewUtil.setCursorSafely(dataBinding.getCashAmount, computeMaxBorrowAmount().toString().length, 0)
                viewModel.cashBean.acount = computeMaxBorrowAmount()
            }

            // auto fill cur loan purpose
            populatePeriodButtons(viewModel.cashBean.baseInfoResp?.products)
            // A purpose chosen earlier is kept; only when none is set does the first list entry
            // become the default.
            if (viewModel.cashBean.curLoanPurposeBean == null && viewModel.cashBean.baseInfoResp?.loanPurposeList?.size!! > 0) {
                viewModel.cashBean.curLoanPurposeBean = viewModel.cashBean.baseInfoResp?.loanPurposeList?.get(0)
                viewModel.cashBean.curLoanPurposeBean?.let {
                    dataBinding.getCashUseInfo.text = it.purposeName
                }
            }
        })

        // loadBankCards runs on every onResume, so this fires repeatedly, and it replaces the card
        // only while none is chosen.
        viewModel.bankCardListLiveData.observe(this, Observer {
            viewModel.cashBean.bankCardResp = it
            // auto fill bankcard info
            if (viewModel.cashBean.curBankCardInfoBean == null && viewModel.cashBean.bankCardResp?.withdrawBankcard?.size!! > 0) {
                viewModel.cashBean.curBankCardInfoBean = viewModel.cashBean.bankCardResp?.withdrawBankcard?.get(0)
                viewModel.cashBean.curBankCardInfoBean?.let {
                    val cardLen = it.cardNo.length
                    // Shows the last four digits, so a number ending in 1234 is shown as
                    // "ShortName(1234)".
                    val shortCard = it.cardNo.substring(cardLen - 4)
                    dataBinding.getCashBankcardInfo.text = "${it.bankShortName}($shortCard)"
                }
            }
        })

        viewModel.toastLiveData.observe(this, Observer {
            ToastUtil.showToast(this, it)
        })

        viewModel.loadingLiveData.observe(this, Observer {
            // Only true and false change the dialog; a null value does nothing.
            if (it == true) {
                ProgressDialogUtil.showProgressDialog(this)
            } else if (it == false) {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })

        // Loading starts only after all observers are registered, so no result is missed.
        viewModel.loadInitialData()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume lets the list pick up cards added on another screen.
        viewModel.loadBankCards()
        // The previous activity's name goes into the page entry event as its source.
        var previousActivity = StackManager.getInstance().activityName(StackManager.getInstance().previousActivity())
        var bean = EnterPageBean(getPageName(), "", previousActivity, "", "", "有信严选", viewModel.cashBean.productType.toString(), "", "")
        SensorsManager.trackObject("Enter_page_huayajq", bean)
    }

    override fun onPause() {
        super.onPause()
        val leavePageBean = LeavePageBean(getPageName(), "", "", "", "", "有信严选", viewModel.cashBean.productType.toString(), "", "")
        SensorsManager.trackObject("Leave_page_huayajq", leavePageBean)
    }

    /**
     * Builds one button per product and selects the first one. A product with periodNumber 1 is
     * labeled by its productPeriod in days, e.g. 14 gives "14天"; otherwise by its period count,
     * e.g. 6 gives "6期". A null or empty list leaves the existing buttons untouched.
     */
    private fun populatePeriodButtons(list: List<LoanBaseInfoProductBean>?) {
        list ?: return
        val sz = list.size
        if (sz <= 0) {
            return
        }
        dataBinding.getCashPeriodContainer.removeAllViews()
        for (i in 0 until sz) {
            val btn = Button(this)
            // Removes the button's default press and elevation animation so only the drawable
            // styling shows.
            btn.stateListAnimator = null
            if (list[i].periodNumber == 1) {
                btn.text = "${list[i].productPeriod}天"
            } else {
                btn.text = "${list[i].periodNumber}期"
            }
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Each button is 90 by 40 dp; the right margin of 30 is in pixels, since setMargins
            // takes pixels.
            val lp = LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 90f),
                    DisplayUtil.dip2px(this, 40f))
            stylePeriodButton(btn, false)
            lp.setMargins(0, 0, 30, 0)
            dataBinding.getCashPeriodContainer.addView(btn, lp)
            periodButtons.add(btn)
            btn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tracking happens before the debounce check, so a rejected quick repeat click
                    // is still recorded.
                    SensorsManager.trackIconClick("${getPageName()}-点击期数-${btn.text}", getPageName(), belongsource = "有信严选")

                    // Ignores clicks that come within 500 ms of the last allowed one.
                    if (!DoubleClickUtil.getInstance().isClickAllowed(500)) {
                        return
                    }
                    val idx = periodButtons.indexOf(v)
                    viewModel.cashBean.curPerion = list[idx]
                    selectedPeriodIndex = i

                    // Resets every button to unselected, then highlights only the clicked one.
                    for (view in periodButtons) {
                        stylePeriodButton(view, false)
                    }
                    stylePeriodButton(v, true)
                }
            })
        }
        stylePeriodButton(periodButtons[0], true)
        // The first product is the default period until the user taps another.
        viewModel.cashBean.curPerion = list[0]
    }

    /**
     * Selected buttons get white text on the first drawable, others dark text on the second. A tag
     * of "false" then overrides the text color with light grey in both states, and views that are
     * not Buttons are left unchanged.
     */
    private fun stylePeriodButton(view: View?, isSelected: Boolean) {
        if (view is Button) {
            if (isSelected) {
                view.setTextColor(Color.parseColor("#FFFFFF"))
                view.setBackgroundResource(R.drawable.bg_rectangle_0032a1)
            } else {
                view.setTextColor(Color.parseColor("#191919"))
                view.setBackgroundResource(R.drawable.bg_rectangle_f3f3f3)
            }

            val tag = view.tag
            if ("false" == tag) {
                view.setTextColor(Color.parseColor("#D3D3D3"))
            }
        }
    }

    /**
     * Builds a new wheel panel on each call, with names in the same order as the list, so a wheel
     * index maps straight back to a LoanPurposeBean. The index callback stores the bean, and the
     * string callback updates the label and records the choice.
     */
    private fun showLoanPurposePanel(list: List<LoanPurposeBean>?) {
        list ?: return
        val panel = list.map { it.purposeName }
        loanPurposePanel = SimpleSingleWheelPanel(this)
        loanPurposePanel?.let {
            it.setTitle("借款用途", 0, 0)
            it.setContentList(panel)
            it.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    viewModel.cashBean.curLoanPurposeBean = list[index]
                }

                override fun onItemSelected(item: String) {
                    dataBinding.getCashUseInfo.text = item

                    SensorsManager.trackIconClick("${getPageName()}-选择借款用途-${item}", getPageName(), belongsource = "有信严选")
                }
            })
            it.showPanel()
        }
    }

    /**
     * Validates the typed amount, shows the matching tip and stores acount only when the amount is
     * accepted. The tip is hidden first, and empty, zero or unparsable input returns false. Traced
     * with a maximum of 5000: "1250" rounds to 1200, which differs, so it fails as not a multiple
     * of 100; "6000" fails as above the maximum; "3000" passes with the suggestion to borrow
     * everything; "5000" passes with the tip hidden.
     */
    private fun checkAmountInput(): Boolean {
        val input = dataBinding.getCashAmount.text.toString()
        dataBinding.getCashAmountTips.visibility = View.GONE
        if (!TextUtils.isEmpty(input)) {
            val amount = FormatUtil.parseIntOrDefault(input, 0)
            if (amount != 0) {
                val per100 = RepaymentPlanUtil.roundDownToHundred(input)
                if (per100 != amount) {
                    dataBinding.getCashAmountTips.visibility = View.VISIBLE
                    dataBinding.getCashAmountTips.text = "借款金额需为100的整数倍"
                    return false
                } else if (per100 > computeMaxBorrowAmount()) {
                    dataBinding.getCashAmountTips.visibility = View.VISIBLE
                    dataBinding.getCashAmountTips.text = "借款金额不能高于${computeMaxBorrowAmount()}元"
                    return false
                } else if (per100 < computeMaxBorrowAmount()) {
                    dataBinding.getCashAmountTips.visibility = View.VISIBLE
                    dataBinding.getCashAmountTips.text = "建议您全部提完，有助于您的额度提升"
                    viewModel.cashBean.acount = amount
                    return true
                } else {
                    dataBinding.getCashAmountTips.visibility = View.GONE
                    viewModel.cashBean.acount = amount
                    return true
                }
            }
        }
        return false
    }

    override fun onBackPressed() {
        // Debounced, and super is never called, so the back key only opens the retention dialog
        // and never closes the screen by itself.
        if (!DoubleClickUtil.getInstance().isSingleClick()) {
            return
        }
        mRetainDialog.let {
            SensorsManager.trackObject("Floating_layer_huayajq",
                    FloattingLayerBean("借款申请-挽留弹窗", getPageName(),
                            product_type_v33 = AccountHelper.getProducetType()))
            // showNow adds the dialog at once instead of queueing the transaction.
            mRetainDialog.showNow(supportFragmentManager, "getcashretain")
        }
    }

    /**
     * Same dialog and event as the back key, but without the debounce check.
     */
    override fun onBackButtonClick() {
        mRetainDialog.let {
            SensorsManager.trackObject("Floating_layer_huayajq",
                    FloattingLayerBean("借款申请-挽留弹窗", getPageName(),
                            product_type_v33 = AccountHelper.getProducetType()))
            mRetainDialog.showNow(supportFragmentManager, "getcashretain")
        }
    }

    override fun onDestroy() {
        // The view model is unloaded before the base class tears down the activity.
        viewModel.onUnload()
        super.onDestroy()
    }

    /**
     * Each method takes the clicked View so it can be bound as a click handler from the layout.
     */
    inner class ClickDelegate {
        fun onBankcardChooseClick(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }

            SensorsManager.trackIconClick("${getPageName()}-选择银行卡", getPageName(), belongsource = "有信严选")

            // A new panel is built on each open with the current card list, so cards loaded since
            // the last open are shown.
            bankCardPanel = ChooseBankCardPanel(this@GetCashActivity)
            bankCardPanel?.setContentList(viewModel.cashBean.bankCardResp?.withdrawBankcard)
            bankCardPanel?.showPanel()
        }

        /**
         * Checks run in a fixed order and the first failure shows a toast and stops: empty input,
         * an amount that is not positive (unparsable text counts as 0), below 1000, above the
         * maximum, not a multiple of 100, then a missing card, period or purpose. For example,
         * "1050" with a maximum of 5000 passes the first four checks and fails at
         * checkAmountInput.
         */
        fun onNextClick(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            SensorsManager.trackIconClick("${getPageName()}-下一步", getPageName(), belongsource = "有信严选")

            val input = dataBinding.getCashAmount.text.toString()
            if (TextUtils.isEmpty(input)) {
                ToastUtil.showToast(this@GetCashActivity, "请输入借款金额")
                return
            }

            val amount = FormatUtil.parseIntOrDefault(input, 0)
            if (amount <= 0) {
                ToastUtil.showToast(this@GetCashActivity, "请借款金额不合法")
                return
            }

            if (amount < 1000) {
                ToastUtil.showToast(this@GetCashActivity, "借款金额不能低于1000元")
                return
            }

            if (amount > computeMaxBorrowAmount()) {
                ToastUtil.showToast(this@GetCashActivity, "借款金额不能高于${computeMaxBorrowAmount()}元")
                return
            }
            if (!checkAmountInput()) {
                return
            }

            if (viewModel.cashBean.curBankCardInfoBean == null) {
                ToastUtil.showToast(this@GetCashActivity, "请选择银行卡")
                return
            }
            if (viewModel.cashBean.curPerion == null) {
                ToastUtil.showToast(this@GetCashActivity, "请选择借款期数")
                return
            }
            if (viewModel.cashBean.curLoanPurposeBean == null) {
                ToastUtil.showToast(this@GetCashActivity, "请选择借款用途")
                return
            }
            // The stats upload is sent before the application request starts.
            SeaUtils.uploadStats("10005", "APPDEV01")
            viewModel.applyCash()
        }

        fun onGetCashAllClick(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            SensorsManager.trackIconClick("${getPageName()}-全部借出", getPageName(), belongsource = "有信严选")

            // setText triggers the watcher, which stores acount when the maximum is positive. When
            // the maximum is 0, the watcher rejects "0", so the next line is what sets acount
            // then.
            dataBinding.getCashAmount.setText(computeMaxBorrowAmount().toString())
            viewModel.cashBean.acount = computeMaxBorrowAmount()
        }

        fun onUseChooseClick(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            SensorsManager.trackIconClick("${getPageName()}-选择借款用途", getPageName(), belongsource = "有信严选")
            // A null purpose list makes showLoanPurposePanel return without opening a panel.
            showLoanPurposePanel(viewModel.cashBean.baseInfoResp?.loanPurposeList)
        }
    }

}
