/*
 * Drives a real-name bank card binding screen. It enables submission from input lengths, can fill
 * ID and bank card numbers from an OCR SDK, and then checks, binds and polls the card on the
 * server. Submission is a chain: queryBankCardInfo checks the card and stores bankName and
 * cardType, then calls bindBankCard. bindBankCard stores operatorBankcardGid and starts
 * pollBindBankCardStatus, which repeats through pollHandler until it gets a final status. The view
 * observes the LiveData fields. loadingState is turned on at the start of the chain and is cleared
 * only by a branch that ends it. OCR results go to separate ocr* fields, so the view decides
 * whether to copy them into the inputs.
 */
package pp.elvodex.credit.credit.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.Postcard
import com.sensetime.sample.core.wbocr.IWbOcrResultCallBack
import com.sensetime.sample.core.wbocr.WbOcrHelper
import com.webank.mbank.ocr.WbCloudOcrSDK
import com.webank.mbank.ocr.net.EXBankCardResult
import com.webank.mbank.ocr.net.EXIDCardResult
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.StringUtil
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.OcrDispatchBean
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.StackManager
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardInfoReq
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardStatusReq
import pp.elvodex.credit.bankcard.model.bean.resp.AddBankCardResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardInfoResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardStatusResp
import pp.elvodex.credit.credit.model.bean.req.BindBankCardReq
import pp.elvodex.credit.credit.model.bean.resp.TencentSdkInfo
import pp.elvodex.credit.credit.model.request.IPreCreditRequest
import pp.elvodex.credit.credit.model.request.impl.PreCreditRequestImpl
import pp.elvodex.credit.credit.view.PreCreditActivity

class PreCreditViewModel : BaseViewModel(CreditApplication.mInstance.application) {
    var nameInput: MutableLiveData<String> = MutableLiveData()
    var canSubmit: MutableLiveData<Boolean> = MutableLiveData()
    var idCardNumber: MutableLiveData<String> = MutableLiveData()
    var bankCardNumber: MutableLiveData<String> = MutableLiveData()
    var phoneNumber: MutableLiveData<String> = MutableLiveData()
    val toastMessage: MutableLiveData<String> = MutableLiveData()
    val ocrCardNumber: MutableLiveData<String> = MutableLiveData()
    val ocrName: MutableLiveData<String> = MutableLiveData()
    val ocrBankCardNumber: MutableLiveData<String> = MutableLiveData()
    /**
     * bankName and cardType are filled from the card info response in queryBankCardInfo and sent
     * unchanged in the bind request, so they are meaningful only after that query succeeds.
     */
    var bankName: String = ""
    var cardType: Int = 0
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * frontSideEvent and bankSideEvent are set to true when the OCR SDK is not started for that
     * side, which tells the view to use its own handling instead.
     */
    val frontSideEvent: MutableLiveData<Boolean> = MutableLiveData()
    val bankSideEvent: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Server-issued id of the bind operation, carried by every status query and by the navigation
     * bundle; bindBankCard replaces it only with a non-empty value.
     */
    private var operatorBankcardGid: String = ""
    private var pollCount: Int = 0
    private val maxPollCount = 3
    private val pollIntervalMillis = 3000L
    /**
     * Code used when scheduling the next poll; handleMessage does not check it, so any message
     * delivered to pollHandler triggers a poll.
     */
    private val pollMessageWhat = 0x1003
    private val request: IPreCreditRequest = PreCreditRequestImpl()

    /**
     * Seeding empty strings keeps the !! unwraps in bindBankCard and the length checks in
     * updateSubmitEnabled away from null, and canSubmit stays false until updateSubmitEnabled
     * runs.
     */
    init {
        nameInput.value = ""
        idCardNumber.value = ""
        bankCardNumber.value = ""
        phoneNumber.value = ""
        canSubmit.value = false
    }

    /**
     * 点击不支持的银行卡
     */
    fun onUnsupportedBankCardClick() {
        // Returns early when DoubleClickUtil reports the tap is not a single click, so repeated
        // taps do not post the toast again.
        if (!DoubleClickUtil.getInstance().isSingleClick) {
            return
        }
        toastMessage.value = "不支持的银行卡"
    }

