/*
 * Declares the credit operations: a user id lookup, a credit result query, a contract status
 * update and check, an auth type submission and a user gid fetch. Each method returns nothing and
 * delivers its parsed response through the IHttpBizCallBack it is given. Extending IBaseRequest
 * ties each implementation to an IHttpManager.
 */
package pp.elvodex.credit.credit.model.request

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.framework.network.bean.BaseResp
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.credit.model.bean.req.CheckContractStatusReq
import pp.elvodex.credit.credit.model.bean.req.GetCreditResultReq
import pp.elvodex.credit.credit.model.bean.req.UpdateContractStatusReq
import pp.elvodex.credit.credit.model.bean.resp.CheckContractStatusResp
import pp.elvodex.credit.credit.model.bean.resp.GetAuthResultResp
import pp.elvodex.credit.credit.model.bean.resp.GetUserGidResp
import pp.elvodex.credit.liveness.model.bean.GetSmileUserIdReq
import pp.elvodex.credit.liveness.model.bean.GetUserIdResp

interface ICreditRequest : IBaseRequest {
    /**
     * The payload arrives wrapped in BaseLoanResp, unlike getCreditResult, whose callback gets
     * GetAuthResultResp directly.
     */
    fun getSmileUserId(request: GetSmileUserIdReq, callback: IHttpBizCallBack<BaseLoanResp<GetUserIdResp>>)

    fun getCreditResult(request: GetCreditResultReq, callback: IHttpBizCallBack<GetAuthResultResp>)

    fun updateContractStatus(request: UpdateContractStatusReq,
                             callback: IHttpBizCallBack<BaseResp>)

    fun checkContractStatus(request: CheckContractStatusReq,
                            callback: IHttpBizCallBack<CheckContractStatusResp>)

    /**
     * Takes plain strings rather than a request bean.
     */
    fun submitAuthType(authType: String, userGid: String, callback: IHttpBizCallBack<BaseLoanResp<Any>>)

    fun getUserGid(callback: IHttpBizCallBack<GetUserGidResp>)
}
