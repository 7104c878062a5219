/*
 * Runs a cash-withdrawal flow. It loads loan base info and the bank card list into LiveData, and
 * applyCash submits a credit request and then polls a withdraw-channel endpoint until the order is
 * ready or the retry limit is hit. The UI sees results only through the loading, toast, base-info
 * and card-list LiveData, or through router navigation to the confirm page or a web view. cashBean
 * is shared state: applyCash reads the user's choices from it and stores the orderGid and a hash
 * of the last submitted request. Polling runs through mHandler, and onUnload stops it.
 */
package pp.elvodex.credit.cash.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.elvodex.framework.Md5Utils
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.utils.UrlUtil

import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.cash.model.bean.GetCashBean
import pp.elvodex.credit.cash.model.bean.req.LoanBaseInfoReq
import pp.elvodex.credit.cash.model.bean.req.LoanChannelCreditReq
import pp.elvodex.credit.cash.model.bean.req.LoanGetWthdrawChannelReq
import pp.elvodex.credit.cash.model.bean.resp.LoanBankCardListResp
import pp.elvodex.credit.cash.model.bean.resp.LoanBaseInfoResp
import pp.elvodex.credit.cash.model.bean.resp.LoanChannelCreditResp
import pp.elvodex.credit.cash.model.bean.resp.LoanGetWthdrawChannelResp
import pp.elvodex.credit.cash.model.request.IGetCashRequest
import pp.elvodex.credit.cash.model.request.impl.GetCashRequestImpl
import pp.elvodex.credit.credit.model.bean.resp.GetUserGidResp
import pp.elvodex.credit.credit.model.request.impl.CreditRequestImpl
import pp.elvodex.credit.liveness.model.bean.GetSmileUserIdReq
import pp.elvodex.credit.liveness.model.bean.GetUserIdResp
import pp.elvodex.credit.utils.stats.StatsRequestHelper

class GetCashViewModel : BaseViewModel(CreditApplication.mInstance.application) {
    /**
     * retryCount counts queryWithdrawChannel calls since the last reset. If every reply has state
     * 0, calls 1 to 9 each schedule another query and call 10 shows the final toast, so there are
     * at most 10 queries separated by 9 delays of 1000 ms.
     */
    private var retryCount = 0
    private val maxRetry = 10
    private val retryDelay = 1000L
    /**
     * The same message id is used to queue retries and to remove them in onUnload.
     */
    private val retryMessageWhat = 0x1001

    /**
     * cashBean is serialized whole into the confirm page bundle, so its fields must stay
     * serializable.
     */
    val cashBean = GetCashBean()
    private val request: IGetCashRequest = GetCashRequestImpl()
    val baseInfoLiveData = MutableLiveData<LoanBaseInfoResp?>()
    val bankCardListLiveData = MutableLiveData<LoanBankCardListResp?>()
    val toastLiveData = MutableLiveData<String?>()
    val loadingLiveData = MutableLiveData<Boolean?>()

    /**
     * unloaded is never reset, so after onUnload any retry message that is still delivered is
     * ignored.
     */
    private var unloaded = false
    /**
     * Handler() with no Looper binds to the thread that builds this view model, and handleMessage
     * runs there.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (unloaded) return
            if (msg?.what == retryMessageWhat) {
                queryWithdrawChannel()
            }
        }
    }

    override fun onLoad() {
        super.onLoad()
        loadInitialData()
    }

    /**
     * Both requests start at once and their replies may arrive in any order; only the base-info
     * request drives loadingLiveData.
     */
    fun loadInitialData() {
        loadBaseInfo()
        loadBankCards()
    }

    fun loadBankCards() {
        request.getBankCardList(BaseReq(), object : IHttpBizCallBack<BaseLoanResp<LoanBankCardListResp>>() {
            override fun onSuccess(requestCode: Int, resp: BaseLoanResp<LoanBankCardListResp>) {
                // The content is posted as-is, including null.
                bankCardListLiveData.value = resp.content
            }

            override fun onFailure(errorMsg: String?, errorCode: Int) {
                toastLiveData.value = errorMsg
            }
        })
    }

    private fun loadBaseInfo() {
        loadingLiveData.value = true
        request.getBaseInfo(LoanBaseInfoReq(cashBean.productType), object : IHttpBizCallBack<BaseLoanResp<LoanBaseInfoResp>>() {
            override fun onSuccess(requestCode: Int, resp: BaseLoanResp<LoanBaseInfoResp>) {
                loadingLiveData.value = false
                // If refuseFlag is not "0", baseInfoLiveData is left unchanged and every
                // refuseInfos entry whose refuseCode equals the flag sets the toast in turn. If
                // nothing matches, the user sees no message.
                if ("0" == resp.content?.refuseFlag) {  //可借现金
                    baseInfoLiveData.value = resp.content
                } else {
                    for (bean in resp.content?.refuseInfos.orEmpty()) {
                        if (bean.refuseCode == resp.content?.refuseFlag) {
                            toastLiveData.value = bean.refuseReason
                        }
                    }
                }
            }

            override fun onFailure(errorMsg: String?, errorCode: Int) {
                loadingLiveData.value = false
                toastLiveData.value = errorMsg
            }
        })
    }

