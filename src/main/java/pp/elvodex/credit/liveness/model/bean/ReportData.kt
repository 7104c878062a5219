package pp.elvodex.credit.liveness.model.bean

import java.io.Serializable

/**
 * 上报信息的bean
 */
open class ReportData constructor(
    var livePhotoUrl: String,
    var matchResult: Boolean,
    var livenessScore: String? = null,
    var similarity: String? = null,
    var sdkType: String? = null,
    var detailPhotos: List<String>,
    var resultDetail: ResultDetail? = null
) : Serializable
