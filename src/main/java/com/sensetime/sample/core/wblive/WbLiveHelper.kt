/*
 * Runs a face verification through the WbCloudFaceVerifySdk singleton and reports each stage to an
 * IWbLiveResultCallBack. startLive builds an InputData and a Bundle of display options, then
 * initializes the SDK. On login success it launches the verification, whose finish listener maps
 * the result to onSucceed or onFailed. An empty faceId selects the init call with compareType
 * "none" and the longer InputData form. A non-empty faceId selects initSdk with compareType
 * "idCard". Login errors go to onLoginFailde with the error reason.
 */
package com.sensetime.sample.core.wblive

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils

import com.webank.facelight.contants.WbFaceError
import com.webank.facelight.contants.WbFaceVerifyResult
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener
import com.webank.facelight.tools.WbCloudFaceVerifySdk
import com.webank.facelight.ui.FaceVerifyStatus

object WbLiveHelper {

    /**
     * Path under external storage plus "/wb/", resolved once when the object is first accessed; it
     * is a var, so it can be reassigned at runtime.
     */
    var FILES_PATH = Environment.getExternalStorageDirectory().path + "/wb/"


    //SDK licence key
    val keyLicence= "YOUR_WB_KEY_LICENCE"


    val TAG = "WbLiveHelper"

    /**
     * 启动人脸跳转
     *
     * @param activity
     * @param nonce
     * @param sign
     * @param callBack
     */
    fun startLive(activity: Activity, faceId: String,
                  userId: String, appId: String,
                  orderId: String, nonce: String, sign: String,
                  callBack: IWbLiveResultCallBack,
                  mode: FaceVerifyStatus.Mode = FaceVerifyStatus.Mode.REFLECTION,
                  compareType: String = "none") {
        // Declared without a value and assigned exactly once in one branch below, which lets it
        // stay a val.
        val inputData: WbCloudFaceVerifySdk.InputData
        val extra = Bundle()
        // An empty faceId uses the constructor with three extra leading fields ("", "01", ""). The
        // same test at the second isEmpty check picks the matching init call, so the two checks
        // must stay in step.
        if (TextUtils.isEmpty(faceId)) {
            inputData = WbCloudFaceVerifySdk.InputData("", "01", "", orderId,
                    appId, "1.0.0", nonce, userId, sign, mode, keyLicence)
        } else {
            inputData = WbCloudFaceVerifySdk.InputData(faceId, orderId,
                    appId, "1.0.0", nonce, userId, sign, mode, keyLicence)
        }
        // The SDK reads the input back under the key "inputData", so this key and the option keys
        // below must match what it expects.
        extra.putSerializable("inputData", inputData)

        //显示成功、失败结果页
        extra.putBoolean("showSuccessPage", true)
        extra.putBoolean("showFailPage", true)

        //人脸框颜色模式
        extra.putString("colorMode", "black")
        //是否录制视频
        extra.putBoolean("videoUpload", false)

        //眨眼检测
        extra.putBoolean("enableCloseEyes", true)

        //语音播报
        extra.putBoolean("playVoice", true)

        // Empty faceId goes through init with compareType "none"; the else branch uses initSdk
        // with "idCard". Both branches then share the same login and result handling.
        if (TextUtils.isEmpty(faceId)) {
            extra.putString("compareType", "none")
            // The verification is started from inside onLoginSuccess, so it never runs when login
            // fails, and onLoginSuccess always reaches the callback before any result does.
            WbCloudFaceVerifySdk.getInstance().init(activity, extra, object : WbCloudFaceVeirfyLoginListner {
                override fun onLoginSuccess() {

                    callBack?.onLoginSuccess()

                    WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(activity, object : WbCloudFaceVeirfyResultListener {
                        // A null result and a failed result without an error both end in onFailed
                        // with an empty code and the same message, so the callback cannot tell
                        // them apart.
                        override fun onFinish(result: WbFaceVerifyResult?) {
                            if (result != null) {
                                if (result.isSuccess()) {
                                    // On success the first argument is an empty string and the
                                    // whole result object is passed on.
                                    callBack?.onSucceed("",result)
                                } else {
                                    val error = result?.error
                                    if (error != null) {
                                        // On failure the SDK's error code and reason are forwarded
                                        // unchanged.
                                        callBack?.onFailed(error!!.code, error!!.reason)
                                    } else {
                                        callBack?.onFailed("" ,"sdk返回error为空！")
                                    }

                                }
                            } else {
                                callBack?.onFailed("" ,"sdk返回error为空！")
                            }
                        }
                    })
                }

                // Only the error reason is passed to onLoginFailde; a null error sends a fixed
                // message instead.
                override fun onLoginFailed(error: WbFaceError?) {
                    if (error != null) {
                        callBack?.onLoginFailde(error!!.reason)
                        if (error!!.domain == "WBFaceErrorDomainParams") {

                        } else if (error!!.domain == "WBFaceErrorDomainDevices") {
                        } else {
                        }
                    } else {
                        callBack?.onLoginFailde("sdk返回error为空！")
                    }
                }
            })
        } else {
            extra.putString("compareType", "idCard")
            // Non-empty faceId path, which uses initSdk instead of init but repeats the listener
            // logic of the branch above, so a change to one branch needs the same change here.
            WbCloudFaceVerifySdk.getInstance().initSdk(activity, extra, object : WbCloudFaceVeirfyLoginListner {
                override fun onLoginSuccess() {
                    callBack?.onLoginSuccess()
                    WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(activity, object : WbCloudFaceVeirfyResultListener {
                        override fun onFinish(result: WbFaceVerifyResult?) {
                            if (result != null) {
                                if (result.isSuccess()) {
                                    callBack?.onSucceed("",result)
                                } else {
                                    val error = result?.error
                                    if (error != null) {
                                        callBack?.onFailed(error!!.code, error!!.reason)
                                    } else {
                                        callBack?.onFailed("" ,"sdk返回error为空！")
                                    }

                                }
                            } else {
                                callBack?.onFailed("" ,"sdk返回error为空！")
                            }
                        }
                    })
                }

                // Same login failure mapping as the first branch: the reason, or a fixed message
                // when the error is null.
                override fun onLoginFailed(error: WbFaceError?) {
                    if (error != null) {
                        callBack?.onLoginFailde(error!!.reason)
                        if (error!!.domain == "WBFaceErrorDomainParams") {

                        } else if (error!!.domain == "WBFaceErrorDomainDevices") {
                        } else {
                        }
                    } else {
                        callBack?.onLoginFailde("sdk返回error为空！")
                    }
                }
            })

        }
    }
}
