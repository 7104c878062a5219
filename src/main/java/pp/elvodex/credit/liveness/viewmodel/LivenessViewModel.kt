/*
 * Drives a face-liveness check from start to finish: it fetches the parameters that choose which
 * capture flow to open, then uploads the captured images and reports the result to the backend.
 * requestSmileUserId builds a redirect URL and hands off to dispatchRequest, which fetches the
 * parameters from that URL and then emits a start step for the chosen flow. After capture,
 * startLivenessUpload stores the images and user data for retries and uploads them on a background
 * thread. A successful upload leads to saveLivenessData, which then either notifies the business
 * side through saveLiveInfo or posts the result on EventBus, depending on livenessMode. The view
 * observes three LiveData fields for loading, toast and step changes, and every failure path
 * clears loading and shows the same retry message.
 */
package pp.elvodex.credit.liveness.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.sybetro.jmstore.R
import com.sensetime.sample.core.WbConstance
import com.sensetime.sample.core.living.AbstractCommonMotionLivingNewActivity
import com.elvodex.framework.ThreadManager
import com.elvodex.framework.network.kotlin.thread.RxJavaThreadManager
import com.elvodex.framework.utils.FileUtil
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.OauthResultCallbackBean
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.utils.UrlUtil
import com.elvodex.middlemodule.widget.dialog.BaseDialog
import com.elvodex.middlemodule.widget.dialog.IBaseDialogOnClickListener
import com.elvodex.thirdplatformmodule.ali.ALiYunUploadParams
import com.elvodex.thirdplatformmodule.ali.ALiYunUploadUtil
import org.greenrobot.eventbus.EventBus
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.credit.model.request.ICreditRequest
import pp.elvodex.credit.credit.model.request.impl.CreditRequestImpl
import pp.elvodex.credit.liveness.model.bean.FaceDetectInfoBean
import pp.elvodex.credit.liveness.model.bean.GetSmileUserIdReq
import pp.elvodex.credit.liveness.model.bean.GetUserIdResp
import pp.elvodex.credit.liveness.model.bean.LivenessData
import pp.elvodex.credit.liveness.model.bean.LivenessSaveDataReq
import pp.elvodex.credit.liveness.model.bean.ReportData
import pp.elvodex.credit.liveness.model.bean.ResultDetail
import pp.elvodex.credit.liveness.model.bean.Thresholds
import pp.elvodex.credit.liveness.model.request.ILivenessRequest
import pp.elvodex.credit.liveness.model.request.LivenessRequestImpl
import pp.elvodex.credit.liveness.view.LivenessPrepareActivity
import pp.elvodex.credit.liveness.view.LivenessPrepareYxActivity
import pp.elvodex.credit.ocr.model.bean.SaveDataReq
import pp.elvodex.credit.ocr.model.bean.SaveDataResp
import pp.elvodex.credit.ocr.model.bean.SaveOcrDataResp
import pp.elvodex.credit.ocr.model.bean.WbOcrParamsBean

/**
 * Shares its state across the two phases: redirectUrl links the parameter fetch to dispatch, and
 * uploadParams, userImage and faceDetectInfos link the upload to the save step and to the retry
 * dialog.
 */
class LivenessViewModel : BaseViewModel(CreditApplication.mInstance.application) {

