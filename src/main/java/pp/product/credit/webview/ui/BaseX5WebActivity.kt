/*
 * Hosts an X5 WebView in an activity and drives it from intent parameters and from page-supplied
 * properties. onCreate reads the serialized "web_param" extra, inflates the layout and inserts a
 * WebView into the root layout. It then lets subclasses add views, builds the presenter and
 * attaches the presenter's WebViewClient and WebChromeClient. The presenter reports back through
 * the View interface to set the title, report progress and signal when a page finishes. Title-bar
 * changes made by setRightButton and setPageProps are posted to the WebView's queue, and back
 * navigation walks WebView history only while isGoBackEnabled is set.
 */
package pp.product.credit.webview.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.elvodex.framework.utils.DoubleClickUtil
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.framework.utils.StringUtil
import com.elvodex.middlemodule.R
import com.elvodex.middlemodule.base.BaseActivity
import com.elvodex.middlemodule.bean.DragonCatPageProps
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.webview.WebViewHelper
import com.elvodex.middlemodule.widget.TitleBar
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import pp.product.credit.webview.presenter.IX5WebViewPresenter
import pp.product.credit.webview.presenter.impl.X5WebViewPresenter

open class BaseX5WebActivity : BaseActivity(), TitleBar.OnCloseButtonClickListener, IX5WebViewPresenter.View {

    protected lateinit var mRootLayout: FrameLayout
    protected lateinit var mWebView: WebView
    protected lateinit var mPresenter: IX5WebViewPresenter
    protected lateinit var mLoadProgressView: ProgressBar
    protected lateinit var mParams: WebViewParams
    /**
     * Filled from mParams.title in parseIntentParams and returned by getTitle2; it stays "" when
     * the intent has no "web_param" extra.
     */
    protected var webTitle: String? = ""
    /**
     * Set only by setPageProps. While it is false, the back button and back key skip WebView
     * history even when canGoBack is true.
     */
    protected var isGoBackEnabled = false
    /**
     * Only the exact, case-sensitive value "POST" makes loadUrl send postData as a body. Null,
     * "post" or any other value loads with GET.
     */
    protected var httpMethod: String? = null
    protected var postData: String? = null
    protected var isCloseButtonVisible: Boolean = false
    /**
     * Holds the last props given to setPageProps. handleBackPress branches on whether it is null.
     */
    private var pageProps: DragonCatPageProps? = null

