/*
 * Shows the details of one bound bank card and lets the user unbind it. onCreate reads the card
 * from the "bundle_bankcard_info" intent extra before initViews and initData run, because both
 * read that card. initViews applies the bank's colors and wires the view model's error and loading
 * streams. initData fills in masked and formatted fields. The unbind button confirms in a dialog
 * and then calls the view model. The screen closes when the "key_bankcard_delete_success" EventBus
 * event arrives.
 */
package pp.elvodex.credit.bankcard.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityBankcardInfoBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.dialog.DialogHelper
import com.elvodex.middlemodule.widget.dialog.IBaseDialogOnClickListener
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardItemBean
import pp.elvodex.credit.bankcard.viewmodel.BankCardInfoViewModel
import pp.elvodex.credit.utils.BankcardUtil
import pp.elvodex.credit.utils.FormatUtil

@Route(path = "/app/page_bankcard_info")
class BankCardInfoActivity : BaseMVVMActivity<BankCardInfoViewModel, ActivityBankcardInfoBinding>() {

    /**
     * Assigned only in onCreate, and only when the extra is present. Every later read in
     * initViews, initData and the unbind dialog assumes it has been set.
     */
    lateinit var mData: GetBankCardItemBean

    override fun getLayoutId(): Int = R.layout.activity_bankcard_info

    override fun createViewModel() = BankCardInfoViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("bundle_bankcard_info")) {
            mData = intent.getSerializableExtra("bundle_bankcard_info") as GetBankCardItemBean
        }
        // These calls must follow the extra read above, since both dereference mData.
        initViews()
        initData()
    }

    override fun initViews() {
        super.initViews()
        getTitleBar().setIconView(ResourceUtil.getDrawable(R.drawable.common_action_bar_back_white))
        dataBinding.clickDelegate = ClickDelegate()

        // When the card has no logoBean, the title bar, header view and status bar keep their
        // layout defaults.
        mData.logoBean?.let {
            getTitleBar().setBackground(it.backColorId)
            dataBinding.bankcardInfoView.setBackgroundResource(it.backColorId)
            setStatusBarColor(it.backColorId)
        }

        // Errors from the view model show as toasts. The loading flag opens and closes a shared
        // progress dialog.
        viewModel.errorMessage.observe(this, Observer { s -> ToastUtil.showToast(this, s) })
        viewModel.loading.observe(this, Observer { showLoading -> if (showLoading) ProgressDialogUtil.showProgressDialog(this) else ProgressDialogUtil.dismissProgressDialog() })
    }

    override fun initData() {
        super.initData()
        // getBankLogo may return null for an unknown short name, and then the icon keeps its
        // layout default.
        BankcardUtil.getBankLogo(mData.bankShortName)?.let {
            dataBinding.bankcardInfoIcon2.setImageResource(it.basic)
        }
        dataBinding.bankcardInfoName.text = mData.bankShortName
        // Only the last four digits are shown. For example, cardNo "6222020012345678" becomes
        // "****  ****  ****  5678".
        val subNum = "****  ****  ****  " + mData.cardNo.substring(mData.cardNo.length - 4)
        dataBinding.bankcardInfoNum.text = subNum
        // Both limits are shown with a leading yuan sign in front of FormatUtil's two-decimal
        // text.
        val limitPerTime = "￥" + FormatUtil.formatTwoDecimals(mData.debitSingleQuota)
        dataBinding.bankcardInfoLimitPerValue.text = limitPerTime
        val limitPerDay = "￥" + FormatUtil.formatTwoDecimals(mData.debitDailyQuota)
        dataBinding.bankcardInfoLimitPerDayValue.text = limitPerDay
        // Keeps the first three and last three characters. For example, "13812345678" becomes
        // "138****678".
        val phoneNum = mData.mobile.substring(0, 3) + "****" + mData.mobile.substring(mData.mobile.length - 3)
        dataBinding.bankcardInfoPhoneNum.text = phoneNum
    }

    override fun getTitle2(): String? {
        return ""
    }

    override fun onExceptionButtonClick() {
    }

    override fun onEventMainThread(event: EventBusParams) {
        super.onEventMainThread(event)
        when (event.key) {
            "key_bankcard_delete_success" -> {
                // Closes this screen first, then shows the unbind-success toast.
                StackManager.getInstance().finishCurrentActivity()
                ToastUtil.showToast(this, "解绑成功")
            }
        }
    }

    inner class ClickDelegate {
        fun onUnbindClick(view: View) {
            // Ignores a tap that DoubleClickUtil treats as part of a rapid repeat, so one dialog
            // opens per intended click.
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return
            }
            DialogHelper.getInstance().showMessageAlertDialog("", "解绑后该银行卡自动还款,收付款等功能无法使用,确定解绑？", "确定", IBaseDialogOnClickListener { dialog, which ->
                viewModel.deleteBankCard(mData.bankcardGid)
                false
            }, "取消", null)
        }
    }
}