    /**
     * 绑卡
     */
    fun bindBankCard() {
        // operatorType is fixed at 1; bankName and cardType come from the preceding
        // queryBankCardInfo, so calling this first would send the defaults "" and 0.
        val bindBankCardReq = BindBankCardReq(
            idCard = idCardNumber.value!!,
            cardNo = bankCardNumber.value!!,
            mobile = phoneNumber.value!!,
            cardType = cardType,
            cardHolderName = nameInput.value!!,
            bankName = bankName,
            operatorType = 1
        )
        request.bindBankCard(bindBankCardReq, object : IHttpBizCallBack<BaseLoanResp<AddBankCardResp>>() {
            override fun onSuccess(code: Int, resp: BaseLoanResp<AddBankCardResp>) {
                // A response without a gid keeps whatever id an earlier call stored.
                resp.content?.let {
                    if (!TextUtils.isEmpty(it.operatorBankcardGid)) {
                        operatorBankcardGid = it.operatorBankcardGid
                    }
                }
                // Status 0 means the bind was accepted; loadingState stays true because polling
                // continues the same spinner.
                if (resp.status == 0) {
                    pollBindBankCardStatus()
                } else {
                    loadingState.value = false
                    toastMessage.value = "绑卡失败"
                }
            }

            // The callback's error text becomes the toast and the submission ends.
            override fun onFailure(error: String?, code: Int) {
                toastMessage.value = error
                loadingState.value = false
            }
        })
    }

    /**
     * 获取OCR SDK信息，微众SDK时直接启动识别，否则通知界面处理
     */
    fun requestTencentSdkInfo(isFrontSide: Boolean) {
        // Loading shows while the SDK parameters are fetched and is cleared in both callbacks
        // before any OCR screen opens.
        loadingState.value = true
        request.getTencentSdkInfo(object : IHttpBizCallBack<TencentSdkInfo>() {
            override fun onSuccess(code: Int, sdkInfo: TencentSdkInfo?) {
                loadingState.value = false
                // A null body or any code other than "0000" takes the same fallback as a network
                // failure: the matching side's event is raised and no OCR starts.
                if (sdkInfo == null || sdkInfo.code != "0000") {
                    if (isFrontSide) {
                        frontSideEvent.value = true
                    } else {
                        bankSideEvent.value = true
                    }
                    return
                }
                val data = sdkInfo.data
                if (isFrontSide) {
                    // Only sdkType "webank" opens the SDK here; for the front side with any other
                    // type, frontSideEvent is set to true instead.
                    if (data.sdkType == "webank") {
                        startIdCardOcr(
                            data.orderNo,
                            data.webankAppId,
                            data.nonce,
                            data.userId,
                            data.nonceTypeSign
                        )
                    } else {
                        frontSideEvent.value = true
                    }
                } else {
                    if (data.sdkType == "webank") {
                        startBankCardOcr(
                            data.orderNo,
                            data.webankAppId,
                            data.nonce,
                            data.userId,
                            data.nonceTypeSign
                        )
                    } else {
                        bankSideEvent.value = true
                    }
                }
            }

            override fun onFailure(error: String?, code: Int) {
                loadingState.value = false
                if (isFrontSide) {
                    frontSideEvent.value = true
                } else {
                    bankSideEvent.value = true
                }
            }
        })
    }

