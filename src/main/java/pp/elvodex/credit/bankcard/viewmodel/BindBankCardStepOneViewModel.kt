/*
 * Validates a typed card number against the backend before the bind flow moves on. An accepted
 * card result is broadcast over EventBus with the key "key_bankcard_step_one_next", and a
 * rejection or a server error goes to errorMessage. loading brackets each request so a view can
 * show progress.
 */
package pp.elvodex.credit.bankcard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elvodex.framework.utils.StringUtil
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.network.IHttpBizCallBack
import org.greenrobot.eventbus.EventBus
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardInfoReq
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardInfoResp
import pp.elvodex.credit.bankcard.model.request.IBankCardRequest
import pp.elvodex.credit.bankcard.model.request.impl.BankCardRequestImpl

class BindBankCardStepOneViewModel : BaseViewModel(CreditApplication.mInstance.application) {

    private val request: IBankCardRequest= BankCardRequestImpl()

    val errorMessage: MutableLiveData<String> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 请求后台银行卡信息
     */
    fun requestBankCardInfo(cardNo: String) {
        loading.value = true
        // Only the request uses the whitespace-free number; the object posted later gets the card
        // number exactly as typed.
        request.queryBankCardInfo(GetBankCardInfoReq(StringUtil.removeWhitespace(cardNo)), object : IHttpBizCallBack<BaseLoanResp<GetBankCardInfoResp>>() {
            override fun onFailure(msg: String?, code: Int) {
                loading.value = false
                errorMessage.value = msg
            }

            override fun onSuccess(code: Int, bean: BaseLoanResp<GetBankCardInfoResp>) {
                loading.value = false
                bean.content?.let {
                    // retCode is compared as a string with the literal first, so a null retCode
                    // falls to the retMsg branch instead of throwing.
                    if ("1" == it.retCode) {
                        // canVerify 0 rejects the card whatever its type. Otherwise only cardType
                        // 0 or 1 passes, so cardType 2 also shows "不支持的银行卡".
                        if (it.canVerify == 0) {
                            errorMessage.value = "不支持的银行卡"
                        } else if (it.cardType == 0 || it.cardType == 1) {
                            // Input "6222 0000" was sent as "62220000", but the posted result
                            // carries "6222 0000".
                            it.cardNo = cardNo
                            // The whole response object, now holding the typed card number, is the
                            // event payload for whoever handles the next step.
                            EventBus.getDefault().post(EventBusParams("key_bankcard_step_one_next", it, ""))
                        }else{
                            errorMessage.value = "不支持的银行卡"
                        }
                    } else {
                        errorMessage.value = it.retMsg
                    }
                }
            }
        })
    }
}
