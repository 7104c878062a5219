/*
 * Shows the verification-code entry screen for a phone number and drives login through
 * LoginCodeInputViewModel. initUI binds the view model and a ClickDelegate to the layout, observes
 * the view model's LiveData, sets up the keyboard and the 60-second resend countdown, then
 * requests a code at once. When the input reaches six characters, login starts behind a progress
 * dialog. A login result opens the web view screen and posts a login-success event. Code-send
 * results set needCaptcha to true, which starts the countdown. Errors show a toast and clear the
 * input.
 */
package pp.elvodex.credit.login.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.talvinia.ppstock.keyboard.KeyboardManager
import com.elvodex.credit.databinding.ActivityCodeInputBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.CountdownTextView
import java.util.Locale
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.extension.setViewVisible
import pp.elvodex.credit.extension.showToast
import pp.elvodex.credit.login.model.LoginCodeInputViewModel
import pp.elvodex.credit.login.model.bean.VerifyCodeResp

/**
 * ARouter registers this screen under this path, and the Autowired fields take the same-named
 * intent extras.
 */
@Route(path = "/app/page_login_input_code")
class CodeInputActivity      /**
 * 页面名称：验证码输入页
 */
    : BaseMVVMActivity<LoginCodeInputViewModel, ActivityCodeInputBinding>() {
    @Autowired
    @JvmField
    var phone: String? = null
    /*作用：登录成功事件中一并发送的action*/
    @Autowired
    @JvmField
    var action = ""
    /*作用：登录成功事件中一并发送的参数*/
    @Autowired
    @JvmField
    var params = ""
    // Bound to the root layout and the code EditText in initUI.
    var keyboardManager: KeyboardManager? = null

    override fun createViewModel(): LoginCodeInputViewModel {
        return LoginCodeInputViewModel(application)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_code_input
    }

    override fun getTitle2(): String? {
        return ""
    }

    override fun onExceptionButtonClick() {}
    // initUI both wires the observers and fires the first code request, so it runs once per
    // creation.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    private fun initUI() {
        //设置DataBinding数据 viewModel
        dataBinding.setVm(viewModel)
        // A single delegate serves both the layout, through data binding, and the EditText text
        // watcher.
        val clickDelegate: ClickDelegate = ClickDelegate()
        dataBinding.setClickDelegate(clickDelegate)
        // The phone is handed to the view model before the automatic code request at the end of
        // initUI.
        viewModel.phone.value = phone
        dataBinding.inputView.editText.addTextChangedListener(clickDelegate.textWatcher)

        /**验证码登录结果回调*/
        viewModel.loginResult
                .observe(this, object : Observer<Any?> {
                    override fun onChanged(loginResp: Any?) {
                        // Closes the progress dialog that the text watcher opened when it started
                        // login.
                        ProgressDialogUtil.dismissProgressDialog()
                        val webViewParams = WebViewParams("", HttpUtils.leadingPreferablyUrl)
                        val bundle = Bundle().apply {
                            putSerializable("web_param", webViewParams)
                        }
                        // Navigates from whichever activity is on top, with CLEAR_TOP. This screen
                        // is finished only after the web view route arrives.
                        RouterUtils.navigate(StackManager.getInstance().getTopActivity(), "/app/page_common_webview",
                                bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, object : RouteCallBack() {
                            override fun onArrival(postcard: Postcard?) {
                                StackManager.getInstance()
                                        .finishActivity(CodeInputActivity::class.java)
                            }
                        })
                        // Sent right after navigation is requested, without waiting for arrival.
                        // It carries the intent's action and params, which are empty strings if
                        // absent.
                        EventBusManager.sendEvent("key_login_success", action, params)
                    }
                })

        /**发送验证码结果回调*/
        viewModel.verifyCodeResult
                .observe(this, object : Observer<Any?> {
                    override fun onChanged(verifyCodeResp: Any?) {
                        // The emitted value must be a VerifyCodeResp, or the cast throws
                        // ClassCastException.
                        onVerifyCodeSuccess(verifyCodeResp as VerifyCodeResp)
                    }

                    private fun onVerifyCodeSuccess(verifyCodeResp: VerifyCodeResp) {
                        // Keeps the returned codeToken in the view model for later use.
                        viewModel.token.value = verifyCodeResp.codeToken

                        //请求验证码成功的时候，需要将needCaptch设置为true，开启验证码60s的时间格式化
                        viewModel.needCaptcha.value = true
                        ProgressDialogUtil.dismissProgressDialog()
                        this@CodeInputActivity.showToast("验证码发送成功")
                    }
                })

        /**验证码发送成功*/
        viewModel.status
                .observe(this, object : Observer<Any?> {
                    override fun onChanged(status: Any?) {
                        // The status value itself is ignored, but it must be an Int or null for
                        // the cast to succeed.
                        onStatusChanged(status as Int?)
                    }

                    private fun onStatusChanged(status: Int?) {
                        //请求验证码成功的时候，需要将needCaptch设置为true，开启验证码60s的时间格式化
                        viewModel.needCaptcha.value = true
                        ProgressDialogUtil.dismissProgressDialog()
                        this@CodeInputActivity.showToast("验证码发送成功")
                    }
                })

        /* 是否需要重新发送验证码 true 开始重发倒计时，false 结束倒计时*/
        viewModel.needCaptcha
                .observe(this, object : Observer<Any?> {
                    override fun onChanged(aBoolean: Any?) {
                        // A null or non-Boolean value would make this cast throw.
                        onNeedCaptchaChanged(aBoolean as Boolean)
                    }

                    private fun onNeedCaptchaChanged(aBoolean: Boolean) {
                        if (aBoolean) {
                            // While the countdown runs, the resend click listener does nothing.
                            dataBinding.tvResend.start()
                        } else {
                            dataBinding.tvResend.end()
                        }
                    }
                })

        /**错误提示接收*/
        viewModel.errorMessage
                .observe(this, object : Observer<Any?> {
                    override fun onChanged(s: Any?) {
                        onErrorMessage(s as String?)
                    }

                    private fun onErrorMessage(s: String?) {
                        ProgressDialogUtil.dismissProgressDialog()
                        ToastUtil.showToast(this@CodeInputActivity, s)
                        // Clearing the input lets the user type six characters again, and doing so
                        // re-triggers login.
                        dataBinding.inputView.clear()
                    }
                })
        keyboardManager = KeyboardManager(this, dataBinding.llRoot)
        if (keyboardManager != null) {
            // The same EditText is bound twice, first with the extra argument 1.
            keyboardManager!!.bindEditText(dataBinding.inputView.editText, 1)
                    .bindEditText(dataBinding.inputView.editText)
        }
        setupCountdown()
        // A code is requested as soon as the screen opens, with no tap needed.
        viewModel.sendVerifyCodeWithStatus()
    }

    private fun setupCountdown() {
        dataBinding.tvResend.setCountDownParser(object : CountdownTextView.CountDownParser {
            // For example, leftSeconds 42 returns "42秒" and shows tvCountdown. At 0 or below, it
            // hides tvCountdown and returns the text from end() instead.
            override fun onCountDown(countdownTextView: CountdownTextView?, leftSeconds: Long): String {
                val st = String.format(Locale.getDefault(), "%d秒", leftSeconds)
                var clock = st
                if (leftSeconds <= 0) {
                    dataBinding.tvCountdown.setViewVisible(false)
                    clock = countdownTextView!!.end()
                } else {
                    dataBinding.tvCountdown.setViewVisible(true)
                }
                return clock
            }
        })
        //设置重发验证码显示时间
        dataBinding.tvResend.setCountDownValue(60)
    }

    override fun getPageName(): String? = "验证码输入页"

    inner class ClickDelegate {
        var textWatcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This fires each time the text length becomes exactly 6. Deleting one digit and
                // retyping it sends another login request and opens another dialog.
                if (s != null && s.length == CODE_LENGTH) {
                    viewModel.loginByShopCode(dataBinding.inputView.text)
                    ProgressDialogUtil.showProgressDialog(this@CodeInputActivity)
                }
            }
        }
        var clickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps during the countdown are dropped, so a new code can only be requested after
                // it ends.
                if (dataBinding.tvResend.isRunning()) {
                    return
                }
                viewModel.sendVerifyCodeWithStatus()
            }
        }
    }

    companion object {
        private val TAG = CodeInputActivity::class.java.simpleName
        private const val REQUEST_CODE = 12002
        /**
         * The input length at which the text watcher submits the code for login.
         */
        private const val CODE_LENGTH = 6
    }
}
