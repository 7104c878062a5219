/*
 * Serializable detail nested in ReportData, holding an optional confidence and required
 * Thresholds.
 */
package pp.elvodex.credit.liveness.model.bean

import java.io.Serializable

class ResultDetail constructor(
    var confidence: String? = null,
    var thresholds: Thresholds
) : Serializable
