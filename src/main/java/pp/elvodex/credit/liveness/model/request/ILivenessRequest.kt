package pp.elvodex.credit.liveness.model.request

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.liveness.model.bean.LivenessSaveDataReq
import pp.elvodex.credit.ocr.model.bean.SaveDataReq
import pp.elvodex.credit.ocr.model.bean.SaveDataResp
import pp.elvodex.credit.ocr.model.bean.SaveOcrDataResp
import pp.elvodex.credit.ocr.model.bean.WbOcrParamsBean

/**
 * 查询活体验证类，
 */
interface ILivenessRequest : IBaseRequest {

    /**
     * wb网络查询
     * @param  url
     * @param  callback 此处用中间层的IHttpBizCallBack
     */
    fun requestWbOcrParams(url: String, callback: IHttpBizCallBack<WbOcrParamsBean>)

    /**
     * 上报活体验证数据
     * @param  request
     * @param  callback 此处用中间层的IHttpBizCallBack
     */
    fun saveLivenessData(request: LivenessSaveDataReq, callback: IHttpBizCallBack<SaveDataResp>)

    /**
     * 调用ocr接口上报信息
     * @param  request
     * @param  callback 此处用中间层的IHttpBizCallBack
     */
    fun saveOcrData(request: SaveDataReq?, callback: IHttpBizCallBack<SaveOcrDataResp>)
}
