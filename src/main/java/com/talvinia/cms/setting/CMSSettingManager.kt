/*
 * Loads a page's cached configuration, puts its data into CMSAppContext under the page code, then
 * asks the server for the same page and reconciles the two. The cached version and versionBagIds
 * go with the request. On success the cached data is kept when both values match; otherwise the
 * response is saved through SettingDataManager and its data is used instead. On failure the cached
 * data is put again and the SDK's optional pageRequestParamsHandler is told. getWindow separately
 * fetches popup windows and passes them to a CMSWindowCallback.
 */
package com.talvinia.cms.setting

import android.util.Log
import com.alibaba.fastjson.JSON
import com.talvinia.cms.APIHost
import com.talvinia.cms.CMSAppContext
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.network.PPNetworkCenter
import com.talvinia.cms.network.http.HttpRequest
import com.talvinia.cms.network.http.HttpRespondListener
import com.talvinia.cms.setting.data.SettingDataManager
import com.talvinia.cms.setting.interfaces.CMSSettingCallback
import com.talvinia.cms.setting.interfaces.CMSWindowCallback
import com.talvinia.cms.setting.pojo.proguard.SettingPojo
import com.talvinia.cms.setting.pojo.proguard.WindowPojo
import okhttp3.Headers

/**
 *  页配置
 */
object CMSSettingManager {

    /**
     * Page data may be put twice: first from the cache before the request, then again once the
     * request finishes. callback is only notified on success.
     */
    fun initSetting(pageCode: String, callback: CMSSettingCallback) {
        var settingPojo: SettingPojo? = null
        val settingJson = SettingDataManager.loadSetting(pageCode)
        if (!settingJson.isNullOrEmpty()) {
            settingPojo = JSON.parseObject(settingJson, SettingPojo::class.java)
            settingPojo.data?.let {
                CMSAppContext.put(pageCode, it)
            }
        }

        // When there is no readable cache, the request sends "0" and 0. A cached pojo whose
        // versionBagIds is null also sends "0".
        val versionBagIds = settingPojo?.versionBagIds ?: "0"
        val version = settingPojo?.version ?: 0

        PPNetworkCenter.sendRequestAsync(HttpRequest.Builder()
                .async(true)
                .url(APIHost.apiHost + "/settingFacadeService/getSpecialPage")
                .addParam("pageCode", pageCode)
                .addParam("version", version)
                .addParam("versionBagIds", versionBagIds)
                .build(),
                3,
                object : HttpRespondListener<SettingPojo> {
                    override fun onSuccess(result: SettingPojo, responseBodyString: String, headers: Headers?) {
                        // Example: the cache holds version 5 and "1,2". A response with 5 and
                        // "1,2" reuses the cached data and saves nothing. A response with version
                        // 6 is stored whole and its data is used. Without a cache, the response is
                        // always stored.
                        val settingData = if (settingPojo != null && (version == result.version && versionBagIds == result.versionBagIds)) {
                            //用旧结果 版本一致
                            settingPojo?.data
                        } else {
                            //用服务端结果
                            // 1. 存储新数据
                            SettingDataManager.saveSetting(pageCode, JSON.toJSONString(result))
                            //2 使用当前返回的数据
                            result.data
                        }
                        // If the chosen data is null the context is left unchanged, but
                        // onSettingGet is still called.
                        settingData?.let {
                            CMSAppContext.put(pageCode, it)
                        }
                        callback.onSettingGet(pageCode)
                    }

                    override fun onStart() {
                    }

                    override fun onFailure(code: Int, exception: Exception?) {
                        // Re-puts the cached data already published at the start, so the page
                        // keeps its last known configuration. callback is not notified on this
                        // path.
                        settingPojo?.data?.let {
                            CMSAppContext.put(pageCode, it)
                        }
                        CMSSDKManager.sdkConfig.pageRequestParamsHandler?.getCmsDataFail(code, exception?.message)
                    }

                    override fun onBizFailure(code: Int, exception: Exception?) {
                    }
                })
    }

    /**
     * Nothing reaches callback unless the request succeeds, because both failure handlers are
     * empty.
     */
    fun getWindow(callback: CMSWindowCallback) {
        PPNetworkCenter.sendRequestAsync(HttpRequest.Builder()
                .async(false)
                .url(APIHost.apiHost + "/popupWinService/getPopupWindows")
                .build(),
                3,
                object : HttpRespondListener<WindowPojo> {
                    override fun onSuccess(result: WindowPojo, responseBodyString: String, headers: Headers?) {
                        // The callback runs before the whole result is logged as JSON.
                        callback.onWindowGet(result)
                        Log.d("CMSSettingManager", JSON.toJSONString(result))
                    }

                    override fun onStart() {
                    }

                    override fun onFailure(code: Int, exception: Exception?) {

                    }

                    override fun onBizFailure(code: Int, exception: Exception?) {
                    }
                })
    }
}
