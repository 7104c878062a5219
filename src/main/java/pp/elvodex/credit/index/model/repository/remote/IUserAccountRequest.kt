/*
 * Declares one asynchronous call for the user account base info; unlike the same method in
 * IHomePageRequest, its callback accepts nullable response and payload types.
 */
package pp.elvodex.credit.index.model.repository.remote

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.index.model.bean.UserAccountBaseInfoResp

interface IUserAccountRequest : IBaseRequest {
    /**
     * function：尝试获取用户信息
     */
    fun tryGetBaseInfo(callBack: IHttpBizCallBack<BaseLoanResp<UserAccountBaseInfoResp?>?>)
}