    /**
     * 刷脸SDK 获取配置参数
     */
    var wbOcrParams: WbOcrParamsBean? = null
    /**
     * One entry per uploaded file, rebuilt on every upload attempt; saveLivenessData reads the
     * scores and thresholds from the first entry only.
     */
    private val faceDetectInfos = ArrayList<FaceDetectInfoBean>()
    /**
     * Holds the last upload list so the retry button in showExitDialog can resend the same files.
     */
    private var uploadParams = ArrayList<ALiYunUploadParams>()
    /**
     * Incremented once per uploadImages call, so a retry from the exit dialog counts as a further
     * attempt.
     */
    private var uploadCount = 0
    /**
     * Kept for the retry path and passed on to saveLivenessData, which puts it into the finish
     * event.
     */
    private var userImage: String = ""
    private val creditRequest: ICreditRequest = CreditRequestImpl()
    /**
     * Set by startLivenessUpload and sent in the save request, so the upload must be started
     * through that method rather than by calling uploadImages directly.
     */
    private var userId = ""
    /**
     * Empty until requestSmileUserId succeeds; dispatchRequest fetches parameters from this URL
     * and shows the error toast if it is still empty.
     */
    private var redirectUrl: String? = null
    //商汤刷脸缓存前后置摄像头
    var sdkTypeFront: String = ""
    /**
     * "1" sends a successful save on to saveLiveInfo and the finish flow for
     * LivenessPrepareYxActivity; any other value, including the default "0" and null, posts
     * key_liveness_finish and finishes LivenessPrepareActivity.
     */
    var livenessMode: String? = "0"
    private val livenessRequest: ILivenessRequest = LivenessRequestImpl()

    companion object {
        const val maxRetryCount = 3
    }

    /**
     * True while images are uploading or results are saving; every terminal branch in this class
     * sets it back to false.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries the generic network-error message shown to the user.
     */
    val toastLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Emits the start code for the capture flow that dispatchRequest picks from the fetched
     * sdkType.
     */
    val stepLiveData: MutableLiveData<Int> = MutableLiveData()


    /**
     * Entry point after capture; the list, user id and image are stored first so that a retry from
     * showExitDialog reuses them.
     */
    fun startLivenessUpload(list: ArrayList<ALiYunUploadParams>,mUserId:String,userImageString:String){
        userId= mUserId
        uploadParams=list
        userImage=userImageString
        uploadImages(list,userImageString)
    }


    /**
     * 分发处理网络请求
     */
    fun dispatchRequest(requestType: Int) {
        // Uses the cached parameters only for a START request; any other request type, or START
        // with no parameters yet, takes the else branch and fetches them again from redirectUrl.
        if (wbOcrParams != null && requestType == WbConstance.TYPE_REQUEST_START) {
            wbOcrParams?.let {
                if (it.data != null) {
                    // The tracking action name includes the sdkType, for example "Liveness_Open_"
                    // followed by the fetched sdkType value.
                    val action = "Liveness_Open_${it.data.sdkType}"
                    val bean = SubmitDataStatusBean(action,"肖像认证","示例商城")
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq",bean)
                    // Only the two known sdkType values open a flow; any other value clears
                    // loading and shows the error toast.
                    if (it.data.sdkType == WbConstance.TYPE_WB) {
                        stepLiveData.value = WbConstance.TYPE_RESULT_START_WB
                    } else if (it.data.sdkType == WbConstance.TYPE_FACE) {
                        stepLiveData.value = WbConstance.TYPE_RESULT_START_FACE
                    } else {
                        loadingLiveData.value = false
                        toastLiveData.value = "网络异常，请重试"
                    }
                } else {
                    loadingLiveData.value = false
                    toastLiveData.value = "网络异常，请重试"
                }
            }
        } else {
            // A blank or null redirectUrl means requestSmileUserId has not succeeded, so no fetch
            // is attempted.
            if (!TextUtils.isEmpty(redirectUrl)) {
                // The non-null assertion holds because the isEmpty check above rules out null.
                livenessRequest.requestWbOcrParams(redirectUrl!!, object : IHttpBizCallBack<WbOcrParamsBean>() {
                    override fun onSuccess(i: Int, t: WbOcrParamsBean?) {
                        if (t != null) {
                            wbOcrParams = t
                            // Re-enters with START now that wbOcrParams is set, so this second
                            // call goes straight to the step emission instead of fetching again.
                            dispatchRequest(WbConstance.TYPE_REQUEST_START)
                        } else {
                            loadingLiveData.value = false
                            toastLiveData.value = "网络异常，请重试"
                        }
                    }

                    override fun onFailure(errorMsg: String?, errorCode: Int) {
                        loadingLiveData.value = false
                        toastLiveData.value = "网络异常，请重试"
                    }
                })
            } else {
                loadingLiveData.value = false
                toastLiveData.value = "网络异常，请重试"
            }
        }
    }

