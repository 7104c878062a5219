/*
 * Forwards X5 WebView chrome events (load progress, page title, file-chooser requests and console
 * messages) to the supplied IX5WebChromeCallBack. Progress and title run the superclass handler
 * before notifying the callback.
 */
package pp.product.credit.webview

import android.net.Uri

import com.talvinia.ppjidailogutil.PPLogUtil
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.elvodex.middlemodule.webview.IX5WebChromeCallBack

class BaseX5WebChromeClient(var callback: IX5WebChromeCallBack): WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        callback.reportProgress(newProgress)
    }
    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        callback.showTitle(title)
    }
    /**
     * Returning true claims the request, so under the WebChromeClient contract the callback must
     * eventually call filePathCallback, even with null.
     */
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        callback.chooseFiles(filePathCallback, fileChooserParams)
        return true
    }

    // 控制台打印js日志
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        callback.showConsoleMessage(consoleMessage)
        // Every console message is logged at error level under the tag webview, whatever its own
        // level.
        PPLogUtil.e("webview", consoleMessage.message())
        return super.onConsoleMessage(consoleMessage)
    }
}
