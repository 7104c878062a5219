/*
 * Runs the identity-card OCR flow: it picks which OCR SDK the view should start, sends scanned
 * images for recognition and polls for the result, uploads card photos, and submits the recognized
 * fields by one of three routes. The card text fields and the front and back stored image URLs
 * live in private vars. fillIdCardFields, the upload callback and the polling callback fill them,
 * and the submit methods read them later, so a submit only goes out after both URLs are set. The
 * view observes loading, toastMessage, frontUrl, backUrl, urlReady and stepType, and many steps
 * also send progress events to SensorsManager.
 */
package pp.elvodex.credit.ocr.viewmodel

import android.text.TextUtils
import android.util.Base64

import androidx.lifecycle.MutableLiveData

import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.sensetime.sample.core.WbConstance
import com.elvodex.framework.ThreadManager
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.framework.utils.StringUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.OauthResultCallbackBean
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.upload.UpYunParams
import com.elvodex.middlemodule.upload.UploadListener
import com.elvodex.middlemodule.upload.UploadManager
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.utils.UrlUtil

import java.io.File

import org.greenrobot.eventbus.EventBus

import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.credit.model.request.ICreditRequest
import pp.elvodex.credit.credit.model.bean.resp.SdkInfo
import pp.elvodex.credit.credit.model.request.impl.CreditRequestImpl
import pp.elvodex.credit.ocr.model.bean.IdCardData
import pp.elvodex.credit.ocr.model.bean.ImageGetOcrReq
import pp.elvodex.credit.ocr.model.bean.ImageGetOcrResp
import pp.elvodex.credit.ocr.model.bean.OcrData
import pp.elvodex.credit.ocr.model.bean.OcrResultData
import pp.elvodex.credit.ocr.model.bean.OcrSaveDataReq
import pp.elvodex.credit.ocr.model.bean.PhotoData
import pp.elvodex.credit.ocr.model.bean.PhotoParams
import pp.elvodex.credit.ocr.model.bean.ReportData
import pp.elvodex.credit.ocr.model.bean.SaveDataReq
import pp.elvodex.credit.ocr.model.bean.SaveDataResp
import pp.elvodex.credit.ocr.model.bean.SaveOcrDataResp
import pp.elvodex.credit.ocr.model.bean.UserOcrAuthDataReq
import pp.elvodex.credit.ocr.model.bean.UserOcrAuthResp
import pp.elvodex.credit.ocr.model.bean.WbOcrParamsBean
import pp.elvodex.credit.ocr.model.bean.YxIdCardData
import pp.elvodex.credit.ocr.model.bean.YxReportData
import pp.elvodex.credit.ocr.model.request.IOcrRequest
import pp.elvodex.credit.ocr.model.request.OcrRequestImpl
import pp.elvodex.credit.ocr.view.IdCardScanPrepareActivity

/**
 * Holds state for the whole scan flow. Callers set wbParamsUrl, sdkType and userGid from outside,
 * because requestWbParams and recognizeImage read them.
 */
class OcrViewModel : BaseViewModel(CreditApplication.mInstance.application) {

