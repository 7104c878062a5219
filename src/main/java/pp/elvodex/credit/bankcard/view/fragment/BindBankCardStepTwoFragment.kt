/*
 * The second step of binding a bank card. It shows the card the host BindBankCardActivity already
 * holds (bank logo, name and credit or debit type) and collects a phone number. It then hands the
 * card data and the phone number to the view model's bindCard. The view model's errorMessage and
 * loading LiveData drive toasts and a progress dialog. The card view is rebuilt on resume and
 * whenever the page becomes visible, because the card info lives in the activity rather than in
 * this fragment. EventBus keys let other screens ask this page to cache or clear that info.
 */
package pp.elvodex.credit.bankcard.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.FragmentBindBankcardStep2Binding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.base.BaseMVVMFragment
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import pp.elvodex.credit.bankcard.view.activity.BindBankCardActivity
import pp.elvodex.credit.bankcard.viewmodel.BindBankCardStepTwoViewModel
import pp.elvodex.credit.utils.BankcardUtil
import pp.elvodex.credit.utils.EditViewUtil
import pp.elvodex.credit.utils.removeSpaces

class BindBankCardStepTwoFragment : BaseMVVMFragment<BindBankCardStepTwoViewModel, FragmentBindBankcardStep2Binding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_bankcard_step2
    }

    override fun createViewModel(): BindBankCardStepTwoViewModel {
        return BindBankCardStepTwoViewModel()
    }

    override fun initView() {
        viewModel.errorMessage.observe(this, Observer {
            ToastUtil.showToast(context, it)
        })

        viewModel.loading.observe(this, Observer {
            if (it) ProgressDialogUtil.showProgressDialog(context)
            else ProgressDialogUtil.dismissProgressDialog()
        })
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun onResume() {
        super.onResume()

        updateBankCardView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Refreshing here as well as in onResume keeps the shown card in step with the activity's
        // current card each time this page is shown, not only when the fragment resumes.
        if (isVisibleToUser) updateBankCardView()
    }

    override fun onEventMainThread(event: EventBusParams?) {
        super.onEventMainThread(event)

        // A null event gives a null key, so neither branch matches and nothing happens.
        when (event?.key) {
            // 甩出去数据
            "key_bankcard_bind_save" -> {
                // This only acts inside BindBankCardActivity, and a null card info is skipped, so
                // nothing is cached until step one has set a card.
                if (activity is BindBankCardActivity) {
                    val info = (activity as BindBankCardActivity).getBankCardInfo()
                    info?.let {
                        viewModel.cacheBankCardInfo(it)
                    }
                }
            }
            // 清空
            "key_bankcard_bind_clear" -> {
                viewModel.clearBankCardInfo()
            }
        }
    }

    private fun updateBankCardView() {

        if (activity is BindBankCardActivity) {
            val band = (activity as BindBankCardActivity).getBankCardInfo()
            band?.let {
                // bankName must be non-null here or the !! throws; if no logo matches the name,
                // the background and icon keep whatever they showed before.
                val bean = BankcardUtil.getBankLogo(it.bankName!!)
                bean?.let {
                    dataBinding.bindBandcardNum2.setBackgroundResource(it.backDrawableId)
                    dataBinding.bindBandcardNumIcon2.setImageResource(it.basic)
                }

                dataBinding.bindBandcardNumName.text = it.bankName
                dataBinding.clickDelegate = ClickDelegate()
                // Only cardType 1 is labelled as a credit card; every other value, including 0, is
                // shown as a debit card.
                if (it.cardType == 1) dataBinding.bindBandcardNumType.text = "信用卡"
                else dataBinding.bindBandcardNumType.text = "借记卡"
            }
        }

        // The clear button starts hidden. The watcher below shows it only while the phone field
        // holds non-space text.
        dataBinding.bindBandcardClear.visibility = View.GONE

        EditViewUtil.watchInput(dataBinding.bindBandcardPhone,
                Runnable {
                    // Input of only spaces, such as "   ", becomes empty after removeSpaces, so
                    // the button stays hidden.
                    if (dataBinding.bindBandcardPhone.text.toString().removeSpaces().isNotEmpty()) {
                        dataBinding.bindBandcardClear.visibility = View.VISIBLE
                    } else {
                        dataBinding.bindBandcardClear.visibility = View.GONE
                    }
                })

        EditViewUtil.applyBoldOnInput(dataBinding.bindBandcardPhone)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ClickDelegate {

        fun onNextClick(view: View) {
            // A tap that DoubleClickUtil does not count as a single click is dropped, so the bind
            // request is not sent twice.
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            SensorsManager.trackIconClick("添加银行卡-输入手机号下一步", "添加银行卡")

            // Spaces are stripped before checking and sending, so "138 0013 8000" is sent as
            // "13800138000".
            val inputPhone = dataBinding.bindBandcardPhone.text.toString().removeSpaces()
            if (TextUtils.isEmpty(inputPhone)) {
                ToastUtil.showToast(context, "请输入手机号码")
                return
            }

            if (activity is BindBankCardActivity) {
                // 已输入的银行卡信息和输入手机号
                val info = (activity as BindBankCardActivity).getBankCardInfo()
                info?.let {
                    dataBinding.bindBandcardPhone.text
                    // The card number, bank name and card type come from the activity's stored
                    // card info, and only the phone number comes from this page.
                    viewModel.bindCard(it.cardNo, inputPhone, it.bankName, it.cardType)
                }
            }
        }

        fun onClearClick(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            SensorsManager.trackIconClick("添加银行卡-情况手机号", "添加银行卡")

            dataBinding.bindBandcardPhone.setText("")
        }
    }

}
