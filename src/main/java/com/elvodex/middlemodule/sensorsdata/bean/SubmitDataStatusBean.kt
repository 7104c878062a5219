package com.elvodex.middlemodule.sensorsdata.bean

/**
 * 提交数据状态
 */
class SubmitDataStatusBean(
    var Clickeventname_v33: String? = "",
    var Belonglegalize_v33: String? = "",
    var Belongsource_v33: String? = ""
) : BaseStatsBean()
