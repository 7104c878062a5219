/*
 * Two mutable nullable strings, both empty by default, on a BaseStatsBean subtype.
 */
package com.elvodex.middlemodule.sensorsdata.bean

class H5EventBean (
    var event_name_huayajq: String? = "",
    var data_huayajq: String? = "",
):BaseStatsBean()
