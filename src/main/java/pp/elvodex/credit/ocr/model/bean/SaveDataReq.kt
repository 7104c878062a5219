/*
 * Save request whose matterCode defaults to "OcrInfo"; data and userId have defaults.
 */
package pp.elvodex.credit.ocr.model.bean

import com.elvodex.framework.network.bean.BaseReq

class SaveDataReq(
    val matterCode: String = "OcrInfo",
    val userId: String? =null,
    val channelSubSpread: String,
    val data: String = ""
): BaseReq()
