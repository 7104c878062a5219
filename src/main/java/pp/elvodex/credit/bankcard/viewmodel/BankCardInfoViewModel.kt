/*
 * Deletes a bound bank card by its gid through the bank-card request layer, exposing loading and
 * errorMessage LiveData for a view to observe. A success with cardStatus 1 is announced app-wide
 * over EventBus. Any other status surfaces the server's failReason instead.
 */
package pp.elvodex.credit.bankcard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.network.IHttpBizCallBack
import org.greenrobot.eventbus.EventBus
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.bankcard.model.bean.req.DeleteBankCardReq
import pp.elvodex.credit.bankcard.model.bean.resp.DeleteBankCardResp
import pp.elvodex.credit.bankcard.model.request.IBankCardRequest
import pp.elvodex.credit.bankcard.model.request.impl.BankCardRequestImpl

class BankCardInfoViewModel : BaseViewModel(CreditApplication.mInstance.application) {

    companion object {

        /**
         * 银行卡信息传输
         */
        const val bundleKey = "bundle_bankcard_info"
    }

    val errorMessage: MutableLiveData<String> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    private val request: IBankCardRequest = BankCardRequestImpl()

    fun deleteBankCard(bankcardGid: String) {
        // Loading is set before the request is sent, and both callbacks reset it, so the progress
        // state always ends whichever way the call finishes.
        loading.value = true

        request.deleteBankCard(DeleteBankCardReq(bankcardGid), object : IHttpBizCallBack<BaseLoanResp<DeleteBankCardResp>>() {
            override fun onFailure(msg: String?, code: Int) {
                loading.value = false
                errorMessage.value = msg
            }

            override fun onSuccess(code: Int, bean: BaseLoanResp<DeleteBankCardResp>) {
                loading.value = false
                // If the response has no content, the call ends with loading off and no message or
                // event.
                bean.content?.let {
                    if (it.cardStatus == 1) {
                        // The event payload fields are empty strings; listeners react to the key
                        // alone.
                        EventBus.getDefault().post(EventBusParams("key_bankcard_delete_success", "", ""))
                    } else {
                        errorMessage.value = it.failReason
                    }
                }
            }
        })
    }

}
