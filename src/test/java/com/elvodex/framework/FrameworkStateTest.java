package com.elvodex.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.elvodex.framework.imageload.ImageLoader;
import com.elvodex.framework.share.SharedManager;
import com.elvodex.framework.utils.ContextUtil;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.framework.utils.system.SystemUtil;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameworkStateTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharedManager.init(app);
        ContextUtil.setContext(app);
    }

    @Test
    public void sharedValuesSurviveANewRead() throws Exception {
        SharedManager.putString2("accessToken", "t-1");
        SharedManager.putBoolean2("finish_info", true);
        SharedManager.putInt2("key_review_flag_status", 1001);
        SharedManager.putString("userid", "u-1");
        SharedManager.removeSync("userid");

        // read back from the stored file, not from the writer
        Context fresh = app.createPackageContext(app.getPackageName(), 0);
        assertEquals("t-1", fresh.getSharedPreferences("shared_data", Context.MODE_PRIVATE).getString("accessToken", null));
        assertEquals("t-1", SharedManager.getString2("accessToken"));
        assertTrue(SharedManager.getBooleanOrDefault("finish_info", false));
        assertEquals(1001, SharedManager.getInt("key_review_flag_status"));
        assertEquals("", SharedManager.getString("userid"));
        assertEquals("none", SharedManager.getStringOrDefault("userid", "none"));
    }

    @Test
    public void amountsAreGroupedByThousandsInTheirWholePart() {
        assertEquals("1,234.56", StringUtil.formatThousands("1234.56"));
        assertEquals("1,234,567", StringUtil.formatThousands("1234567"));
        assertEquals("12", StringUtil.formatThousandsInt("12"));
        assertEquals("1,234,567", StringUtil.formatThousandsInt("1234567.5"));
    }

    @Test
    public void systemInfoIsFilledAtInit() {
        SystemUtil.initAppInfo(app);
        assertEquals("1.1.0", SystemUtil.getAppInfo().versionName);
        assertEquals(113, SystemUtil.getAppInfo().versionCode);
        assertEquals("com.sybetro.jmstore", SystemUtil.getAppInfo().packageName);
        // no channel in the package: the default one
        assertEquals("whan_yx_HW", SystemUtil.getAppInfo().channel);
        SystemUtil.setChannel("other_store");
        assertEquals("whan_yx_HW", SystemUtil.getAppInfo().channel);
        SystemUtil.setChannel("HYJQ_01");
        assertEquals("HYJQ_01", SystemUtil.getAppInfo().channel);

        SystemUtil.initDeviceInfo();
        String uuid = SystemUtil.getDeviceInfo().uuid;
        assertNotNull(uuid);
        assertEquals(android.os.Build.MODEL, SystemUtil.getDeviceInfo().deviceName);
        SystemUtil.initDeviceInfo();
        assertEquals(uuid, SystemUtil.getDeviceInfo().uuid);
    }

    @Test
    public void imageLoaderShowsALocalFile() throws Exception {
        File png = new File(app.getCacheDir(), "avatar.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageView view = new ImageView(app);
        view.layout(0, 0, 80, 60);
        ImageLoader.getInstance().load15(app, view, png);
        Looping.until(() -> view.getDrawable() != null);
        assertFalse(view.getDrawable().getIntrinsicWidth() <= 0);
    }
}
