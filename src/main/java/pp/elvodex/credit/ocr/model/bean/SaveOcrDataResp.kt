/*
 * Response for saveOcrData: a status starting at -1, a message, and a boolean retMsg starting
 * false.
 */
package pp.elvodex.credit.ocr.model.bean

import java.io.Serializable

class SaveOcrDataResp : Serializable {

    var status: Int? = -1

    var message: String? = null

    var retMsg: Boolean? = false

    override fun toString(): String {
        return "SaveOcrDataResp(status=$status, message=$message, retMsg=$retMsg)"
    }


}
