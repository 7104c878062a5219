package com.sybetro.jmstore.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Replacement for the app's business servers (harbor, shop, smile, behavior), which can't be had:
 * a small HTTP server on a free loopback port with in-memory state. The start and the tests point
 * the app's test-URL settings at {@link #url()}. Every endpoint answers from the request and the
 * state it holds; each flow adds the endpoints it calls. Requests arrive gzip-compressed (the
 * app's GzipRequestInterceptor) and are logged, with what the server sends, to standard out.
 */
public class BusinessServer {
    /** The AES key and IV the app's HttpContext uses for files that travel encrypted. */
    private static final byte[] FILE_KEY = "jmstore-file-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] FILE_IV = "jmstore-file-ivs".getBytes(StandardCharsets.UTF_8);

    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            JsonObject o = GSON.fromJson(text(), JsonObject.class);
            return o == null ? new JsonObject() : o;
        }
    }

    /** What an endpoint answers. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        String contentRange;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object body) {
            return new Reply(200, "application/json; charset=utf-8",
                    (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(byte[] body) {
            return new Reply(200, "application/octet-stream", body);
        }

        public static Reply status(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Endpoint {
        Reply handle(Request request) throws Exception;
    }

    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** Every request, in order of arrival. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** Files uploaded or placed for download, by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public BusinessServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        on("/harbor/common/file/upload", this::upload);
        on("/files/", this::file);
        on("/harbor/index/feature", this::feature);
        on("/harbor/index/homePage", this::homePage);
        on("/harbor/useraccount/baseinfo", this::accountInfo);
        on("/collect/behavior", r -> {
            behaviors.add(r.text());
            return Reply.json(envelope(0, "ok", null));
        });
        // login: agreements, SMS code (shop), code login (shop), one-key login, auto login, logout
        on("/harbor/userbase/agreements", this::agreements);
        on("/mall/login/send/sms", this::sendSmsCode);
        on("/mall/login/loginBySmsCode", this::smsCodeLogin);
        on("/harbor/duck/shanyan/s/v1/goToShan", this::oneKeyLogin);
        on("/harbor/userbase/appAutoLogin", this::autoLogin);
        on("/harbor/userbase/userAppLogout", r -> logout(byPhone(jsonString(r, "mobile")), false));
        on("/mall/login/logout", r -> logout(byGid(jsonString(r, "userId")), true));
    }

    /** A user the server knows, by phone: made at login, filled as flows go on. */
    public static final class User {
        public final String phone;
        public final String userGid;
        public final String token;
        public String name = "";
        /** Credit granted, 0 while none. */
        public long creditLine;
        /** 0 no application, 1 reviewing, 2 granted, 3 refused. */
        public int bizStatus;

        User(String phone) {
            this.phone = phone;
            this.userGid = "G" + phone;
            this.token = "T" + Integer.toHexString((phone + System.nanoTime()).hashCode());
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Statistics the app reported, in order. */
    public final List<String> behaviors = Collections.synchronizedList(new ArrayList<>());
    /**
     * What the feature flag answers for the home page: 0 the app's own home, anything else the
     * H5 shop. The start command sets it from -Dfeature.
     */
    public volatile int homePageState = Integer.getInteger("feature", 0);

    /** Tokens of the sessions open now: made at login, ended by logout. */
    public final java.util.Set<String> sessions = ConcurrentHashMap.newKeySet();
    /** SMS codes sent, by phone: the code and when it expires; a new one replaces the old. */
    private final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;

    public User user(String phone) {
        return users.computeIfAbsent(phone, User::new);
    }

    /** The user a request is made for, by the userGid the app's headers carry; null if none. */
    public User userOf(Request request) {
        String gid = request.headers.getOrDefault("content-type", "").startsWith("multipart") ? null
                : jsonString(request, "userGid");
        for (User u : users.values()) if (u.userGid.equals(gid)) return u;
        return null;
    }

    static String jsonString(Request request, String key) {
        try {
            JsonObject o = request.json();
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    /** The business servers' envelope: status 0 is success, message tells why not. */
    static Map<String, Object> envelope(int status, String message, Object content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("content", content);
        return m;
    }

    private User byPhone(String phone) {
        return phone == null ? null : users.get(phone);
    }

    private User byGid(String gid) {
        for (User u : users.values()) if (u.userGid.equals(gid)) return u;
        return null;
    }

    /** The shop servers' envelope: status 0 is success, the result under "data". */
    static Map<String, Object> shopEnvelope(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private Reply agreements(Request request) {
        Map<String, Object> lists = new LinkedHashMap<>();
        for (String[] kind : new String[][] {{"register", "注册协议"}, {"information", "个人信息授权书"}, {"authorization", "征信授权书"}}) {
            lists.put(kind[0], List.of(Map.of("url", url() + "agreements/" + kind[0] + ".html", "name", kind[1], "type", kind[0])));
        }
        return Reply.json(envelope(0, "ok", lists));
    }

    /** Sends a fresh 6-digit code to the phone (printed in the log), replacing any earlier one. */
    private Reply sendSmsCode(Request request) {
        String phone = jsonString(request, "mobile");
        if (phone == null || !phone.matches("1\\d{10}")) return Reply.json(shopEnvelope(1, "手机号格式错误", null));
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        String codeToken = Integer.toHexString((phone + code + System.nanoTime()).hashCode());
        smsCodes.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis() + CODE_LIFE_MS)});
        say("SMS to " + phone + ": 验证码 " + code + "，5分钟内有效");
        return Reply.json(shopEnvelope(0, "ok", Map.of("status", 0, "message", "ok", "content", Map.of("codeToken", codeToken))));
    }

    /** Logs in with the last code sent to the phone, once; a wrong, replaced or expired code is refused. */
    private Reply smsCodeLogin(Request request) {
        String phone = jsonString(request, "mobile");
        String[] sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null || System.currentTimeMillis() > Long.parseLong(sent[1])) {
            return Reply.json(shopEnvelope(2, "验证码已失效，请重新获取", null));
        }
        if (!sent[0].equals(jsonString(request, "smsCode"))) return Reply.json(shopEnvelope(1, "验证码错误，请重新输入", null));
        smsCodes.remove(phone);
        User u = user(phone);
        sessions.add(u.token);
        return Reply.json(shopEnvelope(0, "ok", Map.of("token", u.token, "userId", u.userGid)));
    }

    /** The one-key login stand-in's token, "shanyan:<phone>", exchanged for that phone's session. */
    private Reply oneKeyLogin(Request request) {
        String token = jsonString(request, "token");
        String phone = token != null && token.startsWith("shanyan:") ? token.substring(8) : "";
        if (!phone.matches("1\\d{10}")) return Reply.json(envelope(1, "一键登录失败，请使用验证码登录", null));
        boolean known = users.containsKey(phone);
        User u = user(phone);
        sessions.add(u.token);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("scene", known ? 2 : 1);
        login.put("userGid", u.userGid);
        login.put("userToken", u.token);
        login.put("userid", u.userGid);
        login.put("subChannelCode", 133);
        login.put("mobile", phone);
        login.put("lmAccessToken", u.token);
        return Reply.json(envelope(0, "ok", login));
    }

    /** Renews the session of the token the app kept; an ended or unknown one must log in again. */
    private Reply autoLogin(Request request) {
        String token = jsonString(request, "userToken");
        User u = null;
        for (User each : users.values()) if (each.token.equals(token) && sessions.contains(token)) u = each;
        if (u == null) return Reply.json(envelope(1001, "登录已失效，请重新登录", null));
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("userid", u.userGid);
        login.put("userToken", u.token);
        login.put("userGid", u.userGid);
        login.put("userStatus", "1");
        login.put("freezeStatus", "0");
        login.put("subChannelCode", 133);
        return Reply.json(envelope(0, "ok", login));
    }

    private Reply logout(User u, boolean shop) {
        if (u != null) sessions.remove(u.token);
        return Reply.json(shop ? shopEnvelope(0, "ok", null) : envelope(0, "ok", null));
    }

    private Reply feature(Request request) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("homePageState", homePageState);
        f.put("homePageSource", homePageState == 0 ? "app" : "h5");
        f.put("appProtocal", "");
        f.put("loanPageSource", "app");
        f.put("loanPageState", 0);
        f.put("pageText", "");
        f.put("pageUrl", "");
        f.put("repayPageSource", "app");
        f.put("repayPageState", 0);
        return Reply.json(envelope(0, "ok", f));
    }

    /** The home page's state for the user: the credit product and where its application stands. */
    private Reply homePage(Request request) {
        User u = userOf(request);
        Map<String, Object> page = new LinkedHashMap<>();
        int biz = u == null ? 0 : u.bizStatus;
        page.put("bizStatus", biz);
        page.put("userState", u == null ? "0" : String.valueOf(biz));
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productId", "1");
        product.put("productName", "示例借款");
        product.put("bizStatus", biz);
        product.put("creditLine", u == null ? "0" : String.valueOf(u.creditLine));
        product.put("canBorrowAmount", u == null ? "0" : String.valueOf(u.creditLine));
        page.put("productItemList", List.of(product));
        return Reply.json(envelope(0, "ok", page));
    }

    private Reply accountInfo(Request request) {
        User u = userOf(request);
        if (u == null) return Reply.json(envelope(1001, "请先登录", null));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nickName", u.phone.substring(0, 3) + "****" + u.phone.substring(7));
        info.put("name", u.name);
        info.put("mobile", u.phone);
        info.put("creditLine", String.valueOf(u.creditLine));
        info.put("loanBalance", "0");
        return Reply.json(envelope(0, "ok", info));
    }

    public BusinessServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds an endpoint; a path ending in "/" takes every path below it. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        // the app joins its base URL ("host/") and paths ("/harbor/...") into "//harbor/...", which
        // URI parsing would take for a host: the slashes are folded before parsing
        String path = java.net.URI.create(exchange.getRequestURI().toString().replaceAll("/+", "/")).getPath();
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        byte[] body = readAll(exchange.getRequestBody());
        if ("gzip".equalsIgnoreCase(headers.get("content-encoding"))) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        Request request = new Request(exchange.getRequestMethod(), path, headers, body);
        requests.add(request);
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            for (Map.Entry<String, Endpoint> e : endpoints.entrySet()) {
                if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) endpoint = e.getValue();
            }
        }
        Reply reply;
        try {
            reply = endpoint == null ? Reply.status(404, "no endpoint " + path) : endpoint.handle(request);
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        log(request, reply);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.contentRange != null) exchange.getResponseHeaders().set("Content-Range", reply.contentRange);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void log(Request request, Reply reply) {
        String in = request.headers.getOrDefault("content-type", "").startsWith("multipart") ? "<multipart>" : request.text();
        String out = reply.contentType.startsWith("application/octet") ? "<" + reply.body.length + " bytes>"
                : new String(reply.body, StandardCharsets.UTF_8);
        System.out.println("[server] " + request.method + " " + request.path + " " + in + " -> " + reply.status + " " + out);
    }

    /** Prints a line to the server's log, for what a user reads there (an SMS code). */
    public static void say(String line) {
        System.out.println("[server] " + line);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** The fields and files of a multipart/form-data body: name to value, and name to file bytes. */
    static Map<String, Object> multipart(Request request) {
        String type = request.headers.getOrDefault("content-type", "");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String raw = new String(request.body, StandardCharsets.ISO_8859_1);
        Map<String, Object> parts = new LinkedHashMap<>();
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name.group(1), head.contains("filename=") ? bytes : new String(bytes, StandardCharsets.UTF_8));
        }
        return parts;
    }

    static byte[] fileCipher(byte[] data, boolean encrypt) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(FILE_KEY, "AES"), new IvParameterSpec(FILE_IV));
        return cipher.doFinal(data);
    }

    /**
     * File upload (the album/OCR photos): a form with the file part "file", its "fileName" and
     * "fileType"; a zipped upload arrives AES-encrypted and is kept decrypted. Answers the URL it
     * can be fetched from.
     */
    private Reply upload(Request request) throws Exception {
        Map<String, Object> form = multipart(request);
        Object file = form.get("file");
        Object name = form.get("fileName");
        if (!(file instanceof byte[]) || name == null) {
            return Reply.json(Map.of("status", 1, "code", 1, "content", "no file"));
        }
        byte[] data = (byte[]) file;
        if (name.toString().endsWith(".zip")) {
            try {
                data = fileCipher(data, false);
            } catch (Exception notEncrypted) {
                // kept as sent
            }
        }
        files.put(name.toString(), data);
        return Reply.json(Map.of("status", 0, "code", 0, "content", Map.of("downloadUrl", url() + "files/" + name)));
    }

    /**
     * GET files/NAME gives a stored file, from the offset a "Range: bytes=N-" header asks for
     * (206); files/encrypted/NAME gives it AES-encrypted.
     */
    private Reply file(Request request) throws Exception {
        String name = request.path.substring("/files/".length());
        boolean encrypted = name.startsWith("encrypted/");
        if (encrypted) name = name.substring("encrypted/".length());
        byte[] data = files.get(name);
        if (data == null) return Reply.status(404, "no file " + name);
        if (encrypted) data = fileCipher(data, true);
        String range = request.headers.get("range");
        if (range != null && range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from > 0 && from < data.length) {
                Reply part = new Reply(206, "application/octet-stream", java.util.Arrays.copyOfRange(data, from, data.length));
                part.contentRange = "bytes " + from + "-" + (data.length - 1) + "/" + data.length;
                return part;
            }
        }
        return Reply.bytes(data);
    }
}
