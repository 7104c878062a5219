/*
 * Shows a six-box verification-code entry screen and submits the code for a bank-card operation
 * through PhoneVerifyViewModel. The activity binds the view model to the layout, mirrors each
 * typed character into its own box, and calls verifyBankCardCode once six characters are entered
 * and operatorBankcardGid is non-empty. A 60-second MessageCountDownView locks the resend control.
 * When it finishes, updateCountdownUi(true) re-enables it, and a debounced click restarts the
 * timer and calls sendBankCardCode. The view model's loading and errorMessage LiveData drive a
 * progress dialog and toasts, and the view model never touches the views directly.
 */
package pp.elvodex.credit.credit.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvinia.ppstock.keyboard.KeyboardManager
import com.elvodex.credit.R
import com.elvodex.credit.databinding.ActivityPhoneVerifyBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.widget.MessageCountDownView
import pp.elvodex.credit.credit.viewmodel.PhoneVerifyViewModel

/**
 * Registers this activity under an ARouter path so that other screens can open it by route rather
 * than by class.
 */
@Route(path = "/app/page_phone_verify")
class PhoneVerifyActivity : BaseMVVMActivity<PhoneVerifyViewModel, ActivityPhoneVerifyBinding>() {

    /**
     * Gid of the bank card being verified, taken from the launching intent. While it stays empty,
     * both the verify call and the resend request are skipped.
     */
    private var operatorBankcardGid: String = ""

