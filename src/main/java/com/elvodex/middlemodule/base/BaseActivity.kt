/*
 * Base screen that wraps each subclass layout in a shared frame with a title bar, a status view
 * and a content area, and registers with EventBus for app-wide events. onCreate builds these in a
 * fixed order: status bar style, the common layout, the title bar, the status view, and then the
 * subclass content inflated into the root frame. Later helpers switch between the content and the
 * status view, and swap one tracked fragment at a time. onResume and onPause send enter-page and
 * leave-page analytics through SensorsManager unless a subclass disables them. Both use
 * getPageName, which defaults to getTitle2.
 */
package com.elvodex.middlemodule.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.middlemodule.R
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.EnterPageBean
import com.elvodex.middlemodule.sensorsdata.bean.LeavePageBean
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.ExceptionView
import com.elvodex.middlemodule.widget.TitleBar
import com.elvodex.middlemodule.widget.statutsview.LoadingStatusView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseActivity : BaseAnalysisActivity(), ExceptionView.OnExceptionButtonClickListener,
    TitleBar.OnBackButtonClickListener {
    /**
     * Set in initExceptionView; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mExceptionView: LoadingStatusView
    /**
     * Root of the subclass layout from getLayoutId, set by initContentView; BaseMVVMActivity binds
     * its data to this view.
     */
    protected lateinit var mContentView: View
    /**
     * The only fragment that showFragmentWithAnim tracks; it is removed before the next fragment
     * is added.
     */
    protected var currentFragment: BaseFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(true)
        // Must come before the init calls below, because each of them looks up views inside this
        // layout.
        setContentView(R.layout.common_base_layout)
        initTitleBar()
        initExceptionView()
        initContentView()
        // Paired with the unregister in onDestroy, so the activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().register(this)
    }

    fun initExceptionView() {
        mExceptionView = findViewById(R.id.base_exception_view)
        mExceptionView.build()
    }

    /**
     * Hides the content and shows the status view; showContentView reverses both visibilities.
     */
    fun showExceptionView() {
        mContentView.visibility = View.GONE
        mExceptionView.visibility = View.VISIBLE
        mExceptionView.show(4)
    }

    override fun onBackButtonClick() {
        finish()
    }

    fun initContentView() {
        val params: ViewGroup.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Inflated with a null parent, so the MATCH_PARENT params passed to addView below decide
        // its size in the frame.
        mContentView = View.inflate(this, getLayoutId(), null)
        var rootLayout = findViewById<FrameLayout>(R.id.root_layout)
        rootLayout.addView(mContentView, params)
    }

    protected abstract fun getLayoutId(): Int

    fun showContentView() {
        mContentView.visibility = View.VISIBLE
        mExceptionView.visibility = View.GONE
    }

    protected open fun initTitleBar() {
        // The lookup is nullable, so layouts without a title bar are skipped. The back button here
        // goes through onBackPressed, not this class's onBackButtonClick.
        val titleBar = findViewById<TitleBar?>(R.id.title_bar)
        if (titleBar != null) {
            titleBar.setOnBackButtonClickListener(object : TitleBar.OnBackButtonClickListener {
                override fun onBackButtonClick() {
                    onBackPressed()
                }
            })
            titleBar.setTitle(getTitle2())
        }
    }

    fun showFragment(fragment: BaseFragment?, containerViewId: Int) {
        showFragmentWithAnim(fragment, containerViewId, true)
    }

    protected open fun showFragmentWithAnim(fragment: BaseFragment?, containerViewId: Int, block: Boolean) {
        if (fragment != null) {
            val fm = getSupportFragmentManager()
            val fragmentTransaction = fm.beginTransaction()
            // block decides whether slide animations are set; showFragment always passes true.
            if (block) {
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_right_in,
                    R.anim.slide_left_out,
                    R.anim.slide_left_in,
                    R.anim.slide_right_out
                )
            }

            // The previous fragment is removed rather than hidden, so only the tracked fragment
            // stays attached to the activity.
            if (currentFragment != null) {
                fragmentTransaction.remove(this.currentFragment!!)
            }
            fragmentTransaction.add(containerViewId, fragment)
            // commit only schedules the transaction, so currentFragment points at the new fragment
            // before the transaction has run.
            fragmentTransaction.commit()
            this.currentFragment = fragment
        }
    }

    open fun getTitleBar(): TitleBar {
        return findViewById<TitleBar>(R.id.title_bar)
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = getWindow()
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(+WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The resource id is resolved to a color for the window, while the title bar below
            // receives the raw id.
            window.statusBarColor = ResourceUtil.getColor(color)
        }
        val titleBar = findViewById<TitleBar?>(R.id.title_bar)
        if (titleBar != null) {
            titleBar.setBackground(color)
        }
    }

    fun setLightStatusBar(isLight: Boolean) {
        // The light status bar flag needs API 23. setSystemUiVisibility replaces the whole flag
        // set, so other system UI flags are cleared here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = getWindow()
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(+WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (isLight) {
                window.decorView
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                window.decorView.setSystemUiVisibility(0)
            }
        }
    }

    open fun setTitleBarVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<TitleBar>(R.id.title_bar).visibility = View.VISIBLE
        } else {
            findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @Subscribe
    open fun onEventMainThread(event: EventBusParams) {
        // Only the close_app key is handled. A subclass that overrides this method must call super
        // to keep the app-exit behaviour.
        when (event.key) {
            "close_app" -> StackManager.getInstance().exitApp(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    abstract fun getTitle2(): String?
    protected open fun isAnalysisDisabled(): Boolean {
        return false
    }

    protected open fun getPageName(): String? {
        return getTitle2()
    }

    override fun onResume() {
        super.onResume()
        // onPause uses the same check, so enter and leave events are sent for the same pages.
        if (!isAnalysisDisabled()) {
            sendEnterPageEvent(getPageName())
        }
    }
    fun sendEnterPageEvent(pageName: String?) {
        if (pageName == null) {
            return
        }
        // Records the name of the page that StackManager reports as previous, to show where the
        // user came from.
        val beforePageName = StackManager.getInstance().getPageName(StackManager.getInstance().getPreviousPage())
        SensorsManager.trackObject(
            "Enter_page_huayajq",
            EnterPageBean(pageName, "", beforePageName, "", "", "示例商城", "", "", "")
        )
    }

    fun sendLeavePageEvent(pageName: String?) {
        // A null page name skips tracking. A title of null from getTitle2 therefore turns off
        // analytics for a screen unless getPageName is overridden.
        if (pageName == null) {
            return
        }
        SensorsManager.trackObject(
            "Leave_page_huayajq",
            LeavePageBean(pageName, "", "", "", "", "示例商城", "", "", "")
        )
    }

    override fun onPause() {
        super.onPause()
        if (!isAnalysisDisabled()) {
            sendLeavePageEvent(getPageName())
        }
    }
}
