/*
 * Sends the user account base info request through the business IHttpManager, which the init block
 * fetches once and every call reuses.
 */
package pp.elvodex.credit.index.model.repository.remote

import com.google.gson.reflect.TypeToken
import com.elvodex.framework.network.IHttpManager
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import pp.elvodex.credit.index.model.bean.UserAccountBaseInfoResp

class UserAccountRequestImpl : IUserAccountRequest {
    private val httpManager: IHttpManager
    override fun getHttpManager(): IHttpManager {
        return httpManager
    }

    override fun tryGetBaseInfo(callBack: IHttpBizCallBack<BaseLoanResp<UserAccountBaseInfoResp?>?>) {
        // The TypeToken supplies the generic type erased from the raw BaseLoanResp class; the body
        // is a new BaseReq() because the call takes no input.
        val type = object : TypeToken<BaseLoanResp<UserAccountBaseInfoResp?>?>() {}.type
        httpManager.postRequestWithType(HttpUtils.userAccountInfoUrl, BaseReq(), BaseLoanResp<UserAccountBaseInfoResp>().javaClass, type, callBack)
    }

    override fun evictCall(urlKey: String?) {

    }

    init {
        httpManager = HttpmanagerImpl.getInstance2().businessHttpManger
    }
}