    var keyboardManager: KeyboardManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }


    override fun createViewModel(): PhoneVerifyViewModel {
        return PhoneVerifyViewModel()
    }

    override fun initData() {
        super.initData()
        // The extra is cast with `as String`, so a non-String value stored under this key throws
        // ClassCastException. When the key is absent, the empty default is kept.
        if (intent.hasExtra("operatorBankcardGid")) {
            operatorBankcardGid = intent.getSerializableExtra("operatorBankcardGid") as String
        }

        // Attaches the keyboard manager to the code field and opens the keyboard on it straight
        // away, so the user can type without tapping the field first.
        keyboardManager = KeyboardManager(this, dataBinding.mainRoot)
        keyboardManager?.bindEditText(dataBinding.verifycodeEidttext, 1)
                ?.showKeyboard(dataBinding.verifycodeEidttext)


        keyboardManager = KeyboardManager(this, dataBinding.mainRoot)
    }

    override fun onExceptionButtonClick() {
        TODO("not implemented")
    }

    override fun initViews() {
        dataBinding.item = viewModel
        val tv_phone = findViewById<TextView>(R.id.tv_phone)
        // 设置手机号
        tv_phone.text = AccountHelper.getUserPhone()
        /**
         * Toast提示框
         */
        viewModel.errorMessage.observe(this, Observer<String?> { errorMessage -> ToastUtil.showToast(this@PhoneVerifyActivity, errorMessage) })
        // 设置倒计时文字格式
        dataBinding.verifycodeViewCountdown.setOnTextChangeListen(object : MessageCountDownView.OnTextChangeListen {
            // Formats the remaining seconds shown inside the parentheses, so 45 becomes "45s".
            // Zero or below yields an empty string.
            override fun getTextFormat(_ss: Long): String? {
                return if (_ss > 0) _ss.toString() + "s" else ""
            }
        })
        // 设置监听
        dataBinding.verifycodeViewCountdown.setCountDownListener(object : MessageCountDownView.OnCountDownListener {
            // When the timer reaches its end, the resend control is switched back to its enabled,
            // clickable state.
            override fun onCountDownFinish() {
                updateCountdownUi(true)
            }
        })

        // 设置重新获取验证码
        dataBinding.bindBandcardStep4CountdownView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ignores rapid repeat taps, so one burst of clicks restarts the timer and
                // requests a code only once.
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return
                }
                restartCountdown()
            }
        })
        dataBinding.verifycodeEidttext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit clears all six boxes and refills them from the full text. For
                // example, "123" puts "1", "2" and "3" in boxes 1 to 3 and leaves boxes 4 to 6
                // blank. Characters past the sixth fall into the else branch and are not shown.
                val len = s.length
                dataBinding.verifycodeView1.text = ""
                dataBinding.verifycodeView2.text = ""
                dataBinding.verifycodeView3.text = ""
                dataBinding.verifycodeView4.text = ""
                dataBinding.verifycodeView5.text = ""
                dataBinding.verifycodeView6.text = ""
                if (len > 0) {
                    for (i in 0..len - 1) {
                        when (i) {
                            0 -> dataBinding.verifycodeView1.text = s.toString().substring(0, 1)
                            1 -> dataBinding.verifycodeView2.text = s.toString().substring(1, 2)
                            2 -> dataBinding.verifycodeView3.text = s.toString().substring(2, 3)
                            3 -> dataBinding.verifycodeView4.text = s.toString().substring(3, 4)
                            4 -> dataBinding.verifycodeView5.text = s.toString().substring(4, 5)
                            5 -> dataBinding.verifycodeView6.text = s.toString().substring(5, 6)
                            else -> {
                            }
                        }
                    }
                }

                // This check runs on every change, so deleting a digit and typing it again
                // resubmits the code when the length returns to exactly 6.
                if (len == 6 && !TextUtils.isEmpty(operatorBankcardGid)) {
                    viewModel.verifyBankCardCode(s.toString(), operatorBankcardGid)
                    SensorsManager.trackIconClick("验证码输入完成", "验证码输入页")

                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Starts the first 60-second lock with the resend control disabled. This initial start
        // sends no code request, because only restartCountdown calls sendBankCardCode.
        updateCountdownUi(false)
        // 开始倒计时
        dataBinding.verifycodeViewCountdown.setStartTime(60)
        dataBinding.verifycodeViewCountdown.startCountdown()

        // Shows the progress dialog while the view model reports true and dismisses it on false.
        viewModel.loading.observe(this, Observer {
            if (it) {
                ProgressDialogUtil.showProgressDialog(this@PhoneVerifyActivity)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })
    }

    override fun getLayoutId(): Int {
        return com.sybetro.jmstore.R.layout.activity_phone_verify
    }

    /**
     * Logs the resend tap, locks the control again for 60 seconds, then requests a new code if a
     * card gid is known.
     */
    private fun restartCountdown() {
        SensorsManager.trackIconClick("重新获取验证码", "验证码输入页")
        updateCountdownUi(false)
        // 开始倒计时
        dataBinding.verifycodeViewCountdown.setStartTime(60)
        dataBinding.verifycodeViewCountdown.startCountdown()
        if (!TextUtils.isEmpty(operatorBankcardGid)) {
            viewModel.sendBankCardCode(operatorBankcardGid)
        }
    }

    /**
     * With true, the control is enabled, the seconds text is cleared and only the "重新获取" label
     * remains. With false, the control is disabled and the two labels wrap the seconds text, so it
     * reads "重新获取验证码(45s)".
     */
    private fun updateCountdownUi(finish: Boolean) {
        if (finish) {
            dataBinding.bindBandcardStep4CountdownView.isEnabled = true
            dataBinding.verifycodeCountdownView1.setTextColor(Color.parseColor("#3080FE"))
            dataBinding.verifycodeCountdownView2.setTextColor(Color.parseColor("#3080FE"))
            dataBinding.verifycodeViewCountdown.setTextColor(Color.parseColor("#3080FE"))
            dataBinding.verifycodeViewCountdown.text = ""
            dataBinding.verifycodeCountdownView1.text = "重新获取"
            dataBinding.verifycodeCountdownView2.text = ""
        } else {
            dataBinding.bindBandcardStep4CountdownView.isEnabled = false
            dataBinding.verifycodeCountdownView1.setTextColor(Color.parseColor("#9B9B9B"))
            dataBinding.verifycodeCountdownView2.setTextColor(Color.parseColor("#9B9B9B"))
            dataBinding.verifycodeViewCountdown.setTextColor(Color.parseColor("#9B9B9B"))


            dataBinding.verifycodeCountdownView1.text = "重新获取验证码("
            dataBinding.verifycodeCountdownView2.text = ")"

        }
    }

    /**
     * Supplies the screen title used by the base activity.
     */
    override fun getTitle2(): String? {
        return "验证手机号"
    }
}
