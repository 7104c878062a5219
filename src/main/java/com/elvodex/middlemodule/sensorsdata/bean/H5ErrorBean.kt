/*
 * URL must be given; the other two fields default to empty.
 */
package com.elvodex.middlemodule.sensorsdata.bean

class H5ErrorBean(
    val URL: String,
    val Extras_v33: String = "",
    val code_huayajq: String? = ""
):BaseStatsBean()
