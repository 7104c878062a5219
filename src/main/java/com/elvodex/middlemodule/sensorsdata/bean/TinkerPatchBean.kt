package com.elvodex.middlemodule.sensorsdata.bean

/**
 * tinker 补丁事件
 */
data class TinkerPatchBean(
    val Clickeventname_v33: String
): BaseStatsBean()
