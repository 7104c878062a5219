/*
 * Runs the second bank-card binding step: it adds a card on the server, then polls its binding
 * status until it gets a final answer or hits a retry limit. bindCard resets the poll counter and
 * keeps the phone, and the add-card callback stores the returned gid, which queryBindStatus then
 * uses. While the status is pending, the Handler re-enters queryBindStatus after a delay. Results
 * reach the screen through errorMessage and loading, and moving to step three is announced by an
 * EventBus post carrying the gid and phone. It also saves a JSON copy of card info in shared
 * storage, keyed by the logged-in phone, or blanks it.
 */
package pp.elvodex.credit.bankcard.viewmodel

import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.elvodex.framework.share.SharedManager
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.network.IHttpBizCallBack
import org.greenrobot.eventbus.EventBus
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.bankcard.model.bean.req.AddBankCardReq
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardStatusReq
import pp.elvodex.credit.bankcard.model.bean.resp.AddBankCardResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardInfoResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardStatusResp
import pp.elvodex.credit.bankcard.model.request.impl.BankCardRequestImpl

class BindBankCardStepTwoViewModel : BaseViewModel(CreditApplication.mInstance.application) {

    /**
     * Counts the status queries made for the current bind; queryBindStatus increments it before
     * each request and bindCard resets it to zero.
     */
    private var retryCount = 0
    private val MAX_RETRY = 3
    private val retryDelay = 1000L
    private val MSG_POLL = 0x1003

    private val request = BankCardRequestImpl()

    private var operatorBankcardGid: String = ""

    private var phone: String = ""

    val errorMessage = MutableLiveData<String>()

    val loading = MutableLiveData<Boolean>()

    /**
     * Only MSG_POLL messages are acted on, and each one triggers another status query on the
     * thread this Handler was created on.
     */
    private var handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            msg?.run {
                if(this.what == MSG_POLL) {
                    queryBindStatus()
                }
            }

        }
    }

    /**绑卡阶段
     * 1. 首先，调用【添加银行卡】
     * 2. 然后，每隔1秒调用【查询绑卡状态】，共调用3次
     * 2.1 如果查到成功或失败，再重新处理
     * 2.2 如果查不到，跳转至【第三步】页面
     * */
    fun bindCard(cardNo: String, phone: String, bankName: String, type: Int) {
        loading.value = true
        retryCount = 0
        // operatorType is fixed at 2, while cardType comes from the caller's type argument.
        val req = AddBankCardReq(
            cardNo = cardNo,
            mobile = phone,
            bankName = bankName,
            operatorType = 2,
            cardType = type
        )
        this.phone = phone
        request.addBankCard(req, object : IHttpBizCallBack<BaseLoanResp<AddBankCardResp>>() {
            override fun onSuccess(code: Int, obj: BaseLoanResp<AddBankCardResp>?) {
                val resp = obj as BaseLoanResp<AddBankCardResp>
                resp.content?.also {
                    // The gid must be stored before querying, because both the status request and
                    // the step-three event read this field.
                    operatorBankcardGid = it.operatorBankcardGid
                    queryBindStatus()
                }
            }

            override fun onFailure(msg: String?, code: Int) {
                loading.value = false
                errorMessage.value = msg
            }

        })
    }

    /**绑卡之后，查询绑卡状态*/
    fun queryBindStatus() {
        // Incrementing before the request means the count includes the query now being sent, which
        // the pending branch compares against MAX_RETRY.
        retryCount++
        val req = GetBankCardStatusReq(operatorBankcardGid = operatorBankcardGid)
        request.queryBankCardStatus(req, object : IHttpBizCallBack<BaseLoanResp<GetBankCardStatusResp>>() {
            override fun onSuccess(code: Int, obj: BaseLoanResp<GetBankCardStatusResp>?) {
                val resp = obj as BaseLoanResp<GetBankCardStatusResp>?
                resp?.content?.run {
                    // Status 0 means the bind is still pending. With MAX_RETRY at 3, the first and
                    // second queries (count 1 and 2) reschedule after 1000 ms, and the third
                    // (count 3) stops polling and moves to step three anyway.
                    when(status) {
                        0 -> {
                            // 处理中，共查询3次
                            if(retryCount < MAX_RETRY) {
                                handler.sendEmptyMessageDelayed(MSG_POLL, retryDelay)
                            } else {
                                // 已经调用3次了，但是还是没查到结果，就跳去第三步的页面
                                //TODO 先跳过去
                                loading.value = false
                                EventBus.getDefault().post(EventBusParams("key_bankcard_step_two_next", operatorBankcardGid, phone))
                            }
                        }
                        // Status 1 shows a success text through errorMessage and posts the same
                        // step-three event as the case where pending retries run out.
                        1 -> {
                            // 绑卡成功; 跳去步骤三
                            loading.value = false
                            errorMessage.value = "绑卡成功"
                            EventBus.getDefault().post(
                                EventBusParams("key_bankcard_step_two_next",
                                    operatorBankcardGid, phone))
                        }
                        // Status 2 shows the server-supplied failReason.
                        2 -> {
                            // 绑卡失败
                            loading.value = false
                            errorMessage.value = failReason
                        }
                        else -> {
                            errorMessage.value = "绑卡失败"
                        }
                    }
                }
            }

            override fun onFailure(msg: String?, code: Int) {
                loading.value = false
                errorMessage.value = msg
            }

        })
    }

    /**
     *【缓存银行卡信息】
     * 失败时不处理
     * */
    fun cacheBankCardInfo(resp: GetBankCardInfoResp?) {
        // A null response is ignored, and a serialization exception is only printed, so in both
        // cases the cache keeps its previous value.
        resp?.let {
            try {
                val respString = Gson().toJson(it)
                SharedManager.putString2("type_bankcard_info_${AccountHelper.getLoginPhone()}", respString)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     *【清除缓存】
     * */
    fun clearBankCardInfo() {
        // 设置为空即可
        SharedManager.putString2("type_bankcard_info_${AccountHelper.getLoginPhone()}", "")
    }


}
