/*
 * Drives the app from its start through a phone-and-code login to the user centre's logout, and
 * opens the order list to check which tab is highlighted. Both tests run under Robolectric with
 * the host application and use the app driver and helpers inherited from LoginWebBase. The logout
 * test has to log in first, because it checks that the server's session set loses the very token
 * that login stored.
 */
package com.sybetro.jmstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvodex.middlemodule.account.AccountHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pp.elvodex.credit.index.view.activity.HomeActivity;
import pp.elvodex.credit.shop.view.activity.OrderListActivity;

/** The user centre's logout and the order list's tabs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class UserCentreTest extends LoginWebBase {

    @Test
    public void logoutFromTheUserCentreEndsTheSession() {
        String phone = "13812340001";
        app.tap("我的");
        app.tap("登录/注册");
        app.type("et_phone", phone);
        app.tap("cb_protocol");
        app.tap("tv_next_step");
        app.settle(500);
        app.type("ev_input", code(phone));
        app.settle(1000);
        // The fake server keeps this token in its sessions, and logout must remove exactly this
        // token.
        String token = AccountHelper.getUserToken();
        assertTrue(HostApplication.server.sessions.contains(token));

        // back from the shop and the login page: the user centre, resumed, shows the login
        app.back();
        app.back();
        assertTrue(app.current() instanceof HomeActivity);
        assertTrue(app.visibleTexts().contains("138****0001"));
        // the tab's list is laid out on screen, not only its title
        assertTrue(app.find("退出").getGlobalVisibleRect(new Rect()));
        // The first tap hits the page's 退出 entry and opens a confirmation. The second tap matches
        // the same text inside that dialog.
        app.tap("退出");
        assertTrue(app.visibleTexts().contains("确认退出应用"));
        app.tap("退出");
        app.settle(500);
        assertEquals(1, requests("/harbor/userbase/userAppLogout"));
        assertFalse(AccountHelper.isLogin());
        assertFalse(HostApplication.server.sessions.contains(token));
    }

    @Test
    public void theOrderListSwitchesBetweenItsFiveTabs() {
        app.open("/app/page_order_list", new Bundle());
        assertTrue(app.current() instanceof OrderListActivity);
        String[] tabs = {"全款", "待付款", "代发货", "待收货", "待评价"};
        assertTrue(app.visibleTexts().containsAll(java.util.Arrays.asList(tabs)));
        // Tabs are tapped last, middle, then first, so each pass also proves that the tab selected
        // before lost its highlight.
        for (String tapped : new String[] {"待评价", "代发货", "全款"}) {
            app.tap(tapped);
            for (String tab : tabs) {
                TextView title = (TextView) app.find(tab);
                // The tab's text serves as the assertion message. Only the tapped tab may have the
                // #F23030 text colour and a background on its parent.
                assertEquals(tab, tab.equals(tapped), title.getCurrentTextColor() == Color.parseColor("#F23030"));
                assertEquals(tab, tab.equals(tapped), ((View) title.getParent()).getBackground() != null);
            }
        }
    }
}
