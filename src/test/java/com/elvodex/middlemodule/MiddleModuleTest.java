package com.elvodex.middlemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvodex.framework.Looping;
import com.elvodex.framework.network.IHttpCallBack;
import com.elvodex.framework.network.bean.BaseReq;
import com.elvodex.framework.share.SharedManager;
import com.elvodex.framework.utils.system.SystemUtil;
import com.elvodex.middlemodule.account.AccountHelper;
import com.elvodex.middlemodule.account.JTBAccountResp;
import com.elvodex.middlemodule.base.BaseActivity;
import com.elvodex.middlemodule.network.HttpmanagerImpl;
import com.elvodex.middlemodule.recycleview.databinding.IItem;
import com.elvodex.middlemodule.recycleview.databinding.MultiTypeAsyncAdapter;
import com.elvodex.middlemodule.router.RouterUtils;
import com.elvodex.middlemodule.update.BreakPointDownloader;
import com.elvodex.middlemodule.update.DownloadListener;
import com.elvodex.middlemodule.update.DownloadRequest;
import com.elvodex.middlemodule.utils.StackManager;
import com.elvodex.middlemodule.widget.TitleBar;
import com.sybetro.jmstore.server.BusinessServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MiddleModuleTest extends AppTestBase {

    /** A screen of the app's kind: a BaseActivity with a title and a layout. */
    public static class SampleScreen extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.layout_status_view;
        }

        @Override
        public String getTitle2() {
            return "样例页";
        }

        @Override
        public void onExceptionButtonClick() {
        }
    }

    public static class OtherScreen extends SampleScreen {
    }

    @Test
    public void baseScreenShowsItsTitleBarAndIsTrackedOnTheStack() {
        SampleScreen first = open(SampleScreen.class);
        OtherScreen second = open(OtherScreen.class);
        TitleBar titleBar = second.findViewById(R.id.title_bar);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertSame(second, StackManager.getInstance().getTopActivity());
        assertEquals("SampleScreen", StackManager.getInstance().getPageName(StackManager.getInstance().getPreviousPage()));

        StackManager.getInstance().finishActivity(OtherScreen.class);
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
        assertSame(first, StackManager.getInstance().currentActivity());
        // back goes through the stack: the screen in front closes
        first.onBackPressed();
        assertTrue(first.isFinishing());
    }

    @Test
    public void routerStartsTheRoutedScreenWithExtrasTransitionAndRequestCode() {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/test/page_other",
                RouteMeta.build(RouteType.ACTIVITY, OtherScreen.class, "/test/page_other", "test", null, -1, 0)));
        SampleScreen from = open(SampleScreen.class);

        Bundle extras = new Bundle();
        extras.putString("web_param", "p1");
        RouterUtils.INSTANCE.navigate(from, "/test/page_other", extras, Intent.FLAG_ACTIVITY_CLEAR_TOP, 7);
        ShadowActivity shadow = Shadows.shadowOf(from);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(OtherScreen.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("p1", started.intent.getStringExtra("web_param"));
        assertTrue((started.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(7, started.requestCode);
        assertEquals(R.anim.slide_right_in, shadow.getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void accountKeepsTheLoginAndClearsIt() {
        JTBAccountResp resp = new com.google.gson.Gson().fromJson(
                "{\"phone\":\"13800000000\",\"userGid\":\"g-1\",\"userToken\":\"t-1\",\"lmAccessToken\":\"a-1\"}", JTBAccountResp.class);
        AccountHelper.setAccount(resp);
        AccountHelper.setStartTimeFlag(System.currentTimeMillis());
        assertTrue(AccountHelper.isLogin());
        assertEquals("t-1", SharedManager.getString2("userToken"));
        assertEquals("g-1", AccountHelper.getUserGid());
        assertEquals("13800000000", AccountHelper.getUserPhone());

        AccountHelper.clearAccessToken();
        assertFalse(AccountHelper.isLogin());
        assertEquals("", AccountHelper.getUserGid());
        assertEquals("", SharedManager.getString2("accessToken"));
    }

    @Test
    public void aLoginOlderThanSevenDaysExpires() {
        JTBAccountResp resp = new com.google.gson.Gson().fromJson("{\"phone\":\"13800000001\",\"userToken\":\"t-1\"}", JTBAccountResp.class);
        AccountHelper.setAccount(resp);
        AccountHelper.setStartTimeFlag(System.currentTimeMillis() - 7L * 24 * 3600 * 1000);
        assertEquals(AccountHelper.LAUNCH_STATUS_AFRESH, AccountHelper.getLoginStatus());
        assertEquals(AccountHelper.LAUNCH_STATUS_NO_LOGIN, AccountHelper.getLoginStatus());
    }

    public static class Echo {
        String channel;
        String deviceID;
        String ostype;
        String serialNo;
    }

    @Test
    public void requestsCarryTheCommonHeadersToTheServer() {
        server.on("/harbor/test/echo", r -> BusinessServer.Reply.json(r.text()));
        Echo[] got = new Echo[1];
        HttpmanagerImpl.getInstance2().getBusinessHttpManger().postRequest(server.url() + "harbor/test/echo", new BaseReq(), Echo.class,
                new IHttpCallBack<Echo>() {
                    @Override
                    public void onSuccess(int code, Echo echo) {
                        got[0] = echo;
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        throw new AssertionError(msg);
                    }
                });
        Looping.until(() -> got[0] != null);
        assertEquals("android", got[0].ostype);
        assertEquals(SystemUtil.getAppInfo().channel, got[0].channel);
        assertEquals(SystemUtil.getDeviceInfo().deviceId, got[0].deviceID);
        assertEquals(32, got[0].serialNo.length());
    }

    /** A row of the app's lists. */
    static class Row implements IItem {
        @Override
        public int getVariableId() {
            return 0;
        }

        @Override
        public int getLayoutType() {
            return 0;
        }
    }

    @Test
    public void twoRowsAddedOneRightAfterTheOtherBothStay() {
        MultiTypeAsyncAdapter<IItem> adapter = new MultiTypeAsyncAdapter<>(new DiffUtil.ItemCallback<IItem>() {
            @Override
            public boolean areItemsTheSame(IItem oldItem, IItem newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(IItem oldItem, IItem newItem) {
                return true;
            }
        });
        adapter.submitList(Arrays.asList(new Row()));
        adapter.addItem(new Row());
        adapter.addItem(new Row());
        Looping.until(() -> adapter.getItemCount() == 3);
    }

    @Test
    public void downloaderPausesAndResumesFromTheOffset() throws Exception {
        byte[] apk = new byte[300_000];
        new Random(1).nextBytes(apk);
        server.files.put("app.apk", apk);
        File target = new File(app.getCacheDir(), "dl/app.apk");
        BreakPointDownloader downloader = new BreakPointDownloader(app);
        long[] pausedAt = {-1};
        boolean[] finished = {false};
        DownloadListener listener = new DownloadListener() {
            public void onStart(DownloadRequest r) { }
            public void onFinish(DownloadRequest r) { finished[0] = true; }
            public void onPause(DownloadRequest r, long pos) { pausedAt[0] = pos; }
            public void onStop(DownloadRequest r) { }
            public void onException(DownloadRequest r, int reason) { }
            public void onProgress(DownloadRequest r, float progress) {
                if (pausedAt[0] < 0) downloader.pause();
            }
        };
        downloader.download(server.url() + "files/app.apk", target.getPath(), listener);
        Looping.until(() -> pausedAt[0] >= 0 || finished[0]);
        assertTrue("paused before the end", pausedAt[0] > 0 && !finished[0]);

        downloader.download(server.url() + "files/app.apk", target.getPath(), listener);
        Looping.until(() -> finished[0]);
        assertTrue(Arrays.equals(apk, Files.readAllBytes(target.toPath())));
        BusinessServer.Request resumed = server.requests.get(server.requests.size() - 1);
        assertEquals("bytes=" + pausedAt[0] + "-", resumed.headers.get("range"));
    }
}
