/*
 * Loads the cached AB test values from shared preferences the first time the object is accessed,
 * and publishes abTest into CMSAppContext so templates can read it. fetchAbTest first hands that
 * cached result to the configured listener through onInit, then requests a fresh result from
 * initHost. On success it saves both fields, publishes abTest again, replaces abTestResult and
 * calls onUpdate. A transport failure goes to pageRequestParamsHandler, and a business failure is
 * ignored. Because the initializer reads CMSSDKManager.application, nothing here may run before
 * CMSSDKManager.init has assigned it.
 */
package com.talvinia.cms.abtest

import com.talvinia.cms.APIHost
import com.talvinia.cms.CMSAppContext
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.abtest.pojo.ABTestResult
import com.talvinia.cms.network.PPNetworkCenter
import com.talvinia.cms.network.http.HttpRequest
import com.talvinia.cms.network.http.HttpRespondListener
import com.talvinia.cms.sp.PPSharePreferenceHelper
import okhttp3.Headers

object AbTestManager {

    /**
     * Preference keys written on success and read back by readCachedResult.
     */
    val abTestSpKey = "sp_key_ab_test"
    val abTestCodeSpKey = "sp_key_ab_test_code"

    lateinit var abTestResult: ABTestResult

    /**
     * Runs once, on first access, so abTestResult always holds a value before fetchAbTest runs.
     */
    init {
        abTestResult = readCachedResult()
    }

    fun fetchAbTest() {
        // onInit gets the cached values before the request starts.
        CMSSDKManager.sdkConfig.abTestInitListener?.onInit(abTestResult)

        PPNetworkCenter.sendRequestAsync(
            HttpRequest.Builder()
                .url(APIHost.initHost + "/abTestService/checkAbTest")
                .debugMode(false)
                .async(false)
                .build(),

            ABTestResult::class.java,
            object : HttpRespondListener<ABTestResult> {
                override fun onStart() {
                }

                override fun onSuccess(result: ABTestResult, responseBodyString: String, headers: Headers?) {
                    // Saving both fields lets the next launch's readCachedResult start from the
                    // latest server values.
                    PPSharePreferenceHelper.putString(CMSSDKManager.application, abTestSpKey, result.abTest)
                    PPSharePreferenceHelper.putString(CMSSDKManager.application, abTestCodeSpKey, result.abTestCode)

                    // 存入全局变量供模板使用
                    CMSAppContext.put("abTest", result.abTest)

                    // update abTestResult and notify listener
                    abTestResult = result

                    // onUpdate is called only when the request succeeds, while onInit is called on
                    // every fetch.
                    CMSSDKManager.sdkConfig.abTestInitListener?.onUpdate(abTestResult)
                }

                override fun onBizFailure(errorCode: Int, exception: Exception?) {
                }

                override fun onFailure(errorCode: Int, exception: Exception?) {
                    // Only the message is forwarded; a null exception gives a null message.
                    CMSSDKManager.sdkConfig.pageRequestParamsHandler?.getCmsDataFail(errorCode, exception?.message)
                }
            }
        )
    }

    /**
     * 从 sp 里面读取数据, 并保存到全局变量
     */
    private fun readCachedResult(): ABTestResult {
        // A missing key falls back to "0", so on a first launch both fields are "0".
        val abTestResult = ABTestResult()
        abTestResult.abTest = PPSharePreferenceHelper.getString(CMSSDKManager.application, abTestSpKey, "0")
        abTestResult.abTestCode = PPSharePreferenceHelper.getString(CMSSDKManager.application, abTestCodeSpKey, "0")

        // 存入全局变量供模板使用
        CMSAppContext.put("abTest", abTestResult.abTest)

        return abTestResult
    }

}
