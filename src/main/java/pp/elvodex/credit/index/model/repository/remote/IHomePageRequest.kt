/*
 * Declares the home screen's remote calls, all asynchronous. Each takes a request bean, or none
 * for tryGetBaseInfo, plus a callback typed with the wrapped response it will receive. shopLogin
 * alone answers with ShopBaseLoanResp and the rest with BaseLoanResp. Implementations also provide
 * getHttpManager and evictCall from IBaseRequest.
 */
package pp.elvodex.credit.index.model.repository.remote

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.bean.ShopBaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.index.model.bean.BaseInfoReq
import pp.elvodex.credit.index.model.bean.BaseInfoResp
import pp.elvodex.credit.index.model.bean.HomePageBean
import pp.elvodex.credit.index.model.bean.LoanStatusReq
import pp.elvodex.credit.index.model.bean.LoanStatusResp
import pp.elvodex.credit.index.model.bean.MainHomeBean
import pp.elvodex.credit.index.model.bean.MainHomeReq
import pp.elvodex.credit.index.model.bean.ProductItemList
import pp.elvodex.credit.index.model.bean.ProductListBean
import pp.elvodex.credit.index.model.bean.ShopJointLoginResp
import pp.elvodex.credit.index.model.bean.UserAccountBaseInfoResp
import pp.elvodex.credit.login.model.bean.ShopLogoutReq

interface IHomePageRequest : IBaseRequest {
    /**
     * function：请求商城接口
     */
    fun shopLogin(data: ShopLogoutReq, callBack: IHttpBizCallBack<ShopBaseLoanResp<ShopJointLoginResp>>)

    fun getMainHomeInfo(data: MainHomeReq, callBack: IHttpBizCallBack<BaseLoanResp<MainHomeBean>>)

    fun getBaseInfo(data: BaseInfoReq, callBack: IHttpBizCallBack<BaseLoanResp<BaseInfoResp>>)

    /**
     * HomePageRequestImpl sends data itself as the body here.
     */
    fun getProductList(data: BaseReq, callBack: IHttpBizCallBack<BaseLoanResp<ProductListBean>>)

    /**
     * HomePageRequestImpl sends a new BaseReq() here instead of data and uses its cached request
     * path.
     */
    fun getHomePage(data: BaseReq, callBack: IHttpBizCallBack<BaseLoanResp<HomePageBean>>)

    /**
     * function：获取借款测额的状态
     */
    fun getLoanStatus(data: LoanStatusReq, callBack: IHttpBizCallBack<BaseLoanResp<LoanStatusResp>>)

    /**
     * function：尝试获取用户信息
     */
    fun tryGetBaseInfo(callBack: IHttpBizCallBack<BaseLoanResp<UserAccountBaseInfoResp>>)

    /**
     * HomePageRequestImpl likewise sends a new BaseReq() here instead of data.
     */
    fun getSubcreditline(data: BaseReq, callBack: IHttpBizCallBack<BaseLoanResp<ProductItemList>>)
}
