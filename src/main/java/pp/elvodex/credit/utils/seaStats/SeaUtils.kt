package pp.elvodex.credit.utils.seaStats

import com.elvodex.framework.network.bean.BaseResp
import com.elvodex.middlemodule.network.IHttpBizCallBack

import pp.elvodex.credit.utils.stats.StatsRequestHelper
import pp.elvodex.credit.utils.stats.request.StatsRequest

/**
 * Device ("sea") statistics: reports a collect type under a module id (mid) with the device
 * values.
 */
object SeaUtils {

    fun uploadStats(collectType: String, mid: String) {
        val req = StatsRequestHelper().buildReq(collectType, false, null, true).apply {
            eid = mid
            entityType = "device"
        }
        StatsRequest().send(req, object : IHttpBizCallBack<BaseResp?>() {
            override fun onSuccess(errorCode: Int, resultData: BaseResp?) {}
            override fun onFailure(resultErrorMsg: String?, errorStatus: Int) {}
        })
    }
}
