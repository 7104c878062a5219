/*
 * Wraps one Sensors Analytics SDK instance, which init must create first; until then the track,
 * login and profile calls return without effect. Every event call re-registers the super
 * properties (channel, login flag, platform) before tracking, so each event carries the current
 * login state. Object payloads are serialized by SensorsJsonUtil and parsed into a JSONObject. SDK
 * and JSON exceptions are caught rather than passed to callers, and users are identified by the
 * MD5 of their phone number.
 */
package com.elvodex.middlemodule.sensorsdata

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.elvodex.framework.Md5Utils
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.ContextUtil
import com.elvodex.framework.utils.StringUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.sensorsdata.bean.IconClickStatusBean
import com.elvodex.middlemodule.sensorsdata.bean.TinkerPatchBean
import com.elvodex.middlemodule.utils.HttpUtils

import java.net.URI

import org.json.JSONException
import org.json.JSONObject

/**
 * 神策数据
 */
object SensorsManager {
    /**
     * Null until init; distinctId dereferences it with !!, so reading distinctId earlier throws.
     */
    private var sensorsDataAPI: SensorsDataAPI? = null
    val hashedPhone: String?
        get() {
            val phone = AccountHelper.getUserPhone()
            // When no phone is stored, this yields an empty string rather than the hash of an
            // empty value.
            return if (StringUtil.isEmpty(phone)) "" else Md5Utils.md5Text(phone)
        }

    val distinctId: String
        get() = sensorsDataAPI!!.distinctId

    fun init(context: Context) {
        val debugMode = SensorsDataAPI.DebugMode.DEBUG_OFF
        // A stored true value for sensor_upload turns reporting on outside the business
        // environment; when the key is absent it counts as false.
        val activeUpload = SharedManager.getBooleanOrDefault("sensor_upload", false)
        // 非业务环境且未手动开启上报时不设置上报地址
        val configUrl = if (!HttpUtils
                .isBusinessEnv() && !activeUpload
        ) "" else "https://sa.example/sa?project=default"

        sensorsDataAPI =
            SensorsDataAPI.sharedInstance(context, configUrl, debugMode)
        // Auto-tracking and crash tracking are enabled, and super properties registered, right
        // after creation and before any manual event.
        sensorsDataAPI!!.enableAutoTrack()

        sensorsDataAPI!!.trackAppCrash()
        registerSuperProperties()
    }

    fun setServerUrl(serverUrl: String) {
        // An empty URL is ignored, so the address set by init or an earlier call stays in place.
        if (serverUrl.isNotEmpty()) {
            sensorsDataAPI?.setServerUrl(serverUrl)
        }

    }

