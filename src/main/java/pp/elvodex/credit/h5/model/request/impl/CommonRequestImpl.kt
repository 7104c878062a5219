/*
 * Sends the five ICommonRequest calls as POST requests through one shared business IHttpManager.
 * Each method pairs a URL from HttpUtils with a request bean, the raw BaseLoanResp class and a
 * full generic Type. It then hands the callback straight to postRequestWithType, so parsing and
 * delivering the result happen inside the manager.
 */
package pp.elvodex.credit.h5.model.request.impl

import com.google.gson.reflect.TypeToken
import com.elvodex.framework.network.IHttpManager
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import pp.elvodex.credit.h5.model.bean.req.PushStatusReq
import pp.elvodex.credit.h5.model.bean.req.PushSwitchReq
import pp.elvodex.credit.h5.model.bean.req.UpdateSwitchReq
import pp.elvodex.credit.h5.model.bean.resp.GetCalendarListResp
import pp.elvodex.credit.h5.model.bean.resp.GetReminderItemsResp
import pp.elvodex.credit.h5.model.bean.resp.PushStatusResp
import pp.elvodex.credit.h5.model.request.ICommonRequest

class CommonRequestImpl : ICommonRequest {
    override fun evictCall(urlKey: String?) {
    }

    /**
     * Read once when the instance is constructed, and every call below goes through this same
     * manager.
     */
    private val httpManager: IHttpManager = HttpmanagerImpl.getInstance2().businessHttpManger
    override fun getHttpManager(): IHttpManager = httpManager

    override fun tryGetCalendarList(callback: IHttpBizCallBack<BaseLoanResp<GetCalendarListResp>>) {
        // An empty BaseReq is posted because this call has no parameters of its own. The anonymous
        // TypeToken subclass keeps the GetCalendarListResp type argument, which erasure strips
        // from BaseLoanResp::class.java, so Gson can build the nested payload.
        httpManager.postRequestWithType(
            HttpUtils.calendarContentsUrl,
            BaseReq(), BaseLoanResp::class.java,
            object : TypeToken<BaseLoanResp<GetCalendarListResp>>() {}.type,
            callback
        )
    }

    override fun tryGetSwitch(callback: IHttpBizCallBack<BaseLoanResp<GetReminderItemsResp>>) {
        httpManager.postRequestWithType(
            HttpUtils.reminderItemsUrl,
            BaseReq(), BaseLoanResp::class.java,
            object : TypeToken<BaseLoanResp<GetReminderItemsResp>>() {}.type,
            callback
        )
    }

    override fun tryUpdateSwitch(
        req: UpdateSwitchReq,
        callback: IHttpBizCallBack<BaseLoanResp<String>>
    ) {
        // Uses the same pattern with the caller's bean as the body, and the String type argument
        // matches the callback.
        httpManager.postRequestWithType(
            HttpUtils.updateReminderItemUrl,
            req, BaseLoanResp::class.java,
            object : TypeToken<BaseLoanResp<String>>() {}.type,
            callback
        )
    }

    override fun tryGetPushSwitch(
        req: PushStatusReq,
        callback: IHttpBizCallBack<BaseLoanResp<PushStatusResp>>
    ) {
        httpManager.postRequestWithType(
            HttpUtils.switchStatusUrl,
            req, BaseLoanResp::class.java,
            object : TypeToken<BaseLoanResp<PushStatusResp>>() {}.type,
            callback
        )
    }

    override fun tryupdatePushSwitch(
        req: PushSwitchReq,
        callback: IHttpBizCallBack<BaseLoanResp<String>>
    ) {
        // Posts to receiveSwitchUrl, a different endpoint from the switchStatusUrl that
        // tryGetPushSwitch reads.
        httpManager.postRequestWithType(
            HttpUtils.receiveSwitchUrl,
            req, BaseLoanResp::class.java,
            object : TypeToken<BaseLoanResp<String>>() {}.type,
            callback
        )
    }
}
