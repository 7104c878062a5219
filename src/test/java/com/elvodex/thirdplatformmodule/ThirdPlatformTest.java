/*
 * Checks the third-party glue: one-key login, sharing and location, each under Robolectric with
 * AppTestBase's test server. The login test points HttpUtils at the test server and fixes the
 * phone OneKeyLoginManager reports, then waits for SYManager's init answer before opening login,
 * and finally finds the login request among those the server logged. The share test uses type 4
 * for copy-link and the session scene for a WeChat chat share; the location test asks once without
 * and once with location permission.
 */
package com.elvodex.thirdplatformmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.elvodex.framework.Looping;
import com.elvodex.middlemodule.AppTestBase;
import com.elvodex.middlemodule.utils.ActivityHelper;
import com.elvodex.middlemodule.utils.HttpUtils;
import com.elvodex.thirdplatformmodule.baidu.LocationHelper;
import com.elvodex.thirdplatformmodule.baidu.LocationResultInfo;
import com.elvodex.thirdplatformmodule.share.ShareManager;
import com.elvodex.thirdplatformmodule.shanyan.SYManager;
import com.sybetro.jmstore.server.BusinessServer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThirdPlatformTest extends AppTestBase {

    @Test
    public void oneKeyLoginHandsTheSimTokenToTheServer() {
        HttpUtils.INSTANCE.setHarborTestUrl(server.url());
        // The token checked at the end is built from this number.
        OneKeyLoginManager.simulatedPhone = "13800000000";
        AppCompatActivity host = open(AppCompatActivity.class);
        int[] init = {0};
        SYManager.init(app, "app-id", (code, result) -> init[0] = code);
        // init answers asynchronously; 0 in the array means no answer yet, so an answer of 0 could
        // not be told from none.
        Looping.until(() -> init[0] != 0);
        assertEquals(OneKeyLoginManager.CODE_SUCCESS, init[0]);

        ActivityHelper.INSTANCE.showLoginActivity(host, 1);
        BusinessServer.Request[] login = new BusinessServer.Request[1];
        // Waits until the server has logged a request whose path ends in the login endpoint; the
        // array carries the match out of the lambda.
        Looping.until(() -> (login[0] = server.requests.stream()
                .filter(r -> r.path.endsWith("/harbor/duck/shanyan/s/v1/goToShan")).findFirst().orElse(null)) != null);
        // The request's JSON body must carry the SDK token made for the simulated number.
        assertEquals("shanyan:13800000000", login[0].json().get("token").getAsString());
    }

    @Test
    public void copyLinkGoesToTheClipboardAndWeChatShareNeedsWeChat() {
        ShareManager share = ShareManager.getInstance();
        share.registerWx(app, "wx0000000000000000");
        List<String> results = new ArrayList<>();
        // Type 4 is copy-link: the url goes to the clipboard and the callback reports "4:true".
        share.share(app, 4, "https://h5.example/invite", "邀请", "一起来", null, (type, ok) -> results.add(type + ":" + ok));
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("https://h5.example/invite", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(List.of("4:true"), results);

        // no WeChat on this device: the SDK says so and the user is pointed at copy-link; nothing is sent
        share.share(app, SendMessageToWX.Req.WXSceneSession, "https://h5.example/invite", "邀请", "一起来", null,
                (type, ok) -> results.add(type + ":" + ok));
        ShadowLooper.idleMainLooper();
        assertFalse(share.getWxApi().isWXAppInstalled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("尚未安装微信"));
        // Only the copy-link result is recorded; the chat share never calls back.
        assertEquals(1, results.size());
    }

    @Test
    public void locationAnswersWithTheLastKnownPositionOrFails() {
        LocationResultInfo[] got = new LocationResultInfo[1];
        // Without location permission the helper still answers, with success false and a failure
        // message.
        LocationHelper.getInstance().startLocation("r1", info -> got[0] = info);
        Looping.until(() -> got[0] != null);
        assertFalse("no permission, no position", got[0].success);
        assertEquals("定位失败", got[0].errorMsg);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The fix is served as the network provider's last known location, so no live update is
        // needed for the answer.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // Cleared so the wait below ends only on the second answer.
        got[0] = null;
        LocationHelper.getInstance().startLocation("r2", info -> got[0] = info);
        Looping.until(() -> got[0] != null);
        assertTrue(got[0].success);
        assertEquals("r2", got[0].reqId);
        // Coordinates must come back as set, within 1e-9.
        assertEquals(31.23, got[0].latitude, 1e-9);
        assertEquals(121.47, got[0].longitude, 1e-9);
    }
}
