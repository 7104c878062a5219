/*
 * Prepares the bank-card and credit tests. Before each test, the server's user for PHONE is logged
 * in on the app side, and then the app is launched past consent and the splash. After each test,
 * every open screen is finished. Helpers read what the server saw (requests by path, the last
 * six-digit code in its log) or drive the screen in front (the first view of a class, a
 * pull-down). logIn is static, and BorrowTestBase calls it too.
 */
package com.sybetro.jmstore;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elvodex.middlemodule.account.AccountHelper;
import com.elvodex.middlemodule.account.JTBAccountResp;
import com.sybetro.jmstore.server.BusinessServer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Base of the bank-card and credit flow tests: a user logged in as the app keeps a login (the
 * account the server made for the phone, and the login's start time), then the app started from
 * its launcher past the privacy dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public abstract class CreditFlowBase {
    protected static final String PHONE = "13912345678";
    protected BusinessServer server;
    protected BusinessServer.User user;
    protected AppDriver app;

    @Before
    public void logInAndStart() throws Exception {
        server = HostApplication.server;
        user = logIn(PHONE);
        app = new AppDriver().launch();
        app.tap("同意");
        app.settle(4000);
    }

    /** The login the app keeps for the user the server knows by this phone: its account and start time. */
    public static BusinessServer.User logIn(String phone) {
        // server.user gives the server's user for this phone. That user's gid and token go into
        // the account AccountHelper keeps, with the present moment as the start time.
        BusinessServer.User u = HostApplication.server.user(phone);
        JTBAccountResp account = new JTBAccountResp();
        account.setPhone(phone);
        account.setUserGid(u.userGid);
        account.setUserToken(u.token);
        AccountHelper.setAccount(account);
        AccountHelper.setStartTimeFlag(System.currentTimeMillis());
        return u;
    }

    /** Closes the screens, as the end of the process would: none stays registered for the next test's events. */
    @After
    public void closeApp() {
        // settle(0) lets each finish complete, so current() moves to the screen below. The 20
        // rounds bound the loop in case a screen does not close.
        for (int i = 0; i < 20 && app.current() != null; i++) {
            app.current().finish();
            app.settle(0);
        }
    }

    /** The requests the server received for a path. */
    protected List<BusinessServer.Request> sent(String path) {
        List<BusinessServer.Request> out = new ArrayList<>();
        // Filters under the list's lock, and returns an empty list when nothing went to that path.
        synchronized (server.requests) {
            for (BusinessServer.Request r : server.requests) if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    /** The last 6-digit code the server's log shows. */
    protected static String lastCode() {
        String code = null;
        synchronized (BusinessServer.said) {
            for (String line : BusinessServer.said) {
                // Every line is scanned and the last match is kept. In "code 123456" the six
                // digits match, but a seven-digit run such as 1234567 has no word boundary after
                // six digits and does not match. The result is null when no line has a match.
                Matcher m = Pattern.compile("\\b(\\d{6})\\b").matcher(line);
                if (m.find()) code = m.group(1);
            }
        }
        return code;
    }

    /** The first view of a class on the screen in front. */
    protected <T extends View> T first(Class<T> cls) {
        return first(app.current().getWindow().getDecorView(), cls);
    }

    private static <T extends View> T first(View v, Class<T> cls) {
        // Searches depth-first in child order, testing the given view itself first, and returns
        // null when nothing matches.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = first(g.getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A pull down on the view (the refresh layout) as a finger makes it. */
    protected void pull(View v) {
        long t = SystemClock.uptimeMillis();
        // Touches down at (100, 50), moves every 100 px from y 100 to 700 at time t + y, and lifts
        // at 700 at t + 800. That is a 650 px drag over 800 ms, followed by 1500 ms for the
        // refresh to play out.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 700; y += 100) v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        app.settle(1500);
    }
}
