/*
 * Five nullable strings; all default to empty except product_type_v33, which starts at "12".
 */
package com.elvodex.middlemodule.sensorsdata.bean

class FloattingLayerBean(
    var Floatinglayername_v33: String? = "",
    var Title_v33: String? = "",
    var Belongsource_v33: String? = "",
    var product_type_v33: String? = "12",
    var Floatinglayerselect_v33: String? = ""
):BaseStatsBean()
