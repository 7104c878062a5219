/*
 * Drives the ID-card OCR pages against the test server from CreditFlowBase. The user's name and ID
 * number are set on the server's user first. The front and back scan views are then tapped, and
 * each scan is sent for recognition before the form is submitted. Tests check the submitted
 * requests, the mall matters and the EventLog's events. One test feeds a gallery image through the
 * activity-result path instead of the scan SDK.
 */
package com.sybetro.jmstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** ID-card OCR: front and back scanned by the OCR SDK, recognised by the server, shown and submitted. */
public class OcrTest extends CreditFlowBase {
    final EventLog events = new EventLog();

    @Before
    public void register() {
        events.register();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Set before any page opens; the submit test expects this name in userOcrAuth and the yx
        // test expects this ID number in the matter data.
        user.name = "张三";
        user.idNumber = "110101199003071234";
    }

    @After
    public void unregister() {
        events.unregister();
    }

    @Test
    public void scanFrontAndBackShowsTheFieldsAndSubmits() {
        Bundle extras = new Bundle();
        extras.putString("authenticationType", "1");
        extras.putString("userBusinessId", user.userGid);
        extras.putString("userId", user.userGid);
        app.open("/app/page_ocr", extras);
        app.tap("idcard_prepaer_iv1");
        app.settle(4000);
        app.tap("idcard_prepaer_iv2");
        app.settle(4000);
        // One recognition request per side, so front and back give two.
        assertEquals(2, sent("/saccharum/secret/submitOcrForSfzzp").size());
        // The label has a space between its characters and is matched exactly as written.
        app.tap("提 交");
        app.settle(2000);
        assertEquals("张三", sent("/harbor/bankcard/userOcrAuth").get(0).json().get("userName").getAsString());
        assertTrue(events.toString(), events.contains("key_ocr_finish"));
    }

    @Test
    public void albumLinkPicksAGalleryImageAndRecognisesIt() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("authenticationType", "1");
        extras.putString("userBusinessId", user.userGid);
        extras.putString("userId", user.userGid);
        extras.putString("photoAlbumType", "1");
        app.open("/app/page_ocr", extras);
        app.tap("front_photo_album");
        app.settle(3000);
        android.app.Activity page = app.current();
        // The album link starts a pick for result; reading back the intent it started lets the
        // answer be delivered to that same request.
        android.content.Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction()); // the gallery, not the camera SDK
        java.io.File photo = new java.io.File(page.getCacheDir(), "front.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A blank 200x120 PNG in the cache is enough, since only that a recognition request is
            // sent is checked.
            android.graphics.Bitmap.createBitmap(200, 120, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick with RESULT_OK and the file's URI, which the page sends for recognition
        // as the front side.
        shadowOf(page).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        app.settle(4000);
        assertEquals(1, sent("/saccharum/secret/submitOcrForSfzzp").size());
    }

    @Test
    public void yxScanRecordsOcrInfoOnTheMall() {
        com.elvodex.framework.share.SharedManager.putString2("userid", user.userGid);
        Bundle extras = new Bundle();
        extras.putString("userBusinessId", user.userGid);
        extras.putString("userId", user.userGid);
        app.open("/app/page_yx_ocr", extras);
        app.tap("idcard_prepaer_iv1");
        app.settle(4000);
        app.tap("idcard_prepaer_iv2");
        app.settle(4000);
        // Reset so the toast checked below comes from the submit.
        ShadowToast.reset();
        app.tap("提 交");
        app.settle(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("OcrInfo"), server.matters.get(user.userGid));
        // The matter's data is sent as a string that must contain the ID number set in register.
        assertTrue(sent("/mall/user/matter/do").get(0).json().get("data").getAsString().contains("110101199003071234"));
    }

    @Test
    public void retainDialogCancelPostsTheKey() {
        app.open("/app/page_ocr", new Bundle());
        app.back();
        app.settle(500);
        app.tap("tv_close");
        app.settle(500);
        assertTrue(events.toString(), events.contains("key_ocr_cancle"));
    }
}
