/*
 * Runs the shop, settings, about, update, push, WeChat share and calendar flows from a real
 * launch. Each test starts the app with AppDriver, accepts the privacy dialog and waits 4 s. It
 * then drives screens by view id or label and checks activities, visible texts, toasts and the
 * test server's state. Logged-in tests use CreditFlowBase.logIn. Web pages are opened through
 * webPage, which wraps a test-server URL in WebViewParams. The update test starts its own
 * CmsServer and stops it in finally.
 */
package com.sybetro.jmstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.elvodex.middlemodule.account.AccountHelper;
import com.elvodex.middlemodule.calendar.CalendarProviderManager;
import com.elvodex.middlemodule.calendar.CalendarProviderManagerTest;
import com.elvodex.middlemodule.push.bean.PushBean;
import com.igexin.sdk.PushManager;
import com.sybetro.jmstore.server.BusinessServer;
import com.sybetro.jmstore.server.CmsServer;
import com.talvinia.cms.CMSSDKManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pp.elvodex.credit.credit.view.PreCreditActivity;
import pp.elvodex.credit.h5.view.CommonWebActivity;
import pp.elvodex.credit.login.view.CodeLoginActivity;
import pp.elvodex.credit.setting.view.DevActivity;
import pp.elvodex.credit.shop.view.activity.ShopDetailActivity;
import pp.elvodex.credit.shop.view.activity.ShopListActivity;
import pp.elvodex.credit.splash.view.activity.SplashActivity;
import pp.product.credit.webview.ui.WebViewParams;

