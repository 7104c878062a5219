/*
 * Runs the screen that starts a face liveness check, picks one of two SDK helpers based on the
 * step the view model reports, and turns a passing result into an image upload. A click goes
 * through a double-click guard and a camera permission check to beginLiveness, which hands
 * sdkTypeFront and mode "0" to LivenessViewModel and asks it to request a user id. The view model
 * then pushes a step into stepLiveData. The observer routes that step to startWbLive, to
 * startFaceLive, or to an error toast. Each successful SDK callback ends in submitLivenessResult,
 * which saves the image to the cache directory and passes it to startLivenessUpload. Leaving by
 * back press or the back button goes through a retain dialog whose cancel closes the screen and
 * posts a cancel event on EventBus.
 */
package pp.elvodex.credit.liveness.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.megvii.demo.utils.FaceLivenessHelper
import com.megvii.demo.utils.IFaceLiveResultCallBack
import com.talvinia.ppjidailogutil.PPLogUtil
import com.sensetime.sample.core.WbConstance
import com.sensetime.sample.core.wblive.IWbLiveResultCallBack
import com.sensetime.sample.core.wblive.WbLiveHelper
import com.webank.facelight.contants.WbFaceVerifyResult
import com.elvodex.credit.databinding.ActivityLivenessPrepareBinding
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.Base64Util
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.framework.utils.PathUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.FloattingLayerBean
import com.elvodex.middlemodule.sensorsdata.bean.OcrDispatchBean
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.utils.SystemUpdateUtil
import com.elvodex.middlemodule.widget.dialog.DialogHelper
import com.elvodex.middlemodule.widget.dialog.IBaseDialogOnClickListener
import com.elvodex.thirdplatformmodule.ali.ALiYunUploadParams

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

import pp.elvodex.credit.liveness.model.bean.FaceLiveData
import pp.elvodex.credit.liveness.viewmodel.LivenessViewModel
import pp.elvodex.credit.ocr.model.bean.WbOcrParamsBean
import pp.elvodex.credit.widget.dialog.RetainDialog

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Registered with ARouter under this path, so callers open the screen by route and pass userId and
 * sdkTypeFront as extras.
 */
