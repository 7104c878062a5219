package pp.elvodex.credit.ocr.model.bean

import java.io.Serializable

/**
 * One poll of an OCR task: code "1000" while it runs or when done, processStep "done" when the
 * fields are read, msg on failure.
 */
class OcrResultData : Serializable {
    var code: String? = null
    var msg: String? = null
    var processStep: String? = null
    var frontS3Url: String? = null
    var backS3Url: String? = null
    var ocrData: OcrData? = null

    class OcrData : Serializable {
        var name: String? = null
        var idcard: String? = null
        var authority: String? = null
        var period: String? = null
        var address: String? = null
        var sex: String? = null
        var nation: String? = null
        var birth: String? = null
    }
}
