/*
 * Runs the screen shown before a face liveness check. A tap checks the camera permission and asks
 * the view model for session parameters. The view model then publishes a step that launches one of
 * two liveness SDKs. A successful result from either SDK is turned into a WbFaceVerifyResult, and
 * its portrait is saved as a JPEG in the cache directory. That data is handed back to the view
 * model as upload parameters. The view model's loadingLiveData and toastLiveData are the shared
 * state: each SDK failure callback clears the loading flag, and most also post a toast. Back
 * navigation always goes through a retain dialog.
 */
package pp.elvodex.credit.liveness.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import com.elvodex.credit.databinding.ActivityLivenessPrepareYxBinding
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
import com.elvodex.middlemodule.widget.dialog.BaseDialog
import com.elvodex.middlemodule.widget.dialog.DialogHelper
import com.elvodex.middlemodule.widget.dialog.IBaseDialogOnClickListener
import com.elvodex.thirdplatformmodule.ali.ALiYunUploadParams
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import pp.elvodex.credit.liveness.model.bean.FaceLiveData
import pp.elvodex.credit.liveness.viewmodel.LivenessViewModel
import pp.elvodex.credit.ocr.dialog.YxRetainDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * ARouter opens this activity by this path, so callers pass userId and sdkTypeFront as intent
 * extras.
 */
