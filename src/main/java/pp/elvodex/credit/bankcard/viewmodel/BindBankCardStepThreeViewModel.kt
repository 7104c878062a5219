/*
 * Drives the final bank-card binding step: it sends a verification code for a card identified by
 * its gid, then checks the code the user enters. Each call raises loading, sends one request
 * through IBankCardRequest, and reports results through LiveData fields that the screen observes.
 * A confirmed code is not written to LiveData. Instead it is broadcast on the default EventBus, so
 * whatever listens for the bind-success key handles what comes next.
 */
package pp.elvodex.credit.bankcard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.network.IHttpBizCallBack
import org.greenrobot.eventbus.EventBus
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.bankcard.model.bean.req.SendBankCardCodeReq
import pp.elvodex.credit.bankcard.model.bean.req.VerifyBankCardCodeReq
import pp.elvodex.credit.bankcard.model.bean.resp.SendBankCardCodeResp
import pp.elvodex.credit.bankcard.model.bean.resp.VerifyBankCardCodeResp
import pp.elvodex.credit.bankcard.model.request.IBankCardRequest
import pp.elvodex.credit.bankcard.model.request.impl.BankCardRequestImpl

class BindBankCardStepThreeViewModel : BaseViewModel(CreditApplication.mInstance.application) {

    /**发送验证码的错误信息**/
    val sendMessage = MutableLiveData<String>()
    /**校验验证码的错误信息**/
    val verifyMessage = MutableLiveData<String>()

    val loading = MutableLiveData<Boolean>()

    val eventParams = MutableLiveData<EventBusParams>()

    private val request: IBankCardRequest = BankCardRequestImpl()

    companion object {
        // Both calls compare the response's retCode string against this value, and any other value
        // is treated as a failure whose retMsg is shown.
        const val SUCCESS_CODE = "1"
        const val FAILURE_CODE = "2"
    }

    /**
     * The gid goes straight into SendBankCardCodeReq; success puts a fixed text on sendMessage,
     * while failures show the server's retMsg or the transport message.
     */
    fun sendCode(gid: String) {
        loading.value = true
        val req = SendBankCardCodeReq(gid)
        request.sendBankCardCode(req, object : IHttpBizCallBack<BaseLoanResp<SendBankCardCodeResp>>() {
            override fun onSuccess(code: Int, obj: BaseLoanResp<SendBankCardCodeResp>?) {
                val resp = obj as BaseLoanResp<SendBankCardCodeResp>
                resp.content?.also {
                    loading.value = false
                    // 这里以retCode是否为1作为成功判断
                    if (it.retCode == SUCCESS_CODE) {
                        sendMessage.value = "验证码已发送"
                    } else {
                        sendMessage.value = it.retMsg
                    }
                }
            }

            override fun onFailure(msg: String?, code: Int) {
                loading.value = false
                sendMessage.value = msg
            }
        })
    }

    fun verifyCode(operatorBankcardGid: String,  code: String) {
        // Clearing the previous error before the request keeps an old message from showing while
        // the new check runs.
        verifyMessage.value = ""
        val req = VerifyBankCardCodeReq(operatorBankcardGid, code, 0)
        loading.value = true
        request.verifyBankCardCode(req, object : IHttpBizCallBack<BaseLoanResp<VerifyBankCardCodeResp>>() {
            override fun onSuccess(code: Int, obj: BaseLoanResp<VerifyBankCardCodeResp>?) {
                loading.value = false
                val resp = obj as BaseLoanResp<VerifyBankCardCodeResp>
                resp.content?.also {
                    // 这里以retCode是否为1作为成功判断
                    if (it.retCode == SUCCESS_CODE) {
                        // Success leaves verifyMessage untouched; the event carries the
                        // bind-success key with true and an empty third field.
                        EventBus.getDefault().post(EventBusParams(
                            "key_bankcard_bind_success", true, ""))
                    } else {
                        verifyMessage.value = it.retMsg
                    }
                }
            }

            override fun onFailure(msg: String?, code: Int) {
                loading.value = false
                sendMessage.value = msg
            }

        })
    }

}