    /**
     * 扫描时提交授信信息正面图片
     */
    private var frontS3Url: String? = null
    /**
     * Stored URL of the back image. It is set by loadOcrData, by uploadPhoto or by a finished poll
     * in a back mode. Both this and frontS3Url must be non-empty before submitOcrInfo or
     * submitYxInfo sends anything.
     */
    private var backS3Url: String? = null
    /**
     * Recognized card fields. fillIdCardFields only overwrites one when the new value is
     * non-empty, so a later scan that returns an empty address or nation keeps what an earlier
     * scan stored.
     */
    private var name: String? = null
    private var idcard: String? = null
    private var authority: String? = null
    private var period: String? = null
    private var address: String? = null
    private var sex: String? = null
    private var nation: String? = null
    private var birth: String? = null
    /**
     * Taken from requestWbParams' userType. When it equals "1", submitScanResult with type 0 goes
     * to submitAuth instead of submitOcrInfo.
     */
    private var authMode: String? = null
    /**
     * Copied from the cached SDK info by requestWbParams only when the face SDK type is chosen; it
     * is left unchanged for any other type.
     */
    var faceParameters: String? = null
    /**
     * requestWbParams writes the URL with sdkTypeFront appended back into this field before each
     * fetch.
     */
    var wbParamsUrl: String? = null
    var sdkType: String? = null
    var userGid: String? = null
    var wbRequestType: Int = 0
    /**
     * Cached launch parameters. Once set, requestWbParams with TYPE_REQUEST_START uses them
     * without a network call, and recognizeImage takes sdkType from their data.
     */
    var wbParams: WbOcrParamsBean? = null
    //toast 错误信息提醒
    val toastMessage = MutableLiveData<String>()

    //loading状态
    val loading = MutableLiveData<Boolean>()

    //Ocr RequestApi
    private val ocrRequest: IOcrRequest = OcrRequestImpl()

    //Credit RequestApi
    private val creditRequest: ICreditRequest = CreditRequestImpl()

    companion object {
        const val STATE_TWO = 2
        const val STATE_THREE = 3
    }

    //正反面照片地址
    val frontUrl = MutableLiveData<String>()
    /**
     * Holds the server URL after loadOcrData but the local file path after an upload.
     * finishWithTip clears this and frontUrl to null on failure.
     */
    val backUrl = MutableLiveData<String>()
    /**
     * Last non-empty userId given to fillIdCardFields. submitOcrInfo sends it, while submitYxInfo
     * uses AccountHelper's user id instead.
     */
    var userId = ""

    //需要启动的OCR SDK类型
    val stepType = MutableLiveData<Int>()

    /**
     * Counts poll attempts for the current task. It is reset to 0 when recognizeImage gets an
     * accepted reply and whenever finishWithTip's block runs, and pollOcrResult gives up once it
     * passes 5.
     */
    var retryCount = 0
    /**
     * Set to true when loadOcrData finds at least one stored image URL; nothing here sets it back
     * to false.
     */
    val urlReady = MutableLiveData<Boolean>()
    /**
     * Routes a submit tap. Type 0 goes to submitAuth when authMode is "1" and to submitOcrInfo
     * otherwise; any other type goes to submitYxInfo. Taps that DoubleClickUtil does not report as
     * a single click are ignored.
     */
    fun submitScanResult(submitType: Int) {
        if (DoubleClickUtil.instance.isSingleClick) {
            SensorsManager.trackIconClick("提交身份认证资料", "身份证扫描准备界面")
            if (submitType == 0) {
                if (authMode == "1") {
                    submitAuth()
                } else {
                    submitOcrInfo()
                }
            } else {
                submitYxInfo()
            }
        }

    }
    /**
     * Restores an earlier scan: for the given business id it loads the stored image URLs and
     * recognized fields, shows the images, and feeds the fields through fillIdCardFields with null
     * paths, so nothing is uploaded again. Only a response with code "0000" is used.
     */
    fun loadOcrData(userBusinessId: String, userId: String) {
        loading.value = true
        val url = UrlUtil.appendParam(HttpUtils.ocrDataUrl, "userGid", userBusinessId)
        ocrRequest.getOcrData(url, object : IHttpBizCallBack<OcrData>() {
            override fun onSuccess(status: Int, data: OcrData?) {
                loading.value = false
                if (data != null && data is OcrData) {
                    if (data.code == "0000") {
                        // Each side is taken only if non-empty, so a response with just a front
                        // URL leaves backS3Url as it was and still sets urlReady.
                        if (!TextUtils.isEmpty(data.frontS3Url)) {
                            frontUrl.value = data.frontS3Url
                            urlReady.value = true
                            frontS3Url = data.frontS3Url
                        }
                        if (!TextUtils.isEmpty(data.backS3Url)) {
                            backUrl.value = data.backS3Url
                            urlReady.value = true
                            backS3Url = data.backS3Url
                        }
                        // This event is tracked even when both URLs are empty.
                        val submitDataStatusBean = SubmitDataStatusBean("获取回显照片 正面：${data.frontS3Url} 反面：${data.backS3Url}" , "身份证OCR","示例商城")
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq",submitDataStatusBean)

                        val mOcrData: OcrData.OcrDataBean = data.ocrData
                        // Null photo paths mean neither upload block runs; only userId and the
                        // text fields are stored.
                        fillIdCardFields(userId, null, null, mOcrData.name, mOcrData.idcard, mOcrData.authority,
                                mOcrData.period, mOcrData.address, mOcrData.sex, mOcrData.nation, mOcrData.birth)
                    }
                }
            }

            // A failed load only clears loading. No toast shows, and the stored fields stay as
            // they were.
            override fun onFailure(errorMsg: String?, code: Int) {
                loading.value = false
            }

        })
    }

