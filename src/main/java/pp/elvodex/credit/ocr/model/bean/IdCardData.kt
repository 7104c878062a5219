/*
 * Serializable holder for identity card fields; sex defaults to 1, all others to null.
 */
package pp.elvodex.credit.ocr.model.bean

import java.io.Serializable

class IdCardData(
    var name: String? = null,
    var sex: Int? = 1,
    var nation: String? = null,
    var birthDay: String? = null,
    var address: String? = null,
    var idcardNumber: String? = null,
    var office: String? = null,
    var period: String? = null
): Serializable
