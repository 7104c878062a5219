/*
 * Runs the same steps as LoginNavigator: it routes the top activity to the code-login page with
 * FLAG_ACTIVITY_CLEAR_TOP and calls SYManager.quitAuthActivity on arrival.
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

object LoginNavigatorRetry : Runnable {
    override fun run() {
        // A current activity must exist when run executes, since !! throws on null.
        RouterUtils.navigate(StackManager.getInstance().currentActivity()!!, "/app/page_login_with_code", null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, object : RouteCallBack() {
            override fun onArrival(postcard: Postcard?) {
                SYManager.quitAuthActivity()
            }
        })
    }
}
