/*
 * Carries one photo's type, local path, file and URL, with toString listing all four; the
 * companion holds two type codes, 200 and 201.
 */
package pp.elvodex.credit.ocr.model.bean

import java.io.File

class PhotoParams {

    var photoType = 0
    var photoPath: String? = null
    var photoFile: File? = null
    var photoUrl: String? = null
    override fun toString(): String {
        return ("PhotoParams(photoType=" + photoType + ", photoPath=" + photoPath + ", photoFile=" + photoFile
                + ", photoUrl=" + photoUrl + ")")
    }

    companion object {
        val AUTH_PHOTO_FIRST: Int = 200
        val AUTH_PHOTO_SECOND: Int = 201
    }
}
