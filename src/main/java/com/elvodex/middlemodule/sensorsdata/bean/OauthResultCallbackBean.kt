package com.elvodex.middlemodule.sensorsdata.bean

/**
 * Description: 认证结果回调
 */
class OauthResultCallbackBean(
    var Result_v33: String? = "",
    var Legalizeitem_v33: String? = "",
    var Legalize_provider: String? = "",
    var Belongsource_v33: String? = "",
    var event_duration: String? = ""
) : BaseStatsBean()
