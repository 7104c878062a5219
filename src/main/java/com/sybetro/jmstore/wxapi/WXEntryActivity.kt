/*
 * Receives the WeChat SDK's callbacks: onCreate and onNewIntent both pass the incoming intent to
 * the shared API's handleIntent with this activity as handler, and onResp reposts the response on
 * the default EventBus under the share key, then closes the screen.
 */
package com.sybetro.jmstore.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.thirdplatformmodule.share.ShareManager
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShareManager.getInstance().wxApi.handleIntent(intent, this)
    }

    /**
     * Covers a result intent arriving while this activity is still open, so it is dispatched too.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ShareManager.getInstance().wxApi.handleIntent(intent, this)
    }

    /**
     * Requests are ignored and do not finish the activity.
     */
    override fun onReq(p0: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        EventBus.getDefault().post(EventBusParams("key_event_wx_share", resp))
        finish()
    }
}
