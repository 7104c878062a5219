/*
 * Sends bank-card requests to the server: listing cards, adding and deleting a card, reading card
 * info and status, and sending and checking a card verification code. Each method pairs one URL
 * from HttpUtils with a Gson type for the response wrapper. It then hands the request and the
 * caller's callback to one shared business HTTP manager. The manager does the network call and
 * parses the reply. Results reach the caller only through the callback, so none of these methods
 * returns a value or blocks for the reply.
 */
package pp.elvodex.credit.bankcard.model.request.impl

import com.google.gson.reflect.TypeToken
import com.elvodex.framework.network.IHttpManager
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import pp.elvodex.credit.bankcard.model.bean.req.AddBankCardReq
import pp.elvodex.credit.bankcard.model.bean.req.DeleteBankCardReq
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardInfoReq
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardListReq
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardStatusReq
import pp.elvodex.credit.bankcard.model.bean.req.SendBankCardCodeReq
import pp.elvodex.credit.bankcard.model.bean.req.VerifyBankCardCodeReq
import pp.elvodex.credit.bankcard.model.bean.resp.AddBankCardResp
import pp.elvodex.credit.bankcard.model.bean.resp.DeleteBankCardResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardInfoResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardListResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardStatusResp
import pp.elvodex.credit.bankcard.model.bean.resp.SendBankCardCodeResp
import pp.elvodex.credit.bankcard.model.bean.resp.VerifyBankCardCodeResp
import pp.elvodex.credit.bankcard.model.request.IBankCardRequest

class BankCardRequestImpl() : IBankCardRequest {
    /**
     * The manager is fetched once from the HttpmanagerImpl singleton when the object is built.
     * Every request method and getHttpManager use this same instance, so replacing it changes
     * where all bank-card calls go.
     */
    private val httpManager: IHttpManager = HttpmanagerImpl.getInstance2().businessHttpManger

    override fun getHttpManager(): IHttpManager = httpManager

    override fun queryBankCardList(request: GetBankCardListReq, callback: IHttpBizCallBack<BaseLoanResp<GetBankCardListResp>>) {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseLoanResp<GetBankCardListResp> at runtime. A plain class literal would lose the inner
        // type to erasure. The other methods repeat this pattern with their own response class.
        val type = object : TypeToken<BaseLoanResp<GetBankCardListResp>>() {}.type
        httpManager.postRequestWithType(HttpUtils.bankCardsUrl, request, BaseLoanResp<GetBankCardListResp>().javaClass, type, callback)
    }

    override fun deleteBankCard(request: DeleteBankCardReq, callback: IHttpBizCallBack<BaseLoanResp<DeleteBankCardResp>>) {
        val type = object : TypeToken<BaseLoanResp<DeleteBankCardResp>>() {}.type
        // Each method passes its request object as the POST payload, together with both a Class
        // and the generic Type built just above, to the same postRequestWithType call.
        httpManager.postRequestWithType(HttpUtils.deleteBankCardUrl, request, DeleteBankCardResp::class.java, type, callback)
    }

    override fun addBankCard(request: AddBankCardReq, callback: IHttpBizCallBack<BaseLoanResp<AddBankCardResp>>) {
        val type = object : TypeToken<BaseLoanResp<AddBankCardResp>>() {}.type
        httpManager.postRequestWithType(HttpUtils.commitBankCardInfoUrl, request, BaseLoanResp<AddBankCardResp>().javaClass, type, callback)
    }

    override fun queryBankCardInfo(request: GetBankCardInfoReq, callback: IHttpBizCallBack<BaseLoanResp<GetBankCardInfoResp>>) {
        val type = object : TypeToken<BaseLoanResp<GetBankCardInfoResp>>() {}.type
        httpManager.postRequestWithType(HttpUtils.bankCardInfoUrl, request, BaseLoanResp<GetBankCardInfoResp>().javaClass, type, callback)
    }

    override fun queryBankCardStatus(request: GetBankCardStatusReq, callback: IHttpBizCallBack<BaseLoanResp<GetBankCardStatusResp>>) {
        val type = object : TypeToken<BaseLoanResp<GetBankCardStatusResp>>() {}.type
        httpManager.postRequestWithType(HttpUtils.bankCardStatusUrl, request, BaseLoanResp<GetBankCardStatusResp>().javaClass, type, callback)
    }

    override fun sendBankCardCode(request: SendBankCardCodeReq, callback: IHttpBizCallBack<BaseLoanResp<SendBankCardCodeResp>>) {
        val type = object : TypeToken<BaseLoanResp<SendBankCardCodeResp>>() {}.type
        // The URL for sending a code comes from resendBankCardVerifyCodeUrl, so the same call
        // serves both the first send and a resend.
        httpManager.postRequestWithType(HttpUtils.resendBankCardVerifyCodeUrl, request, SendBankCardCodeResp::class.java, type, callback)
    }

    override fun verifyBankCardCode(request: VerifyBankCardCodeReq, callback: IHttpBizCallBack<BaseLoanResp<VerifyBankCardCodeResp>>) {
        val type = object : TypeToken<BaseLoanResp<VerifyBankCardCodeResp>>() {}.type
        // The entered code is posted to commitBankCardVerifyCodeUrl. The reply arrives through the
        // callback typed as BaseLoanResp<VerifyBankCardCodeResp>.
        httpManager.postRequestWithType(HttpUtils.commitBankCardVerifyCodeUrl, request, VerifyBankCardCodeResp::class.java, type, callback)
    }

    override fun evictCall(urlKey: String?) {

    }

}
