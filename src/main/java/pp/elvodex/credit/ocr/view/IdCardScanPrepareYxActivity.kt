/*
 * Runs the screen where a user captures or picks the portrait and emblem sides of an ID card,
 * sends each image for recognition and shows the results. A ClickDelegate tap sets ocrType and
 * ocrModel.wbRequestType and checks the camera or storage permission. loadAuthParams then asks
 * OcrViewModel for SDK parameters, and the stepType observer chooses the next step: WbOcrHelper,
 * FaceOcrHelper (request code 3), or a gallery pick (request code 4). onActivityResult previews
 * the image and hands its bytes to recognizeImage on a background thread, and the view model
 * reports back through the frontUrl, backUrl, loading and toastMessage LiveData. ocrType is shared
 * by every later step, so it must be set before the permission check.
 */
package pp.elvodex.credit.ocr.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.megvii.demo.utils.FaceOcrHelper
import com.megvii.demo.utils.IOcrResultCallBack
import com.talvinia.ppjidailogutil.PPLogUtil
import com.sensetime.sample.core.WbConstance
import com.sensetime.sample.core.wbocr.IWbOcrResultCallBack
import com.sensetime.sample.core.wbocr.WbOcrHelper
import com.webank.mbank.ocr.WbCloudOcrSDK
import com.webank.mbank.ocr.net.EXIDCardResult
import com.elvodex.credit.databinding.ActivityIdcardScanPrepareYxBinding
import com.elvodex.framework.Md5Utils
import com.elvodex.framework.ThreadManager
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.imageload.ImageLoader
import com.elvodex.framework.utils.Base64Util
import com.elvodex.framework.utils.CompressHelper
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.FileUtil
import com.elvodex.framework.utils.FileUtils
import com.elvodex.framework.utils.PathUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.base.BaseMVVMActivity
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.FloattingLayerBean
import com.elvodex.middlemodule.sensorsdata.bean.OauthResultCallbackBean
import com.elvodex.middlemodule.sensorsdata.bean.OcrDispatchBean
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.utils.UrlUtil
import com.elvodex.middlemodule.widget.dialog.DialogHelper

import java.io.File

import org.greenrobot.eventbus.EventBus

