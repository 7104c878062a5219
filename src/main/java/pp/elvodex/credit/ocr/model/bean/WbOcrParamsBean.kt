package pp.elvodex.credit.ocr.model.bean

import pp.elvodex.credit.credit.model.bean.resp.TencentSdkInfo

/**
 * The face and OCR SDK parameters (code, msg, data: SdkInfo): the same reply as the pre-credit
 * screen's WeBank parameters.
 */
typealias WbOcrParamsBean = TencentSdkInfo