    /**
     * First step of the parameter flow: it gets a redirect URL and then calls dispatchRequest,
     * which fetches the parameters and opens the capture flow.
     */
    fun requestSmileUserId() {
        // The channel values and empty callback URLs are fixed; only the user gid, sub-channel
        // code and app version come from runtime state.
        val req = GetSmileUserIdReq().apply {
            authType = 17
            channelSub = "2".toInt()
            channel = "duck"
            userGid = AccountHelper.getSmileUserGid()
            channelSubSpread = AccountHelper.geSubChannelCode().toString()
            clientType = "android"
            channelPackage = "duck"
            failUrl = ""
            successUrl = ""
            backendUrl = ""
            clientVersion = SystemUtil.getAppInfo().versionName
        }
        // Only status 0 with a response counts as success; anything else ends in the error toast.
        creditRequest.getSmileUserId(req, object : IHttpBizCallBack<BaseLoanResp<GetUserIdResp>>() {
            override fun onSuccess(i: Int, t: BaseLoanResp<GetUserIdResp>?) {
                if (t != null && t.status == 0) {
                    // If content or its redirectUrl is null, the value passed on to appendParam is
                    // null, and dispatchRequest later decides on the resulting string.
                    redirectUrl = t.content?.redirectUrl
                    // Tags the URL so the parameter request is marked as the in-app liveness
                    // action, and then adds the camera choice held in sdkTypeFront.
                    redirectUrl = UrlUtil.appendParam(redirectUrl,"actiontype","appliveness")
                    redirectUrl = UrlUtil.appendParam(redirectUrl,"sdkTypeFront",sdkTypeFront)
                    // Any request type other than START forces the fetch branch in
                    // dispatchRequest.
                    dispatchRequest(WbConstance.TYPE_REQUEST_ONLY_GETPARAMS)
                } else {
                    loadingLiveData.value = false
                    toastLiveData.value = "网络异常，请重试"
                }
            }

            override fun onFailure(errorMsg: String?, errorCode: Int) {
                loadingLiveData.value = false
                toastLiveData.value = "网络异常，请重试"
            }

        })
    }

    /**
     * 阿里云文件上传
     *
     */
    private fun uploadImages(uploadList: ArrayList<ALiYunUploadParams>?, userImageString: String) {
        // Loading goes on before the empty check, so the early return below has to switch it back
        // off.
        loadingLiveData.value = true
        SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("肖像认证结束开始上传图片", "肖像认证", "示例商城"))
        uploadCount += 1
        // An empty or null list ends the attempt silently: loading is cleared, no toast is shown
        // and nothing is saved.
        if (uploadList.isNullOrEmpty()) {
            loadingLiveData.value = false
            return
        }
        // Cleared so a retry does not append a second copy of the entries; the list is then
        // rebuilt in upload order, which saveLivenessData depends on.
        faceDetectInfos.clear()