    /**
     * Decides which OCR SDK the view should start and posts that through stepType. With cached
     * wbParams and TYPE_REQUEST_START, it picks the SDK from the cache at once. Otherwise it
     * fetches the parameters from wbParamsUrl, caches them and calls itself with
     * TYPE_REQUEST_START, so one call makes at most one fetch. A missing URL, missing data,
     * unknown SDK type or network failure ends in the retry toast.
     */
    fun requestWbParams(requestType: Int, userType: String = "0") {
        authMode = userType
        if (wbParams != null && requestType == WbConstance.TYPE_REQUEST_START) {
            val sdkInfo: SdkInfo?= wbParams?.data
           if (sdkInfo != null) {
               val ocrStr: String = "OCR_Open_${sdkInfo.sdkType}"
               val submitDataStatusBean = SubmitDataStatusBean(ocrStr, "身份信息", "示例商城")
               SensorsManager.trackObject("Submit_data_process_v33_huayajq", submitDataStatusBean)
               // Example: an sdkType equal to TYPE_WB posts TYPE_RESULT_START_WB. TYPE_FACE first
               // copies faceParameters and then posts TYPE_RESULT_START_FACE, so faceParameters is
               // already set when observers see that step.
               if (sdkInfo.sdkType == WbConstance.TYPE_WB) {
                   stepType.value = WbConstance.TYPE_RESULT_START_WB
               } else if (sdkInfo.sdkType == WbConstance.TYPE_FACE) {
                   faceParameters = sdkInfo.faceParameters
                   stepType.value = WbConstance.TYPE_RESULT_START_FACE
               } else {
                   loading.value = false
                   toastMessage.value = "网络异常，请重试"
               }
           } else {
               loading.value = false
               toastMessage.value = "网络异常，请重试"
           }

        } else {
            if (!TextUtils.isEmpty(wbParamsUrl)) {
                // The appended value is stored back into wbParamsUrl, not just used for this one
                // request.
                wbParamsUrl  = UrlUtil.appendParam(wbParamsUrl, "sdkTypeFront", sdkType)
                ocrRequest.getWbOcrParams(wbParamsUrl!!, object : IHttpBizCallBack<WbOcrParamsBean>() {
                    override fun onSuccess(status: Int, data: WbOcrParamsBean?) {
                        loading.value = false
                        if (data != null && data is WbOcrParamsBean) {
                            wbParams = data
                            // wbParams is now non-null, so this recursive call takes the cached
                            // branch and does not fetch again.
                            requestWbParams(WbConstance.TYPE_REQUEST_START, userType)
                        } else {
                            loading.value = false
                            toastMessage.value = "网络异常，请重试"
                        }
                    }

                    override fun onFailure(errorMsg: String?, code: Int) {
                        loading.value = false
                        toastMessage.value = "网络异常，请重试"
                    }

                })
            } else {
                loading.value = false
                toastMessage.value = "网络异常，请重试"
            }

        }
    }
    /**
     * 保存身份证识别信息，并上传正反面照片
     */
    fun fillIdCardFields(userId: String, frontPath: String? = "", backPath: String? = "",
                         name: String? = "", idcard: String? = "", authority: String? = "",
                         period: String? = "", address: String? = "", sex: String? = "",
                         nation: String? = "", birth: String? = "") {
        // Empty or null arguments never clear a stored value; each field, userId included, is
        // replaced only by a non-empty one. The defaults are empty strings, so callers may pass
        // only the fields they have.
        if (!TextUtils.isEmpty(userId)) {
            this.userId = userId;
        }
        if (!TextUtils.isEmpty(name)) {
            this.name = name
        }
        if (!TextUtils.isEmpty(idcard)) {
            this.idcard = idcard
        }
        if (!TextUtils.isEmpty(authority)) {
            this.authority = authority
        }
        if (!TextUtils.isEmpty(period)) {
            this.period = period
        }
        if (!TextUtils.isEmpty(address)) {
            this.address = address
        }
        if (!TextUtils.isEmpty(sex)) {
            this.sex = sex
        }
        if (!TextUtils.isEmpty(nation)) {
            this.nation = nation
        }
        if (!TextUtils.isEmpty(birth)) {
            this.birth = birth
        }
        //正反面照片的上传参数
        val frontParams = PhotoParams()
        // An empty path leaves this PhotoParams without a path or type, and the matching upload
        // block below is skipped.
        if (!TextUtils.isEmpty(frontPath)) {
            frontParams.photoPath = frontPath
            frontParams.photoType = PhotoParams.AUTH_PHOTO_FIRST
        }
        val backParams = PhotoParams()
        if (!TextUtils.isEmpty(backPath)) {
            backParams.photoPath = backPath
            backParams.photoType = PhotoParams.AUTH_PHOTO_SECOND
        }

        // The two uploads are handed to ThreadManager.postRunnable with mode 2 as separate blocks.
        // Each block re-checks its own path, so a call with only a front path uploads only the
        // front.
        ThreadManager.postRunnable(2, {
            if (!TextUtils.isEmpty(frontPath)) {
                val submitDataStatusBean = SubmitDataStatusBean("开始上传正面", "身份信息","示例商城")
                SensorsManager.trackObject("Submit_data_process_v33_huayajq", submitDataStatusBean)
                uploadPhoto(frontParams)
            }
        }, {
            if (!TextUtils.isEmpty(backPath)) {
                val submitDataStatusBean = SubmitDataStatusBean("开始上传反面", "身份信息","示例商城")
                SensorsManager.trackObject("Submit_data_process_v33_huayajq", submitDataStatusBean)
                uploadPhoto(backParams)
            }
        })

    }

