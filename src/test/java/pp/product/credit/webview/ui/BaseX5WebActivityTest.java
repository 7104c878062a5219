/*
 * Checks BaseX5WebActivity under Robolectric through WebScreen, a subclass that takes its HTTP
 * method and body from the WebViewParams extra and loads on setup, as an app screen would. openWeb
 * puts the params in the intent under web_param and drives the activity through setup. Each test
 * then reads what the WebView was asked to do from its shadow. PostRecordingWebView is registered
 * for the whole class, so POST loads can be checked from any test.
 */
package pp.product.credit.webview.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.elvodex.middlemodule.AppTestBase;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.bean.DragonCatPageProps;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BaseX5WebActivityTest.PostRecordingWebView.class)
public class BaseX5WebActivityTest extends AppTestBase {

    /** ShadowWebView, also recording postUrl, which it leaves out. */
    @Implements(android.webkit.WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            // Only the last call is kept. Each WebScreen has its own WebView and so its own shadow
            // instance.
            postedUrl = url;
            postedData = data;
        }
    }

    /** A web screen as the app builds one: it takes method and body from its params and loads on setup. */
    public static class WebScreen extends BaseX5WebActivity {
        @Override
        public void parseIntentParams() {
            super.parseIntentParams();
            setHttpMethod(getMParams().getRequestMethod());
            setPostData(getMParams().getPostBody());
        }

        @Override
        public void setupWebView() {
            super.setupWebView();
            if (getMParams().isLoadHtml()) loadHtmlData(getMParams().getHtmlContent());
            else loadUrl(getMParams().getWebUrl());
        }

        android.webkit.WebView systemView() {
            // getMWebView().getView() is cast to the platform WebView, the class the shadows used
            // here attach to.
            return (android.webkit.WebView) getMWebView().getView();
        }
    }

    private static WebViewParams page(String title, String url) {
        // The arguments are positional: the sixth boolean chooses HTML loading, and then come the
        // HTML content, the HTTP method and the POST body. Here all are off or empty, which gives
        // a plain load of url under title.
        return new WebViewParams(title, url, false, false, false, false, "", "", "");
    }

    private WebScreen openWeb(WebViewParams params) {
        Intent intent = new Intent(app, WebScreen.class).putExtra("web_param", params);
        // setup() takes the activity through its start-up callbacks, so the load from setupWebView
        // has already been issued when this returns.
        return build(WebScreen.class, intent).setup().get();
    }

    @Test
    public void getLoadsTheUrlUnderItsTitleAndBackWalksHistory() {
        WebScreen screen = openWeb(page("活动页", "https://h5.example/a"));
        ShadowWebView web = shadowOf(screen.systemView());
        assertEquals("https://h5.example/a", web.getLastLoadedUrl());
        ArrayList<View> titles = new ArrayList<>();
        screen.findViewById(R.id.title_bar).findViewsWithText(titles, "活动页", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(titles.isEmpty());

        DragonCatPageProps props = new DragonCatPageProps();
        screen.setPageProps(props);
        // Two history entries give back a page to return to, so back must call goBack once rather
        // than finish the activity.
        web.pushEntryToHistory("https://h5.example/a");
        web.pushEntryToHistory("https://h5.example/b");
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTitleColourTheParserRefusesLeavesThePageUp() {
        WebScreen screen = openWeb(page("活动页", "https://h5.example/a"));
        DragonCatPageProps props = new DragonCatPageProps();
        // #fff has only three hex digits, a form android.graphics.Color.parseColor rejects. The
        // assertions below still require the new title to show and the activity to stay up.
        props.titleBgColor = "#fff";
        props.titleColor = "#fff";
        props.title = "新标题";
        screen.setPageProps(props);
        // Runs what was posted to the main thread, so a title change made there lands before the
        // search.
        ShadowLooper.idleMainLooper();
        ArrayList<View> titles = new ArrayList<>();
        screen.findViewById(R.id.title_bar).findViewsWithText(titles, "新标题", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(titles.isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void postSendsTheBodyAndHtmlIsLoadedAsData() {
        WebScreen post = openWeb(new WebViewParams("支付", "https://h5.example/pay", false, false, false, false, "", "POST", "a=1&b=中"));
        PostRecordingWebView web = Shadow.extract(post.systemView());
        assertEquals("https://h5.example/pay", web.postedUrl);
        // The body goes out as UTF-8: a=1&b= is six bytes and 中 three more, nine bytes in all.
        assertArrayEquals("a=1&b=中".getBytes(StandardCharsets.UTF_8), web.postedData);

        WebScreen html = openWeb(new WebViewParams("说明", "", false, false, false, true, "<p>条款</p>", "", ""));
        ShadowWebView.LoadData data = shadowOf(html.systemView()).getLastLoadData();
        assertEquals("<p>条款</p>", data.data);
        // The HTML goes to loadData with this MIME type rather than through loadUrl.
        assertEquals("text/html; charset=utf-8", data.mimeType);
    }

    @Test
    public void fileChooserShowsTheActionSheetAndHandsBackThePickedImage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        WebScreen screen = openWeb(page("上传", "https://h5.example/upload"));
        // A one-slot array holds the callback's result, because the lambda cannot assign a local
        // variable.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        WebChromeClient chrome = shadowOf(screen.systemView()).getWebChromeClient();
        chrome.onShowFileChooser(screen.systemView(), callback, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });

        View gallery = null;
        // The action sheet is looked for in every window root the window manager holds, not only
        // the activity's, and the visible gallery entry is kept.
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE));
        for (View root : windows.getViews()) {
            View v = root.findViewById(R.id.title_gallery);
            if (v != null && v.isShown()) gallery = v;
        }
        assertNotNull("the action sheet shows the gallery entry", gallery);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a later tap, past the double-tap guard
        gallery.performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        Uri image = Uri.parse("content://media/external/images/media/7");
        // The pick result carries the image as its data Uri, and the chooser callback must receive
        // it as a one-element array.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, chosen[0]);
    }
}
