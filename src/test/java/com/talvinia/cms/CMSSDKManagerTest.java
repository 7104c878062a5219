/*
 * Runs the CMS SDK against a local CmsServer. Each test starts the server, wipes the SDK's
 * process-wide singletons, and initialises the SDK with hosts and keys from that server. It then
 * drives page, setting, template and AB-test calls and checks both the callbacks and the requests
 * the server logged. Callbacks arrive asynchronously, so every check first goes through await,
 * which pumps the main looper until a condition holds. The Page listener and the two shared lists
 * collect what the SDK hands back.
 */
package com.talvinia.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.sybetro.jmstore.server.CmsServer;
import com.talvinia.cms.abtest.ABTestInitListener;
import com.talvinia.cms.abtest.pojo.ABTestResult;
import com.talvinia.cms.download.TemplateDownloadManager;
import com.talvinia.cms.download.pojo.proguard.Template;
import com.talvinia.cms.page.PageCenter;
import com.talvinia.cms.page.PageContext;
import com.talvinia.cms.page.listener.PageInfoListener;
import com.talvinia.cms.page.pojo.proguard.PageInfo;
import com.talvinia.cms.page.pojo.proguard.PageSourceEnum;
import com.talvinia.cms.security.data.SecurityDataManager;
import com.talvinia.cms.setting.pojo.proguard.WindowPojo;
import com.talvinia.cms.sp.PPSharePreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CMSSDKManagerTest {

    private CmsServer server;
    private Application app;
    /**
     * A thread-safe list, because the listener registered in setUp appends to it while the test
     * thread polls it inside await.
     */
    private final List<ABTestResult> abTestUpdates = new CopyOnWriteArrayList<>();
    /**
     * Gets the error code of every failed page request through the page-request handler set in
     * setUp.
     */
    private final List<Integer> handlerFailures = new CopyOnWriteArrayList<>();

    /** Records what the SDK hands a page listener. */
    static class Page implements PageInfoListener {
        /**
         * Volatile so that the test thread polling done() sees writes made by whichever thread
         * delivers the callback.
         */
        volatile PageSourceEnum source;
        volatile PageInfo info;
        volatile Integer failure;

        /**
         * A page counts as finished once either a page or a failure arrives, and await stops on
         * whichever comes first.
         */
        boolean done() { return source != null || failure != null; }

        @Override public void onPageInfoGet(int errorCode, PageSourceEnum pageSourceEnum, PageInfo pageInfo, HashMap<String, String> finishMapping, HashMap<String, String> errorMapping, HashMap<String, String> templateMap) {
            info = pageInfo;
            source = pageSourceEnum;
        }
        @Override public void onCacheBeforeRequest(PageInfo pageInfo, HashMap<String, String> finishMapping, HashMap<String, String> errorMapping, HashMap<String, String> templateMap) { }
        @Override public void onBusinessInfoGet(String url, int httpCode, String responseString, Exception exception) { }
        /**
         * Only the code is kept, so a failed page leaves info and source null, which the failure
         * test checks.
         */
        @Override public void getCmsDataFail(int code, String message) { failure = code; }
        @Override public void onUserFeatureGet(HashMap<String, String> userFeature) { }
    }

    @Before
    public void setUp() throws Exception {
        server = new CmsServer().start();
        app = RuntimeEnvironment.getApplication();
        // a fresh install: the SDK's process-wide stores let go of the previous test's app
        PPSharePreferenceHelper.INSTANCE.setMmkv(null);
        SecurityDataManager.INSTANCE.setCachedKeyInfo(null);
        PageCenter.INSTANCE.clearPageInfoCache();
        // Emptying the template map makes the first template request report stored versions of 0.
        TemplateDownloadManager.Companion.getInstance().getTemplates().clear();
        // Both hosts point at the local server. Requests use the server's public key, and
        // responses use its standby key. The AB-test and template tests call nothing after this
        // and only wait, so the fetches they check start from init.
        CMSSDKManager.INSTANCE.init(app, new CMSSDKConfig.Builder()
                .setLogEnabled(true)
                .setAppKey("jmstore")
                .setAppVersion("1.1.0")
                .setDeviceId("device-7")
                .setChannel("official")
                .setApiHost(server.url())
                .setInitHost(server.url())
                .setRequestPublicKey(server.publicKey())
                .setResponsePublicKey(server.standbyPublicKey())
                .setPageRequestParamsHandler((code, message) -> handlerFailures.add(code))
                .setABTestInitListener(new ABTestInitListener() {
                    @Override public void onInit(ABTestResult abTestCache) { }
                    @Override public void onUpdate(ABTestResult result) { abTestUpdates.add(result); }
                })
                .build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 1000 rounds of about 10 ms, roughly ten seconds. Each round first idles the
        // main looper so posted callbacks run. The final assert fails with "timed out" if the
        // condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** How many requests to the path the server got whose bizData held each of the fragments. */
    private long received(String path, String... fragments) {
        // Each logged request begins with its path and a space, so the space stops one path from
        // matching a longer path that starts with it. With no fragments, allMatch is true and
        // every request to the path counts.
        return server.received().stream()
                .filter(r -> r.startsWith(path + " ") && List.of(fragments).stream().allMatch(r::contains)).count();
    }

    private Page open(String pageCode, boolean useCache) throws InterruptedException {
        Page page = new Page();
        CMSSDKManager.INSTANCE.openPage(new PageContext(app, pageCode), useCache, page);
        await(page::done);
        return page;
    }

    @Test
    public void initHandsTheAbTestResultToTheListener() throws Exception {
        // Nothing but init has run, so the test only waits for the first onUpdate.
        await(() -> !abTestUpdates.isEmpty());
        ABTestResult result = abTestUpdates.get(0);
        assertEquals("home_layout_2", result.getAbTestCode());
        // The variant may be either A or B, so both pass. The value itself is the failure message.
        assertTrue(result.getAbTest(), result.getAbTest().equals("A") || result.getAbTest().equals("B"));
    }

    @Test
    public void openPageReturnsItsModulesThenServesTheSecondCallFromMemory() throws Exception {
        Page first = open("home", true);
        assertEquals(PageSourceEnum.NETWORK, first.source);
        List<Integer> moduleIds = new ArrayList<>();
        for (PageInfo.Page.ModuleInfo module : first.info.getPage().getModules()) moduleIds.add(module.getModuleId());
        // module 13 is for app 1.2.0 and later
        assertEquals(List.of(11, 12), moduleIds);
        assertEquals("banner", first.info.getPage().getModules().get(0).getTemplet());
        // the page request went out after the key exchange, its bizData encrypted with the session key
        assertEquals(1, received("/pageFacadeService/pageGet", "\"pageCode\":\"home\""));

        // The second open with the cache allowed is served from memory: its source is MEMORY, and
        // the server still logged only one page request.
        Page second = open("home", true);
        assertEquals(PageSourceEnum.MEMORY, second.source);
        assertEquals(3, second.info.getPage().getVersion());
        assertEquals(1, received("/pageFacadeService/pageGet"));
    }

    @Test
    public void settingsAreStoredAndTheWindowCallbackGetsTheUpdatePrompt() throws Exception {
        List<String> loaded = new CopyOnWriteArrayList<>();
        CMSSDKManager.INSTANCE.loadSetting("setting", loaded::add);
        await(() -> loaded.size() == 1);
        assertEquals("400-800-1234", CMSAppContext.INSTANCE.get("$.setting.servicePhone"));

        // the stored setting opens again: the next request names its version
        CMSSDKManager.INSTANCE.loadSetting("setting", loaded::add);
        await(() -> loaded.size() == 2);
        // The version 4 and the bag ids 7,9 come from the setting stored by the first load.
        assertEquals(1, received("/settingFacadeService/getSpecialPage", "\"version\":4", "\"versionBagIds\":\"7,9\""));

        List<WindowPojo> windows = new CopyOnWriteArrayList<>();
        // The window callback fires without any further call from the test, and its first popup is
        // the update prompt.
        CMSSDKManager.INSTANCE.setWindowCallback(windows::add);
        await(() -> !windows.isEmpty());
        WindowPojo.PopupWin update = windows.get(0).getPopupWins().get(0);
        assertEquals(1, update.getPopupType());
        assertEquals("1.2.0", update.getRemark());
        assertEquals("files/jmstore-1.2.0.apk", update.getConfirmButtonTitle().getJumpUrl());
    }

    @Test
    public void templatesNewerThanTheStoredVersionsAreDownloaded() throws Exception {
        TemplateDownloadManager templates = TemplateDownloadManager.Companion.getInstance();
        await(() -> templates.getTemplateVersion("banner") != null && templates.getTemplateVersion("notice") != null);
        // Both versions are 0 because setUp emptied the store. Afterwards, banner holds version 2
        // from the server.
        assertEquals(1, received("/templateFacadeService/getTemplateByVersion", "\"maxPrivateVersion\":0", "\"maxPublicVersion\":0"));
        assertEquals(Integer.valueOf(2), templates.getTemplateVersion("banner"));

        Template banner = templates.getTemplates().get("banner");
        String content = CMSSDKManager.INSTANCE.getTemplateData(banner);
        assertTrue(content, content.contains("\"className\": \"banner\""));
    }

    @Test
    public void anUnknownPageAndAServerErrorReachTheFailurePath() throws Exception {
        Page unknown = open("no_such_page", false);
        assertEquals(Integer.valueOf(CmsServer.NOT_FOUND), unknown.failure);
        assertNull(unknown.info);

        // This test never opened home and setUp cleared the page cache, so the request must reach
        // the server, which now answers 503.
        server.setOutage(true);
        Page down = open("home", false);
        assertEquals(Integer.valueOf(503), down.failure);
        // Both failures also reach the page-request handler from the config. The list doubles as
        // the failure message.
        assertTrue(handlerFailures.toString(), handlerFailures.contains(CmsServer.NOT_FOUND) && handlerFailures.contains(503));
    }
}