    /**
     * 开始身份证OCR识别
     */
    private fun startIdCardOcr(
        orderNo: String,
        appId: String,
        nonce: String,
        userId: String,
        nonceTypeSign: String
    ) {
        // The dispatch event and the timer start are recorded before the SDK launches; both result
        // callbacks end the same timer key, so the timer closes on success or failure.
        SensorsManager.trackObject("ocr_dispatch_v33", OcrDispatchBean("腾讯云","实名四要素","","身份证OCR"))
        SensorsManager.trackTimerStart("Submit_data_process_v33_huayajq")
        // The SDK opens from whichever activity StackManager reports as current, and the five
        // server-supplied values are passed through in order.
        WbOcrHelper.startOcr(
            StackManager.getInstance().currentActivity(),
            WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide,
            orderNo,
            appId,
            nonce,
            userId,
            nonceTypeSign,
            object : IWbOcrResultCallBack<EXIDCardResult> {
                override fun onSucceed(orderNo: String?, exIdCardResult: EXIDCardResult?) {
                    // Results go to the ocr* fields, not nameInput or idCardNumber; a null result
                    // object posts null to both.
                    ocrCardNumber.value = exIdCardResult?.cardNum
                    ocrName.value = exIdCardResult?.name
                    SensorsManager.trackTimerEnd("Submit_data_process_v33_huayajq", SubmitDataStatusBean("腾讯云身份证ocr识别成功","四要素实名绑卡"))
                }

                // The user is told to type the value by hand, and the timer is closed with the
                // SDK's error code and message.
                override fun onFailed(errcode: String?, errmsg: String?) {
                    toastMessage.value = "识别失败，请手动输入"
                    SensorsManager.trackTimerEnd("Submit_data_process_v33_huayajq", SubmitDataStatusBean("腾讯云身份证ocr识别失败，code:$errcode,message:$errmsg","四要素实名绑卡"))
                }
            })
    }

    /**
     * 开始银行卡OCR识别
     */
    private fun startBankCardOcr(
        orderNo: String,
        appId: String,
        nonce: String,
        userId: String,
        nonceTypeSign: String
    ) {
        // Same flow as startIdCardOcr, but in bank-side mode, and only the card number is kept.
        SensorsManager.trackObject("ocr_dispatch_v33", OcrDispatchBean("腾讯云","实名四要素_银行卡OCR","","身份证OCR"))
        SensorsManager.trackTimerStart("Submit_data_process_v33_huayajq")
        WbOcrHelper.startOcr(
            StackManager.getInstance().currentActivity(),
            WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide,
            orderNo,
            appId,
            nonce,
            userId,
            nonceTypeSign,
            object : IWbOcrResultCallBack<EXBankCardResult> {
                override fun onSucceed(orderNo: String?, bankCardResult: EXBankCardResult?) {
                    ocrBankCardNumber.value = bankCardResult?.bankcardNo
                    SensorsManager.trackTimerEnd("Submit_data_process_v33_huayajq", SubmitDataStatusBean("腾讯云银行卡ocr识别成功","四要素实名绑卡"))
                }

                override fun onFailed(errcode: String?, errmsg: String?) {
                    toastMessage.value = "识别失败，请手动输入"
                    SensorsManager.trackTimerEnd("Submit_data_process_v33_huayajq", SubmitDataStatusBean("腾讯云银行卡ocr识别失败，code:$errcode,message:$errmsg","四要素实名绑卡"))
                }
            })
    }

