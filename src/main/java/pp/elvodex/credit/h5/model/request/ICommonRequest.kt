/*
 * Declares the request calls for calendar contents, reminder switches and push switches. Each call
 * is asynchronous and reports through an IHttpBizCallBack typed by the BaseLoanResp payload it
 * expects.
 */
package pp.elvodex.credit.h5.model.request

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.h5.model.bean.req.PushStatusReq
import pp.elvodex.credit.h5.model.bean.req.PushSwitchReq
import pp.elvodex.credit.h5.model.bean.req.UpdateSwitchReq
import pp.elvodex.credit.h5.model.bean.resp.GetCalendarListResp
import pp.elvodex.credit.h5.model.bean.resp.GetReminderItemsResp
import pp.elvodex.credit.h5.model.bean.resp.PushStatusResp

interface ICommonRequest : IBaseRequest {

    /**
     * Takes no request bean, unlike the three calls below that each need one.
     */
    fun tryGetCalendarList(callback: IHttpBizCallBack<BaseLoanResp<GetCalendarListResp>>)

    fun tryGetSwitch(callback: IHttpBizCallBack<BaseLoanResp<GetReminderItemsResp>>)

    fun tryUpdateSwitch(req: UpdateSwitchReq, callback: IHttpBizCallBack<BaseLoanResp<String>>)

    fun tryGetPushSwitch(req: PushStatusReq, callback: IHttpBizCallBack<BaseLoanResp<PushStatusResp>>)

    /**
     * Update calls get only a bare String payload inside BaseLoanResp.
     */
    fun tryupdatePushSwitch(req: PushSwitchReq, callback: IHttpBizCallBack<BaseLoanResp<String>>)
}
