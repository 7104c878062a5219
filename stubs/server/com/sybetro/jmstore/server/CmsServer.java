package com.sybetro.jmstore.server;

/*
 * Replacement for the CMS server, which can't be had. It speaks the CMS SDK's protocol
 * (com.talvinia.cms): every request is a JSON POST with appKey, baseMsg (deviceID, appVersion, ...)
 * and bizData; a reply is {"code", "payload"}. Key exchange: the client sends an AES key sealed
 * with one of this server's RSA public keys (generated at start, primary and standby); the server
 * answers with a session key of its own, sealed with the client's key, and from then on the
 * device's bizData and payloads are AES-encrypted with that session key. Pages, settings, popups,
 * the A/B test and templates come from the data files in stubs/server/cms, answered per request
 * (page or setting code, app version, device). Loopback only, free port, in-memory state.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CmsServer {

    /** The SDK's codes: 1001 = the AES key is not (or no longer) known, 1002 = use the standby RSA key. */
    public static final int KEY_UNKNOWN = 1001;
    public static final int RSA_KEY_REJECTED = 1002;
    /** A tempAESKey that opens with neither server key, from a client already sent to the standby key. */
    public static final int KEY_UNREADABLE = 400;
    /** Asked-for page, setting or template code that the server does not hold. */
    public static final int NOT_FOUND = 404;

    private static final byte[] AES_IV = "2018062612345678".getBytes(StandardCharsets.US_ASCII);

    private final Path dataDir;
    private final KeyPair primaryKeys;
    private final KeyPair standbyKeys;
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    /** Devices told (1002) to seal their key with the standby public key. */
    private final java.util.Set<String> sentToStandby = ConcurrentHashMap.newKeySet();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private volatile boolean outage;
    /** Where a relative download link in the popups points: the business server's base URL, which serves files/. */
    public volatile String filesBase = "";

    private static class Device {
        String aesKey;
        boolean onStandbyKey;
    }

    public CmsServer() throws Exception {
        this(Paths.get("stubs/server/cms"));
    }

    public CmsServer(Path dataDir) throws Exception {
        this.dataDir = dataDir;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        primaryKeys = generator.generateKeyPair();
        standbyKeys = generator.generateKeyPair();
    }

    public CmsServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The primary public key (X.509, Base64): what the SDK's request public key must be. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(primaryKeys.getPublic().getEncoded());
    }

    /** The standby public key, used by clients told to switch (code 1002). */
    public String standbyPublicKey() {
        return Base64.getEncoder().encodeToString(standbyKeys.getPublic().getEncoded());
    }

    /** While on, every request is answered with HTTP 503, as a server that is down for maintenance. */
    public void setOutage(boolean outage) {
        this.outage = outage;
    }

    /** Paths served so far, each followed by the plain bizData it carried. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            if (outage) {
                send(exchange, 503, "text/plain", "Service Unavailable".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/templateFile/")) {
                Path file = dataDir.resolve("templates").resolve(Paths.get(path.substring(14)).getFileName());
                if (Files.isRegularFile(file)) send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                else send(exchange, 404, "text/plain", new byte[0]);
            } else {
                JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject reply = answer(path, request);
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, JsonObject request) throws Exception {
        JsonObject baseMsg = request.getAsJsonObject("baseMsg");
        String deviceId = baseMsg.get("deviceID").getAsString();
        String appVersion = baseMsg.get("appVersion").getAsString();
        Device device = devices.get(deviceId);
        JsonElement bizData = request.get("bizData");
        JsonObject biz;
        boolean encrypted = bizData != null && bizData.isJsonPrimitive();
        if (encrypted) {
            // encrypted bizData opens only with this device's session key
            String plain = device == null ? null : aesDecrypt(bizData.getAsString(), device.aesKey);
            if (plain == null) return error(KEY_UNKNOWN, "secret key unknown");
            biz = JsonParser.parseString(plain).getAsJsonObject();
        } else {
            biz = bizData == null ? new JsonObject() : bizData.getAsJsonObject();
        }
        received.add(path + " " + biz);

        switch (path) {
            case "/cryptoService/exchangeSecretkey":
                return exchangeKey(deviceId, biz.get("tempAESKey").getAsString());
            case "/cryptoService/updateSecretkey": {
                String oldKey = device.aesKey;
                device.aesKey = biz.get("newAESKey").getAsString();
                return ok(aesEncrypt("true", oldKey));
            }
            case "/cryptoService/standbyActive":
                if (device == null) return error(KEY_UNKNOWN, "secret key unknown");
                return ok(aesEncrypt(String.valueOf(device.onStandbyKey), device.aesKey));
            case "/abTestService/checkAbTest":
                return ok(abTest(deviceId).toString());
            case "/pageFacadeService/pageGet":
                return reply(page(biz.get("pageCode").getAsString(), appVersion, deviceId), encrypted, device);
            case "/settingFacadeService/getSpecialPage":
                return reply(setting(biz.get("pageCode").getAsString()), encrypted, device);
            case "/popupWinService/getPopupWindows":
                return reply(popups(appVersion), encrypted, device);
            case "/templateFacadeService/getTemplateByVersion":
                return reply(templatesByVersion(biz.get("maxPublicVersion").getAsInt(), biz.get("maxPrivateVersion").getAsInt()), encrypted, device);
            case "/templateFacadeService/getTemplateByCodes":
                return reply(templatesByCodes(biz.get("templeteCodes").getAsString().split(",")), encrypted, device);
            default:
                return error(NOT_FOUND, "no service " + path);
        }
    }

    private JsonObject exchangeKey(String deviceId, String sealedClientKey) throws Exception {
        byte[] sealed = Base64.getDecoder().decode(sealedClientKey);
        Device device = new Device();
        String clientKey = rsaOpen(sealed, primaryKeys);
        if (clientKey == null) {
            clientKey = rsaOpen(sealed, standbyKeys);
            device.onStandbyKey = true;
        }
        if (clientKey == null) {
            // the standby key is the one hint there is: a client that had it and still sends an
            // unreadable key is refused outright
            if (!sentToStandby.add(deviceId)) return error(KEY_UNREADABLE, "tempAESKey opens with neither server key");
            return error(RSA_KEY_REJECTED, "tempAESKey does not open with the server key");
        }
        device.aesKey = randomKey();
        devices.put(deviceId, device);
        return ok(aesEncrypt(device.aesKey, clientKey));
    }

    private JsonObject abTest(String deviceId) throws IOException {
        JsonObject config = data("abtest.json").getAsJsonObject();
        JsonArray groups = config.getAsJsonArray("groups");
        JsonObject result = new JsonObject();
        result.addProperty("abTest", groups.get(Math.floorMod(deviceId.hashCode(), groups.size())).getAsString());
        result.addProperty("abTestCode", config.get("abTestCode").getAsString());
        return result;
    }

    /** The page with the modules this app version may show; userFeatures carry the device's A/B group. */
    private JsonObject page(String pageCode, String appVersion, String deviceId) throws IOException {
        JsonElement stored = data("pages.json").getAsJsonObject().get(pageCode);
        if (stored == null) return null;
        JsonObject page = stored.getAsJsonObject().deepCopy();
        JsonArray modules = new JsonArray();
        for (JsonElement module : page.getAsJsonArray("modules")) {
            JsonElement min = module.getAsJsonObject().remove("minAppVersion");
            if (min == null || compareVersions(appVersion, min.getAsString()) >= 0) modules.add(module);
        }
        page.add("modules", modules);
        page.addProperty("pageCode", pageCode);
        JsonObject info = new JsonObject();
        info.add("page", page);
        JsonObject features = new JsonObject();
        features.addProperty("abTest", abTest(deviceId).get("abTest").getAsString());
        info.add("userFeatures", features);
        info.add("dataSourceMapping", new JsonObject());
        return info;
    }

    private JsonObject setting(String code) throws IOException {
        JsonElement stored = data("settings.json").getAsJsonObject().get(code);
        if (stored == null) return null;
        JsonObject setting = stored.getAsJsonObject().deepCopy();
        setting.addProperty("pageCode", code);
        return setting;
    }

    /** The popups meant for this app version (an update prompt goes to versions below the latest). */
    private JsonObject popups(String appVersion) throws IOException {
        JsonArray wins = new JsonArray();
        for (JsonElement stored : data("popups.json").getAsJsonArray()) {
            JsonObject win = stored.getAsJsonObject().deepCopy();
            JsonElement below = win.remove("forAppVersionsBelow");
            JsonObject confirm = win.getAsJsonObject("confirmButtonTitle");
            if (confirm != null && confirm.has("jumpUrl") && !confirm.get("jumpUrl").getAsString().contains("://")) {
                confirm.addProperty("jumpUrl", filesBase + confirm.get("jumpUrl").getAsString());
            }
            if (below == null || compareVersions(appVersion, below.getAsString()) < 0) wins.add(win);
        }
        JsonObject result = new JsonObject();
        result.add("popupWins", wins);
        return result;
    }

    /** Templates newer than the client's public and private versions, each with its file's URL and MD5. */
    private JsonObject templatesByVersion(int clientPublic, int clientPrivate) throws Exception {
        int maxPublic = 0, maxPrivate = 0;
        JsonArray newer = new JsonArray();
        for (JsonElement stored : data("templates.json").getAsJsonArray()) {
            JsonObject template = stored.getAsJsonObject();
            int version = template.get("version").getAsInt();
            boolean isPublic = template.get("isPublic").getAsBoolean();
            if (isPublic) maxPublic = Math.max(maxPublic, version); else maxPrivate = Math.max(maxPrivate, version);
            if (version > (isPublic ? clientPublic : clientPrivate)) newer.add(served(template));
        }
        JsonObject result = new JsonObject();
        result.addProperty("maxPublicVersion", maxPublic);
        result.addProperty("maxPrivateVersion", maxPrivate);
        result.add("templetes", newer);
        return result;
    }

    private JsonObject templatesByCodes(String[] codes) throws Exception {
        JsonArray found = new JsonArray();
        for (JsonElement stored : data("templates.json").getAsJsonArray()) {
            for (String code : codes) {
                if (code.equals(stored.getAsJsonObject().get("code").getAsString())) found.add(served(stored.getAsJsonObject()));
            }
        }
        JsonObject result = new JsonObject();
        result.add("templetes", found);
        return result;
    }

    private JsonObject served(JsonObject template) throws Exception {
        JsonObject out = template.deepCopy();
        String file = out.remove("file").getAsString();
        out.addProperty("fileUrl", url() + "/templateFile/" + file);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(dataDir.resolve("templates").resolve(file)));
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) hex.append(String.format("%02x", b));
        out.addProperty("fileMd5", hex.toString());
        return out;
    }

    private JsonObject reply(JsonObject payload, boolean encrypted, Device device) throws Exception {
        if (payload == null) return error(NOT_FOUND, "code not found");
        return ok(encrypted ? aesEncrypt(payload.toString(), device.aesKey) : payload.toString());
    }

    private JsonElement data(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }

    private static JsonObject ok(String payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("payload", payload);
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** "1.10.0" against "1.9.2", number by number. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private String randomKey() {
        String letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) key.append(letters.charAt(random.nextInt(letters.length())));
        return key.toString();
    }

    private static String rsaOpen(byte[] sealed, KeyPair keys) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The SDK's AES: AES/CBC/PKCS5Padding, the key's first 16 bytes (zero-padded), its fixed IV, Base64. */
    static String aesEncrypt(String plain, String key) throws Exception {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String aesDecrypt(String data, String key) {
        try {
            return new String(aes(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher aes(int mode, String key) throws Exception {
        byte[] keyBytes = new byte[16];
        byte[] given = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, 16));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(AES_IV));
        return cipher;
    }
}
