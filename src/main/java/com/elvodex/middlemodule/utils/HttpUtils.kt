/*
 * Holds the server base URLs, the endpoint addresses built on them, and a status check for loan
 * responses. Each base URL property resolves its value in a fixed order. In the business
 * environment it returns the matching test URL if that starts with "http", and otherwise a fixed
 * default. Outside it, the property returns the in-memory value, which it loads from SharedManager
 * on first use, falling back to the default. Setters write through to SharedManager under the key
 * constants. Endpoint properties are recomputed on every read by appending a path to a base, so a
 * changed base applies to all later reads.
 */
package com.elvodex.middlemodule.utils

import android.content.Intent
import android.text.TextUtils
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.StringUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.router.RouterUtils

object HttpUtils {
    /**
     * Keys under which each base URL is persisted in SharedManager. Renaming one leaves values
     * saved under the old key unread.
     */
    const val SMILE_SERVER_URL_KEY = "SmileServerUrl"
    const val SHOP_SERVER_URL_KEY = "ShopServerUrl"
    const val HABOR_SERVER_URL_KEY = "HaborServerUrl"
    const val BEHAVIOR_URL_KEY = "behaviorUrl"
    const val CMS_URL_KEY = "cmsUrl"

    /**
     * Override URLs that the business-environment branches below pass to resolveUrl. While one is
     * empty, resolveUrl returns the fixed default instead.
     */
    var harborTestUrl = ""
    var businessTestUrl = ""
    var behaviorTestUrl = ""
    var smileTestUrl = ""
    var cmsTestUrl = ""
    var leadingTestUrl = ""

    /**
     * Fixed addresses that are not derived from any base URL, so they do not follow environment or
     * base changes.
     */
    val promoPageUrlOne = "https://special.lender.example/totoroX/upload/prod/5ec4ac4f5d60cd42787043f2.html"

    val promoPageUrlTwo = "https://special.promo.example/totoroX/upload/prod/605457fba5bd53044a0e736e.html"

    val promoPageUrlThree = "https://special.lender.example/totoroX/upload/prod/5ec491a6c3b5110bb91b3f87.html"

    val promoPageUrlFour = "https://special.lender.example/totoroX/upload/prod/61cadd7c05458e13c5bafe26.html"

    val promoPageUrlFive = "https://special.lender.example/totoroX/upload/prod/5e4cf13ec0526a25d64b515d.html"

    fun resolveUrl(targetUrl: String, readyUrl: String): String {
        return if (TextUtils.isEmpty(targetUrl) || !targetUrl.startsWith("http"))  readyUrl
        else targetUrl
    }

    /**
     * Decides which branch every base URL getter and the leading URLs take. isDebug and isTestEnv
     * are both defined as its negation.
     */
    fun isBusinessEnv() = (StringUtil.isNotEmpty("https://business.lender.example/")
            && "https://business.lender.example/".startsWith("https://business.lender.example"))

    fun isDebug() = !isBusinessEnv()

    fun isTestEnv() = !isBusinessEnv()

    /**
     * Returns the same value as harborServerUrl, with the same environment and persistence rules.
     */
    fun getBaseUrl() = harborServerUrl

    /**
     * The backing field caches the resolved URL, so SharedManager is read at most once until an
     * empty string is set.
     */
    var smileServerUrl = ""
        get() {
            // The business branch ignores both the cached field and SharedManager. Its override is
            // businessTestUrl, which shopServerUrl also uses.
            if (isBusinessEnv()) return resolveUrl(
                businessTestUrl,
                "https://bigdata.lender.example/"
            )
            if (TextUtils.isEmpty(field)) {
                val url = SharedManager.getString(SMILE_SERVER_URL_KEY)
                field = if (TextUtils.isEmpty(url)) "https://bigdata.lender.example/"
                else url
            }
            return field
        }
        set(url) {
            // Writes through so the value survives restarts. Setting "" also stores "", so the
            // next read falls back to the default.
            field = url
            SharedManager.putString(SMILE_SERVER_URL_KEY, field)
        }

