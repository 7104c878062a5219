package com.sybetro.jmstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.elvodex.middlemodule.account.AccountHelper;
import com.elvodex.middlemodule.eventbus.EventBusParams;
import com.sybetro.jmstore.server.BusinessServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import pp.elvodex.credit.h5.view.CommonWebActivity;
import pp.product.credit.webview.ui.WebViewParams;

/** The H5 container and its JS bridge, with one-key login called from a page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class H5BridgeTest extends LoginWebBase {
    static final String PHONE = "13900001111";

    @Override
    protected void beforeConsent() {
        HostApplication.server.homePageState = 1;
    }

    @After
    public void noSim() {
        OneKeyLoginManager.simulatedPhone = null;
    }

    /** Calls the bridge and gives back what the page was answered (the last script loaded). */
    String call(String method, String json) throws Exception {
        WebView web = AppDriver.findWebView(app.current().getWindow().getDecorView());
        app.js(method, json);
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void theShopOpensInTheContainer() {
        assertTrue(app.current() instanceof CommonWebActivity);
        assertTrue(AppDriver.findWebView(app.current().getWindow().getDecorView()) != null);
    }

    @Test
    public void oneKeyLoginFromAPageLogsInAndAnswersItWithTheUser() throws Exception {
        OneKeyLoginManager.simulatedPhone = PHONE;
        String answer = call("operation.login", "{\"callback\":\"onLogin\",\"data\":{\"loginType\":1}}");
        BusinessServer.User user = HostApplication.server.user(PHONE);
        assertEquals(1, requests("/harbor/duck/shanyan/s/v1/goToShan"));
        assertTrue(AccountHelper.isLogin());
        assertEquals(user.userGid, AccountHelper.getUserGid());
        assertTrue(answer, answer.startsWith("javascript:onLogin({\"code\":0"));
        assertTrue(answer, answer.contains(user.token));

        String info = call("getSomething.getUserInfo", "{\"callback\":\"onUser\",\"data\":{}}");
        assertTrue(info, info.startsWith("javascript:onUser(") && info.contains("\"phone\":\"" + PHONE + "\"") && info.contains("\"isLogin\":true"));
    }

    @Test
    public void setTitleChangesTheTitleBar() throws Exception {
        String answer = call("uiLogic.setTitle", "{\"callback\":\"onTitle\",\"data\":{\"title\":\"我的页面\"}}");
        assertTrue(app.visibleTexts().contains("我的页面"));
        assertTrue(answer, answer.startsWith("javascript:onTitle({\"code\":0"));
    }

    @Test
    public void routesWebOpensAnotherContainer() throws Exception {
        CommonWebActivity first = (CommonWebActivity) app.current();
        call("routes.web", "{\"callback\":\"onRoute\",\"data\":{\"title\":\"帮助\",\"url\":\"https://help.example/faq\"}}");
        assertTrue(app.current() instanceof CommonWebActivity && app.current() != first);
        WebViewParams params = (WebViewParams) app.current().getIntent().getSerializableExtra("web_param");
        assertEquals("https://help.example/faq", params.getWebUrl());
    }

    @Test
    public void aPageOnAnotherHostIsNotHandedTheLogin() throws Exception {
        OneKeyLoginManager.simulatedPhone = PHONE;
        call("operation.login", "{\"callback\":\"onLogin\",\"data\":{\"loginType\":1}}");
        call("routes.web", "{\"callback\":\"onRoute\",\"data\":{\"title\":\"帮助\",\"url\":\"https://help.example/faq\"}}");
        String info = call("getSomething.getUserInfo", "{\"callback\":\"onUser\",\"data\":{}}");
        assertTrue(info, info.startsWith("javascript:onUser({\"code\":1"));
        assertFalse(info, info.contains(AccountHelper.getUserToken()));
    }

    @Test
    public void routesNativeHandsAPagesNumberOnAsAnInt() throws Exception {
        call("routes.native", "{\"callback\":\"onRoute\",\"data\":{\"path\":\"/app/page_getCash\",\"params\":{\"productType\":2}}}");
        assertTrue(app.current() instanceof pp.elvodex.credit.cash.view.activity.GetCashActivity);
        assertEquals(2, app.current().getIntent().getIntExtra("productType", -1));
    }

    @Test
    public void contactsAskFirstInADialogWideEnoughToRead() throws Exception {
        call("getSomething.getContactInfo", "{\"callback\":\"onContact\",\"data\":{}}");
        View confirm = app.find("tv_confirm");
        assertTrue(confirm.getWidth() > 100 * confirm.getResources().getDisplayMetrics().density);
    }

    @Test
    public void shareByLinkCopiesItAndAnswersThePage() throws Exception {
        String answer = call("operation.share", "{\"callback\":\"onShare\",\"data\":{\"shareType\":4,\"shareUrl\":\"https://s.example/x\","
                + "\"shareTitle\":\"t\",\"shareContent\":\"c\",\"shareImageUrl\":\"\"}}");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.example/x", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(answer, answer.startsWith("javascript:onShare({\"code\":0,\"message\":\"4\""));
    }

    @Test
    public void deviceInfoAnswersWithTheDevicesData() throws Exception {
        String answer = call("getSomething.getAppInfo", "{\"callback\":\"onApp\",\"data\":{}}");
        assertTrue(answer, answer.startsWith("javascript:onApp({\"code\":0") && answer.contains("android")
                && answer.contains(android.os.Build.VERSION.RELEASE));
    }

    @Test
    public void logoutFromAPageEndsTheShopSession() throws Exception {
        OneKeyLoginManager.simulatedPhone = PHONE;
        call("operation.login", "{\"callback\":\"onLogin\",\"data\":{\"loginType\":1}}");
        String token = AccountHelper.getUserToken();
        call("operation.logout", "{\"callback\":\"onLogout\",\"data\":{}}");
        app.settle(500);
        assertTrue(requests("/mall/login/logout") > 0);
        assertFalse(AccountHelper.isLogin());
        assertFalse(HostApplication.server.sessions.contains(token));
    }

    @Test
    public void anOperationThatIsNotAllowedIsAnsweredAsFailed() throws Exception {
        String answer = call("operation.formatDisk", "{\"callback\":\"onX\",\"data\":{}}");
        assertTrue(answer, answer.startsWith("javascript:onX({\"code\":1"));
    }

    @Test
    public void anIdCardCheckWhoseStatusTheServerRefusesIsAnsweredAsFailed() throws Exception {
        HostApplication.server.on("/smile/authorize/setstatus", r -> BusinessServer.Reply.json("{\"status\":1,\"message\":\"refused\"}"));
        WebView web = AppDriver.findWebView(app.current().getWindow().getDecorView());
        call("operation.verify", "{\"callback\":\"onOcr\",\"data\":{\"verifyType\":\"ocr\",\"sdkTypeFront\":\"face\",\"userGid\":\"g-1\"}}");
        EventBus.getDefault().post(new EventBusParams("key_ocr_finish", null));
        app.settle(1000);
        assertTrue(requests("/smile/authorize/setstatus") > 0);
        String answer = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:onOcr({\"code\":1"));
    }

    @Test
    public void aLoginCallLeftWaitingEndsWithItsScreen() throws Exception {
        Activity page = app.current();
        call("operation.login", "{\"callback\":\"onLogin\",\"data\":{\"loginType\":1}}");
        Object bridge = Shadows.shadowOf(AppDriver.findWebView(page.getWindow().getDecorView())).getJavascriptInterface("talvinia");
        assertTrue(EventBus.getDefault().isRegistered(bridge));
        page.finish();
        app.settle(500);
        assertFalse(EventBus.getDefault().isRegistered(bridge));
    }
}
