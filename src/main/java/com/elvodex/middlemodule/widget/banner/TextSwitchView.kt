/*
 * Shows a list of DataBean titles, moving to the next one every `time` milliseconds. A single
 * runnable drives this loop. It is posted when the view attaches and removed when it detaches.
 * Each run moves index forward and sets the text, then schedules itself again. setResources and
 * setTextStillTime only store values, so they take effect on the next run. A tap on a shown title
 * either opens its link in a web view, or routes to the login page first when the item needs login
 * and no account is logged in.
 */
package com.elvodex.middlemodule.widget.banner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.R
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ActivityHelper
import com.elvodex.middlemodule.utils.StackManager
import pp.product.credit.webview.ui.WebViewParams

class TextSwitchView : TextSwitcher, ViewSwitcher.ViewFactory {


    /**
     * 数据
     */
    private var resources: ArrayList<TextSwitchData.DataBean>? = null

    /**
     * -1 means nothing has been shown yet; the first run moves it to 0.
     */
    private var index = -1
    /**
     * Read each time the runnable reschedules itself, so a new delay applies from the next cycle.
     */
    private var time = 3000L
    private val mRunnable: Runnable = object : Runnable {
        // While resources is null or empty, a run shows nothing and only reposts itself.
        override fun run() {
            if (!resources.isNullOrEmpty()) {
                index = next()
                updateText()
            }
            // Removing before reposting keeps at most one pending copy of the runnable, even if
            // onAttachedToWindow has posted another.
            removeCallbacks(this)
            postDelayed(this, time)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        // The switcher calls makeView to create its two child TextViews, so every title view gets
        // the click handler defined there.
        setFactory(this)
        val `in` = AnimationUtils.loadAnimation(context, R.anim.in_animation)
        val out = AnimationUtils.loadAnimation(context, R.anim.out_animation)
        inAnimation = `in`
        outAnimation = out
    }

    /**
     * 设置数据
     */
    fun setResources(res: ArrayList<TextSwitchData.DataBean>?) {
        // index is kept when the list changes, so the next run continues from the old position,
        // wrapped by next().
        resources = res
    }

    /**
     * 设置停顿的时间
     *
     * @param time 毫秒
     */
    fun setTextStillTime(time: Long) {
        this.time = time
    }

    private fun next(): Int {
        // run checks for a non-empty list first, so the !! and the division never see null or
        // zero. Example: index 2 with size 3 gives 3 % 3 = 0, which wraps to the first item.
        return (index + 1) % resources!!.size
    }

    private fun updateText() {
        setText(resources!![index].resource)
    }

    override fun makeView(): View {
        val textView = TextView(context)
        textView.setTextColor(Color.BLACK)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.textSize = 12f
        textView.setOnClickListener(View.OnClickListener {
            // getOrNull covers index -1 before the first run, and an index left past the end after
            // a shorter list was set.
            val data = resources?.getOrNull(index) ?: return@OnClickListener
            val webViewParams = WebViewParams("", data.link)
            // On this path the target page travels to the login route as JSON under "params",
            // together with the action marker, and no click is tracked.
            if (data.needLogin && !AccountHelper.isLogin()) {
                val bundle = Bundle()
                bundle.putString("action", "need_jump_web_page")
                bundle.putString("params", JsonUtil.getInstance().toJson(webViewParams))
                RouterUtils.navigate(StackManager.getInstance().getCurrentActivity<Activity?>(), "/app/page_login_with_code", bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else {
                ActivityHelper.openWebView(webViewParams)
                SensorsManager.trackIconClick(data.statisticsCode, "首页")
            }
        })
        return textView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting without a delay shows the first item right after attach.
        post(mRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the cycle while detached. index is kept, so a later attach resumes with the
        // following item.
        removeCallbacks(mRunnable)
    }

    class TextSwitchData {

        /**
         * 停顿的时间
         */
        var setTextStillTime: Long = 0

        var data: ArrayList<DataBean>? = null

        /**
         * statisticsCode is the value passed to SensorsManager.trackIconClick when an item is
         * opened directly.
         */
        class DataBean(
                /**
                 * 标题
                 */
                var resource: String,
                /**
                 * 跳转链接
                 */
                var link: String,
                /**
                 * 需要登陆
                 */
                var needLogin: Boolean,
                var statisticsCode: String)
    }
}
