/*
 * Runs an HTTP server on a free loopback port that answers each path from in-memory state shared
 * by all its endpoints: users by phone, open sessions, stored files, authorisations, bank cards,
 * orders and loans. Each request is gunzipped if marked, recorded, matched first by exact path and
 * then by a registered prefix ending in "/", and logged with its reply; a handler exception
 * becomes a 500. Most endpoints find their user by the userGid in the JSON body, so a login must
 * come first. Flows rely on call order: a card bind's code sets the ID number that the credit
 * review ages, and a loan needs base info, an application and two channel queries before it can be
 * taken.
 */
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
        /** The URL's query string, "" if none. */
        public String query = "";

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
        String etag;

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
        // the files it holds from its start (the update package the CMS popup links to), beside the CMS data
        java.nio.file.Path held = java.nio.file.Paths.get("stubs/server/files");
        if (java.nio.file.Files.isDirectory(held)) {
            try (java.util.stream.Stream<java.nio.file.Path> list = java.nio.file.Files.list(held)) {
                for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) list::iterator) {
                    files.put(f.getFileName().toString(), java.nio.file.Files.readAllBytes(f));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        on("/harbor/common/file/upload", this::upload);
        on("/files/", this::file);
        on("/harbor/index/feature", this::feature);
        on("/harbor/index/homePage", this::homePage);
        on("/harbor/useraccount/baseinfo", this::accountInfo);
        // settings, push switch and calendar reminders
        on("/harbor/pushReceiveService/querySwitchStatus", this::pushStatus);
        on("/harbor/pushReceiveService/receiveSwitch", this::pushSwitch);
        on("/harbor/calendar/getReminderItems", this::reminderItems);
        on("/harbor/calendar/updateReminderItem", this::updateReminderItem);
        on("/harbor/calendar/getCalanderContents", this::calendarContents);
        on("/preferably/", this::shopPage);
        on("/collect/behavior", r -> {
            behaviors.add(r.text());
            return Reply.json(envelope(0, "ok", null));
        });
        // bank cards
        on("/harbor/bankcard/cardinfo", this::cardInfo);
        on("/harbor/bankcard/commitinfo", this::commitCard);
        on("/harbor/bankcard/status", this::cardStatus);
        on("/harbor/bankcard/resendverifycode", this::resendCardCode);
        on("/harbor/bankcard/commitverifycode", this::commitCardCode);
        on("/harbor/bankcard/list", this::cardList);
        on("/harbor/bankcard/delete", this::deleteCard);
        // borrowing: withdraw info, cards, apply, channel and plan, loan, status and its SMS step, bills
        on("/harbor/loan/baseinfo", this::loanBaseInfo);
        on("/harbor/loan/bankcardlist", this::loanCards);
        on("/harbor/loan/channelcredit", this::channelCredit);
        on("/harbor/loan/getwithdrawchannel", this::withdrawChannel);
        on("/harbor/loan/do", this::loanDo);
        on("/harbor/loan/status", this::loanStatus);
        on("/harbor/loan/withdrawresendverifycode", this::loanResendCode);
        on("/harbor/loan/sendwithdrawverifycode", this::loanVerifyCode);
        on("/harbor/repayment/bill", this::bills);
        on("/contract/", r -> new Reply(200, "text/html; charset=utf-8", ("<html><body><h3>" + r.path + "</h3></body></html>").getBytes(StandardCharsets.UTF_8)));
        // login: agreements, SMS code (shop), code login (shop), one-key login, auto login, logout
        on("/harbor/userbase/agreements", this::agreements);
        on("/mall/login/send/sms", this::sendSmsCode);
        on("/mall/login/loginBySmsCode", this::smsCodeLogin);
        on("/harbor/duck/shanyan/s/v1/goToShan", this::oneKeyLogin);
        on("/harbor/userbase/appAutoLogin", this::autoLogin);
        on("/harbor/userbase/userAppLogout", r -> logout(byPhone(jsonString(r, "mobile")), false));
        on("/mall/login/logout", r -> logout(byGid(jsonString(r, "userId")), true));
        // liveness and ID-card OCR
        on("/saccharum/newCredit-v1/sdk/getAppSDKParams", this::sdkParams);
        on("/timelyloan/", this::ossPut);
        on("/haze/report.post", this::hazeReport);
        on("/mall/user/matter/do", this::matterDo);
        on("/saccharum/secret/submitOcrForSfzzp", this::submitOcr);
        on("/saccharum/secret/queryOcrForSfzzp", this::queryOcr);
        on("/saccharum/secret/getOCRData", this::ocrData);
        on("/harbor/bankcard/userOcrAuth", this::userOcrAuth);
        // credit: the authorisations (face 17, ID card 8, basic info 101), the agreement, the review, the quota centre
        on("/smile/authorize/rudder", this::rudder);
        on("/smile/authorize/setstatus", this::setAuthStatus);
        on("/smile/authorize/creditnotice", this::creditNotice);
        // the basic info page: its submit hands key_refresh_base_info on to the app through the bridge
        on("/smile/h5/baseinfo", r -> new Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>基本信息</title></head><body>"
                + "<form onsubmit=\"talvinia.operation('passThrough', JSON.stringify({callback: 'done', data: {key: 'key_refresh_base_info'}})); return false\">"
                + "<p>居住地址 <input name=\"address\"></p><p>紧急联系人 <input name=\"contact\"></p><button type=\"submit\">提交</button></form></body></html>").getBytes(StandardCharsets.UTF_8)));
        on("/harbor/contract/query", this::contractQuery);
        on("/harbor/contract/confirm", r -> { User u = userOf(r); if (u != null) u.contractConfirmed = true; return Reply.json(envelope(u == null ? 1001 : 0, u == null ? "请先登录" : "ok", null)); });
        on("/smile/hio/v1/user/getUserTransInfoByGid", this::creditReview);
        on("/harbor/index/subcreditline", this::subCreditLine);
    }

    /** A user the server knows, by phone: made at login, filled as flows go on. */
    public static final class User {
        public final String phone;
        public final String userGid;
        public final String token;
        public String name = "";
        /** The ID number a real-name card bind gave. */
        public String idNumber = "";
        /** Credit granted, 0 while none. */
        public long creditLine;
        /** 0 no application, 1 reviewing, 2 granted, 3 refused. */
        public int bizStatus;
        /** Repayment due dates (epoch ms) of the loans the user owes; the calendar reminds of them. */
        public final List<Long> dueDates = Collections.synchronizedList(new ArrayList<>());
        /** Whether the user let the app write calendar reminders, and the dates written so far. */
        public boolean calendarOpen;
        final java.util.Set<Long> remindersWritten = ConcurrentHashMap.newKeySet();
        /** Bank cards bound, in the shape of the list's items. */
        public final List<Map<String, Object>> cards = Collections.synchronizedList(new ArrayList<>());
        public String idCardNo = "";
        /** The authorisations' textStatus by authType (17 face, 8 ID card, 101 basic info): 1 done; absent, not started. */
        public final Map<Integer, Integer> auths = new ConcurrentHashMap<>();
        public boolean contractConfirmed;
        /** Cards the withdrawals go to, in the shape of the app's BankCardInfoBean. */
        public final List<Map<String, Object>> withdrawCards = Collections.synchronizedList(new ArrayList<>());
        /** Loan applications (orderGid) and loans taken (loanGid). */
        final Map<String, Order> orders = new ConcurrentHashMap<>();
        public final Map<String, Loan> loans = Collections.synchronizedMap(new LinkedHashMap<>());
        String rateRedisGid = "";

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
        return byGid(gid);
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

    /** A parameter of the URL's query string. */
    static String param(Request request, String key) {
        for (String kv : request.query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0 && kv.substring(0, eq).equals(key)) return java.net.URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static final int[][] AUTHS = {{17, 0}, {8, 0}, {101, 0}};
    private static final Map<Integer, String> AUTH_TITLES = Map.of(17, "肖像认证", 8, "身份信息", 101, "基本信息");

    /** The user's authorisations and where each stands (textStatus -1 not started, 1 done). */
    private Reply rudder(Request request) {
        User u = byGid(param(request, "userGid"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", u == null ? "1001" : "0000");
        m.put("message", u == null ? "请先登录" : "ok");
        List<Map<String, Object>> infos = new ArrayList<>();
        for (int[] a : u == null ? new int[0][] : AUTHS) {
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("authType", a[0]);
            i.put("textStatus", u.auths.getOrDefault(a[0], -1));
            i.put("userGid", u.userGid);
            i.put("title", AUTH_TITLES.get(a[0]));
            infos.add(i);
        }
        m.put("hasCardPowerAuthInfo", infos);
        return Reply.json(m);
    }

    /**
     * A flow's end: the authorisation is done when the server holds its data: the face a liveness
     * report for the user (by smile user id "S"+gid, or gid), the ID card both sides' images, the
     * basic info its page's own submit.
     */
    private Reply setAuthStatus(Request request) {
        User u = byGid(param(request, "userGid"));
        String type = param(request, "authType");
        if (u == null || type == null) return Reply.json(envelope(1, "参数错误", null));
        if ("101".equals(type)) u.auths.put(101, 1);
        if ("17".equals(type) && (livenessReports.containsKey("S" + u.userGid) || livenessReports.containsKey(u.userGid))) u.auths.put(17, 1);
        if ("8".equals(type) && ocrImages.containsKey(u.userGid + "/front") && ocrImages.containsKey(u.userGid + "/back")) u.auths.put(8, 1);
        return Reply.json(envelope(0, u.auths.getOrDefault(Integer.valueOf(type), -1) == 1 ? "ok" : "认证未完成", null));
    }

    /** Where an authorisation's flow starts: the smile user id in the redirect URL. */
    /**
     * The smile user id and where an authorisation goes on: basic info (101) to its web page, the
     * face and ID-card ones to their SDK parameters.
     */
    private Reply creditNotice(Request request) {
        User u = byGid(jsonString(request, "userGid"));
        String userId = u != null ? "S" + u.userGid : "smile-" + Long.toHexString(System.nanoTime());
        String authType = jsonString(request, "authType");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("redirectUrl", url() + ("101".equals(authType) ? "smile/h5/baseinfo" : "saccharum/newCredit-v1/sdk/getAppSDKParams")
                + "?userId=" + userId + "&authType=" + authType);
        c.put("token", u != null ? u.token : Long.toHexString(Double.doubleToLongBits(Math.random())));
        return Reply.json(envelope(0, "ok", c));
    }

    private Reply contractQuery(Request request) {
        User u = userOf(request);
        if (u == null) return Reply.json(envelope(1001, "请先登录", null));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("contractType", String.valueOf(jsonString(request, "contractScene")));
        c.put("templateUrl", url() + "contract/" + jsonString(request, "contractScene"));
        c.put("isConfirmed", u.contractConfirmed);
        return Reply.json(envelope(0, "ok", List.of(c)));
    }

    /**
     * The review: pending while an authorisation or the agreement is missing; the first request
     * after that starts it (bizStatus 1), the next decides from the applicant's ID number: aged
     * 22 to 55 is granted 8000 (under 31) or 20000, anyone else refused.
     */
    private Reply creditReview(Request request) {
        User u = byGid(jsonString(request, "userGid"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("retCode", u == null ? "1001" : "0000");
        m.put("retMsg", u == null ? "用户不存在" : "ok");
        m.put("workflowGid", u == null ? "" : "WF" + u.userGid);
        if (u == null) return Reply.json(m);
        boolean ready = u.contractConfirmed;
        for (int[] a : AUTHS) ready &= u.auths.getOrDefault(a[0], -1) == 1;
        if (ready && u.bizStatus == 0) u.bizStatus = 1;
        else if (ready && u.bizStatus == 1) {
            int age = -1;
            if (u.idNumber.length() == 18) {
                java.time.LocalDate birth = java.time.LocalDate.parse(u.idNumber.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
                age = java.time.Period.between(birth, java.time.LocalDate.now()).getYears();
            }
            u.creditLine = age >= 22 && age <= 55 ? (age < 31 ? 8000 : 20000) : 0;
            u.bizStatus = u.creditLine > 0 ? 2 : 3;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("authBase", u.bizStatus >= 2 ? 1 : 0);
        d.put("refuseFlag", u.bizStatus == 3 ? 1 : 0);
        d.put("creditAmount", u.creditLine);
        d.put("creditInfos", List.of(Map.of("productType", "1", "creditAmount", (double) u.creditLine)));
        m.put("retData", d);
        return Reply.json(m);
    }

    /**
     * The quota centre's line: the credit product and the user's next step (0 log in, 1 the
     * real-name card, 2 the credit page, 3 granted, 4 refused).
     */
    private Reply subCreditLine(Request request) {
        User u = userOf(request);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("productId", "1");
        p.put("productType", "1");
        p.put("bizStatus", u == null ? 0 : u.idNumber.isEmpty() ? 1 : u.bizStatus < 2 ? 2 : u.bizStatus + 1);
        p.put("creditLine", u == null ? "0" : String.valueOf(u.creditLine));
        p.put("canBorrowAmount", u == null ? "0" : String.valueOf(available(u)));
        return Reply.json(envelope(0, "ok", p));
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

    /** The push switch (1 on, 0 off) by user, or by device while nobody is logged in; on until turned off. */
    public final Map<String, Integer> pushSwitches = new ConcurrentHashMap<>();

    private String pushKey(Request request) {
        String gid = jsonString(request, "userGid");
        return gid != null && !gid.isEmpty() ? gid : "device:" + jsonString(request, "cliendId");
    }

    private Reply pushStatus(Request request) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("userGid", jsonString(request, "userGid"));
        status.put("deviceId", jsonString(request, "cliendId"));
        status.put("appSwitchStatus", pushSwitches.getOrDefault(pushKey(request), 1));
        return Reply.json(envelope(0, "ok", status));
    }

    private Reply pushSwitch(Request request) {
        String status = jsonString(request, "appSwitchStatus");
        if (!"0".equals(status) && !"1".equals(status)) return Reply.json(envelope(1, "appSwitchStatus 0 or 1", null));
        pushSwitches.put(pushKey(request), Integer.parseInt(status));
        return Reply.json(envelope(0, "ok", "ok"));
    }

    private Reply reminderItems(Request request) {
        User u = userOf(request);
        if (u == null) return Reply.json(envelope(1001, "请先登录", null));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("reminderItem", "calendar");
        item.put("isOpen", u.calendarOpen ? 1 : 0);
        item.put("phone", u.phone);
        item.put("isShow", 1);
        return Reply.json(envelope(0, "ok", Map.of("allItems", List.of(item), "hasReminderContents", u.dueDates.isEmpty() ? 0 : 1)));
    }

    private Reply updateReminderItem(Request request) {
        User u = userOf(request);
        if (u == null) return Reply.json(envelope(1001, "请先登录", null));
        for (com.google.gson.JsonElement e : request.json().getAsJsonArray("updateItems")) {
            JsonObject item = e.getAsJsonObject();
            if ("calendar".equals(item.get("reminderItem").getAsString())) u.calendarOpen = item.get("isOpen").getAsInt() == 1;
        }
        return Reply.json(envelope(0, "ok", "ok"));
    }

    /**
     * What the phone's calendar must change: a reminder to add (operation 1) for each due date not
     * yet written while the user allows it, one to remove (2) for each written date no longer due
     * (or all of them once the user turned reminders off).
     */
    private Reply calendarContents(Request request) {
        User u = userOf(request);
        if (u == null) return Reply.json(envelope(1001, "请先登录", null));
        List<Map<String, Object>> list = new ArrayList<>();
        List<Long> due;
        synchronized (u.dueDates) {
            due = u.calendarOpen ? new ArrayList<>(u.dueDates) : List.of();
        }
        for (Long date : due) if (u.remindersWritten.add(date)) list.add(reminder(date, 1));
        for (Long date : new ArrayList<>(u.remindersWritten)) {
            if (!due.contains(date) && u.remindersWritten.remove(date)) list.add(reminder(date, 2));
        }
        return Reply.json(envelope(0, "ok", Map.of("contentList", list)));
    }

    private Map<String, Object> reminder(long date, int operation) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("title", "还款提醒");
        r.put("content", "今天是您的还款日，请按时还款");
        r.put("id", date / 1000);
        r.put("startTime", date);
        r.put("endTime", date + 3_600_000L);
        r.put("wakeUrl", url());
        r.put("operation", operation);
        return r;
    }
    /** The H5 shop's start page (leadingPreferablyUrl): the goods of the shop, as a plain page. */
    private Reply shopPage(Request request) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>优选商城</title></head><body><h1>优选商城</h1><ul>");
        for (String[] goods : SHOP_GOODS) html.append("<li>").append(goods[0]).append(" ¥").append(goods[1]).append("</li>");
        return new Reply(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static final String[][] SHOP_GOODS = {{"洗发护发", "59"}, {"口腔护理", "29"}, {"美妆", "199"}, {"沐浴", "39"}, {"羽绒服", "299"}};

    public BusinessServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, ending in "/". */
    /** Which face SDK the SDK parameters name: "face" (Megvii) or "webank". */
    public String faceSdk = "face";
    /** Liveness reports received (haze), by userId; matters done on the mall (LiveInfo, OcrInfo), by user id. */
    public final Map<String, JsonObject> livenessReports = new ConcurrentHashMap<>();
    public final Map<String, List<String>> matters = new ConcurrentHashMap<>();

    static String sha1(String text) throws Exception {
        StringBuilder out = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
        return out.toString();
    }

    /** The face (or OCR) SDK's parameters for the userId and action of the URL: a fresh order and nonce, signed. */
    private Reply sdkParams(Request r) throws Exception {
        String userId = param(r, "userId");
        if (userId == null) return Reply.json(Map.of("code", "1001", "msg", "userId missing"));
        String orderNo = "ORD" + System.currentTimeMillis() + (int) (Math.random() * 1000);
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        String appId = "IDA" + Math.abs(userId.hashCode() % 100000);
        String sign = sha1(appId + userId + orderNo + nonce + "1.0.0");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sdkType", faceSdk);
        data.put("faceParameters", GSON.toJson(Map.of("orderNo", orderNo, "authType", String.valueOf(param(r, "authType")), "action", String.valueOf(param(r, "actiontype")))));
        data.put("faceId", "face" + sha1(orderNo).substring(0, 16));
        data.put("userId", userId);
        data.put("webankAppId", appId);
        data.put("orderNo", orderNo);
        data.put("nonce", nonce);
        data.put("nonceTypeSign", sha1(nonce + userId));
        data.put("signVersion", "hmac_sha1");
        data.put("sign", sign);
        data.put("bizToken", sha1(sign + orderNo).substring(0, 24));
        return Reply.json(Map.of("code", "1000", "msg", "ok", "data", data));
    }

    /** An OSS put (path style: /bucket/object): the object is kept under its name, with its MD5 as the ETag. */
    private Reply ossPut(Request r) throws Exception {
        if (!"PUT".equals(r.method)) return Reply.status(405, "PUT only");
        String name = r.path.substring(r.path.indexOf('/', 1) + 1);
        files.put(name, r.body);
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(r.body)) md5.append(String.format("%02X", b));
        Reply reply = new Reply(200, "text/plain", new byte[0]);
        reply.etag = "\"" + md5 + "\"";
        return reply;
    }

    /** The liveness report: accepted when its image is stored and it passed. */
    private Reply hazeReport(Request r) {
        JsonObject req = r.json();
        JsonObject data = req.has("reportData") && req.get("reportData").isJsonObject() ? req.getAsJsonObject("reportData") : null;
        if (data != null && data.has("photoData")) {
            boolean both = data.getAsJsonObject("photoData").size() == 2 && data.has("idcardData");
            if (both) livenessReports.put("ocr:" + jsonString(r, "userId"), req);
            return Reply.json(Map.of("retCode", both ? "0000" : "1001", "retMsg", both));
        }
        String key = data != null && data.has("livePhotoUrl") ? data.get("livePhotoUrl").getAsString() : null;
        if (key == null || !files.containsKey(key) || !data.get("matchResult").getAsBoolean()) return Reply.json(Map.of("retCode", "1001", "retMsg", false));
        livenessReports.put(String.valueOf(jsonString(r, "userId")), req);
        return Reply.json(Map.of("retCode", "0000", "retMsg", true));
    }

    /** The mall's record that a user did a matter (LiveInfo, OcrInfo). */
    private Reply matterDo(Request r) {
        String user = jsonString(r, "userId"), matter = jsonString(r, "matterCode");
        if (user == null || user.isEmpty() || !"LiveInfo".equals(matter) && !"OcrInfo".equals(matter)) return Reply.json(Map.of("status", 1, "message", "unknown user or matter", "retMsg", false));
        matters.computeIfAbsent(user, k -> Collections.synchronizedList(new ArrayList<>())).add(matter);
        return Reply.json(Map.of("status", 0, "message", "ok", "retMsg", true));
    }

    /** OCR tasks by taskId: the user's gid and the side ("front"/"back") whose image was submitted. */
    final Map<String, String[]> ocrTasks = new ConcurrentHashMap<>();
    /** ID-card images kept per user and side ("gid/front"), as the S3 URLs name them. */
    final Map<String, String> ocrImages = new ConcurrentHashMap<>();

    /** An ID-card side to recognise: the image is kept and a task made; the card read is the user's own. */
    private Reply submitOcr(Request r) {
        String gid = jsonString(r, "userGid"), front = jsonString(r, "frontPicBase64"), back = jsonString(r, "backPicBase64");
        boolean isFront = front != null && !front.isEmpty();
        String image = isFront ? front : back;
        if (byGid(gid) == null || image == null || image.isEmpty()) return Reply.json(Map.of("code", "1001", "processStep", "failed"));
        String side = isFront ? "front" : "back", taskId = "ocr" + System.nanoTime();
        files.put("idcard/" + gid + "/" + side + ".jpg", java.util.Base64.getMimeDecoder().decode(image));
        ocrImages.put(gid + "/" + side, url() + "files/idcard/" + gid + "/" + side + ".jpg");
        ocrTasks.put(taskId, new String[]{gid, side});
        return Reply.json(Map.of("code", "1000", "processStep", "submitted", "taskId", taskId));
    }

    private Reply queryOcr(Request r) {
        String[] task = ocrTasks.get(String.valueOf(param(r, "taskId")));
        if (task == null) return Reply.json(Map.of("code", "1001", "msg", "任务不存在"));
        Map<String, Object> reply = ocrResult(byGid(task[0]));
        reply.put("processStep", "done");
        return Reply.json(reply);
    }

    private Reply ocrData(Request r) {
        User u = byGid(param(r, "userGid"));
        return Reply.json(u == null ? Map.of("code", "1001") : ocrResult(u));
    }

    /** What the sides submitted so far read: the front its holder (sex and birth from the ID number), the back the issuer and term. */
    private Map<String, Object> ocrResult(User u) {
        Map<String, Object> data = new LinkedHashMap<>(), out = new LinkedHashMap<>();
        String id = u.idNumber;
        if (ocrImages.containsKey(u.userGid + "/front") && id.length() == 18) {
            data.put("name", u.name);
            data.put("idcard", id);
            data.put("sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            data.put("nation", "汉");
            data.put("birth", id.substring(6, 10) + "." + id.substring(10, 12) + "." + id.substring(12, 14));
            data.put("address", "行政区划" + id.substring(0, 6));
        }
        if (ocrImages.containsKey(u.userGid + "/back")) {
            data.put("authority", "区划" + id.substring(0, Math.min(6, id.length())) + "公安局");
            data.put("period", "2020.01.01-2040.01.01");
        }
        out.put("code", "1000");
        out.put("frontS3Url", ocrImages.get(u.userGid + "/front"));
        out.put("backS3Url", ocrImages.get(u.userGid + "/back"));
        out.put("ocrData", data);
        return out;
    }

    /** The name and ID number confirmed against the user's: state 1 passed, 2 refused. */
    private Reply userOcrAuth(Request r) {
        User u = userOf(r);
        if (u == null) return Reply.json(envelope(1001, "请先登录", null));
        boolean same = u.idNumber.equalsIgnoreCase(String.valueOf(jsonString(r, "idCard"))) && u.name.equals(jsonString(r, "userName"));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("userGid", u.userGid);
        c.put("state", same ? 1 : 2);
        c.put("failReason", same ? "" : "身份信息不一致");
        return Reply.json(envelope(0, "ok", c));
    }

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
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) request.query = q;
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
        if (reply.etag != null) exchange.getResponseHeaders().set("ETag", reply.etag);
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

    /** What the server printed with say, in order. */
    public static final List<String> said = Collections.synchronizedList(new ArrayList<>());

    /** Prints a line to the server's log, for what a user reads there (an SMS code). */
    public static void say(String line) {
        said.add(line);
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

    // ---- bank cards ----

    /** Card number prefixes the server knows: bank name and card type (0 debit, 1 credit). */
    private static final String[][] CARD_BINS = {
            {"622202", "工商银行", "0"}, {"622848", "农业银行", "0"}, {"621700", "建设银行", "0"},
            {"621661", "中国银行", "0"}, {"622588", "招商银行", "0"}, {"622260", "交通银行", "0"},
            {"439188", "招商银行", "1"}, {"625958", "工商银行", "1"}};

    /** A bind under way: the card and phone committed, the code sent for it. */
    private static final class CardBind {
        final User user;
        final JsonObject info;
        final String gid = "OB" + Long.toHexString(System.nanoTime());
        int polls;
        String code;
        long codeExpires;
        /** Why the bind can't go on; null while it can. */
        String fail;
        /** The card's gid once the code is verified. */
        String bound;

        CardBind(User user, JsonObject info) {
            this.user = user;
            this.info = info;
        }

        void sendCode() {
            code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
            codeExpires = System.currentTimeMillis() + 5 * 60_000;
            say("SMS to " + info.get("mobile").getAsString() + ": bank card code " + code);
        }
    }

    private final Map<String, CardBind> cardBinds = new ConcurrentHashMap<>();

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = number.length() - 1, k = 0; i >= 0; i--, k++) {
            int d = number.charAt(i) - '0';
            if (k % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static Map<String, Object> retCode(boolean ok, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("retCode", ok ? "1" : "2");
        m.put("retMsg", message);
        return m;
    }

    /** The bank of a card number from its prefix; a number failing the Luhn check is refused. */
    private Reply cardInfo(Request request) {
        String no = String.valueOf(jsonString(request, "bankcardNo"));
        String[] bin = null;
        for (String[] b : CARD_BINS) if (no.startsWith(b[0])) bin = b;
        if (!no.matches("\\d{15,19}") || !luhn(no)) return Reply.json(envelope(0, "ok", retCode(false, "银行卡号有误，请核对后重新输入")));
        if (bin == null) return Reply.json(envelope(0, "ok", retCode(false, "暂不支持该银行的银行卡")));
        Map<String, Object> info = retCode(true, "ok");
        info.put("bankName", bin[1]);
        info.put("cardType", Integer.parseInt(bin[2]));
        info.put("canVerify", 1);
        info.put("logoUrl", bin[1]);
        info.put("shuntChannel", 1);
        info.put("cardNo", no);
        return Reply.json(envelope(0, "ok", info));
    }

    /** Card and phone committed: a bind starts and the bank's code is sent to the phone. */
    private Reply commitCard(Request request) {
        User u = userOf(request);
        if (u == null) return Reply.json(envelope(1001, "请先登录", null));
        CardBind bind = new CardBind(u, request.json());
        cardBinds.put(bind.gid, bind);
        String name = jsonString(request, "cardHolderName"), id = jsonString(request, "idCard");
        if (!bind.info.get("mobile").getAsString().matches("1\\d{10}")) bind.fail = "预留手机号格式有误";
        else if (id != null && !idNumberValid(id)) bind.fail = "身份证号码有误";
        else if (name != null && !name.matches("[\\u4e00-\\u9fa5·]{2,15}")) bind.fail = "姓名与身份证不符";
        if (bind.fail == null) bind.sendCode();
        return Reply.json(envelope(0, "ok", Map.of("operatorBankcardGid", bind.gid, "bankCardGid", "")));
    }

    /** The 18-digit resident ID number's check character (ISO 7064 MOD 11-2). */
    static boolean idNumberValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Pending on the first query, then sent (1) or failed (2) with the reason. */
    private Reply cardStatus(Request request) {
        CardBind bind = cardBinds.get(String.valueOf(jsonString(request, "operatorBankcardGid")));
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("status", bind == null || bind.fail != null ? 2 : bind.polls++ == 0 ? 0 : 1);
        s.put("failReason", bind == null ? "绑卡信息不存在" : bind.fail == null ? "" : bind.fail);
        s.put("bankCardGid", bind == null || bind.bound == null ? "" : bind.bound);
        return Reply.json(envelope(0, "ok", s));
    }

    private Reply resendCardCode(Request request) {
        CardBind bind = cardBinds.get(String.valueOf(jsonString(request, "operatorBankcardGid")));
        if (bind == null || bind.code == null) return Reply.json(envelope(0, "ok", retCode(false, "绑卡信息不存在")));
        bind.sendCode();
        return Reply.json(envelope(0, "ok", retCode(true, "验证码已发送")));
    }

    /** The right code, in time, binds the card to the user (and names them, for a real-name bind). */
    private Reply commitCardCode(Request request) {
        CardBind bind = cardBinds.get(String.valueOf(jsonString(request, "operatorBankcardGid")));
        String refused = bind == null || bind.fail != null ? "绑卡信息不存在" : bind.bound != null ? "该银行卡已绑定"
                : System.currentTimeMillis() > bind.codeExpires ? "验证码已过期，请重新获取"
                : !bind.code.equals(jsonString(request, "verifyCode")) ? "验证码错误，请重新输入" : null;
        if (refused != null) return Reply.json(envelope(0, refused, retCode(false, refused)));
        bind.bound = "BC" + bind.gid.substring(2);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bankcardGid", bind.bound);
        card.put("bankShortName", bind.info.get("bankName").getAsString());
        card.put("cardNo", bind.info.get("cardNo").getAsString().replace(" ", ""));
        card.put("cardType", bind.info.get("cardType").getAsInt());
        card.put("mobile", bind.info.get("mobile").getAsString());
        card.put("bankcardStatus", 1);
        card.put("debitSingleQuota", 50000.0);
        card.put("debitDailyQuota", 200000.0);
        card.put("createTime", (int) (System.currentTimeMillis() / 1000));
        bind.user.cards.add(card);
        bindCard(bind.user, (String) card.get("cardNo"), (String) card.get("bankShortName"), (String) card.get("mobile"), 50000); // withdrawals go to it
        if (bind.info.has("cardHolderName")) {
            bind.user.name = bind.info.get("cardHolderName").getAsString();
            bind.user.idNumber = bind.info.get("idCard").getAsString();
        }
        return Reply.json(envelope(0, "绑卡成功", retCode(true, "绑卡成功")));
    }

    private Reply cardList(Request request) {
        User u = userOf(request);
        if (u == null) return Reply.json(envelope(1001, "请先登录", null));
        String gid = jsonString(request, "bankcardGid");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (u.cards) {
            for (Map<String, Object> c : u.cards) if (gid == null || gid.isEmpty() || gid.equals(c.get("bankcardGid"))) list.add(c);
        }
        return Reply.json(envelope(0, "ok", Map.of("bankcardList", list)));
    }

    private Reply deleteCard(Request request) {
        User u = userOf(request);
        if (u == null) return Reply.json(envelope(1001, "请先登录", null));
        String gid = String.valueOf(jsonString(request, "bankcardGid"));
        boolean removed = u.cards.removeIf(c -> gid.equals(c.get("bankcardGid")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cardStatus", removed ? 1 : 2);
        r.put("failReason", removed ? "" : "银行卡不存在");
        return Reply.json(envelope(0, "ok", r));
    }

    // ---- borrowing: withdraw info, apply, channel and plan, loan and its SMS step, bills ----

    /** Loan terms offered: product id and number of monthly periods; one monthly rate. */
    private static final int[][] TERMS = {{101, 3}, {102, 6}, {103, 12}};
    private static final double MONTHLY_RATE = 0.01;
    private static final String[] PURPOSES = {"日常消费", "装修", "旅游", "教育"};
    private static final java.util.concurrent.atomic.AtomicLong SEQ = new java.util.concurrent.atomic.AtomicLong(1000);

    /** A loan application (the channel credit), kept until a loan is taken on it. */
    static final class Order {
        String orderGid, cardGid, loanGid;
        double amount;
        int productId, purposeId, queries;
    }

    /**
     * A loan taken. loanStatus 4 is withdrawing (withdrawStatus 3: the SMS code is needed, 4: the
     * code was wrong, 6: too many wrong codes), 1 processing at the bank, 5 paid out, 2 refused.
     */
    public static final class Loan {
        public String loanGid, failReason = "";
        public double amount;
        public int periods, loanStatus, withdrawStatus;
        public Map<String, Object> card;
        public List<Map<String, Object>> plan;
        /** The withdraw SMS code last sent (the server's log shows it to a user). */
        public String code = "";
        long codeSentAt;
        int tries, bankRounds;
    }

    /** Binds a card to the user, as the bank-card flow does; answers the card. */
    public Map<String, Object> bindCard(User u, String cardNo, String bank, String mobile, int singleQuota) {
        String gid = "C" + SEQ.incrementAndGet();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("bankcardGid", gid);
        c.put("bankShortName", bank);
        c.put("mobile", mobile);
        c.put("cardNo", cardNo);
        c.put("cardType", 1);
        c.put("cardGid", gid);
        c.put("logoUrl", "");
        c.put("isAvailable", true);
        c.put("description", "");
        c.put("canGuarantee", false);
        c.put("bankStatus", true);
        c.put("debitSingleQuota", singleQuota);
        c.put("realNameBindCard", true);
        u.withdrawCards.add(c);
        return c;
    }

    private static Reply notLoggedIn() {
        return Reply.json(envelope(1001, "请先登录", null));
    }

    /** Credit left: the line less the loans that are not refused. */
    static long available(User u) {
        double used = 0;
        synchronized (u.loans) {
            for (Loan l : u.loans.values()) if (l.loanStatus != 2) used += l.amount;
        }
        return Math.max(0, u.creditLine - (long) used);
    }

    static int periodsOf(int productId) {
        for (int[] t : TERMS) if (t[0] == productId) return t[1];
        return 0;
    }

    static double round2(double v) {
        return java.math.BigDecimal.valueOf(v).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** Equal principal each month, interest on what is left, due every 30 days from today. */
    static List<Map<String, Object>> plan(double amount, int periods) {
        List<Map<String, Object>> out = new ArrayList<>();
        double left = amount;
        long today = System.currentTimeMillis() / 1000;
        for (int i = 1; i <= periods; i++) {
            double capital = i == periods ? left : round2(amount / periods);
            double interest = round2(left * MONTHLY_RATE);
            left = round2(left - capital);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("subDueTime", today + i * 30L * 86400);
            p.put("subRepayAmount", round2(capital + interest));
            p.put("subCapital", capital);
            p.put("subRealInterest", interest);
            p.put("subFee", 0);
            p.put("subFeeExcInterest", 0);
            out.add(p);
        }
        return out;
    }

    private Reply loanBaseInfo(Request r) {
        User u = userOf(r);
        if (u == null) return notLoggedIn();
        long avail = available(u);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("refuseFlag", u.bizStatus != 2 ? "1" : avail < 1000 ? "2" : "0");
        info.put("refuseInfos", List.of(Map.of("refuseCode", "1", "refuseReason", "请先完成授信"),
                Map.of("refuseCode", "2", "refuseReason", "可借额度不足1000元")));
        info.put("canBorrowAmount", avail);
        info.put("subCanBorrowAmount", avail);
        info.put("creditLine", u.creditLine);
        u.rateRedisGid = "R" + SEQ.incrementAndGet();
        info.put("rateRedisGid", u.rateRedisGid);
        List<Map<String, Object>> products = new ArrayList<>();
        for (int[] t : TERMS) {
            products.add(Map.of("productId", t[0], "baseRate", MONTHLY_RATE, "productPeriod", 30 * t[1], "periodNumber", t[1],
                    "productType", r.json().has("productType") ? r.json().get("productType").getAsInt() : -1, "lowestLoan", 1000, "multiple", 100));
        }
        info.put("products", products);
        List<Map<String, Object>> purposes = new ArrayList<>();
        for (int i = 0; i < PURPOSES.length; i++) purposes.add(Map.of("purposeId", i + 1, "channelType", 0, "purposeName", PURPOSES[i]));
        info.put("loanPurposeList", purposes);
        info.put("userName", u.name);
        info.put("idCardNo", u.idCardNo);
        info.put("isEmContact", 1);
        return Reply.json(envelope(0, "ok", info));
    }

    private Reply loanCards(Request r) {
        User u = userOf(r);
        if (u == null) return notLoggedIn();
        return Reply.json(envelope(0, "ok", Map.of("withdrawBankcard", u.withdrawCards, "guaranteeBankcard", List.of())));
    }

    private static Map<String, Object> cardOf(User u, String cardGid) {
        synchronized (u.withdrawCards) {
            for (Map<String, Object> c : u.withdrawCards) if (c.get("cardGid").equals(cardGid)) return c;
        }
        return null;
    }

    /** Applies for a loan: amount (hundreds, 1000 up to the credit left), own card, term, rate and purpose. */
    private Reply channelCredit(Request r) {
        User u = userOf(r);
        if (u == null) return notLoggedIn();
        JsonObject q = r.json();
        double amount = q.get("loanAmount").getAsDouble();
        int productId = q.get("productId").getAsInt(), purposeId = q.get("purposeId").getAsInt();
        String card = q.get("withdrawCardGid").getAsString();
        String refusal = u.bizStatus != 2 ? "请先完成授信"
                : amount % 100 != 0 || amount < 1000 ? "借款金额需为100的整数倍且不低于1000元"
                : amount > available(u) ? "借款金额超过可借额度"
                : cardOf(u, card) == null ? "请选择本人银行卡"
                : periodsOf(productId) == 0 || !u.rateRedisGid.equals(q.get("rateRedisGid").getAsString()) ? "借款期限已失效，请刷新"
                : purposeId < 1 || purposeId > PURPOSES.length ? "请选择借款用途" : null;
        if (refusal != null) return Reply.json(envelope(2001, refusal, null));
        Order o = new Order();
        o.orderGid = "O" + SEQ.incrementAndGet();
        o.amount = amount;
        o.cardGid = card;
        o.productId = productId;
        o.purposeId = purposeId;
        u.orders.put(o.orderGid, o);
        return Reply.json(envelope(0, "ok", Map.of("orderGid", o.orderGid)));
    }

    /** The channel for an application: matched on the second query (state 0, then 1), with its plan and contracts. */
    private Reply withdrawChannel(Request r) {
        User u = userOf(r);
        if (u == null) return notLoggedIn();
        Order o = u.orders.get(String.valueOf(jsonString(r, "orderGid")));
        if (o == null) return Reply.json(envelope(2002, "借款申请不存在", null));
        Map<String, Object> ch = new LinkedHashMap<>();
        ch.put("state", ++o.queries > 1 ? 1 : 0);
        ch.put("orderGid", o.orderGid);
        List<Map<String, Object>> plan = plan(o.amount, periodsOf(o.productId));
        double interest = 0;
        for (Map<String, Object> p : plan) interest += (Double) p.get("subRealInterest");
        ch.put("capital", o.amount);
        ch.put("realInterest", round2(interest));
        ch.put("subLoanInfo", Map.of("withdrawAmount", o.amount, "voucherAmount", 0, "subRepayMode", 1, "subReapyPlan", plan));
        ch.put("contractTemplates", List.of(
                Map.of("contractName", "借款合同", "contractUrl", url() + "contract/loan/" + o.orderGid),
                Map.of("contractName", "委托扣款授权书", "contractUrl", url() + "contract/entrust/" + o.orderGid)));
        return Reply.json(envelope(0, "ok", ch));
    }

    private void sendLoanCode(User u, Loan l) {
        l.code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        l.codeSentAt = System.currentTimeMillis();
        say("SMS to " + l.card.get("mobile") + ": withdraw code " + l.code + " (user " + u.phone + ")");
    }

    /**
     * Takes the loan on an application. A card over its single-debit limit is refused; the first
     * withdrawal to a card asks for an SMS code sent to the card's phone; else the bank processes it.
     */
    private Reply loanDo(Request r) {
        User u = userOf(r);
        if (u == null) return notLoggedIn();
        Order o = u.orders.get(String.valueOf(jsonString(r, "orderGid")));
        JsonObject q = r.json();
        if (o == null || o.queries < 2 || q.get("loanAmount").getAsDouble() != o.amount || !o.cardGid.equals(q.get("withdrawCardGid").getAsString())) {
            return Reply.json(envelope(2003, "借款申请已失效，请重新申请", null));
        }
        Loan l = o.loanGid == null ? null : u.loans.get(o.loanGid);
        if (l == null) {
            l = new Loan();
            l.loanGid = "L" + SEQ.incrementAndGet();
            l.amount = o.amount;
            l.periods = periodsOf(o.productId);
            l.plan = plan(o.amount, l.periods);
            l.card = cardOf(u, o.cardGid);
            boolean cardUsed = false;
            synchronized (u.loans) {
                for (Loan other : u.loans.values()) cardUsed |= other.card == l.card && other.loanStatus != 2 && other.loanStatus != 4;
            }
            if (((Number) l.card.get("debitSingleQuota")).doubleValue() < l.amount) {
                l.loanStatus = 2;
                l.failReason = "银行卡单笔限额不足，请更换银行卡后重试";
            } else if (!cardUsed) {
                l.loanStatus = 4;
                l.withdrawStatus = 3;
                sendLoanCode(u, l);
            } else {
                l.loanStatus = 1;
            }
            u.loans.put(l.loanGid, l);
            o.loanGid = l.loanGid;
        }
        return Reply.json(envelope(0, "ok", Map.of("loanGid", l.loanGid, "orderGid", o.orderGid, "withdrawPhone", String.valueOf(l.card.get("mobile")))));
    }

    /** A loan's status; the bank pays a processing loan out on its third status round. */
    private Reply loanStatus(Request r) {
        User u = userOf(r);
        if (u == null) return notLoggedIn();
        Loan l = u.loans.get(String.valueOf(jsonString(r, "loanGid")));
        if (l == null) return Reply.json(envelope(2004, "借款不存在", null));
        if (l.loanStatus == 1 && ++l.bankRounds > 2) l.loanStatus = 5;
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("loanStatus", l.loanStatus);
        s.put("withdrawStatus", l.withdrawStatus);
        s.put("failReason", l.failReason);
        s.put("withdrawPhone", String.valueOf(l.card.get("mobile")));
        if (l.withdrawStatus == 4) l.withdrawStatus = 3; // told once; the code can be entered again
        return Reply.json(envelope(0, "ok", s));
    }

    private Reply loanResendCode(Request r) {
        User u = userOf(r);
        if (u == null) return notLoggedIn();
        Loan l = u.loans.get(String.valueOf(jsonString(r, "loanGid")));
        if (l == null || l.loanStatus != 4 || l.withdrawStatus == 6) {
            return Reply.json(envelope(0, "ok", Map.of("retCode", "0", "retMsg", "当前无需验证码")));
        }
        sendLoanCode(u, l);
        return Reply.json(envelope(0, "ok", Map.of("retCode", "1", "retMsg", "验证码已发送")));
    }

    /** Checks the withdraw code: right and under 5 minutes old, the bank processes the loan; three wrong, no more tries. */
    private Reply loanVerifyCode(Request r) {
        User u = userOf(r);
        if (u == null) return notLoggedIn();
        Loan l = u.loans.get(String.valueOf(jsonString(r, "loanGid")));
        if (l == null || l.loanStatus != 4) return Reply.json(envelope(2004, "借款不存在", null));
        boolean right = l.code.equals(jsonString(r, "verifyCode")) && System.currentTimeMillis() - l.codeSentAt < 5 * 60_000;
        if (right && l.withdrawStatus != 6) {
            l.loanStatus = 1;
            l.withdrawStatus = 0;
        } else if (l.withdrawStatus != 6) {
            l.withdrawStatus = ++l.tries >= 3 ? 6 : 4;
        }
        return Reply.json(envelope(0, "ok", Map.of("loanGid", l.loanGid)));
    }

    /** The bills: one per loan paid out, with what is left to repay and the first due date. */
    private Reply bills(Request r) {
        User u = userOf(r);
        if (u == null) return notLoggedIn();
        List<Map<String, Object>> list = new ArrayList<>();
        double total = 0;
        synchronized (u.loans) {
            for (Loan l : u.loans.values()) {
                if (l.loanStatus != 5) continue;
                double left = 0;
                for (Map<String, Object> p : l.plan) left += (Double) p.get("subRepayAmount");
                String cardNo = String.valueOf(l.card.get("cardNo"));
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("loanGid", l.loanGid);
                b.put("bankShortName", l.card.get("bankShortName"));
                b.put("cardNo", cardNo.substring(cardNo.length() - 4));
                b.put("loanLeftAmount", round2(left));
                b.put("repayLeftAmount", round2(left));
                b.put("repayLeftSubNum", l.periods);
                b.put("subLoanNum", l.periods);
                b.put("dueTime", l.plan.get(0).get("subDueTime"));
                b.put("loanAmount", (int) l.amount);
                b.put("status", 1);
                b.put("repayStatus", "待还款");
                b.put("canRefund", true);
                list.add(b);
                total += left;
            }
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("creditLine", u.creditLine);
        bill.put("canBorrowAmount", available(u));
        bill.put("unRepaidTotal", round2(total));
        bill.put("undueAmount", round2(total));
        bill.put("unRepayCount", list.size());
        bill.put("userId", u.userGid);
        bill.put("repaymentTips", List.of());
        bill.put("loanList", list);
        return Reply.json(envelope(0, "ok", bill));
    }
}
