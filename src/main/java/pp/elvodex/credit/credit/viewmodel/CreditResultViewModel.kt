/*
 * Polls a credit-result endpoint until a reply shows an approved amount, a refusal or authBase -1,
 * and publishes the outcome through LiveData for a screen to observe. The init block fills one
 * request object, and every poll reuses it. loadCreditResult sends that request. On a
 * still-pending reply it posts a delayed message to the Handler, whose handleMessage calls
 * loadCreditResult again. refresh clears refreshing before a manual load, and onUnload sets a flag
 * and drops queued messages so no new poll is posted.
 */
package pp.elvodex.credit.credit.viewmodel

import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.elvodex.framework.share.SharedManager
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.credit.model.bean.req.GetCreditResultReq
import pp.elvodex.credit.credit.model.bean.resp.GetAuthResultData
import pp.elvodex.credit.credit.model.bean.resp.GetAuthResultResp
import pp.elvodex.credit.credit.model.request.ICreditResultRequest
import pp.elvodex.credit.credit.model.request.impl.CreditResultRequestImpl

class CreditResultViewModel : BaseViewModel(CreditApplication.mInstance.application) {

    private val creditResultRequest: ICreditResultRequest = CreditResultRequestImpl()
    val refreshing = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val creditAmount = MutableLiveData<Int>()
    val refused = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val creditResultReq = GetCreditResultReq()
    /**
     * Created with no explicit Looper, so it binds to the looper of the thread that builds the
     * view model, and each repeated load runs there.
     */
    private var mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // Only the poll message starts a load, so other messages sent to this handler are
            // ignored.
            if (msg != null && msg.what == pollMessageWhat) {
                loadCreditResult()
            }
        }
    }
    /**
     * Never reset, so requests made through refresh count toward the same limit.
     */
    private var pollCount = 0
    /**
     * With the check pollCount < maxPollCount after each increment, at most 30 requests are made,
     * separated by 29 delays of 10 s, which is about 290 s.
     */
    private val maxPollCount = 30
    private val pollIntervalMs = 10000L
    private val pollMessageWhat = 0x1003
    /**
     * Set only by onUnload. It stops a reply that arrives late from queuing another poll.
     */
    private var unloaded = false

    init {
        // Parses the literal, so channelSub is the integer 2.
        creditResultReq.channelSub = "2".toInt()
        creditResultReq.channel = "duck"
        creditResultReq.channelSubSpread = AccountHelper.geSubChannelCode().toString()
        creditResultReq.productType = AccountHelper.getProducetType().toInt()
        creditResultReq.userGid = AccountHelper.getSmileUserGid()
        creditResultReq.transSys = 1
        refused.value = false
        loading.value = true
        creditAmount.value = 0
    }


    /**
     * Returns the first positive amount in list order, truncated to Int, rather than the largest
     * one. For amounts [0.0, 1500.9, 3000.0] it returns 1500. A null entry counts as 0. A null
     * list, an empty list or no positive amount gives 0.
     */
    fun getMaxCreditAmount(data: GetAuthResultData): Int? {
        if (data.creditInfos == null || data.creditInfos.size == 0) {
            return 0
        } else {
            for (creditInfo in data.creditInfos) {
                if ((creditInfo?.creditAmount ?: 0.0) > 0) {
                    return creditInfo.creditAmount.toInt()
                }
            }
            return 0
        }
    }

    fun loadCreditResult() {
        // Counted before the request, so failed requests also use up the limit.
        pollCount ++
        creditResultRequest.getCreditResult(creditResultReq, object : IHttpBizCallBack<GetAuthResultResp>() {
            // A failure schedules nothing, so polling stops until refresh is called.
            override fun onFailure(message: String?, code: Int) {
                errorMessage.value = message
                refreshing.value = true
            }

            override fun onSuccess(code: Int, bean: GetAuthResultResp?) {
                // True marks the load as finished; refresh sets it to false before starting.
                refreshing.value = true
                // A reply with any other retCode leaves all state unchanged and schedules no poll.
                if ("0000" == bean?.retCode) {
                    val data = bean!!.retData
                    val maxAmount = getMaxCreditAmount(bean.retData) ?: 0
                    // For example, authBase 1, refuseFlag 0 and an amount of 0 is neither pass nor
                    // refuse, so it falls to the last branch and keeps polling.
                    val pass = data.authBase == 1 && data.refuseFlag == 0 && maxAmount > 0

                    val refuse = data.authBase == 1 && data.refuseFlag != 0
                    refused.value = refuse
                    // Cleared on each accepted reply and set to true again only in the pending
                    // branch below.
                    SharedManager.putBoolean2("review_flag", false)
                    // Passing posts no new message, so polling ends here.
                    if (pass) {
                        creditAmount.value = maxAmount
                        loading.value = false
                    } else if (data.authBase == -1) {
                        loading.value = false
                        mHandler.removeMessages(pollMessageWhat)
                    } else if (data.authBase == 1 && data.refuseFlag != 0) {
                        //审批拒绝
                        loading.value = false
                        mHandler.removeMessages(pollMessageWhat)
                    } else {
                        // Stays true while waiting. After the last allowed poll it also stays
                        // true, with no more requests.
                        loading.value = true
                        // A reply that arrives after onUnload schedules nothing.
                        if (!unloaded && pollCount < maxPollCount) {
                            SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                                SubmitDataStatusBean("轮询获取额度接口 1 count:$pollCount", "", "示例产品"))
                            mHandler.sendEmptyMessageDelayed(pollMessageWhat, pollIntervalMs)
                        }else{
                            mHandler.removeMessages(pollMessageWhat)
                        }
                        //需要轮询
                        SharedManager.putBoolean2("review_flag", true)
                    }
                }
            }
        })
    }

    fun refresh() {
        refreshing.value = false
        loadCreditResult()
    }

    override fun onUnload() {
        super.onUnload()
        unloaded = true
        mHandler.removeMessages(pollMessageWhat)
    }
}
