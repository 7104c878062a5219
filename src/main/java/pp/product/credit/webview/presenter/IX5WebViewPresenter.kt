/*
 * Defines the contract between a WebView screen and its presenter. The View receives loading,
 * progress, URL, title and console updates. The presenter exposes the two clients and takes
 * activity results back.
 */
package pp.product.credit.webview.presenter

import android.content.Context
import android.content.Intent
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.WebViewClient
import pp.product.credit.webview.BaseX5WebChromeClient

interface IX5WebViewPresenter {
    interface View {
        fun getContext(): Context

        fun showLoading()
        fun hideLoading()
        fun setLoadProgress(progress: Int)
        fun showUrl(url: String)
        fun onPageFinished(url: String)
        fun onHideCustomView()
        fun setTitle2(title: String)

        fun onConsoleMessage(consoleMessage: ConsoleMessage)
    }

    val webViewClient: WebViewClient
    val chromeClient: BaseX5WebChromeClient
    /**
     * Answers the page's pending file request with what the started picker or camera activity
     * returned.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