@Route(path = "/app/page_yx_liveness_prepare")
class LivenessPrepareYxActivity : BaseMVVMActivity<LivenessViewModel, ActivityLivenessPrepareYxBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Filled from the "userId" extra in initData and passed to startLivenessUpload; it stays empty
     * when the extra is absent.
     */
    var userId: String = ""

    /**
     * Copied onto the view model just before the session request, so the value read at tap time is
     * what the request carries.
     */
    var sdkTypeFront = ""

    //相机权限
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    override fun createViewModel(): LivenessViewModel {
        return LivenessViewModel()
    }

    /**
     * Binds the view model and the click delegate to the layout, then registers observers.
     * initData runs before the step observer is registered, so userId and sdkTypeFront are already
     * set when a step arrives and later leads to an upload.
     */
    override fun initViews() {
        super.initViews()
        dataBinding.setItem(viewModel)
        dataBinding.setClickDelegate(ClickDelegate())
        viewModel.toastLiveData.observe(this, Observer {
            ToastUtil.showToast(this, it)
        })
        viewModel.loadingLiveData.observe(this, Observer {
            if (it) {
                ProgressDialogUtil.showProgressDialog(this)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })
        initData()
        // Routes the step published after requestSmileUserId. Two values launch an SDK.
        // TYPE_RESULT_START_ST launches nothing and only ends loading with a network toast. Any
        // other value is ignored, and the spinner stays up in that case.
        viewModel.stepLiveData.observe(this, Observer {
            when (it) {
                WbConstance.TYPE_RESULT_START_WB -> {//调微众活体
                    startWbLive(WbConstance.TYPE_WB)
                }

                WbConstance.TYPE_RESULT_START_FACE -> {
                    startFaceLive(WbConstance.TYPE_FACE)
                }

                WbConstance.TYPE_RESULT_START_ST -> {
                    viewModel.loadingLiveData.value = false
                    viewModel.toastLiveData.value = "网络异常，请重试"
                }
            }
        })
    }

    /**
     * Both extras are read through getSerializableExtra and cast to String, so an extra of another
     * type throws ClassCastException. Missing extras leave the empty defaults.
     */
    override fun initData() {
        super.initData()
        if (intent.hasExtra("userId")) {
            userId = intent.getSerializableExtra("userId") as String
        }
        if (intent.hasExtra("sdkTypeFront")) {
            sdkTypeFront = intent.getSerializableExtra("sdkTypeFront") as String
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * initViews is called explicitly after super.onCreate, and initData runs inside it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData2()
        initViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_liveness_prepare_yx
    }

    private fun initData2() {

    }

    override fun onExceptionButtonClick() {

    }

    /**
     * Instance bound to the layout through setClickDelegate, so layout clicks reach the activity
     * through it.
     */
    inner class ClickDelegate {
        fun startLiveness() {
            // Tracked before the double-click filter, so every tap is recorded, but only taps that
            // pass isSingleClick go on.
            SensorsManager.trackIconClick("点击肖像认证", "肖像认证界面")
            if (!DoubleClickUtil.getInstance().isSingleClick) return
            SensorsManager.trackObject(
                "Submit_data_process_v33_huayajq", SubmitDataStatusBean(
                    "点击肖像认证",
                    "肖像认证",
                    "示例商城"
                )
            )
            // With the permission held the flow starts at once. Otherwise the request result comes
            // back through onAllPermissionsGranted or onPermissionsDenied.
            if (hasCameraPermission()) {
                this@LivenessPrepareYxActivity.startLiveness()
            } else {
                requestCameraPermission()
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    private fun requestCameraPermission() {
        // Uses request code 3 and no rationale dialog, and builds the request on StackManager's
        // current activity rather than on this instance.
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(
                StackManager.getInstance().currentActivity(),
                3, *cameraPermissions
            )
                .setShouldShowRationaleDialog(false)
                .build()
        )
    }

    /**
     * Calls the private startLiveness directly, so a grant skips the click tracking and
     * double-click check done in ClickDelegate.
     */
    override fun onAllPermissionsGranted(requestCode: Int) {
        startLiveness()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial opens the settings prompt. An ordinary denial does nothing, and
        // the user can tap again to be asked again.
        if (EasyPermissions.permissionPermanentlyDenied(this, cameraPermissions[0])) {
            DialogHelper.getInstance()
                .showMessageAlertDialog("",
                    "为确保您本人操作，请前往系统设置打开拍照权限后操作", "确定",
                    object : IBaseDialogOnClickListener {
                        override fun onClick(baseDialog: BaseDialog?, view: View?): Boolean {
                            SystemUpdateUtil.openAppSettings(StackManager.getInstance().currentActivity())
                            return false
                        }
                    }, "取消", null
                )
        }
    }

    /**
     * Checks the CAMERA permission against StackManager's current activity, the same activity the
     * request is built on.
     */
    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(
            StackManager.getInstance().currentActivity(),
            Manifest.permission.CAMERA
        )
    }

    /**
     * Turns loading on first, so the progress dialog covers the request and the SDK launch that
     * follows. sdkTypeFront and livenessMode "1" are set on the view model before the request is
     * issued. The outcome returns through stepLiveData.
     */
    private fun startLiveness() {
        viewModel.loadingLiveData.value = true
        viewModel.sdkTypeFront = sdkTypeFront
        viewModel.livenessMode = "1"
        viewModel.requestSmileUserId()
    }

    private fun startWbLive(sdkType: String) {
        // The session parameters come from the view model's earlier request. If wbOcrParams is
        // null, no SDK starts and the loading flag set in startLiveness stays on.
        val ocrResultParam = viewModel.wbOcrParams
        if (ocrResultParam != null) {
            SensorsManager.trackObject(
                "ocr_dispatch_v33",
                OcrDispatchBean(
                    "腾讯云",
                    "",
                    "",
                    "活体检测"
                )
            )
            // Normalises faceId to a non-null string. Null or empty becomes "", and outside the
            // business environment any value is replaced by "" as well.
            var faceId = ocrResultParam.data.faceId
            if (TextUtils.isEmpty(faceId)) {
                faceId = ""
            }
            if (!HttpUtils.isBusinessEnv()) {
                faceId = ""
            }
            WbLiveHelper.startLive(this,
                faceId,
                ocrResultParam.data.userId,
                ocrResultParam.data.webankAppId,
                ocrResultParam.data.orderNo,
                ocrResultParam.data.nonce,
                ocrResultParam.data.nonceTypeSign,
                object :
                    IWbLiveResultCallBack {
                    // A login failure and an SDK failure both end loading with the same network
                    // toast. onLoginSuccess takes no action.
                    override fun onLoginFailde(s: String?) {
                        viewModel.loadingLiveData.value = false
                        viewModel.toastLiveData.value = "网络异常，请重试"
                    }

                    override fun onLoginSuccess() {

                    }

                    override fun onFailed(code: String?, message: String?) {
                        viewModel.loadingLiveData.value = false
                        viewModel.toastLiveData.value = "网络异常，请重试"
                    }

                    // This path has no comparison data, so confidence is "" and thresholds is
                    // null. In the upload, the le3–le6 fields then become the text "null".
                    override fun onSucceed(s: String?, result: WbFaceVerifyResult) {
                        Log.i("dfsasdfa", result.toString())
                        uploadLivenessResult(result, sdkType, "", null)
                    }
                })
        }
    }

    /**
     * Like startWbLive, this needs wbOcrParams. It passes signVersion, sign and bizToken to the
     * other SDK, whose callbacks handle the rest.
     */
    private fun startFaceLive(sdkType: String) {
        val ocrResultParam = viewModel.wbOcrParams
        if (ocrResultParam != null) {
            FaceLivenessHelper.getInstance().startLiveness(this,
                ocrResultParam.data.signVersion,
                ocrResultParam.data.sign,
                ocrResultParam.data.bizToken,
                object :
                    IFaceLiveResultCallBack {
                    override fun onDetectFinish(
                        orderNo: String?,
                        code: Int,
                        msg: String?,
                        mergeResultIDNO: String?,
                    ) {
                        // A detect code of 1000 is only tracked, because the upload happens later
                        // in onVerifyFinish. Any other code ends loading, and code 6000 does so
                        // without a toast.
                        if (code == 1000) {
                            SensorsManager.trackObject(
                                "Submit_data_process_v33_huayajq", SubmitDataStatusBean(
                                    "Liveness_SDK",
                                    "肖像认证",
                                    "示例商城"
                                )
                            )
                        } else {
                            viewModel.loadingLiveData.value = false
                            if (code != 6000) viewModel.toastLiveData.value = "网络异常，请重试"
                        }
                    }

                    override fun onNetworkFailed(code: Int, data: ByteArray?) {
                        viewModel.loadingLiveData.value = false
                        viewModel.toastLiveData.value = "网络异常，请重试"
                    }

                    override fun onPrepareFinish(s: String?, i: Int, message: String?) {
                        // Only a prepare code other than 1000 ends loading with a toast. A 1000
                        // lets the SDK continue to detection.
                        if (i != 1000) {
                            viewModel.loadingLiveData.value = false
                            viewModel.toastLiveData.value = "网络异常，请重试"
                        }
                    }

                    override fun onStartFailed() {
                        viewModel.loadingLiveData.value = false
                        viewModel.toastLiveData.value = "网络异常，请重试"
                    }

                    override fun onVerifyFinish(request: String?) {
                        try {
                            // The text keys "1e-3" to "1e-6" are rewritten to "le3" to "le6" so
                            // they match the field names of FaceLiveData's thresholds. The
                            // replacement runs over the whole JSON text, and a null request passes
                            // null to fromJson.
                            val faceLiveData = JsonUtil.getInstance().fromJson(
                                request?.replace("1e-3", "le3")
                                    ?.replace("1e-5", "le5")
                                    ?.replace("1e-4", "le4")
                                    ?.replace("1e-6", "le6"),
                                FaceLiveData::class.java
                            )
                            // A result_code of 1000 builds a result and uploads it, 2000 shows the
                            // message asking the user to match their real-name details, and any
                            // other code shows the network toast. Every branch except 1000 ends
                            // loading.
                            if (faceLiveData.result_code == 1000) {
                                SensorsManager.trackObject(
                                    "Submit_data_process_v33_huayajq", SubmitDataStatusBean(
                                        "Liveness_Verify",
                                        "肖像认证",
                                        "示例商城"
                                    )
                                )
                                // Maps the SDK response onto the shared result type so that
                                // uploadLivenessResult serves both SDKs. The numeric confidence
                                // and score are stored as strings.
                                val faceVerifyResult = WbFaceVerifyResult()
                                faceVerifyResult.userImageString =
                                    faceLiveData.images.image_best //活体最佳截图的BASE64
                                faceVerifyResult.similarity =
                                    faceLiveData.verification.idcard.confidence.toString()//人脸比对相似度
                                faceVerifyResult.liveRate =
                                    faceLiveData.attack_result.score.toString()//活体检测得分
                                uploadLivenessResult(
                                    faceVerifyResult,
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
                })
        }
    }

    private fun uploadLivenessResult(
        result: WbFaceVerifyResult,
        sdkType: String,
        confidence: String,
        thresholds: FaceLiveData.Verification.Idcard.Thresholds?,
    ) {
        // Decodes the base64 portrait to a bitmap and saves it under the cache directory. The file
        // name is the current millisecond time plus ".jpg", so each call writes a new file.
        val livenessPortraitPath = Base64Util.saveBitmap(
            Base64Util.decodeBitmap(result.userImageString),
            PathUtil.getInstance().cacheDir + System.currentTimeMillis() + ".jpg"
        )
        val localImageSize = getFileSizeBytes(File(livenessPortraitPath))
        // Records the base64 length next to the saved file's byte count, so the two sizes can be
        // compared in tracking.
        SensorsManager.trackObject(
            "Submit_data_process_v33_huayajq", SubmitDataStatusBean(
                "三方图片大小==${result.userImageString.length},存入本地图片大小==$localImageSize",
                "三方Liveness", "示例商城"
            )
        )
        val uploadParams = ArrayList<ALiYunUploadParams>()
        val currentTime = System.currentTimeMillis()
        // The object name is the fixed prefix, then the millisecond time, then the account phone,
        // then ".jpg". This keeps names distinct per user and per call.
        val testObject =
            "TimelyLoan_Android_Liveness_byte_result" + currentTime + AccountHelper.getUserPhone() + ".jpg"
        uploadParams.add(
            ALiYunUploadParams().apply {
                // Builds exactly one upload entry of fileType 5. It carries the saved file path,
                // both scores, the SDK type and the four thresholds. `thresholds?.le3.toString()`
                // on a null thresholds yields "null", not an empty string.
                fileType = 5
                this.testObject = testObject
                uploadFilePath = livenessPortraitPath
                livenessScore = result.liveRate
                this.sdkType = sdkType
                similarity = result.similarity
                this.confidence = confidence
                le3 = thresholds?.le3.toString()
                le4 = thresholds?.le4.toString()
                le5 = thresholds?.le5.toString()
                le6 = thresholds?.le6.toString()
            }
        )
        // Hands over the parameter list, the intent's userId and the original base64 string. The
        // view model takes it from here, and loading is not cleared in this method.
        viewModel.startLivenessUpload(uploadParams, userId, result.userImageString)
    }

    /**
     * Returns the value of available() on a freshly opened stream. The result is 0 if the file
     * does not exist or if opening or reading throws; `use` closes the stream in every case.
     */
    private fun getFileSizeBytes(file: File): Long {
        var size: Long = 0
        if (file.exists()) {
            try {
                FileInputStream(file).use { fis ->
                    size = fis.available().toLong()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return size
    }

    /**
     * Both the system back key and the title-bar back button show the retain dialog instead of
     * finishing the screen.
     */
    override fun onBackPressed() {
        showRetainDialog()
    }

    override fun onBackButtonClick() {
        showRetainDialog()
    }

    /**
     * Tracks the dialog's display under a name built from getTitle2. Confirm only records the
     * click and leaves this screen open.
     */
    private fun showRetainDialog() {
        val params = FloattingLayerBean("${getTitle2()}-挽留弹窗", getTitle2())
        SensorsManager.trackObject("Floating_layer_huayajq", params)
        val retainDialog = YxRetainDialog()
        retainDialog.setCallBack(object : BaseDialogFragment.SimpleDialogClickCallback {
            override fun onConfirm() {
                SensorsManager.trackIconClick(getTitle2() + "-挽留弹窗-继续认证", "肖像认证")
            }

            // Cancel finishes this activity through StackManager and posts the
            // "key_liveness_cancle" event so subscribers learn the check was abandoned.
            override fun onCancel() {
                SensorsManager.trackIconClick(getTitle2() + "-挽留弹窗-取消认证", "肖像认证")
                StackManager.getInstance().finishActivity(LivenessPrepareYxActivity::class.java)
                EventBus.getDefault().post(EventBusParams("key_liveness_cancle", ""))
            }

            override fun onViewClick(view: View) {

            }
        })
        // The layout is set before show, so the dialog inflates that view when it appears.
        retainDialog.configure(R.layout.layout_yx_ocr_retain_dialog)
        retainDialog.show(supportFragmentManager, "LivenessPrepareActivity_retainDialog")
    }

    /**
     * This title labels the retain-dialog tracking events in showRetainDialog.
     */
    override fun getTitle2(): String? {
        return "申请服务"
    }
}
