package pp.elvodex.credit.ocr.model.bean

import java.io.Serializable

/**********描述***********
 *     tag  ：ocr相关模型定义
 ***********************/
open class YxReportData(var photoData: PhotoData, var idcardData: YxIdCardData):Serializable
