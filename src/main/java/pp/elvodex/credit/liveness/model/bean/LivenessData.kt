/*
 * Mutable liveness result whose four fields are all nullable strings defaulting to null.
 */
package pp.elvodex.credit.liveness.model.bean

class LivenessData(
    var userImageString: String? = null,
    var sdkType: String? = null,
    var liveRate: String? = null,
    var similarity: String? = null
)
