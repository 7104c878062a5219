/*
 * Boots the app under Robolectric with native graphics and replays a plain-text script of steps
 * from the file named by the steps property. After each step it prints the front screen and saves
 * a screenshot. The loop reads one line at a time, splits it into at most three words and
 * dispatches on the first; a failing step is printed and the script goes on.
 * answerPermissionRequest and show keep static state across steps: the last permission request
 * answered and the last web URL printed, so neither repeats.
 */
package com.sybetro.jmstore;

import android.os.Bundle;

import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Run the app"): boots the app from its manifest against the
 * replacement server and runs the steps in the file named by -Dsteps, one a line:
 * tap ID|TEXT, type ID TEXT, back, wait MS, open PATH [k=v ...], js METHOD JSON, grant PERMISSION...
 * (the user has allowed those permissions, e.g. android.permission.CAMERA; a pending system request is
 * answered), deny (answers a pending request with what is not granted), link URL (the page follows a link),
 * location LATITUDE LONGITUDE (the device's last known position).
 * After each step it prints the screen in front and saves its picture under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        // Without the steps property the script is empty: the app is launched and only its first
        // screen is shown.
        String file = System.getProperty("steps", "");
        System.out.println("[start] business server at " + HostApplication.server.url() + ", CMS server at " + HostApplication.cms.url());
        // frames (animations, the countdowns they drive) run only as steps let time pass, not by
        // moving the clock on their own whenever the app is idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // SIM=<phone> ./start.sh: the device holds a SIM of that number (one-key login); none by default.
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.simulatedPhone = System.getProperty("sim", "");
        AppDriver app = new AppDriver().launch();
        show(app, "start");
        // read as they come: typed steps can use what earlier ones showed (an SMS code in the log)
        BufferedReader steps = file.isEmpty() ? new BufferedReader(new java.io.StringReader(""))
                : Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8);
        for (String line; (line = steps.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("[step] " + line);
            // A limit of 3 keeps the rest of the line whole in w[2]; e.g. "type et_phone 138 1234"
            // gives w[2] = "138 1234", and js JSON may contain spaces.
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    // substring(4) skips "tap" and its space, so a label containing spaces is
                    // tapped whole.
                    case "tap": app.tap(line.substring(4).trim()); break;
                    // type with no text types an empty string.
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": app.back(); break;
                    case "wait": app.settle(Long.parseLong(w[1])); break;
                    case "open": {
                        Bundle extras = new Bundle();
                        // Split again without a limit: parts[1] is the path and each later k=v
                        // becomes a string extra; e.g. "open /app/page_ocr userId=7 x" gives
                        // userId=7, while a part with no = or beginning with = is ignored.
                        String[] parts = line.split("\\s+");
                        for (int i = 2; i < parts.length; i++) {
                            int eq = parts[i].indexOf('=');
                            if (eq > 0) extras.putString(parts[i].substring(0, eq), parts[i].substring(eq + 1));
                        }
                        app.open(parts[1], extras);
                        break;
                    }
                    // js with no JSON passes {}.
                    case "js": app.js(w[1], w.length > 2 ? w[2] : "{}"); break;
                    // substring(5) skips "grant"; the named permissions are granted first and then
                    // a waiting request is answered with them.
                    case "grant": Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(line.substring(5).trim().split("\\s+"));
                        answerPermissionRequest(app); break;
                    // Nothing is granted, so each requested permission the app does not already
                    // hold comes back as denied.
                    case "deny": answerPermissionRequest(app); break;
                    case "location": {
                        // the device's last known position, which is what the app reads
                        android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
                        fix.setLatitude(Double.parseDouble(w[1]));
                        fix.setLongitude(Double.parseDouble(w[2]));
                        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class))
                                .setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, fix);
                        break;
                    }
                    case "link": {
                        android.webkit.WebView web = AppDriver.findWebView(app.current().getWindow().getDecorView());
                        android.webkit.WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
                        // When the client does not take the link over itself, it is handled as the
                        // page starting to load that URL.
                        if (!client.shouldOverrideUrlLoading(web, w[1])) client.onPageStarted(web, w[1], null);
                        app.settle(300);
                        break;
                    }
                    default: System.out.println("[step] unknown: " + w[0]);
                }
            } catch (Exception e) {
                System.out.println("[step] failed: " + e);
            }
            show(app, w[0]);
        }
    }

    /**
     * The last page URL printed; show prints a URL only when it differs from this one.
     */
    private static String answered;
    /**
     * The last permission request answered, so the same request is never answered twice, e.g. by a
     * grant followed by a deny.
     */
    private static Object asked;

    /** Answers the system permission request the screen in front waits on, granting what was granted. */
    private static void answerPermissionRequest(AppDriver app) {
        android.app.Activity a = app.current();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = Shadows.shadowOf(a).getLastRequestedPermission();
        // No request, or the one already answered, leaves the screen untouched.
        if (r == null || r == asked) return;
        asked = r;
        int[] results = new int[r.requestedPermissions.length];
        // Each result is the current grant state; e.g. with CAMERA granted and storage not, the
        // array holds PERMISSION_GRANTED then PERMISSION_DENIED.
        for (int i = 0; i < results.length; i++) results[i] = a.checkSelfPermission(r.requestedPermissions[i]);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        app.settle(300);
    }

    private static void show(AppDriver app, String label) throws Exception {
        System.out.print(app.describe());
        // With no activity in front there is no web view to read, and the step word names the
        // picture.
        android.webkit.WebView web = app.current() == null ? null : AppDriver.findWebView(app.current().getWindow().getDecorView());
        String last = web == null ? null : Shadows.shadowOf(web).getLastLoadedUrl();
        if (last != null && !last.equals(answered)) System.out.println("[step] page loaded: " + (answered = last));
        // Pictures are named after the front activity's class, or the step word when nothing is in
        // front.
        String name = app.current() == null ? label : app.current().getClass().getSimpleName();
        System.out.println("[picture] " + app.screenshot(name));
    }
}
