/*
 * Fetches a loan's status by its load gid and exposes the outcome to observers through three
 * LiveData fields. loadStatus sets loading to true, sends the request, and clears loading on
 * either callback. On success the response content goes to statusResult; on failure the message
 * goes to errorMessage. The companion holds bundle key strings for other classes.
 */
package pp.elvodex.credit.cash.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.cash.model.bean.req.GetLoanStatusReq
import pp.elvodex.credit.cash.model.bean.resp.GetLoanStatusResp
import pp.elvodex.credit.cash.model.request.IGetCashRequest
import pp.elvodex.credit.cash.model.request.impl.GetCashRequestImpl

class CashStatusViewModel : BaseViewModel(CreditApplication.mInstance.getApplication()) {

    private val request: IGetCashRequest = GetCashRequestImpl()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val statusResult: MutableLiveData<GetLoanStatusResp> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()


    fun loadStatus(loadGid: String) {

        loading.value = true
        val req = GetLoanStatusReq(loadGid)
        // The callbacks write LiveData with value rather than postValue, which Android allows only
        // on the main thread, so this code relies on the request delivering its callbacks there.
        request.getLoanStatus(req, object : IHttpBizCallBack<BaseLoanResp<GetLoanStatusResp>>() {
            override fun onSuccess(code: Int, bean: BaseLoanResp<GetLoanStatusResp>) {
                loading.value = false
                // When content is null, statusResult keeps its previous value and no error is
                // reported, so observers see only loading turn false.
                bean.content?.let { statusResult.value = it }
            }

            override fun onFailure(message: String?, code: Int) {
                loading.value = false
                // The message may be null, and it is passed to errorMessage unchanged.
                errorMessage.value = message

            }
        })
    }

    companion object {
        const val LOAD_GID_KEY = "bundle_load_gid"
        const val LOAN_ACCOUNT_KEY = "bundle_loan_acount"
        const val LOAN_BINDCARD_KEY = "bundle_loan_bindcard"
    }
}
