/*
 * Fetches the sub credit line list with an empty request and sends the outcome to one of two
 * sinks. The observer receives the content, and the LiveData receives the error text.
 */
package pp.elvodex.credit.quota.model.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.middlemodule.base.BaseRepository
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.index.model.bean.ProductItemList
import pp.elvodex.credit.index.model.repository.remote.HomePageRequestImpl
import pp.elvodex.credit.index.model.repository.remote.IHomePageRequest

class QuotaRepository: BaseRepository() {
    private var homePageRequest: IHomePageRequest = HomePageRequestImpl()
    fun getSubCreditLineData(callback: Observer<ProductItemList?>,errorCallback: MutableLiveData<String>){
        val baseReq = BaseReq()
        homePageRequest.getSubcreditline(baseReq,object :IHttpBizCallBack<BaseLoanResp<ProductItemList>>(){
            override fun onSuccess(i: Int, data: BaseLoanResp<ProductItemList>?) {
                @Suppress("UNCHECKED_CAST")
                handleResponse(i, data as BaseLoanResp<ProductItemList>?)
            }

            // A null response is dropped, so neither sink hears of it. A response whose content is
            // null sets the error LiveData to an empty string instead of a message.
            fun handleResponse(i:Int, resp: BaseLoanResp<ProductItemList>?) {
                when (resp) {
                    null -> return
                    else -> {
                        resp.apply {
                            when(content){
                                null -> errorCallback.value = ""
                                else ->{
                                    callback.onChanged(resp.content)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(errorD: String?, code: Int) {
                // errorD may be null and is posted to the LiveData unchanged.
                errorCallback.value = errorD
            }
        })
    }
}
