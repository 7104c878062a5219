/*
 * Drives the bank-card binding step where the user enters a six-digit verification code. Typed
 * text goes into an edit text, and onTextChanged copies each character into six display boxes and
 * changes the submit button's background once six are present. sendVerifyCode reads the phone
 * number from the hosting BindBankCardActivity, then either asks the view model to send a code or
 * only posts a "sent" message, and starts a 60-second countdown that locks the resend control
 * until the countdown listener unlocks it. The view model reports back through LiveData observed
 * in initView: toast text, a loading flag for a progress dialog, and verification error text.
 * Submitting passes the cached phone and the entered code to viewModel.verifyCode.
 */
package pp.elvodex.credit.bankcard.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.FragmentBindBankcardStep3Binding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.base.BaseMVVMFragment
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import pp.elvodex.credit.bankcard.view.activity.BindBankCardActivity
import pp.elvodex.credit.bankcard.viewmodel.BindBankCardStepThreeViewModel

/**
 * 绑定银行卡
 */
class BindBankCardStepThreeFragment : BaseMVVMFragment<BindBankCardStepThreeViewModel, FragmentBindBankcardStep3Binding>() {

    /**
     * Phone number cached from the host activity in onResume and setUserVisibleHint; it stays
     * empty if the host is not a BindBankCardActivity, and the submit click sends whatever value
     * it holds.
     */
    private var phone : String = ""
    /**
     * Makes onResume call refreshBankTips only the first time, so coming back to the screen does
     * not restart the countdown.
     */
    private var hasLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_bankcard_step3
    }

    override fun createViewModel(): BindBankCardStepThreeViewModel {
        return BindBankCardStepThreeViewModel()
    }

    override fun initView() {
        dataBinding.clickDelegate = ClickDelegate()
        viewModel.sendMessage.observe(this, Observer { message -> ToastUtil.showToast(context, message) })
        viewModel.loading.observe(this, Observer { loading ->
            if (loading) {
                ProgressDialogUtil.showProgressDialog(context)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })
        // An empty or null message hides the error tip; any other text is shown in it.
        viewModel.verifyMessage.observe(this, Observer { message ->
            if (TextUtils.isEmpty(message)) {
                dataBinding.bindBandcardStep4CodeErrorTips.visibility = View.GONE
            } else {
                dataBinding.bindBandcardStep4CodeErrorTips.text = message
                dataBinding.bindBandcardStep4CodeErrorTips.visibility = View.VISIBLE
            }
        })

        // 倒计时文字：剩余秒数加 "s"，结束后为空
        dataBinding.verifycodeViewCountdown.setOnTextChangeListen { time ->
            if (time > 0) "$time" + "s" else ""
        }
        // When the countdown reaches its end, the resend control is switched back to its clickable
        // look.
        dataBinding.verifycodeViewCountdown.setCountDownListener {
            // 倒计时结束，恢复可点击
            updateCountdownUi(true)
        }
        // 重新获取验证码
        dataBinding.bindBandcardStep4CountdownView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Repeated taps are dropped, so a double tap does not request two codes.
                if (DoubleClickUtil.getInstance().isSingleClick) {
                    sendVerifyCode(true)
                }
            }
        })

        // 验证码
        dataBinding.verifycodeEidttext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Every change clears all six boxes and then fills them from the current text, so
            // deleting characters empties the trailing boxes.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = s.length
                // 清空6个验证码框
                dataBinding.verifycodeView1.text = ""
                dataBinding.verifycodeView2.text = ""
                dataBinding.verifycodeView3.text = ""
                dataBinding.verifycodeView4.text = ""
                dataBinding.verifycodeView5.text = ""
                dataBinding.verifycodeView6.text = ""
                if (length > 0) {
                    // Indices past 5 match no branch, so characters beyond the sixth are never
                    // shown; for "1234", boxes one to four are filled and five and six stay empty.
                    for (i in 0 until length) {
                        when (i) {
                            0 -> dataBinding.verifycodeView1.text = s.toString().substring(0, 1)
                            1 -> dataBinding.verifycodeView2.text = s.toString().substring(1, 2)
                            2 -> dataBinding.verifycodeView3.text = s.toString().substring(2, 3)
                            3 -> dataBinding.verifycodeView4.text = s.toString().substring(3, 4)
                            4 -> dataBinding.verifycodeView5.text = s.toString().substring(4, 5)
                            5 -> dataBinding.verifycodeView6.text = s.toString().substring(5, 6)
                        }
                    }
                }

                // The submit background changes only at exactly six characters; the submit click
                // applies the same length check.
                if (length == 6) {
                    dataBinding.bindBandcardStep4Next.setBackgroundResource(R.drawable.bg_rectangle_0032a1)
                } else {
                    dataBinding.bindBandcardStep4Next.setBackgroundResource(R.drawable.bg_rectangle_b6bfd4)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun initData(bundle: Bundle?) {

    }

    /**
     * 改变重新获取布局
     */
    private fun updateCountdownUi(canClick: Boolean) {
        // true re-enables the resend view and clears the countdown text; false disables it and
        // wraps the countdown text in the opening and closing brackets.
        if (canClick) {
            dataBinding.bindBandcardStep4CountdownView.setEnabled(true)
            dataBinding.verifycodeCountdownView1.setTextColor(Color.parseColor("#3080FE"))
            dataBinding.verifycodeCountdownView2.setTextColor(Color.parseColor("#3080FE"))
            dataBinding.verifycodeViewCountdown.setTextColor(Color.parseColor("#3080FE"))
            dataBinding.verifycodeViewCountdown.text = ""
            dataBinding.verifycodeCountdownView1.text = "重新获取"
            dataBinding.verifycodeCountdownView2.text = ""
        } else {
            dataBinding.bindBandcardStep4CountdownView.setEnabled(false)
            dataBinding.verifycodeCountdownView1.setTextColor(Color.parseColor("#9B9B9B"))
            dataBinding.verifycodeCountdownView2.setTextColor(Color.parseColor("#9B9B9B"))
            dataBinding.verifycodeViewCountdown.setTextColor(Color.parseColor("#9B9B9B"))
            // The countdown text listener formats the remaining seconds, so with 45 left the label
            // reads "重新获取(45s)" and drops the seconds part at zero.
            dataBinding.verifycodeCountdownView1.text = "重新获取("
            dataBinding.verifycodeCountdownView2.text = ")"
        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode(toast: Boolean) {
        // Nothing happens when the host is not a BindBankCardActivity or its phone is empty: no
        // message, no countdown.
        if (activity is BindBankCardActivity) {
            val phone = (activity as BindBankCardActivity).getPhone()
            if (!TextUtils.isEmpty(phone)) {
                // true sends a new code through the view model; false only posts the "sent"
                // message to the toast observer without calling sendCode.
                if (toast) {
                    viewModel.sendCode(phone)
                } else {
                    viewModel.sendMessage?.value = "验证码已发送"
                }
                // The control is disabled before the 60-second countdown starts, so it cannot be
                // tapped again until the end listener calls updateCountdownUi(true).
                updateCountdownUi(false)
                dataBinding.verifycodeViewCountdown.setStartTime(60)
                dataBinding.verifycodeViewCountdown.startCountdown()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity is BindBankCardActivity) {
            phone = (activity as BindBankCardActivity).getPhone()
        }
        if (!hasLoaded) {
            hasLoaded = true
            refreshBankTips(false)
        }
    }

    private fun refreshBankTips(toast: Boolean) {
        sendVerifyCode(toast)

        // The tip text is replaced only when the activity gives a non-empty value; otherwise the
        // layout's current text stays.
        if (activity is BindBankCardActivity) {
            val bankTips = (activity as BindBankCardActivity).getBankTips()
            if (!TextUtils.isEmpty(bankTips)) {
                dataBinding.bindBandcardStep4Tips2.text = bankTips
            }
        }
    }

    /**
     * 监听fragment是否可见
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activity is BindBankCardActivity) {
            phone = (activity as BindBankCardActivity).getPhone()
        }
        // Each time the fragment becomes visible, the countdown restarts and the bank tips are
        // reloaded, separately from the hasLoaded check in onResume.
        if (isVisibleToUser) {
            refreshBankTips(false)
        }
    }

    override fun onEventMainThread(eventBusParam: EventBusParams?) {
        super.onEventMainThread(eventBusParam)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ClickDelegate {
        fun onSubmitClick(view: View) {
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return
            }
            SensorsManager.trackIconClick("添加银行卡-提交验证码", "添加银行卡")

            // Exactly six characters are required; any other length only shows the "please enter
            // the code" toast.
            if (dataBinding.verifycodeEidttext.text.length == 6) {
                // 提交验证码
                viewModel.verifyCode(phone, dataBinding.verifycodeEidttext.text.toString())
            } else {
                ToastUtil.showToast(context, "请输入验证码")
            }
        }
    }
}
