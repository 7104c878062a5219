package com.sybetro.jmstore;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app under Robolectric as a user would: starts the launcher activity from the
 * manifest, follows every activity the app starts (and drops the ones it finishes), acts on the
 * views of the screen in front (dialogs first), and describes and draws that screen.
 */
public class AppDriver {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Those of the stack behind the one in front: paused, and stopped too unless it shows through. */
    private final java.util.Set<ActivityController<? extends Activity>> paused = new java.util.HashSet<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    /** The address of the page each web view shows. */
    private final java.util.Map<WebView, String> pages = new java.util.WeakHashMap<>();
    private int shot;
    private android.widget.Toast toastSeen;

    /** Starts the launcher activity as the system would and settles. */
    public AppDriver launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        settle(300);
        return this;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            // CLEAR_TOP, as the system does (no activity here has another launch mode): those above one
            // of the class finish, and it too unless SINGLE_TOP, when it hears the intent instead
            for (int i = stack.size() - 1; i >= 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i--) {
                if (stack.get(i).get().getClass() != cls) continue;
                for (int j = stack.size() - 1; j > i; j--) stack.get(j).get().finish();
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    stack.get(i).newIntent(intent);
                    return;
                }
                stack.get(i).get().finish();
                break;
            }
            // as the system does: the one in front pauses, the new one comes up, and the one behind
            // stops unless the new one lets it show through (translucent or dialog-themed)
            ActivityController<? extends Activity> behind = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (behind != null && !behind.get().isFinishing() && paused.add(behind)) behind.pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            controller.setup();
            if (paused.contains(behind) && !seeThrough(controller.get()) && stopped.add(behind)) behind.stop();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean seeThrough(Activity a) {
        android.content.res.TypedArray t = a.getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        try {
            return t.getBoolean(0, false) || t.getBoolean(1, false);
        } finally {
            t.recycle();
        }
    }

    /** The activity in front. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets the app run: main looper tasks, background work (network), timers up to ms of
     * simulated time; activities started meanwhile are opened, finished ones closed.
     */
    public void settle(long ms) {
        long step = 50;
        for (long t = 0; t <= ms; t += step) {
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                if (!follow()) break;
            }
            ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
        follow();
    }

    /** Opens started activities and drops finished ones; true if anything changed. */
    private boolean follow() {
        boolean changed = false;
        for (int i = 0; i < stack.size(); i++) {
            Intent next = Shadows.shadowOf(stack.get(i).get()).getNextStartedActivity();
            while (next != null) {
                if (next.getComponent() == null) {
                    next.setComponent(next.resolveActivity(app.getPackageManager()));
                }
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next);
                    changed = true;
                } else {
                    System.out.println("[step] leaves the app: " + next.getAction() + " " + next.getData());
                }
                next = Shadows.shadowOf(stack.get(i).get()).getNextStartedActivity();
            }
        }
        Intent fromApp = Shadows.shadowOf(app).getNextStartedActivity();
        while (fromApp != null) {
            if (fromApp.getComponent() != null && fromApp.getComponent().getPackageName().equals(app.getPackageName())) {
                start(fromApp);
                changed = true;
            }
            fromApp = Shadows.shadowOf(app).getNextStartedActivity();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(i);
                try {
                    if (!paused.remove(c)) c.pause();
                    if (!stopped.remove(c)) c.stop();
                    c.destroy();
                } catch (RuntimeException ignored) {
                    // already on its way out
                }
                changed = true;
            }
        }
        // the one now in front comes back: restarted if it was stopped, resumed if only paused
        if (changed && !stack.isEmpty()) {
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            if (stopped.remove(back)) back.restart();
            if (paused.remove(back)) back.resume();
        }
        return changed;
    }

    /** A dialog showing over the activity in front (one of an activity behind is hidden with it). */
    private boolean inFront(Dialog d) {
        if (!d.isShowing()) return false;
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == current();
    }

    /** The views a user sees now, front first: panels, shown dialogs, then the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // a dialog shown twice is listed twice by the shadow, but is one window
            if (inFront(d) && d.getWindow() != null && !roots.contains(d.getWindow().getDecorView())) roots.add(0, d.getWindow().getDecorView());
        }
        if (current() != null) {
            // panels the app adds to the window manager itself (bottom sheets) are in front too
            for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(current().getWindowManager())).getViews()) {
                if (v.isShown() && !v.getClass().getName().endsWith("DecorView")) roots.add(0, v);
            }
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    public View find(String target) {
        for (View root : roots()) {
            int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
            View v = id != 0 ? root.findViewById(id) : null;
            if (v != null && v.isShown()) return v;
            // a text on screen first: pages of a pager other than its current one are shown too
            v = findByText(root, target, true);
            if (v == null) v = findByText(root, target, false);
            if (v != null) return v;
        }
        return null;
    }

    private static View findByText(View v, String text, boolean onScreen) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())
                && (!onScreen || v.getGlobalVisibleRect(new android.graphics.Rect()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByText(g.getChildAt(i), text, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void tap(String target) {
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing to tap: " + target);
        // the app's taps go through a double-click guard on a 500 ms clock
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        View clickable = v;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
        clickable.performClick();
        settle(300);
    }

    public void type(String target, String text) {
        View v = find(target);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("no field " + target);
        ((EditText) v).setText(text);
        settle(100);
    }

    public void back() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (inFront(d)) {
                d.onBackPressed();
                settle(200);
                return;
            }
        }
        current().onBackPressed();
        settle(300);
    }

    public void open(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation(current());
        settle(300);
    }

    /**
     * Calls a method of the JS bridge the page in front has, as the page's script would; a method
     * given as category.name calls the bridge's category(name, json).
     */
    public void js(String method, String json) throws Exception {
        WebView web = findWebView(current().getWindow().getDecorView());
        if (web == null) throw new IllegalStateException("no web page in front");
        // The page's address, as on a device: a javascript: URL the app loaded (an answer) runs in
        // the page and does not replace it, though Robolectric's getUrl gives it back.
        String loaded = Shadows.shadowOf(web).getLastLoadedUrl();
        if (loaded != null && !loaded.startsWith("javascript:")) pages.put(web, loaded);
        else if (pages.containsKey(web)) ReflectionHelpers.setField(Shadows.shadowOf(web), "originalUrl", pages.get(web));
        for (String name : new String[] {"talvinia", "XDJSBridge", "jsBridge", "android", "Android"}) {
            Object bridge = Shadows.shadowOf(web).getJavascriptInterface(name);
            if (bridge == null) continue;
            int dot = method.indexOf('.');
            if (dot < 0) bridge.getClass().getMethod(method, String.class).invoke(bridge, json);
            else bridge.getClass().getMethod(method.substring(0, dot), String.class, String.class)
                    .invoke(bridge, method.substring(dot + 1), json);
            settle(300);
            return;
        }
        throw new IllegalStateException("the page has no bridge");
    }

    static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The screen in front: activity, visible fragments, dialogs and visible texts. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("screen: ").append(a == null ? "none" : a.getClass().getSimpleName());
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) sb.append(" / ").append(f.getClass().getSimpleName());
            }
        }
        sb.append('\n');
        for (View root : roots()) texts(root, sb);
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != toastSeen) {
            toastSeen = toast;
            sb.append("  toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    public List<String> visibleTexts() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) texts(root, sb);
        List<String> out = new ArrayList<>();
        for (String line : sb.toString().split("\n")) if (!line.isEmpty()) out.add(line.substring(2));
        return out;
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    /** Draws the screen in front (and a dialog over it) into target/screens/NN-name.png. */
    public File screenshot(String label) throws Exception {
        List<View> roots = roots();
        View base = roots.get(roots.size() - 1);
        int w = Math.max(base.getWidth(), 1), h = Math.max(base.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View r = roots.get(i);
            int save = canvas.save();
            canvas.translate((w - r.getWidth()) / 2f, i == roots.size() - 1 ? 0 : (h - r.getHeight()) / 2f);
            r.draw(canvas);
            canvas.restoreToCount(save);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, label));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
