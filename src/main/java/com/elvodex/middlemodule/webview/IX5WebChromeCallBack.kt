/*
 * Declares the callbacks a host implements to receive page progress, console messages,
 * file-chooser requests and page titles from the Tencent smtt web chrome client types.
 */
package com.elvodex.middlemodule.webview

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient

interface IX5WebChromeCallBack {
    fun reportProgress(progress: Int)
    fun showConsoleMessage(consoleMessage: ConsoleMessage)
    fun chooseFiles(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    )

    /**
     * Single-result counterpart of chooseFiles: the callback takes one Uri, and imageType comes as
     * a plain string.
     */
    fun chooseFile(uri: ValueCallback<Uri>, imageType: String)

    fun showTitle(title: String)
}
