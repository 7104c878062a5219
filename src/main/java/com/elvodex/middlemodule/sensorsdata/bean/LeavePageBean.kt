package com.elvodex.middlemodule.sensorsdata.bean

/**
 * 页面停留时长事件
 */
class LeavePageBean(
    var Title_v33: String? = "",
    var Result_v33: String? = "",
    var Previousclasstitle: String? = "",
    var Pagestatus_v33: String? = "",//页面所处的环节
    var Legalizeensourse_v33: String? = "",
    var Belongsource_v33: String? = "",
    var product_type_v33: String? = "12",
    var URL: String? = "",
    var pagestaytime_v33: String? = ""
) : BaseStatsBean()
