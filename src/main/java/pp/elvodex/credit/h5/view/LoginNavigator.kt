/*
 * Sends the user to the code-login route from whichever activity is on top, with
 * FLAG_ACTIVITY_CLEAR_TOP, and calls SYManager.quitAuthActivity once the route arrives. Being a
 * Runnable, it can be posted or scheduled.
 */
package pp.elvodex.credit.h5.view

import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.thirdplatformmodule.shanyan.SYManager

/**
 * 描述:跳转到验证码登录页
 */

object LoginNavigator : Runnable {
    override fun run() {
        // currentActivity() must not be null when run executes, because !! throws otherwise.
        RouterUtils.navigate(StackManager.getInstance().currentActivity()!!, "/app/page_login_with_code", null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, object : RouteCallBack() {
            override fun onArrival(postcard: Postcard?) {
                SYManager.quitAuthActivity()
            }
        })
    }
}
