/*
 * Open serializable pairing of PhotoData with IdCardData, used inside OcrSaveDataReq.
 */
package pp.elvodex.credit.ocr.model.bean

import java.io.Serializable

open class ReportData(
    var photoData: PhotoData,
    var idcardData: IdCardData
): Serializable
