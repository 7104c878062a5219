/*
 * Serializable holder for face-detection results; all fields except objectType are nullable
 * strings starting as null.
 */
package pp.elvodex.credit.liveness.model.bean

import java.io.Serializable

class FaceDetectInfoBean : Serializable {
    var confidence: String? = null
    var objectType: Double = 0.0
    var objectKey: String? = null
    var le3: String? = null
    var livenessScore: String? = null
    var sdkType: String? = null
    var similarity: String? = null
    var le4: String? = null
    var le5: String? = null
    var le6: String? = null

    companion object {
        /**
         * Pins the Java serialization version so that already serialized instances stay readable.
         */
        private const val serialVersionUID = -2707637771455101287L
    }
}
