/*
 * Serializable settings for a web page: a URL with optional request method and POST body, or
 * inline HTML when isLoadHtml is set.
 */
package pp.product.credit.webview.ui

import java.io.Serializable

data class WebViewParams(
    val title: String,
    val webUrl: String,
    var refreshOnResume: Boolean = false,
    val directCloseActivity: Boolean = false,
    val isReceiveTitle: Boolean = false,
    val isLoadHtml: Boolean = false,   // 是否直接加载HTML字符串
    val htmlContent: String = "",       // HTML字符串内容
    val requestMethod: String = "",     // 请求方式
    val postBody: String = "" // POST请求参数
) : Serializable
