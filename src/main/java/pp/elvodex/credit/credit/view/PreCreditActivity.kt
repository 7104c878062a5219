/*
 * Collects a name, ID number, bank card number and phone number for a real-name card binding step,
 * and keeps each field's text in PreCreditViewModel so it can recompute whether submit is enabled.
 * The scan buttons in ClickDelegate first record which card is wanted in idCardMode. They then
 * either call requestTencentSdkInfo or request permissions first. The activity opens a scanner
 * only when frontSideEvent or bankSideEvent emits true. Scan results arrive through the view
 * model's OCR LiveData and through onActivityResult, which reads intent extras and uses idCardMode
 * to choose the fields. Analytics timers start when a scanner opens and end on a successful
 * result.
 */
package pp.elvodex.credit.credit.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.credit.databinding.ActivityPreCreditBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.FloattingLayerBean
import com.elvodex.middlemodule.sensorsdata.bean.OcrDispatchBean
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import java.util.regex.Pattern
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.credit.viewmodel.PreCreditViewModel
import pp.elvodex.credit.ocr.view.PortraitScanActivity
import pp.elvodex.credit.utils.EditViewUtil
import pp.elvodex.credit.utils.removeSpaces
import pp.elvodex.credit.widget.dialog.RetainDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 四要素实名绑卡页面
 */