    /**
     * Uploads one card image file and records it by photo type: the returned URL goes into
     * frontS3Url or backS3Url, and the local path goes into frontUrl or backUrl. A missing path
     * shows the upload-failed toast and sends no request.
     */
    private fun uploadPhoto(photoParams: PhotoParams?) {
        if (StringUtil.isEmpty(photoParams?.photoPath)) {
            toastMessage.value = ResourceUtil.getString(R.string.auth_upload_photo_failed)
            return
        }
        loading.value = true
        // The upload endpoint gets the common parameters appended by UrlUtil.getUrlWithCommon, and
        // the photo type is sent in its string form.
        UploadManager.uploadFile(photoParams?.photoType.toString(), File(photoParams?.photoPath),
                UrlUtil.getUrlWithCommon(HttpUtils.fileUploadUrl), 1, true, object : UploadListener {
            override fun onResult(result: Boolean, upYunParams: UpYunParams?, error: String) {
                loading.value = false
                // AUTH_PHOTO_FIRST updates the front fields and AUTH_PHOTO_SECOND updates the back
                // fields; any other type updates neither, and only the result check below still
                // runs.
                if (photoParams?.photoType == PhotoParams.AUTH_PHOTO_FIRST) {
                    val submitDataStatusBean = SubmitDataStatusBean("上传正面成功", "身份信息","示例商城")
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq", submitDataStatusBean)

                    frontS3Url = upYunParams?.url
                    frontUrl.value = photoParams.photoPath
                } else if (photoParams?.photoType == PhotoParams.AUTH_PHOTO_SECOND) {
                    val submitDataStatusBean = SubmitDataStatusBean("上传反面成功", "身份信息","示例商城")
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq", submitDataStatusBean)
                    backS3Url = upYunParams?.url
                    backUrl.value = photoParams.photoPath
                }
                // On failure the upload-failed toast shows and a result event with "0" is tracked,
                // the same failure value the submit methods send.
                if (!result) {
                    toastMessage.value = ResourceUtil.getString(R.string.auth_upload_photo_failed)
                    val submitDataStatusBean = SubmitDataStatusBean("上传照片失败${photoParams?.photoType} error $error","身份信息","示例商城")
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq",submitDataStatusBean)
                    val oauthResultCallbackBean = OauthResultCallbackBean("0","身份信息","商汤","示例商城")
                    SensorsManager.trackObject("Oauth_result_callback_huayajq",oauthResultCallbackBean)
                }
            }

            override fun onProgress(progress: Long, current: Long) {

            }

        })
    }



