/*
 * Runs the ID-card capture screen. The user picks the portrait side or the emblem side, and either
 * scans it with a camera SDK or chooses an album image; the recognised result is handed to
 * OcrViewModel. Each start passes a permission check, then startOcr asks the view model for SDK
 * parameters, and the view model's stepType value decides whether the WbOcrHelper scanner, the
 * FaceOcrHelper scanner or the gallery picker opens. Results come back through the WbOcrHelper
 * callback or through onActivityResult, where request code 3 carries captured image bytes and 4 a
 * gallery URI; both post recognizeImage off the callback while loading is shown. The mutable
 * cardScanMode, set by each click before anything starts, decides which side's preview, tracking
 * label and URL is updated.
 */
package pp.elvodex.credit.ocr.view

import android.Manifest
import android.app.Activity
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
import com.elvodex.middlemodule.utils.SystemUpdateUtil
import com.elvodex.middlemodule.widget.dialog.BaseDialog
import com.elvodex.middlemodule.widget.dialog.DialogHelper
import com.elvodex.middlemodule.widget.dialog.IBaseDialogOnClickListener

import org.greenrobot.eventbus.EventBus

import com.elvodex.credit.databinding.ActivityIdcardScanPrepareBinding
import pp.elvodex.credit.extension.setViewVisible
import pp.elvodex.credit.ocr.viewmodel.OcrViewModel
import pp.elvodex.credit.widget.dialog.RetainDialog

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import java.io.File

/**
 * Registered for ARouter under this path; callers supply the string extras that initData reads.
 */
