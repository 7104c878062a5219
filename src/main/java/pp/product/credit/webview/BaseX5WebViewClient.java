package pp.product.credit.webview;

import android.graphics.Bitmap;

import com.elvodex.middlemodule.webview.IWebViewCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 web view client that hands page starts and finishes to its callback.
 */
public class BaseX5WebViewClient extends WebViewClient {

    private final IWebViewCallback callback;

    public BaseX5WebViewClient(IWebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        callback.onLoadingStarted();
        callback.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        callback.onPageFinished(url);
    }
}
