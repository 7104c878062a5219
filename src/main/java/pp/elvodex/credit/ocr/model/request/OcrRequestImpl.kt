/*
 * Implements IOcrRequest by forwarding every call to one IHttpManager taken at construction. The
 * four bean-based calls use postRequestWithCache against a fixed HttpUtils url with false as the
 * last argument, and the three url-based calls use getRequestClass with true. Among the posts,
 * only getUserOcrAuth supplies a generic Type; the rest pass null.
 */
package pp.elvodex.credit.ocr.model.request

import com.google.gson.reflect.TypeToken
import com.elvodex.framework.network.IHttpManager
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import pp.elvodex.credit.ocr.model.bean.ImageGetOcrReq
import pp.elvodex.credit.ocr.model.bean.ImageGetOcrResp
import pp.elvodex.credit.ocr.model.bean.OcrData
import pp.elvodex.credit.ocr.model.bean.OcrResultData
import pp.elvodex.credit.ocr.model.bean.OcrSaveDataReq
import pp.elvodex.credit.ocr.model.bean.SaveDataReq
import pp.elvodex.credit.ocr.model.bean.SaveDataResp
import pp.elvodex.credit.ocr.model.bean.SaveOcrDataResp
import pp.elvodex.credit.ocr.model.bean.UserOcrAuthDataReq
import pp.elvodex.credit.ocr.model.bean.UserOcrAuthResp
import pp.elvodex.credit.ocr.model.bean.WbOcrParamsBean

class OcrRequestImpl : IOcrRequest {


    /**
     * Fetched once when the object is built, so every request from this instance shares this
     * manager.
     */
    private val httpManager: IHttpManager =HttpmanagerImpl.getInstance2().businessHttpManger

    override fun getHttpManager(): IHttpManager {
        return httpManager
    }

    override fun saveOcrInfo(request: OcrSaveDataReq, callback: IHttpBizCallBack<SaveDataResp>) {
        httpManager.postRequestWithCache(HttpUtils.reportUrl, request as BaseReq, SaveDataResp::class.java, null, callback, false)
    }

    override fun getImageOcr(request: ImageGetOcrReq, callback: IHttpBizCallBack<ImageGetOcrResp>) {
        httpManager.postRequestWithCache(HttpUtils.submitOcrUrl, request, ImageGetOcrResp::class.java, null, callback, false)
    }

    override fun getUserOcrAuth(request: UserOcrAuthDataReq, callback: IHttpBizCallBack<BaseLoanResp<UserOcrAuthResp>>) {
        // A TypeToken subclass keeps the generic argument UserOcrAuthResp, which a plain Class
        // object would lose to erasure, so the manager can parse the wrapped payload.
        val type = object : TypeToken<BaseLoanResp<UserOcrAuthResp>>() {}.type
        // Passes both the inner class and the full wrapper type, while the callback is typed for
        // the wrapper.
        httpManager.postRequestWithCache(HttpUtils.userOcrAuthUrl, request, UserOcrAuthResp::class.java, type, callback, false)
    }

    override fun evictCall(urlKey: String?) {
    }


    override fun saveOcrData(request: SaveDataReq, callback: IHttpBizCallBack<SaveOcrDataResp>) {
        // Uses mallMatterUrl, a different endpoint from saveOcrInfo's reportUrl.
        httpManager.postRequestWithCache(HttpUtils.mallMatterUrl, request as BaseReq, SaveOcrDataResp::class.java, null, callback, false)
    }

    override fun getOcrResult(url: String, callback: IHttpBizCallBack<OcrResultData>) {
        // The caller supplies the whole url, so no HttpUtils constant is used here.
        httpManager.getRequestClass(url, OcrResultData::class.java, callback, true)
    }

    override fun getWbOcrParams(url: String, callback: IHttpBizCallBack<WbOcrParamsBean>) {
        httpManager.getRequestClass(url, WbOcrParamsBean::class.java, callback, true)
    }

    override fun getOcrData(url: String, callback: IHttpBizCallBack<OcrData>) {
        httpManager.getRequestClass(url, OcrData::class.java, callback, true)
    }


}
