/*
 * Declares the bank card calls that an implementation of IBaseRequest must provide, one method per
 * server operation. Each method takes one request bean from the req package and a callback, and
 * returns nothing, so a result reaches the caller only through that IHttpBizCallBack. The
 * callback's type is BaseLoanResp wrapped around the matching bean from the resp package. No state
 * is declared, so calls are independent of one another.
 */
package pp.elvodex.credit.bankcard.model.request

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack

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

/**
 * The generic callback type binds each method to exactly one response bean. For example,
 * queryBankCardList delivers BaseLoanResp<GetBankCardListResp>, whose bankcardList holds the
 * cards, and queryBankCardStatus delivers BaseLoanResp<GetBankCardStatusResp> with status,
 * failReason and bankCardGid. A handler written for one call therefore cannot be passed to
 * another.
 */
interface IBankCardRequest : IBaseRequest {
    /**
     * 新增银行卡信息
     */
    fun addBankCard(req : AddBankCardReq, callBack : IHttpBizCallBack<BaseLoanResp<AddBankCardResp>>)

    /**
     * 删除银行卡信息
     */
    fun deleteBankCard(req : DeleteBankCardReq, callBack : IHttpBizCallBack<BaseLoanResp<DeleteBankCardResp>>)

    /**
     * 查询银行卡详细信息
     */
    fun queryBankCardInfo(req : GetBankCardInfoReq, callBack : IHttpBizCallBack<BaseLoanResp<GetBankCardInfoResp>>)

    /**
     * 查询银行卡列表信息
     */
    fun queryBankCardList(req : GetBankCardListReq, callBack : IHttpBizCallBack<BaseLoanResp<GetBankCardListResp>>)

    /**
     * 查询银行卡状态
     */
    fun queryBankCardStatus(req : GetBankCardStatusReq, callBack : IHttpBizCallBack<BaseLoanResp<GetBankCardStatusResp>>)

    /**
     * 发送短信验证码
     */
    fun sendBankCardCode(req : SendBankCardCodeReq, callBack : IHttpBizCallBack<BaseLoanResp<SendBankCardCodeResp>>)

    /**
     * 验证短信验证码
     */
    fun verifyBankCardCode(req : VerifyBankCardCodeReq, callBack : IHttpBizCallBack<BaseLoanResp<VerifyBankCardCodeResp>>)


}
