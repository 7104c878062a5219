/*
 * Data class of four required strings, so equality compares all four values.
 */
package com.elvodex.middlemodule.sensorsdata.bean

data class DyChannel(
    val dy_channel_name: String,
    val dy_channel_clickTime: String,
    val dy_channel_installTime: String,
    val Extras_v33:String
) : BaseStatsBean()