@Route(path = "/app/page_pre_credit")
class PreCreditActivity : BaseMVVMActivity<PreCreditViewModel, ActivityPreCreditBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Set by each scan button; read after a permission grant and in onActivityResult to choose
     * between ID card and bank card, so it must reflect the last tapped button.
     */
    private var idCardMode = true
    /**
     * All three are requested together when the camera check fails, but hasCameraPermission checks
     * only CAMERA, so granting camera alone skips the request on later taps.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
    )

    override fun getLayoutId(): Int = R.layout.activity_pre_credit

    override fun getTitle2(): String = "实名绑卡"

    override fun onExceptionButtonClick() {
        TODO("not implemented")
    }

    override fun createViewModel(): PreCreditViewModel {
        return createPreCreditViewModel()
    }

    fun createPreCreditViewModel(): PreCreditViewModel {
        return PreCreditViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        // The layout reads its state from the view model and sends clicks to a new ClickDelegate.
        dataBinding.item = viewModel
        dataBinding.clickDelegate = ClickDelegate()

        // Observe toast messages
        viewModel.toastMessage.observe(this) { message ->
            ToastUtil.showToast(this, message)
        }

        // Observe OCR results
        viewModel.ocrCardNumber.observe(this) { number ->
            dataBinding.edId.setText(number)

        }
        // Each OCR value from the view model is written straight into its own field.
        viewModel.ocrName.observe(this) { name ->
            dataBinding.etName.setText(name)
        }
        viewModel.ocrBankCardNumber.observe(this) { number ->
            dataBinding.edBankcard.setText(number)
        }

        // Observe loading state
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                // The shared progress dialog stays up while the view model reports true and is
                // dismissed on false.
                ProgressDialogUtil.showProgressDialog(this@PreCreditActivity)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        }

        // Observe OCR click events
        viewModel.frontSideEvent.observe(this) { shouldClick ->
            if (shouldClick) {
                // Only a true value opens a scanner; a false emission does nothing.
                openIdCardOcr()
            }
        }
        viewModel.bankSideEvent.observe(this) { shouldClick ->
            if (shouldClick) {
                openBankCardOcr()
            }
        }

        // 输入框格式监听 + 身份证格式校验
        bindInputFormatsAndIcons()
    }

    /**
     * 绑定输入框格式监听与身份证格式校验，输入变化时同步到 ViewModel
     */
    private fun bindInputFormatsAndIcons() {
        // 身份证号格式校验（输入完成后校验，不限制输入）
        dataBinding.edId.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && dataBinding.edId.text.toString().isNotEmpty() &&
                !isValidIdCard(dataBinding.edId.text.toString())) {
                // The check runs only when the ID field loses focus and is non-empty; the toast
                // warns but does not clear or change the field.
                ToastUtil.showToast(this, "身份证格式不正确，请重新输入")
            }
        }

        EditViewUtil.watchPhoneFormat(dataBinding.edPhone) {
            // The spaces shown in the field are removed before storing, so the view model holds
            // the number without separators, and submit state is recomputed on every change.
            viewModel.phoneNumber.value = dataBinding.edPhone.text.toString().removeSpaces()
            viewModel.updateSubmitEnabled()
        }

        EditViewUtil.watchSixEightFourFormat(dataBinding.edBankcard) {
            viewModel.bankCardNumber.value = dataBinding.edBankcard.text.toString().removeSpaces()
            viewModel.updateSubmitEnabled()
        }

        // The ID field has both this watcher and the focus listener above: the watcher syncs every
        // change, while the listener validates only when focus is lost.
        EditViewUtil.watchFourGroupFormat(dataBinding.edId) {
            viewModel.idCardNumber.value = dataBinding.edId.text.toString().removeSpaces()
            viewModel.updateSubmitEnabled()
        }

        EditViewUtil.applyBoldOnInput(dataBinding.etName)

        EditViewUtil.applyBoldOnInput(dataBinding.edId)
        EditViewUtil.applyBoldOnInput(dataBinding.edBankcard)
        EditViewUtil.applyBoldOnInput(dataBinding.edPhone)
    }

    /**
     * 校验身份证号码格式（18位，前17位数字，最后一位数字或X）
     */
    private fun isValidIdCard(cardNumber: String): Boolean {
        // Accepts exactly 18 digits, or 17 digits followed by X or x; for example
        // "12345678901234567X" passes, while "1234567890123456X" (16 digits and X) fails.
        val regex = "(^\\d{18}\$)|(^\\d{17}(\\d|X|x)\$)"
        return try {
            val pattern = Pattern.compile(regex)
            pattern.matcher(cardNumber).matches()
        } catch (e: Exception) {
            false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed scan leaves every field unchanged and does not end the analytics
        // timer.
        if (resultCode != Activity.RESULT_OK) return
        // Runs only for a scan that returned a result, whatever the request code. Both scanners use
        // request code 2, so only idCardMode, the last scan button tapped, decides which fields
        // are filled.
        if (idCardMode) {
            SensorsManager.trackTimerEnd(
                "Submit_data_process_v33_huayajq",
                SubmitDataStatusBean(
                    "商汤身份证ocr识别成功",
                    "四要素实名绑卡"
                )
            )
            // If data or an extra is missing this is null, and it is passed to setText as is.
            val number = data?.getStringExtra("extra_number")
            dataBinding.edId.setText(number)
            val name = data?.getStringExtra("extra_name")
            dataBinding.etName.setText(name)
        } else {
            val bankCardNumber = data?.getStringExtra("extra_card_number")
            dataBinding.edBankcard.setText(bankCardNumber)
            SensorsManager.trackTimerEnd(
                "Submit_data_process_v33_huayajq",
                SubmitDataStatusBean(
                    "商汤银行卡ocr识别成功",
                    "四要素实名绑卡"
                )
            )
        }
    }

    /**
     * Both the hardware back key and the title bar back button close this page through
     * StackManager instead of the default back handling.
     */
    override fun onBackPressed() {
        StackManager.getInstance().finishActivity(PreCreditActivity::class.java)
    }

    /**
     * 标题栏返回
     */
    override fun onBackButtonClick() {
        StackManager.getInstance().finishActivity(PreCreditActivity::class.java)

    }

    /**
     * 四要素实名绑卡挽留弹窗
     */
    private fun showRetainDialog() {
        SensorsManager.trackObject(
            "Floating_layer_huayajq",
            FloattingLayerBean(
                "${getTitle2()}-挽留弹窗",
                getTitle2()
            )
        )
        val dialog = RetainDialog()
        dialog.setCallBack(object : BaseDialogFragment.SimpleDialogClickCallback {
            override fun onViewClick(view: View) {}
            override fun onConfirm() {
                SensorsManager.trackIconClick("${getTitle2()}-挽留弹窗-继续认证", "实名绑卡")
            }
            override fun onCancel() {
                SensorsManager.trackIconClick("${getTitle2()}-挽留弹窗-10万不要了", "实名绑卡")
                StackManager.getInstance().finishActivity(PreCreditActivity::class.java)
            }
        })
        dialog.setLayoutID(R.layout.layout_precredit_retain_dialog)
        dialog.show(supportFragmentManager, "PreCreditActivity_retainDialog")
    }

    private fun hasCameraPermission(): Boolean {
        // Checks only CAMERA, on whatever activity StackManager reports as current.
        return EasyPermissions.hasPermissions(StackManager.getInstance().currentActivity(), Manifest.permission.CAMERA)
    }

    private fun requestCameraPermissions() {
        // Request code 0x03 is not read by the permission callbacks below, and no rationale dialog
        // is shown before the system prompt.
        val request = PermissionRequest.Builder(StackManager.getInstance().currentActivity(), 0x03, *permissions)
            .setShouldShowRationaleDialog(false)
            .build()
        EasyPermissions.requestPermissions(request)
    }

    /**
     * Any denial tracks an event and shows a toast; the scan is not retried.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        SensorsManager.trackIconClick("缺少权限", "实名绑卡")
        ToastUtil.showToast(this, "缺少必要权限，授予权限")
    }

    /**
     * Resumes the scan the user tapped by reading idCardMode, because the mode is not carried with
     * the permission result.
     */
    override fun onAllPermissionsGranted(requestCode: Int) {
        viewModel.requestTencentSdkInfo(idCardMode)
    }

    /**
     * Grants of single permissions do nothing here; the scan resumes from onAllPermissionsGranted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    private fun openIdCardOcr() {
        SensorsManager.trackObject(
            "ocr_dispatch_v33",
            OcrDispatchBean(
                "商汤",
                "实名四要素",
                "",
                "身份证OCR"
            )
        )
        // Starts the timer that onActivityResult ends after a successful ID scan.
        SensorsManager.trackTimerStart("Submit_data_process_v33_huayajq")
        // The ID scanner opens through the router with mode frontOnly and request code 0x02, which
        // is the same value the bank card path uses.
        val args = Bundle().apply { putString("mode", "frontOnly") }
        RouterUtils.navigate(
            StackManager.getInstance().currentActivity(),
            "/app/page_ocr_portrait",
            args,
            requestCode = 0x02
        )
    }

    private fun openBankCardOcr() {
        SensorsManager.trackObject(
            "ocr_dispatch_v33",
            OcrDispatchBean(
                "商汤",
                "实名四要素_银行卡OCR",
                "",
                "身份证OCR"
            )
        )
        SensorsManager.trackTimerStart("Submit_data_process_v33_huayajq")
        // Opens the scanner activity directly with extra_card_orientation 2; onActivityResult
        // reads the result from extra_card_number.
        val intent = Intent(this, PortraitScanActivity::class.java).apply {
            putExtra("extra_card_orientation", 2)
        }
        startActivityForResult(intent, 2)
    }

    inner class ClickDelegate {
        fun onIdScanClick() {
            // The mode is set before the double-click check, so even a rapid tap that is rejected
            // still switches it.
            idCardMode = true
            // Taps that DoubleClickUtil rejects return here without tracking anything or
            // requesting anything.
            if (!DoubleClickUtil.getInstance().isSingleClick()) return
            SensorsManager.trackIconClick("点击身份证ocr", "实名绑卡")
            // When the camera is already granted the view model is called at once; otherwise the
            // flow continues in onAllPermissionsGranted after the request.
            if (hasCameraPermission())
                viewModel.requestTencentSdkInfo(true)
            else
                requestCameraPermissions()
        }

        fun onBankcardScanClick() {
            idCardMode = false
            if (!DoubleClickUtil.getInstance().isSingleClick()) return
            SensorsManager.trackIconClick("点击银行卡ocr", "实名绑卡")
            if (hasCameraPermission())
                viewModel.requestTencentSdkInfo(false)
            else
                requestCameraPermissions()
        }

        /**
         * 银行卡安全提醒弹窗
         */
        fun showBankCardDialog() {
            SensorsManager.trackObject(
                "Floating_layer_huayajq",
                FloattingLayerBean(getTitle2() + "-请绑定本人的借记卡弹窗", getTitle2())
            )
            // Reuses RetainDialog with a different layout; the true passed to setLayoutID matches
            // showPhoneDialog.
            val dialog = RetainDialog()
            dialog.setCallBack(object : BaseDialogFragment.SimpleDialogClickCallback {
                override fun onViewClick(view: View) {
                    SensorsManager.trackIconClick("银行卡安全提醒-知道了", "实名绑卡")
                }
                override fun onConfirm() {
                    SensorsManager.trackIconClick("银行卡安全提醒-联系客服", "实名绑卡")
                    // Contacting support opens the common web view with HttpUtils.myServiceUrl and
                    // an empty first argument, passed as the serializable web_param extra.
                    val params = WebViewParams("", HttpUtils.myServiceUrl)
                    val args = Bundle().apply { putSerializable("web_param", params) }
                    RouterUtils.navigate(
                        StackManager.getInstance().currentActivity(), "/app/page_common_webview", args
                    )
                }
                override fun onCancel() {}
            })
            dialog.setLayoutID(R.layout.layout_precredit_info_bankcard_dialog, true)
            dialog.show(supportFragmentManager, "PreCreditActivity_info_1")
        }

        /**
         * Click entry point for the phone tip; it only forwards to showPhoneDialog.
         */
        fun onPhoneTipClick() = showPhoneDialog()

        /**
         * 预留手机号弹窗
         */
        fun showPhoneDialog() {
            SensorsManager.trackObject(
                "Floating_layer_huayajq",
                FloattingLayerBean(getTitle2() + "-预留手机号弹窗", getTitle2())
            )
            val dialog = RetainDialog()
            dialog.setCallBack(object : BaseDialogFragment.SimpleDialogClickCallback {
                override fun onViewClick(view: View) {}
                override fun onConfirm() {
                    SensorsManager.trackIconClick("${getTitle2()}-预留手机号弹窗-知道了", "实名绑卡")
                }
                override fun onCancel() {}
            })
            dialog.setLayoutID(R.layout.layout_precredit_info_phone_dialog, true)
            dialog.show(supportFragmentManager, "PreCreditActivity_info_2")
        }

        // 姓名输入变化时同步到 ViewModel
        var editNameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Reads the name from etName rather than from s, stores it untrimmed, and recomputes
            // submit state on every keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.nameInput.value = dataBinding.etName.text.toString()
                viewModel.updateSubmitEnabled()
            }
            override fun afterTextChanged(s: Editable?) {}
        }
    }
}