    /**
     * Resolved the same way as smileServerUrl, with its own default and key.
     */
    var shopServerUrl = ""
        get() {
            if (isBusinessEnv()) return resolveUrl(
                businessTestUrl,
                "https://business.mall.example/"
            )
            if (TextUtils.isEmpty(field)) {
                val url = SharedManager.getString(SHOP_SERVER_URL_KEY)
                field = if (TextUtils.isEmpty(url)) "https://business.mall.example/"
                else url
            }
            return field
        }
        set(url) {
            field = url
            SharedManager.putString(SHOP_SERVER_URL_KEY, field)
        }

    /**
     * The base for most endpoints below and for choosing the leading host, so changing it
     * redirects all of them.
     */
    var harborServerUrl = ""
        get() {
            if (isBusinessEnv()) return resolveUrl(
                harborTestUrl,
                "https://business.lender.example/"
            )
            if (TextUtils.isEmpty(field)) {
                val url = SharedManager.getString(HABOR_SERVER_URL_KEY)
                field = if (TextUtils.isEmpty(url)) "https://business.lender.example/"
                else url
            }
            return field
        }
        set(url) {
            field = url
            SharedManager.putString(HABOR_SERVER_URL_KEY, field)
        }

    /**
     * Resolved like the other bases; behaviorTestUrl is its override in the business branch.
     */
    var behaviorServerUrl = ""
        get() {
            if (isBusinessEnv()) return resolveUrl(
                behaviorTestUrl,
                "https://collect.lender.example/"
            )
            if (TextUtils.isEmpty(field)) {
                val url = SharedManager.getString(BEHAVIOR_URL_KEY)
                field = if (TextUtils.isEmpty(url)) "https://collect.lender.example/"
                else url
            }
            return field
        }
        set(url) {
            field = url
            SharedManager.putString(BEHAVIOR_URL_KEY, field)
        }

    /**
     * Resolved like the other bases; cmsTestUrl is its override in the business branch.
     */
    var cmsServerUrl = ""
        get() {
            if (isBusinessEnv()) return resolveUrl(
                cmsTestUrl,
                "https://cms-service-v1.lender.example/"
            )
            if (TextUtils.isEmpty(field)) {
                val url = SharedManager.getString(CMS_URL_KEY)
                field = if (TextUtils.isEmpty(url)) "https://cms-service-v1.lender.example/"
                else url
            }
            return field
        }
        set(url) {
            field = url
            SharedManager.putString(CMS_URL_KEY, field)
        }