    /**
     * Sends only the id number, name and userGid for authorization. Only a response whose content
     * state is 1 counts: it tracks success, posts key_ocr_finish and closes
     * IdCardScanPrepareActivity. Any other state just clears loading with no message, while a
     * network failure shows the server's error text.
     */
    private fun submitAuth() {
        loading.value = true

        val userOcrAuthDataReq = UserOcrAuthDataReq(idcard, name)
        userOcrAuthDataReq.setUserGid(userGid)
        ocrRequest.getUserOcrAuth(userOcrAuthDataReq,object : IHttpBizCallBack<BaseLoanResp<UserOcrAuthResp>>() {
            override fun onSuccess(status: Int, data: BaseLoanResp<UserOcrAuthResp>?) {
                loading.value = false
                if (data != null && data is BaseLoanResp<*>) {
                    val resp = (data as BaseLoanResp<UserOcrAuthResp>)
                    if (resp != null && resp.content?.state == 1) {
                        val submitDataStatusBean = SubmitDataStatusBean("保存授信数据到userOcrAuth成功", "身份信息","示例商城")
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq", submitDataStatusBean)
                        EventBus.getDefault().post(EventBusParams("key_ocr_finish", ""))
                        StackManager.getInstance().exitCurrentOpenUI(IdCardScanPrepareActivity::class.java)
                    }
                }
            }

            override fun onFailure(errorMsg: String?, code: Int) {
                loading.value = false
                toastMessage.value = errorMsg
            }

        })

    }