    fun getServerHost(): String {
        if (sensorsDataAPI != null) {
            try {
                // The server URL is read by reflection on a declared getServerUrl method; any
                // failure, such as the method being absent, is printed and falls through to the
                // empty result.
                val method = SensorsDataAPI::class.java.getDeclaredMethod("getServerUrl")
                if (method != null) {
                    method.isAccessible = true
                    val serverUrl = method.invoke(sensorsDataAPI).toString()
                    if (!TextUtils.isEmpty(serverUrl)) {
                        // Only the host part is returned; the scheme, path and query are dropped.
                        return URI.create(serverUrl).host
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return ""
    }


    fun track(key: String) {
        if (sensorsDataAPI == null) {
            return
        }
        registerSuperProperties()
        try {
            sensorsDataAPI!!.track(key)
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    fun trackObject(key: String, `object`: Any) {
        if (sensorsDataAPI == null) {
            return
        }
        registerSuperProperties()
        // If the serialized payload is not a JSON object, JSONObject throws; the exception is
        // caught and the event is dropped.
        val str = SensorsJsonUtil.getInstance().toJson(`object`)
        try {
            sensorsDataAPI!!.track(key, JSONObject(str))
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    fun trackJson(key: String, jsonstr: String) {
        if (sensorsDataAPI == null) {
            return
        }
        registerSuperProperties()
        try {
            sensorsDataAPI!!.track(key, JSONObject(jsonstr))
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Ends the timer that trackTimerStart began under the same key and attaches the object's
     * fields as properties.
     */
    fun trackTimerEnd(key: String, `object`: Any) {
        if (sensorsDataAPI == null) {
            return
        }
        registerSuperProperties()
        val str = SensorsJsonUtil.getInstance().toJson(`object`)
        try {
            sensorsDataAPI!!.trackTimerEnd(key, JSONObject(str))
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }

    }

    fun trackTimerStart(key: String) {
        if (sensorsDataAPI == null) {
            return
        }
        registerSuperProperties()
        try {
            sensorsDataAPI!!.trackTimerStart(key)
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }

    }

    /**
     * This is called only after a null check or right after assignment in init, which is what
     * keeps the !! below from throwing.
     */
    private fun registerSuperProperties() {
        try {
            val propertys = JSONObject()
            propertys.put("channel_v33", SystemUtil.getAppInfo().channel)
            // Login state is inferred from a non-empty stored token and sent as the Chinese
            // strings for yes or no.
            propertys.put(
                "Iflogin_v33",
                if (StringUtil.isNotEmpty(AccountHelper.getUserToken())) "是" else "否"
            )
            propertys.put("Platform_v33", "android")
            sensorsDataAPI!!.registerSuperProperties(propertys)
        } catch (e: JSONException) {
            Log.getStackTraceString(e)
        }

    }

    fun login(
        phone: String
    ) {
        if (StringUtil.isEmpty(phone)) {
            return
        }

        try {
            // The hashed phone, not the raw number, becomes the SDK login ID; it matches what
            // hashedPhone returns.
            val hashPhone: String = Md5Utils.md5Text(phone)
            if (StringUtil.isNotEmpty(hashPhone)&&sensorsDataAPI!=null) {
                sensorsDataAPI!!.login(hashPhone)
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }

    }

    fun getAnonymousId(): String {
        return if (sensorsDataAPI != null) sensorsDataAPI!!.anonymousId else ""
    }

    fun logout() {
        sensorsDataAPI?.logout()
    }

    fun profileSet(firstKey: String, secondValue: Any) {
        try {
            if (sensorsDataAPI != null) {
                // Besides the given pair, every call also overwrites the channel, device ID, app
                // version, user ID and OS on the user profile.
                sensorsDataAPI!!.profileSet(firstKey, secondValue)
                sensorsDataAPI!!.profileSet("RecentChannel", SystemUtil.getChannel(ContextUtil.getContext()))
                sensorsDataAPI!!.profileSet("Deviceid", SystemUtil.getDeviceInfo().deviceId)
                sensorsDataAPI!!.profileSet("Version", SystemUtil.getAppInfo().versionName)
                sensorsDataAPI!!.profileSet("userid", AccountHelper.getUserId())
                sensorsDataAPI!!.profileSet("OS", "android")

            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }

    }

    fun profileSetOnce(firstKey: String, secondValue: Any) {
        try {
            if (sensorsDataAPI != null) {
                // Unlike profileSet, only the given key is written, and the SDK keeps a value that
                // is already set.
                sensorsDataAPI!!.profileSetOnce(firstKey, secondValue)
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }

    }


    fun trackTinkerPatch(version: String?) {
        // A null patch version sends no event.
        if (version != null) {
            trackObject(
                "Tinker_patch", TinkerPatchBean(
                    version
                )
            )
        }
    }


    /**
     * The product-type default is read from AccountHelper on each call, not fixed once.
     */
    fun trackIconClick(
        clickeventname: String,
        title: String,
        product_type_huayajq: String = AccountHelper.getProducetType(),
        belongsource: String = "",
        pagestatus_huayajq: String = "",
        extra: String = ""
    ) {
        trackObject(
            "Icon_click_event_huayajq",
            IconClickStatusBean(
                clickeventname,
                title,
                product_type_huayajq,

                belongsource,

                pagestatus_huayajq,

                extra
            )
        )
    }


}