@Route(path = "/app/page_ocr")
class IdCardScanPrepareActivity : BaseMVVMActivity<OcrViewModel, ActivityIdcardScanPrepareBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Like the other string fields below it, this starts empty and is replaced only when the
     * launching intent carries an extra of the same name; it is passed to recognizeImage and
     * fillIdCardFields.
     */
    var userId = ""

    var tokenId = ""

    /**
     * Parameter URL for requestWbParams. startOcr overwrites it with a rebuilt URL when
     * authenticationType is "1"; otherwise the intent's value is used as is.
     */
    var url = ""

    /**
     * Copied into viewModel.sdkType by startOcr before parameters are requested.
     */
    var sdkTypeFront = ""

    /**
     * "1" selects the one-step layout in updateStepUi and the rebuilt parameter URL in startOcr;
     * any other value loads OCR data through the view model instead.
     */
    var authenticationType = ""

    /**
     * Sent both as the userId query parameter of the rebuilt URL and as viewModel.userGid, while
     * userId is what recognizeImage and fillIdCardFields receive.
     */
    var userBusinessId = ""

    /**
     * "0" hides both album links in initData; any other value shows them underlined.
     */
    var photoAlbumType = ""

    /**
     * Read only by updateStepUi, where "1" switches the one-step texts to the application-submit
     * wording.
     */
    var newProcess = ""

    /**
     * Set when the gallery picker or the FaceOcrHelper scanner starts; onActivityResult subtracts
     * it from the current time to log how long a cancelled attempt took.
     */
    var ocrStartTime: Long = 0

    /**
     * Requested under permission code 2; onPermissionsDenied checks its first entry before
     * offering the settings dialog.
     */
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Requested under permission code 3 for the album path; onPermissionsDenied tests only the
     * first entry, READ_EXTERNAL_STORAGE.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Both paths are set from the WbOcrHelper success result whenever it reports a non-empty full
     * image path for that side.
     */
    private var frontImagePath: String? = null
    private var backImagePath: String? = null
    /**
     * Side being captured. The click handlers set "frontToBack" for the portrait side or
     * "backToFront" for the emblem side, and every branch below also accepts "frontOnly" and
     * "backOnly" as the same sides.
     */
    var cardScanMode = "frontToBack"
    var orientation = "portrait"

    override fun createViewModel(): OcrViewModel {
        return OcrViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_idcard_scan_prepare
    }

    /**
     * The title string is also reused to build the retain-dialog tracking labels.
     */
    override fun getTitle2(): String? {
        return "身份认证"
    }

    /**
     * initViews runs before initData so the toast and loading observers exist before initData can
     * start view-model work such as loadOcrData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    /**
     * The toolbar back button and the system back key both open the retain dialog instead of
     * leaving directly; only the dialog's cancel action finishes the screen.
     */
    override fun onBackButtonClick() {
        showRetainDialog()
    }

    override fun onExceptionButtonClick() {

    }

    override fun onBackPressed() {
        showRetainDialog()
    }

    override fun initData() {
        super.initData()
        // Each extra is optional and read as a serializable String; a missing key leaves the field
        // at its empty default.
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
        if (intent.hasExtra("authenticationType")) {
            authenticationType = intent.getSerializableExtra("authenticationType") as String
        }

        if (intent.hasExtra("newProcess")) {
            newProcess = intent.getSerializableExtra("newProcess") as String
        }
        if (intent.hasExtra("userBusinessId")) {
            userBusinessId = intent.getSerializableExtra("userBusinessId") as String
        }
        if (intent.hasExtra("photoAlbumType")) {
            photoAlbumType = intent.getSerializableExtra("photoAlbumType") as String
            if (photoAlbumType == "0") {
                dataBinding.frontPhotoAlbum.visibility = View.GONE
                dataBinding.backPhotoAlbum.visibility = View.GONE
            } else {
                // Assigning flags sets underline as the only paint flag on both links before they
                // are shown.
                dataBinding.frontPhotoAlbum.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                dataBinding.backPhotoAlbum.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                dataBinding.frontPhotoAlbum.visibility = View.VISIBLE
                dataBinding.backPhotoAlbum.visibility = View.VISIBLE


            }
        }

        // Called after every extra is read, because it needs newProcess, authenticationType and
        // both IDs.
        updateStepUi(newProcess, authenticationType, userBusinessId, userId)

        // urlReady shows or hides the credit row.
        viewModel.urlReady.observe(this, Observer {
            dataBinding.rlShowCredit.setViewVisible(it)
        })
        // wbRequestType 0 (the scan buttons) starts the camera-based SDK; 1 (the album links) picks a
        // gallery image under request code 4, which onActivityResult handles with compression and
        // a size check.
        viewModel.stepType.observe(this, Observer {
            // stepType is the view model's answer after requestWbParams: START_WB and START_FACE
            // choose which scanner to open, and START_ST ends loading with the network-error
            // toast.
            when (it) {
                WbConstance.TYPE_RESULT_START_WB -> {
                    if (viewModel.wbRequestType == 0) {
                        startIdCardOcrSdk()
                    } else {
                        // Timing starts when the picker opens, so a later cancel in
                        // onActivityResult logs the time spent in the gallery.
                        ocrStartTime = System.currentTimeMillis()
                        val intent =
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(intent, 4)
                    }
                }
                WbConstance.TYPE_RESULT_START_FACE -> {
                    if (viewModel.wbRequestType == 0) {
                        // The FaceOcrHelper scanner path; startFaceOcr records ocrStartTime
                        // itself.
                        startFaceOcr()
                    } else {
                        ocrStartTime = System.currentTimeMillis()
                        val intent =
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(intent, 4)
                    }
                }
                WbConstance.TYPE_RESULT_START_ST -> {
                    viewModel.loading.value = false
                    viewModel.toastMessage.value = "网络异常，请重试"
                }
            }
        })
        // A non-empty front URL shows the watermark and loads the image. An empty one restores the
        // placeholder only while a front-side mode is active, so clearing it during a back scan
        // leaves the front preview as it was.
        viewModel.frontUrl.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                dataBinding.imWatermarkFigure.visibility = View.VISIBLE
                dataBinding.imCameraFigure.visibility = View.GONE
                ImageLoader.getInstance()
                    .load15(this@IdCardScanPrepareActivity, dataBinding.idcardPrepaerIv1, it)
            } else {
                when(cardScanMode){
                    "frontOnly","frontToBack"->{
                        dataBinding.imWatermarkFigure.visibility = View.GONE
                        dataBinding.imCameraFigure.visibility = View.VISIBLE
                        dataBinding.idcardPrepaerIv1.setImageDrawable(getDrawable(R.drawable.bc_auth_id_front))
                    }
                }
            }
        })
        // Mirrors the front observer for the emblem side and resets the placeholder only in
        // back-side modes.
        viewModel.backUrl.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                dataBinding.imWatermarkEmblem.visibility = View.VISIBLE
                dataBinding.imCameraEmblem.visibility = View.GONE
                ImageLoader.getInstance()
                    .load15(this@IdCardScanPrepareActivity, dataBinding.idcardPrepaerIv2, it)
            } else {
                when(cardScanMode){
                    "backToFront","backOnly"->{
                        dataBinding.imWatermarkEmblem.visibility = View.GONE
                        dataBinding.imCameraEmblem.visibility = View.VISIBLE
                        dataBinding.idcardPrepaerIv2.setImageDrawable(getDrawable(R.drawable.bc_auth_id_back))
                    }
                }
            }
        })
    }

    /**
     * Handles three outcomes: request 3 returns captured image bytes, request 4 returns a gallery
     * URI, and any other code returns extras that already hold the recognised card fields and
     * image paths.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture or pick is logged with its duration before the result
        // branches run. Example: the picker opens with ocrStartTime 10000 and is cancelled at
        // 14500 in frontToBack mode, which gives the label OCR_Time_0_4500; back modes use
        // OCR_Time_1_ instead.
        if ((requestCode == 3 || requestCode == 4) && resultCode != Activity.RESULT_OK) {
            val ocrCostTime = System.currentTimeMillis() - ocrStartTime
            //用户点取消也算一次
            PPLogUtil.logWarn("OCR_Time ==> ", "$cardScanMode  time:$ocrCostTime")
            when (cardScanMode) {
                "frontOnly", "frontToBack" -> {
                    SensorsManager.trackObject(
                        "Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean(
                            "OCR_Time_0_$ocrCostTime",
                            "身份信息",
                            "示例商城"
                        )
                    )
                }
                "backToFront", "backOnly" -> {
                    SensorsManager.trackObject(
                        "Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean(
                            "OCR_Time_1_$ocrCostTime",
                            "身份信息",
                            "示例商城"
                        )
                    )
                }
            }
        }
        // A null data intent skips every branch below and only clears loading.
        if (data != null) {
            when (requestCode) {
                3 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // The bytes are decoded once for the preview, while recognizeImage
                            // later receives the raw bytes rather than the bitmap.
                            val imageData = data.getByteArrayExtra("idcardimg_bitmap")
                            val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                            when (cardScanMode) {
                                "frontOnly", "frontToBack" -> {
                                    SensorsManager.trackObject(
                                        "Submit_data_process_v33_huayajq",
                                        SubmitDataStatusBean(
                                            "OCR_SDK_0",
                                            "身份信息",
                                            "示例商城"
                                        )
                                    )
                                    dataBinding.imWatermarkFigure.visibility = View.VISIBLE
                                    dataBinding.imCameraFigure.visibility = View.GONE
                                    dataBinding.idcardPrepaerIv1.setImageBitmap(bitmap)
                                }
                                "backToFront", "backOnly" -> {
                                    SensorsManager.trackObject(
                                        "Submit_data_process_v33_huayajq",
                                        SubmitDataStatusBean(
                                            "OCR_SDK_1",
                                            "身份信息",
                                            "示例商城"
                                        )
                                    )
                                    dataBinding.imWatermarkEmblem.visibility = View.VISIBLE
                                    dataBinding.imCameraEmblem.visibility = View.GONE
                                    dataBinding.idcardPrepaerIv2.setImageBitmap(bitmap)
                                }
                            }
                            // Loading is set first so the progress dialog is up, then
                            // recognizeImage is posted through ThreadManager so it does not run
                            // inside this callback.
                            viewModel.loading.value = true

                            ThreadManager.postRunnable(1, Runnable {
                                viewModel.recognizeImage(
                                    imageData,
                                    userId, tokenId,
                                    cardScanMode
                                )
                            })
                        } catch (e: Throwable) {
                            // Any failure while decoding or posting clears loading and both side
                            // URLs; the observers then restore the placeholder only for the side
                            // matching cardScanMode.
                            viewModel.loading.value = false
                            viewModel.toastMessage.value = "请重新扫描"
                            viewModel.frontUrl.value = null
                            viewModel.backUrl.value = null
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        // A cancelled capture closes the progress dialog that startOcr left open.
                        viewModel.loading.value = false
                    }
                }
                4 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            val uri = data.data
                            // The picked URI is turned into a file so its size can be logged
                            // before and after compression.
                            val originalFile = FileUtils.uriToFile(this, uri)
                            SensorsManager.trackObject(
                                "Submit_data_process_v33_huayajq",
                                SubmitDataStatusBean(
                                    "原图大小 -- > ${FileUtils.formatFileSize(originalFile.length())}",
                                    "身份信息",
                                    "示例商城"
                                )
                            )
                            val file1 = CompressHelper.getInstance(applicationContext)
                                .compressToFile(originalFile)
                            SensorsManager.trackObject(
                                "Submit_data_process_v33_huayajq",
                                SubmitDataStatusBean(
                                    "压缩后的大小 -- > ${FileUtils.formatFileSize(file1.length())}",
                                    "身份信息",
                                    "示例商城"
                                )
                            )
                            // 1024000 bytes is the upper bound after compression. For example, a
                            // 1,300,000-byte result in frontToBack mode toasts a re-upload
                            // request, clears frontUrl and returns before anything is decoded or
                            // sent.
                            if (file1.length() > 1024000L) {
                                when (cardScanMode) {
                                    "frontOnly", "frontToBack" -> {
                                        viewModel.loading.value = false
                                        viewModel.toastMessage.value = "请重新上传"
                                        viewModel.frontUrl.value = null
                                    }
                                    "backToFront", "backOnly" -> {
                                        viewModel.loading.value = false
                                        viewModel.toastMessage.value = "请重新上传"
                                        viewModel.backUrl.value = null
                                    }
                                }
                                return
                            }
                            // The compressed file is decoded and turned back into bytes by
                            // Base64Util.bitmapToBytes; those bytes, not the picked file, are what
                            // recognizeImage receives.
                            val bitmap = BitmapFactory.decodeFile(file1.absolutePath)
                            val registerImageBytes = Base64Util.bitmapToBytes(bitmap)
                            when (cardScanMode) {
                                "frontOnly", "frontToBack" -> {
                                    SensorsManager.trackObject(
                                        "Submit_data_process_v33_huayajq",
                                        SubmitDataStatusBean(
                                            "OCR_SDK_0",
                                            "身份信息",
                                            "示例商城"
                                        )
                                    )
                                    dataBinding.imWatermarkFigure.visibility = View.VISIBLE
                                    dataBinding.imCameraFigure.visibility = View.GONE
                                    dataBinding.idcardPrepaerIv1.setImageBitmap(bitmap)
                                }
                                "backToFront", "backOnly" -> {
                                    SensorsManager.trackObject(
                                        "Submit_data_process_v33_huayajq",
                                        SubmitDataStatusBean(
                                            "OCR_SDK_1",
                                            "身份信息",
                                            "示例商城"
                                        )
                                    )
                                    dataBinding.imWatermarkEmblem.visibility = View.VISIBLE
                                    dataBinding.imCameraEmblem.visibility = View.GONE
                                    dataBinding.idcardPrepaerIv2.setImageBitmap(bitmap)
                                }
                            }
                            viewModel.loading.value = true
                            // Same hand-off as the capture branch, using the re-encoded compressed
                            // bytes.
                            ThreadManager.postRunnable(1, Runnable {
                                viewModel.recognizeImage(
                                    registerImageBytes,
                                    userId, tokenId,
                                    cardScanMode
                                )
                            })
                        } catch (e: Throwable) {
                            // Unlike the capture branch, this one prints the stack trace, then
                            // resets loading and both URLs in the same way.
                            e.printStackTrace()
                            viewModel.loading.value = false
                            viewModel.toastMessage.value = "请重新上传"
                            viewModel.frontUrl.value = null
                            viewModel.backUrl.value = null
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        viewModel.loading.value = false
                    }
                }
                else -> {
                    // Any other request code is read as a finished scan that already carries
                    // recognised fields. They go straight to fillIdCardFields without
                    // recognizeImage, and any missing extra arrives as null.
                    val frontResultImage = data.getStringExtra("extra_front_result_image")
                    val backResultImage = data.getStringExtra("extra_back_result_image")
                    val name = data.getStringExtra("extra_name")
                    val number = data.getStringExtra("extra_number")
                    val authority = data.getStringExtra("extra_authority")
                    val timeLimit = data.getStringExtra("extra_timelimit")
                    val address = data.getStringExtra("extra_address")
                    val sex = data.getStringExtra("extra_sex")
                    val nation = data.getStringExtra("extra_nation")
                    val birthday = data.getStringExtra("extra_birthday")
                    viewModel.fillIdCardFields(
                        userId, frontResultImage, backResultImage,
                        name, number, authority, timeLimit,
                        address, sex, nation, birthday
                    )
                    SensorsManager.trackObject(
                        "Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean(
                            "扫描获取结果后返回 backPath:" + backResultImage + " frontPath:" + frontResultImage + " ",
                            "身份信息",
                            "示例商城"
                        )
                    )
                }
            }
        } else {
            // Whatever the request code, a result without data ends the loading state.
            viewModel.loading.value = false
        }
    }

    /**
     * Binds the view model and click delegate to the layout, and turns toastMessage and loading
     * into toasts and the progress dialog; every later step reports through these two values.
     */
    override fun initViews() {
        dataBinding.item = viewModel
        dataBinding.clickDelegate = ClickDelegate()
        viewModel.toastMessage.observe(this, Observer {
            ToastUtil.showToast(this@IdCardScanPrepareActivity, it)
        })
        viewModel.loading.observe(this,
            Observer {
                if (it) {
                    ProgressDialogUtil.showProgressDialog(this)
                } else {
                    ProgressDialogUtil.dismissProgressDialog()
                }
            })
    }

    /**
     * Click handlers referenced from the layout binding. Each one returns early unless
     * DoubleClickUtil reports a single click, then sets the side and request type.
     */
    inner class ClickDelegate {
        fun takeFrontPhoto() {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            SensorsManager.trackIconClick(
                "点击人像面开始扫描",
                "身份证扫描准备界面"
            )
            // Side and request type are set before the permission check, because the granted path
            // reaches startOcr and then the stepType observer, which both read them.
            cardScanMode = "frontToBack"
            orientation = "portrait"
            viewModel.wbRequestType = 0
            checkAndRequestCamera()
        }

        fun takeBackPhoto() {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            SensorsManager.trackIconClick(
                "点击国徽面开始扫描",
                "身份证扫描准备界面"
            )
            cardScanMode = "backToFront"
            orientation = "portrait"
            viewModel.wbRequestType = 0
            checkAndRequestCamera()
        }

        /**
         * type 1 selects the portrait side and any other value the emblem side; both set
         * wbRequestType 1 so the stepType observer opens the gallery instead of a scanner.
         */
        fun pickFromAlbum(type: Int) {
            if (!DoubleClickUtil.getInstance().isSingleClick()) {
                return
            }
            when (type) {
                1 -> {
                    SensorsManager.trackIconClick(
                        "人像面相册选择",
                        "身份证相册选择准备界面"
                    )
                    cardScanMode = "frontToBack"
                    orientation = "portrait"
                }
                else -> {
                    SensorsManager.trackIconClick(
                        "国徽面相册选择",
                        "身份证相册选择准备界面"
                    )
                    cardScanMode = "backToFront"
                    orientation = "portrait"
                }
            }
            viewModel.wbRequestType = 1
            // The album path checks storage rather than camera permission and asks under code 3,
            // which onPermissionsDenied maps to the storage dialog.
            if (hasStoragePermission()) {
                startOcr()
            } else {
                requestPermissions(3, storagePermissions)
            }
        }
    }

    /**
     * Builds the request against StackManager's current activity with the rationale dialog turned
     * off, and the outcome returns through the EasyPermissions callbacks below.
     */
    private fun requestPermissions(requestCode: Int, perms: Array<String>) {
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(StackManager.getInstance().currentActivity(), requestCode, *perms)
                .setShouldShowRationaleDialog(false)
                .build()
        )
    }


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Only a permanent denial shows a dialog; a one-time denial does nothing, so the user stays on
     * this screen and can tap again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            2 -> {
                // Code 2 is the camera request; the confirm button opens this app's page in the
                // system settings.
                if (EasyPermissions.permissionPermanentlyDenied(this, cameraPermissions[0])) {
                    DialogHelper.getInstance().showMessageAlertDialog(
                        "",
                        "为确保您本人操作，请前往系统设置打开拍照权限后操作",
                        "确定",
                        object : IBaseDialogOnClickListener {
                            override fun onClick(dialog: BaseDialog, view: View): Boolean {
                                SystemUpdateUtil.openAppSettings(StackManager.getInstance().currentActivity())
                                return false
                            }
                        },
                        "取消",
                        null
                    )
                }
            }
            3 -> {
                // Code 3 is the storage request and follows the same pattern with the storage
                // wording.
                if (EasyPermissions.permissionPermanentlyDenied(this, storagePermissions[0])) {
                    DialogHelper.getInstance().showMessageAlertDialog(
                        "",
                        "为保障您的资金安全，请前往系统设置打开存储空间权限后操作",
                        "确定",
                        object : IBaseDialogOnClickListener {
                            override fun onClick(dialog: BaseDialog, view: View): Boolean {
                                SystemUpdateUtil.openAppSettings(StackManager.getInstance().currentActivity())
                                return false
                            }
                        },
                        "取消",
                        null
                    )
                }
            }
        }
    }

    /**
     * Camera and storage grants both continue to startOcr, which relies on the wbRequestType and
     * cardScanMode that the click handler already set.
     */
    override fun onAllPermissionsGranted(requestCode: Int) {
        startOcr()
    }

    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(
            StackManager.getInstance().currentActivity(),
            Manifest.permission.CAMERA
        )
    }

    private fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(
            StackManager.getInstance().currentActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Used by both scan buttons. With permission already granted it goes straight to startOcr;
     * otherwise onAllPermissionsGranted resumes the flow after the request.
     */
    private fun checkAndRequestCamera() {
        if (hasCameraPermission()) {
            startOcr()
        } else {
            requestPermissions(2, cameraPermissions)
        }
    }

    /**
     * Shows loading, hands the URL, sdkType and business ID to the view model and asks only for
     * parameters; the answer arrives later through stepType, which launches a scanner or the
     * picker.
     */
    private fun startOcr() {
        // For authenticationType "1" the intent URL is replaced by the app SDK parameter URL with
        // fixed query values such as authType 8, channelSub 2 and the running version name; its
        // userId parameter is userBusinessId, not userId.
        if (authenticationType == "1") {
            url = UrlUtil.setUrlParam(HttpUtils.appSdkParamsUrl, "authType", "8")
            url = UrlUtil.setUrlParam(url, "userId", userBusinessId)
            url = UrlUtil.setUrlParam(url, "channelSub", "2")
            url = UrlUtil.setUrlParam(url, "clientType", "android")
            url = UrlUtil.setUrlParam(
                url,
                "clientVersion",
                SystemUtil.getAppInfo().versionName
            )
            url = UrlUtil.setUrlParam(url, "channel", "duck")
        }

        viewModel.loading.value = true
        viewModel.wbParamsUrl = url
        viewModel.sdkType = sdkTypeFront
        viewModel.userGid = userBusinessId
        viewModel.requestWbParams(
            WbConstance.TYPE_REQUEST_ONLY_GETPARAMS,
            authenticationType
        )
    }

    /**
     * Maps cardScanMode to the SDK side, with unknown modes falling back to the front side, and
     * starts WbOcrHelper with the order number, app ID, nonce, user ID and signature taken from
     * the previously fetched wbParams.
     */
    private fun startIdCardOcrSdk() {
        val wbOcrMode = when (cardScanMode) {
            "frontOnly",
            "frontToBack" ->
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide
            "backOnly",
            "backToFront" ->
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide
            else ->
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide
        }
        SensorsManager.trackObject(
            "ocr_dispatch_v33",
            OcrDispatchBean("腾讯云", "身份核验", "", "身份证OCR")
        )
        // When wbParams is null, no scanner starts and loading is not changed here.
        viewModel.wbParams?.let {
            WbOcrHelper.startOcr(
                this,
                wbOcrMode,
                it.data.orderNo,
                it.data.webankAppId,
                it.data.nonce,
                it.data.userId,
                it.data.nonceTypeSign,
                object :
                    IWbOcrResultCallBack<EXIDCardResult> {
                    // The warning checks run before any data is stored. A back-side warning is
                    // tested first, then the front; either one in the business environment ends
                    // loading with the network-error toast and skips fillIdCardFields.
                    override fun onSucceed(resultCode: String, result: EXIDCardResult) {
                        result.let { res ->
                            if (!TextUtils.isEmpty(res.frontFullImageSrc)) {
                                frontImagePath = res.frontFullImageSrc
                            }
                            if (!TextUtils.isEmpty(res.backFullImageSrc)) {
                                backImagePath = res.backFullImageSrc
                            }
                            if (!TextUtils.isEmpty(res.backFullImageSrc) && WbOcrHelper.isOcrWarn(
                                    res.backWarning
                                ) && HttpUtils.isBusinessEnv()
                            ) {
                                viewModel.loading.value = false
                                viewModel.toastMessage.value = "网络异常，请重试"
                                return
                            }
                            if (!TextUtils.isEmpty(res.frontFullImageSrc) && WbOcrHelper.isOcrWarn(
                                    res.frontWarning
                                ) && HttpUtils.isBusinessEnv()
                            ) {
                                viewModel.loading.value = false
                                viewModel.toastMessage.value = "网络异常，请重试"
                                return
                            }

                            // Both copies share one base name built from the images directory, the
                            // MD5 of the user's phone and the current time in milliseconds; the
                            // back copy inserts _back before the extension, for example
                            // <dir><md5><millis>.jpg and <dir><md5><millis>_back.jpg.
                            val faceRnsPath =
                                PathUtil.getInstance().getImagesDir() + Md5Utils.md5Text(
                                    AccountHelper.getUserPhone()
                                ) + System.currentTimeMillis() + ".jpg"
                            val backRnsPath = faceRnsPath.removeSuffix(".jpg") + "_back.jpg"


                            // Each side's image is copied to its new path when the file exists.
                            // fillIdCardFields receives the copy's path, or the SDK's path
                            // unchanged when no copy is made.
                            viewModel.fillIdCardFields(
                                userId,
                                copyImageIfExists(res.frontFullImageSrc, faceRnsPath),
                                copyImageIfExists(res.backFullImageSrc, backRnsPath),
                                res.name,
                                res.cardNum,
                                res.office,
                                res.validDate,
                                res.address,
                                res.sex,
                                res.nation,
                                res.birth
                            )

                            // Tracks a "0" callback result only when neither side returned an
                            // image.
                            if (TextUtils.isEmpty(res.frontFullImageSrc) && TextUtils.isEmpty(res.backFullImageSrc)) {
                                SensorsManager.trackObject(
                                    "Oauth_result_callback_huayajq",
                                    OauthResultCallbackBean(
                                        "0",
                                        "身份信息",
                                        "商汤",
                                        "示例商城"
                                    )
                                )
                            }
                        }
                    }

                    // 200101 only closes the progress dialog, without a toast. The parameter-error
                    // codes finish this activity and still post a toast, and every other code
                    // shows the network-error toast.
                    override fun onFailed(code: String, message: String) {
                        when {
                            "200101".equals(code, true) -> {
                                viewModel.loading.value = false
                            }
                            "400101".equals(code, true)
                                    || "400102".equals(code, true)
                                    || "400102".equals(code, true) -> {
                                //参数错误
                                StackManager.getInstance().finishActivity(this@IdCardScanPrepareActivity)
                                viewModel.loading.value = false
                                viewModel.toastMessage.value = "参数错误,请重试"
                            }
                            else -> {
                                viewModel.loading.value = false
                                viewModel.toastMessage.value = "网络异常，请重试"
                            }
                        }
                    }

                })
        }
    }

    /**
     * The parameters shadow the fields of the same names; initData passes those fields, so both
     * hold the same values.
     */
    private fun updateStepUi(
        newProcess: String,
        authenticationType: String,
        userBusinessId: String,
        userId: String
    ) {
        if (authenticationType == "1") {
            dataBinding.rlOneStep.setViewVisible(true)
            dataBinding.llTip.setViewVisible(false)
            if (newProcess == "1") {
                dataBinding.startOcr.text = "立即提交"
                dataBinding.ocrShowMessageFirstLine.text = "您的额度申请仅差一步"
                dataBinding.ocrShowMessageSecondLine.text = "立即上传身份证即可完成申请"
            } else {
                dataBinding.ocrShowMessageFirstLine.text = "您的实名认证仅差一步"
                dataBinding.ocrShowMessageSecondLine.text = "立即上传身份证即可完成认证"
                dataBinding.startOcr.text = "提 交"
            }
        } else {
            // Other flows keep the default layout and load OCR data through the view model with
            // the business and user IDs.
            viewModel.loadOcrData(userBusinessId, userId)
        }
    }

    /**
     * Chooses the side from cardScanMode in the same way as startIdCardOcrSdk, treating unknown
     * modes as front, and starts FaceOcrHelper with viewModel.userId. The 3 passed along equals
     * the request code that onActivityResult handles as a captured image, and only errors come
     * back through this callback.
     */
    private fun startFaceOcr() {
        var isFrontSide = true
        isFrontSide = when (cardScanMode) {
            "frontOnly",
            "frontToBack" ->
                true
            "backOnly",
            "backToFront" ->
                false
            else ->
                true
        }
        ocrStartTime = System.currentTimeMillis()
        FaceOcrHelper.getInstance().startIdCardOcr(
            this@IdCardScanPrepareActivity,
            viewModel.userId,
            isFrontSide,
            3,
            object : IOcrResultCallBack {
                override fun onError() {
                    viewModel.loading.value = false
                    viewModel.toastMessage.value = "网络异常，请重试"
                }
            })
    }

    /**
     * Returns newPath only when path names an existing file and FileUtil.copyFile succeeds. An
     * empty or null path is returned unchanged, and a missing file or a failed copy returns the
     * original path.
     */
    private fun copyImageIfExists(path: String? = "", newPath: String?=""): String? {
        if (TextUtils.isEmpty(path)) {
            return path
        }
        return if (File(path!!).exists() && FileUtil.copyFile(path, newPath)) {
            newPath
        } else path
    }

    /**
     * Tracks the dialog being shown, then offers to continue or cancel. Confirm only tracks the
     * choice, while cancel posts key_ocr_cancle on EventBus and finishes this activity class
     * through StackManager.
     */
    private fun showRetainDialog() {
        SensorsManager.trackObject(
            "Floating_layer_huayajq",
            FloattingLayerBean(
                getTitle2() + "-挽留弹窗",
                getTitle2()
            )
        )
        val retainDialog = RetainDialog()
        retainDialog.setCallBack(object : BaseDialogFragment.SimpleDialogClickCallback {
            override fun onConfirm() {
                //继续认证
                SensorsManager.trackIconClick(
                    (getTitle2() + "-挽留弹窗-继续认证"),
                    "身份认证"
                )
            }

            override fun onCancel() {
                SensorsManager.trackIconClick(
                    (getTitle2() + "-挽留弹窗-取消认证"),
                    "身份认证"
                )
                EventBus.getDefault().post(EventBusParams("key_ocr_cancle", ""))
                StackManager.getInstance().finishActivityClass(IdCardScanPrepareActivity::class.java)
            }

            override fun onViewClick(v: View) {}
        })
        // The layout ID is set before show so the dialog uses the OCR retain layout; the tag names
        // the fragment inside supportFragmentManager.
        retainDialog.setLayoutID(R.layout.layout_ocr_retain_dialog)
        retainDialog.show(
            supportFragmentManager,
            "CreditActivity_retainDialog"
        )
    }

}
