/*
 * Serializable set of ID card fields, all nullable; sex starts as an empty string, the rest as
 * null.
 */
package pp.elvodex.credit.ocr.model.bean

import java.io.Serializable

class YxIdCardData(var name: String? = null, var sex: String? = "", var nation: String? = null, var birthDay: String? = null,
        var address: String? = null, var idcardNumber: String? = null, var office: String? = null, var period: String? = null)
    :Serializable
