package com.sybetro.jmstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.elvodex.framework.share.SharedManager;
import com.sybetro.jmstore.server.BusinessServer;
import com.talvinia.cms.CMSSDKManager;


import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pp.elvodex.credit.cms.manager.Cms2Manager;
import pp.elvodex.credit.h5.view.CommonWebActivity;
import pp.elvodex.credit.index.view.activity.HomeActivity;
import pp.elvodex.credit.shop.view.activity.ShopListActivity;
import pp.elvodex.credit.splash.view.activity.GuideActivity;
import pp.elvodex.credit.splash.view.activity.SplashActivity;

/** The app's start: privacy dialog, splash, home or H5 shop, guide, home tabs; its CMS calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AppStartTest {

    @After
    public void stopServers() {
        HostApplication.server.stop();
        HostApplication.cms.stop();
    }

    private static List<String> paths() {
        synchronized (HostApplication.server.requests) {
            return HostApplication.server.requests.stream().map(r -> r.path).collect(Collectors.toList());
        }
    }

    /** A first start through the privacy dialog and the splash countdown. */
    private static AppDriver started() {
        AppDriver app = new AppDriver().launch();
        app.tap("同意");
        app.settle(4000);
        return app;
    }

    @Test
    public void firstStartShowsPrivacyDialogBeforeAnySdkStarts() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.current() instanceof SplashActivity);
        assertTrue(app.visibleTexts().contains("隐私权限说明"));
        assertNotNull(app.find("不同意"));
        // the SDKs (and the feature request they make) wait for the user's consent
        assertFalse(paths().contains("/harbor/index/feature"));
    }

    @Test
    public void confirmInitialisesSdksThenCountdownLeadsHome() {
        AppDriver app = new AppDriver().launch();
        app.tap("同意");
        assertTrue(paths().contains("/harbor/index/feature"));
        assertTrue(app.current() instanceof SplashActivity);
        app.settle(4000);
        assertTrue(app.current() instanceof HomeActivity);
        // the first start is reported as such
        assertTrue(HostApplication.server.behaviors.stream().anyMatch(b -> b.contains("\"eid\":\"10003\"")));
    }

    @Test
    public void featureFlagSendsTheAppToTheH5Shop() {
        HostApplication.server.homePageState = 1;
        AppDriver app = started();
        assertTrue(app.current() instanceof CommonWebActivity);
        String url = CommonWebActivity.Companion.getWebView((CommonWebActivity) app.current()).getUrl();
        assertTrue(url, url.startsWith(HostApplication.server.url() + "preferably/"));
    }

    @Test
    public void featureRequestFailingAlsoOpensTheH5Shop() {
        HostApplication.server.on("/harbor/index/feature", r -> BusinessServer.Reply.status(500, "down"));
        AppDriver app = started();
        assertTrue(app.current() instanceof CommonWebActivity);
    }

    @Test
    public void secondStartSkipsTheDialog() {
        started();
        AppDriver second = new AppDriver().launch();
        assertFalse(second.visibleTexts().contains("隐私权限说明"));
        second.settle(4000);
        assertTrue(second.current() instanceof HomeActivity);
        assertTrue(HostApplication.server.behaviors.stream().anyMatch(b -> b.contains("\"collectType\":\"10000\"")));
    }

    @Test
    public void guideCardsEndWithAButtonIntoTheApp() {
        AppDriver app = started();
        app.open("/app/page_guide", new Bundle());
        GuideActivity guide = (GuideActivity) app.current();
        ViewPager2 pager = guide.findViewById(com.elvodex.credit.R.id.view_pager2);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertTrue(app.find("立即体验") == null);
        pager.setCurrentItem(2, false);
        app.settle(300);
        app.tap("立即体验");
        app.settle(500);
        assertTrue(app.current() instanceof HomeActivity);
        assertTrue(guide.isFinishing() || guide.isDestroyed());
    }

    private static int selectedTab(HomeActivity home) {
        ViewGroup tabs = home.findViewById(R.id.common_tabs);
        int selected = -1;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = tabs.getChildAt(i).findViewById(R.id.t_tab_title);
            if (title.getCurrentTextColor() == Color.parseColor("#F23030")) selected = i;
        }
        return selected;
    }

    @Test
    public void homeTabsShowShopCardsSortCartAndUserCentre() {
        AppDriver app = started();
        HomeActivity home = (HomeActivity) app.current();
        // the cards are loaded: no loading dialog stays over them
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        // the home cards come from shop.json
        assertTrue(app.visibleTexts().contains("已有1.2万人购买"));
        assertTrue(app.visibleTexts().contains("¥ 59"));
        app.tap("分类");
        assertEquals(1, home.mViewPage.getCurrentItem());
        assertEquals(1, selectedTab(home));
        app.tap("洗发护发");
        assertTrue(app.current() instanceof ShopListActivity);
        assertEquals(19, ((ShopListActivity) app.current()).getId());
        assertTrue(app.visibleTexts().contains("去屑洗发水 500ml"));
        app.back();
        app.tap("购物车");
        assertEquals(2, home.mViewPage.getCurrentItem());
        assertNotNull(app.find("去登陆>"));
        app.tap("我的");
        assertEquals(3, home.mViewPage.getCurrentItem());
        assertEquals(3, selectedTab(home));
    }

    @Test
    public void bundleIndexPicksTheTab() {
        AppDriver app = started();
        Bundle extras = new Bundle();
        extras.putInt(HomeActivity.BUNDLE_INDEX, 2);
        app.open("/app/page_home", extras);
        HomeActivity home = (HomeActivity) app.current();
        assertEquals(2, home.mViewPage.getCurrentItem());
        assertEquals(2, selectedTab(home));
    }

    @Test
    public void cmsCallsReachTheCmsServer() {
        started();
        List<String> received = HostApplication.cms.received();
        assertTrue(received.toString(), received.stream().anyMatch(r -> r.startsWith("/abTestService/checkAbTest")));
        assertEquals("home_layout_2", Cms2Manager.getInstance().getAbTestCode());
        // the app's written public keys are not this server's: the key exchange is refused
        assertTrue(received.stream().anyMatch(r -> r.startsWith("/cryptoService/exchangeSecretkey")));
        assertFalse(paths().stream().anyMatch(p -> p.startsWith("/cryptoService") || p.startsWith("/abTestService")));
    }

    @Test
    public void cmsKnowsALoggedInUserByTheUserIdAndNotTheToken() {
        // the login as stored
        SharedManager.putString2("userToken", "t-5555");
        SharedManager.putString2("userid", "u-5555");
        AppDriver app = new AppDriver().launch();
        app.tap("同意");
        assertEquals("u-5555", CMSSDKManager.INSTANCE.getSdkConfig().getUserId());
    }
}
