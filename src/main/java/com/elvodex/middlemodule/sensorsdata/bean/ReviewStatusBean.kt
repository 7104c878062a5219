package com.elvodex.middlemodule.sensorsdata.bean

/**
 * Description: 上报审核状态 review_status_hyqb
 */
class ReviewStatusBean(
    var review_status_hyqb: Boolean? = false
) : BaseStatsBean()
