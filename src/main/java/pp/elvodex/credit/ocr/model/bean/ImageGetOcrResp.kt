/*
 * Serializable response with code, processStep and taskId, all nullable.
 */
package pp.elvodex.credit.ocr.model.bean

import java.io.Serializable

class ImageGetOcrResp : Serializable {
   var code: String? = null
   var processStep: String? = null
   var taskId: String? = null
}
