/*
 * Shows a phone-number login screen that checks its input through the view model and opens the
 * code-entry page. onCreate calls initViews, which wires data binding, observers, the keyboard and
 * the contract links, and then calls initData. Phone text goes from the EditText watcher into
 * viewModel.phone, and the checkbox listener in ClickDelegate sets agreementChecked. Both paths
 * then call updateButtonState. Two observers navigate to "/app/page_login_input_code":
 * proceedRequested passes action, params and an optional bundle_index, while verifyCodeResult
 * passes action and a codeToken.
 */
package pp.elvodex.credit.login.view

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.talvinia.ppstock.keyboard.KeyboardManager
import com.elvodex.credit.databinding.ActivityCodeLoginBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.account.ContractBean
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.CustomClickableSpan
import com.elvodex.middlemodule.widget.OnLinkClickListener

import kotlin.jvm.JvmField

import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.extension.showToast
import pp.elvodex.credit.login.model.LoginViewModel
import pp.elvodex.credit.login.model.bean.VerifyCodeResp
import pp.elvodex.credit.utils.EditViewUtil
import pp.elvodex.credit.utils.removeSpaces

@Route(path = "/app/page_login_with_code")
class CodeLoginActivity : BaseMVVMActivity<LoginViewModel, ActivityCodeLoginBinding>() {
    /**
     * Router-injectable extra; both navigation observers forward it unchanged.
     */
    @Autowired
    @JvmField
    var action: String? = null

    /**
     * Router-injectable extra; only the proceedRequested observer forwards it.
     */
    @Autowired
    @JvmField
    var params: String? = null

    /**
     * Stays null until initViews creates it.
     */
    var keyboardManager: KeyboardManager? = null
    override fun getLayoutId() = R.layout.activity_code_login

    override fun createViewModel(): LoginViewModel =
        LoginViewModel(application)

    /**
     * super.onCreate runs first because initViews reads dataBinding and viewModel, which come from
     * the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    override fun initViews() {
        //绑定视图模型
        viewModel.let { dataBinding.item = it }

        // The layout gets this delegate so its checkbox can reach checkedChangeListener.
        dataBinding.clickDelegate = ClickDelegate()
        setTitleBarVisible(true)

        //跳转到验证码输入页
        viewModel.proceedRequested.observe(this, Observer<Boolean> { isRequested ->
            if (isRequested) {
                val bundle = Bundle()
                bundle.putString("phone", viewModel.phone.value?.removeSpaces())
                bundle.putString("action", this.action)
                bundle.putString("params", this.params)
                // bundle_index is copied only when the incoming intent has it, so the next page
                // can tell a missing index from 0.
                if (intent.hasExtra("bundle_index")) {
                    bundle.putInt("bundle_index", intent.getIntExtra("bundle_index", 0))
                }
                RouterUtils.navigate(this, "/app/page_login_input_code", bundle)
            }
        })
        keyboardManager = KeyboardManager(this, dataBinding.rlRoot)
        keyboardManager?.addHideView(dataBinding.etPhone, 1)?.showKeyboard(dataBinding.etPhone)
        initContractText()
        var defPhone = AccountHelper.getLoginPhone()
        // isNullOrEmpty also skips an empty saved phone, so the field stays blank.
        if (defPhone != null && !defPhone.isNullOrEmpty()) {
            dataBinding.etPhone.setText(EditViewUtil.formatThreeFourGroups(defPhone))
            viewModel.phone.value = EditViewUtil.formatThreeFourGroups(defPhone)
            viewModel.updateButtonState()
        }
        dataBinding.tvTitleTip.text = getString(R.string.code_login_tip, SystemUtil.getAppName(this, packageName))
        // Each edit stores the trimmed, formatted text and recomputes the button state;
        // removeSpaces strips the grouping before navigation.
        EditViewUtil.watchPhoneFormat(dataBinding.etPhone, Runnable {
            viewModel.phone.value = dataBinding.etPhone.text.toString().trim()
            viewModel.updateButtonState()
        })
        //获取验证码成功
        viewModel.verifyCodeResult.observe(this, Observer<VerifyCodeResp> { it ->
            ProgressDialogUtil.dismissProgressDialog()
            showToast("验证码发送成功")
            val bundle = Bundle()
            bundle.putString("phone", viewModel.phone.value?.removeSpaces())
            bundle.putString("action", this.action)
            bundle.putString("codeToken", it.codeToken)
            RouterUtils.navigate(this, "/app/page_login_input_code", bundle)
        })
        // A failure message closes any progress dialog that is still open before it shows the
        // toast.
        viewModel.message.observe(this, Observer<String> {
            ProgressDialogUtil.dismissProgressDialog()
            ToastUtil.showToast(this, it)
        })
    }

    override fun initData() {
    }

    override fun onExceptionButtonClick() {

    }

    /**
     * 点击事件
     */
    inner class ClickDelegate {
        /**
         * A checkbox toggle stores the new state and recomputes the button, just as a phone edit
         * does.
         */
        var checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.agreementChecked.value = isChecked
            viewModel.updateButtonState()
        }
    }

    /*
    勾选提示
     */
    private fun initContractText() {
        dataBinding.tvContract.apply {
            // Without LinkMovementMethod, taps on the ClickableSpans added below would not fire.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // The builder starts from the existing text, so each contract title is appended after it.
        val spanBuilder = SpannableStringBuilder(dataBinding.tvContract.text)
        // The !! throws if no protocols are returned, while an empty list leaves the text
        // unchanged.
        val contracts: List<ContractBean> = AccountHelper.getDefaultRegisterProtocols()!!
        contracts.forEach {
            PPLogUtil.e("codeLogin", it.content)
            appendContractSpan(it, spanBuilder)
        }
        dataBinding.tvContract.text = spanBuilder
    }

    private fun appendContractSpan(contractBean: ContractBean, spannableStringBuilder: SpannableStringBuilder) {
        // The offset is taken before the append, so both spans cover [length, length +
        // titleLength). For example, text of length 10 and the name "ABC" give the title "《ABC》"
        // and spans over 10..15.
        val length = spannableStringBuilder.length
        contractBean.let {
            val title = "《${it.name}》"
            val titleLength = title.length
            spannableStringBuilder.append(title)
            val linkClickListener = CustomClickableSpan(
                it.content,
                it.name,
                object : OnLinkClickListener {
                    override fun onLinkClick(view: View, title: String, link: String) {
                        val params = WebViewParams(title, link)
                        val bundle = Bundle()
                        bundle.putSerializable("web_param", params)
                        // Navigation starts from the activity that StackManager reports as
                        // current, not from this activity.
                        val navigator = StackManager.getInstance().currentActivity()
                        RouterUtils.navigate(navigator, "/app/page_common_webview", bundle)
                    }
                })
            // 添加ourSpan到SpannableString
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FE6F4A"))
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge later is not linked or
            // colored.
            spannableStringBuilder.setSpan(linkClickListener, length, length + titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 添加ourSpan到SpannableString
            spannableStringBuilder.setSpan(colorSpan, length, length + titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun getTitle2(): String? {
        return "登录"
    }

    override fun getPageName(): String? {
        return "验证码登录页"
    }
}
