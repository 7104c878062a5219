/*
 * Serializable pair of nullable front and back image URLs.
 */
package pp.elvodex.credit.ocr.model.bean

import java.io.Serializable

class PhotoData(
    var frontUrl: String? = null, var backUrl: String? = null
): Serializable
