// Stand-in for the door-lock SDK's lock service (the access look-up and the SDK's request paths), which can't be
// had. Data is seeded from lock-data.json beside this file and kept in memory; every answer is computed from the
// request and that data. Parameters and answers are encoded with the SDK's own cipher (the HzbtJni stand-in) under
// the session key that the request's token and time give; the token is checked on every request.
package server;

import static server.TenantServer.arr;
import static server.TenantServer.list;
import static server.TenantServer.num;
import static server.TenantServer.str;


import com.cynerix.sdkjni.HzbtJni;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class LockServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Largest allowed distance between a request's time (or a log-in's authTime) and the server's clock. */
    private static final long SKEW_MS = 10 * 60 * 1000L;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    /** Device MAC last reported by each token subject (uid or app id); the token's middle hash is made with it. */
    private final Map<String, String> macs = new HashMap<>();
    private int nextId = 1000;

    interface Route {
        Object answer(Req r);
    }

    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private LockServer(int port) throws IOException {
        try (InputStream in = LockServer.class.getResourceAsStream("lock-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static LockServer start(int port) {
        try {
            return new LockServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first access address: the value of the SDK's setting (system property lockservice.url). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/access1/resource/pro";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        routes.put("register", this::register);
        routes.put("getSysConfig", r -> {
            macs.put(str(r.user(), "uid"), r.s("mac"));
            return obj("data", obj("serverTime", System.currentTimeMillis(), "ysUrl", str(data, "ysUrl")));
        });
        routes.put("loginFaceCheck", r -> {
            face(r.user(), r.need("faceImg"));
            return obj("data", obj("uid", str(r.user(), "uid")));
        });
        routes.put("getLockList", this::lockList);
        routes.put("bindLock", this::bind);
        routes.put("unbindLock", this::unbind);
        routes.put("shareLock", r -> share(r, "app", "startDate", "endDate"));
        routes.put("authRoutine", r -> share(r, "wx", "startTime", "endTime"));
        routes.put("deleteLockShare", this::deleteShare);
        routes.put("getLockShareList", r -> auths(r, a -> isShare(a, "app")));
        routes.put("getLockShareWxList", r -> auths(r, a -> isShare(a, "wx")));
        routes.put("getAuthIdcardList", r -> auths(r, a -> "card".equals(str(a, "kind"))
                && (r.s("cardType").isEmpty() || r.s("cardType").equals(str(a, "cardType")))));
        routes.put("deleteAuthIdcard", this::deleteCard);
        routes.put("extendAuthDate", this::extend);
        routes.put("authAssignment", this::handOver);
        routes.put("giveBackAuthority", this::giveBack);
        routes.put("getAuthDetail", this::detail);
        routes.put("updateLockName", r -> {
            String name = r.need("lockName");
            if (name.length() > 32) throw new Fail("门锁名称过长");
            manager(r).addProperty("lockName", name);
            return "修改成功";
        });
        routes.put("renameCardAlias", r -> {
            JsonObject lock = manager(r);
            JsonObject card = find(a -> isCard(a, lock) && str(a, "uid").equals(r.need("nfcId")), "卡片不存在");
            card.addProperty("alias", r.need("cardAlias"));
            return "修改成功";
        });
        routes.put("changeLockSettings", this::settings);
        routes.put("uploadLockOpenRecord", this::records);
        routes.put("getProvince", r -> obj("data", regions("")));
        for (String path : new String[]{"getCity", "getDistrict", "getStreet", "getCommunity", "getSubdistrictByDivision"})
            routes.put(path, r -> obj("data", regions(r.need("code"))));
        routes.put("addSubdistrictByName", this::addPlace);
        routes.put("faceCompare", r -> {
            face(r.user(), r.need("faceImg"));
            return "比对成功";
        });
        routes.put("identityVerify", this::identity);
        routes.put("getLockUpdateInfo", this::firmware);
        routes.put("authIdcard", this::authCard);
        routes.put("getAuthIdcardInfo", this::cardList);
        routes.put("getDnCodeByNfcId", r -> {
            JsonObject card = find(a -> "card".equals(str(a, "kind")) && str(a, "uid").equalsIgnoreCase(r.need("uid")), "卡片未登记");
            return obj("data", obj("dnCode", str(card, "dnCode"), "name", str(card, "userName")));
        });
        routes.put("getLockPwdSyncInfo", this::passwordList);
        routes.put("getLongLockPwdSyncInfo", this::longPasswords);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    final class Req {
        final Map<String, String> p = new HashMap<>();
        String key, subject, middle, base;
        JsonObject user;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw new Fail("缺少参数：" + k);
            return v;
        }

        /** The user that the token names; a userName parameter must name the same user. */
        JsonObject user() {
            if (user == null) throw new Fail("请先登录");
            if (!s("userName").isEmpty() && !s("userName").equals(str(user, "userName"))) throw new Fail("用户不匹配");
            return user;
        }

        String me() {
            return str(user(), "userName");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try (InputStream in = ex.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + http.getAddress().getPort() : host);
            if (path.endsWith("/resource/pro")) {
                body = json(obj("status", "1", "data", obj("sdk", obj("httpType", "http", "ip", "127.0.0.1",
                        "port", String.valueOf(http.getAddress().getPort()), "path", "/sdk"))));
            } else if (path.startsWith("/firmware/") && image(path.substring(10)) != null) {
                body = hex(image(path.substring(10)));
                type = "application/octet-stream";
            } else if (path.startsWith("/sdk/") && "POST".equals(ex.getRequestMethod())) {
                body = json(sdk(path.substring(5), form(new String(bytes, StandardCharsets.UTF_8)), base));
            } else {
                status = 404;
                body = json(obj("status", "404", "message", "接口不存在：" + path));
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Checks time and token, decodes the parameters, runs the route and encodes its answer with the same key. */
    private synchronized JsonObject sdk(String path, Map<String, String> form, String base) {
        Route route = routes.get(path);
        if (route == null) return obj("status", "404", "message", "接口不存在：" + path);
        try {
            Req r = new Req();
            r.base = base;
            String time = form.getOrDefault("time", "");
            r.key = session(r, form.getOrDefault("token", ""), time);
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (e.getKey().equals("time") || e.getKey().equals("token") || e.getKey().equals("version")) continue;
                String plain = e.getValue().isEmpty() ? "" : HzbtJni.decode(null, r.key, e.getValue());
                if ("UNSIGNATURE".equals(plain)) throw new Fail("参数校验错误");
                r.p.put(e.getKey(), plain);
            }
            if (r.subject != null) {
                String hash = md5(r.subject);
                boolean ok = false;
                for (String mac : new String[]{"null", macs.get(r.subject), r.p.get("mac")})
                    ok |= mac != null && md5(hash + mac + time).equals(r.middle);
                if (!ok) throw new Fail("token校验错误");
                r.user = first(list(data, "users"), u -> str(u, "uid").equals(r.subject));
                if (r.user == null && app(r.subject) == null) throw new Fail("token校验错误");
            }
            Object answer = route.answer(r);
            JsonElement entity = answer instanceof String ? obj("status", "1", "message", answer) : (JsonElement) answer;
            return obj("status", "1", "message", "操作成功", "data", HzbtJni.encode(null, r.key, gson.toJson(entity)));
        } catch (Fail f) {
            return obj("status", "0", "message", f.getMessage());
        } catch (RuntimeException e) {
            return obj("status", "500", "message", "服务器内部错误：" + e);
        }
    }

    /**
     * The key of the request: MD5(seed + time) without a token; with one, the token is subject + MD5(MD5(subject)
     * + mac + time) + time and the key is MD5(MD5(subject) + time); the first 16 characters each time.
     */
    private String session(Req r, String token, String time) {
        long t;
        try {
            t = Long.parseLong(time);
        } catch (NumberFormatException e) {
            throw new Fail("token校验错误");
        }
        if (Math.abs(System.currentTimeMillis() - t) > SKEW_MS) throw new Fail("请求已过期，token校验错误");
        if (token.isEmpty()) return md5(HzbtJni.getSeed() + time).substring(0, 16);
        int cut = token.length() - 32 - time.length();
        if (cut <= 0 || !token.endsWith(time)) throw new Fail("token校验错误");
        r.subject = token.substring(0, cut);
        r.middle = token.substring(cut, cut + 32);
        return md5(md5(r.subject) + time).substring(0, 16);
    }

    // ---------------------------------------------------------------- log-in, faces, identity

    private Object register(Req r) {
        JsonObject app = app(r.need("appId"));
        if (app == null) throw new Fail("应用未注册");
        String authTime = r.need("authTime");
        if (!md5(str(app, "appSecret") + authTime).equalsIgnoreCase(r.s("authSign"))) throw new Fail("应用签名无效");
        try {
            if (Math.abs(System.currentTimeMillis() - Long.parseLong(authTime)) > SKEW_MS) throw new Fail("应用签名已过期");
        } catch (NumberFormatException e) {
            throw new Fail("应用签名无效");
        }
        String name = r.need("userName");
        JsonObject user = first(list(data, "users"), u -> str(u, "userName").equals(name));
        if (user == null) {
            user = obj("userName", name, "uid", "U" + nextId++, "name", "");
            arr(data, "users").add(user);
        }
        macs.put(str(user, "uid"), r.s("mac"));
        macs.put(r.subject, r.s("mac"));
        return obj("data", obj("uid", str(user, "uid"), "pack", str(app, "pack"), "pgname", str(app, "pgname")));
    }

    /** The image's digest must be the face enrolled for the user (by the identity check). */
    private static void face(JsonObject user, String base64) {
        if (str(user, "face").isEmpty()) throw new Fail("未进行实名认证");
        if (!str(user, "face").equals(md5(Base64.getMimeDecoder().decode(base64)))) throw new Fail("人脸比对失败");
    }

    private Object identity(Req r) {
        String no = r.need("idCardNo").toUpperCase(), name = r.need("name");
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        if (!no.matches("\\d{17}[0-9X]")) throw new Fail("身份证号码无效");
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * weights[i];
        if ("10X98765432".charAt(sum % 11) != no.charAt(17)) throw new Fail("身份证号码无效");
        JsonObject person = first(list(data, "identities"), p -> str(p, "idCardNo").equals(no));
        if (person == null || !str(person, "name").equals(name)) throw new Fail("姓名与身份证号码不一致");
        JsonObject user = r.user();
        user.addProperty("name", name);
        user.addProperty("idCardNo", no);
        user.addProperty("face", md5(Base64.getMimeDecoder().decode(r.need("userImg"))));
        return "认证成功";
    }

    // ---------------------------------------------------------------- locks

    private Object lockList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list(data, "auths")) {
            if (!"app".equals(str(a, "kind")) || !str(a, "userName").equals(r.me())) continue;
            JsonObject l = lock(str(a, "lockId")).deepCopy();
            l.remove("scanCode");
            l.remove("passwords");
            l.addProperty("ownerType", str(a, "ownerType"));
            l.addProperty("validPeriodStr", period(a));
            l.addProperty("expires", str(a, "endDate"));
            l.addProperty("expiresState", expired(a) ? 1 : 0);
            l.addProperty("officeMode", (settings(l)[1] & 2) != 0 ? "1" : "0");
            out.add(l);
        }
        return obj("data", out);
    }

    /** scanData is "485a4254" + the lock's 12-digit code + the 16-bit sum of the five words before it. */
    private Object bind(Req r) {
        String scan = r.need("scanData");
        if (!scan.matches("(?i)485a4254[0-9a-f]{16}")) throw new Fail("二维码无效");
        int sum = 0;
        for (int i = 0; i < 20; i += 4) sum += Integer.parseInt(scan.substring(i, i + 4), 16);
        if ((sum & 0xFFFF) != Integer.parseInt(scan.substring(20), 16)) throw new Fail("二维码校验失败");
        JsonObject lock = first(list(data, "locks"), l -> str(l, "scanCode").equalsIgnoreCase(scan.substring(8, 20)));
        if (lock == null) throw new Fail("门锁不存在");
        if (first(list(data, "auths"), a -> isApp(a, lock) && "12".contains(str(a, "ownerType"))) != null)
            throw new Fail("门锁已被绑定");
        arr(data, "auths").add(obj("id", "A" + nextId++, "lockId", str(lock, "lockId"), "kind", "app", "userName", r.me(),
                "ownerType", "1", "startDate", LocalDateTime.now().format(TIME), "endDate", "", "operator", r.me()));
        if (!r.s("lockAlias").isEmpty()) lock.addProperty("lockName", r.s("lockAlias"));
        if (!r.s("locatinAddr").isEmpty()) lock.addProperty("address", r.s("locatinAddr"));
        lock.addProperty("addrCode", r.s("addrCode"));
        lock.addProperty("locationCode", r.s("locationCode"));
        return "绑定成功";
    }

    /** The owner's unbinding frees the lock of every authorisation; anyone else gives up only their own. */
    private Object unbind(Req r) {
        JsonObject lock = lock(r.need("lockId"));
        JsonObject mine = mine(r, lock);
        if ("1".equals(str(mine, "ownerType"))) remove(a -> str(a, "lockId").equals(str(lock, "lockId")));
        else remove(a -> a == mine);
        return "解绑成功";
    }

    private Object share(Req r, String kind, String start, String end) {
        JsonObject lock = manager(r);
        String target = r.need("targetUserName");
        String[] dates = {r.need(start), r.need(end)};
        if (!date(dates[0]).isBefore(date(dates[1]))) throw new Fail("结束时间须晚于开始时间");
        JsonObject a = first(list(data, "auths"), x -> str(x, "lockId").equals(str(lock, "lockId"))
                && kind.equals(str(x, "kind")) && str(x, "userName").equals(target));
        if (a != null && !"5".equals(str(a, "ownerType"))) throw new Fail("不能授权给管理员");
        if (a == null) arr(data, "auths").add(a = obj("id", "A" + nextId++, "lockId", str(lock, "lockId"), "kind", kind,
                "userName", target, "ownerType", "5"));
        a.addProperty("startDate", dates[0]);
        a.addProperty("endDate", dates[1]);
        a.addProperty("alias", r.s("userNameAlias"));
        a.addProperty("operator", r.me());
        return "授权成功";
    }

    private Object deleteShare(Req r) {
        JsonObject lock = manager(r);
        JsonObject a = find(x -> str(x, "lockId").equals(str(lock, "lockId")) && (isShare(x, "app") || isShare(x, "wx"))
                && str(x, "userName").equals(r.need("targetUserName")), "授权不存在");
        remove(x -> x == a);
        return "删除成功";
    }

    private Object deleteCard(Req r) {
        JsonObject lock = manager(r);
        JsonObject card = find(a -> isCard(a, lock) && str(a, "uid").equals(r.need("uid"))
                && (r.s("dnCode").isEmpty() || r.s("dnCode").equals(str(a, "dnCode"))), "授权不存在");
        remove(a -> a == card);
        lock.addProperty("listNo", num(lock, "listNo") + 1);
        return "删除成功";
    }

    /** A manager's list of authorisations on the lock, as LockAuthItem entries. */
    private Object auths(Req r, Predicate<JsonObject> which) {
        JsonObject lock = manager(r);
        JsonArray out = new JsonArray();
        for (JsonObject a : list(data, "auths")) {
            if (!str(a, "lockId").equals(str(lock, "lockId")) || !which.test(a)) continue;
            JsonObject operator = first(list(data, "users"), u -> str(u, "userName").equals(str(a, "operator")));
            out.add(obj("uid", "card".equals(str(a, "kind")) ? str(a, "uid") : str(a, "id"), "dnCode", str(a, "dnCode"),
                    "validPeriod", expired(a) ? "0" : "1", "operaterId", str(a, "operator"),
                    "operaterName", operator == null ? "" : str(operator, "name"), "targetUserId", str(a, "userName"),
                    "validPeriodStr", period(a), "mac", str(lock, "mac"), "cardAlias", str(a, "alias"),
                    "endDate", str(a, "endDate"), "startDate", str(a, "startDate")));
        }
        return obj("data", out);
    }

    /** type: 1 app user, 2 WeChat user, 3 card (targetUserName is then the card's uid); empty: any. */
    private Object extend(Req r) {
        JsonObject lock = manager(r);
        String target = r.need("targetUserName"), type = r.s("type");
        String kind = type.isEmpty() ? "" : type.equals("1") ? "app" : type.equals("2") ? "wx" : type.equals("3") ? "card" : null;
        if (kind == null) throw new Fail("授权类型无效");
        JsonObject a = find(x -> (isShare(x, "app") || isShare(x, "wx") || isCard(x, lock))
                && str(x, "lockId").equals(str(lock, "lockId")) && (kind.isEmpty() || kind.equals(str(x, "kind")))
                && target.equals(str(x, "card".equals(str(x, "kind")) ? "uid" : "userName")), "授权不存在");
        String end = r.need("endDate");
        if (!date(end).isAfter(date(str(a, "endDate")))) throw new Fail("续期日期须晚于原到期日");
        a.addProperty("endDate", end);
        return "续期成功";
    }

    /** The owner hands the lock's management to a registered user (ownerType 3) and keeps ownerType 2. */
    private Object handOver(Req r) {
        JsonObject lock = lock(r.need("lockId"));
        JsonObject mine = mine(r, lock);
        if (!"1".equals(str(mine, "ownerType"))) throw new Fail("仅业主可移交管理权");
        if (!r.s("lockOwnerType").isEmpty() && !"3".equals(r.s("lockOwnerType"))) throw new Fail("管理类型无效");
        String target = r.need("targetUserName");
        if (first(list(data, "users"), u -> str(u, "userName").equals(target)) == null) throw new Fail("用户不存在");
        if (target.equals(r.me())) throw new Fail("不能移交给自己");
        String[] dates = {r.need("startDate"), r.need("endDate")};
        if (!date(dates[0]).isBefore(date(dates[1]))) throw new Fail("结束时间须晚于开始时间");
        remove(a -> isApp(a, lock) && str(a, "userName").equals(target));
        arr(data, "auths").add(obj("id", "A" + nextId++, "lockId", str(lock, "lockId"), "kind", "app", "userName", target,
                "ownerType", "3", "startDate", dates[0], "endDate", dates[1], "operator", r.me()));
        mine.addProperty("ownerType", "2");
        return "移交成功";
    }

    /** Either side ends a hand-over; removeAllSubAuthority "1" also drops what the manager authorised. */
    private Object giveBack(Req r) {
        JsonObject lock = lock(r.need("lockId"));
        JsonObject manager = find(a -> isApp(a, lock) && "3".equals(str(a, "ownerType")), "管理权未移交");
        JsonObject owner = find(a -> isApp(a, lock) && "2".equals(str(a, "ownerType")), "管理权未移交");
        if (!r.me().equals(str(manager, "userName")) && !r.me().equals(str(owner, "userName"))) throw new Fail("无权操作此门锁");
        remove(a -> a == manager || "1".equals(r.s("removeAllSubAuthority")) && str(a, "lockId").equals(str(lock, "lockId"))
                && str(a, "operator").equals(str(manager, "userName")));
        owner.addProperty("ownerType", "1");
        return "归还成功";
    }

    private Object detail(Req r) {
        JsonObject lock = lock(r.need("lockId"));
        JsonObject mine = mine(r, lock);
        String id = str(lock, "lockId");
        JsonObject manager = first(list(data, "auths"), a -> isApp(a, lock) && "13".contains(str(a, "ownerType")));
        JsonObject owner = first(list(data, "auths"), a -> isApp(a, lock) && "12".contains(str(a, "ownerType")));
        return obj("data", obj("mangerName", name(manager), "ownerName", name(owner),
                "authAppCount", count("auths", a -> str(a, "lockId").equals(id) && isShare(a, "app")),
                "authIdcardCount", count("auths", a -> isCard(a, lock) && "1".equals(str(a, "cardType"))),
                "authCardACount", count("auths", a -> isCard(a, lock) && "2".equals(str(a, "cardType"))),
                "dateStr", period(mine), "startDate", str(mine, "startDate"), "endDate", str(mine, "endDate"),
                "ownerType", str(mine, "ownerType"), "lockName", str(lock, "lockName"), "lockId", id,
                "authIdcardNeedRealName", str(lock, "authIdcardNeedRealName"),
                "officeMode", (settings(lock)[1] & 2) != 0 ? "1" : "0", "configData", str(lock, "settingsData"),
                "authPwdCount", kinds(lock, "user"), "authPwdListNo", Integer.parseInt(str(lock, "lockPwdListNo")),
                "authVistorPwdCount", kinds(lock, "visitor"), "authVistorBlackListCount", kinds(lock, "blacklist")));
    }

    /** New settings must come from the current ones: their counter (byte 0) is the next one, 0x7E wrapping to 0x01. */
    private Object settings(Req r) {
        JsonObject lock = manager(r);
        String config = r.need("configData");
        if (!config.matches("[0-9a-fA-F]{32}")) throw new Fail("配置数据无效");
        int counter = settings(lock)[0] & 0xFF;
        if (Integer.parseInt(config.substring(0, 2), 16) != (counter == 0x7E ? 1 : counter + 1))
            throw new Fail("门锁配置已变更，请刷新门锁列表");
        lock.addProperty("settingsData", config.toUpperCase());
        return "设置成功";
    }

    private Object records(Req r) {
        JsonObject lock = lock(r.need("lockId"));
        mine(r, lock);
        for (JsonElement e : arr(JsonParser.parseString(r.need("recordList")).getAsJsonObject(), "data")) {
            JsonObject record = e.getAsJsonObject();
            record.addProperty("lockId", str(lock, "lockId"));
            arr(data, "records").add(record);
        }
        if (!r.s("battery").isEmpty()) lock.addProperty("battery", r.s("battery").replace("%", ""));
        if (!r.s("lockVer").isEmpty()) lock.addProperty("softVersion", r.s("lockVer"));
        if (!r.s("mcuVer").isEmpty()) lock.addProperty("mcu", r.s("mcuVer"));
        return "上传成功";
    }

    /**
     * A card or ID card authorised on the lock (dates in epoch seconds). A manager may authorise any card; with
     * checkSelf "1" on a real-name lock, any user who may open it authorises their own ID card.
     */
    private Object authCard(Req r) {
        JsonObject lock = lock(r.need("lockId"));
        JsonObject mine = mine(r, lock);
        boolean self = "1".equals(r.s("checkSelf")) && "1".equals(str(lock, "authIdcardNeedRealName"));
        if (!"13".contains(str(mine, "ownerType")) && !(self && !"2".equals(str(mine, "ownerType")))) throw new Fail("无管理权限");
        String uid = r.need("uid");
        String[] dates = {epoch(r.need("startDate")), epoch(r.need("endDate"))};
        if (!date(dates[0]).isBefore(date(dates[1]))) throw new Fail("结束时间须晚于开始时间");
        remove(a -> isCard(a, lock) && str(a, "uid").equalsIgnoreCase(uid));
        arr(data, "auths").add(obj("id", "A" + nextId++, "lockId", str(lock, "lockId"), "kind", "card",
                "cardType", r.s("cardType").isEmpty() ? "1" : r.s("cardType"), "uid", uid, "dnCode", r.s("dnCode"),
                "userName", r.s("name"), "alias", r.s("cardAlias"), "startDate", dates[0], "endDate", dates[1], "operator", r.me()));
        lock.addProperty("listNo", num(lock, "listNo") + 1);
        return "授权成功";
    }

    /**
     * The lock's card list: one 32-byte entry per card in force (uid in 8 bytes, start and end in epoch seconds,
     * 4 bytes each, card type, 15 zero bytes); listCrc is the 16-bit sum of the entries' bytes.
     */
    private Object cardList(Req r) {
        JsonObject lock = lock(r.need("lockId"));
        mine(r, lock);
        StringBuilder detail = new StringBuilder();
        for (JsonObject a : list(data, "auths")) {
            if (!isCard(a, lock) || expired(a)) continue;
            String uid = ("0000000000000000" + str(a, "uid")).substring(str(a, "uid").length());
            detail.append(uid.substring(0, 16)).append(word(seconds(str(a, "startDate")))).append(word(seconds(str(a, "endDate"))))
                    .append(String.format("%02X", Integer.parseInt(str(a, "cardType")))).append("00".repeat(15));
        }
        return obj("data", syncList(num(lock, "listNo"), detail.toString()));
    }

    /**
     * The lock's keypad passwords: one 32-byte entry each (kind 1 user, 2 visitor, 3 blacklist; the password's
     * length and ASCII digits in 12 bytes; start and end in epoch seconds; 12 zero bytes), those in force.
     */
    private Object passwordList(Req r) {
        JsonObject lock = lock(r.need("lockId"));
        mine(r, lock);
        StringBuilder detail = new StringBuilder();
        for (JsonObject p : list(lock, "passwords")) {
            int kind = 1 + java.util.Arrays.asList("user", "visitor", "blacklist").indexOf(str(p, "kind"));
            if (kind == 0 || expired(p)) continue;
            detail.append(String.format("%02X%02X", kind, str(p, "pwd").length())).append(ascii(str(p, "pwd"), 12))
                    .append(word(seconds(str(p, "startDate")))).append(word(seconds(str(p, "endDate")))).append("00".repeat(12));
        }
        return obj("data", syncList(Integer.parseInt(str(lock, "lockPwdListNo")), detail.toString()));
    }

    /** Long-term passwords: 16 bytes each, the password's length and ASCII digits in 11 bytes, then its end. */
    private Object longPasswords(Req r) {
        JsonObject lock = lock(r.need("lockId"));
        mine(r, lock);
        StringBuilder info = new StringBuilder();
        for (JsonObject p : list(lock, "passwords"))
            if ("long".equals(str(p, "kind")) && !expired(p))
                info.append(String.format("%02X", str(p, "pwd").length())).append(ascii(str(p, "pwd"), 11)).append(word(seconds(str(p, "endDate"))));
        return obj("data", obj("lockPwdInfo", info.toString()));
    }

    private static JsonObject syncList(int listNo, String detail) {
        int crc = 0;
        for (byte b : hex(detail)) crc += b & 0xFF;
        return obj("listNo", listNo, "listLen", detail.length() / 64, "listCrc", crc & 0xFFFF, "listDetail", detail);
    }

    // ---------------------------------------------------------------- regions, firmware

    /** Region codes: province ab0000, city abcd00, district abcdef, street 9 digits, community 12 digits. */
    private static String parent(String code) {
        if (code.length() > 6) return code.substring(0, code.length() - 3);
        if (code.endsWith("0000")) return "";
        return code.endsWith("00") ? code.substring(0, 2) + "0000" : code.substring(0, 4) + "00";
    }

    private JsonArray regions(String code) {
        JsonArray out = new JsonArray();
        for (JsonObject g : list(data, "regions")) if (parent(str(g, "code")).equals(code)) out.add(g);
        return out;
    }

    /** Finds a place by name under a district or street, or adds it with the next free code. */
    private Object addPlace(Req r) {
        String division = r.need("divisionCode"), name = r.need("locationName");
        if (division.length() < 6 || first(list(data, "regions"), g -> str(g, "code").equals(division)) == null)
            throw new Fail("区划不存在");
        if (division.length() == 6 && division.endsWith("00") || division.length() > 9) throw new Fail("区划级别无效");
        JsonObject place = first(list(data, "regions"), g -> parent(str(g, "code")).equals(division) && str(g, "name").equals(name));
        if (place == null) {
            int last = 0;
            for (JsonElement g : regions(division)) last = Math.max(last, Integer.parseInt(str(g.getAsJsonObject(), "code").substring(division.length())));
            if (last == 999) throw new Fail("区划已满");
            arr(data, "regions").add(place = obj("code", division + String.format("%03d", last + 1), "name", name));
        }
        return obj("data", place);
    }

    private Object firmware(Req r) {
        r.user();
        JsonArray out = new JsonArray();
        for (JsonObject f : list(data, "firmware")) {
            byte[] image = hex(str(f, "image"));
            String id = str(f, "fileType") + "-" + str(f, "type") + "-" + str(f, "hdVer");
            out.add(obj("fileType", str(f, "fileType"), "type", str(f, "type"), "config", str(f, "config"),
                    "hdVer", str(f, "hdVer"), "lockHdVer", str(f, "hdVer"), "softVer", str(f, "softVer"),
                    "packageLen", String.valueOf(image.length), "hash", md5(image), "filePath", r.base + "/firmware/" + id));
        }
        return obj("data", out);
    }

    private synchronized String image(String id) {
        JsonObject f = first(list(data, "firmware"), x -> id.equals(str(x, "fileType") + "-" + str(x, "type") + "-" + str(x, "hdVer")));
        return f == null ? null : str(f, "image");
    }

    // ---------------------------------------------------------------- data helpers

    private JsonObject app(String appId) {
        return first(list(data, "apps"), a -> str(a, "appId").equals(appId));
    }

    private JsonObject lock(String lockId) {
        JsonObject lock = first(list(data, "locks"), l -> str(l, "lockId").equals(lockId));
        if (lock == null) throw new Fail("门锁不存在");
        return lock;
    }

    /** The requesting user's own authorisation on the lock; refused without one or once it has ended. */
    private JsonObject mine(Req r, JsonObject lock) {
        JsonObject a = first(list(data, "auths"), x -> isApp(x, lock) && str(x, "userName").equals(r.me()));
        if (a == null) throw new Fail("无权操作此门锁");
        if (expired(a)) throw new Fail("授权已过期");
        return a;
    }

    /** The lock of the request, when the requesting user manages it (owner 1 or manager 3). */
    private JsonObject manager(Req r) {
        JsonObject lock = lock(r.need("lockId"));
        if (!"13".contains(str(mine(r, lock), "ownerType"))) throw new Fail("无管理权限");
        return lock;
    }

    private static boolean isApp(JsonObject a, JsonObject lock) {
        return "app".equals(str(a, "kind")) && str(a, "lockId").equals(str(lock, "lockId"));
    }

    private static boolean isShare(JsonObject a, String kind) {
        return kind.equals(str(a, "kind")) && "5".equals(str(a, "ownerType"));
    }

    private static boolean isCard(JsonObject a, JsonObject lock) {
        return "card".equals(str(a, "kind")) && str(a, "lockId").equals(str(lock, "lockId"));
    }

    private JsonObject find(Predicate<JsonObject> which, String otherwise) {
        JsonObject a = first(list(data, "auths"), which);
        if (a == null) throw new Fail(otherwise);
        return a;
    }

    private void remove(Predicate<JsonObject> which) {
        JsonArray left = new JsonArray();
        for (JsonObject a : list(data, "auths")) if (!which.test(a)) left.add(a);
        data.add("auths", left);
    }

    private int count(String k, Predicate<JsonObject> which) {
        return (int) list(data, k).stream().filter(which).count();
    }

    private static int kinds(JsonObject lock, String kind) {
        return (int) list(lock, "passwords").stream().filter(p -> kind.equals(str(p, "kind"))).count();
    }

    private String name(JsonObject auth) {
        JsonObject u = auth == null ? null : first(list(data, "users"), x -> str(x, "userName").equals(str(auth, "userName")));
        return u == null ? "" : str(u, "name").isEmpty() ? str(u, "userName") : str(u, "name");
    }

    private static byte[] settings(JsonObject lock) {
        return hex(str(lock, "settingsData"));
    }

    private static String period(JsonObject a) {
        return str(a, "endDate").isEmpty() ? "长期有效" : str(a, "startDate") + "~" + str(a, "endDate");
    }

    private static boolean expired(JsonObject a) {
        return !str(a, "endDate").isEmpty() && date(str(a, "endDate")).isBefore(LocalDateTime.now());
    }

    /** yyyy-MM-dd, yyyy-MM-dd HH:mm or yyyy-MM-dd HH:mm:ss; empty is open-ended. */
    private static LocalDateTime date(String s) {
        if (s.isEmpty()) return LocalDateTime.MAX;
        try {
            return LocalDateTime.parse((s.length() == 10 ? s + " 00:00" : s.length() == 19 ? s.substring(0, 16) : s), TIME);
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式错误：" + s);
        }
    }

    /** Epoch seconds of a date; an open end is 0xFFFFFFFF. */
    private static long seconds(String s) {
        return s.isEmpty() ? 0xFFFFFFFFL : date(s).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    private static String epoch(String s) {
        try {
            return LocalDateTime.ofEpochSecond(Long.parseLong(s), 0, java.time.ZoneId.systemDefault().getRules()
                    .getOffset(java.time.Instant.ofEpochSecond(Long.parseLong(s)))).format(TIME);
        } catch (NumberFormatException e) {
            throw new Fail("日期格式错误：" + s);
        }
    }

    private static String word(long v) {
        return String.format("%08X", v & 0xFFFFFFFFL);
    }

    private static String ascii(String s, int bytes) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes; i++) out.append(String.format("%02X", i < s.length() ? (int) s.charAt(i) : 0));
        return out.toString();
    }

    private static <T> T first(List<T> all, Predicate<T> which) {
        for (T t : all) if (which.test(t)) return t;
        return null;
    }

    private byte[] json(JsonObject o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    /** Upper-case hex MD5, as the SDK's Md5Util gives. */
    private static String md5(byte[] bytes) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) out.append(String.format("%02X", b));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }
}
