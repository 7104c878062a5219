package com.elvodex.middlemodule.sensorsdata.bean

/**
 * 权限授权
 */
class PermissionAuthBean(
    var Title_v33: String? = "",
    var Result_v33: String? = "",
    var Authorization_item: String? = "",
    var Authorization_extra: String? = "",
    var Belongsource_v33: String? = ""
) : BaseStatsBean()
