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
class BindBankCardStepThreeFragment : BaseMVVMFragment<FragmentBindBankcardStep3Binding, BindBankCardStepThreeViewModel>() {

    private var phone : String = ""
    private var hasLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_bankcard_step3
    }

    override fun createViewModel(): BindBankCardStepThreeViewModel {
        return BindBankCardStepThreeViewModel()
    }

    override fun initUI() {
        mDataBinding.clickDelegate = ClickDelegate()
        mViewModel.sendMessage.observe(this, Observer { message -> ToastUtil.showToast(context, message) })
        mViewModel.loading.observe(this, Observer { loading ->
            if (loading) {
                ProgressDialogUtil.showProgressDialog(context)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })
        mViewModel.verifyMessage.observe(this, Observer { message ->
            if (TextUtils.isEmpty(message)) {
                mDataBinding.bindBandcardStep4CodeErrorTips.visibility = View.GONE
            } else {
                mDataBinding.bindBandcardStep4CodeErrorTips.text = message
                mDataBinding.bindBandcardStep4CodeErrorTips.visibility = View.VISIBLE
            }
        })

        // 倒计时文字：剩余秒数加 "s"，结束后为空
        mDataBinding.verifycodeViewCountdown.setOnTextChangeListen { time ->
            if (time > 0) "$time" + "s" else ""
        }
        mDataBinding.verifycodeViewCountdown.setCountDownListener {
            // 倒计时结束，恢复可点击
            updateCountdownUi(true)
        }
        // 重新获取验证码
        mDataBinding.bindBandcardStep4CountdownView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ignore rapid repeat taps so only one resend request goes out.
                if (DoubleClickUtil.getInstance().isSingleClick) {
                    sendVerifyCode(true)
                }
            }
        })

        // 验证码
        mDataBinding.verifycodeEidttext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = s.length
                // 清空6个验证码框
                mDataBinding.verifycodeView1.text = ""
                mDataBinding.verifycodeView2.text = ""
                mDataBinding.verifycodeView3.text = ""
                mDataBinding.verifycodeView4.text = ""
                mDataBinding.verifycodeView5.text = ""
                mDataBinding.verifycodeView6.text = ""
                if (length > 0) {
                    // Indices past 5 match no branch, so characters after the sixth are never
                    // shown.
                    for (i in 0 until length) {
                        when (i) {
                            0 -> mDataBinding.verifycodeView1.text = s.toString().substring(0, 1)
                            1 -> mDataBinding.verifycodeView2.text = s.toString().substring(1, 2)
                            2 -> mDataBinding.verifycodeView3.text = s.toString().substring(2, 3)
                            3 -> mDataBinding.verifycodeView4.text = s.toString().substring(3, 4)
                            4 -> mDataBinding.verifycodeView5.text = s.toString().substring(4, 5)
                            5 -> mDataBinding.verifycodeView6.text = s.toString().substring(5, 6)
                        }
                    }
                }

                // The highlight rule matches the submit check: exactly 6 characters.
                if (length == 6) {
                    mDataBinding.bindBandcardStep4Next.setBackgroundResource(R.drawable.bg_rectangle_0032a1)
                } else {
                    mDataBinding.bindBandcardStep4Next.setBackgroundResource(R.drawable.bg_rectangle_b6bfd4)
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
        if (canClick) {
            mDataBinding.bindBandcardStep4CountdownView.setEnabled(true)
            mDataBinding.verifycodeCountdownView1.setTextColor(Color.parseColor("#3080FE"))
            mDataBinding.verifycodeCountdownView2.setTextColor(Color.parseColor("#3080FE"))
            mDataBinding.verifycodeViewCountdown.setTextColor(Color.parseColor("#3080FE"))
            mDataBinding.verifycodeViewCountdown.text = ""
            mDataBinding.verifycodeCountdownView1.text = "重新获取"
            mDataBinding.verifycodeCountdownView2.text = ""
        } else {
            mDataBinding.bindBandcardStep4CountdownView.setEnabled(false)
            mDataBinding.verifycodeCountdownView1.setTextColor(Color.parseColor("#9B9B9B"))
            mDataBinding.verifycodeCountdownView2.setTextColor(Color.parseColor("#9B9B9B"))
            mDataBinding.verifycodeViewCountdown.setTextColor(Color.parseColor("#9B9B9B"))
            mDataBinding.verifycodeCountdownView1.text = "重新获取("
            mDataBinding.verifycodeCountdownView2.text = ")"
        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode(toast: Boolean) {
        if (activity is BindBankCardActivity) {
            val phone = (activity as BindBankCardActivity).getPhone()
            // With an empty phone nothing is sent, the countdown does not start, and the resend
            // button keeps its current state.
            if (!TextUtils.isEmpty(phone)) {
                if (toast) {
                    mViewModel.sendCode(phone)
                } else {
                    // When toast is false, sendCode is not called here. Only a message is posted
                    // to sendMessage, but the countdown below still starts as if a code had been
                    // sent.
                    mViewModel?.sendMessage?.b("验证码已发送")
                }
                // Disable the resend button before starting the countdown; the listener set in
                // initUI re-enables it when the countdown ends.
                updateCountdownUi(false)
                // The counter reads e.g. "重新获取(" + "60s" + ")" and counts down to an empty middle
                // part.
                mDataBinding.verifycodeViewCountdown.setStartTime(60)
                mDataBinding.verifycodeViewCountdown.startCountdown()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity is BindBankCardActivity) {
            // Cache the phone for the submit click.
            phone = (activity as BindBankCardActivity).getPhone()
        }
        // Guards only the onResume path, so the first resume triggers one refresh.
        if (!hasLoaded) {
            hasLoaded = true
            refreshBankTips(false)
        }
    }

    private fun refreshBankTips(toast: Boolean) {
        sendVerifyCode(toast)

        if (activity is BindBankCardActivity) {
            val bankTips = (activity as BindBankCardActivity).getBankTips()
            // An empty tip leaves the previous text in place.
            if (!TextUtils.isEmpty(bankTips)) {
                mDataBinding.bindBandcardStep4Tips2.text = bankTips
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
        // Every time the fragment becomes visible, this refresh runs again and restarts the
        // 60-second countdown, whatever hasLoaded says.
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
            // Repeat taps inside the double-click window are dropped before tracking or
            // submitting.
            if (!DoubleClickUtil.getInstance().isSingleClick) {
                return
            }
            SensorsManager.trackIconClick("添加银行卡-提交验证码", "添加银行卡")

            // Uses the cached phone field, set on resume and on visibility changes, not a fresh
            // read from the activity.
            if (mDataBinding.verifycodeEidttext.text.length == 6) {
                // 提交验证码
                mViewModel.verifyCode(phone, mDataBinding.verifycodeEidttext.text.toString())
            } else {
                ToastUtil.showToast(context, "请输入验证码")
            }
        }
    }
}