    private fun loadBaseInfoAsync() {
        request.getBaseInfoText(LoanBaseInfoReq(cashBean.productType), object : IHttpBizCallBack<String>() {
            override fun onSuccess(requestCode: Int, response: String?) {
                loadingLiveData.value = false
            }

            override fun onFailure(errorMsg: String?, errorCode: Int) {
                loadingLiveData.value = false
                toastLiveData.value = errorMsg
            }
        })
    }

    /**
     * Amount, card gid, productId, rateRedisGid and purposeId must already be in cashBean, or the
     * !! operators throw NullPointerException before any request is sent.
     */
    fun applyCash() {
        val acount = cashBean.acount!!
        val cardGid: String = cashBean.curBankCardInfoBean?.cardGid!!
        val productId: Int = cashBean.curPerion?.productId!!
        val rateRedisGid: String = cashBean.baseInfoResp?.rateRedisGid!!
        val purposeId: Int = cashBean.curLoanPurposeBean?.purposeId!!
        val req = LoanChannelCreditReq(acount.toDouble(), cardGid, productId, rateRedisGid, purposeId)

        // The string form of the request is hashed and compared with the stored hash. For example,
        // a second tap with the same amount, card, period and purpose, after an orderGid was
        // saved, skips the credit call and polls with the existing orderGid.
        val tmpMd5 = Md5Utils.md5Text(req.toString())
        if (tmpMd5 != cashBean.orderGidMd5 || TextUtils.isEmpty(cashBean.orderGid)) {
            //需要重新申请
            loadingLiveData.value = true
            request.getChannelCredit(req, object : IHttpBizCallBack<BaseLoanResp<LoanChannelCreditResp>>() {
                override fun onSuccess(requestCode: Int, resp: BaseLoanResp<LoanChannelCreditResp>) {
                    if (resp.content != null) {
                        cashBean.orderGid = resp.content!!.orderGid
                        // The hash is saved only when content comes back, so a failed or empty
                        // attempt is resubmitted on the next tap.
                        cashBean.orderGidMd5 = tmpMd5
                        // 如果请求成功，开始循环调用
                        retryCount = 0 // 重置重试次数
                        queryWithdrawChannel()
                    } else {
                        loadingLiveData.value = false
                        toastLiveData.value = resp.message
                    }
                }

                override fun onFailure(errorMsg: String?, errorCode: Int) {
                    loadingLiveData.value = false
                    toastLiveData.value = errorMsg
                }
            })
            // The stats event is sent whenever a credit request is issued, before its reply and
            // whatever the outcome.
            StatsRequestHelper().startRequest("10005", false, 0, SensorsManager.getAnonymousId())
        } else {
            //直接查询限额
            loadingLiveData.value = true
            retryCount = 0 // 重置重试次数
            queryWithdrawChannel()
        }
    }

    private fun queryWithdrawChannel() {
        // The counter is incremented before the request, so the first query after a reset counts
        // as 1.
        retryCount++
        val orderGid = cashBean.orderGid
        val productId: Int? = cashBean.curPerion?.productId
        val rateRedisGid: String = cashBean.baseInfoResp?.rateRedisGid!!
        val forexScene = ""
        val acount = cashBean.acount!!

        // productId, rateRedisGid and acount must be non-null here too, including on
        // handler-driven retries.
        val req = LoanGetWthdrawChannelReq(orderGid, productId!!, rateRedisGid, forexScene, acount)
        request.getWithdrawChannel(req, object : IHttpBizCallBack<BaseLoanResp<LoanGetWthdrawChannelResp>>() {
            override fun onSuccess(requestCode: Int, resp: BaseLoanResp<LoanGetWthdrawChannelResp>) {
                if (resp.content != null) {
                    when (resp.content!!.state) {
                        // State 0 is the only state that retries; loading stays on while waiting.
                        0 -> {
                            //重试10次
                            if (retryCount < maxRetry) {
                                mHandler.sendEmptyMessageDelayed(retryMessageWhat, retryDelay)
                            } else {
                                toastLiveData.value = "当前额度已被抢光，每日早上9:00开放抢额，请每日9:00准时再来"
                                loadingLiveData.value = false
                            }
                        }
                        1 -> {
                            // A contact step is needed when isEmContact is not 1 and
                            // needAddContacts is 1. In that case loading stays on, and
                            // emContactNum must be non-null.
                            if (cashBean.baseInfoResp?.isEmContact != 1 && cashBean.baseInfoResp?.needAddContacts == 1) {
                                loadSmileUserGid(cashBean.baseInfoResp?.emContactNum!!)
                            } else {
                                loadingLiveData.value = false
                                val bundle = Bundle()
                                bundle.putSerializable("cash_bean", cashBean)
                                // The confirm page receives the whole bean under "cash_bean" and
                                // the product type under PRODUCT_TYPE_KEY.
                                bundle.putInt(PRODUCT_TYPE_KEY, cashBean.productType)
                                RouterUtils.navigate(  //跳转到确认页面
                                    StackManager.getInstance().topActivity,
                                    "/app/page_cashConfirm", bundle
                                )
                            }
                        }
                        2 -> {
                            loadingLiveData.value = false
                            // For state 2, product type 12 gets the same daily-reopen message as
                            // the other failure paths, and every other type gets the
                            // reserved-application message.
                            if (cashBean.productType != 12) {
                                toastLiveData.value = "当前额度已被抢光，已为您保留近期借款申请，待名额开放后将第一时间短信通知您，敬请留意"
                            } else {
                                toastLiveData.value = "当前额度已被抢光，每日早上9:00开放抢额，请每日9:00准时再来"
                            }
                        }
                        else -> {
                            // Any state other than 0, 1 or 2 ends the flow with the daily-reopen
                            // message.
                            loadingLiveData.value = false
                            toastLiveData.value = "当前额度已被抢光，每日早上9:00开放抢额，请每日9:00准时再来"
                        }
                    }
                } else {
                    // A reply without content stops loading and shows the server message.
                    loadingLiveData.value = false
                    toastLiveData.value = resp.message
                }
            }

            override fun onFailure(errorMsg: String?, errorCode: Int) {
                loadingLiveData.value = false
                toastLiveData.value = errorMsg
            }
        })
    }

