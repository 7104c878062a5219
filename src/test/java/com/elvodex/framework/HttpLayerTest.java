package com.elvodex.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvodex.framework.network.HttpFormDataParams;
import com.elvodex.framework.network.HttpManager;
import com.elvodex.framework.network.IHttpCallBack;
import com.elvodex.framework.network.IHttpDownCallBack;
import com.elvodex.framework.network.IHttpManager;
import com.elvodex.framework.network.ProgressRequestBody;
import com.elvodex.framework.network.bean.BaseReq;
import com.elvodex.framework.utils.ContextUtil;
import com.elvodex.framework.utils.PathUtil;
import com.google.gson.reflect.TypeToken;
import com.sybetro.jmstore.server.BusinessServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    public static class Phone extends BaseReq {
        String phone;
    }

    public static class Echo {
        String phone;
        String serialNo;
        String downloadUrl;
    }

    /** What a callback received. */
    static class Result<T> extends IHttpCallBack<T> {
        volatile boolean done;
        T data;
        String message;
        int code;

        @Override
        public void onSuccess(int errorCode, T resultData) {
            code = errorCode;
            data = resultData;
            done = true;
        }

        @Override
        public void onFailure(String resultErrorMsg, int errorStatus) {
            message = resultErrorMsg;
            code = errorStatus;
            done = true;
        }
    }

    private BusinessServer server;
    private IHttpManager http;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtil.setContext(app);
        PathUtil.init(app);
        com.elvodex.framework.utils.ResourceUtil.init(app);
        HttpManager.getInstance().init(app);
        http = (IHttpManager) HttpManager.getInstance().getManager();
        server = new BusinessServer().start();
        // answers from the request: the phone posted and its serial number
        server.on("/test/echo", r -> BusinessServer.Reply.json(Map.of(
                "phone", r.json().get("phone").getAsString(), "serialNo", r.json().get("serialNo").getAsString())));
        server.on("/test/list", r -> BusinessServer.Reply.json(List.of(
                Map.of("phone", r.json().get("phone").getAsString()), Map.of("phone", "2"))));
        server.on("/test/broken", r -> BusinessServer.Reply.status(500, "down"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T> T await(Result<T> result) {
        Looping.until(() -> result.done);
        return result.data;
    }

    @Test
    public void postSendsGzippedJsonAndParsesTheBean() {
        Phone req = new Phone();
        req.phone = "13800000000";
        req.setSerialNo("s-1");
        Result<Echo> result = new Result<>();
        http.postRequest(server.url() + "test/echo", req, Echo.class, result);
        Echo echo = await(result);
        assertEquals("13800000000", echo.phone);
        assertEquals("s-1", echo.serialNo);
        BusinessServer.Request seen = server.requests.get(0);
        assertEquals("gzip", seen.headers.get("content-encoding"));
        assertEquals("true", seen.headers.get("security"));
    }

    @Test
    public void postWithTypeParsesAGenericList() {
        Phone req = new Phone();
        req.phone = "1";
        Result<List<Echo>> result = new Result<>();
        http.postRequestWithType(server.url() + "test/list", req, List.class, new TypeToken<List<Echo>>() {
        }.getType(), result);
        List<Echo> list = await(result);
        assertEquals(2, list.size());
        assertEquals("1", list.get(0).phone);
    }

    @Test
    public void formUploadStoresTheFileAndAnswersItsUrl() throws Exception {
        List<HttpFormDataParams> form = new ArrayList<>();
        form.add(new HttpFormDataParams("fileName", "front.jpg"));
        form.add(new HttpFormDataParams("file", "front.jpg",
                RequestBody.create(MediaType.parse("application/octet-stream"), new byte[] {1, 2, 3})));
        Result<Echo> result = new Result<>();
        http.uploadFiles(server.url() + "harbor/common/file/upload", form, Echo.class, result, null, false);
        assertEquals(server.url() + "files/front.jpg", await(result).downloadUrl);
        assertArrayEquals(new byte[] {1, 2, 3}, server.files.get("front.jpg"));
    }

    static class Download extends IHttpDownCallBack {
        volatile boolean done;
        File file;
        int code;
        long lastProgress;

        @Override
        public void onSuccess(File f) {
            file = f;
            done = true;
        }

        @Override
        public void onFailure(String msg, int status) {
            code = status;
            done = true;
        }

        @Override
        public void onProgress(long current, long total, boolean finished) {
            lastProgress = current;
        }
    }

    @Test
    public void downloadSavesTheFileWithProgress() throws Exception {
        server.files.put("app.apk", "apk-bytes".getBytes(StandardCharsets.UTF_8));
        Download callback = new Download();
        http.download(server.url() + "files/app.apk", callback);
        Looping.until(() -> callback.done);
        assertEquals("apk-bytes", new String(Files.readAllBytes(callback.file.toPath()), StandardCharsets.UTF_8));
        assertEquals(100, callback.lastProgress);
    }

    @Test
    public void downloadOfAMissingFileFailsInsteadOfSavingTheErrorPage() {
        Download callback = new Download();
        http.download(server.url() + "files/missing.apk", callback);
        Looping.until(() -> callback.done);
        assertNull(callback.file);
        assertEquals(-6, callback.code);
    }

    @Test
    public void downloadWithResumeDecryptsAndUnzips() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("template.json"));
            out.write("{\"v\":3}".getBytes(StandardCharsets.UTF_8));
        }
        server.files.put("xbundle.zip", zip.toByteArray());
        Download callback = new Download();
        http.downloadWithResume(server.url() + "files/encrypted/xbundle.zip", callback);
        Looping.until(() -> callback.done);
        assertEquals("template.json", callback.file.getName());
        assertEquals("{\"v\":3}", new String(Files.readAllBytes(callback.file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aRetriedUploadWritesItsWholeBodyToTheNewConnection() throws Exception {
        List<Boolean> done = new ArrayList<>();
        ProgressRequestBody body = new ProgressRequestBody(
                RequestBody.create(MediaType.parse("text/plain"), "photo"), (written, total, finished) -> done.add(finished));
        body.writeTo(new okio.Buffer());
        okio.Buffer retry = new okio.Buffer();
        body.writeTo(retry);
        assertEquals("photo", retry.readUtf8());
        assertEquals(List.of(true, true), done);
    }

    @Test
    public void failuresReachOnFailureWithTheirCodes() throws Exception {
        Phone req = new Phone();
        req.phone = "1";

        Result<Echo> status = new Result<>();
        http.postRequest(server.url() + "test/broken", req, Echo.class, status);
        assertNull(await(status));
        assertEquals(500, status.code);
        // the retry interceptor sent it again, three more times
        assertEquals(4, server.requests.size());

        Result<Echo> offline = new Result<>();
        BusinessServer closed = new BusinessServer().start();
        String deadUrl = closed.url() + "test/echo";
        closed.stop();
        http.postRequest(deadUrl, req, Echo.class, offline);
        await(offline);
        // a refused connection is told as a data error, -3
        assertEquals(-3, offline.code);

        Result<Echo> noUrl = new Result<>();
        http.uploadFiles("", new ArrayList<>(), Echo.class, noUrl, null, false);
        await(noUrl);
        assertEquals(-51, noUrl.code);

        server.on("/test/garbage", r -> BusinessServer.Reply.json("<html>not json"));
        Result<Echo> badJson = new Result<>();
        List<HttpFormDataParams> form = new ArrayList<>();
        form.add(new HttpFormDataParams("fileName", "a.jpg"));
        http.uploadFiles(server.url() + "test/garbage", form, Echo.class, badJson, null, false);
        await(badJson);
        assertTrue(badJson.code == -201 || badJson.code == -200);
    }
}
