/*
 * Keeps one process-wide status code and attaches its text label to analytics events. setStatus
 * and updateStatus both overwrite that code. Each tracking method reads it at call time through
 * describeStatus, so an event carries whichever status was last set.
 */
package pp.elvodex.credit.index.model.statics

import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.EnterPageBean
import com.elvodex.middlemodule.sensorsdata.bean.LeavePageBean
import com.elvodex.middlemodule.utils.StackManager

object HomePageStatic {

    private var status = 0

    fun getStatus(): Int {
        return status
    }

    fun setStatus(status: Int) {
        HomePageStatic.status = status
    }

    fun updateStatus(newStatus: Int) {
        status = newStatus
    }

    /**
     * 神策打点
     */
    fun trackPageEvent(extra: String, page: String = "首页") {
        // The event name joins page and extra with a hyphen, so extra "banner" with the default
        // page gives "首页-banner".
        SensorsManager.trackIconClick("$page-$extra",
                page,
                "", "", describeStatus(status), "")
    }


    /**
     * 神策进入某页面
     */
    fun trackEnterPage(title: String) {
        // The url field is the name of whatever page StackManager reports as current at call time,
        // not the title passed in.
        val url = StackManager.getInstance().getPageName(StackManager.getInstance().getCurrentPage())
        SensorsManager.trackObject("Enter_page_huayajq",
                EnterPageBean(title, "", url, describeStatus(status), "", "有信严选", "", "", ""))
    }

    /**
     * 神策离开某页面
     */
    fun trackLeavePage(title: String) {
        val url = StackManager.getInstance().getPageName(StackManager.getInstance().getCurrentPage())
        SensorsManager.trackObject("Leave_page_huayajq",
                LeavePageBean(title, "", url, describeStatus(status), "", "有信严选", "", "", ""))
    }

    fun describeStatus(i: Int): String {
        // A logged-out user is always described as status 0, so a stored 5 yields the label for 0
        // until login; codes outside 0 to 7 give an empty string.
        val status = if (AccountHelper.isLogin()) i
        else 0
        return when (status) {
            0 -> "未注册"
            1 -> "注册未实名"
            2 -> "实名未提交必填信息"
            3 -> "完成必填信息"
            4 -> "授信完成额度审核中"
            5 -> "可用额度为0"
            6 -> "拒贷"
            7 -> "有可用额度"
            else -> ""
        }
    }
}