        // Copies the per-file scores and thresholds into the report beans; fileType is widened to
        // Double for objectType.
        uploadList.forEach {
            val bean = FaceDetectInfoBean()
            bean.objectKey = it.testObject
            bean.objectType = it.fileType.toDouble()
            bean.livenessScore = it.livenessScore
            bean.sdkType = it.sdkType
            bean.similarity = it.similarity
            bean.confidence = it.confidence
            bean.le3 = it.le3
            bean.le4 = it.le4
            bean.le5 = it.le5
            bean.le6 = it.le6
            faceDetectInfos.add(bean)
        }
        // The upload runs through RxJavaThreadManager rather than on the caller's thread; the
        // helper is built with the current top activity from StackManager.
        RxJavaThreadManager.execute(Runnable {
            ALiYunUploadUtil(StackManager.getInstance().currentActivity(), uploadList, object : ALiYunUploadUtil.AliYunCallback {
                override fun onCompleted(putObjectRequests: java.util.ArrayList<PutObjectRequest>?, putObjectResults: java.util.ArrayList<PutObjectResult>?) {
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("肖像认证图片上传完成", "肖像认证", "示例商城"))
                    SensorsManager.trackObject("Oauth_result_callback_huayajq",OauthResultCallbackBean("1","肖像认证","商汤","示例商城"))
                    // The save starts only after the whole list has uploaded, because the report
                    // refers to the files by their object keys.
                    saveLivenessData(userImageString)
                }

                // Either exception may be null, and a null message is written as "null" in the
                // tracked text.
                override fun onFailed(e: ClientException?, e1: ServiceException?) {
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("肖像认证图片上传失败${e?.message}${e1?.message}", "肖像认证", "示例商城"))
                    // The dialog is posted to the main thread because this callback arrives from
                    // the upload helper, not from the UI.
                    ThreadManager.postRunnable(ThreadManager.TYPE_MAIN, Runnable { showExitDialog() })
                    SensorsManager.trackObject("Oauth_result_callback_huayajq",OauthResultCallbackBean("0","肖像认证","商汤","示例商城"))
                }

                override fun onProgress(index: Int, currentSize: Long, totalSize: Long) {}

            }).upLoad()
        })
    }

    /**
     * 保存活检信息
     */
    fun saveLivenessData(userImageString: String) {

        // Keys keep the upload order: the first key becomes the main image in ReportData and the
        // rest become the extra list.
        val objectKeyList: MutableList<String> = ArrayList()
        faceDetectInfos.forEach {
            objectKeyList.add(it.objectKey.toString())
        }
        // Reads index 0 directly, so this method relies on a prior successful uploadImages having
        // filled faceDetectInfos.
        val confidence = faceDetectInfos[0].confidence
        val le3 = faceDetectInfos[0].le3
        val le4 = faceDetectInfos[0].le4
        val le5 = faceDetectInfos[0].le5
        val le6 = faceDetectInfos[0].le6
        val thresholds = Thresholds(le3, le4, le5, le6)
        val detail = ResultDetail(confidence, thresholds)
        // subList(1, size) holds every key after the first, for example keys [a, b, c] give main a
        // and extras [b, c], while a single key gives an empty extras list.
        val reportData = ReportData(objectKeyList[0],
                true,faceDetectInfos[0].livenessScore,
                faceDetectInfos[0].similarity,
                faceDetectInfos[0].sdkType,
                objectKeyList.subList(1, objectKeyList.size),
                if (TextUtils.isEmpty(faceDetectInfos[0].confidence)) null else detail)
        val req = LivenessSaveDataReq(17, userId, "", reportData)
        livenessRequest.saveLivenessData(req, object : IHttpBizCallBack<SaveDataResp>() {
            override fun onSuccess(i: Int, t: SaveDataResp?) {
                // Only retCode "0000" counts as a saved result; a null response compares unequal
                // and takes the failure branch.
                if ("0000" == t?.retCode) {
                    loadingLiveData.value = false
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("Liveness_Haze", "肖像认证", "示例商城"))
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("肖像认证授信结果保存到haze成功", "肖像认证", "示例商城"))
                    // Loading is already cleared above, yet saveLiveInfo clears it again when its
                    // own request ends.
                    if (livenessMode == "1") {
                        saveLiveInfo()
                    } else {
                        // The event carries the image string and the first entry's sdkType,
                        // liveness score and similarity, so listeners get the same values that
                        // were saved.
                        val bean = LivenessData(userImageString, faceDetectInfos[0].sdkType, faceDetectInfos[0].livenessScore, faceDetectInfos[0].similarity)
                        EventBus.getDefault().post(EventBusParams("key_liveness_finish", bean))
                        // Closes the prepare screen after the event is posted, so listeners
                        // receive the result before it finishes.
                        StackManager.getInstance().finishActivity(LivenessPrepareActivity::class.java)
                    }
                } else {
                    loadingLiveData.value = false
                    toastLiveData.value = "网络异常，请重试"
                    SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("肖像认证授信结果保存到haze失败${t?.retCode}", "肖像认证", "示例商城"))
                }
            }

            override fun onFailure(errorMsg: String?, errorCode: Int) {
                loadingLiveData.value = false
                toastLiveData.value = "网络异常，请重试"
                SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("肖像认证授信结果保存到haze失败$errorMsg", "肖像认证", "示例商城"))
            }
        })
    }

    /**
     * 保存活体信息数据
     */
    private fun saveLiveInfo() {
        // Tags this save as "LiveInfo" for the logged-in account id from AccountHelper, not for
        // the userId field set at upload time.
        val saveDataReq = SaveDataReq("LiveInfo", AccountHelper.getUserId(), "", "")

        livenessRequest.saveOcrData(saveDataReq, object : IHttpBizCallBack<SaveOcrDataResp>() {
            override fun onSuccess(i: Int, t: SaveOcrDataResp?) {
                // Loading is cleared before the body is checked; a null response then ends here
                // with no toast and no event.
                loadingLiveData.value = false
                if(t!=null){
                    // Status 0 posts key_yx_liveness_finish with an empty payload and closes
                    // LivenessPrepareYxActivity; any other status shows the error toast.
                    if(t.status == 0){
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("活体通知业务端do成功", "肖像认证", "示例商城"))
                        EventBus.getDefault().post(EventBusParams("key_yx_liveness_finish", ""))
                        StackManager.getInstance().finishActivity(LivenessPrepareYxActivity::class.java)
                    }else{
                        toastLiveData.value = "网络异常，请重试"
                        SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("活体通知业务端do失败 $t", "肖像认证", "示例商城"))
                    }
                }
            }

            override fun onFailure(errorMsg: String?, errorCode: Int) {
                SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("活体通知业务端do失败 $errorMsg $errorCode", "肖像认证", "示例商城"))
                loadingLiveData.value = false
                toastLiveData.value = "网络异常，请重试"
            }
        })
    }

    /**
     * 退出弹窗
     */
    private fun showExitDialog() {
        // The dialog cannot be cancelled, so the user must choose between exiting and uploading
        // again.
        BaseDialog(StackManager.getInstance().currentActivity()).builder()!!
                .setCancelable(false)
                .setNegativeButton(ResourceUtil.getString(R.string.auth_liveness_exit_adult),
                        object : IBaseDialogOnClickListener {
                            // Exit clears loading, tells listeners the liveness check failed,
                            // removes the captured files and closes the prepare screen, in that
                            // order.
                            override fun onClick(dialog: BaseDialog?, view: View?): Boolean {
                                loadingLiveData.value = false
                                EventBus.getDefault().post(EventBusParams("key_liveness_fail", ""))
                                deleteLivingFiles()
                                StackManager.getInstance().finishActivity(LivenessPrepareActivity::class.java)
                                return false
                            }
                        }).setPositiveButton(ResourceUtil.getString(R.string.auth_liveness_upload_again),
                        object : IBaseDialogOnClickListener {
                            // Retry resends the stored list and image; uploadImages turns loading
                            // back on and rebuilds faceDetectInfos from the same list.
                            override fun onClick(dialog: BaseDialog?, view: View?): Boolean {
                                uploadImages(uploadParams,userImage)
                                return false
                            }
                        }).setMsg(ResourceUtil.getString(R.string.auth_liveness_upload_fail))
                .show()
    }


    /**
     * 删除活体图片
     */
    private fun deleteLivingFiles() {
        // Deletes the whole capture directory of the capture activity, not just the files that
        // were uploaded.
        FileUtil.deleteFileByPath(AbstractCommonMotionLivingNewActivity.FILES_PATH)
    }
}