import pp.elvodex.credit.ocr.dialog.YxRetainDialog
import pp.elvodex.credit.ocr.viewmodel.OcrViewModel

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@Route(path = "/app/page_yx_ocr")
class IdCardScanPrepareYxActivity : BaseMVVMActivity<OcrViewModel, ActivityIdcardScanPrepareYxBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Full-image paths from the last WbOcrHelper success; each is replaced only when the SDK
     * returned a non-empty path for that side.
     */
    private var frontImage: String? = null
    private var backImage: String? = null

    /**
     * Filled from intent extras in initData and left empty when an extra is absent; userId and
     * tokenId go to recognizeImage and fillIdCardFields, while userBusinessId becomes the userId
     * URL parameter and ocrModel.userGid.
     */
    var userId = ""
    var tokenId = ""
    /**
     * Any value from the intent is overwritten by loadAuthParams each time a scan or album pick
     * starts.
     */
    var url = ""
    var sdkTypeFront = ""
    var userBusinessId = ""
    /**
     * "0" hides both album links, and any other value shows them underlined; if the extra is
     * absent, initData leaves their visibility unchanged.
     */
    var photoAlbumType=""

    /**
     * Camera permission is requested with code 2 and storage with code 3; onPermissionsDenied
     * checks only the first entry of each array.
     */
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Every branch groups "frontToBack"/"frontOnly" as the portrait side and
     * "backToFront"/"backOnly" as the emblem side; the click handlers set only the first value of
     * each pair.
     */
    var ocrType = "frontToBack"
    var orientation = "portrait"
    /**
     * Set just before a gallery pick or a FaceOcrHelper launch; onActivityResult subtracts it from
     * the current time to log the scan duration.
     */
    var startTime: Long = 0

    private val binding: ActivityIdcardScanPrepareYxBinding
        get() = dataBinding as ActivityIdcardScanPrepareYxBinding

    private val ocrModel: OcrViewModel
        get() = viewModel as OcrViewModel

    override fun createViewModel(): OcrViewModel {
        return OcrViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_idcard_scan_prepare_yx
    }

    /**
     * initViews runs first so binding.item, the click delegate and the loading/toast observers
     * exist before initData registers observers that may set those values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    /**
     * Each extra is read with getSerializableExtra and cast to String, so a non-String value under
     * one of these keys throws ClassCastException here.
     */
    override fun initData() {
        super.initData()

        if (intent.hasExtra("userId")) {
            userId = intent.getSerializableExtra("userId") as String
        }

        if (intent.hasExtra("tokenId")) {
            tokenId = intent.getSerializableExtra("tokenId") as String
        }

        if (intent.hasExtra("url")) {
            url = intent.getSerializableExtra("url") as String
        }

        if (intent.hasExtra("sdkTypeFront")) {
            sdkTypeFront = intent.getSerializableExtra("sdkTypeFront") as String
        }
        if (intent.hasExtra("userBusinessId")) {
            userBusinessId = intent.getSerializableExtra("userBusinessId") as String
        }

        if (intent.hasExtra("photoAlbumType")) {
            photoAlbumType = intent.getSerializableExtra("photoAlbumType") as String
            if (photoAlbumType == "0") {
                binding.frontPhotoAlbum.visibility = View.GONE
                binding.backPhotoAlbum.visibility = View.GONE
            } else {
                binding.frontPhotoAlbum.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                binding.backPhotoAlbum.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                binding.frontPhotoAlbum.visibility = View.VISIBLE
                binding.backPhotoAlbum.visibility = View.VISIBLE
            }
        }


        // Observer that runs after requestWbParams completes: for the WB or FACE step,
        // wbRequestType 0 (camera tap) launches that SDK, and 1 (album tap) opens the gallery with
        // request code 4 instead. The album path therefore also waits for parameters to load, and
        // the ST step only clears loading and asks for a retry.
        ocrModel.stepType.observe(this, Observer{
            if (it != null && it == WbConstance.TYPE_RESULT_START_WB) {
                //启动微众OCR
                if (ocrModel.wbRequestType == 0) {
                    startWbOcr()
                } else {
                    startTime = System.currentTimeMillis()
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(intent, 4)
                }
            } else if (it != null && it == WbConstance.TYPE_RESULT_START_FACE) {
                //启动FaceOcrHelper识别
                if (ocrModel.wbRequestType == 0) {
                    startFaceOcr()
                } else {
                    startTime = System.currentTimeMillis()
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(intent, 4)
                }
            } else if (it != null && it == WbConstance.TYPE_RESULT_START_ST) {
                //识别未成功，提示重试
                ocrModel.loading.value = false
                ocrModel.toastMessage.value = "网络异常，请重试"
            }
        })


        // A non-empty URL shows the recognized portrait image with its watermark. An empty one
        // restores the placeholder only while ocrType is a portrait type, so when a catch block
        // nulls both URLs during "backToFront", this preview is left as it was.
        ocrModel.frontUrl.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                binding.imWatermarkFigure.visibility = View.VISIBLE
                binding.imCameraFigure.visibility = View.GONE
                ImageLoader.getInstance().load15(this, binding.idcardPrepaerIv1, it)
            } else {
                when (ocrType) {
                    "frontToBack", "frontOnly" -> {
                        binding.imWatermarkFigure.visibility = View.GONE
                        binding.imCameraFigure.visibility = View.VISIBLE
                        binding.idcardPrepaerIv1.setImageDrawable(getDrawable(R.drawable.yx_bc_auth_id_front))
                    }
                }
            }
        })
        // Mirrors the frontUrl observer for the emblem side: the placeholder is restored only
        // while ocrType is "backToFront" or "backOnly".
        ocrModel.backUrl.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                binding.imWatermarkEmblem.visibility = View.VISIBLE
                binding.imCameraEmblem.visibility = View.GONE
                ImageLoader.getInstance().load15(this, binding.idcardPrepaerIv2, it)
            } else {
                when (ocrType) {
                    "backToFront", "backOnly" -> {
                        binding.imWatermarkEmblem.visibility = View.GONE
                        binding.imCameraEmblem.visibility = View.VISIBLE
                        binding.idcardPrepaerIv2.setImageDrawable(getDrawable(R.drawable.yx_bc_auth_id_back))
                    }
                }
            }
        })
    }

    override fun getTitle2(): String? {
        return "申请服务"
    }

    /**
     * Request code 3 is the FaceOcrHelper scan (passed in startFaceOcr) and 4 is the gallery pick;
     * any other code is read as a result that carries the ID fields as string extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Timing is tracked only when the scan returns without RESULT_OK; the label is "OCR_Time_"
        // plus 0 for the portrait side or 1 for the emblem side, then the milliseconds, e.g.
        // "OCR_Time_0_4200".
        if (requestCode == 3 && resultCode != Activity.RESULT_OK) {
            val duration = System.currentTimeMillis() - startTime
            PPLogUtil.logWarn("OCR_Time ==> ", ocrType + "  time:" + duration)
            when (ocrType) {
                "frontToBack", "frontOnly" -> SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("OCR_Time_${0}_$duration", "身份信息", "示例产品"))
                "backToFront", "backOnly" -> SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("OCR_Time_${1}_$duration", "身份信息", "示例产品"))
            }
        }
        // Null data clears loading and ends handling for every request code, before any side is
        // updated.
        if (data == null) {
            ocrModel.loading.value = false
            return
        }

        if (requestCode == 4) {
            when (resultCode) {
                Activity.RESULT_OK -> try {
                    val uri = data.data
                    // The picked URI is resolved to a local file, and its size before and after
                    // compression is tracked.
                    val originalFile = FileUtils.getFileFromUri(this, uri)
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("原图大小 -- > " + FileUtils.formatFileSize(originalFile.length()), "身份信息", "示例产品"))

                    //压缩图片
                    val file = CompressHelper.getInstance(applicationContext).compressToFile(originalFile)

                    SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("压缩后的大小 -- > " + FileUtils.formatFileSize(file.length()), "身份信息", "示例产品"))


                    // The limit is 1024 * 1000 = 1,024,000 bytes. A compressed 1.2 MB file is
                    // rejected and only the active side's URL is cleared, which resets that side's
                    // placeholder through its observer.
                    if (file.length() > 1024 * 1000) {
                        //压缩后仍过大时提示重新上传
                        when (ocrType) {
                            "frontToBack", "frontOnly" -> {
                                ocrModel.loading.value = false
                                ocrModel.toastMessage.value = "请重新上传"
                                ocrModel.frontUrl.value = null
                            }

                            "backToFront", "backOnly" -> {
                                ocrModel.loading.value = false
                                ocrModel.toastMessage.value = "请重新上传"
                                ocrModel.backUrl.value = null
                            }
                        }

                        return
                    }

                    // The compressed file is decoded once; the bitmap is shown at once as a
                    // preview, and the bytes from Base64Util.bitmapToBytes are what get
                    // recognized.
                    val mBitmap = BitmapFactory.decodeFile(file.absolutePath)
                    val mBytes = Base64Util.bitmapToBytes(mBitmap)

                    when (ocrType) {
                        "frontToBack", "frontOnly" -> {
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("OCR_SDK_0", "身份信息", "示例产品"))
                            binding.imWatermarkFigure.visibility = View.VISIBLE
                            binding.imCameraFigure.visibility = View.GONE
                            binding.idcardPrepaerIv1.setImageBitmap(mBitmap)
                        }
                        "backToFront", "backOnly" -> {
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("OCR_SDK_1", "身份信息", "示例产品"))
                            binding.imWatermarkEmblem.visibility = View.VISIBLE
                            binding.imCameraEmblem.visibility = View.GONE
                            binding.idcardPrepaerIv2.setImageBitmap(mBitmap)
                        }
                    }

                    // loading is set on the main thread before posting, and recognizeImage runs
                    // through ThreadManager.postRunnable with type 1; its outcome comes back only
                    // through the view model's LiveData.
                    ocrModel.loading.value = true
                    ThreadManager.postRunnable(1, Runnable {
                        ocrModel.recognizeImage(mBytes, userId, tokenId, ocrType)
                    })
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ocrModel.loading.value = false
                    ocrModel.toastMessage.value = "请重新上传"
                    ocrModel.frontUrl.value = null
                    ocrModel.backUrl.value = null
                }

                // Reached only when a cancelled pick still returned non-null data; otherwise the
                // null-data check above has already cleared loading.
                Activity.RESULT_CANCELED -> ocrModel.loading.value = false
                else -> {
                }
            }
        } else {
            if (requestCode == 3) {
                when (resultCode) {
                    Activity.RESULT_OK -> try {

                        //bitmap
                        val mBytes = data.getByteArrayExtra("idcardimg_bitmap")
                        val mBitmap = BitmapFactory.decodeByteArray(mBytes, 0, mBytes.size)
                        when (ocrType) {
                            "frontToBack", "frontOnly" -> {
                                SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("OCR_SDK_0", "身份信息", "示例产品"))
                                binding.imWatermarkFigure.visibility = View.VISIBLE
                                binding.imCameraFigure.visibility = View.GONE
                                binding.idcardPrepaerIv1.setImageBitmap(mBitmap)
                            }

                            "backToFront", "backOnly" -> {
                                SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("OCR_SDK_1", "身份信息", "示例产品"))
                                binding.imWatermarkEmblem.visibility = View.VISIBLE
                                binding.imCameraEmblem.visibility = View.GONE
                                binding.idcardPrepaerIv2.setImageBitmap(mBitmap)
                            }
                        }

                        // The scanner's bytes are forwarded to recognition unchanged, without the
                        // compression applied to gallery images.
                        ocrModel.loading.value = true
                        ThreadManager.postRunnable(1, Runnable {
                            ocrModel.recognizeImage(mBytes, userId, tokenId, ocrType)
                        })
                    } catch (ignored: Throwable) {
                        ocrModel.loading.value = false
                        ocrModel.toastMessage.value = "请重新扫描"
                        ocrModel.frontUrl.value = null
                        ocrModel.backUrl.value = null
                    }

                    Activity.RESULT_CANCELED -> {
                        ocrModel.loading.value = false
                    }
                }
            } else {

                // Extras that are absent come back as null and are passed to fillIdCardFields as
                // they are.
                val frontPath = data.getStringExtra("extra_front_result_image")
                val backPath = data.getStringExtra("extra_back_result_image")
                val name = data.getStringExtra("extra_name")
                val number = data.getStringExtra("extra_number")
                val authority = data.getStringExtra("extra_authority")
                val timeLimit = data.getStringExtra("extra_timelimit")
                val address = data.getStringExtra("extra_address")
                val sex = data.getStringExtra("extra_sex")
                val nation = data.getStringExtra("extra_nation")
                val birth = data.getStringExtra("extra_birthday")

                ocrModel.fillIdCardFields(userId, frontPath, backPath, name,
                        number, authority, timeLimit, address, sex, nation, birth)
                SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("扫描获取结果后返回 backPath:$backPath frontPath:$frontPath ", "身份信息", "示例产品"))
            }
        }
    }

    override fun onExceptionButtonClick() {

    }

    /**
     * Binds the view model and click handlers to the layout and routes toastMessage to a toast.
     * The exact text "提交成功" also schedules OcrFinishRunnable 2 * 1000 = 2000 ms later.
     */
    override fun initViews() {
        binding.item = ocrModel
        binding.clickDelegate = ClickDelegate()
        ocrModel.toastMessage.observe(this, Observer {
            ToastUtil.showToast(this, it)
            if ("提交成功" == it) {
                ThreadManager.postRunnable(1, OcrFinishRunnable, (2 * 1000).toLong())
            }
        })
        // Only true shows the progress dialog; false or null dismisses it.
        ocrModel.loading.observe(this, Observer {
            if (it == true) {
                ProgressDialogUtil.showProgressDialog(this)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })
    }


    /**
     * The request is made for StackManager's current top activity with no rationale dialog, and
     * the outcome arrives in onPermissionsDenied or onAllPermissionsGranted.
     */
    private fun requestPermissions(requestCode: Int, data: Array<String>) {
        EasyPermissions.requestPermissions(PermissionRequest.Builder(StackManager.getInstance().currentActivity(), requestCode, *data)
                .setShouldShowRationaleDialog(false)
                .build())
    }

    /**
     * A settings dialog appears only when the first permission of the group is permanently denied;
     * after an ordinary denial nothing happens until the user taps again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            2 -> {
                if (EasyPermissions.permissionPermanentlyDenied(this, cameraPermissions[0])) {
                    //权限被拒绝且不在询问
                    DialogHelper.getInstance().showMessageAlertDialog("",
                            "为确保您本人操作，请前往系统设置打开拍照权限后操作",
                            "确定", PermissionDeniedCameraListener, "取消", null)
                }
            }

            3 -> if (EasyPermissions.permissionPermanentlyDenied(this, storagePermissions[0])) {
                //权限被拒绝且不在询问
                DialogHelper.getInstance().showMessageAlertDialog("",
                        "为保障您的资金安全，请前往系统设置打开存储空间权限后操作",
                        "确定", PermissionDeniedStorageListener, "取消", null)
            }

            else -> {
            }
        }
    }


    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Both the camera path and the album path continue to loadAuthParams once every requested
     * permission is granted.
     */
    override fun onAllPermissionsGranted(requestCode: Int) {
        loadAuthParams()
    }

    /**
     * Both checks query StackManager's current activity rather than this instance; the storage
     * check looks only at READ_EXTERNAL_STORAGE.
     */
    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(StackManager.getInstance().currentActivity() as Context?, Manifest.permission.CAMERA)
    }

    private fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(StackManager.getInstance().currentActivity() as Context?, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun checkCameraAndStart() {
        if (hasCameraPermission()) {
            loadAuthParams()
        } else {
            requestPermissions(2, cameraPermissions)
        }

    }

    /**
     * Builds the parameter URL from HttpUtils.appSdkParamsUrl with authType=8,
     * userId=userBusinessId, channelSub=2, clientType=android, the app's versionName and
     * channel=duck. It shows loading and stores the URL, sdkTypeFront and userBusinessId on the
     * view model before requestWbParams, whose result arrives through the stepType observer.
     */
    private fun loadAuthParams() {
        url = UrlUtil.setUrlParam(HttpUtils.appSdkParamsUrl, "authType", "8")
        url = UrlUtil.setUrlParam(url, "userId", userBusinessId)
        url = UrlUtil.setUrlParam(url, "channelSub", "2")
        url = UrlUtil.setUrlParam(url, "clientType", "android")
        url = UrlUtil.setUrlParam(url, "clientVersion", SystemUtil.getAppInfo().versionName)
        url = UrlUtil.setUrlParam(url, "channel", "duck")
        ocrModel.loading.value = true

        ocrModel.wbParamsUrl = url
        ocrModel.sdkType = sdkTypeFront
        ocrModel.userGid = userBusinessId
        ocrModel.requestWbParams(WbConstance.TYPE_REQUEST_ONLY_GETPARAMS)
    }


    /**
     * Defaults to the portrait side, so an ocrType outside the four known values scans the front.
     */
    private fun startWbOcr() {
        var wbOcrType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide
        when (ocrType) {
            "frontToBack", "frontOnly" -> wbOcrType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide

            "backToFront", "backOnly" -> wbOcrType = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide
        }
        SensorsManager.trackObject("ocr_dispatch_v33", OcrDispatchBean("腾讯云", "身份核验", "", "身份证OCR"))
        val params = ocrModel.wbParams
        // If the view model holds no wbParams, no scan is launched here.
        params?.let {
            params.data.let {
                WbOcrHelper.startOcr(this, wbOcrType, it.orderNo, it.webankAppId, it.nonce, it.userId, it.nonceTypeSign,
                        object : IWbOcrResultCallBack<EXIDCardResult> {
                            // In the business environment, a warning on a returned side aborts
                            // with a retry toast, with the emblem side checked before the portrait
                            // side; otherwise both images are copied and the recognized fields are
                            // stored.
                            override fun onSucceed(resultCode: String, result: EXIDCardResult) {
                                if (!TextUtils.isEmpty(result.frontFullImageSrc)) {
                                    frontImage = result.frontFullImageSrc
                                }
                                if (!TextUtils.isEmpty(result.backFullImageSrc)) {
                                    backImage = result.backFullImageSrc
                                }

                                if (!TextUtils.isEmpty(result.backFullImageSrc) && WbOcrHelper.isOcrWarn(result.backWarning) && HttpUtils.isBusinessEnv()) {
                                    ocrModel.loading.value = false
                                    ocrModel.toastMessage.value = "网络异常，请重试"
                                    return
                                }
                                if (!TextUtils.isEmpty(result.frontFullImageSrc) && WbOcrHelper.isOcrWarn(result.frontWarning) && HttpUtils.isBusinessEnv()) {
                                    ocrModel.loading.value = false
                                    ocrModel.toastMessage.value = "网络异常，请重试"
                                    return
                                }
                                // The destination name joins the images directory, the MD5 of the
                                // user's phone number, the current milliseconds and ".jpg".
                                val backPath = PathUtil.getInstance().imagesDir + Md5Utils.md5Text(AccountHelper.getUserPhone()) + System.currentTimeMillis() + ".jpg"
                                ocrModel.fillIdCardFields(userId, copyImage(result.frontFullImageSrc, backPath), copyImage(result.backFullImageSrc, backPath),
                                        result.name, result.cardNum, result.office, result.validDate,
                                        result.address, result.sex, result.nation, result.birth)

                                // A "0" result is tracked only when the SDK returned neither a
                                // portrait nor an emblem image.
                                if (TextUtils.isEmpty(result.frontFullImageSrc) && TextUtils.isEmpty(result.backFullImageSrc)) {
                                    SensorsManager.trackObject("Oauth_result_callback_huayajq", OauthResultCallbackBean("0", "身份信息", "商汤", "示例产品"))
                                }
                            }

                            // Code 200101 only clears loading, with no toast; 400101/400102 remove
                            // this activity from StackManager's stack and report a parameter
                            // error; any other code reports a network error.
                            override fun onFailed(code: String, message: String) {
                                if ("200101".equals(code, ignoreCase = true)) {
                                    ocrModel.loading.value = false
                                } else if ("400101".equals(code, ignoreCase = true) || "400102".equals(code, ignoreCase = true) || "400102".equals(code, ignoreCase = true)) {
                                    StackManager.getInstance().removeActivity(this@IdCardScanPrepareYxActivity)
                                    ocrModel.loading.value = false
                                    ocrModel.toastMessage.value = "参数错误,请重试"
                                } else {
                                    ocrModel.loading.value = false
                                    ocrModel.toastMessage.value = "网络异常，请重试"
                                }
                            }
                        })
            }
        }
    }

    /**
     * 通过 FaceOcrHelper 识别身份证，反面时传 false
     */
    private fun startFaceOcr() {
        var type = true
        when (ocrType) {
            "frontToBack", "frontOnly" -> type = true

            "backToFront", "backOnly" -> type = false
        }

        // startTime is reset for the duration logged in onActivityResult, and request code 3 ties
        // the scanner's result to the request-code-3 branch there.
        startTime = System.currentTimeMillis()
        FaceOcrHelper.getInstance().startOcr(this, ocrModel.faceParameters, type, 3, object : IOcrResultCallBack {
            override fun onError() {
                ocrModel.loading.value = false
                ocrModel.toastMessage.value = "网络异常，请重试"
            }
        })
    }

    /**
     * Returns outPath only when the source exists and the copy succeeds; a null or empty source is
     * returned as is, and a missing file or failed copy returns the original path, e.g. ("/a.jpg",
     * "/b.jpg") gives "/b.jpg" only after a successful copy.
     */
    private fun copyImage(inPath: String? = "", outPath: String = ""): String? {
        if (TextUtils.isEmpty(inPath)) return inPath
        if (File(inPath).exists() && FileUtil.copyFile(inPath, outPath)) {
            return outPath
        } else {
            return inPath
        }
    }


    /**
     * Both the toolbar back button and the system back key open the retain dialog instead of
     * closing the screen.
     */
    override fun onBackButtonClick() {
        showRetainDialog()
    }

    override fun onBackPressed() {
        showRetainDialog()
    }

    /**
     * Cancel tracks the choice, posts "key_ocr_cancle" on EventBus and finishes this activity
     * through StackManager; Confirm only records the click and leaves the screen open.
     */
    private fun showRetainDialog() {
        SensorsManager.trackObject("Floating_layer_huayajq", FloattingLayerBean(getTitle2() + "-挽留弹窗", getTitle2()))

        val dialogFragment = YxRetainDialog()
        dialogFragment.setCallBack(object : BaseDialogFragment.SimpleDialogClickCallback {
            override fun onViewClick(view: View) {
            }

            override fun onCancel() {
                SensorsManager.trackIconClick(getTitle2() + "-挽留弹窗" + "-" + "取消认证", "身份认证")
                EventBus.getDefault().post(EventBusParams("key_ocr_cancle", ""))
                StackManager.getInstance().finishActivity(IdCardScanPrepareYxActivity::class.java)
            }

            override fun onConfirm() {
                SensorsManager.trackIconClick(getTitle2() + "-挽留弹窗" + "-" + "继续认证", "身份认证")
            }

        })
        dialogFragment.configure(R.layout.layout_yx_ocr_retain_dialog)
        dialogFragment.show(supportFragmentManager, "CreditActivity_retainDialog")
    }


    /**
     * Bound to the layout as clickDelegate. Each handler ignores rapid repeat taps through
     * DoubleClickUtil, then sets ocrType before any permission or parameter step reads it.
     */
    inner class ClickDelegate {
        //人像面
        fun onFrontImageClick() {

            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }

            SensorsManager.trackIconClick("点击人像面开始扫描", "身份证扫描准备界面")
            ocrType = "frontToBack"
            orientation = "portrait"

            // wbRequestType 0 makes the stepType observer launch a scanner instead of the gallery.
            ocrModel.wbRequestType = 0
            checkCameraAndStart()
        }

        //国徽面
        fun onBackImageClick() {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            SensorsManager.trackIconClick("点击国徽面开始扫描", "身份证扫描准备界面")
            ocrType = "backToFront"
            orientation = "portrait"

            ocrModel.wbRequestType = 0
            checkCameraAndStart()
        }

        //相册选择
        fun onAlbumClick(type: Int) {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            // Type 1 selects the portrait side; any other value selects the emblem side.
            when (type) {
                1 -> {
                    SensorsManager.trackIconClick("人像面相册选择", "身份证相册选择准备界面")
                    ocrType = "frontToBack"
                    orientation = "portrait"
                }
                else -> {
                    SensorsManager.trackIconClick("国徽面相册选择", "身份证相册选择准备界面")
                    ocrType = "backToFront"
                    orientation = "portrait"}
            }
            // wbRequestType 1 makes the stepType observer open the gallery once parameters load;
            // storage permission is requested with code 3.
            ocrModel.wbRequestType = 1
            if (hasStoragePermission()) {
                loadAuthParams()
            } else {
                requestPermissions(3, storagePermissions)
            }
        }
    }

}
