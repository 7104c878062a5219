package pp.elvodex.credit.liveness.model.bean

import com.elvodex.framework.network.bean.BaseReq

/**
 * 人脸信息上报
 */
class LivenessSaveDataReq(
    val credType: Int = 17,
    val userId: String? = null,
    val channelSubSpread: String,
    val reportData: ReportData
) : BaseReq()
