/*
 * Declares the repayment request contract: on top of the base request members, an implementer
 * fetches the bill list and reports the parsed BaseLoanResp<BillListResp> through an
 * IHttpBizCallBack.
 */
package pp.elvodex.credit.repayment.model.request

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.repayment.model.bean.resp.BillListResp

interface IRepaymentRequest : IBaseRequest {

    /**
     * 获取账单列表
     */
    fun tryGetBillList(callBack: IHttpBizCallBack<BaseLoanResp<BillListResp>>)
}
