/*
 * Declares the login network calls in two families. The loan endpoints' callbacks receive payloads
 * wrapped in BaseLoanResp. The mall endpoints' callbacks receive payloads wrapped in
 * ShopBaseLoanResp. Each method takes a request bean and an IHttpBizCallBack and returns nothing,
 * so every result reaches the caller only through that callback. The implementation overrides
 * getHttpManager and evictCall, which are not declared here, so those come from IBaseRequest.
 */
package pp.elvodex.credit.login.model.repository.remote

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.framework.network.bean.BaseResp
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.bean.ShopBaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.login.model.bean.AgreementResp
import pp.elvodex.credit.login.model.bean.AutoLoginReq
import pp.elvodex.credit.login.model.bean.AutoLoginResp
import pp.elvodex.credit.login.model.bean.CodeLoginReq
import pp.elvodex.credit.login.model.bean.LoginResp
import pp.elvodex.credit.login.model.bean.LogoutReq
import pp.elvodex.credit.login.model.bean.ShopCodeLoginReq
import pp.elvodex.credit.login.model.bean.ShopLoginResp
import pp.elvodex.credit.login.model.bean.ShopLogoutReq
import pp.elvodex.credit.login.model.bean.ShopVerifyCodeResp
import pp.elvodex.credit.login.model.bean.VerifyCodeReq
import pp.elvodex.credit.login.model.bean.VerifyCodeResp

/**
 * For sending a code, the mall family reuses VerifyCodeReq, but it takes its own ShopCodeLoginReq
 * and ShopLogoutReq for login and logout. Both logout methods expect only a plain BaseResp inside
 * their wrapper. getAgreement accepts a bare BaseReq rather than a dedicated request bean.
 */
interface ILoginRequest : IBaseRequest {

    /**
     * 登录-获取短信验证码
     */
    fun sendVerifyCode(data: VerifyCodeReq, callBack: IHttpBizCallBack<BaseLoanResp<VerifyCodeResp>>)

    /**
     * 登录-验证码登录
     */
    fun loginByCode(data: CodeLoginReq, callBack: IHttpBizCallBack<BaseLoanResp<LoginResp>>)

    /**
     * 登录-自动登录
     */
    fun autoLogin(data : AutoLoginReq,callBack: IHttpBizCallBack<BaseLoanResp<AutoLoginResp>>)

    /**
     * 登录-登出
     */
    fun loginOut(data: LogoutReq, callBack: IHttpBizCallBack<BaseLoanResp<BaseResp>>)

    /**
     * 拉取协议
     */
    fun getAgreement(data: BaseReq, callBack: IHttpBizCallBack<BaseLoanResp<AgreementResp>>)

    //===================================================
    //====================商城相关接口=====================
    //===================================================
    /**
     * 登录-获取短信验证码(商城)
     */
    fun sendShopVerifyCode(data: VerifyCodeReq, callBack: IHttpBizCallBack<ShopBaseLoanResp<ShopVerifyCodeResp>>)

    /**
     * 登录-验证码登录(商城)
     */
    fun shopLoginByCode(data: ShopCodeLoginReq,callBack: IHttpBizCallBack<ShopBaseLoanResp<ShopLoginResp>>)

    /**
     * 登录-登出(商城)
     */
    fun shopLoginOut(data: ShopLogoutReq, callBack: IHttpBizCallBack<ShopBaseLoanResp<BaseResp>>)
}
