/*
 * Holds the CMS SDK's settings, such as server hosts, app and device identity, TLS objects, keys,
 * callbacks, timeouts and logging, as mutable fields with defaults. The fields are filled directly
 * or through the nested Builder. APIHost reads the two host fields through CMSSDKManager.sdkConfig
 * and fails when they are empty. Builder mutates one instance and returns it from build, and
 * several of its setters are alternate names that delegate to another setter.
 */
package com.talvinia.cms

import com.talvinia.cms.abtest.ABTestInitListener
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.page.config.business.OldCmsDelegate
import com.talvinia.cms.page.config.business.PageRequestParamsHandler
import com.talvinia.cms.userfeatuer.UserFeatureCallBack
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class CMSSDKConfig {

    /**
     * Both hosts must be non-empty before APIHost's getters are read, because those getters throw
     * otherwise; setServerUrl fills both at once.
     */
    var apiHost: String? = null
    var initHost: String? = null

    var path: String? = null
    var appKey: String? = null
    var platform: String? = null
    var appVersion: String? = null
    var deviceId: String? = null
    var appChannel: String? = null
    var userId: String? = null
    var templateAssetName: String = ""
    /**
     * Starts at defaultInt, which is 0; the companion's jsonRequestType names the value 1, and no
     * builder setter assigns this field.
     */
    var requestType: Int = defaultInt

    var sslSocketFactory: SSLSocketFactory? = null
    var trustManager: X509TrustManager? = null
    var pageRequestParamsHandler: PageRequestParamsHandler? = null
    var abTestInitListener: ABTestInitListener? = null

    /**
     * The builder's setRequestPublicKey writes this field and setResponsePublicKey writes
     * rsaKeyBackup.
     */
    var rsaKey: String? = null
    var rsaKeyBackup: String? = null

    var userFeatureCallBack: UserFeatureCallBack? = null
    var oldCmsDelegate: OldCmsDelegate? = null

    var version: String = "2.0.1"

    var logEnabled: Boolean = true

    var retryCount: Int = 3
    var connectTimeout: Int = 5
    var readTimeout: Int = 5
    /**
     * 15 * 1000 is computed as an Int and then widened, giving 15000.
     */
    var timeoutMillis: Long = (15 * 1000).toLong()
    var mode: Int = defaultInt

    /**
     * Companion fields are shared by every instance. sdkTag and sdkFlag are var, so a write to
     * either affects all configs, and defaultInt seeds requestType and mode.
     */
    companion object {
        var sdkTag = "cms_123"
        val defaultInt = 0
        var sdkFlag = 1
        const val jsonRequestType = 1

    }

    /**
     * Points the page, service and key-exchange requests at one server.
     */
    fun setServerUrl(url: String) {
        // With an empty url both hosts become empty, and APIHost then throws on either.
        apiHost = url
        initHost = url
    }

    /**
     * Every setter writes into the single config created here and returns the builder. build
     * returns that same object rather than a copy, so setters called after build still change it
     * and repeated builds share one instance.
     */
    class Builder {

        private val config = CMSSDKConfig()

        /**
         * LogUtils is switched at this call, before build, so logging changes as soon as this runs
         * even if the built config is never used.
         */
        fun enableLog(enabled: Boolean): Builder {
            config.logEnabled = enabled
            LogUtils.init(enabled)
            return this
        }

        fun setLogEnabled(enabled: Boolean): Builder = enableLog(enabled)

        fun setMode(mode: Int): Builder {
            config.mode = mode
            return this
        }

        fun setPath(path: String): Builder {
            config.path = path
            return this
        }

        fun setTimeoutMillis(timeoutMillis: Long): Builder {
            config.timeoutMillis = timeoutMillis
            return this
        }

        fun setApiHost(apiHost: String): Builder {
            config.apiHost = apiHost
            return this
        }

        fun setInitHost(initHost: String): Builder {
            config.initHost = initHost
            return this
        }

        fun setConnectTimeout(connectTimeout: Int): Builder {
            config.connectTimeout = connectTimeout
            return this
        }

        fun setReadTimeout(readTimeout: Int): Builder {
            config.readTimeout = readTimeout
            return this
        }

        fun setAppKey(appKey: String): Builder {
            config.appKey = appKey
            return this
        }


        /**
         * This is the only setter that takes a nullable argument, so it can reset platform to
         * null.
         */
        fun setPlatform(platform: String?): Builder {
            config.platform = platform
            return this
        }


        fun setAppVersion(appVersion: String): Builder {
            config.appVersion = appVersion
            return this
        }

        fun setDeviceId(deviceId: String): Builder {
            config.deviceId = deviceId
            return this
        }

        fun setAppChannel(appChannel: String): Builder {
            config.appChannel = appChannel
            return this
        }

        fun setChannel(appChannel: String): Builder = setAppChannel(appChannel)

        fun setSslSocketFactory(sslSocketFactory: SSLSocketFactory): Builder {
            config.sslSocketFactory = sslSocketFactory
            return this
        }

        fun setTrustManager(trustManager: X509TrustManager): Builder {
            config.trustManager = trustManager
            return this
        }

        fun setPageRequestParamsHandler(pageRequestParamsHandler: PageRequestParamsHandler): Builder {
            config.pageRequestParamsHandler = pageRequestParamsHandler
            return this
        }

        fun setAbTestInitListener(abTestInitListener: ABTestInitListener): Builder {
            config.abTestInitListener = abTestInitListener
            return this
        }

        fun setABTestInitListener(abTestInitListener: ABTestInitListener): Builder = setAbTestInitListener(abTestInitListener)

        fun setRsaKey(rsaKey: String): Builder {
            config.rsaKey = rsaKey
            return this
        }

        fun setRsaKeyBackup(rsaKeyBackup: String): Builder {
            config.rsaKeyBackup = rsaKeyBackup
            return this
        }

        /**
         * In this alias pair the request key lands in rsaKey and the response key in rsaKeyBackup.
         * Mixing them with setRsaKey or setRsaKeyBackup overwrites the same fields, and the last
         * call wins.
         */
        fun setRequestPublicKey(publicKey: String): Builder = setRsaKey(publicKey)

        fun setResponsePublicKey(publicKey: String): Builder = setRsaKeyBackup(publicKey)

        fun setAssetZipName(assetName: String): Builder {
            config.templateAssetName = assetName
            return this
        }

        fun setUserFeatureCallBack(userFeatureCallBack: UserFeatureCallBack): Builder {
            config.userFeatureCallBack = userFeatureCallBack
            return this
        }

        fun setOldCmsDelegate(oldCmsDelegate: OldCmsDelegate): Builder {
            config.oldCmsDelegate = oldCmsDelegate
            return this
        }

        fun build(): CMSSDKConfig {
            return config
        }
    }

}
