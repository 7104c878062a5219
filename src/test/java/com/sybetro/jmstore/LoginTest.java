/*
 * Exercises SMS-code login through the real screens against HostApplication.server: enter a phone,
 * tick the agreement, read the code from the server's log, type it, then check AccountHelper, the
 * server's sessions and the events. toCodePage and login are the shared steps. The logout test and
 * the next-start test build on a finished login. The countdown test pauses frames so the resend
 * timer moves only with settle. Request counts come from LoginWebBase.requests.
 */
package com.sybetro.jmstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.elvodex.middlemodule.account.AccountHelper;
import com.sybetro.jmstore.server.BusinessServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pp.elvodex.credit.h5.view.CommonWebActivity;
import pp.elvodex.credit.login.view.CodeInputActivity;
import pp.elvodex.credit.login.view.CodeLoginActivity;

/** Login: SMS-code login through the app's screens, logout, auto login at the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class LoginTest extends LoginWebBase {
    /**
     * Eleven digits starting with 1; the phone field shows it grouped 3-4-4 as "138 1234 5678".
     */
    static final String PHONE = "13812345678";

    /**
     * Only the first test registers it, while the after method unregisters it after every test.
     */
    final EventLog events = new EventLog();

    @After
    public void unregister() {
        events.unregister();
    }

    /** The login page up to the code page, as a user goes. */
    void toCodePage(String phone) {
        app.open("/app/page_login_with_code", new Bundle());
        app.type("et_phone", phone);
        // The agreement must be ticked before next; without it next is refused with a toast, as
        // nextIsRefused... shows.
        app.tap("cb_protocol");
        app.tap("tv_next_step");
        app.settle(500);
    }

    /**
     * A full login: the code page, then the latest code from the log typed in.
     */
    void login(String phone) {
        toCodePage(phone);
        // Read after toCodePage has made the page send a code, so code(phone) returns this run's
        // code; the 1000 ms settle lets the login request complete.
        app.type("ev_input", code(phone));
        app.settle(1000);
    }

    @Test
    public void codeLoginKeepsTheAccountAndGoesToTheShop() {
        events.register();
        app.open("/app/page_login_with_code", new Bundle());
        app.type("et_phone", PHONE);
        assertTrue(app.visibleTexts().contains("138 1234 5678"));
        app.tap("cb_protocol");
        app.tap("tv_next_step");
        app.settle(500);
        assertTrue(app.current() instanceof CodeInputActivity);
        app.type("ev_input", code(PHONE));
        app.settle(1000);

        // The server's user record for this phone; its token must equal the one AccountHelper
        // keeps and must be an open session.
        BusinessServer.User user = HostApplication.server.user(PHONE);
        assertTrue(AccountHelper.isLogin());
        assertEquals(user.token, AccountHelper.getUserToken());
        assertEquals(PHONE, AccountHelper.getUserPhone());
        assertTrue(HostApplication.server.sessions.contains(user.token));
        assertTrue(events.contains("key_login_success"));
        assertTrue(app.current() instanceof CommonWebActivity);
    }

    @Test
    public void nextIsRefusedUntilTheAgreementIsTickedAndThePhoneValid() {
        app.open("/app/page_login_with_code", new Bundle());
        app.type("et_phone", PHONE);
        // Tapped before cb_protocol is ticked, so the agreement check is what refuses it.
        app.tap("tv_next_step");
        assertEquals("请先阅读并勾选相关协议", ShadowToast.getTextOfLatestToast());
        app.tap("cb_protocol");
        // With the agreement ticked, a number starting with 2 fails the format check instead.
        app.type("et_phone", "23812345678");
        app.tap("tv_next_step");
        assertEquals("手机号格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof CodeLoginActivity);
        // Neither refusal reaches the server: no SMS is requested.
        assertEquals(0, requests("/mall/login/send/sms"));
    }

    @Test
    public void codePageSendsOnOpenAndResendsAFreshCodeAfterTheCountdown() {
        // Frames paused means the countdown moves only during settle: at 5000 ms it still counts,
        // and after 5000 + 55000 = 60000 ms it has ended.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the countdown runs as time passes
        toCodePage(PHONE);
        assertEquals(1, requests("/mall/login/send/sms"));
        String first = code(PHONE);
        TextView resend = (TextView) app.find("tv_resend");
        app.settle(5000);
        assertTrue("counting down", resend.getText().toString().endsWith("秒"));
        app.tap("tv_resend");
        // A tap during the countdown sends nothing, so the count stays at 1.
        assertEquals("no resend while counting down", 1, requests("/mall/login/send/sms"));
        app.settle(55_000);
        assertEquals("重新获取", resend.getText().toString());
        app.tap("tv_resend");
        assertEquals(2, requests("/mall/login/send/sms"));
        String second = code(PHONE);
        // The server may issue the same code again; only when the two codes differ can the test
        // check that the first one is refused.
        if (!first.equals(second)) {
            app.type("ev_input", first);
            app.settle(500);
            assertFalse("the replaced code is refused", AccountHelper.isLogin());
        }
        app.type("ev_input", second);
        app.settle(1000);
        assertTrue(AccountHelper.isLogin());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndClearsTheField() {
        toCodePage(PHONE);
        // Chooses a six-digit code that always differs from the real one.
        String wrong = code(PHONE).equals("000000") ? "111111" : "000000";
        app.type("ev_input", wrong);
        app.settle(500);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountHelper.isLogin());
        assertTrue(app.current() instanceof CodeInputActivity);
        // The input is emptied after the server rejects the code.
        assertEquals("", ((TextView) app.find("ev_input")).getText().toString());
    }

    @Test
    public void logoutFromTheSettingsEndsTheSession() {
        login(PHONE);
        String token = AccountHelper.getUserToken();
        app.open("/app/page_setting", new Bundle());
        app.tap("tv_logout");
        app.settle(500);
        assertFalse(AccountHelper.isLogin());
        assertFalse(HostApplication.server.sessions.contains(token));
    }

    @Test
    public void theNextStartRenewsTheKeptSession() {
        login(PHONE);
        String token = AccountHelper.getUserToken();
        // A second launch in the same test stands for the next start; the kept token must reach
        // appAutoLogin.
        AppDriver again = new AppDriver().launch();
        again.settle(500);
        assertTrue(again.current() != null);
        BusinessServer.Request auto;
        // The request list is read under its own lock, as in LoginWebBase.requests.
        synchronized (HostApplication.server.requests) {
            auto = HostApplication.server.requests.stream()
                    .filter(r -> r.path.equals("/harbor/userbase/appAutoLogin")).findFirst().orElse(null);
        }
        assertTrue(auto != null);
        // The auto-login body carries the token saved by the earlier login.
        assertEquals(token, auto.json().get("userToken").getAsString());
        assertTrue(AccountHelper.isLogin());
    }
}
