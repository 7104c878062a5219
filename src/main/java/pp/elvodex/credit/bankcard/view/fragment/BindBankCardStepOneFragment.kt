/*
 * Runs the first step of binding a bank card. It shows the account's real name, watches the
 * card-number field and validates the entered number before asking the view model for that card's
 * details. Text from the number field has removeSpaces applied before every check. The callback
 * given to the field watcher shows or hides the clear button, and the Next click sends only a
 * non-empty number that passes BankcardUtil.isValidBankCard. The view model's results come back
 * through the errorMessage and loading observers as toasts and a progress dialog.
 */
package pp.elvodex.credit.bankcard.view.fragment

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.FragmentBindBankcardStep1Binding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseMVVMFragment
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import pp.elvodex.credit.bankcard.viewmodel.BindBankCardStepOneViewModel
import pp.elvodex.credit.utils.BankcardUtil
import pp.elvodex.credit.utils.EditViewUtil
import pp.elvodex.credit.utils.removeSpaces

/**
 * description ： 绑定银行卡step 1
 */
class BindBankCardStepOneFragment : BaseMVVMFragment<BindBankCardStepOneViewModel, FragmentBindBankcardStep1Binding>() {

    override fun getLayoutId(): Int = R.layout.fragment_bind_bankcard_step1

    override fun initView() {
        dataBinding.clickDelegate = ClickDelegate()
        // Inserts the real name into the bind_bankcard_name format string and parses the result as
        // HTML, so the resource can carry markup.
        dataBinding.bindBandcardName.text = Html.fromHtml(String.format(getString(R.string.bind_bankcard_name), AccountHelper.getRealName()))
        viewModel.errorMessage.observe(this, Observer {
            ToastUtil.showToast(context, it)
        })

        // Drives the shared progress dialog with the fragment's context.
        viewModel.loading.observe(this, Observer {
            if (it) {
                ProgressDialogUtil.showProgressDialog(context)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })

        //是否隐藏清除按钮
        dataBinding.bindBandcardClear.visibility = View.GONE
        // The clear button stays hidden until the field holds text that is non-empty after
        // removeSpaces. For example, "6222 02" shows the button and an emptied field hides it
        // again.
        EditViewUtil.watchSixEightFourFormat(dataBinding.bindBandcardNum, Runnable {
            if (dataBinding.bindBandcardNum.text.toString().removeSpaces().isNotEmpty()) {
                dataBinding.bindBandcardClear.visibility = View.VISIBLE
            } else {
                dataBinding.bindBandcardClear.visibility = View.GONE
            }
        })
        EditViewUtil.applyBoldOnInput(dataBinding.bindBandcardNum)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun createViewModel(): BindBankCardStepOneViewModel {
        return BindBankCardStepOneViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ClickDelegate {
        fun onNextClick(view: View) {
            // The double-click guard returns before tracking, so rapid repeat taps neither log an
            // event nor request card info twice.
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            /**神策数据统计**/
            SensorsManager.trackIconClick("添加银行卡-输入银行卡号下一步", "添加银行卡")


            // This space-stripped value is what gets checked and sent.
            val bankCardNO = dataBinding.bindBandcardNum.text.toString().removeSpaces()
            // An empty value gives the "enter card number" toast and an invalid one gives the
            // "enter a correct card number" toast. Only a value that passes isValidBankCard
            // reaches requestBankCardInfo.
            if (TextUtils.isEmpty(bankCardNO)) {
                ToastUtil.showToast(context, "请输入银行卡号")
            } else {
                if (BankcardUtil.isValidBankCard(bankCardNO)) {
                    viewModel.requestBankCardInfo(bankCardNO)
                } else {
                    ToastUtil.showToast(context, "请输入正确的银行卡号")
                }
            }
        }

        fun onClearClick(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            /**神策数据统计**/
            SensorsManager.trackIconClick("添加银行卡-清空银行卡号", "添加银行卡")


            // Empties the card-number field in place after the single-click guard and tracking
            // call.
            dataBinding.bindBandcardNum.text.clear()
        }


    }
}
