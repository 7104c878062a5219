/*
 * Declares the OCR network calls, each returning nothing and handing its parsed result to an
 * IHttpBizCallBack typed for the expected response. Three calls take a ready-made url string,
 * while the other four take a request bean; OcrRequestImpl implements all of them over one shared
 * IHttpManager.
 */
package pp.elvodex.credit.ocr.model.request

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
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

interface IOcrRequest : IBaseRequest {

    /**
     * 获取ocr轮询结果
     */
    fun getOcrResult(url: String, callback: IHttpBizCallBack<OcrResultData>)

    fun getImageOcr(request: ImageGetOcrReq, callback: IHttpBizCallBack<ImageGetOcrResp>)

    fun saveOcrInfo(request: OcrSaveDataReq, callback: IHttpBizCallBack<SaveDataResp>)

    /**
     * Posts a SaveDataReq; the response type is SaveOcrDataResp, unlike saveOcrInfo, which yields
     * SaveDataResp.
     */
    fun saveOcrData(request: SaveDataReq, callback: IHttpBizCallBack<SaveOcrDataResp>)


    /**
     * The callback receives the BaseLoanResp wrapper, not UserOcrAuthResp alone.
     */
    fun getUserOcrAuth(request: UserOcrAuthDataReq, callback: IHttpBizCallBack<BaseLoanResp<UserOcrAuthResp>>)

    /**
     * 获取ocr参数信息
     */
    fun getWbOcrParams(url: String, callback: IHttpBizCallBack<WbOcrParamsBean>)

    /**
     * 获取ocr数据
     */
    fun getOcrData(url: String, callback: IHttpBizCallBack<OcrData>)

}
