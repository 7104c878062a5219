/*
 * Posts a StatsReq to the behaviour-collection URL from HttpUtils and parses the reply as BaseResp
 * for the caller's callback. The IHttpManager is fetched once when the object is built, and
 * getHttpManager returns that same instance.
 */
package pp.elvodex.credit.utils.stats.request

import com.elvodex.framework.network.IHttpManager
import com.elvodex.framework.network.bean.BaseResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import pp.elvodex.credit.utils.stats.req.StatsReq

class StatsRequest : IStatsRequest {
    private val manager: IHttpManager = HttpmanagerImpl.getInstance2().getManager()
    override fun send(req: StatsReq, callBack: IHttpBizCallBack<BaseResp?>) {
        manager.postRequest(
            HttpUtils.behaviorCollectUrl,
            req,
            BaseResp::class.java,
            callBack
        )
    }

    override fun getHttpManager(): IHttpManager = manager

    /**
     * No calls are tracked here, so there is nothing to evict for any urlKey.
     */
    override fun evictCall(urlKey: String) {}
}
