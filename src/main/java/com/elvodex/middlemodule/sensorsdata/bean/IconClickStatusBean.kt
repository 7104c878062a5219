/*
 * Data class where the first three fields are required and the last three have defaults.
 */
package com.elvodex.middlemodule.sensorsdata.bean

data class IconClickStatusBean(
    val Clickeventname_v33: String,
    val Title_v33: String,
    var product_type_v33: String,
    val Belongsource_v33:String="示例商城",
    val Pagestatus_v33:String="",
    val extra_v33:String=""

) : BaseStatsBean()
