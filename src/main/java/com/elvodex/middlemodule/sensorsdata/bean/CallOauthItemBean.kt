/*
 * Carries three nullable string fields, each defaulting to empty, on a BaseStatsBean subtype.
 */
package com.elvodex.middlemodule.sensorsdata.bean

class CallOauthItemBean(
    var Legalizeitem_v33: String? = "",
    var Legalize_provider: String? = "",
    var Belongsource_v33: String? = ""
) : BaseStatsBean()
