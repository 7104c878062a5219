/*
 * Reads the server hosts from the SDK's global config on every access, throwing instead of
 * returning when a host is null or empty, so callers never receive a blank host.
 */
package com.talvinia.cms

import android.text.TextUtils

internal object APIHost {

    val apiHost: String
        get() {
            if (TextUtils.isEmpty(CMSSDKManager.sdkConfig.apiHost)) {
                throw Exception("apiHost is empty")
            }

            return CMSSDKManager.sdkConfig.apiHost?:throw  NullPointerException()
        }

    val initHost: String
        get() {
            if (TextUtils.isEmpty(CMSSDKManager.sdkConfig.initHost)) {
                throw Exception("initHost is empty")
            }

            return CMSSDKManager.sdkConfig.initHost?: throw  NullPointerException()
        }
}