/** Shop, settings, about/developer pages, update, push, WeChat entry and calendar, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ShopSettingsAppTest {
    /**
     * The application Robolectric created, used for cache files, permission grants and explicit
     * intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BusinessServer server;
    private AppDriver driver;

    @Before
    public void start() {
        server = HostApplication.server;
        driver = new AppDriver().launch();
        driver.tap("同意");
        driver.settle(4000);
    }

    private Bundle webPage(String path) {
        Bundle web = new Bundle();
        // The page is titled 商城 and loads path appended as is to server.url(), e.g. "shop" or
        // "loan"; the remaining flags and empty strings are passed unchanged.
        web.putSerializable("web_param", new WebViewParams("商城", server.url() + path, false, false, false, false, "", "", ""));
        return web;
    }

    private int indexOf(String text) {
        // Position in the list of visible texts, used only to compare order; -1 when the text is
        // not on screen.
        return driver.visibleTexts().indexOf(text);
    }

    @Test
    public void shopListSortsByPriceAndTheDetailAddsToTheCart() {
        driver.tap("洗发护发");
        assertTrue(driver.current() instanceof ShopListActivity);
        // In the default order 修护护发素 400ml comes before 去屑洗发水 500ml; tapping 价格 reverses them.
        assertTrue(indexOf("修护护发素 400ml") < indexOf("去屑洗发水 500ml"));
        driver.tap("价格");
        assertTrue(indexOf("去屑洗发水 500ml") < indexOf("修护护发素 400ml"));

        driver.tap("去屑洗发水 500ml");
        assertTrue(driver.current() instanceof ShopDetailActivity);
        assertTrue(driver.visibleTexts().contains("¥59.0"));
        // logged out, adding goes to the login page and the cart stays empty
        driver.tap("加入购物车");
        assertFalse(driver.current() instanceof ShopDetailActivity);
        // Back returns to the detail page, where logging in through CreditFlowBase.logIn lets the
        // same tap add to the cart.
        driver.back();
        CreditFlowBase.logIn("13800000001");
        driver.tap("加入购物车");
        assertEquals("已加购", ShadowToast.getTextOfLatestToast());
        driver.tap("购物车");
        assertTrue(driver.visibleTexts().contains("去屑洗发水 500ml"));
    }

    @Test
    public void aHomeCardOpensTheShopDetailDialogWhosePayGoesToLoginOrPreCredit() {
        // The home card is reached by its price label, and the dialog it opens shows the product
        // name.
        driver.tap("¥ 299");
        assertTrue(driver.visibleTexts().contains("商品:精选护肤套装"));
        driver.tap("立即购买");
        // Logged out, buying goes to code login; after logIn the same tap goes to
        // PreCreditActivity instead.
        assertTrue(driver.current() instanceof CodeLoginActivity);
        driver.back();
        CreditFlowBase.logIn("13800000002");
        driver.tap("¥ 299");
        driver.tap("立即购买");
        assertTrue(driver.current() instanceof PreCreditActivity);
    }

    @Test
    public void settingsClearTheCacheSwitchPushAndLogOut() throws Exception {
        BusinessServer.User u = CreditFlowBase.logIn("13800000002");
        // The token is put into the server's sessions so the logout below can be seen removing it.
        server.sessions.add(u.token);
        File cached = new File(app.getCacheDir(), "pictures.bin");
        // A 300 KB file in the cache, so the size shown must change on clearing and the file must
        // be gone.
        Files.write(cached.toPath(), new byte[300 * 1024]);
        driver.open("/app/page_setting", new Bundle());
        String before = ((android.widget.TextView) driver.find("clear_cache_value")).getText().toString();
        driver.tap("清除缓存");
        String after = ((android.widget.TextView) driver.find("clear_cache_value")).getText().toString();
        assertFalse(before + " / " + after, before.equals(after));
        assertFalse(cached.exists());

        ImageView push = (ImageView) driver.find("push_switch_value");
        // Push starts switched on; one tap records 0 for this user on the server and swaps the
        // icon to the closed one.
        assertEquals(R.mipmap.ic_push_open, shadowOf(push.getDrawable()).getCreatedFromResId());
        driver.tap("消息推送");
        assertEquals(Integer.valueOf(0), server.pushSwitches.get(u.userGid));
        assertEquals(R.mipmap.ic_push_close, shadowOf(push.getDrawable()).getCreatedFromResId());

        driver.tap("退出登录");
        // Logout sends exactly one userAppLogout, after which the server no longer holds the
        // token.
        assertEquals(1, LoginWebBase.requests("/harbor/userbase/userAppLogout"));
        assertFalse(AccountHelper.isLogin());
        assertFalse(server.sessions.contains(u.token));
    }

    @Test
    public void settingsShowACacheOfAFewMegabytesInMegabytes() throws Exception {
        // 5 * 1024 * 1024 bytes is 5 MB, so the label reads 5, a point, two digits and MB, e.g.
        // 5.00MB; other cache content can only move the decimals.
        Files.write(new File(app.getCacheDir(), "pictures.bin").toPath(), new byte[5 * 1024 * 1024]);
        driver.open("/app/page_setting", new Bundle());
        String shown = ((android.widget.TextView) driver.find("clear_cache_value")).getText().toString();
        assertTrue(shown, shown.matches("5\\.\\d\\dMB"));
    }

    @Test
    public void aboutShowsTheVersionAndNineTapsOpenTheDeveloperPage() {
        driver.open("/app/page_about", new Bundle());
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("V" + com.elvodex.credit.BuildConfig.VERSION_NAME));
        // Eight taps leave the about page in front, and the ninth opens DevActivity.
        for (int i = 0; i < 8; i++) driver.tap("about_logo");
        assertFalse(driver.current() instanceof DevActivity);
        driver.tap("about_logo");
        assertTrue(driver.current() instanceof DevActivity);
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains(app.getPackageName()));
        // The developer page lists the package name and the server address, either exactly or as
        // text starting with it without its trailing slash.
        assertTrue(texts.toString(), texts.contains(server.url()) || texts.stream().anyMatch(t -> t.startsWith(server.url().replaceAll("/$", ""))));
    }

    @Test
    public void anUpdateWindowFromTheCmsOpensTheUpdateScreenWhichDownloadsThePackage() throws Exception {
        CmsServer cms = new CmsServer().start();
        // The CMS sends downloads to the business server, which holds the package, and the SDK is
        // pointed at the CMS.
        cms.filesBase = server.url();
        CMSSDKManager.INSTANCE.getSdkConfig().setServerUrl(cms.url());
        driver.open("/app/page_about", new Bundle());
        driver.tap("检查更新");
        driver.settle(2000);
        try {
            assertTrue(cms.received().toString(), cms.received().stream().anyMatch(r -> r.startsWith("/popupWinService/getPopupWindows")));
            // A popup window from the CMS makes checking for updates open SystemUpdateActivity.
            assertEquals("com.elvodex.middlemodule.update.SystemUpdateActivity", driver.current().getClass().getName());
            // Update downloads the package the server holds from its start
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            driver.tap("Update");
            driver.settle(1000);
            File saved = new File(app.getCacheDir(), "ppjidai/download");
            // The saved download must equal, byte for byte, the package file the business server
            // holds.
            assertTrue(java.util.Arrays.equals(server.files.get("jmstore-1.2.0.apk"), Files.readAllBytes(saved.toPath())));
        } finally {
            // Runs even when an assertion above fails, so no CMS server is left running.
            cms.stop();
        }
    }

    @Test
    public void aPushOpensTheSplashOrTheLiveWebPage() {
        PushBean message = new PushBean("账单提醒", "本期账单已出", "", "");
        // With no web page alive, delivering the push starts SplashActivity; the 4 s settle lets
        // the start finish before the next part.
        assertTrue(PushManager.deliver(app, null, message));
        driver.settle(300);
        assertTrue(driver.current() instanceof SplashActivity);
        driver.settle(4000);

        Bundle web = webPage("shop");
        driver.open("/app/page_common_webview", web);
        // Once a CommonWebActivity is alive, the same push brings it back to the front even with
        // the about page on top.
        assertTrue(CommonWebActivity.Companion.isAlive());
        driver.open("/app/page_about", new Bundle());
        PushManager.deliver(app, null, message);
        driver.settle(300);
        assertTrue(driver.current() instanceof CommonWebActivity);
    }

    @Test
    public void wechatHandsTheShareResultToTheWebPage() throws Exception {
        driver.open("/app/page_common_webview", webPage("shop"));
        // The page asks for a share and names shareCb as its callback, which the response must
        // reach.
        driver.js("operation.share", "{\"callback\":\"shareCb\",\"data\":{\"shareType\":1,\"shareUrl\":\"" + server.url()
                + "\",\"shareTitle\":\"JM\",\"shareContent\":\"c\",\"shareImageUrl\":\"\"}}");
        // WeChat answers the share through the app's entry activity, as its SDK's intent
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 means success in the WeChat SDK; toBundle writes the response into the extras
        // the entry activity reads.
        resp.errCode = 0;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp";
        // The same content string, version number and package are passed both as extras and to the
        // checksum call, so they must change together.
        Intent intent = new Intent().setClassName(app, "com.sybetro.jmstore.wxapi.WXEntryActivity").putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x27000D00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 2);
        // The entry activity finishes right after it handles the response.
        assertTrue(Robolectric.buildActivity(com.sybetro.jmstore.wxapi.WXEntryActivity.class, intent).setup().get().isFinishing());
        driver.settle(300);
        // The result reaches the page as a URL loaded into its WebView that names shareCb and
        // carries a code field.
        String loaded = shadowOf(AppDriver.findWebView(driver.current().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(loaded, loaded != null && loaded.contains("shareCb") && loaded.contains("\"code\":"));
    }

    @Test
    public void calendarRemindersAreWrittenForTheLoanDatesAndRemoved() throws Exception {
        // Registers the test calendar store under the calendar authority, so
        // CalendarProviderManager reads and writes it.
        Robolectric.setupContentProvider(CalendarProviderManagerTest.CalendarStore.class, "com.android.calendar");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BusinessServer.User u = CreditFlowBase.logIn("13800000003");
        // 30 days ahead: 30 * 86,400,000 = 2,592,000,000 ms, which exceeds the int range; the L
        // suffix keeps the product in long.
        long due = System.currentTimeMillis() + 30L * 86_400_000L;
        u.dueDates.add(due);
        Bundle web = webPage("loan");
        driver.open("/app/page_common_webview", web);
        driver.js("operation.updateCalendar", "{\"callback\":\"cb\",\"data\":{}}");
        driver.settle(1000);
        // The update marks calendarOpen on the server user and writes an event keyed by the due
        // time.
        assertTrue(u.calendarOpen);
        long account = CalendarProviderManager.obtainCalendarAccountId(app);
        assertTrue(CalendarProviderManager.queryAccountEvents(app, account).containsKey(due));

        u.dueDates.clear(); // the loan is repaid
        driver.js("operation.updateCalendar", "{\"callback\":\"cb\",\"data\":{}}");
        driver.settle(1000);
        // With no due dates left, the same call removes the event.
        assertTrue(CalendarProviderManager.queryAccountEvents(app, account).isEmpty());
    }
}
