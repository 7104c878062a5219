/*
 * Holds the retCode string and boolean retMsg returned when saveOcrInfo posts OCR info.
 */
package pp.elvodex.credit.ocr.model.bean

import java.io.Serializable

class SaveDataResp : Serializable {

    var retCode: String? = null
    var retMsg: Boolean? = false

    override fun toString(): String {
        return "SaveDataResp(retCode=$retCode, retMsg=$retMsg)"
    }
}
