/*
 * Checks the update and system-upgrade screens. showUpdate builds an UpdateBean pointing at
 * AppTestBase's test server, lets SystemUpdateUtil start the screen from a plain host activity,
 * and builds that started intent into a live SystemUpdateActivity. The download test serves random
 * bytes as the apk and follows the confirm click to the installer intent; the forced-update test
 * checks the layout and the first back press; the upgrade test starts its screen directly with a
 * SystemUpgradeData extra.
 */
package com.elvodex.middlemodule.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvodex.framework.Looping;
import com.elvodex.middlemodule.AppTestBase;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.bean.SystemUpgradeData;
import com.elvodex.middlemodule.bean.UpdateBean;
import com.elvodex.middlemodule.utils.SystemUpdateUtil;
import com.elvodex.middlemodule.widget.UpdateView;

import java.io.File;
import java.io.InputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateScreensTest extends AppTestBase {

    /** Opens the update screen the way the app does, through SystemUpdateUtil. */
    private SystemUpdateActivity showUpdate(int type) {
        UpdateBean bean = new UpdateBean();
        // This url reaches the bytes the download test registers under "app.apk" in server.files.
        bean.url = server.url() + "files/app.apk";
        bean.version = "1.2.0";
        bean.content = "修复问题";
        bean.type = type;
        bean.confirmButtonTitle = "立即更新";
        bean.cancelButtonTitle = "暂不更新";
        Activity host = open(Activity.class);
        SystemUpdateUtil.showUpdateDialog(host, bean);
        // SystemUpdateUtil only calls startActivity; Robolectric does not launch it, so the queued
        // intent is taken from the host's shadow and built here.
        Intent started = shadowOf(host).getNextStartedActivity();
        return build(SystemUpdateActivity.class, started).setup().get();
    }

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        byte[] apk = new byte[200_000];
        // A fixed seed gives the same 200,000 bytes every run, so a failed comparison repeats the
        // same way.
        new Random(2).nextBytes(apk);
        server.files.put("app.apk", apk);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SystemUpdateActivity screen = showUpdate(UpdateView.UPDATE_CHECK_TYPE);
        // The screen prefixes the version with V, so "1.2.0" shows as "V1.2.0".
        assertEquals("V1.2.0", ((TextView) screen.findViewById(R.id.up_version_tv)).getText().toString());
        assertEquals("修复问题", ((TextView) screen.findViewById(R.id.up_content_tv)).getText().toString());
        TextView confirm = screen.findViewById(R.id.up_tips_update_tv);
        assertEquals("立即更新", confirm.getText().toString());

        confirm.performClick();
        Intent[] install = new Intent[1];
        // The download finishes off the main thread, so Looping.until repeats until the screen
        // starts the installer; the one-element array carries the found intent out of the lambda.
        Looping.until(() -> (install[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The intent's data URI must open through the content resolver and give back exactly the
        // served bytes, none missing or changed.
        try (InputStream in = app.getContentResolver().openInputStream(install[0].getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
        // The apk also stays on disk at the path UpdateView reports.
        assertTrue(new File(((UpdateView) screen.findViewById(R.id.update_view)).getSavePath()).isFile());
    }

    @Test
    public void aForcedUpdateHasNoRefuseButtonAndHoldsTheFirstBack() {
        SystemUpdateActivity screen = showUpdate(UpdateView.UPDATE_FORCE_TYPE);
        // In a forced update the confirm/refuse row is hidden and the single update button carries
        // the confirm title instead.
        assertEquals(View.GONE, screen.findViewById(R.id.up_tips_update_ll).getVisibility());
        assertEquals("立即更新", ((TextView) screen.findViewById(R.id.up_update_tv)).getText().toString());
        // The first back press does not finish the screen; it only shows a toast asking for a
        // second press.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeNoticeShowsItsTitleAndMessage() {
        SystemUpgradeData data = new SystemUpgradeData();
        data.title = "系统升级中";
        data.msg = "预计两小时后恢复";
        Intent intent = new Intent(app, SystemUpgradeActivity.class).putExtra(SystemUpgradeActivity.KEY_SYSTEM_UPGRADE, data);
        SystemUpgradeActivity screen = build(SystemUpgradeActivity.class, intent).setup().get();
        assertEquals("系统升级中", ((TextView) screen.findViewById(R.id.system_upgrade_title_tv)).getText().toString());
        assertEquals("预计两小时后恢复", ((TextView) screen.findViewById(R.id.system_upgrade_text_tv)).getText().toString());
        // A non-empty message leaves its view visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.system_upgrade_text_tv).getVisibility());
    }
}
