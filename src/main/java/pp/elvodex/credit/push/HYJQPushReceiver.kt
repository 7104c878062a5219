/*
 * Handles a broadcast carrying a push message by opening an app page. onReceive reads the PushBean
 * extra, opens a page through openTargetPage, then logs the bean. The bean plays no part in
 * choosing the page.
 */
package pp.elvodex.credit.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.elvodex.middlemodule.push.bean.PushBean
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.utils.StackManager

import pp.elvodex.credit.h5.view.CommonWebActivity
import pp.elvodex.credit.splash.view.activity.SplashActivity

class HYJQPushReceiver : BroadcastReceiver() {
    companion object {
        const val EXTRA_MESSAGE = "message"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The cast requires the EXTRA_MESSAGE extra to be a PushBean; a missing or different value
        // makes it throw.
        val bean = intent.getSerializableExtra(EXTRA_MESSAGE) as PushBean
        openTargetPage(context, intent)
        Log.i("PushIntentService", "透传点击: $bean")
    }

    private fun openTargetPage(context: Context, intent: Intent) {
        // If the web page is alive, it is routed back to from the current activity with CLEAR_TOP;
        // otherwise the app starts again at the splash screen.
        if (CommonWebActivity.isAlive()) {
            val bundle = Bundle()
            bundle.putInt("bundle_index", 0)
            RouterUtils.navigate(
                StackManager.getInstance().getCurrentActivity(),
                "/app/page_common_webview",
                bundle,
                Intent.FLAG_ACTIVITY_CLEAR_TOP, null
            )
        } else {
            val intentSplash = Intent()
            intentSplash.setClass(context, SplashActivity::class.java)
            // NEW_TASK lets the receiver's context, which is not an activity, start an activity.
            intentSplash.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intentSplash)
        }
    }
}