@Route(path = "/app/page_liveness_prepare")
class LivenessPrepareActivity : BaseMVVMActivity<LivenessViewModel, ActivityLivenessPrepareBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Used for the permission request and as the single entry checked for permanent denial in
     * onPermissionsDenied.
     */
    private val cameraPermissions: Array<String> =
        arrayOf<String>("android.permission.CAMERA")
    /**
     * Both stay empty strings unless initData finds the matching intent extra; userId goes to the
     * upload call and sdkTypeFront to the view model.
     */
    var userId = ""
    var sdkTypeFront: String = ""


    /**
     * Bound into the layout as clickDelegate, so the layout's start action calls startLiveness.
     */
    inner class ClickDelegate {
        fun startLiveness() {
            SensorsManager.trackIconClick("点击肖像认证", "肖像认证界面")
            // The click is tracked before this guard, so repeated taps are still recorded but only
            // one of them starts the flow.
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            SensorsManager.trackObject(
                "Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("点击肖像认证", "肖像认证", "有信严选")
            )
            // With the camera permission already held, liveness starts at once; otherwise the
            // start is deferred to onAllPermissionsGranted.
            if (hasCameraPermission()) {
                beginLiveness()
            } else {
                requestCameraPermission()
            }
        }
    }

    override fun createViewModel(): LivenessViewModel {
        return LivenessViewModel()
    }

    override fun initViews() {
        super.initViews()
        dataBinding.item = viewModel
        dataBinding.clickDelegate = ClickDelegate()
        //吐司
        viewModel.toastLiveData.observe(this, Observer<String> { s ->
            ToastUtil.showToast(this, s)
        })

        // The loading dialog set to true in beginLiveness stays up until one of the failure or
        // outcome branches in this class sets this value back to false.
        viewModel.loadingLiveData.observe(this, Observer<Boolean> { aBoolean ->
            if (aBoolean) ProgressDialogUtil.showProgressDialog(this) else ProgressDialogUtil.dismissProgressDialog()
        })
        // initData runs before the step observer is attached, so userId and sdkTypeFront are
        // filled in before any step can start an SDK.
        initData()

        // Only three step values are handled; any other value does nothing and leaves the loading
        // state as it is.
        viewModel.stepLiveData.observe(this, Observer<Int> {
            when {
                it == WbConstance.TYPE_RESULT_START_WB -> {
                    //启动微众刷脸
                    startWbLive(WbConstance.TYPE_WB)
                }

                it == WbConstance.TYPE_RESULT_START_FACE -> {
                    //启动人脸活体检测
                    startFaceLive(WbConstance.TYPE_FACE)
                }

                // This step does not start an SDK; it clears loading and shows the network error
                // toast.
                it == WbConstance.TYPE_RESULT_START_ST -> {
                    //商汤类型，提示网络异常
                    viewModel.loadingLiveData.value = false
                    viewModel.toastLiveData.value = "网络异常，请重试"
                }
            }
        })

    }

    //初始化参数
    override fun initData() {
        super.initData()
        // Each extra is cast to String, so an extra of another type makes the cast throw here
        // during setup.
        if (intent.hasExtra("userId")) {
            userId = intent.getSerializableExtra("userId") as String
        }
        if (intent.hasExtra("sdkTypeFront")) {
            sdkTypeFront = intent.getSerializableExtra("sdkTypeFront") as String
        }

    }

    /**
     * Only forwards to the superclass; SDK results reach this class through callbacks, not through
     * this method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * initialize has an empty body, so the real setup here is initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        initViews()
    }

    //请求相机权限
    private fun requestCameraPermission() {
        // Asks from the activity on top of StackManager's stack, with request code 3 and no
        // rationale dialog; the callbacks below do not check the request code.
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(
                StackManager.getInstance().currentActivity(),
                3,
                *cameraPermissions
            )
                .setShouldShowRationaleDialog(false).build()
        )
    }

    //权限请求成功
    override fun onAllPermissionsGranted(requestCode: Int) {
        beginLiveness()
    }

    //权限拒绝回调处理
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A denial that can still be asked again does nothing, so the user can tap start again;
        // only a permanent denial shows the dialog that opens the app settings.
        if (EasyPermissions.permissionPermanentlyDenied(
                this,
                cameraPermissions[0]
            )
        ) {
            DialogHelper.getInstance().showMessageAlertDialog(
                "",
                "为确保您本人操作，请前往系统设置打开拍照权限后操作",
                "确定",
                IBaseDialogOnClickListener { _, _ ->
                    SystemUpdateUtil.openAppSettings(StackManager.getInstance().currentActivity())
                    false
                },
                "取消", null
            )
        }
    }

    /**
     * Left empty because granting is handled in onAllPermissionsGranted, which starts liveness.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    //检查相机权限
    private fun hasCameraPermission(): Boolean {
        // Checks the camera permission against StackManager's current activity, not against this
        // instance.
        return EasyPermissions.hasPermissions(
            StackManager.getInstance().currentActivity(),
            Manifest.permission.CAMERA
        )
    }

    //启动活体认证
    private fun beginLiveness() {
        // The SDK type and status "0" are set before requestSmileUserId, so that request sees
        // them.
        viewModel.loadingLiveData.value = true
        viewModel.sdkTypeFront = sdkTypeFront
        viewModel.livenessMode = "0"
        viewModel.requestSmileUserId()
    }

    //启动微众
    private fun startWbLive(sdkType: String) {
        // Both SDK paths read their launch parameters from wbOcrParams, which the view model
        // fills; if it is null the method does nothing and the loading dialog stays up.
        val ocrParamsBean: WbOcrParamsBean? = viewModel.wbOcrParams
        if (null != ocrParamsBean) {
            SensorsManager.trackObject(
                "ocr_dispatch_v33",
                OcrDispatchBean("腾讯云", "", "", "活体检测")
            )
            var faceId: String =
                ocrParamsBean.data.faceId
            // faceId is sent as an empty string when it is blank, and also whenever HttpUtils
            // reports a non-business environment, whatever value it had.
            if (TextUtils.isEmpty(faceId))
                faceId = ""
            if (!HttpUtils.isBusinessEnv())
                faceId = ""
            WbLiveHelper.startLive(
                this,
                faceId,
                ocrParamsBean.data.userId,
                ocrParamsBean.data.webankAppId,
                ocrParamsBean.data.orderNo,
                ocrParamsBean.data.nonce,
                ocrParamsBean.data.nonceTypeSign,
                object : IWbLiveResultCallBack {
                    override fun onLoginFailde(message: String?) {
                        viewModel.loadingLiveData.value = false
                        viewModel.toastLiveData.value = "网络异常，请重试"
                    }

                    override fun onLoginSuccess() {

                    }

                    // The orderNo argument is ignored; only the result and this path's sdkType go
                    // on to submitLivenessResult, with no confidence or thresholds.
                    override fun onSucceed(
                        orderNo: String?,
                        result: WbFaceVerifyResult
                    ) {
                        Log.i("dfsasdfa", result.toString())
                        submitLivenessResult(
                            result,
                            sdkType
                        )
                    }

                    override fun onFailed(code: String?, message: String?) {
                        viewModel.loadingLiveData.value = false
                        viewModel.toastLiveData.value = "网络异常，请重试"
                    }

                }
            )
        }
    }

    /**
     * Starts the second SDK with the sign version, sign and biz token from the same OCR parameters
     * bean; its callbacks report several stages, and only onVerifyFinish can lead to an upload.
     */
    private fun startFaceLive(sdkType: String) {
        val ocrParamsBean: WbOcrParamsBean? = viewModel.wbOcrParams
        if (null != ocrParamsBean) {
            FaceLivenessHelper.getInstance().startLiveness(this, ocrParamsBean.data.signVersion, ocrParamsBean.data.sign
                , ocrParamsBean.data.bizToken, object : IFaceLiveResultCallBack {
                    override fun onStartFailed() {
                        viewModel.loadingLiveData.value = false
                        viewModel.toastLiveData.value = "网络异常，请重试"
                    }

                    override fun onDetectFinish(
                        token: String?,
                        code: Int,
                        message: String?,
                        data: String?
                    ) {
                        // Code 1000 is only tracked and keeps loading visible while verification
                        // goes on; 6000 hides loading without a toast; any other code hides it and
                        // shows the network error.
                        when (code) {
                            1000 -> {
                                SensorsManager.trackObject(
                                    "Submit_data_process_v33_huayajq",
                                    SubmitDataStatusBean("Liveness_SDK", "肖像认证", "有信严选")
                                )
                            }
                            6000 -> {
                                viewModel.loadingLiveData.value = false
                            }
                            else -> {
                                viewModel.loadingLiveData.value = false
                                viewModel.toastLiveData.value = "网络异常，请重试"
                            }
                        }
                    }

                    // A prepare code other than 1000 ends the flow with the error toast; 1000 does
                    // nothing here and leaves the next callback to continue.
                    override fun onPrepareFinish(token: String?, code: Int, message: String?) {
                        if (code != 1000) {
                            viewModel.loadingLiveData.value = false
                            viewModel.toastLiveData.value = "网络异常，请重试"
                        }
                    }

                    override fun onVerifyFinish(json: String?) {
                        try {
                            // Rewrites each literal such as "1e-3" to "le3" in the raw JSON text,
                            // so those entries line up with the le3 to le6 property names read
                            // from thresholds in submitLivenessResult; a null json stays null
                            // through every replace call.
                            var str = json?.replace("1e-3", "le3")
                            str = str?.replace("1e-5", "le5")
                            str = str?.replace("1e-4", "le4")
                            str = str?.replace("1e-6", "le6")

                            // Any parse failure, or a missing nested object read below, throws
                            // into the catch, which clears loading and shows the network error.
                            val faceLiveData = JsonUtil.getInstance()
                                .fromJson(str, FaceLiveData::class.java)
                            // result_code 1000 leads to the upload, 2000 shows a toast asking the
                            // user to match their real-name details, and any other value shows the
                            // network error.
                            if (faceLiveData.result_code == 1000) {
                                //实人认证通过
                                SensorsManager.trackObject(
                                    "Submit_data_process_v33_huayajq",
                                    SubmitDataStatusBean("Liveness_Verify", "肖像认证", "有信严选")
                                )
                                // Builds the same result type the first SDK returns, so both paths
                                // share submitLivenessResult: the best image becomes
                                // userImageString, the id-card confidence becomes similarity and
                                // the attack score becomes liveRate.
                                val result = WbFaceVerifyResult()
                                result.userImageString = faceLiveData.images.image_best
                                result.similarity = faceLiveData.verification.idcard.confidence.toString()
                                result.liveRate = faceLiveData.attack_result.score.toString()
                                submitLivenessResult(
                                    result,
                                    sdkType,
                                    faceLiveData.verification.idcard.confidence.toString(),
                                    faceLiveData.verification.idcard.thresholds
                                )
                            } else if (faceLiveData.result_code == 2000) {
                                viewModel.loadingLiveData.value = false
                                viewModel.toastLiveData.value = "请与实名认证信息保持一致"
                            } else {
                                viewModel.loadingLiveData.value = false
                                viewModel.toastLiveData.value = "网络异常，请重试"
                            }
                            PPLogUtil.logDebug("faceLiveData", faceLiveData.toString())
                        } catch (e: Throwable) {
                            viewModel.loadingLiveData.value = false
                            viewModel.toastLiveData.value = "网络异常，请重试"
                            e.printStackTrace()
                        }
                    }

                    override fun onNetworkFailed(code: Int, body: ByteArray?) {
                        viewModel.loadingLiveData.value = false
                        viewModel.toastLiveData.value = "网络异常，请重试"
                    }
                })
        }
    }


    /**
     * confidence defaults to an empty string and thresholds to null, which is how the first SDK
     * path calls it.
     */
    private fun submitLivenessResult(
        result: WbFaceVerifyResult,
        sdkType: String,
        confidence: String = "",
        thresholds: FaceLiveData.Verification.Idcard.Thresholds ?= null
    ) {
        // Decodes the Base64 image and writes it to the cache directory under a millisecond
        // timestamp name, for example cacheDir + "1234.jpg".
        val bitmap =
            Base64Util.decodeBitmap(result.userImageString)
        val bitMapPath =
            Base64Util.saveBitmap(
                bitmap,
                PathUtil.getInstance()
                    .cacheDir + System.currentTimeMillis() + ".jpg"
            )
        // The size is read only for the tracking event below and is 0 when the file does not
        // exist.
        val byteSize =
            getFileSize(File(bitMapPath))
        SensorsManager.trackObject(
            "Submit_data_process_v33_huayajq",
            SubmitDataStatusBean(
                "三方图片大小==${result.userImageString.length},存入本地图片大小==${byteSize}",
                "三方Liveness", "有信严选"
            )
        )
        // The upload list always holds exactly one entry.
        val list = ArrayList<ALiYunUploadParams>()
        val time = System.currentTimeMillis()
        val params = ALiYunUploadParams()
        // The object name joins the prefix, a new millisecond time, the user's phone from
        // AccountHelper and ".jpg"; for time 1234 it is the prefix + "1234" + phone + ".jpg".
        params.fileType = 5
        params.testObject =
            "TimelyLoan_Android_Liveness_byte_result" + time + AccountHelper.getUserPhone() + ".jpg"
        params.uploadFilePath = bitMapPath
        params.livenessScore = result.liveRate //活体检测
        params.sdkType = sdkType
        params.similarity = result.similarity
        params.confidence = confidence
        //阈值
        params.le3 = thresholds?.le3?.toFloat().toString()
        // When thresholds is null, each le field holds the text "null", because null?.toFloat()
        // gives null and toString() on null returns "null".
        params.le4 = thresholds?.le4?.toFloat().toString()
        params.le5 = thresholds?.le5?.toFloat().toString()
        params.le6 = thresholds?.le6?.toFloat().toString()
        list.add(params)
        viewModel.startLivenessUpload(list, userId, result.userImageString)
    }


    /**
     * 获取文件大小
     */
    private fun getFileSize(file: File): Long {
        // Returns 0 when the file is missing or cannot be opened, otherwise the byte count that
        // available() reports for the fresh stream.
        var size: Long = 0
        if (file.exists()) {
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(file)
                size = fis.available().toLong()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return size
    }

    /**
     * Both back paths show the retain dialog instead of closing, so the screen closes only through
     * the dialog's cancel action.
     */
    override fun onBackPressed() {
        showRetainDialog()
    }

    override fun onBackButtonClick() {
        showRetainDialog()
    }

    /**
     * Called from onCreate before initViews, but its body is empty.
     */
    private fun initialize() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_liveness_prepare
    }

    /**
     * Also used to build the tracking labels in showRetainDialog.
     */
    override fun getTitle2(): String? {
        return "安全认证"
    }

    /**
     * Left empty, so this base class hook has no effect on this screen.
     */
    override fun onExceptionButtonClick() {
    }

    /**
     * 显示挽留弹窗的方法
     */
    private fun showRetainDialog() {
        // Tracks that the dialog was shown, using the screen title as both the label prefix and
        // the page name.
        SensorsManager.trackObject(
            "Floating_layer_huayajq",
            FloattingLayerBean("${getTitle2()}-挽留弹窗", getTitle2())
        )
        // apply sets the callback, then run sets the layout and shows the dialog with the support
        // fragment manager under a fixed tag.
        RetainDialog().apply {
            setCallBack(object : BaseDialogFragment.SimpleDialogClickCallback {
                override fun onViewClick(view: View) {
                    // Reads the title string resource and renders it as HTML into the dialog's
                    // title view, so markup in the resource is applied.
                    val retainValue = String.format(this@LivenessPrepareActivity.getString(R.string.living_retain_title))
                    val span = Html.fromHtml(retainValue)
                    view.findViewById<TextView>(R.id.layout_title_value).text = span
                }

                override fun onConfirm() {
                    SensorsManager.trackIconClick("${this@LivenessPrepareActivity.getTitle2()}-挽留弹窗-继续认证", "肖像认证")
                }

                // Cancel is the only dialog action that leaves the screen: it finishes this
                // activity through StackManager and then posts the cancel event on EventBus.
                override fun onCancel() {
                    SensorsManager.trackIconClick("${this@LivenessPrepareActivity.getTitle2()}-挽留弹窗-取消认证", "肖像认证")
                    StackManager.getInstance().finishActivity(LivenessPrepareActivity::class.java)
                    //通知活体认证已取消
                    EventBus.getDefault().post(EventBusParams("key_liveness_cancle", ""))
                }
            })
        }.run {
            setLayoutID(
                R.layout.layout_livness_retain_dialog
            )
            show(supportFragmentManager, "LivenessPrepareActivity_retainDialog")
        }
    }
}