    override fun setTitle2(title: String) {
        // Because && binds tighter than ||, a title containing ".net" is blanked even without the
        // empty check. For example, "shop.com" and "x.net" give an empty title, while "Shop" is
        // shown as is.
        if (!TextUtils.isEmpty(title) && title.contains(".com") || title.contains(".net")) {
            getTitleBar().setTitle("")
        } else {
            getTitleBar().setTitle(title)
        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun onPageFinished(url: String) {
        // The close button is hidden after every finished page load.
        getTitleBar().setCloseButtonVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that mParams and webTitle are filled before any base-class
        // setup, which may read getTitle2().
        parseIntentParams()
        super.onCreate(savedInstanceState)
        getTitleBar().setOnCloseButtonClickListener(this)
        showContentView()
        // This must run before initWebView, which adds the WebView to this layout. Reading the
        // lateinit field earlier would throw.
        mRootLayout = findViewById(R.id.web_root_layout)
        initWebView()
        onInitViews()
        // The presenter is created before setupWebView because that method reads the presenter's
        // webViewClient and chromeClient.
        mPresenter = X5WebViewPresenter(this)
        setupWebView()
    }

    override fun getLayoutId(): Int {
        return R.layout.common_web_layout
    }

    override fun getTitle2(): String? {
        return webTitle
    }

    private fun initWebView() {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        mWebView = WebView(this)
        mWebView.layoutParams = layoutParams
        mWebView.background = null
        mWebView.setVerticalScrollbarOverlay(false)
        mWebView.setHorizontalScrollbarOverlay(false)
        // Index 0 places the WebView below any children already in the root layout, so they draw
        // on top of it.
        mRootLayout.addView(mWebView, 0)
    }

    @SuppressLint("SetJavaScriptEnabled")
    open fun setupWebView() {
        mLoadProgressView = findViewById(R.id.web_load_progress)
        WebViewHelper.setupWebView(mWebView)
        mWebView.webViewClient = mPresenter.webViewClient
        // The cast throws ClassCastException if the presenter's chromeClient is not an X5
        // WebChromeClient.
        mWebView.webChromeClient = mPresenter.chromeClient as WebChromeClient
        showContentView()
    }

    open fun parseIntentParams() {
        // Without the extra, mParams stays uninitialized, and any later read of it throws
        // UninitializedPropertyAccessException.
        if (!intent.hasExtra("web_param")) return
        val webParam = intent.getSerializableExtra("web_param")
        if (webParam != null && webParam is WebViewParams) {
            this.mParams = webParam
            webTitle = mParams.title
        } else {
            // If the extra is present but null or of another type, onCreate is aborted here.
            throw NullPointerException()
        }
    }

    fun loadHtmlData(htmlStr: String) {
        if (!TextUtils.isEmpty(htmlStr)) {
            showContentView()
            val settings = mWebView.settings
            // UTF-8 is set both as the default encoding and in the MIME type, so the page is
            // decoded as UTF-8 either way.
            settings.defaultTextEncodingName = "utf-8"
            mWebView.loadData(htmlStr, "text/html; charset=utf-8", "UTF-8")
        } else {
            showExceptionView()
        }
    }

    fun loadUrl(url: String) {
        val isPostRequest = !TextUtils.isEmpty(httpMethod) && "POST" == httpMethod
        if (!TextUtils.isEmpty(url)) {
            showContentView()
            if (isPostRequest) {
                postUrlWithData(url)
            } else {
                mWebView.loadUrl(url)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Content debugging is switched for both the system WebView and the X5 WebView. It
                // is turned on unless HttpUtils.isBusinessEnv() returns true, and it is set again
                // on every non-empty load.
                android.webkit.WebView.setWebContentsDebuggingEnabled(!HttpUtils.isBusinessEnv())
                WebView.setWebContentsDebuggingEnabled(!HttpUtils.isBusinessEnv())
            }
        } else {
            showExceptionView()
        }
    }

    fun setRightButton(url: String?, rightIcon: String?, showRight: Boolean) {
        // Posting to the WebView's queue runs the title-bar changes on the main thread, so this
        // method can be called from any thread.
        mWebView.post {
            getTitleBar().setShowRightImageButton(showRight)
            if (showRight) {
                rightIcon?.let { getTitleBar().setRightImageButtonDrawable(it) }
                getTitleBar().setOnRightButtonClickListener(object : TitleBar.OnRightButtonClickListener {
                    override fun onRightButtonClick() {
                        // Clicks that DoubleClickUtil does not treat as a single click are
                        // dropped, so a rapid double tap opens the share flow only once.
                        if (!DoubleClickUtil.getInstance().isSingleClick) {
                            return
                        }
                        val realUrl = WebViewHelper.buildUrl(url, "")
                        WebViewHelper.openShare(this@BaseX5WebActivity, mWebView, realUrl)
                    }
                })
            }
        }
    }

    fun setPageProps(pageProps: DragonCatPageProps) {
        this.pageProps = pageProps
        this.pageProps?.let { props ->
            if (StringUtil.isNotEmpty(props.titleBgColor)) {
                // This outer try only covers the post call itself. Color parsing happens later
                // inside the Runnable, so each Runnable has its own catch.
                try {
                    mWebView.post {
                        try {
                            // Color.parseColor throws on input such as "#GG0000". The exception is
                            // caught here so that the back button and icon below are still set.
                            getTitleBar().setBackgroundColor(Color.parseColor(props.titleBgColor))
                        } catch (ignore: Exception) {
                            ignore.printStackTrace()
                        }
                        getTitleBar().showBackBtn()
                        getTitleBar().setIconView(ResourceUtil.getDrawable(R.drawable.back_zxd))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (StringUtil.isNotEmpty(props.titleColor)) {
                try {
                    mWebView.post {
                        try {
                            getTitleBar().setTitleTextColor(Color.parseColor(props.titleColor))
                        } catch (ignore: Exception) {
                            ignore.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (StringUtil.isNotEmpty(props.title)) {
                try {
                    mWebView.post { getTitleBar().setTitle(props.title) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The flag and the back button's visibility both follow props.goback, so a page that
            // hides the button also disables history navigation.
            isGoBackEnabled = props.goback
            if (!props.goback) {
                mWebView.post { getTitleBar().hideBackBtn() }
            } else {
                mWebView.post { getTitleBar().showBackBtn() }
            }
        }
    }

    override fun onBackButtonClick() {
        // Going back needs both history and the flag. For example, with history present but goback
        // false, the base behavior runs.
        if (mWebView.canGoBack() && isGoBackEnabled) {
            mWebView.goBack()
        } else {
            super.onBackButtonClick()
        }
    }

    override fun onBackPressed() {
        if (mWebView.canGoBack() && isGoBackEnabled) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * With no pageProps, this goes back in history if possible and otherwise pops the activity
     * through StackManager. With pageProps whose goback is false, it pops at once without checking
     * history.
     */
    private fun handleBackPress() {
        when (pageProps) {
            null -> {
                if (mWebView.canGoBack()) {
                    mWebView.goBack()
                    return
                }
                StackManager.getInstance().popActivity()
            }
            else -> {
                if (pageProps!!.goback) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack()
                        return
                    }
                    StackManager.getInstance().popActivity()
                    return
                }
                StackManager.getInstance().popActivity()
                return
            }
        }
    }

    /**
     * 以POST方式加载url，postData按UTF-8编码作为请求体
     */
    private fun postUrlWithData(url: String) {
        // If postData is null, bytes stays null and an empty body is posted.
        var bytes: ByteArray? = null
        try {
            postData?.let { bytes = it.toByteArray(Charset.forName("UTF-8")) }
        } catch (e: UnsupportedEncodingException) {
            // This falls back to the platform default charset.
            postData?.let { bytes = it.toByteArray() }
        }
        mWebView.postUrl(url, bytes ?: ByteArray(0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the presenter after the base class has handled it.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A close-button click does nothing here; subclasses can override it.
     */
    override fun onCloseButtonClick() {}

    override fun onExceptionButtonClick() {}

    open fun onInitViews() {

    }

    /**
     * This does nothing, so once hideLoading has hidden the progress bar, nothing in this class
     * shows it again.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {
        mLoadProgressView.visibility = View.GONE
    }

    override fun setLoadProgress(progress: Int) {
        // The value is passed straight to the ProgressBar, whose maximum is 100 unless the layout
        // sets another value.
        mLoadProgressView.progress = progress
    }

    override fun onHideCustomView() {}

    override fun onConsoleMessage(consoleMessage: ConsoleMessage) {}

    override fun showUrl(url: String) {

    }

}
