/*
 * Hosts a Tencent X5 WebView in a fragment. initViews looks up the views, then creates the
 * presenter, then configures the WebView. It binds the presenter's web and chrome clients and
 * finally calls the subclass hook onWebReady. The presenter also receives activity results.
 * Detaching tears the WebView down, and a per-id view cache is emptied whenever the view hierarchy
 * is destroyed.
 */
package pp.product.credit.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.elvodex.middlemodule.R
import com.elvodex.middlemodule.base.BaseFragment
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.webview.WebViewHelper
import com.elvodex.middlemodule.widget.ExceptionView
import pp.product.credit.webview.presenter.IX5WebViewPresenter
import pp.product.credit.webview.presenter.impl.X5WebViewPresenter
import java.util.HashMap

abstract class BaseX5WebFragment : BaseFragment(), IX5WebViewPresenter.View {

    protected var webView: WebView? = null
    protected var progressBar: ProgressBar? = null
    private var rootLayout: ViewGroup? = null
    protected var exceptionView : ExceptionView? =null
    private lateinit var presenter: IX5WebViewPresenter
    // 用于接收和存储业务数据
    protected var businessData: String? = null
    private var viewCache: HashMap<Int, View?>? = null

    override fun getContext(): Context = StackManager.getInstance().currentActivity()

    override fun getLayoutId(): Int = R.layout.base_x5_web_view_fragment_layout

    override fun initViews(view: View?) {
        webView = view?.findViewById(R.id.web_view)
        progressBar = view?.findViewById(R.id.web_load_progress)
        rootLayout = view?.findViewById(R.id.root_web_view_layout)
        exceptionView = view?.findViewById(R.id.base_fragment_exception_view)
        // presenter is lateinit, so it must exist before initWebView binds its clients; swapping
        // these two calls would throw UninitializedPropertyAccessException.
        initPresenter()
        // If the layout has no web_view, webView is null and setup, client binding and onWebReady
        // are all skipped.
        initWebView()
    }

    /**
     * Reads from the fragment's arguments, not the bundle parameter; businessData stays null when
     * arguments or the key are absent.
     */
    override fun initData(bundle: Bundle?) {
        // 从 arguments 中获取传递的业务数据
        arguments?.let {
            // 检查是否有名为 "web_business_data" 的字符串数据
            if (it.containsKey("web_business_data")) {
                try {
                    businessData = it.getString("web_business_data")
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
        }
    }

    private fun initPresenter() {
        presenter = X5WebViewPresenter(this)
    }

    private fun initWebView() {
        webView?.let {
            WebViewHelper.setupWebView(it)
            bindWebViewClient()
            bindWebChromeClient()
            onWebReady()
        }
    }


    private fun bindWebViewClient() {
        webView?.webViewClient = presenter.webViewClient
    }

    private fun bindWebChromeClient() {
        // The cast throws ClassCastException if the presenter's chromeClient is not an X5
        // WebChromeClient.
        webView?.webChromeClient = presenter.chromeClient as WebChromeClient
    }

    abstract fun onWebReady()

    override fun hideLoading() {
    }

    override fun setLoadProgress(progress: Int) {
    }

    override fun showLoading() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry no data Intent are not forwarded to the presenter.
        if (data != null) {
            presenter.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDetach() {
        releaseWebView()
        super.onDetach()
    }

    private fun releaseWebView() {
        // Teardown runs only when both rootLayout and webView are non-null. Nulling webView
        // afterwards turns later webView?. calls into no-ops.
        rootLayout?.let { parent ->
            webView?.let {
                it.stopLoading()
                parent.removeView(it)
                it.removeAllViews()
                it.removeAllViewsInLayout()
                it.webChromeClient = null
                it.destroy()
                webView = null
            }
        }
    }
    open fun findCachedView(id : Int) : View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        val viewCache = viewCache!!
        // A cached null counts as a miss, so an id not found is searched again on each call; a
        // found view is returned from the map from the second call on.
        var view = viewCache[id]
        if (view == null) {
            // Without a fragment view, nothing is cached and null is returned.
            view = this.view ?: return null
            view = view.findViewById(id)
            viewCache[id] = view
        }
        return view
    }



    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; without clearing, a recreated view would
        // get stale references.
        clearViewCache()
    }
}
