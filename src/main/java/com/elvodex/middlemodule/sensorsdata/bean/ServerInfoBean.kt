/*
 * Holds one server call's URL, request and response JSON, result and error details as a stats
 * event.
 */
package com.elvodex.middlemodule.sensorsdata.bean

/**
 * Only URL and request must be given; the rest default to empty strings.
 */
data class ServerInfoBean(
    val URL: String, //url
    val request_huayajq: String, //request json
    val response_huayajq: String = "", //response json
    val Result_v33: String = "",
    val Extras_v33: String = "",
    val code_huayajq: String? = "",
    val Serverexception_v33: String? = "",
): BaseStatsBean()