    /**
     * Sends all card fields and both image URLs as one JSON string, under the type OcrInfo and
     * AccountHelper's user id. It uses the same checks as submitOcrInfo but sends the sex text
     * unchanged. On success it only shows a toast and does not close the screen.
     */
    private fun submitYxInfo() {
        //有正面照片时需要正面的识别数据
        if (!TextUtils.isEmpty(frontS3Url) && (TextUtils.isEmpty(address) || TextUtils.isEmpty(nation))) {
            // A front URL with address or nation still empty blocks the submit and asks for a new
            // front scan.
            toastMessage.value = "请重新扫描正面"
            return
        }
        //正反面照片都有时才提交
        if (!TextUtils.isEmpty(frontS3Url) && !TextUtils.isEmpty(backS3Url)) {
            //提交授信信息
            val photo = PhotoData(frontS3Url, backS3Url)
            val idCardData = YxIdCardData(name, sex, nation, birth, address, idcard,
                    authority, period)
            val yxReportData = YxReportData(photo, idCardData)
            // The report is serialized to a JSON string here, while submitOcrInfo passes its
            // ReportData object straight to the request.
            val reportData = JsonUtil.getInstance().toJson(yxReportData)
            val saveOcrDataReq = SaveDataReq("OcrInfo", AccountHelper.getUserId(), "", reportData)
            loading.value = true
            ocrRequest.saveOcrData(saveOcrDataReq,object : IHttpBizCallBack<SaveOcrDataResp>() {
                override fun onSuccess(status: Int, data: SaveOcrDataResp?) {
                    loading.value = false
                    if (data != null && data is SaveOcrDataResp) {
                        val resp = data as SaveOcrDataResp
                        // Only status 0 counts as success. A null status or any other value shows
                        // the server message and tracks failure, and a null data object does
                        // nothing beyond clearing loading.
                        if (resp != null && (resp.status == null || resp.status != 0)) {
                            //失败
                            toastMessage.value = resp.message
                            val submitDataStatusBean = SubmitDataStatusBean("保存授信数据到haze失败$resp", "身份信息","示例商城")

                            SensorsManager.trackObject("Submit_data_process_v33_huayajq",submitDataStatusBean)
                            val oauthResultCallbackBean = OauthResultCallbackBean("0", "身份信息","商汤","示例商城")
                            SensorsManager.trackObject("Oauth_result_callback_huayajq", oauthResultCallbackBean)
                        } else {
                            toastMessage.value = "提交成功"
                        }
                    }
                }

                override fun onFailure(errorMsg: String?, code: Int) {
                    val submitDataStatusBean = SubmitDataStatusBean("保存授信数据到haze$errorMsg$code", "身份信息","示例商城")
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq",submitDataStatusBean)
                    val oauthResultCallbackBean = OauthResultCallbackBean("0","身份信息","商汤","示例商城")
                    SensorsManager.trackObject("Oauth_result_callback_huayajq",oauthResultCallbackBean)
                    loading.value = false
                    toastMessage.value = "网络异常，请重试"
                }

            })
            // Returning here reserves the scan prompt below for the case where either URL is
            // missing.
            return
        }
        // Reached when either URL is empty, including when there is no front URL at all.
        toastMessage.value = "请点击上面按钮进行扫描"
    }

