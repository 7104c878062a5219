/*
 * Wraps ARouter navigation. navigate builds a postcard from a route path, adds any extras, flags
 * and transition animations, and starts it from either a given Activity or the top Activity on the
 * stack. navigateForFragment resolves a route to a BaseFragment instance instead.
 */
package com.elvodex.middlemodule.router

import android.app.Activity
import android.os.Bundle

import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.elvodex.middlemodule.R
import com.elvodex.middlemodule.base.BaseFragment
import com.elvodex.middlemodule.utils.StackManager

object RouterUtils {

    /**
     * ARouter 页面跳转
     *
     * [flags] 不为 null 时设置到跳转的 Intent 上。
     * [requestCode] 不为 null 时带 requestCode 跳转，
     * 否则直接跳转。
     *
     * @param activity  为 null 时取栈顶 Activity
     */
    @JvmOverloads
    fun navigate(
        activity: Activity?,
        pageCode: String,
        bundle: Bundle? = null,
        flags: Int? = null,
        requestCode: Int? = null,
        callback: NavigationCallback? = null,
        enterAnim: Int = R.anim.slide_right_in,
        exitAnim: Int = R.anim.slide_left_out
    ) {
        // With no caller Activity, the top of StackManager's stack is used; if that is also null,
        // the call does nothing.
        val anyActivity: Activity? = if (activity != null) activity else {
            StackManager.getInstance().currentActivity()
        }
        anyActivity ?: return
        val postcard = ARouter.getInstance().build(pageCode)
        bundle?.let { postcard.with(it) }
        flags?.let { postcard.withFlags(it) }
        // The transition is always set, so callers who pass no animations get the slide-right-in
        // and slide-left-out pair.
        postcard.withTransition(enterAnim, exitAnim)
        // A requestCode selects the for-result overload, so the result comes back to anyActivity.
        if (null != requestCode) {
            postcard.navigation(anyActivity, requestCode, callback)
        } else {
            postcard.navigation(anyActivity, callback)
        }

    }

    /**
     * 获取 Fragment
     */
    fun navigateForFragment(
        context: Activity,
        pageCode: String,
        bundle: Bundle?
    ): BaseFragment? {
        val postcard = ARouter.getInstance().build(pageCode)
        bundle?.let { postcard.with(it) }
        val fragment: BaseFragment?
        fragment = try {
            // A missing route or a target that is not a BaseFragment makes this cast throw; the
            // exception is caught and becomes null.
            postcard.navigation(context ) as BaseFragment
        } catch (e: Exception) {
            null
        }
        return fragment
    }

    /**
     * 降级处理，当前为空实现
     * @param degradeString
     */
    fun handleDegrade(degradeString: String) {
    }
}
