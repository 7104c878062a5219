/*
 * Implements the repayment request by posting an empty BaseReq to the repayment bill URL through
 * the shared business HTTP manager. The manager parses the reply as BaseLoanResp<BillListResp> and
 * passes it to the caller's callback.
 */
package pp.elvodex.credit.repayment.model.request.impl

import com.google.gson.reflect.TypeToken
import com.elvodex.framework.network.IHttpManager
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import pp.elvodex.credit.repayment.model.bean.resp.BillListResp
import pp.elvodex.credit.repayment.model.request.IRepaymentRequest

class RepaymentRequestImpl : IRepaymentRequest {

    /**
     * Obtained from the HttpmanagerImpl singleton when the instance is created; getHttpManager
     * returns this same object.
     */
    private val httpManager = HttpmanagerImpl.getInstance2().businessHttpManger

    override fun getHttpManager(): IHttpManager {
        return httpManager
    }

    override fun tryGetBillList(callBack: IHttpBizCallBack<BaseLoanResp<BillListResp>>) {
        // Both a raw class and a TypeToken type are passed because javaClass loses the
        // BillListResp type argument to erasure, while the TypeToken keeps the full generic type.
        httpManager.postRequestWithType(HttpUtils.repaymentBillUrl, BaseReq(),
                BaseLoanResp<BillListResp>().javaClass,
                object : TypeToken<BaseLoanResp<BillListResp>>() {}.type, callBack)
    }

    override fun evictCall(urlKey: String?) {
    }
}