    /**
     * Uses the same checks as submitYxInfo, then sends a ReportData object with type 8 and the
     * stored userId. On retCode "0000" it tracks success, posts key_ocr_finish and closes
     * IdCardScanPrepareActivity. Any other response, a null one included, shows the retry toast
     * and tracks failure.
     */
    private fun submitOcrInfo() {
        //有正面照片时需要正面的识别数据
        if (!TextUtils.isEmpty(frontS3Url) && (TextUtils.isEmpty(address) || TextUtils.isEmpty(nation))) {
            toastMessage.value = "请重新扫描正面"
            return
        }
        //正反面照片都有时才提交
        if (!TextUtils.isEmpty(frontS3Url) && !TextUtils.isEmpty(backS3Url)) {
            //提交授信信息
            val photo = PhotoData(frontS3Url, backS3Url)
            // Sex is sent as a number: exactly the text 男 gives 1, and anything else, including
            // empty or null, gives 0.
            var sex_code = 0
            if ("男" == sex) {
                sex_code = 1
            }
            val idCardData = IdCardData(name, sex_code, nation, birth, address, idcard, authority, period)
            val reportData = ReportData(photo, idCardData)

            val saveOcrDataReq = OcrSaveDataReq(8, userId, "", reportData)
            loading.value = true
            ocrRequest.saveOcrInfo(saveOcrDataReq, object : IHttpBizCallBack<SaveDataResp>() {
                override fun onSuccess(status: Int, data: SaveDataResp?) {
                    loading.value = false
                    val resp = data as SaveDataResp?
                    if ("0000" == resp?.retCode) {
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("OCR_Haze", "身份信息","示例商城"))
                        val submitDataStatusBean = SubmitDataStatusBean("保存授信数据到haze成功", "身份信息","示例商城")
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq", submitDataStatusBean)

                        val oauthResultCallbackBean = OauthResultCallbackBean("1","身份信息","商汤","示例商城")
                        SensorsManager.trackObject("Oauth_result_callback_huayajq",oauthResultCallbackBean)

                        EventBus.getDefault().post(EventBusParams("key_ocr_finish", ""))
                        StackManager.getInstance().exitCurrentOpenUI(IdCardScanPrepareActivity::class.java)
                    } else {
                        toastMessage.value = "网络异常，请重试"

                        val submitDataStatusBean = SubmitDataStatusBean("保存授信数据到haze失败$resp", "身份信息","示例商城")
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq", submitDataStatusBean)
                        val oauthResultCallbackBean = OauthResultCallbackBean("0","身份信息","商汤","示例商城")
                        SensorsManager.trackObject("Oauth_result_callback_huayajq",oauthResultCallbackBean)
                    }
                }

                override fun onFailure(errorMsg: String?, code: Int) {
                    val submitDataStatusBean = SubmitDataStatusBean("保存授信数据到haze${errorMsg}${code}", "身份信息","示例商城")
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq",submitDataStatusBean)
                    val oauthResultCallbackBean = OauthResultCallbackBean("0","身份信息","商汤","示例商城")
                    SensorsManager.trackObject("Oauth_result_callback_huayajq",oauthResultCallbackBean)
                    loading.value = false
                    toastMessage.value = "网络异常，请重试"
                }

            })
            return
        }
        toastMessage.value = "请点击上面按钮进行扫描"
    }

    /**
     * Sends one scanned card image for server recognition and, when accepted, starts polling for
     * the result. userGid goes with it, and so does the SDK type from wbParams, which is empty
     * when no params are cached. A reply other than code "1000", or a network failure, ends
     * through finishWithTip with the upload-failed message and clears the shown images.
     */
    fun recognizeImage(imageData: ByteArray, userId: String,
                       tokenId: String, mode: String) {
        var frontImage = ""
        var backImage = ""
        // Base64.DEFAULT wraps the output with line breaks every 76 characters, and the text is
        // sent with them.
        val image = Base64.encodeToString(imageData, Base64.DEFAULT)

        // frontToBack and frontOnly fill the front slot, and backToFront and backOnly fill the
        // back slot. Any other mode sends both slots empty.
        when(mode) {
            "frontToBack", "frontOnly"-> {
                frontImage = image
            }
             "backToFront", "backOnly"-> {
                backImage = image
            }
        }

        var sdkType = ""
        val params = wbParams
        if (params != null && params.data != null) {
            sdkType = params.data.sdkType
        }

        val imageGetOcrReq = ImageGetOcrReq(tokenId, userId,
                "", frontImage, "", backImage, sdkType)
        imageGetOcrReq.userGid = userGid

        ocrRequest.getImageOcr(imageGetOcrReq, object : IHttpBizCallBack<ImageGetOcrResp>() {
            override fun onSuccess(status: Int, data: ImageGetOcrResp?) {
                val ocrData = data as ImageGetOcrResp?
                if (ocrData != null && ocrData.code == "1000") {
                    // Resetting here gives each new task a fresh budget, because pollOcrResult
                    // counts up before every query.
                    retryCount = 0

                    when(mode) {
                        "frontToBack", "frontOnly"-> {
                            frontImage = image
                            val submitDataStatusBean = SubmitDataStatusBean("OCR_Img_0", "身份信息","示例商城")
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq", submitDataStatusBean)
                        }
                        "backToFront", "backOnly"-> {
                            backImage = image
                            val submitDataStatusBean = SubmitDataStatusBean("OCR_Img_1", "身份信息","示例商城")
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq", submitDataStatusBean)

                        }
                    }

                    // The first query runs right away; pollOcrResult spaces later ones itself.
                    pollOcrResult(userId, ocrData.taskId!!, mode)
                } else {
                    val msg = ResourceUtil.getString(R.string.auth_upload_photo_failed)
                    finishWithTip(msg, false)
                }
            }

            override fun onFailure(errorMsg: String?, code: Int) {
                val msg = ResourceUtil.getString(R.string.auth_upload_photo_failed)
                finishWithTip(msg, false)
            }

        })
    }

    /**
     * Queries the recognition task until the server reports processStep done, re-posting itself
     * with a 3000 ms argument while the task is still running. retryCount rises before each query,
     * so starting from 0 at most five queries run, and the sixth call sees 6 and fails. When the
     * task is done, it keeps the images, stores the URL for the scanned side and passes any
     * recognized fields to fillIdCardFields.
     */
    fun pollOcrResult(userId: String, taskId: String, mode: String) {
        retryCount++
        if (retryCount > 5) {
            val msg = ResourceUtil.getString(R.string.auth_upload_photo_failed)
            finishWithTip(msg, false)
            return
        }

        val url = HttpUtils.queryOcrUrl + "?taskId=$taskId"
        ocrRequest.getOcrResult(url,object : IHttpBizCallBack<OcrResultData>() {
            override fun onSuccess(status: Int, data: OcrResultData?) {
                val mData = data as OcrResultData?
                if (mData != null) {
                    // Code "1000" with any step other than done means keep waiting. A different
                    // code ends the poll with the server msg when there is one, or with the
                    // generic failure text.
                    if (mData.code == "1000") {
                        if (mData.processStep == "done") {
                            // With keepImages true, finishWithTip only resets retryCount and
                            // loading; the images and toast are left alone.
                            finishWithTip("", true)

                            when(mode) {
                                "frontToBack", "frontOnly"-> {
                                    // Only the scanned side's URL is taken, so a front scan leaves
                                    // any earlier back URL in place.
                                    frontS3Url = mData.frontS3Url
                                }
                                "backToFront", "backOnly"-> {
                                    backS3Url = mData.backS3Url
                                }
                            }

                            val mOcrData: OcrResultData.OcrData? = mData.ocrData
                            if (null != mOcrData) {
                                fillIdCardFields(userId, null, null,
                                        mOcrData.name, mOcrData.idcard,
                                        mOcrData.authority, mOcrData.period, mOcrData.address,
                                        mOcrData.sex, mOcrData.nation, mOcrData.birth)
                            }
                        } else {
                            PPLogUtil.logError("lunxun==", System.currentTimeMillis().toString());
                            // Hands the next attempt to ThreadManager with mode 1 and a 3000 ms
                            // argument. The count check at the top of the next call is what ends
                            // the loop.
                            ThreadManager.postRunnable(1, {
                                pollOcrResult(userId, taskId, mode)
                            }, 3000L)
                        }
                    } else if (!TextUtils.isEmpty(mData.msg)) {
                        finishWithTip(mData.msg!!, false)
                    } else {
                        val msg = ResourceUtil.getString(R.string.auth_upload_photo_failed)
                        finishWithTip(msg, false)
                    }
                } else {
                    val msg = ResourceUtil.getString(R.string.auth_upload_photo_failed)
                    finishWithTip(msg, false)
                }
            }

            override fun onFailure(errorMsg: String?, code: Int) {
                val msg = ResourceUtil.getString(R.string.auth_upload_photo_failed)
                finishWithTip(msg, false)
            }

        })
    }

    /**
     * Ends a recognition round. It resets retryCount and loading, and when keepImages is false it
     * also clears both shown images and shows tip. The work is handed to
     * ThreadManager.postRunnable with mode 2 rather than run inline.
     */
    fun finishWithTip(tip: String, keepImages: Boolean) {
        ThreadManager.postRunnable(2, {
            retryCount = 0
            loading.value = false

            if (!keepImages) {
                // Both sides are cleared even when only one side was scanned.
                frontUrl.value = null
                backUrl.value = null

                toastMessage.value = tip
            }
        })
    }
}
