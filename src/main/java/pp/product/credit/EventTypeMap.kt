/*
 * Holds a whitelist of allowed events, each keyed by a pair of category name and action name and
 * mapped to true. The init block fills the map once, the first time the object is accessed, so a
 * lookup never sees it empty. A pair that was never added is absent, so a HashMap lookup for it
 * returns null rather than false.
 */
package pp.product.credit

/**
 * @description: js执行方法枚举
 */
object EventTypeMap {

    /**
     * Public, mutable and unsynchronized, so any code can add or replace entries, and every change
     * is seen by all users of the singleton.
     */
    var allowedEvents = HashMap<Pair<String, String>, Boolean>()

    init {
        initEventTypes()
    }

    /**
     * Calling this again only rewrites the same keys to true; HashMap keys are unique, so no
     * duplicates appear and entries added elsewhere stay.
     */
    fun initEventTypes() {
        allowedEvents[Pair("getSomething", "getContactByUrl")] = true
        allowedEvents[Pair("getSomething", "getContactInfo")] = true
        allowedEvents[Pair("getSomething", "getAntiFraudInfo")] = true
        allowedEvents[Pair("getSomething", "getUserInfo")] = true
        allowedEvents[Pair("getSomething", "getAppInfo")] = true
        allowedEvents[Pair("getSomething", "getJsFunctionInfo")] = true
        allowedEvents[Pair("getSomething", "getUsableFunc")] = true
        allowedEvents[Pair("getSomething", "getLoginInfo")] = true
        allowedEvents[Pair("getSomething", "getBusinessInfo")] = true
        allowedEvents[Pair("getSomething", "getLocationInfo")] = true
        allowedEvents[Pair("getSomething", "getAuthorization")] = true
        allowedEvents[Pair("getSomething", "getCalendarSwitch")] = true
        allowedEvents[Pair("uiLogic", "baseInfo")] = true
        allowedEvents[Pair("operation", "verify")] = true
        allowedEvents[Pair("operation", "callJS")] = true
        allowedEvents[Pair("operation", "call")] = true
        allowedEvents[Pair("operation", "pay")] = true
        allowedEvents[Pair("operation", "bury")] = true
        // Pair compares both strings, so share under operation and share under uiBehaviors are two
        // separate entries.
        allowedEvents[Pair("operation", "share")] = true
        allowedEvents[Pair("operation", "wechat")] = true
        allowedEvents[Pair("operation", "saveAndOpenWechat")] = true
        allowedEvents[Pair("operation", "passThrough")] = true
        allowedEvents[Pair("operation", "logout")] = true
        allowedEvents[Pair("operation", "login")] = true
        allowedEvents[Pair("operation", "close")] = true
        allowedEvents[Pair("operation", "back")] = true
        allowedEvents[Pair("operation", "sendSeaTrack")] = true
        allowedEvents[Pair("operation", "activeHomeCard")] = true
        allowedEvents[Pair("operation", "updateCalendar")] = true
        // Keys match exactly and case-sensitively, so callers must send this spelling as it
        // stands.
        allowedEvents[Pair("operation", "privicySetting")] = true
        allowedEvents[Pair("operation", "updateApplication")] = true
        allowedEvents[Pair("operation", "loginSuccess")] = true
        allowedEvents[Pair("routes", "web")] = true
        allowedEvents[Pair("routes", "native")] = true
        allowedEvents[Pair("routes", "cms")] = true
        allowedEvents[Pair("uiBehaviors", "share")] = true
        allowedEvents[Pair("uiBehaviors", "dialog")] = true
        allowedEvents[Pair("uiBehaviors", "picDialog")] = true
        allowedEvents[Pair("uiBehaviors", "toast")] = true
        allowedEvents[Pair("uiBehaviors", "loadingProgress")] = true
        allowedEvents[Pair("uiLogic", "setBackBtnLogic")] = true
        allowedEvents[Pair("uiLogic", "setTopRightBtnLogic")] = true
        allowedEvents[Pair("uiLogic", "setTitle")] = true
        allowedEvents[Pair("uiLogic", "setRefreshEnable")] = true
        allowedEvents[Pair("uiLogic", "setSlideEnable")] = true

    }
}
