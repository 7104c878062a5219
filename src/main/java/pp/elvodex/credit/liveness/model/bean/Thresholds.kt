/*
 * Serializable values nested in ResultDetail; all four are nullable strings defaulting to null.
 */
package pp.elvodex.credit.liveness.model.bean

import java.io.Serializable

class Thresholds constructor(
    var le3: String? = null,
    var le4: String? = null,
    var le5: String? = null,
    var le6: String? = null
) : Serializable
