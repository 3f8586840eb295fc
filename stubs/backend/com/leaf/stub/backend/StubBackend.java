// Stand-in for the app's backend (com.leaf.game.edh), written from the app's own Retrofit calls and
// beans, not from any real service. It answers every path the app calls from state kept in memory,
// in the envelope the app reads: {"code":1,"msg":"ok","data":...} on success and
// {"code":0,"msg":"..."} on failure, both with HTTP 200. Fields the app types as String are sent as
// JSON strings. Payment answers unpaid: only a test's own markPaid(orderId) moves an order on.
package com.leaf.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubBackend {
    /** The two messages on which the app's ResWrapper.valid() sends LoginEvent.login (open login). */
    static final String NEED_TOKEN = "缺少必要的参数：token";
    static final String NO_USER = "没有找到用户信息";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] KIT_STATUS = {"", "待回寄", "回寄中", "检测中", "已完成"};
    private static final String[] JUMP = {"", "预约采样", "出示核销码", "等待快递员", "已寄出"};
    private static final Map<Integer, String> ORDER_STATE = Map.of(1, "已完成", 2, "待付款", 3, "待发货",
            4, "待收货", 5, "取消中", 6, "已取消", 7, "售后中", 8, "售后完成");
    private static final Map<Integer, String> PAY_TYPE = Map.of(20, "微信支付", 30, "支付宝", 40, "兑换码");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private String base; // absolute URL prefix for the request being answered
    private long seq = 100;

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(); // "phone#type" -> code
    private final Map<String, String> lastSms = new HashMap<>();  // phone -> last code sent
    private final Map<Long, Address> addresses = new LinkedHashMap<>();
    private final Map<Long, Member> members = new LinkedHashMap<>();
    private final Map<Long, Kit> kits = new LinkedHashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<Long, UserCoupon> userCoupons = new LinkedHashMap<>();
    private final Map<Long, Report> reports = new LinkedHashMap<>();
    private final Map<Integer, Integer> articleReads = new HashMap<>();
    private final Set<String> usedExchangeCodes = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private String appVersion = "1.0.0"; // the version api/index/sites offers
    private final Address lab = new Address();

    static final class User {
        long id;
        String phone, password, nickname, avatar, wxKey, checkCode;
        final Map<Long, Integer> cart = new LinkedHashMap<>();
    }

    static final class Address {
        long id, userId;
        String name, phone, province, city, district, detail;
        boolean isDefault;
    }

    static final class Member {
        long id, userId;
        String name, relation, headPic, introduce;
        Integer age, gender;
        Double height, weight;
    }

    record Line(Seed.Good good, int num) {}

    static final class Order {
        long id, userId;
        String no, createTime, payTime, deliveryTime, remark, transactionId, refundReason, refundImg;
        List<Line> lines;
        Address address;
        UserCoupon coupon;
        BigDecimal total, couponMoney, pay;
        int payType, state;
        Map<String, Object> express;
    }

    static final class UserCoupon {
        long id, userId;
        Seed.CouponTpl tpl;
        boolean used;
    }

    static final class Booking {
        long clinicId;
        String date, times, verifyCode;
        boolean sampled;
    }

    static final class Kit {
        long id, userId, memberId;
        String no, bindTime, expressNo, sentTime;
        Seed.Good good;
        int status = 1, expressStatus = -1, jump;
        Object survey;
        Address pickup;
        Booking booking;
        Long reportId;
    }

    static final class ReportItem {
        Seed.TestDef def;
        String value, group; // group: good / bad / nocheck
    }

    static final class Report {
        long id, userId, memberId;
        Kit kit;
        LocalDateTime created;
        final List<ReportItem> items = new ArrayList<>();
    }

    /** A failure answered as {"code":0,"msg":message}. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message, null, false, false);
        }
    }

    private interface Route {
        Object run(Req r);
    }

    private interface UserRoute {
        Object run(Req r, User u);
    }

    /** Parameters merged from the query string, a JSON, form or multipart body; numbers coerced. */
    static final class Req {
        final Map<String, Object> p = new LinkedHashMap<>();
        final Headers headers;
        String fileName;
        byte[] file;

        Req(Headers headers) {
            this.headers = headers;
        }

        String s(String k) {
            Object v = p.get(k);
            if (v instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString(d.longValue());
            if (v instanceof Map || v instanceof List) return GSON.toJson(v);
            return v == null ? null : v.toString();
        }

        boolean has(String k) {
            String v = s(k);
            return v != null && !v.isBlank();
        }

        Long id(String k) {
            try {
                return has(k) ? (long) Double.parseDouble(s(k).trim()) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        long l(String k) {
            Long v = id(k);
            return v == null ? 0 : v;
        }

        int i(String k, int def) {
            Long v = id(k);
            return v == null ? def : v.intValue();
        }

        Double d(String k) {
            try {
                return has(k) ? Double.valueOf(s(k).trim()) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The token from a token / Authorization (raw or Bearer) / Access-Token header, or a param. */
        String token() {
            for (String h : new String[]{"token", "Authorization", "Access-Token"}) {
                String v = headers.getFirst(h);
                if (v == null) continue;
                v = v.trim();
                if (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7).trim();
                if (!v.isEmpty()) return v;
            }
            return has("token") ? s("token").trim() : null;
        }
    }

    // ------------------------------------------------------------------ life cycle and test hooks

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        lab.id = Seed.LAB_ADDRESS_ID;
        lab.name = Seed.LAB[0];
        lab.phone = Seed.LAB[1];
        lab.province = Seed.LAB[2];
        lab.city = Seed.LAB[3];
        lab.district = Seed.LAB[4];
        lab.detail = Seed.LAB[5];
        routes();
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8888);
        System.out.println(backend.baseUrl());
    }

    /** Test-only: a new app version is released; api/index/sites offers it from now on. */
    public synchronized void releaseVersion(String version) {
        appVersion = version;
    }

    /** The last SMS code sent to this phone (any type), as the phone's inbox would show it. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The pending SMS code of one type (1 login, 2 find password, 3 change password, 4 old phone, 5 new phone). */
    public synchronized String lastSmsCode(String phone, int type) {
        return smsCodes.get(phone + "#" + type);
    }

    /** Test-only: the payment went through, so the unpaid order (state 2) waits for delivery (3). */
    public synchronized void markPaid(long orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.state != 2) throw new IllegalStateException("order " + orderId + " is not unpaid");
        o.state = 3;
        o.payTime = now();
        o.transactionId = "T" + o.no;
    }

    /** Test-only: the after-sale of an order in 售后中 (7) is done (8). */
    public synchronized void finishRefund(long orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.state != 7) throw new IllegalStateException("order " + orderId + " is not in after-sale");
        o.state = 8;
    }

    /** The state value of an order, or -1 when there is no such order. */
    public synchronized int orderState(long orderId) {
        Order o = orders.get(orderId);
        return o == null ? -1 : o.state;
    }

    /** The image URL sent with an order's refund application, or null. */
    public synchronized String refundImg(long orderId) {
        Order o = orders.get(orderId);
        return o == null ? null : o.refundImg;
    }

    /** The status text of a bound kit (待回寄 / 回寄中 / 检测中 / 已完成), or null when not bound. */
    public synchronized String kitStatus(String kitNo) {
        Kit k = kitByNo(kitNo);
        return k == null ? null : KIT_STATUS[k.status];
    }

    /** Test-only: the lab has the sample (picked up or sampled at the clinic): the kit is 检测中. */
    public synchronized void receiveKit(String kitNo) {
        Kit k = kitByNo(kitNo);
        if (k == null) throw new IllegalArgumentException("kit " + kitNo + " is not bound");
        if (k.status >= 3) return;
        k.status = 3;
        k.jump = 4;
        if (k.expressStatus == 0) k.expressStatus = 1;
        if (k.booking != null) k.booking.sampled = true;
    }

    /** Test-only: the lab finished the kit: it becomes 已完成 with a report; returns the report id. */
    public synchronized long finishKit(String kitNo) {
        Kit k = kitByNo(kitNo);
        if (k == null) throw new IllegalArgumentException("kit " + kitNo + " is not bound");
        if (k.reportId != null) return k.reportId;
        receiveKit(kitNo);
        // The results are invented here, not measured as a real report's would be. The Random is
        // seeded from the kit number, so the same kit always gets the same values. A type 1 value
        // is drawn from 0.7 × low to 1.3 × upper: for 总胆固醇 that is 1.96 to 6.721, so some values
        // fall outside 2.8..5.17 and group as bad. Type 2 and 3 results are normal 7 times in 10.
        // Grouping uses the value rounded by num, so the group always matches the text shown.
        Random values = new Random(k.no.hashCode());
        Report rep = new Report();
        rep.id = ++seq;
        rep.userId = k.userId;
        rep.memberId = k.memberId;
        rep.kit = k;
        rep.created = LocalDateTime.now().withNano(0);
        for (int testId : k.good.tests()) {
            ReportItem it = new ReportItem();
            it.def = Seed.test(testId);
            if (testId == Seed.NOT_CHECKED_TEST) {
                it.group = "nocheck";
            } else if ("1".equals(it.def.type())) {
                double v = it.def.low() * 0.7 + values.nextDouble() * (it.def.upper() * 1.3 - it.def.low() * 0.7);
                it.value = num(v);
                v = Double.parseDouble(it.value);
                it.group = v >= it.def.low() && v <= it.def.upper() ? "good" : "bad";
            } else {
                boolean normal = values.nextInt(10) < 7;
                it.value = normal ? it.def.trueText() : it.def.falseText();
                it.group = normal ? "good" : "bad";
            }
            rep.items.add(it);
        }
        reports.put(rep.id, rep);
        k.status = 4;
        k.jump = 0;
        k.reportId = rep.id;
        return rep.id;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI(); // a request path starting "//" parses as an authority
            String raw = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + uri.getRawPath();
            String path = raw.replaceAll("/+", "/").replaceFirst("^/", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("img/") || path.startsWith("files/") || path.startsWith("uploads/")) {
                file(ex, path);
                return;
            }
            Route route = routes.get(path);
            Map<String, Object> env = new LinkedHashMap<>();
            if (route == null) {
                env.put("code", 0);
                env.put("msg", "接口不存在: " + path);
                reply(ex, 404, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = parse(ex);
            synchronized (this) {
                base = host == null ? baseUrl() : "http://" + host + "/";
                try {
                    Object data = route.run(r);
                    env.put("code", 1);
                    env.put("msg", "ok");
                    env.put("data", data);
                } catch (Fail f) {
                    env.put("code", 0);
                    env.put("msg", f.getMessage());
                    System.out.println("backend: " + path + " -> " + f.getMessage());
                }
            }
            reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(m("code", 0, "msg", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    /** Static files with a real Content-Length and no compression: images, report PDFs, uploads. */
    private void file(HttpExchange ex, String path) throws IOException {
        byte[] body;
        String type;
        synchronized (this) {
            if (path.startsWith("img/")) {
                body = png(path);
                type = "image/png";
            } else if (path.equals("files/guide.html")) {
                body = "<html><body><h3>居家检测使用指南</h3><p>收到套件后扫码绑定，按视频采样并回寄。</p></body></html>"
                        .getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.matches("files/video_\\d+\\.mp4")) {
                // Known ids get a few bytes of plain text served as video/mp4, not an encoded
                // clip, so a real player has nothing it can decode.
                body = Seed.VIDEOS.stream().anyMatch(v -> path.equals("files/video_" + v.id() + ".mp4"))
                        ? ("video " + path).getBytes(StandardCharsets.UTF_8) : null; // a small stand-in clip
                type = "video/mp4";
            } else if (path.matches("files/report_\\d+\\.pdf")) {
                Report rep = reports.get(Long.parseLong(path.replaceAll("\\D", "")));
                body = rep == null ? null : pdf(rep);
                type = "application/pdf";
            } else {
                body = uploads.get(path);
                String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                type = switch (ext) {
                    case "png" -> "image/png";
                    case "jpg", "jpeg" -> "image/jpeg";
                    case "gif" -> "image/gif";
                    case "webp" -> "image/webp";
                    case "pdf" -> "application/pdf";
                    default -> "application/octet-stream";
                };
            }
        }
        if (body == null) reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else reply(ex, 200, type, body);
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req(ex.getRequestHeaders());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            multipart(body, type, r);
        } else if (lower.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (body.length > 0) {
            String json = new String(body, StandardCharsets.UTF_8).trim();
            if (json.startsWith("{")) r.p.putAll(GSON.<Map<String, Object>>fromJson(json, MAP));
        }
        return r;
    }

    private static void form(String s, Map<String, Object> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: file parts land in r.file / r.fileName, the others in r.p. */
    private static void multipart(byte[] body, String type, Req r) {
        String boundary = type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = head.replaceFirst("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
            if (!head.matches("(?is).*filename=\".*")) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            } else if ("iFile".equals(name)) { // the app's upload part (File.xUploadBody)
                r.fileName = head.replaceFirst("(?is).*filename=\"([^\"]*)\".*", "$1");
                r.file = data;
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A route that needs a signed-in user. */
    private void auth(String path, UserRoute route) {
        routes.put(path, r -> route.run(r, user(r)));
    }

    private User user(Req r) {
        String token = r.token();
        if (token == null) throw new Fail(NEED_TOKEN);
        Long id = tokens.get(token);
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail(NO_USER);
        return u;
    }

    /** The signed-in user when a valid token came along, else null (for public pages). */
    private User optionalUser(Req r) {
        String token = r.token();
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // sign-in and account
        on("api/sms/send", this::smsSend);
        on("api/passport/smsLogin", r -> {
            String phone = phone(r.s("phone"));
            checkSms(phone, 1, r.s("code"));
            User u = userByPhone(phone);
            return login(u != null ? u : newUser(phone));
        });
        on("api/passport/login", r -> {
            User u = userByPhone(r.s("phone"));
            if (u == null || u.password == null || !u.password.equals(r.s("password"))) throw new Fail("账号或密码错误");
            return login(u);
        });
        on("api/passport/oneKeyLogin", r -> {
            String token = r.has("loginToken") ? r.s("loginToken").trim() : "";
            if (token.isEmpty()) throw new Fail("一键登录失败，请使用其他方式登录");
            // The one-key token is read here with no check. "onekey:" followed by an 11-digit
            // phone signs in that phone, and any other non-empty token signs in DEMO_PHONE. A real
            // one-key login has the token verified by the service that issued it.
            String phone = token.startsWith("onekey:") ? token.substring(7) : "";
            if (!phone.matches("1\\d{10}")) phone = Seed.DEMO_PHONE;
            User u = userByPhone(phone);
            return login(u != null ? u : newUser(phone));
        });
        on("api/passport/wxLogin", r -> {
            String code = r.has("code") ? r.s("code").trim() : "";
            if (code.isEmpty()) throw new Fail("微信授权失败");
            // The code itself, without its "wxcode:" prefix, serves as the account key, so sending
            // the same code again signs in the same user. WeChat instead exchanges a one-time code
            // on the server for the user's identity.
            String key = code.startsWith("wxcode:") ? code.substring(7) : code;
            User u = users.values().stream().filter(x -> key.equals(x.wxKey)).findFirst().orElse(null);
            if (u == null) {
                u = newUser(null);
                u.wxKey = key;
                u.nickname = "微信用户" + u.id;
            }
            return login(u);
        });
        on("api/passport/forgetPwd", r -> {
            String phone = phone(r.s("phone"));
            User u = userByPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            if (!r.has("password")) throw new Fail("请输入密码");
            checkSms(phone, 2, r.s("code"));
            u.password = r.s("password");
            return null;
        });
        auth("api/user/detail", (r, u) -> m("user_id", String.valueOf(u.id), "avatar", u.avatar,
                "nickname", u.nickname, "phone", u.phone,
                "star_phone", u.phone == null ? null : u.phone.substring(0, 3) + "****" + u.phone.substring(7)));
        auth("api/user/edit", (r, u) -> {
            if (r.has("avatar")) u.avatar = r.s("avatar");
            if (r.has("nickname")) u.nickname = r.s("nickname").trim();
            return null;
        });
        auth("api/user/logoff", (r, u) -> {
            users.remove(u.id);
            tokens.values().removeIf(id -> id == u.id);
            addresses.values().removeIf(a -> a.userId == u.id);
            members.values().removeIf(x -> x.userId == u.id);
            kits.values().removeIf(k -> k.userId == u.id);
            orders.values().removeIf(o -> o.userId == u.id);
            userCoupons.values().removeIf(c -> c.userId == u.id);
            reports.values().removeIf(x -> x.userId == u.id);
            return null;
        });
        auth("api/user/changePwd", (r, u) -> {
            if (!r.has("password")) throw new Fail("请输入密码");
            if (!r.s("password").equals(r.s("repwd"))) throw new Fail("两次输入密码不一致");
            if (u.phone == null) throw new Fail("请先绑定手机号");
            checkSms(u.phone, 3, r.s("code"));
            u.password = r.s("password");
            return null;
        });
        auth("api/user/checkPhone", (r, u) -> {
            if (u.phone == null || !u.phone.equals(r.s("phone"))) throw new Fail("手机号与当前账号不一致");
            checkSms(u.phone, 4, r.s("code"));
            u.checkCode = r.s("code").trim();
            return null;
        });
        auth("api/user/bindPhone", (r, u) -> {
            // An account without a phone (WeChat sign-in) binds one directly; others verify the old one first.
            if (u.phone != null && (u.checkCode == null || !u.checkCode.equals(r.s("check_code")))) throw new Fail("请先验证原手机号");
            String phone = phone(r.s("phone"));
            User other = userByPhone(phone);
            if (other != null && other != u) throw new Fail("该手机号已被使用");
            checkSms(phone, 5, r.s("code"));
            u.phone = phone;
            u.checkCode = null;
            return null;
        });
        auth("api/upload/image", (r, u) -> {
            if (r.file == null) throw new Fail("请选择要上传的文件");
            long id = ++seq;
            // Uploads are kept only in the uploads map of this instance and served back under
            // uploads/. They are gone after stop, unlike stored files.
            String name = r.fileName == null ? "" : r.fileName.replaceAll("[^A-Za-z0-9._-]", "");
            String path = "uploads/" + id + "_" + (name.isEmpty() ? "file" : name);
            uploads.put(path, r.file);
            return m("file_id", id, "file_path", base + path);
        });

        // addresses
        on("api/region/index", r -> Seed.REGIONS.stream().map(StubBackend::region).toList());
        auth("api/address/lists", (r, u) -> addresses.values().stream()
                .filter(a -> a.userId == u.id).map(this::addressItem).toList());
        auth("api/address/detail", (r, u) -> addressBean(address(u, r.id("address_id"))));
        auth("api/address/add", (r, u) -> {
            Address a = new Address();
            a.id = ++seq;
            a.userId = u.id;
            fillAddress(a, r);
            boolean first = addresses.values().stream().noneMatch(x -> x.userId == u.id);
            addresses.put(a.id, a);
            if (first || isTrue(r.s("is_default"))) setDefault(u, a);
            return m("address_id", a.id);
        });
        auth("api/address/edit", (r, u) -> {
            Address a = address(u, r.id("address_id"));
            fillAddress(a, r);
            if (isTrue(r.s("is_default"))) setDefault(u, a);
            return null;
        });
        auth("api/address/setDefault", (r, u) -> {
            setDefault(u, address(u, r.id("address_id")));
            return null;
        });
        auth("api/address/delete", (r, u) -> {
            Address a = address(u, r.id("address_id"));
            addresses.remove(a.id);
            if (a.isDefault) addresses.values().stream().filter(x -> x.userId == u.id).findFirst()
                    .ifPresent(x -> x.isDefault = true);
            return null;
        });

        // content
        on("api/index/index", r -> m("banner", List.of(
                        m("image_id", 1, "link_type", 1, "link", "1", "image_path", img("banner_1")),
                        m("image_id", 2, "link_type", 2, "link", "1", "image_path", img("banner_2")),
                        m("image_id", 5, "link_type", 3, "link", base + "files/guide.html", "image_path", img("banner_5"))),
                "category", categories(),
                "tjNews", Seed.ARTICLES.stream().limit(3).map(this::article).toList()));
        on("api/index/shopBanner", r -> List.of(
                m("image_id", 3, "link_type", 1, "link", "5", "image_path", img("banner_3")),
                m("image_id", 4, "link_type", 1, "link", "6", "image_path", img("banner_4"))));
        for (String[] help : Seed.HELP) {
            // Each page's text is built from its title, for example
            // "<h3>用户协议</h3><p>本页为用户协议正文，…</p>". No real agreement text is served.
            // SettingsTextsTest looks for exactly the 本页为…正文 phrase.
            on("api/index/" + help[0], r -> m("title", help[1], "content",
                    "<h3>" + help[1] + "</h3><p>本页为" + help[1] + "正文，请在使用服务前仔细阅读。</p>"));
        }
        on("api/index/used", r -> Seed.VIDEOS.stream().map(this::video).toList());
        // app_url points to files/app-release.apk, which file() does not produce, so fetching it
        // answers 404 here, unlike a release link that downloads the package.
        on("api/index/sites", r -> m("app_name", "居家检测", "app_version", appVersion,
                "app_url", base + "files/app-release.apk", "contact_phone", "400-000-0000"));
        on("api/index/news", r -> page(r, Seed.ARTICLES.stream().map(this::article).toList()));
        on("api/index/newsDetail", r -> {
            Seed.Article a = Seed.ARTICLES.stream().filter(x -> x.id() == r.l("id")).findFirst()
                    .orElseThrow(() -> new Fail("文章不存在"));
            articleReads.merge(a.id(), 1, Integer::sum);
            return article(a);
        });

        // goods, cart, orders
        on("api/goods/category", r -> categories());
        on("api/goods/lists", r -> {
            long cat = r.l("category_id");
            int type = r.i("goods_type", 0);
            return page(r, Seed.GOODS.stream().filter(g -> cat <= 0 || g.categoryId() == cat)
                    .filter(g -> type <= 0 || g.type() == type).map(this::goodItem).toList());
        });
        on("api/goods/detail", r -> goodDetail(good(r.id("goods_id")), optionalUser(r)));
        auth("api/cart/lists", (r, u) -> {
            List<Line> lines = u.cart.entrySet().stream()
                    .map(e -> new Line(Seed.good(e.getKey()), e.getValue())).toList();
            return m("goods_list", lines.stream().map(l -> cartLine(l, null)).toList(),
                    "order_total_num", lines.stream().mapToInt(Line::num).sum(),
                    "order_pay_price", sum(lines).doubleValue());
        });
        auth("api/cart/add", (r, u) -> {
            Seed.Good g = good(r.id("goods_id"));
            u.cart.merge(g.id(), Math.max(1, r.i("goods_num", 1)), Integer::sum);
            return null;
        });
        auth("api/cart/update", (r, u) -> {
            Seed.Good g = good(r.id("goods_id"));
            if (r.i("goods_num", 1) < 1) throw new Fail("数量不能小于1");
            u.cart.put(g.id(), r.i("goods_num", 1));
            return null;
        });
        auth("api/cart/delete", (r, u) -> {
            u.cart.remove(r.l("goods_id"));
            return null;
        });
        auth("api/order/cartCheckout", (r, u) -> checkout(r, u, cartLines(r, u), false));
        auth("api/order/buyNowCheckout", (r, u) -> checkout(r, u, buyNowLines(r), exchange(r)));
        auth("api/order/cartSubmit", (r, u) -> submit(r, u, true));
        auth("api/order/buyNowSubmit", (r, u) -> submit(r, u, false));
        auth("api/user.order/lists", (r, u) -> {
            String type = r.has("dataType") ? r.s("dataType") : "all";
            Predicate<Order> match = switch (type) {
                case "payment" -> o -> o.state == 2;
                case "delivery" -> o -> o.state == 3;
                case "received" -> o -> o.state == 4;
                case "comment" -> o -> o.state == 1 || o.state == 0;
                case "refund" -> o -> o.state == 7 || o.state == 8;
                default -> o -> true;
            };
            return page(r, orders.values().stream().filter(o -> o.userId == u.id).filter(match)
                    .sorted(Comparator.comparingLong((Order o) -> o.id).reversed())
                    .map(o -> orderItem(o, false)).toList());
        });
        auth("api/user.order/detail", (r, u) -> orderItem(order(u, r.id("order_id")), true));
        auth("api/user.order/pay", (r, u) -> {
            Order o = order(u, r.id("order_id"));
            if (o.state != 2) throw new Fail("订单状态不允许支付");
            int payType = r.i("pay_type", 0);
            if (payType != 20 && payType != 30) throw new Fail("请选择支付方式");
            o.payType = payType;
            return payRes(o);
        });
        auth("api/user.order/cancel", (r, u) -> {
            Order o = order(u, r.id("order_id"));
            if (o.state != 2) throw new Fail("订单状态不允许取消");
            o.state = 6;
            if (o.coupon != null) o.coupon.used = false;
            return null;
        });
        auth("api/user.order/delete", (r, u) -> {
            Order o = order(u, r.id("order_id"));
            if (o.state != 6 && o.state != 1) throw new Fail("订单状态不允许删除");
            orders.remove(o.id);
            return null;
        });
        auth("api/user.order/receipt", (r, u) -> {
            Order o = order(u, r.id("order_id"));
            if (o.state != 4) throw new Fail("订单状态不允许确认收货");
            o.state = 1;
            return null;
        });
        auth("api/user.order/testDelivery", (r, u) -> {
            Order o = order(u, r.id("order_id"));
            if (o.state != 3) throw new Fail("订单状态不允许发货");
            String no = r.has("express_no") ? r.s("express_no") : digits(12);
            o.express = express(no, List.of("【上海】顺丰速运已收取快件", "【上海】快件已发往目的地"));
            o.deliveryTime = now();
            o.state = 4;
            return null;
        });
        auth("api/user.order/express", (r, u) -> {
            Order o = order(u, r.id("order_id"));
            return o.express == null ? null : m("expressList", o.express);
        });
        auth("api/user.refund/reason", (r, u) -> m("order", orderItem(order(u, r.id("order_id")), true),
                "refundTypes", m("10", "仅退款", "20", "退货退款"),
                "content", List.of(Seed.REFUND_REASONS), "retrun_address", addressItem(lab)));
        auth("api/user.refund/apply", (r, u) -> {
            Order o = order(u, r.id("order_id"));
            if (!refundable(o)) throw new Fail("订单状态不允许申请售后");
            if (!r.has("refund_reason")) throw new Fail("请选择退款原因");
            o.refundReason = r.s("refund_reason");
            o.refundImg = r.s("add_reason_img");
            o.state = 7;
            return null;
        });

        // coupons
        auth("api/user.coupon/lists", (r, u) -> {
            String type = r.has("data_type") ? r.s("data_type") : "not_use";
            return userCoupons.values().stream().filter(c -> c.userId == u.id).filter(c -> switch (type) {
                case "is_use" -> c.used;
                case "is_expire" -> !c.used && expired(c.tpl);
                default -> !c.used && !expired(c.tpl);
            }).map(this::userCoupon).toList();
        });
        auth("api/user.coupon/receive", (r, u) -> {
            Seed.CouponTpl t = Seed.COUPONS.stream().filter(x -> x.id() == r.l("coupon_id")).findFirst()
                    .orElseThrow(() -> new Fail("优惠券不存在"));
            return receive(u, t);
        });
        auth("api/user.coupon/getCoupon", (r, u) -> {
            String code = r.has("coupon_no") ? r.s("coupon_no").trim() : "";
            Seed.CouponTpl t = Seed.COUPONS.stream().filter(x -> x.code().equalsIgnoreCase(code)).findFirst()
                    .orElseThrow(() -> new Fail("优惠券码无效"));
            return receive(u, t);
        });

        // family members
        auth("api/user.member/lists", (r, u) -> members.values().stream().filter(x -> x.userId == u.id)
                .map(this::memberItem).toList());
        auth("api/user.member/kitLists", (r, u) -> kits.values().stream()
                .filter(k -> k.userId == u.id && k.good.clinic() && k.status == 1 && k.booking == null)
                .map(k -> {
                    Member mb = members.get(k.memberId);
                    return m("id", k.id, "kit_id", k.id, "kit_no", k.no, "member_id", k.memberId,
                            "relation", mb == null ? null : mb.relation, "head_pic", mb == null ? null : mb.headPic);
                }).toList());
        auth("api/user.member/detail", (r, u) -> memberDetail(member(u, r.id("id"))));
        auth("api/user.member/add", (r, u) -> {
            Member mb = new Member();
            mb.id = ++seq;
            mb.userId = u.id;
            fillMember(mb, r);
            members.put(mb.id, mb);
            return m("id", mb.id);
        });
        auth("api/user.member/edit", (r, u) -> {
            fillMember(member(u, r.id("id")), r);
            return null;
        });
        auth("api/user.member/delete", (r, u) -> {
            Member mb = member(u, r.id("member_id"));
            if (kits.values().stream().anyMatch(k -> k.memberId == mb.id && k.status < 4)) {
                throw new Fail("该成员有进行中的检测，暂不能删除");
            }
            members.remove(mb.id);
            return null;
        });
        on("api/user.member/relation", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Seed.RELATIONS.length; i++) {
                list.add(m("relation", Seed.RELATIONS[i], "file_path", img("relation_" + (i + 1))));
            }
            return list;
        });

        // kits
        auth("api/user.kit/bind", this::bind);
        auth("api/user.kit/getSurvey", (r, u) -> {
            kit(u, r.id("kit_id"));
            return survey();
        });
        auth("api/user.kit/submitSurvey", (r, u) -> {
            Kit k = kit(u, r.id("kit_id"));
            Object content = r.p.get("content");
            if (content instanceof String s) {
                try {
                    content = GSON.fromJson(s, List.class);
                } catch (RuntimeException e) {
                    content = null;
                }
            }
            if (!(content instanceof List<?> answers) || answers.size() != survey().size()) {
                throw new Fail("请完成全部问题");
            }
            k.survey = content;
            return null;
        });
        auth("api/user.kit/lists", (r, u) -> {
            int status = switch (r.has("type") ? r.s("type") : "all") {
                case "noship" -> 1;
                case "shipping" -> 2;
                case "checking" -> 3;
                case "end" -> 4;
                default -> 0;
            };
            return page(r, kits.values().stream().filter(k -> k.userId == u.id)
                    .filter(k -> status == 0 || k.status == status)
                    .sorted(Comparator.comparingLong((Kit k) -> k.id).reversed()).map(this::kitItem).toList());
        });
        auth("api/user.kit/detail", (r, u) -> {
            Kit k = kit(u, r.id("kit_id"));
            Address def = defaultAddress(u);
            return m("retrun_address", addressItem(lab), "default_address", def == null ? null : addressItem(def),
                    "members", memberList(u), "id", String.valueOf(k.id), "member", memberOrNull(k.memberId),
                    "express_no", k.expressNo, "user_address", k.pickup == null ? null : addressItem(k.pickup),
                    "kit_no", k.no, "status", dv(KIT_STATUS[k.status], k.status), "sf_phone", "95338");
        });
        auth("api/user.kit/getBack", (r, u) -> {
            Kit k = kit(u, r.id("kit_id"));
            if (k.status != 1) throw new Fail("当前状态不可回寄");
            Address def = defaultAddress(u);
            return m("retrun_address", addressBean(lab), "default_address", def == null ? null : addressItem(def),
                    "members", memberList(u), "sf_phone", "95338");
        });
        auth("api/user.kit/submitBack", (r, u) -> {
            Kit k = kit(u, r.id("kit_id"));
            if (k.status != 1 || k.expressStatus != -1) throw new Fail("当前状态不可回寄");
            Address pickup = pickup(r, u);
            if (pickup == null) throw new Fail("请选择取件地址");
            if (r.has("member_id")) k.memberId = member(u, r.id("member_id")).id;
            k.pickup = pickup;
            // The express number is "SF" plus 12 random digits, and no courier pickup is booked.
            // The kit stays 回寄中 until a test calls receiveKit.
            k.expressNo = "SF" + digits(12);
            k.sentTime = now();
            k.expressStatus = 0;
            k.jump = 3;
            k.status = 2;
            return null;
        });
        auth("api/user.kit/cancelBack", (r, u) -> {
            Kit k = kit(u, r.id("kit_id"));
            if (k.status != 2 || k.expressStatus != 0) throw new Fail("快递员已取件，无法取消");
            k.status = 1;
            k.expressStatus = -1;
            k.jump = 0;
            k.expressNo = null;
            k.sentTime = null;
            return null;
        });
        auth("api/user.kit/getKitExpress", (r, u) -> {
            Kit k = kit(u, r.id("kit_id"));
            if (k.expressNo == null) throw new Fail("暂无物流信息");
            List<String> steps = new ArrayList<>(List.of("已下单，等待快递员上门取件"));
            if (k.expressStatus == 1) steps.add("快递员已取件，正在发往实验室");
            if (k.status >= 3) steps.add("实验室已签收");
            return express(k.expressNo, steps);
        });

        // clinics and bookings
        on("api/clinic/lists", r -> {
            Double lat = r.d("latitude"), lng = r.d("longitude");
            String title = r.has("title") ? r.s("title").trim() : "";
            List<Map<String, Object>> list = Seed.CLINICS.stream()
                    .filter(c -> c.name().contains(title) || c.address().contains(title))
                    .map(c -> clinicItem(c, lat, lng)).collect(Collectors.toCollection(ArrayList::new));
            if (lat != null && lng != null) list.sort(Comparator.comparingDouble(c -> (Double) c.get("distance")));
            return m("list", page(r, list));
        });
        on("api/clinic/detail", r -> clinicItem(clinic(r.id("clinic_id")), null, null));
        auth("api/clinic/book", this::book);
        auth("api/clinic/bookDetail", (r, u) -> {
            Kit k = kit(u, r.id("id"));
            if (k.booking == null) throw new Fail("暂无预约信息");
            return bookInfo(k);
        });
        auth("api/clinic/kitLists", (r, u) -> {
            int status = r.i("clinic_status", -1);
            return page(r, kits.values().stream().filter(k -> k.userId == u.id && k.booking != null)
                    .filter(k -> status < 0 || (k.booking.sampled ? 1 : 0) == status)
                    .map(this::samplingItem).toList());
        });
        auth("api/clinic/kitDetail", (r, u) -> {
            Kit k = kit(u, r.id("id"));
            if (k.booking == null) throw new Fail("暂无预约信息");
            return samplingItem(k);
        });

        // reports
        auth("api/user.report/totals", (r, u) -> {
            Report rep = latest(u, r.l("member_id"));
            return rep == null ? m("good_num", 0, "bad_num", 0, "nums", 0) : count(rep);
        });
        auth("api/user.report/newReport", (r, u) -> {
            Report rep = latest(u, r.l("member_id"));
            return rep == null ? m() : m("report", count(rep));
        });
        auth("api/user.report/detail", (r, u) -> reportDetail(report(u, r.id("report_id"))));
        // The reports tab asks for member 0's cards at start, signed in or not: nobody's cards are empty.
        on("api/user.report/health", r -> {
            if (r.token() == null && r.l("member_id") == 0) return m("total", 0, "health", List.of());
            User u = user(r);
            Report rep = latest(u, r.l("member_id"));
            if (rep == null) return m("total", 0, "health", List.of());
            List<Object> cards = new ArrayList<>();
            rep.items.stream().map(i -> i.def.healthId()).distinct().forEach(hid -> {
                List<ReportItem> items = rep.items.stream().filter(i -> i.def.healthId() == hid).toList();
                boolean bad = items.stream().anyMatch(i -> i.group.equals("bad"));
                boolean good = items.stream().anyMatch(i -> i.group.equals("good"));
                cards.add(m("health_id", hid, "name", Seed.health(hid).name(), "file_path", img("health_" + hid),
                        "report_id", rep.id, "status", bad ? dv("异常", 2) : good ? dv("正常", 1) : dv("未检测", 0),
                        "num", items.size()));
            });
            return m("total", cards.size(), "health", cards);
        });
        auth("api/user.report/healthDetail", (r, u) -> {
            Report rep = r.has("report_id") ? report(u, r.id("report_id")) : latest(u, r.l("member_id"));
            if (rep == null) throw new Fail("暂无报告");
            Seed.Health h = Seed.health(r.l("health_id"));
            if (h == null) throw new Fail("指标不存在");
            return m("name", h.name(), "day", ChronoUnit.DAYS.between(rep.created.toLocalDate(), LocalDate.now()),
                    "video", video(Seed.VIDEOS.get(0)), "items", items(rep, i -> i.def.healthId() == h.id()),
                    "goods", suggested(h.id()));
        });
        auth("api/user.report/itemDetail", (r, u) -> {
            Report rep = report(u, r.id("report_detail_id"));
            ReportItem it = rep.items.stream().filter(i -> i.def.id() == r.l("test_id")).findFirst()
                    .orElseThrow(() -> new Fail("检测项不存在"));
            return m("item", reportItem(rep, it), "video", video(Seed.VIDEOS.get(0)),
                    "goods", suggested(it.def.healthId()));
        });
    }

    // ------------------------------------------------------------------ sign-in helpers

    private Object smsSend(Req r) {
        String phone = phone(r.s("phone"));
        int type = r.i("type", 1);
        if (type < 1 || type > 5) throw new Fail("短信类型错误");
        User owner = userByPhone(phone);
        if (type == 2 && owner == null) throw new Fail("该手机号未注册");
        if (type == 5 && owner != null) throw new Fail("该手机号已被使用");
        // The code is four random digits, for example 0042. It is only printed to standard output
        // and kept for lastSmsCode. No text message goes out, as one would from a real SMS
        // endpoint.
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone + "#" + type, code);
        lastSms.put(phone, code);
        System.out.println("[stub-backend] SMS to " + phone + " (type " + type + "): " + code);
        return null;
    }

    private void checkSms(String phone, int type, String code) {
        if (code == null || code.isBlank()) throw new Fail("请输入验证码");
        if (!code.trim().equals(smsCodes.get(phone + "#" + type))) throw new Fail("验证码错误");
        smsCodes.remove(phone + "#" + type);
    }

    private static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return phone.trim();
    }

    private User userByPhone(String phone) {
        return phone == null ? null : users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = ++seq;
        u.phone = phone;
        u.nickname = phone == null ? "用户" + u.id : "用户" + phone.substring(7);
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> login(User u) {
        String token = hex(32);
        tokens.put(token, u.id);
        return m("user_id", String.valueOf(u.id), "token", token);
    }

    // ------------------------------------------------------------------ addresses

    private static Map<String, Object> region(Seed.Region g) {
        return m("id", g.id(), "label", g.label(), "children", g.children().stream().map(StubBackend::region).toList());
    }

    /** Administrative ids of province, city and district, looked up by name (0 when unknown). */
    private static long[] regionIds(Address a) {
        long[] ids = new long[3];
        for (Seed.Region p : Seed.REGIONS) {
            if (!p.label().equals(a.province)) continue;
            ids[0] = Long.parseLong(p.id());
            for (Seed.Region c : p.children()) {
                if (!c.label().equals(a.city)) continue;
                ids[1] = Long.parseLong(c.id());
                for (Seed.Region d : c.children()) if (d.label().equals(a.district)) ids[2] = Long.parseLong(d.id());
            }
        }
        return ids;
    }

    /** The list shape (AddressItemBean): region as an object, ids, is_default as a number. */
    private Map<String, Object> addressItem(Address a) {
        long[] ids = regionIds(a);
        return m("address_id", a.id, "name", a.name, "phone", a.phone, "province_id", ids[0], "city_id", ids[1],
                "region_id", ids[2], "district", a.district, "detail", a.detail, "user_id", a.userId,
                "is_default", a.isDefault ? 1 : 0, "region", m("province", a.province, "city", a.city, "region", a.district));
    }

    /** The input shape (AddressBean): region as "province,city,district", is_default "1"/"0". */
    private static Map<String, Object> addressBean(Address a) {
        return m("address_id", a.id, "detail", a.detail, "is_default", a.isDefault ? "1" : "0", "name", a.name,
                "phone", a.phone, "region", a.province + "," + a.city + "," + a.district);
    }

    private void fillAddress(Address a, Req r) {
        if (!r.has("name")) throw new Fail("请输入收货人");
        String phone = r.has("phone") ? r.s("phone").trim() : "";
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String[] region = r.has("region") ? r.s("region").split("\\s*,\\s*") : new String[0];
        if (region.length != 3 || Arrays.stream(region).anyMatch(String::isBlank)) throw new Fail("请选择所在地区");
        if (!r.has("detail")) throw new Fail("请输入详细地址");
        a.name = r.s("name").trim();
        a.phone = phone;
        a.province = region[0].trim();
        a.city = region[1].trim();
        a.district = region[2].trim();
        a.detail = r.s("detail").trim();
    }

    private void setDefault(User u, Address a) {
        addresses.values().stream().filter(x -> x.userId == u.id).forEach(x -> x.isDefault = x == a);
    }

    private Address address(User u, Long id) {
        Address a = id == null ? null : addresses.get(id);
        if (a == null || a.userId != u.id) throw new Fail("地址不存在");
        return a;
    }

    private Address defaultAddress(User u) {
        return addresses.values().stream().filter(a -> a.userId == u.id && a.isDefault).findFirst().orElse(null);
    }

    /** The address named by address_id when it is the user's, else the user's default. */
    private Address addressFor(Req r, User u) {
        Address a = r.has("address_id") ? addresses.get(r.l("address_id")) : null;
        return a != null && a.userId == u.id ? a : defaultAddress(u);
    }

    /** The pickup address of a send-back: the user_address JSON if sent, else user_address_id. */
    private Address pickup(Req r, User u) {
        if (r.has("user_address")) {
            try {
                Map<String, Object> json = GSON.fromJson(r.s("user_address"), MAP);
                Req inner = new Req(new Headers());
                inner.p.putAll(json);
                Object region = json.get("region");
                if (region instanceof Map<?, ?> g) inner.p.put("region", g.get("province") + "," + g.get("city") + "," + g.get("region"));
                Address a = new Address();
                a.userId = u.id;
                a.id = inner.l("address_id");
                fillAddress(a, inner);
                return a;
            } catch (RuntimeException ignored) {
                // fall back to the id
            }
        }
        Address a = r.has("user_address_id") ? addresses.get(r.l("user_address_id")) : null;
        return a != null && a.userId == u.id ? a : null;
    }

    // ------------------------------------------------------------------ content

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    private List<Object> categories() {
        return Seed.CATEGORIES.stream().map(c -> (Object) m("category_id", c.id(), "name", c.name(),
                "image", img("category_" + c.id()))).toList();
    }

    private Map<String, Object> article(Seed.Article a) {
        return m("id", a.id(), "title", a.title(), "author", a.author(), "content", a.content(),
                "read_num", articleReads.getOrDefault(a.id(), 0), "tags", List.of(a.tags()),
                "create_time", a.createTime(), "goods", goodItem(Seed.good(a.goodsId())),
                "imgs", List.of(m("file_path", img("article_" + a.id()))));
    }

    private Map<String, Object> video(Seed.Video v) {
        return m("id", v.id(), "name", v.title(), "title", v.title(), "video_path", base + "files/video_" + v.id() + ".mp4",
                "video_thumb", img("video_" + v.id()), "video_size", v.minutes());
    }

    private Map<String, Object> page(Req r, List<?> all) {
        int per = Math.max(1, r.i("listRows", 15)), current = Math.max(1, r.i("page", 1));
        int from = (int) Math.min(all.size(), (long) (current - 1) * per), to = Math.min(all.size(), from + per);
        return m("total", all.size(), "per_page", per, "current_page", current,
                "last_page", Math.max(1, (all.size() + per - 1) / per), "data", new ArrayList<>(all.subList(from, to)));
    }

    // ------------------------------------------------------------------ goods and coupons

    private static Seed.Good good(Long id) {
        Seed.Good g = id == null ? null : Seed.good(id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    private Map<String, Object> goodItem(Seed.Good g) {
        return m("goods_id", g.id(), "goods_name", g.name(), "selling_point", g.point(), "goods_type", g.type(),
                "file_path", img("good_" + g.id()), "goods_price", g.price(), "goods_line_price", g.linePrice(),
                "goods_sales", g.sales(), "item", g.tests().length, "item_num", g.tests().length);
    }

    private Map<String, Object> goodDetail(Seed.Good g, User u) {
        List<Seed.TestDef> tests = Arrays.stream(g.tests()).mapToObj(Seed::test).toList();
        List<String> bodies = tests.stream().map(t -> Seed.health(t.healthId()).name()).distinct().toList();
        Map<String, Object> d = goodItem(g);
        d.putAll(m("content", "<p>" + g.point() + "</p><p>检测项目："
                        + tests.stream().map(Seed.TestDef::title).collect(Collectors.joining("、")) + "</p>",
                "gather", g.gather(), "gather_time", g.gatherTime(), "gather_img", img("gather_" + g.id()),
                "symptoms", List.of("定期体检人群", "有家族病史者", "生活作息不规律者"), "bodys", bodies,
                "inspects", tests.stream().map(Seed.TestDef::title).toList(),
                "testing", tests.stream().map(t -> m("id", t.id(), "name", t.title(), "summary", t.content(),
                        "content", "<p>" + t.content() + "</p>")).toList(),
                "video_2", video(Seed.VIDEOS.get(1)), "video_3", video(Seed.VIDEOS.get(0)),
                "service", List.of(
                        m("title", "免费回寄", "content", "顺丰上门取件，往返包邮", "image", img("service_1")),
                        m("title", "专业实验室", "content", "样本送达后3-5个工作日出具报告", "image", img("service_2"))),
                "question", List.of(
                        m("title", "多久出报告？", "content", "样本送达实验室后3-5个工作日出具报告"),
                        m("title", "可以给家人用吗？", "content", "可以，绑定套件时选择对应的家庭成员即可")),
                "coupon", Seed.COUPONS.stream().filter(t -> !expired(t) && (t.goodsId() == 0 || t.goodsId() == g.id()))
                        .map(t -> {
                            boolean received = u != null && userCoupons.values().stream()
                                    .anyMatch(c -> c.userId == u.id && c.tpl == t);
                            return coupon(t, t.id(), received ? dv("已领取", 0) : dv("立即领取", 1));
                        }).toList(),
                "images", List.of(img("good_" + g.id()), img("good_" + g.id() + "_2"))));
        return d;
    }

    private static boolean expired(Seed.CouponTpl t) {
        return LocalDate.parse(t.ends()).isBefore(LocalDate.now());
    }

    private static Map<String, Object> coupon(Seed.CouponTpl t, long id, Map<String, Object> state) {
        return m("id", id, "coupon_id", t.id(), "name", t.name(), "price", t.price(), "min_price", t.minPrice(),
                "state", state, "start_time", t.starts(), "end_time", t.ends(),
                "lifespan", m("start", t.starts().replace('-', '.'), "end", t.ends().replace('-', '.')));
    }

    private Map<String, Object> userCoupon(UserCoupon c) {
        return coupon(c.tpl, c.id, c.used ? dv("已使用", 1) : expired(c.tpl) ? dv("已失效", 2) : dv("未使用", 0));
    }

    private Object receive(User u, Seed.CouponTpl t) {
        if (expired(t)) throw new Fail("优惠券已过期");
        if (userCoupons.values().stream().anyMatch(c -> c.userId == u.id && c.tpl == t)) throw new Fail("已领取");
        UserCoupon c = new UserCoupon();
        c.id = ++seq;
        c.userId = u.id;
        c.tpl = t;
        userCoupons.put(c.id, c);
        return null;
    }

    /** The user's coupon named by coupon_id if it can pay for these lines; else null, or a Fail when strict. */
    private UserCoupon usableCoupon(Req r, User u, List<Line> lines, boolean strict) {
        if (r.l("coupon_id") <= 0) return null;
        UserCoupon c = userCoupons.get(r.l("coupon_id"));
        boolean ok = c != null && c.userId == u.id && !c.used && !expired(c.tpl)
                && new BigDecimal(c.tpl.minPrice()).compareTo(sum(lines)) <= 0
                && (c.tpl.goodsId() == 0 || lines.stream().anyMatch(l -> l.good().id() == c.tpl.goodsId()));
        if (!ok && strict) throw new Fail("优惠券不可用");
        return ok ? c : null;
    }

    // ------------------------------------------------------------------ cart and orders

    private static BigDecimal sum(List<Line> lines) {
        return lines.stream().map(l -> new BigDecimal(l.good().price()).multiply(BigDecimal.valueOf(l.num())))
                .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private Map<String, Object> cartLine(Line l, Long orderGoodsId) {
        Seed.Good g = l.good();
        String total = money(new BigDecimal(g.price()).multiply(BigDecimal.valueOf(l.num())));
        return m("goods_id", g.id(), "goods_name", g.name(), "selling_point", g.point(), "goods_type", g.type(),
                "is_delete", 0, "goods_status", dv("上架", 10), "delivery_id", 1, "file_path", img("good_" + g.id()),
                "goods_price", g.price(), "goods_line_price", g.linePrice(), "line_price", g.linePrice(),
                "item", g.tests().length, "item_num", g.tests().length, "total_num", l.num(), "total_price", total,
                "total_pay_price", total, "coupon_money", "0.00", "express_price", "0.00", "goods_sales", g.sales(),
                "order_goods_id", orderGoodsId);
    }

    private static Set<Long> ids(String list) {
        Set<Long> ids = new HashSet<>();
        if (list != null) for (String s : list.split(",")) if (s.trim().matches("\\d+")) ids.add(Long.parseLong(s.trim()));
        return ids;
    }

    private List<Line> cartLines(Req r, User u) {
        Set<Long> ids = ids(r.s("goods_id"));
        List<Line> lines = u.cart.entrySet().stream().filter(e -> ids.isEmpty() || ids.contains(e.getKey()))
                .map(e -> new Line(Seed.good(e.getKey()), e.getValue())).toList();
        if (lines.isEmpty()) throw new Fail("请选择要结算的商品");
        return lines;
    }

    private static boolean exchange(Req r) {
        return r.i("pay_type", 0) == 40 || r.has("pay_code");
    }

    private List<Line> buyNowLines(Req r) {
        if (exchange(r)) {
            String code = r.has("pay_code") ? r.s("pay_code").trim().toUpperCase(Locale.ROOT) : "";
            if (code.isEmpty()) throw new Fail("请输入兑换码");
            String[] entry = Arrays.stream(Seed.EXCHANGE_CODES).filter(e -> e[0].equals(code)).findFirst()
                    .orElseThrow(() -> new Fail("兑换码无效"));
            if (usedExchangeCodes.contains(code)) throw new Fail("兑换码已使用");
            return List.of(new Line(Seed.good(Long.parseLong(entry[1])), 1));
        }
        return List.of(new Line(good(ids(r.s("goods_id")).stream().findFirst().orElse(null)), Math.max(1, r.i("goods_num", 1))));
    }

    private Map<String, Object> checkout(Req r, User u, List<Line> lines, boolean exchange) {
        BigDecimal total = sum(lines);
        Address a = addressFor(r, u);
        UserCoupon c = exchange ? null : usableCoupon(r, u, lines, false);
        BigDecimal off = c == null ? BigDecimal.ZERO : new BigDecimal(c.tpl.price()).min(total);
        BigDecimal pay = exchange ? BigDecimal.ZERO : total.subtract(off);
        List<Object> usable = exchange ? List.of() : userCoupons.values().stream()
                .filter(x -> x.userId == u.id && !x.used && !expired(x.tpl)
                        && new BigDecimal(x.tpl.minPrice()).compareTo(total) <= 0
                        && (x.tpl.goodsId() == 0 || lines.stream().anyMatch(l -> l.good().id() == x.tpl.goodsId())))
                .map(x -> (Object) userCoupon(x)).toList();
        return m("goods_list", lines.stream().map(l -> cartLine(l, null)).toList(),
                "order_total_num", lines.stream().mapToInt(Line::num).sum(), "coupon_list", usable,
                "has_error", false, "error_msg", "", "delivery", 10, "address", a == null ? null : addressItem(a),
                "exist_address", a != null, "express_price", "0.00", "pay_type", exchange ? 40 : r.i("pay_type", 20),
                "order_total_price", money(total), "coupon_id", c == null ? 0 : c.id, "coupon_money", money(off),
                "intra_region", true, "order_price", money(total), "order_pay_price", money(pay));
    }

    private Object submit(Req r, User u, boolean fromCart) {
        boolean exchange = !fromCart && exchange(r);
        List<Line> lines = fromCart ? cartLines(r, u) : buyNowLines(r);
        Address a = addressFor(r, u);
        if (a == null) throw new Fail("没有选择配送地址");
        int payType = exchange ? 40 : r.i("pay_type", 0);
        if (payType != 20 && payType != 30 && payType != 40) throw new Fail("请选择支付方式");
        UserCoupon c = exchange ? null : usableCoupon(r, u, lines, true);
        Order o = new Order();
        o.id = ++seq;
        o.userId = u.id;
        o.no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.createTime = now();
        o.lines = lines;
        o.address = copy(a);
        o.coupon = c;
        o.total = sum(lines);
        o.couponMoney = c == null ? BigDecimal.ZERO : new BigDecimal(c.tpl.price()).min(o.total);
        o.pay = exchange ? BigDecimal.ZERO : o.total.subtract(o.couponMoney);
        o.payType = payType;
        o.remark = r.s("remark");
        o.state = exchange ? 3 : 2;
        if (exchange) {
            usedExchangeCodes.add(r.s("pay_code").trim().toUpperCase(Locale.ROOT));
            o.payTime = o.createTime;
        }
        if (c != null) c.used = true;
        if (fromCart) lines.forEach(l -> u.cart.remove(l.good().id()));
        orders.put(o.id, o);
        return payRes(o);
    }

    private static Address copy(Address a) {
        Address c = new Address();
        c.id = a.id;
        c.userId = a.userId;
        c.name = a.name;
        c.phone = a.phone;
        c.province = a.province;
        c.city = a.city;
        c.district = a.district;
        c.detail = a.detail;
        return c;
    }

    /** OrderPayRes; an unpaid order carries the request the chosen payment SDK would take. */
    private Map<String, Object> payRes(Order o) {
        Map<String, Object> res = m("order_id", String.valueOf(o.id), "pay_type", String.valueOf(o.payType));
        if (o.state != 2) return res;
        // The payment fields are made up and not made with any merchant key. Ids, nonces and signs
        // are random hex, and the app and partner ids are fixed strings. A real payment SDK could
        // not verify them as it verifies a signed request.
        String ts = String.valueOf(Instant.now().getEpochSecond());
        if (o.payType == 30) {
            String biz = "{\"out_trade_no\":\"" + o.no + "\",\"total_amount\":\"" + money(o.pay) + "\",\"subject\":\"检测商品订单\"}";
            res.put("payment", m("body", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp="
                    + ts + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign=" + hex(64)));
        } else {
            res.put("payment", m("prepay_id", "wx" + ts + hex(16), "nonceStr", hex(32), "partnerid", "1900000000",
                    "timeStamp", ts, "paySign", hex(64).toUpperCase(Locale.ROOT), "package", "Sign=WXPay"));
        }
        return res;
    }

    private Order order(User u, Long id) {
        Order o = id == null ? null : orders.get(id);
        if (o == null || o.userId != u.id) throw new Fail("订单不存在");
        return o;
    }

    private static boolean refundable(Order o) {
        return (o.state == 3 || o.state == 4 || o.state == 1) && o.refundReason == null;
    }

    private Map<String, Object> orderItem(Order o, boolean detail) {
        List<Object> goods = new ArrayList<>();
        for (int i = 0; i < o.lines.size(); i++) goods.add(cartLine(o.lines.get(i), o.id * 100 + i));
        Map<String, Object> d = m("order_id", o.id, "order_no", o.no, "pay_price", money(o.pay),
                "create_time", o.createTime, "goods", goods,
                "state_text", dv(ORDER_STATE.getOrDefault(o.state, "已完成"), o.state), "isAllowRefund", refundable(o));
        if (detail) {
            d.putAll(m("pay_type", dv(PAY_TYPE.get(o.payType), o.payType), "pay_time", o.payTime,
                    "delivery_time", o.deliveryTime, "remark", o.remark, "transaction_id", o.transactionId,
                    "address", addressItem(o.address), "express", o.express,
                    "total_price", money(o.total), "coupon_money", money(o.couponMoney)));
        }
        return d;
    }

    private Map<String, Object> express(String no, List<String> steps) {
        List<Object> list = new ArrayList<>();
        // The tracking entries are made up from the given steps and not fetched from a courier.
        // The last step is stamped now, and each earlier one an hour before the next. With two
        // steps, the entry at index 0 gets now minus one hour and the status 揽收, and the later one
        // gets 在途.
        LocalDateTime t = LocalDateTime.now().withNano(0);
        for (int i = steps.size() - 1; i >= 0; i--) {
            String time = TIME.format(t.minusHours(steps.size() - 1 - i));
            list.add(m("time", time, "ftime", time, "context", steps.get(i), "areaCode", "310000",
                    "areaName", "上海市", "status", i == 0 ? "揽收" : "在途"));
        }
        return m("express_name", "顺丰速运", "express_no", no, "list", list);
    }

    // ------------------------------------------------------------------ members and kits

    private Member member(User u, Long id) {
        Member mb = id == null ? null : members.get(id);
        if (mb == null || mb.userId != u.id) throw new Fail("请选择成员");
        return mb;
    }

    private Map<String, Object> memberItem(Member mb) {
        return m("id", mb.id, "member_id", mb.id, "relation", mb.relation, "head_pic", mb.headPic, "name", mb.name,
                "selected", 0);
    }

    private Map<String, Object> memberOrNull(long id) {
        Member mb = members.get(id);
        return mb == null ? null : memberItem(mb);
    }

    private List<Object> memberList(User u) {
        return members.values().stream().filter(x -> x.userId == u.id).map(x -> (Object) memberItem(x)).toList();
    }

    private static Map<String, Object> memberDetail(Member mb) {
        return m("id", mb.id, "age", mb.age, "gender", mb.gender, "head_pic", mb.headPic, "height", mb.height,
                "introduce", mb.introduce, "name", mb.name, "relation", mb.relation, "weight", mb.weight);
    }

    private static void fillMember(Member mb, Req r) {
        if (!r.has("name") && mb.name == null) throw new Fail("请输入姓名");
        if (r.has("name")) mb.name = r.s("name").trim();
        if (r.has("relation")) mb.relation = r.s("relation");
        if (mb.relation == null) mb.relation = Seed.RELATIONS[0];
        if (r.has("head_pic")) mb.headPic = r.s("head_pic");
        if (r.has("introduce")) mb.introduce = r.s("introduce");
        if (r.has("age")) mb.age = r.i("age", 0);
        if (r.has("gender")) mb.gender = r.i("gender", 1);
        if (r.has("height")) mb.height = r.d("height");
        if (r.has("weight")) mb.weight = r.d("weight");
    }

    private Kit kit(User u, Long id) {
        Kit k = id == null ? null : kits.get(id);
        if (k == null || k.userId != u.id) throw new Fail("套件不存在");
        return k;
    }

    private Kit kitByNo(String no) {
        return kits.values().stream().filter(k -> k.no.equalsIgnoreCase(no.trim())).findFirst().orElse(null);
    }

    private Object bind(Req r, User u) {
        String no = r.has("kit_no") ? r.s("kit_no").trim().toUpperCase(Locale.ROOT) : "";
        String[] stock = Arrays.stream(Seed.KIT_STOCK).filter(s -> s[0].equals(no)).findFirst()
                .orElseThrow(() -> new Fail("套件编号无效"));
        Member mb = member(u, r.id("member_id"));
        Kit k = kitByNo(no);
        if (k != null) {
            if (k.userId != u.id) throw new Fail("该套件已被其他账号绑定");
            if (r.i("rebind", 0) != 1) throw new Fail("该套件已绑定");
            if (k.status != 1) throw new Fail("该套件已回寄，不能换绑");
            k.memberId = mb.id;
            return m("kit_id", k.id);
        }
        k = new Kit();
        k.id = ++seq;
        k.userId = u.id;
        k.memberId = mb.id;
        k.no = no;
        k.good = Seed.good(Long.parseLong(stock[1]));
        k.bindTime = now();
        k.jump = k.good.clinic() ? 1 : 0;
        kits.put(k.id, k);
        return m("kit_id", k.id);
    }

    private static List<Object> survey() {
        return List.of(
                m("title", "最近一周是否服用过抗生素？", "type", 1, "content",
                        List.of(m("value", 1, "text", "是"), m("value", 2, "text", "否"))),
                m("title", "近期是否有以下症状？(可多选)", "type", 2, "content", List.of(m("value", 1, "text", "腹胀"),
                        m("value", 2, "text", "腹泻"), m("value", 3, "text", "便秘"), m("value", 4, "text", "以上都没有"))),
                m("title", "请简单描述您的饮食习惯", "type", 3, "content", List.of(), "text", "", "img", ""));
    }

    private Map<String, Object> kitItem(Kit k) {
        Member mb = members.get(k.memberId);
        return m("id", k.id, "report_id", k.reportId, "kit_no", k.no, "status", dv(KIT_STATUS[k.status], k.status),
                "bind_time", k.bindTime,
                "sample_type", k.good.clinic() ? dv("门店采样", 2) : dv("居家采样", 1), "goods_name", k.good.name(),
                "head_pic", mb == null ? null : mb.headPic, "relation", mb == null ? null : mb.relation,
                "file_path", img("good_" + k.good.id()), "express_status", k.expressStatus,
                "jump", dv(JUMP[k.jump], k.jump));
    }

    // ------------------------------------------------------------------ clinics and bookings

    private static Seed.Clinic clinic(Long id) {
        Seed.Clinic c = id == null ? null : Seed.clinic(id);
        if (c == null) throw new Fail("采样点不存在");
        return c;
    }

    private Map<String, Object> clinicItem(Seed.Clinic c, Double lat, Double lng) {
        double distance = 0;
        if (lat != null && lng != null) {
            double dLat = Math.toRadians(c.lat() - lat), dLng = Math.toRadians(c.lng() - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.lat())) * Math.pow(Math.sin(dLng / 2), 2);
            distance = Double.parseDouble(num(2 * 6371.0 * Math.asin(Math.sqrt(h))));
        }
        List<Object> days = new ArrayList<>();
        for (LocalDate day : bookableDays()) {
            days.add(m("week", WEEK[day.getDayOfWeek().getValue() - 1], "date", day.toString(),
                    "times", Arrays.stream(Seed.TIMES).map(t -> m("status",
                            taken(c.id(), day.toString(), t, null) < Seed.SLOT_CAPACITY ? 1 : 0, "time", t)).toList()));
        }
        return m("id", c.id(), "clinic_name", c.name(), "linkman", c.linkman(), "phone", c.phone(),
                "hours", c.hours(), "address", c.address(), "latitude", String.valueOf(c.lat()),
                "longitude", String.valueOf(c.lng()), "distance", distance, "distance_unit", "km", "book", days);
    }

    private static List<LocalDate> bookableDays() {
        List<LocalDate> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) days.add(LocalDate.now().plusDays(i));
        return days;
    }

    private long taken(long clinicId, String date, String times, Kit except) {
        return kits.values().stream().filter(k -> k != except && k.booking != null && k.booking.clinicId == clinicId
                && date.equals(k.booking.date) && times.equals(k.booking.times)).count();
    }

    private void checkSlot(Seed.Clinic c, String date, String times, Kit kit) {
        if (date == null || bookableDays().stream().noneMatch(d -> d.toString().equals(date))) throw new Fail("请选择可预约日期");
        if (times.isEmpty()) return;
        if (!Arrays.asList(Seed.TIMES).contains(times)) throw new Fail("请选择可预约时间");
        if (taken(c.id(), date, times, kit) >= Seed.SLOT_CAPACITY) throw new Fail("该时段已约满");
    }

    /** One path, three bodies: change_dates=1 changes, clinic_id + date creates, kit_id alone cancels. */
    private Object book(Req r, User u) {
        Kit k = kit(u, r.id("kit_id"));
        String times = r.has("times") ? r.s("times").trim() : "";
        if (r.i("change_dates", 0) == 1) {
            if (k.booking == null) throw new Fail("暂无预约信息");
            if (k.booking.sampled) throw new Fail("已完成采样，不能修改");
            Seed.Clinic c = r.has("clinic_id") ? clinic(r.id("clinic_id")) : Seed.clinic(k.booking.clinicId);
            checkSlot(c, r.s("date"), times, k);
            k.booking.clinicId = c.id();
            k.booking.date = r.s("date");
            k.booking.times = times;
            return null;
        }
        if (r.has("clinic_id") && r.has("date")) {
            if (!k.good.clinic()) throw new Fail("该套件无需预约采样");
            if (k.booking != null) throw new Fail("该套件已预约");
            Seed.Clinic c = clinic(r.id("clinic_id"));
            checkSlot(c, r.s("date"), times, k);
            Booking b = new Booking();
            b.clinicId = c.id();
            b.date = r.s("date");
            b.times = times;
            b.verifyCode = digits(6);
            k.booking = b;
            k.jump = 2;
            return bookInfo(k);
        }
        if (k.booking == null) throw new Fail("暂无预约信息");
        if (k.booking.sampled) throw new Fail("已完成采样，不能取消");
        k.booking = null;
        k.jump = 1;
        return null;
    }

    private static String bookTime(Booking b) {
        return b.times == null || b.times.isEmpty() ? b.date : b.date + " " + b.times;
    }

    private Map<String, Object> bookInfo(Kit k) {
        return m("clinic", clinicItem(Seed.clinic(k.booking.clinicId), null, null), "kit_no", k.no,
                "book_time", bookTime(k.booking), "message", "预约成功，请按预约时间到店采样",
                "verify_code", k.booking.verifyCode, "member", memberOrNull(k.memberId),
                "video", video(Seed.VIDEOS.get(0)), "tips", "到店请出示核销码，并携带套件与身份证件");
    }

    private Map<String, Object> samplingItem(Kit k) {
        Member mb = members.get(k.memberId);
        return m("id", k.id, "kit_no", k.no, "member", mb == null ? null : memberDetail(mb),
                "goods_name", k.good.name(), "book_time", bookTime(k.booking),
                "clinic_status", k.booking.sampled ? 1 : 0, "goods_img", img("good_" + k.good.id()),
                "gather_require", "采样前请空腹8小时", "gather_content", k.good.gather() + "，约" + k.good.gatherTime());
    }

    // ------------------------------------------------------------------ reports

    private Report report(User u, Long id) {
        Report rep = id == null ? null : reports.get(id);
        if (rep == null || rep.userId != u.id) throw new Fail("报告不存在");
        return rep;
    }

    /** The newest report of a member (memberId <= 0: of the user's first member, the one the reports tab chooses first). */
    private Report latest(User u, long memberId) {
        long mid = memberId > 0 ? memberId : members.values().stream().filter(x -> x.userId == u.id)
                .mapToLong(x -> x.id).findFirst().orElse(0);
        return reports.values().stream().filter(x -> x.userId == u.id && x.memberId == mid)
                .max(Comparator.comparingLong(x -> x.id)).orElse(null);
    }

    private static long n(Report rep, String group) {
        return rep.items.stream().filter(i -> i.group.equals(group)).count();
    }

    /** ReportCountBean: nums is the count of items not checked (the app's third tab). */
    private static Map<String, Object> count(Report rep) {
        return m("report_id", rep.id, "good_num", n(rep, "good"), "bad_num", n(rep, "bad"), "nums", n(rep, "nocheck"));
    }

    private Map<String, Object> reportItem(Report rep, ReportItem it) {
        Seed.TestDef d = it.def;
        Map<String, Object> range = "1".equals(d.type())
                ? m("low_value", num(d.low()), "upper_value", num(d.upper()),
                        "true_value", List.of(num(d.low()), num(d.upper())), "unit", d.unit())
                : m("true_value", d.trueText(), "false_value", d.falseText(), "unit", d.unit());
        return m("test_id", d.id(), "report_detail_id", rep.id, "title", d.title(), "content", d.content(),
                "type", d.type(), "create_time", TIME.format(rep.created), "check_value", it.value, "type_content", range);
    }

    private Map<String, Object> items(Report rep, Predicate<ReportItem> filter) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String group : List.of("good", "bad", "nocheck")) {
            List<Object> list = rep.items.stream().filter(filter).filter(i -> i.group.equals(group))
                    .map(i -> (Object) reportItem(rep, i)).toList();
            out.put(group, m("num", list.size(), "items", list));
        }
        return out;
    }

    private List<Object> suggested(long healthId) {
        return Seed.GOODS.stream().filter(g -> Arrays.stream(g.tests()).anyMatch(t -> Seed.test(t).healthId() == healthId))
                .map(g -> (Object) goodItem(g)).toList();
    }

    private Map<String, Object> reportDetail(Report rep) {
        Seed.Good g = rep.kit.good;
        long bad = n(rep, "bad");
        return m("id", rep.id, "kit_no", rep.kit.no, "create_time", TIME.format(rep.created),
                "comment", "本次共检测" + (rep.items.size() - n(rep, "nocheck")) + "项，其中" + bad + "项异常。",
                "next_advise", bad > 0 ? "建议咨询专科医生，并在3个月后复查异常指标。" : "各项指标良好，建议每年定期检测。",
                "life_advise", "保持规律作息，均衡饮食，适量运动。",
                "file_id", String.valueOf(rep.id), "file_title", "检测报告-" + rep.kit.no,
                "file_path", base + "files/report_" + rep.id + ".pdf",
                "goods", m("goods_id", g.id(), "goods_name", g.name(), "image_id", g.id(), "goods_img", img("good_" + g.id()),
                        "item", g.tests().length),
                "member", memberOrNull(rep.memberId), "items", items(rep, i -> true));
    }

    // ------------------------------------------------------------------ generated files

    /** A one-page PDF listing the report's results (ASCII text, standard Helvetica font). */
    private static byte[] pdf(Report rep) {
        List<String> lines = new ArrayList<>(List.of("Home test report No. " + rep.id, "Kit: " + rep.kit.no,
                "Date: " + TIME.format(rep.created), ""));
        for (ReportItem it : rep.items) {
            String value = it.value == null ? "not checked" : it.value + " " + it.def.unit();
            if ("2".equals(it.def.type()) || "3".equals(it.def.type())) value = it.group.equals("good") ? "normal" : "abnormal";
            lines.add(it.def.en() + ": " + value + ("1".equals(it.def.type()) && it.value != null
                    ? "  (range " + num(it.def.low()) + " - " + num(it.def.upper()) + ")" : "") + "  [" + it.group + "]");
        }
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (String line : lines) text.append('(').append(line.replaceAll("([()\\\\])", "\\\\$1")).append(") '\n");
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A placeholder image: one solid colour per name, 240x240 PNG. */
    private static byte[] png(String name) {
        int rgb = Color.of(name);
        int w = 240, h = 240;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** Distinct readable colours picked by a name's hash. */
    private static final class Color {
        private static final int[] PALETTE = {0x2E86DE, 0x10AC84, 0xEE5253, 0xFF9F43, 0x8E44AD, 0x0ABDE3,
                0xF368E0, 0x576574, 0x1DD1A1, 0xC0392B};

        static int of(String name) {
            return PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
        }
    }

    // ------------------------------------------------------------------ small helpers

    /** An ordered map from key/value pairs; null values are left out of the JSON. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The app's {text, value} pair (DataValueBean). */
    private static Map<String, Object> dv(String text, int value) {
        return m("text", text, "value", value);
    }

    private static boolean isTrue(String v) {
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    private static String num(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return TIME.format(LocalDateTime.now());
    }

    private String hex(int n) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) sb.append(random.nextInt(10));
        return sb.toString();
    }
}
