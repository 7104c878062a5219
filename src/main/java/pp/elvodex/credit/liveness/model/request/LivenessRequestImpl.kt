/*
 * Implements the liveness requests by handing each call to one business HTTP manager taken from
 * the middle-layer singleton when the instance is created. Each method chooses the address, the
 * response class to parse into, and passes the caller's callback straight through, so results
 * reach callers only through those callbacks.
 */
package pp.elvodex.credit.liveness.model.request

import com.elvodex.framework.network.IHttpManager
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import pp.elvodex.credit.liveness.model.bean.LivenessSaveDataReq
import pp.elvodex.credit.ocr.model.bean.SaveDataReq
import pp.elvodex.credit.ocr.model.bean.SaveDataResp
import pp.elvodex.credit.ocr.model.bean.SaveOcrDataResp
import pp.elvodex.credit.ocr.model.bean.WbOcrParamsBean

/**
 * 活体验证相关网络请求的实现
 */
class LivenessRequestImpl : ILivenessRequest {

    private val httpManager: IHttpManager = HttpmanagerImpl.getInstance2().businessHttpManger


    /**
     * wb网络查询
     * @param  url
     * @param  callback 此处用中间层的IHttpBizCallBack
     */
    override fun requestWbOcrParams(url: String, callback: IHttpBizCallBack<WbOcrParamsBean>) {

        // The caller supplies this URL, unlike the two POST methods below, which use fixed
        // HttpUtils addresses.
        httpManager.getRequestClass(
            url,
            WbOcrParamsBean::class.java,
            callback,
            true
        )
    }

    /**
     * 上报活体验证数据
     * @param  request
     * @param  callback 此处用中间层的IHttpBizCallBack
     */
    override fun saveLivenessData(
        request: LivenessSaveDataReq,
        callback: IHttpBizCallBack<SaveDataResp>
    ) {
        httpManager.postRequest(
            HttpUtils.reportUrl,
            request,
            SaveDataResp::class.java,
            callback
        )
    }

    /**
     * 调用ocr接口上报信息
     * @param  request
     * @param  callback 此处用中间层的IHttpBizCallBack
     */
    override fun saveOcrData(
        request: SaveDataReq?,
        callback: IHttpBizCallBack<SaveOcrDataResp>
    ) {
        // A null request is passed on to the manager unchanged.
        httpManager.postRequestWithCache(
            HttpUtils.mallMatterUrl,
            request,
            SaveOcrDataResp::class.java,
            null,
            callback,
            false
        )
    }

    /**
     * Returns the same manager the request methods use.
     */
    override fun getHttpManager(): IHttpManager {
        return httpManager
    }

    override fun evictCall(urlKey: String?) {

    }
}
