/*
 * Loads the user's bound bank cards from the server and exposes them to observers as LiveData,
 * along with loading and error state.
 */
package pp.elvodex.credit.bankcard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardListReq
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardItemBean
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardListResp
import pp.elvodex.credit.bankcard.model.request.IBankCardRequest
import pp.elvodex.credit.bankcard.model.request.impl.BankCardRequestImpl

class MyBankCardViewModel : BaseViewModel(CreditApplication.mInstance.application) {

    private val request: IBankCardRequest = BankCardRequestImpl()

    val errorMessage = MutableLiveData<String>()

    val bankCardList = MutableLiveData<List<GetBankCardItemBean>>()

    //loading状态
    val loading = MutableLiveData<Boolean>()

    /**
     * Never sets loading to true itself, so a caller that wants a spinner must raise it before
     * calling; both callbacks lower it.
     */
    fun loadBankCards() {
        val req = GetBankCardListReq()
        request.queryBankCardList(req, object : IHttpBizCallBack<BaseLoanResp<GetBankCardListResp>>() {
            override fun onSuccess(code: Int, obj: BaseLoanResp<GetBankCardListResp>?) {
                val resp = obj as BaseLoanResp<GetBankCardListResp>
                resp.content?.also {
                    // The list is published only when content is present; if content is missing,
                    // the previous list stays but loading is still cleared.
                    bankCardList.value = it.bankcardList
                }
                loading.value = false
            }

            override fun onFailure(msg: String?, code: Int) {
                loading.value = false
                // A transport failure keeps the old list and reports only the message.
                errorMessage.value = msg
            }

        })

    }


}
