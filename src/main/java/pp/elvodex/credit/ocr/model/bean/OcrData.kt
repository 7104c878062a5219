package pp.elvodex.credit.ocr.model.bean

import java.io.Serializable

/**
 * The OCR record already stored for a user: code "0000" when found, the stored images' URLs and
 * the recognised fields.
 */
class OcrData : Serializable {
    var code: String? = null
    var frontS3Url: String? = null
    var backS3Url: String? = null
    var ocrData: OcrDataBean = OcrDataBean()

    class OcrDataBean : Serializable {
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
