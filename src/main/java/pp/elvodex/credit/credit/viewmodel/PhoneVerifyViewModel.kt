/*
 * Runs a bank-card code check: sendBankCardCode asks for a code, verifyBankCardCode submits it and
 * stores the card id, and an accepted code starts getBindBankCardStatus. That method polls the
 * binding status every 3 s through the handler, whose handleMessage calls it again. bankcardGid is
 * set only in verifyBankCardCode, so every status query uses the id from the latest verification.
 * loading and errorMessage report progress; errorMessage carries the success text as well as
 * errors. On status 1 it routes to the credit page and finishes PhoneVerifyActivity once the route
 * arrives.
 */
package pp.elvodex.credit.credit.viewmodel

import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.Postcard
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.StackManager
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardStatusReq
import pp.elvodex.credit.bankcard.model.bean.req.SendBankCardCodeReq
import pp.elvodex.credit.bankcard.model.bean.req.VerifyBankCardCodeReq
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardStatusResp
import pp.elvodex.credit.bankcard.model.bean.resp.SendBankCardCodeResp
import pp.elvodex.credit.bankcard.model.bean.resp.VerifyBankCardCodeResp
import pp.elvodex.credit.bankcard.model.request.IBankCardRequest
import pp.elvodex.credit.bankcard.model.request.impl.BankCardRequestImpl
import pp.elvodex.credit.credit.view.PhoneVerifyActivity

class PhoneVerifyViewModel : BaseViewModel(CreditApplication.mInstance.application) {
    private val bankCardRequest: IBankCardRequest = BankCardRequestImpl()
    val errorMessage = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    private var pollCount = 0
    /**
     * At most 20 status queries, with 19 gaps of 3 s, which is about 57 s. pollCount is never
     * reset, so a second verification continues from the earlier count.
     */
    private val maxPollCount = 20
    private var bankcardGid = ""
    private val pollIntervalMs = 3000L // 轮询间隔，单位毫秒
    private val pollMessageWhat = 0x1003 // 消息标识
    /**
     * Calls getBindBankCardStatus for any message, whatever its what value.
     */
    var handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            getBindBankCardStatus()
        }
    }

    /**
     * A successful reply only clears loading; its content is not read.
     */
    fun sendBankCardCode(operatorBankcardGid: String) {
        var req = SendBankCardCodeReq(operatorBankcardGid)
        loading.value = true
        bankCardRequest.sendBankCardCode(req, object : IHttpBizCallBack<BaseLoanResp<SendBankCardCodeResp>>() {
            override fun onFailure(message: String?, code: Int) {
                loading.value = false
                errorMessage.value = message
            }

            override fun onSuccess(code: Int, bean: BaseLoanResp<SendBankCardCodeResp>) {
                loading.value = false
            }

        })
    }

    fun verifyBankCardCode(code: String, operatorBankcardGid: String) {
        bankcardGid = operatorBankcardGid
        var req = VerifyBankCardCodeReq(operatorBankcardGid, code, 0)
        loading.value = true
        bankCardRequest.verifyBankCardCode(req, object : IHttpBizCallBack<BaseLoanResp<VerifyBankCardCodeResp>>() {
            override fun onFailure(message: String?, code: Int) {
                errorMessage.value = message
                loading.value = false
            }

            override fun onSuccess(code: Int, bean: BaseLoanResp<VerifyBankCardCodeResp>) {
                // A missing content and a retCode other than "1" are handled the same way: loading
                // ends and bean.message is shown.
                if (bean.content != null) {
                    if ("1" == bean.content?.retCode) {
                      // loading stays true here and is cleared only by one of the status outcomes.
                      getBindBankCardStatus()
                    } else {
                        loading.value = false
                        errorMessage.value = bean.message
                    }
                } else {
                    loading.value = false
                    errorMessage.value = bean.message
                }
            }
        })

    }

    fun getBindBankCardStatus() {
        // Incremented before the request, so failed queries count toward maxPollCount.
        pollCount ++
        val req = GetBankCardStatusReq(bankcardGid)
        bankCardRequest.queryBankCardStatus(req, object : IHttpBizCallBack<BaseLoanResp<GetBankCardStatusResp>>() {
            // A failure schedules no further query, which ends polling.
            override fun onFailure(message: String?, code: Int) {
                loading.value = false
                errorMessage.value = message
            }

            override fun onSuccess(code: Int, resp: BaseLoanResp<GetBankCardStatusResp>?) {
                if (resp != null && resp.content != null) {
                    val data = resp.content!!

                    when (data.status) {
                        0 -> { //处理中,稍后再轮询
                            // Once the limit is reached, it stops and shows the in-progress text
                            // instead of posting again.
                            if (pollCount< maxPollCount) {
                                handler.sendEmptyMessageDelayed(pollMessageWhat, pollIntervalMs)
                            } else {
                                loading.value = false
                                errorMessage.value = "绑卡处理中"
                            }
                        }
                        1 -> {
                            loading.value = false
                            errorMessage.value = "绑卡成功"
                            // Navigates from whichever activity is on top of the stack.
                            RouterUtils.navigate(StackManager.getInstance().currentActivity(),
                                "/app/page_credit", null, null, null, object : RouteCallBack() {
                                override fun onArrival(postcard: Postcard?) {
                                    // The verify screen is finished only after the route arrives,
                                    // so a route that never arrives leaves it open.
                                    StackManager.getInstance().finishActivity(PhoneVerifyActivity::class.java)
                                }
                            })
                        }
                        2 -> { //绑卡失败提示
                            loading.value = false
                            // Shows the server's failReason text.
                            errorMessage.value = data.failReason
                        }
                        else -> {
                            // Any status other than 0, 1 or 2 gets a generic failure text.
                            loading.value = false
                            errorMessage.value = "绑卡失败"
                        }
                    }
                } else {
                    // A reply with no content ends loading with no message and no further query.
                    loading.value = false
                }
            }

        })
    }


}