    /** begin 查询userGid begin  */
    private fun loadSmileUserGid(emContactNum: Int) {
        // A non-empty locally stored userGid is used directly; a null or empty one triggers a
        // fetch from the server.
        val smileUserGid = AccountHelper.getSmileUserGid()
        if (!TextUtils.isEmpty(smileUserGid)) {  //本地有新的userGid
            requestSmileVerify(emContactNum, smileUserGid)
        } else { //本地没有新userGid
            fetchUserGid(emContactNum)
        }
    }

    /**
     * 获取userGid
     */
    private fun fetchUserGid(emContactNum: Int) {
        val mProPresenter = CreditRequestImpl()
        mProPresenter.getUserGid(object : IHttpBizCallBack<GetUserGidResp>() {
            override fun onSuccess(requestCode: Int, userGidBean: GetUserGidResp?) {
                // Any status other than "0000" clears loading without showing a toast.
                if (userGidBean != null && "0000" == userGidBean.status) {
                    // Only the first auth entry's userGid is used.
                    val userGid = userGidBean.hasCardPowerAuthInfo.firstOrNull()?.userGid
                    // An empty auth list makes userGid null, and the verification request is still
                    // sent with it.
                    requestSmileVerify(emContactNum, userGid)
                } else {
                    loadingLiveData.value = false
                }
            }

            override fun onFailure(errorMsg: String?, errorCode: Int) {
                loadingLiveData.value = false
                toastLiveData.value = errorMsg
            }
        })
    }

    /**
     * 打开面部认证
     */
    private fun requestSmileVerify(emContactNum: Int, userGid: String?) {
        val req = GetSmileUserIdReq()
        // Every field except userGid, the sub-channel spread code and the client version is fixed.
        req.setAuthType(102)
        req.setChannelSub(2)
        req.setChannel("duck")
        req.setUserGid(userGid)
        // The sub-channel code is converted to its string form before being set.
        req.setChannelSubSpread(AccountHelper.geSubChannelCode().toString() + "")
        req.setClientType("android")
        req.setChannelPackage("duck")
        req.setFailUrl("")
        req.setSuccessUrl("")
        req.setBackendUrl("")
        req.setClientVersion(SystemUtil.getAppInfo().versionName)
        val mProPresenter = CreditRequestImpl()
        // Loading is set again here because the local-userGid path reaches this point without
        // going through the fetch.
        loadingLiveData.value = true
        mProPresenter.getSmileUserId(req, object : IHttpBizCallBack<BaseLoanResp<GetUserIdResp>>() {
            override fun onSuccess(requestCode: Int, resp: BaseLoanResp<GetUserIdResp>) {
                loadingLiveData.value = false
                val userId = resp.content
                // emContactNum is added to redirectUrl as a query parameter; redirectUrl is read
                // with ?. from content, which may be null.
                val path: String = UrlUtil.addParam(userId?.redirectUrl, "emContactNum", emContactNum.toString())
                val param = WebViewParams("", path)
                val bundle = Bundle()
                bundle.putSerializable("web_param", param)
                // The web view opens on whatever activity is on top of the stack when the reply
                // arrives.
                RouterUtils.navigate(
                    StackManager.getInstance().topActivity,
                    "/app/page_common_webview", bundle
                )
            }

            override fun onFailure(errorMsg: String?, errorCode: Int) {
                loadingLiveData.value = false
                toastLiveData.value = errorMsg
            }
        })
    }

    override fun onUnload() {
        super.onUnload()
        unloaded = true
        // Removing queued retry messages ends polling; a request already in flight can still post
        // to the LiveData.
        mHandler.removeMessages(retryMessageWhat)
    }

    companion object {
        /**
         * The bundle key under which the confirm page receives the product type.
         */
        const val PRODUCT_TYPE_KEY: String = "productType"
    }
}
