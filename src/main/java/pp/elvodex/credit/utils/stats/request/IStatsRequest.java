/*
 * Declares the contract for sending a statistics request and delivering the base response to a
 * business callback.
 */
package pp.elvodex.credit.utils.stats.request;

import com.elvodex.framework.network.IBaseRequest;
import com.elvodex.framework.network.bean.BaseResp;
import com.elvodex.middlemodule.network.IHttpBizCallBack;

import pp.elvodex.credit.utils.stats.req.StatsReq;

public interface IStatsRequest extends IBaseRequest {

    void send(StatsReq statsReq, IHttpBizCallBack<BaseResp> statsCallback);
}
