/*
 * Drives the face-liveness screens end to end against the test server from CreditFlowBase. Each
 * test opens a prepare page through app, taps the start label, lets time pass with settle, and
 * then checks what the server recorded: requests, uploaded files, liveness reports and mall
 * matters, plus the events caught by an EventLog. The before method points ALiYunUploadUtil's
 * endpoint at the test server and grants the camera. The after method resets server.faceSdk, so a
 * test that switches SDKs does not carry over into the next one.
 */
package com.sybetro.jmstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.elvodex.thirdplatformmodule.ali.ALiYunUploadUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Liveness: the prepare screen fetches the SDK parameters, runs the face SDK, uploads, reports. */
public class LivenessTest extends CreditFlowBase {
    final EventLog events = new EventLog();

    @Before
    public void register() {
        // Removes one trailing slash from the server URL before it becomes the upload endpoint;
        // the failed-upload test overwrites this value with an address nothing listens on.
        ALiYunUploadUtil.endpoint = server.url().replaceAll("/$", "");
        events.register();
        // The camera permission is already held when every flow below starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    @After
    public void unregister() {
        events.unregister();
        // Only the webank test changes faceSdk, and resetting it to "face" here keeps every other
        // test on the default path.
        server.faceSdk = "face";
    }

    @Test
    public void megviiLivenessUploadsReportsAndFinishes() {
        Bundle extras = new Bundle();
        extras.putString("userId", user.userGid);
        app.open("/app/page_liveness_prepare", extras);
        app.tap("开始人脸识别");
        app.settle(4000);
        // Exactly one parameter fetch per run; the upload then shows up as a stored file whose key
        // starts with the liveness prefix.
        assertEquals(1, sent("/saccharum/newCredit-v1/sdk/getAppSDKParams").size());
        assertTrue(server.files.keySet().stream().anyMatch(k -> k.startsWith("TimelyLoan_Android_Liveness")));
        assertTrue(server.livenessReports.containsKey(user.userGid));
        assertTrue(events.toString(), events.contains("key_liveness_finish"));
    }

    @Test
    public void yxLivenessRecordsLiveInfoOnTheMall() {
        // The yx page is opened with no extras, so the user id is put into SharedManager
        // beforehand.
        com.elvodex.framework.share.SharedManager.putString2("userid", user.userGid);
        app.open("/app/page_yx_liveness_prepare", new Bundle());
        app.tap("开始人脸识别");
        app.settle(4000);
        assertEquals(1, sent("/haze/report.post").size());
        // The mall holds exactly one matter for this user, LiveInfo, and nothing else.
        assertEquals(List.of("LiveInfo"), server.matters.get(user.userGid));
        assertTrue(events.toString(), events.contains("key_yx_liveness_finish"));
    }

    @Test
    public void webankPathEndsInTheLicenceRefusal() {
        server.faceSdk = "webank";
        // Cleared so that the toast read below can only come from this run.
        ShadowToast.reset();
        app.open("/app/page_liveness_prepare", new Bundle());
        app.tap("开始人脸识别");
        app.settle(3000);
        assertEquals("网络异常，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/haze/report.post").isEmpty());
        assertFalse(events.contains("key_liveness_finish"));
    }

    @Test
    public void retainDialogCancelClosesAndPostsTheKey() {
        app.open("/app/page_liveness_prepare", new Bundle());
        app.back();
        app.settle(500);
        app.tap("tv_close");
        app.settle(500);
        assertTrue(events.toString(), events.contains("key_liveness_cancle"));
        assertFalse(app.current() instanceof pp.elvodex.credit.liveness.view.LivenessPrepareActivity);
    }

    @Test
    public void failedUploadOffersGivingUpWhichPostsTheFailKey() throws Exception {
        // Port 0 binds a free port; closing the socket right after leaves an address with no
        // listener, so the upload cannot connect.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        ALiYunUploadUtil.endpoint = "http://127.0.0.1:" + closed.getLocalPort();
        closed.close();
        app.open("/app/page_liveness_prepare", new Bundle());
        app.tap("开始人脸识别");
        app.settle(4000);
        // After the failed upload the give-up button is tapped; it posts the fail key while no
        // report reaches the server.
        app.tap("放弃认证");
        app.settle(500);
        assertTrue(sent("/haze/report.post").isEmpty());
        assertTrue(events.toString(), events.contains("key_liveness_fail"));
    }
}