    /**
     * Returns true only for status 0. For the four listed codes it shows the server message on the
     * top activity, clears the access token, opens the code-login route with
     * FLAG_ACTIVITY_CLEAR_TOP, and returns false. Any other status returns false with no side
     * effect here.
     */
    fun <T> handleLoanResp(baseLoanResp: BaseLoanResp<T>): Boolean {
        return when (baseLoanResp.status) {
            0 -> true

            7,
            17,
            100008,
            100009 -> {
                ToastUtil.showToast(StackManager.getInstance().getTopActivity(), baseLoanResp.message)
                // The token is cleared before navigating, so the login screen opens with the
                // session already dropped.
                AccountHelper.clearAccessToken()
                RouterUtils.navigate(StackManager.getInstance().getTopActivity(),
                    "/app/page_login_with_code", null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                false
            }

            else -> false
        }
    }

    //leading h5
    val leadingLoanIndexUrl: String
        get() = UrlUtil.getIndexUrlWithCommonparams(
            when {
                // The host is picked in this order: the business environment first, then a harbor
                // base starting with the zstzxd prefix, and otherwise the zxdrd host. Reading
                // harborServerUrl here makes the choice follow the persisted base.
                isBusinessEnv() -> "https://leading.lender.example/micro-loans/"
                harborServerUrl.startsWith("https://zstzxd.lender.example/") -> "https://zstzxd.lender.example/micro-loans/"
                else -> "https://zxdrd.lender.example/micro-loans/"
            })

    val leadingPreferablyUrl: String
        get() = UrlUtil.getIndexUrlWithCommonparams(
            when {
                // This is the only leading URL whose business value can be overridden, through
                // leadingTestUrl.
                isBusinessEnv() -> resolveUrl(leadingTestUrl, "https://leading.mall.example/preferably/")
                harborServerUrl.startsWith("https://zstzxd.lender.example/") -> "https://zstzxd.lender.example/micro-loans/"
                else -> "https://zxdrd.lender.example/preferably/"
            })

    /**
     * Unlike the two index URLs above, this value and leadingBillsUrl are returned as plain
     * strings without passing through UrlUtil.
     */
    val leadingLoanUrl: String
        get() = when {
            isBusinessEnv() -> "https://leading.lender.example/micro-loans/loan/"
            harborServerUrl.startsWith("https://zstzxd.lender.example/") -> "https://zstzxd.lender.example/micro-loans/loan/"
            else -> "https://zxdrd.lender.example/micro-loans/loan/"
        }

    val leadingBillsUrl: String
        get() = when {
            isBusinessEnv() -> "https://leading.lender.example/micro-loans/bills/"
            harborServerUrl.startsWith("https://zstzxd.lender.example/") -> "https://zstzxd.lender.example/micro-loans/bills/"
            else -> "https://zxdrd.lender.example/micro-loans/bills/"
        }

    /**
     * Each harbor endpoint is rebuilt from harborServerUrl on every read, so a base change made at
     * runtime is picked up on the next call.
     */
    val baseInfoUrl: String
        get() = harborServerUrl + "/harbor/loan/baseinfo"

    val bankCardListUrl: String
        get() = harborServerUrl + "/harbor/loan/bankcardlist"

    val precensorUrl: String
        get() = harborServerUrl + "/harbor/loan/precensor"
    
    val channelCreditUrl: String
        get() = harborServerUrl + "/harbor/loan/channelcredit"

    val tyingTrialUrl: String
        get() = harborServerUrl + "/harbor/tying/trial"

    val withdrawChannelUrl: String
        get() = harborServerUrl + "/harbor/loan/getwithdrawchannel"

    val loanDoUrl: String
        get() = harborServerUrl + "/harbor/loan/do"

    val loanStatusUrl: String
        get() = harborServerUrl + "/harbor/loan/status"

    val withdrawResendVerifyCodeUrl: String
        get() = harborServerUrl + "/harbor/loan/withdrawresendverifycode"

    val sendWithdrawVerifyCodeUrl: String
        get() = harborServerUrl + "/harbor/loan/sendwithdrawverifycode"
    
    val switchStatusUrl: String
        get() = harborServerUrl + "/harbor/pushReceiveService/querySwitchStatus"

    val receiveSwitchUrl: String
        get() = harborServerUrl + "/harbor/pushReceiveService/receiveSwitch"

    val calendarContentsUrl: String
        get() = harborServerUrl + "/harbor/calendar/getCalanderContents"

    val reminderItemsUrl: String
        get() = harborServerUrl + "/harbor/calendar/getReminderItems"

    val updateReminderItemUrl: String
        get() = harborServerUrl + "/harbor/calendar/updateReminderItem"

    val bankCardsUrl: String
        get() = harborServerUrl + "/harbor/bankcard/list"

    val deleteBankCardUrl: String
        get() = harborServerUrl + "/harbor/bankcard/delete"

    val commitBankCardInfoUrl: String
        get() = harborServerUrl + "/harbor/bankcard/commitinfo"

    val bankCardStatusUrl: String
        get() = harborServerUrl + "/harbor/bankcard/status"

    val bankCardInfoUrl: String
        get() = harborServerUrl + "/harbor/bankcard/cardinfo"

    val commitBankCardVerifyCodeUrl: String
        get() = harborServerUrl + "/harbor/bankcard/commitverifycode"

    val resendBankCardVerifyCodeUrl: String
        get() = harborServerUrl + "/harbor/bankcard/resendverifycode"

    val repaymentBillUrl: String
        get() = harborServerUrl + "/harbor/repayment/bill"

    /**
     * The only endpoint built on behaviorServerUrl.
     */
    val behaviorCollectUrl: String
        get() = behaviorServerUrl + "/collect/behavior"

    /**
     * Resolves to the same address as baseInfoUrl.
     */
    val loanBaseInfoUrl: String
        get() = harborServerUrl + "/harbor/loan/baseinfo"

    /**
     * Resolves to the same address as loanStatusUrl.
     */
    val loanStatusAltUrl: String
        get() = harborServerUrl + "/harbor/loan/status"

    val prodListUrl: String
        get() = harborServerUrl + "/harbor/index/prodlist"

    val mainHomeUrl: String
        get() = harborServerUrl + "/harbor/index/mainhome"

    val registerVerifyCodeUrl: String
        get() = harborServerUrl + "/harbor/userbase/register/verifycode"

    val shanyanUrl: String
        get() = harborServerUrl + "/harbor/duck/shanyan/s/v1/goToShan"

    val loginBySmsCodeUrl: String
        get() = harborServerUrl + "/harbor/userbase/loginBySmsCode"

    val fileUploadUrl: String
        get() = harborServerUrl + "/harbor/common/file/upload"

    val autoLoginUrl: String
        get() = harborServerUrl + "/harbor/userbase/appAutoLogin"

    val logoutUrl: String
        get() = harborServerUrl + "/harbor/userbase/userAppLogout"

    val agreementsUrl: String
        get() = harborServerUrl + "/harbor/userbase/agreements"

    val userAccountInfoUrl: String
        get() = harborServerUrl + "/harbor/useraccount/baseinfo"

    val homePageUrl: String
        get() = harborServerUrl + "/harbor/index/homePage"

    val subCreditLineUrl: String
        get() = harborServerUrl + "/harbor/index/subcreditline"

    val contractConfirmUrl: String
        get() = harborServerUrl + "/harbor/contract/confirm"

    val contractQueryUrl: String
        get() = harborServerUrl + "/harbor/contract/query"
    
    val featureUrl: String
        get() = harborServerUrl + "/harbor/index/feature"

    val userOcrAuthUrl: String
        get() = harborServerUrl + "/harbor/bankcard/userOcrAuth"

    /**
     * Mall endpoints build on shopServerUrl, and unlike the harbor paths their paths have no
     * leading slash.
     */
    val mallMatterUrl: String
        get() = shopServerUrl + "mall/user/matter/do"

    val mallSendSmsUrl: String
        get() = shopServerUrl + "mall/login/send/sms"

    val mallLoginBySmsUrl: String
        get() = shopServerUrl + "mall/login/loginBySmsCode"

    val mallUnionLoginUrl: String
        get() = shopServerUrl + "mall/union/login"

    val mallLogoutUrl: String
        get() = shopServerUrl + "mall/login/logout"

    /**
     * Endpoints from here to ocrDataUrl share smileServerUrl as their base but use several
     * different path prefixes.
     */
    val setStatusUrl: String
        get() = smileServerUrl + "/smile/authorize/setstatus"

    val transInfoUrl: String
        get() = smileServerUrl + "/smile/hio/v1/user/getUserTransInfoByGid"

    val creditNoticeUrl: String
        get() = smileServerUrl + "/smile/authorize/creditnotice"

    val rudderUrl: String
        get() = smileServerUrl + "/smile/authorize/rudder"

    val reportUrl: String
        get() = smileServerUrl + "/haze/report.post"

    val appSdkParamsUrl: String
        get() = smileServerUrl + "/saccharum/newCredit-v1/sdk/getAppSDKParams"

    val submitOcrUrl: String
        get() = smileServerUrl + "/saccharum/secret/submitOcrForSfzzp"

    val queryOcrUrl: String
        get() = smileServerUrl + "/saccharum/secret/queryOcrForSfzzp"

    val ocrDataUrl: String
        get() = smileServerUrl + "/saccharum/secret/getOCRData"

    /**
     * Fixed addresses that depend on neither the environment nor any base URL.
     */
    val myServiceUrl: String
        get() = "https://leading.lender.example/micro-loans/my/service"

    val healthCheckUrl: String
        get() = "http://static-cdn.example/cdn-health.html"
}
