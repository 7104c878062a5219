package com.elvodex.framework.network.bean

/**
 * The envelope of a "sea" response: status 0 is success, otherwise message tells why.
 */
data class BaseSeaResp(val status: Int = 0, val message: String? = null)