    /**
     * 轮询绑卡状态
     */
    fun pollBindBankCardStatus() {
        // The counter rises on every query. Starting from zero, calls 1 and 2 that see status 0
        // schedule another query 3000 ms later; call 3 at status 0 stops polling. A pending bind
        // is therefore checked three times over about six seconds before the user is sent on.
        pollCount++
        val getBankCardStatusReq = GetBankCardStatusReq(
            operatorBankcardGid = operatorBankcardGid
        )
        request.tryGetBankCardStatus(getBankCardStatusReq, object : IHttpBizCallBack<BaseLoanResp<GetBankCardStatusResp>>() {
            override fun onSuccess(code: Int, resp: BaseLoanResp<GetBankCardStatusResp>?) {
                resp?.content?.let { content ->
                    when (content.status) {
                        0 -> {//0-进行中
                            // Loading stays on between attempts because the wait belongs to the
                            // same submission.
                            if (pollCount < maxPollCount) {
                                pollHandler.sendEmptyMessageDelayed(
                                    pollMessageWhat,
                                    pollIntervalMillis
                                )
                            } else {
                                // After the last pending answer, the flow still goes to the phone
                                // verification page with the gid, the same target as success.
                                SensorsManager.trackIconClick("实名绑卡轮询次数超过3次，自动跳转", "实名绑卡")
                                val bundle = Bundle()
                                bundle.putString("operatorBankcardGid", operatorBankcardGid)
                                RouterUtils.navigate(
                                    StackManager.getInstance().currentActivity(),
                                    "/app/page_phone_verify",
                                    bundle, null, null,
                                    object : RouteCallBack() {
                                        // PreCreditActivity is finished only after the router
                                        // reports arrival, so the screen stays if navigation does
                                        // not complete.
                                        override fun onArrival(postcard: Postcard?) {
                                            StackManager.getInstance()
                                                .finishActivity(PreCreditActivity::class.java)
                                        }
                                    },
                                )
                            }
                        }

                        1 -> {//1-成功
                            SensorsManager.trackIconClick("实名绑卡轮询成功跳转", "实名绑卡")
                            loadingState.value = false
                            val bundle = Bundle()
                            bundle.putString("operatorBankcardGid", operatorBankcardGid)
                            RouterUtils.navigate(
                                StackManager.getInstance().currentActivity(),
                                "/app/page_phone_verify",
                                bundle, null, null,
                                object : RouteCallBack() {
                                    override fun onArrival(postcard: Postcard?) {
                                        StackManager.getInstance()
                                            .finishActivity(PreCreditActivity::class.java)
                                    }
                                },
                            )
                        }

                        // The server's failReason is shown as the toast text.
                        2 -> {//2-失败
                            loadingState.value = false
                            toastMessage.value = content.failReason
                        }
                        else -> {
                            loadingState.value = false
                            toastMessage.value = "绑卡失败"
                        }
                    }
                } ?: run { loadingState.value = false }

            }

            override fun onFailure(error: String?, code: Int) {
                loadingState.value = false
                toastMessage.value = error
            }
        })
    }

    /**
     * Handler() with no Looper argument attaches to the Looper of the thread that builds the view
     * model, so each delayed poll and its LiveData updates run on that thread.
     */
    var pollHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            pollBindBankCardStatus()
        }
    }

    /**
     * 查询卡信息
     */
    fun queryBankCardInfo() {
        loadingState.value = true
        val getBankCardInfoReq =
            GetBankCardInfoReq(bankcardNo = StringUtil.removeWhitespace(bankCardNumber.value))
        request.tryGetBankCardInfo(getBankCardInfoReq, object : IHttpBizCallBack<BaseLoanResp<GetBankCardInfoResp>>() {
            override fun onSuccess(code: Int, resp: BaseLoanResp<GetBankCardInfoResp>) {
                resp.content?.let {
                    // retCode "1" means the lookup succeeded; any other code shows retMsg and ends
                    // loading.
                    if ("1" == it.retCode) {
                        // Only verifiable cards with cardType 0 or 1 go on to binding. That
                        // cardType is then sent in the bind request.
                        if (it.canVerify == 0 || (it.cardType != 0 && it.cardType != 1)) {
                            loadingState.value = false
                            toastMessage.value = "不支持的银行卡"
                        } else {
                            bankName = it.bankName
                            cardType = it.cardType
                            // Loading stays on here because bindBankCard and the polling continue
                            // the same submission.
                            bindBankCard()
                        }
                    } else {
                        loadingState.value = false
                        toastMessage.value = it.retMsg
                    }
                } ?: run { loadingState.value = false }
            }

            override fun onFailure(error: String?, code: Int) {
                loadingState.value = false
                toastMessage.value = error
            }
        })
    }

    /**
     * 校验输入，决定是否可提交
     */
    fun updateSubmitEnabled() {
        // Lengths are measured after trim but include inner spaces. Submit is enabled for a
        // non-blank name, an 18-character ID, an 11-character phone and a bank card of 16 or more
        // characters. For example, "6222 0000 1111 22" is 17 characters and passes, and
        // queryBankCardInfo strips the spaces later.
        canSubmit.value = nameInput.value.toString().trim().isNotEmpty() && idCardNumber.value.toString().trim().length == 18 &&
                bankCardNumber.value.toString().trim().length >= 16 &&
                phoneNumber.value.toString().trim().length == 11
    }
}
