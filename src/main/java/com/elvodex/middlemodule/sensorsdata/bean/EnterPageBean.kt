/*
 * Nine nullable string fields with defaults, so callers can pass only the ones they need by name.
 */
package com.elvodex.middlemodule.sensorsdata.bean

class EnterPageBean(
    var Title_v33: String? = "",
    var Result_v33: String? = "",
    var Previousclasstitle:String? = "",
    var Pagestatus_v33: String? = "",
    var Legalizeensourse_v33: String? = "",
    var Belongsource_v33: String? = "",
    var product_type_v33: String? = "12",
    var URL:String?="",
    var pageloadtime_v33: String? = ""
): BaseStatsBean()
