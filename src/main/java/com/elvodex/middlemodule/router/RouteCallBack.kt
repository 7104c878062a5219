/*
 * Gives every ARouter navigation callback an empty body, so a subclass overrides only the events
 * it needs and ignores the rest.
 */
package com.elvodex.middlemodule.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

open class RouteCallBack : NavigationCallback {
    /**
     * 找到了
     */
    override fun onFound(postcard: Postcard?) {
    }

    /**
     * 找不到了
     */
    override fun onLost(postcard: Postcard?) {
    }

    /**
     * 被拦截
     */
    override fun onInterrupt(postcard: Postcard?) {
    }

    override fun onArrival(postcard: Postcard?) {
    }

}
