// Stand-in for the tenant app's HTTP backend (api/v1/..., uploads, payment calculation, remote door opening),
// which can't be had. Data is seeded from tenant-data.json beside this file and kept in memory; every answer is
// computed from the request and that data. Payment services are not rebuilt: nothing is ever charged.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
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
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class TenantServer {

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, LocalDateTime> CODE_EXPIRY = new ConcurrentHashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String PHONE = "1\\d{10}";
    private static final int PAGE_SIZE = 10;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<Integer, JsonObject> houses = new LinkedHashMap<>();
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Integer, byte[]> images = new HashMap<>();
    private final Map<Integer, String> imageTypes = new HashMap<>();
    private final Map<String, String[]> signIds = new HashMap<>();
    private final Map<String, String[]> contractFiles = new HashMap<>();
    private int nextId = 100000;

    interface Route {
        Object answer(Req r) throws Exception;
    }

    /** A body sent as it is, without the JSON envelope. */
    static final class Raw {
        final byte[] body;
        final String type;

        Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    static final class Fail extends RuntimeException {
        final int status;
        final int code;

        Fail(int status, int code, String detail) {
            super(detail);
            this.status = status;
            this.code = code;
        }
    }

    private TenantServer(int port) throws IOException {
        try (InputStream in = TenantServer.class.getResourceAsStream("tenant-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonObject h : list(data, "houses")) houses.put(num(h, "room_id"), h);
        for (JsonObject u : list(data, "users")) {
            users.put(str(u, "phone"), u);
            for (JsonObject c : list(u, "contracts"))
                contractFiles.put(UUID.randomUUID().toString(), new String[]{str(u, "phone"), str(c, "id")});
        }
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static TenantServer start(int port) {
        try {
            return new TenantServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last issued to this phone (sent nowhere else), or null. */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    /** The door openings recorded for this user (remote openings and the app's open records). */
    public synchronized JsonArray openRecords(String phone) {
        return arr(users.get(phone), "open_records");
    }

    // ---------------------------------------------------------------- routes

    private void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private void routes() {
        on("GET", "api/v1/user/send_verify_code", this::sendCode);
        on("POST", "api/v1/user/login", this::login);
        on("GET", "api/v1/user/user_info", this::userInfo);
        on("POST", "api/v1/user/edit_user_info", this::editUserInfo);
        on("POST", "api/v1/user/authentification", this::certify);
        on("GET", "api/v1/rooms/room_list", this::roomList);
        on("GET", "api/v1/rooms/room_detail", this::roomDetail);
        on("POST", "api/v1/rooms/room_appointment", this::book);
        on("GET", "api/v1/rooms/appointment_room_list", this::reservations);
        on("GET", "api/v1/contracts/contract_list", this::contractList);
        on("GET", "api/v1/contracts/contract_detail", this::contractDetail);
        on("GET", "api/v1/contracts/contract_file", this::contractFile);
        on("GET", "api/v1/user/customer_sign_contracts", this::signContract);
        on("GET", "api/v1/user/sign_page", this::signPage);
        on("GET", "api/v1/user/customer_sign_contracts_result", this::signResult);
        on("GET", "api/v1/bills/bill_list", this::billList);
        on("GET", "api/v1/bills/bill_detail", r -> billDetail(bill(r.user(), r.need("order_id")), r));
        on("GET", "api/v1/pay/bill_pay", this::billPay);
        on("GET", "api/v1/pay/water_meter_bill_pay", r -> meterPay(r, true));
        on("GET", "api/v1/pay/ammeter_bill_pay", r -> meterPay(r, false));
        on("GET", "internal/api/online/trade/calcpayments", this::calcPayments);
        on("GET", "api/v1/pay/ali_pay", this::aliPay);
        on("GET", "api/v1/ammeters/ammeter_list", this::ammeterList);
        on("GET", "api/v1/ammeters/ammeter_detail", this::meterDetail);
        on("GET", "api/v1/ammeters/ammeter_rechargenotes", this::rechargeNotes);
        on("GET", "api/v1/watermeters/watermeter_list", this::waterList);
        on("GET", "api/v1/door_lock/doorlock_list", this::doorList);
        on("GET", "api/v1/door_lock/door_lock_list_zj", this::doorList);
        on("POST", "api/v1/door_lock/iot_doorlock_pwdmod", this::changePassword);
        on("POST", "api/v1/door_lock/open_door_record", this::openRecord);
        on("POST", "doorlock/password/remoteOpenDoorlock", this::remoteOpen);
        on("GET", "api/v1/push/get_push_message_list", this::messageTypes);
        on("GET", "api/v1/push/get_push_message_detail_list", this::messageList);
        on("GET", "api/v1/push/get_push_message_detail", r -> messageJson(message(r.user(), r.i("message_id", -1)), 0, r));
        on("POST", "api/v1/push/toggle_message_status", this::readMessage);
        on("POST", "api/v1/push/toggle_all_message_status", this::readAll);
        on("GET", "api/v1/push/get_push_message_is_all_read", r ->
                new JsonPrimitive(list(r.user(), "messages").stream().allMatch(m -> bool(m, "is_read"))));
        on("POST", "api/v1/push/bind_device_id", this::bindDevice);
        on("POST", "api/v1/worktickets/service_apply", this::serviceApply);
        on("GET", "api/v1/worktickets/service_list", this::serviceList);
        on("GET", "api/v1/worktickets/service_detail", r -> serviceJson(service(r), r.user()));
        on("POST", "api/v1/worktickets/service_close", this::serviceClose);
        on("POST", "api/v1/worktickets/service_appraise", this::serviceAppraise);
        on("GET", "api/v1/worktickets/get_rooms_and_ticket_types", this::roomsAndTypes);
        on("POST", "api/picture/image_upload/", this::upload);
        on("GET", "api/picture/show", this::picture);
        on("GET", "api/picture/room", this::roomPicture);
        on("GET", "api/v1/version/zj_update_version", this::version);
        on("GET", "api/v1/version/download", this::apk);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    final class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();
        final String base;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null ? "127.0.0.1:" + http.getAddress().getPort() : host) + "/";
            form(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            if (!all.contains("--" + boundary + "--")) throw new Fail(0, 0, "请求体不完整");
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name");
                if (name == null) continue;
                if (attr(head, "filename") == null) {
                    p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                    String ct = "";
                    for (String line : head.split("\r\n"))
                        if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
                    fileTypes.put(name, ct);
                }
            }
        }

        private String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw bad("缺少参数：" + k);
            return v;
        }

        int i(String k, int def) {
            String v = s(k);
            if (v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw bad("参数格式错误：" + k);
            }
        }

        /** The logged-in user named by the "Authorization: token <phone>" header. */
        JsonObject user() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String phone = auth == null ? "" : auth.trim().replaceFirst("(?i)^token\\s+", "");
            if (!sessions.contains(phone)) throw phone.isEmpty() ? new Fail(401, 1001, "请先登录") : new Fail(401, 1008, "登录已过期");
            return users.get(phone);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try (InputStream in = ex.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                boolean other = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
                throw other ? new Fail(405, 1005, "不支持的请求方法") : notFound("接口不存在：" + path);
            }
            Object result;
            synchronized (this) {
                result = route.answer(new Req(ex, bytes));
            }
            if (result instanceof Raw) {
                body = ((Raw) result).body;
                type = ((Raw) result).type;
            } else {
                JsonObject env = obj("code", 1000, "status", true, "msg", "success");
                env.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
                body = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            if (f.status == 0) { // a body cut short: the bytes read are the client's next request's, so none is answered
                ex.close();
                return;
            }
            status = f.status;
            body = gson.toJson(obj("code", f.code, "errors", obj("detail", f.getMessage()))).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            body = gson.toJson(obj("code", 1500, "errors", obj("detail", String.valueOf(e)))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- log-in and user

    private Object sendCode(Req r) {
        String phone = r.need("phone");
        if (!phone.matches(PHONE)) throw bad("手机号格式不正确");
        CODES.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        CODE_EXPIRY.put(phone, LocalDateTime.now().plusMinutes(5));
        return new JsonObject();
    }

    private Object login(Req r) {
        String phone = r.need("phone");
        String code = r.need("code");
        LocalDateTime expiry = CODE_EXPIRY.get(phone);
        if (!code.equals(CODES.get(phone)) || expiry == null || expiry.isBefore(LocalDateTime.now()))
            throw bad("验证码错误或已过期");
        CODES.remove(phone);
        JsonObject u = users.computeIfAbsent(phone, k -> obj("phone", k, "nickname", "租客" + k.substring(7), "sex", true));
        sessions.add(phone);
        return loginJson(u);
    }

    private JsonObject loginJson(JsonObject u) {
        return obj("nickname", str(u, "nickname"), "phone", str(u, "phone"), "token", str(u, "phone"), "sex", bool(u, "sex"));
    }

    private Object userInfo(Req r) {
        JsonObject u = r.user();
        boolean iot = list(u, "doorlocks").stream().anyMatch(l -> "tongchuang".equals(str(l, "brand")));
        JsonObject page = obj("authentification_user", bool(u, "certified"), "has_customer", !arr(u, "contracts").isEmpty(),
                "has_contract", !arr(u, "contracts").isEmpty(), "has_ammeter", !arr(u, "ammeters").isEmpty(),
                "is_iot_user", iot, "has_doorlock", !arr(u, "doorlocks").isEmpty(), "show_service", bool(u, "show_service"),
                "show_ticket", bool(u, "show_ticket"), "has_water_meter", !arr(u, "watermeters").isEmpty());
        return obj("page_info", page, "user_info", obj("nickname", str(u, "nickname"), "phone", str(u, "phone"), "sex", bool(u, "sex")));
    }

    private Object editUserInfo(Req r) {
        JsonObject u = r.user();
        String nickname = r.need("nickname");
        if (nickname.length() > 20) throw bad("昵称不能超过20个字");
        String sex = r.s("sex");
        if (!sex.isEmpty() && !sex.equals("1") && !sex.equals("0")) throw bad("参数格式错误：sex");
        u.addProperty("nickname", nickname);
        if (!sex.isEmpty()) u.addProperty("sex", sex.equals("1"));
        return loginJson(u);
    }

    private Object certify(Req r) {
        JsonObject u = r.user();
        String name = r.need("name"), card = r.need("card").toUpperCase(), phone = r.need("phone");
        int a = r.i("imga", 0), b = r.i("imgb", 0);
        String msg = null;
        if (bool(u, "certified")) msg = "您已完成实名认证";
        else if (name.length() < 2 || name.length() > 20) msg = "请填写真实姓名";
        else if (!card.matches("\\d{17}[\\dX]")) msg = "身份证号格式不正确";
        else if (!phone.matches(PHONE)) msg = "手机号格式不正确";
        else if (!images.containsKey(a) || !images.containsKey(b) || a == b) msg = "请上传身份证正反面照片";
        if (msg != null) return obj("result", false, "result_msg", msg);
        u.addProperty("certified", true);
        u.addProperty("real_name", name);
        u.addProperty("cardid", card);
        return obj("result", true, "result_msg", "实名认证成功");
    }

    // ---------------------------------------------------------------- houses and reservations

    private Object roomList(Req r) {
        String city = r.s("city"), district = r.s("district"), search = r.s("search"), order = r.s("order");
        String whole = r.s("is_whole"), pay = r.s("pay_method"), type = r.s("house_type"), price = r.s("price");
        int page = r.i("page", 1), size = r.i("page_size", PAGE_SIZE);
        if (page < 1 || size < 1) throw bad("分页参数错误");
        BigDecimal min = null, max = null;
        if (!price.isEmpty()) {
            String[] range = price.split(",");
            if (range.length != 2) throw bad("价格区间格式错误");
            try {
                min = new BigDecimal(range[0].trim());
                max = new BigDecimal(range[1].trim());
            } catch (NumberFormatException e) {
                throw bad("价格区间格式错误");
            }
        }
        List<String> needs = new ArrayList<>();
        for (String n : r.s("requirement").split(",")) if (!n.trim().isEmpty()) needs.add(n.trim());
        Comparator<JsonObject> sort;
        switch (order) {
            case "": sort = Comparator.comparingInt(h -> num(h, "room_id")); break;
            case "recommend": sort = Comparator.comparingInt(h -> -num(h, "recommend")); break;
            case "new": sort = Comparator.comparing((JsonObject h) -> str(h, "date")).reversed(); break;
            case "price_asc": sort = Comparator.comparing(h -> dec(h, "price")); break;
            case "price_desc": sort = Comparator.comparing((JsonObject h) -> dec(h, "price")).reversed(); break;
            case "space_asc": sort = Comparator.comparing(h -> dec(h, "space")); break;
            case "space_deac": sort = Comparator.comparing((JsonObject h) -> dec(h, "space")).reversed(); break;
            default: throw bad("排序方式错误：" + order);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject h : houses.values()) {
            BigDecimal p = dec(h, "price");
            int beds = num(h, "bed_room");
            if (!city.isEmpty() && !city.equals(str(h, "city"))) continue;
            if (!district.isEmpty() && !district.equals(str(h, "district"))) continue;
            if (!search.isEmpty() && !(str(h, "name") + str(h, "store_name") + str(h, "city") + str(h, "district")
                    + str(h, "area") + str(h, "location") + str(h, "address")).contains(search)) continue;
            if (min != null && min.signum() >= 0 && p.compareTo(min) < 0) continue;
            if (max != null && max.signum() >= 0 && p.compareTo(max) > 0) continue;
            if (!whole.isEmpty() && bool(h, "is_whole") != whole.equals("1")) continue;
            if (!pay.isEmpty() && "月付".equals(str(h, "pay_method")) != pay.equals("1")) continue;
            if (!type.isEmpty() && !(type.equals("0") ? beds < 1 || beds > 4 : type.equals(String.valueOf(beds)))) continue;
            if (!strings(arr(h, "features")).containsAll(needs)) continue;
            hits.add(h);
        }
        hits.sort(sort);
        JsonArray rooms = new JsonArray();
        for (JsonObject h : page(hits, page, size)) rooms.add(roomJson(h, r));
        String userCity = city.isEmpty() ? str(data, "user_city") : city;
        JsonObject citys = new JsonObject();
        JsonArray districts = new JsonArray();
        for (JsonObject c : list(data, "cities")) {
            arr(citys, str(c, "letter")).add(str(c, "name"));
            if (str(c, "name").equals(userCity)) districts = c.getAsJsonArray("districts");
        }
        return obj("user_city", userCity, "citys", citys, "districts", districts, "rooms", rooms);
    }

    private JsonObject roomJson(JsonObject h, Req r) {
        JsonArray assets = new JsonArray();
        for (String a : strings(arr(h, "assets"))) assets.add(str(data.getAsJsonObject("assets"), a));
        return obj("room_id", num(h, "room_id"), "name", str(h, "name"), "store_name", str(h, "store_name"),
                "server", str(h, "server"), "city", str(h, "city"), "district", str(h, "district"), "area", str(h, "area"),
                "location", str(h, "location"), "address", str(h, "address"), "lat", str(h, "lat"), "long", str(h, "long"),
                "price", plain(dec(h, "price")), "space", plain(dec(h, "space")), "bed_room", num(h, "bed_room"),
                "living_room", num(h, "living_room"), "wash_room", num(h, "wash_room"), "is_whole", bool(h, "is_whole"),
                "date", str(h, "date"), "phone", str(h, "publish_phone"), "publish_phone", str(h, "publish_phone"),
                "owner_user_id", num(h, "owner_user_id"), "picture", r.base + "api/picture/room?room_id=" + num(h, "room_id") + "&n=1",
                "assets", String.join(",", strings(assets)), "room_tags", tags(h),
                "house_type", num(h, "bed_room") + "室" + num(h, "living_room") + "厅" + num(h, "wash_room") + "卫");
    }

    private JsonArray tags(JsonObject h) {
        JsonArray tags = new JsonArray();
        for (String f : strings(arr(h, "features"))) tags.add(obj("tag", f, "value", str(data.getAsJsonObject("features"), f)));
        return tags;
    }

    private JsonObject house(int roomId) {
        JsonObject h = houses.get(roomId);
        if (h == null) throw notFound("房源不存在");
        return h;
    }

    private Object roomDetail(Req r) {
        JsonObject h = house(r.i("room_id", -1));
        if (!r.s("server").isEmpty() && !r.s("server").equals(str(h, "server"))) throw notFound("房源不存在");
        JsonObject d = roomJson(h, r);
        JsonArray layouts = new JsonArray(), pictures = new JsonArray();
        for (JsonObject o : houses.values())
            if (o != h && str(o, "store_name").equals(str(h, "store_name"))) layouts.add(roomJson(o, r));
        for (int n = 1; n <= 3; n++) pictures.add(r.base + "api/picture/room?room_id=" + num(h, "room_id") + "&n=" + n);
        JsonObject assets = new JsonObject();
        Set<String> has = new HashSet<>(strings(arr(h, "assets")));
        for (String a : data.getAsJsonObject("assets").keySet()) assets.addProperty(a, has.contains(a) ? 1 : 0);
        d.addProperty("total_floor", num(h, "total_floor"));
        d.addProperty("current_floor", num(h, "current_floor"));
        d.addProperty("houseDesc", str(h, "desc"));
        d.addProperty("longitude", str(h, "long"));
        d.addProperty("latitude", str(h, "lat"));
        d.add("layout_rooms", layouts);
        d.add("pictures", pictures);
        d.add("room_assets", assets);
        return d;
    }

    private Object book(Req r) {
        JsonObject u = r.user();
        JsonObject h = house(r.i("room_id", -1));
        String name = r.need("name"), phone = r.need("phone"), sex = r.s("sex");
        if (!phone.matches(PHONE)) throw bad("手机号格式不正确");
        if (!sex.isEmpty() && !sex.equals("male") && !sex.equals("female")) throw bad("参数格式错误：sex");
        LocalDateTime when;
        try {
            when = LocalDateTime.parse(r.need("book_time"), MINUTE);
        } catch (java.time.format.DateTimeParseException e) {
            throw bad("看房时间格式错误");
        }
        if (when.isBefore(LocalDateTime.now())) throw bad("看房时间不能早于当前时间");
        arr(u, "reservations").add(obj("id", nextId++, "room_id", num(h, "room_id"), "name", name, "sex", sex, "phone", phone,
                "book_time", when.format(MINUTE), "comments", r.s("comments"), "created_at", now(), "status", 1));
        return new JsonObject();
    }

    private Object reservations(Req r) {
        List<JsonObject> all = list(r.user(), "reservations");
        all.sort(Comparator.comparing((JsonObject o) -> str(o, "created_at")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : all) {
            JsonObject h = house(num(o, "room_id"));
            out.add(obj("id", num(o, "id"), "status", num(o, "status"), "room_source", "concentrated".equals(str(h, "server")) ? 1 : 2,
                    "district", str(h, "district"), "area", str(h, "area"), "house_type", num(h, "bed_room") + "室" + num(h, "living_room") + "厅",
                    "space", plain(dec(h, "space")), "price", plain(dec(h, "price")), "is_whole", bool(h, "is_whole"),
                    "book_time", str(o, "book_time"), "created_at", str(o, "created_at"), "remark", str(o, "comments"),
                    "phone", str(h, "publish_phone")));
        }
        return out;
    }

    // ---------------------------------------------------------------- contracts

    private JsonObject contract(JsonObject u, String id) {
        for (JsonObject c : list(u, "contracts")) if (str(c, "id").equals(id)) return c;
        throw notFound("合同不存在");
    }

    private String roomText(int roomId) {
        JsonObject h = house(roomId);
        return str(h, "address") + " " + str(h, "name");
    }

    private JsonObject statusDict(JsonObject c) {
        JsonObject s = data.getAsJsonObject("contract_status").getAsJsonObject(String.valueOf(num(c, "show_status")));
        return obj("show_status", num(c, "show_status"), "show_status_name", str(s, "name"), "show_status_color", str(s, "color"));
    }

    private Object contractList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list(r.user(), "contracts"))
            out.add(obj("id", str(c, "id"), "server", str(c, "server"), "show_status", num(c, "show_status"), "status", str(c, "status"),
                    "signing", num(c, "signing"), "time", str(c, "start") + "至" + str(c, "end"), "address", roomText(num(c, "room_id")),
                    "rental", str(c, "rental"), "show_status_dict", statusDict(c)));
        return obj("contract_list", out);
    }

    private Object contractDetail(Req r) {
        JsonObject u = r.user();
        JsonObject c = contract(u, r.need("contract_id"));
        String file = "";
        for (Map.Entry<String, String[]> e : contractFiles.entrySet())
            if (num(c, "show_status") == 8 && e.getValue()[0].equals(str(u, "phone")) && e.getValue()[1].equals(str(c, "id")))
                file = r.base + "api/v1/contracts/contract_file?key=" + e.getKey();
        JsonObject fees = c.has("fees") ? c.getAsJsonObject("fees") : new JsonObject();
        return obj("status", num(c, "show_status"), "cardid", str(c, "cardid"), "name", str(c, "name"), "deposit", str(c, "deposit"),
                "month_rental", str(c, "rental"), "time", str(c, "start") + "至" + str(c, "end"), "rent_way", str(c, "rent_way"),
                "address", roomText(num(c, "room_id")), "fees_info", fees, "advanced_days", num(c, "advanced_days"),
                "download_url", file, "viewpdf_url", file, "phone", str(u, "phone"), "show_status_dict", statusDict(c),
                "pay_method", str(c, "pay_method"));
    }

    /** The signed contract as a one-page PDF (the link holds an unguessable key, so a browser may open it). */
    private Object contractFile(Req r) {
        String[] owner = contractFiles.get(r.need("key"));
        if (owner == null) throw notFound("文件不存在");
        JsonObject c = contract(users.get(owner[0]), owner[1]);
        if (num(c, "show_status") != 8) throw notFound("合同未签署");
        List<String> lines = Arrays.asList("Lease contract " + str(c, "id"), "Tenant phone: " + owner[0],
                "Room: " + num(c, "room_id") + " (" + str(c, "server") + ")", "Term: " + str(c, "start") + " - " + str(c, "end"),
                "Monthly rent: " + str(c, "rental") + " CNY", "Deposit: " + str(c, "deposit") + " CNY",
                "Rent due " + num(c, "advanced_days") + " days in advance", "Status: signed");
        return new Raw(pdf(lines), "application/pdf");
    }

    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 780 Td 22 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private Object signContract(Req r) {
        JsonObject u = r.user();
        JsonObject c = contract(u, r.need("contract_id"));
        if (num(c, "show_status") != 7 || num(c, "signing") <= 0 || r.i("show_status", 0) != 7)
            return obj("code", "1002", "msg", "该合同当前不能签署", "url", "");
        String id = UUID.randomUUID().toString();
        signIds.put(id, new String[]{str(u, "phone"), str(c, "id")});
        return obj("code", "1000", "msg", "success", "url", r.base + "api/v1/user/sign_page?sign_id=" + id);
    }

    /** The e-sign web page: confirming loads the result address, which the app's WebView catches. */
    private Object signPage(Req r) {
        String id = r.need("sign_id");
        String[] owner = signIds.get(id);
        if (owner == null) throw notFound("签约链接无效");
        JsonObject c = contract(users.get(owner[0]), owner[1]);
        String html = "<html><head><meta charset=\"utf-8\"><title>电子签约</title></head><body><h3>租赁合同 " + str(c, "id") + "</h3>"
                + "<p>" + roomText(num(c, "room_id")) + "</p><p>租期：" + str(c, "start") + "至" + str(c, "end") + "</p><p>月租金："
                + str(c, "rental") + "元，押金：" + str(c, "deposit") + "元</p><a id=\"sign\" href=\"" + r.base
                + "api/v1/user/customer_sign_contracts_result?sign_id=" + id + "\">确认签署</a></body></html>";
        return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private Object signResult(Req r) {
        JsonObject u = r.user();
        String[] owner = signIds.get(r.s("sign_id"));
        if (owner == null || !owner[0].equals(str(u, "phone"))) return obj("code", 1002, "msg", "签约链接无效或已使用");
        signIds.remove(r.s("sign_id"));
        contract(u, owner[1]).addProperty("show_status", 8);
        return obj("code", 1000, "msg", "签署成功");
    }

    // ---------------------------------------------------------------- bills and payment

    private JsonObject bill(JsonObject u, String orderId) {
        for (JsonObject b : list(u, "bills")) if (str(b, "order_id").equals(orderId)) return b;
        throw notFound("账单不存在");
    }

    private static BigDecimal total(JsonObject bill) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject f : list(bill, "fees")) sum = sum.add(dec(f, "amount"));
        return sum;
    }

    private Object billList(Req r) {
        JsonObject u = r.user();
        Set<String> wanted = new HashSet<>(Arrays.asList(r.s("pay_status").isEmpty() ? new String[]{"0", "1"} : r.s("pay_status").split(",")));
        if (!Set.of("0", "1").containsAll(wanted)) throw bad("参数格式错误：pay_status");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : list(u, "bills")) if (wanted.contains(b.has("paid_at") ? "1" : "0")) hits.add(b);
        hits.sort(Comparator.comparing((JsonObject b) -> b.has("paid_at") ? "1" + str(b, "due") : "0" + str(b, "due")));
        LocalDate today = LocalDate.now();
        JsonArray out = new JsonArray();
        for (JsonObject b : hits) {
            long days = ChronoUnit.DAYS.between(today, LocalDate.parse(str(b, "due")));
            String left = b.has("paid_at") ? "已支付" : days < 0 ? "逾期" + (-days) + "天" : days == 0 ? "今日到期" : "剩余" + days + "天";
            List<String> fees = new ArrayList<>();
            for (JsonObject f : list(b, "fees")) fees.add(str(f, "fee_name") + plain(dec(f, "amount")) + "元");
            out.add(obj("order_id", num(b, "order_id"), "room_info", roomText(num(contract(u, str(b, "contract_id")), "room_id")),
                    "left", left, "bill_cycle", str(b, "bill_cycle"), "fees_detail", String.join("，", fees),
                    "pay_time", b.has("paid_at") ? str(b, "paid_at") : str(b, "due"), "total_fee", money(total(b))));
        }
        return out;
    }

    private Object billDetail(JsonObject b, Req r) {
        JsonObject c = contract(r.user(), str(b, "contract_id"));
        JsonArray fees = new JsonArray();
        for (JsonObject f : list(b, "fees")) fees.add(obj("fee_name", str(f, "fee_name"), "amount", money(dec(f, "amount"))));
        return obj("order_id", num(b, "order_id"), "server", str(c, "server"), "total_fee", money(total(b)), "order_fees", fees,
                "pay_status", b.has("paid_at") ? 1 : 0);
    }

    private JsonObject landlord(int id) {
        for (JsonObject l : list(data, "landlords")) if (num(l, "id") == id) return l;
        throw notFound("房东不存在");
    }

    private JsonObject paymentJson(JsonObject landlord, String total, int feeType) {
        return obj("is_pro_env", false, "total_fee", total, "landlord_id", num(landlord, "id"), "fee_type", feeType,
                "config_payments", obj("wxShow", num(landlord, "wxShow"), "aliShow", num(landlord, "aliShow"),
                        "wxType3rd", str(landlord, "wxType3rd"), "aliType3rd", str(landlord, "aliType3rd")));
    }

    private Object billPay(Req r) {
        JsonObject u = r.user();
        JsonObject b = bill(u, r.need("order_id"));
        JsonObject c = contract(u, str(b, "contract_id"));
        if (b.has("paid_at")) throw bad("该账单已支付");
        if (!r.s("server").isEmpty() && !r.s("server").equals(str(c, "server"))) throw bad("账单版本不符");
        return paymentJson(landlord(num(c, "landlord_id")), money(total(b)), 0);
    }

    /** The meter account (water account or ammeter) of a contract; fee_type 1 = electricity, 2 = water. */
    private JsonObject meterAccount(JsonObject u, String contractId, boolean water) {
        for (JsonObject m : list(u, water ? "watermeters" : "ammeters")) if (str(m, "contract_id").equals(contractId)) return m;
        throw notFound(water ? "该房间没有水表" : "该房间没有电表");
    }

    private Object meterPay(Req r, boolean water) {
        JsonObject u = r.user();
        JsonObject c = contract(u, r.need("contract_id"));
        JsonObject m = meterAccount(u, str(c, "id"), water);
        if (num(m, "payment") != 0) throw bad("后付费表无需充值");
        if (r.i("landlord_id", num(c, "landlord_id")) != num(c, "landlord_id")) throw bad("房东不符");
        return paymentJson(landlord(num(c, "landlord_id")), "0", water ? 2 : 1);
    }

    private Object calcPayments(Req r) {
        JsonObject l = landlord(r.i("landlord_id", -1));
        String way = r.need("pay_way");
        if (!l.getAsJsonObject("rate").has(way)) throw bad("不支持的支付方式：" + way);
        BigDecimal money;
        try {
            money = new BigDecimal(r.need("money"));
        } catch (NumberFormatException e) {
            throw bad("金额格式错误");
        }
        if (money.signum() <= 0) throw bad("金额必须大于0");
        BigDecimal minFee = dec(l, "min_poundage");
        BigDecimal fee = money.multiply(dec(l.getAsJsonObject("rate"), way)).max(minFee).setScale(2, RoundingMode.HALF_UP);
        boolean renter = "renter".equals(str(l, "pay_assume"));
        return obj("pay_way", way, "total_fee", money(renter ? money.add(fee) : money), "poundage_fee", money(fee),
                "cost_charge", money(fee), "minPoundage", money(minFee), "channelType", way, "channel3rdType", r.s("payChannel"),
                "pay_assume", str(l, "pay_assume"), "landlord_id", num(l, "id"), "usingPapay", 0, "landlord_poundage", renter ? 0 : 1,
                "service_fee", money(renter ? fee : BigDecimal.ZERO), "landlord_fee", money(renter ? BigDecimal.ZERO : fee));
    }

    /** Alipay itself can't be had: the answer is the intent address the app would open; nothing is charged. */
    private Object aliPay(Req r) {
        JsonObject u = r.user();
        String orderId = r.need("order_id");
        int feeType = r.i("fee_type", 0);
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("total_fee"));
        } catch (NumberFormatException e) {
            throw bad("金额格式错误");
        }
        JsonObject c;
        if (feeType == 0) {
            JsonObject b = bill(u, orderId);
            if (b.has("paid_at")) throw bad("该账单已支付");
            if (amount.compareTo(total(b)) != 0) throw bad("支付金额与账单不符");
            c = contract(u, str(b, "contract_id"));
        } else {
            c = contract(u, orderId);
            meterAccount(u, orderId, feeType == 2);
            if (amount.signum() <= 0) throw bad("充值金额必须大于0");
        }
        if (num(landlord(num(c, "landlord_id")), "aliShow") != 1) throw bad("房东未开通支付宝支付");
        return new JsonPrimitive("intent://platformapi/startapp?order_id=" + URLEncoder.encode(orderId, StandardCharsets.UTF_8)
                + "&total_fee=" + money(amount) + "&fee_type=" + feeType + "#Intent;scheme=alipays;end");
    }

    // ---------------------------------------------------------------- meters

    private static BigDecimal usage(JsonObject device, List<JsonArray> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject g : list(device, "readings")) {
            BigDecimal amount = dec(g, "end").subtract(dec(g, "start")).multiply(dec(device, "price")).add(dec(g, "apportion"));
            sum = sum.add(amount);
            if (rows != null) rows.add(arrayOf(str(g, "date"), plain(dec(g, "start")), plain(dec(g, "end")),
                    money(dec(g, "apportion")), money(amount)));
        }
        return sum;
    }

    private static BigDecimal balance(JsonObject account, JsonObject... devices) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : list(account, "recharges")) sum = sum.add(dec(p, "amount"));
        for (JsonObject d : devices) if (d != null) sum = sum.subtract(usage(d, null));
        return sum;
    }

    private static JsonObject last(JsonObject device) {
        List<JsonObject> rs = list(device, "readings");
        return rs.isEmpty() ? new JsonObject() : rs.get(rs.size() - 1);
    }

    private JsonObject meterRoom(JsonObject u, JsonObject account) {
        JsonObject c = contract(u, str(account, "contract_id"));
        return obj("contract_id", str(c, "id"), "server", str(c, "server"), "landlord_id", String.valueOf(num(c, "landlord_id")),
                "room_id", num(c, "room_id"), "location", roomText(num(c, "room_id")));
    }

    private Object ammeterList(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject m : list(u, "ammeters"))
            out.add(obj("device_code", str(m, "device_code"), "room_display", roomText(num(contract(u, str(m, "contract_id")), "room_id")),
                    "remaining_amount", money(balance(m, m)), "current_reading", plain(dec(last(m), "end")),
                    "report_time", str(last(m), "date"), "payment", num(m, "payment"), "room", meterRoom(u, m)));
        return out;
    }

    private Object waterList(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject w : list(u, "watermeters")) {
            JsonObject o = obj("room", meterRoom(u, w), "room_display", roomText(num(contract(u, str(w, "contract_id")), "room_id")),
                    "remaining_amount", money(balance(w, child(w, "cold"), child(w, "hot"))), "payment", num(w, "payment"),
                    "can_recharge", num(w, "payment") == 0 ? 1 : 0);
            for (String k : new String[]{"cold", "hot"}) {
                JsonObject d = child(w, k);
                if (d != null) o.add(k + "_watermeter", obj("device_code", str(d, "device_code"), "price", str(d, "price"),
                        "current_reading", plain(dec(last(d), "end")), "report_time", str(last(d), "date")));
            }
            out.add(o);
        }
        return out;
    }

    /** {account, device} for a device code among the user's ammeters and water meters. */
    private JsonObject[] meter(JsonObject u, String code) {
        for (JsonObject m : list(u, "ammeters")) if (str(m, "device_code").equals(code)) return new JsonObject[]{m, m};
        for (JsonObject w : list(u, "watermeters"))
            for (String k : new String[]{"cold", "hot"})
                if (child(w, k) != null && str(child(w, k), "device_code").equals(code)) return new JsonObject[]{w, child(w, k)};
        throw notFound("设备不存在");
    }

    private Object meterDetail(Req r) {
        JsonObject u = r.user();
        JsonObject[] m = meter(u, r.need("device_code"));
        List<JsonArray> rows = new ArrayList<>();
        BigDecimal sum = usage(m[1], rows);
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonArray g = rows.get(i);
            out.add(obj("date", g.get(0).getAsString(), "start_reading", g.get(1).getAsString(), "end_reading", g.get(2).getAsString(),
                    "apportion_amount", g.get(3).getAsString(), "total_amount", g.get(4).getAsString()));
        }
        return obj("payment", num(m[0], "payment"), "room", roomText(num(contract(u, str(m[0], "contract_id")), "room_id")),
                "total_amount", money(sum), "ammeter", out);
    }

    private Object rechargeNotes(Req r) {
        JsonObject u = r.user();
        JsonObject[] m = meter(u, r.need("device_code"));
        List<JsonObject> notes = list(m[0], "recharges");
        notes.sort(Comparator.comparing((JsonObject n) -> str(n, "date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : notes)
            out.add(obj("date", str(n, "date"), "amount", money(dec(n, "amount")), "pay_method", str(n, "pay_method")));
        return obj("payment", num(m[0], "payment"), "room", roomText(num(contract(u, str(m[0], "contract_id")), "room_id")),
                "rechargenote_list", out);
    }

    // ---------------------------------------------------------------- door locks

    private JsonObject lock(JsonObject u, String code) {
        for (JsonObject l : list(u, "doorlocks")) if (str(l, "device_code").equals(code)) return l;
        throw notFound("门锁不存在");
    }

    private Object doorList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject l : list(r.user(), "doorlocks")) {
            JsonObject o = l.deepCopy();
            o.addProperty("room", roomText(num(l, "room_id")));
            out.add(o);
        }
        return obj("doorlocks", out);
    }

    private Object changePassword(Req r) {
        JsonObject l = lock(r.user(), r.need("device_code"));
        String password = r.s("password");
        String msg = null;
        if (num(l, "password_status") != 1 || !"在线密码".equals(str(l, "auth_type_name"))) msg = "该门锁不支持修改密码";
        else if (!password.matches("\\d{6}")) msg = "密码须为6位数字";
        else if (!r.s("third_passid").equals(str(l, "third_passid"))) msg = "密码授权不符";
        else if (LocalDate.now().isAfter(LocalDate.parse(str(l, "end_date")))) msg = "授权已过期";
        if (msg != null) return obj("status", 0, "msg", msg);
        l.addProperty("password", password);
        return obj("status", 1, "msg", "修改成功");
    }

    private Object openRecord(Req r) {
        JsonObject u = r.user();
        JsonObject rec = obj("id", nextId++, "time", now());
        for (String k : new String[]{"mac_code", "message", "phone", "api_version", "release_version", "device_model", "brand", "app_version"})
            rec.addProperty(k, r.s(k));
        arr(u, "open_records").add(rec);
        return rec;
    }

    /** The IoT lock service's remote opening: the lock must be the user's remote lock within its dates. */
    private Object remoteOpen(Req r) {
        JsonObject u = r.user();
        JsonObject l = lock(u, r.need("deviceNo"));
        if (!"tongchuang".equals(str(l, "brand"))) throw bad("该门锁不支持远程开门");
        LocalDate today = LocalDate.now();
        if (today.isBefore(LocalDate.parse(str(l, "start_date"))) || today.isAfter(LocalDate.parse(str(l, "end_date"))))
            throw new Fail(403, 1003, "开门授权不在有效期内");
        JsonObject rec = obj("id", nextId++, "time", now(), "device_code", str(l, "device_code"), "message", "远程开门");
        arr(u, "open_records").add(rec);
        return rec;
    }

    // ---------------------------------------------------------------- messages and push

    private JsonObject message(JsonObject u, int id) {
        for (JsonObject m : list(u, "messages")) if (num(m, "id") == id) return m;
        throw notFound("消息不存在");
    }

    private JsonObject messageJson(JsonObject m, int unread, Req r) {
        JsonObject type = child(data.getAsJsonObject("message_types"), str(m, "message_type"));
        String logo = type == null ? "" : str(type, "logo");
        return obj("id", num(m, "id"), "message_type", str(m, "message_type"), "title", str(m, "title"), "message", str(m, "message"),
                "date", str(m, "date"), "is_read", bool(m, "is_read"), "unread_count", unread,
                "logo_url", logo.isEmpty() || logo.startsWith("http") ? logo : r.base + logo);
    }

    private List<JsonObject> messagesNewestFirst(JsonObject u, String type) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : list(u, "messages")) if (type.isEmpty() || type.equals(str(m, "message_type"))) all.add(m);
        all.sort(Comparator.comparing((JsonObject m) -> str(m, "date")).reversed());
        return all;
    }

    /** One row per message type: its newest message, titled with the type's name, and the unread count. */
    private Object messageTypes(Req r) {
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject m : messagesNewestFirst(r.user(), "")) byType.computeIfAbsent(str(m, "message_type"), k -> new ArrayList<>()).add(m);
        JsonArray out = new JsonArray();
        for (List<JsonObject> ms : byType.values()) {
            JsonObject row = messageJson(ms.get(0), (int) ms.stream().filter(m -> !bool(m, "is_read")).count(), r);
            JsonObject type = child(data.getAsJsonObject("message_types"), str(ms.get(0), "message_type"));
            if (type != null) row.addProperty("title", str(type, "name"));
            out.add(row);
        }
        return out;
    }

    private Object messageList(Req r) {
        int page = r.i("page", 1);
        if (page < 1) throw bad("分页参数错误");
        JsonArray out = new JsonArray();
        for (JsonObject m : page(messagesNewestFirst(r.user(), r.s("message_type")), page, PAGE_SIZE)) out.add(messageJson(m, 0, r));
        return out;
    }

    private Object readMessage(Req r) {
        message(r.user(), r.i("message_id", -1)).addProperty("is_read", true);
        return new JsonObject();
    }

    private Object readAll(Req r) {
        int n = 0;
        for (JsonObject m : messagesNewestFirst(r.user(), r.s("message_type")))
            if (!bool(m, "is_read")) {
                m.addProperty("is_read", true);
                n++;
            }
        return obj("count", n);
    }

    private Object bindDevice(Req r) {
        JsonObject u = r.user();
        u.add("device", obj("device_id", r.need("device_id"), "device_type", r.s("device_type")));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- service orders

    private JsonObject service(Req r) {
        int id = r.i("service_id", -1);
        for (JsonObject s : list(r.user(), "services")) if (num(s, "id") == id) return s;
        throw notFound("工单不存在");
    }

    private JsonObject serviceJson(JsonObject s, JsonObject u) {
        int status = num(s, "ticket_status");
        String typeName = "";
        for (JsonObject t : list(data, "ticket_types")) if (num(t, "code") == num(s, "ticket_type")) typeName = str(t, "name");
        return obj("id", num(s, "id"), "comment", str(s, "comment"), "star_rating", num(s, "star_rating"), "can_close", status < 5,
                "service_name", str(s, "worker"), "service_type", typeName, "created_at", str(s, "created_at"), "ticket_status", status,
                "status", data.getAsJsonArray("ticket_status").get(status).getAsString(), "source", 1,
                "service_at", str(s, "service_start_date") + "至" + str(s, "service_end_date") + " " + str(s, "service_time"),
                "actual_at", str(s, "actual_at"), "show_comment", status == 5 || status == 6,
                "service_description", str(s, "service_description"), "service_phone", str(s, "actual_phone"),
                "room_location", roomText(num(contract(u, str(s, "contract_id")), "room_id")), "service_pic_url", str(s, "service_pic_url"));
    }

    private Object serviceApply(Req r) {
        JsonObject u = r.user();
        JsonObject c = contract(u, r.need("contract_id"));
        int type = r.i("ticket_type", -1);
        if (list(data, "ticket_types").stream().noneMatch(t -> num(t, "code") == type)) throw bad("请选择报修类型");
        String phone = r.need("actual_phone");
        if (!phone.matches(PHONE)) throw bad("手机号格式不正确");
        LocalDate from, to;
        try {
            from = LocalDate.parse(r.need("service_start_date"));
            to = LocalDate.parse(r.need("service_end_date"));
        } catch (java.time.format.DateTimeParseException e) {
            throw bad("服务日期格式错误");
        }
        if (to.isBefore(from)) throw bad("结束日期不能早于开始日期");
        arr(u, "services").add(obj("id", nextId++, "contract_id", str(c, "id"), "ticket_type", type,
                "service_description", r.need("service_description"), "actual_phone", phone, "service_start_date", from.toString(),
                "service_end_date", to.toString(), "service_time", r.need("service_time"), "service_pic_url", r.s("service_pic_url"),
                "created_at", now(), "ticket_status", 0, "actual_at", "", "star_rating", 0, "comment", ""));
        return new JsonObject();
    }

    private Object serviceList(Req r) {
        JsonObject u = r.user();
        int page = r.i("page", 1), size = r.i("page_size", PAGE_SIZE);
        if (page < 1 || size < 1) throw bad("分页参数错误");
        List<JsonObject> all = list(u, "services");
        all.sort(Comparator.comparing((JsonObject s) -> str(s, "created_at")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject s : page(all, page, size)) out.add(serviceJson(s, u));
        return out;
    }

    private Object serviceClose(Req r) {
        JsonObject s = service(r);
        if (num(s, "ticket_status") >= 5) throw bad("工单已结束，不能取消");
        s.addProperty("ticket_status", 6);
        return new JsonObject();
    }

    private Object serviceAppraise(Req r) {
        JsonObject s = service(r);
        int stars = r.i("star_rating", 0);
        if (num(s, "ticket_status") < 5) throw bad("工单未结束，不能评价");
        if (!str(s, "comment").isEmpty()) throw bad("该工单已评价");
        if (stars < 1 || stars > 5) throw bad("请选择1到5星");
        s.addProperty("star_rating", stars);
        s.addProperty("comment", r.need("comment"));
        return new JsonObject();
    }

    private Object roomsAndTypes(Req r) {
        JsonArray rooms = new JsonArray();
        for (JsonObject c : list(r.user(), "contracts"))
            if (num(c, "show_status") == 8) rooms.add(obj("contract_id", str(c, "id"), "room_location", roomText(num(c, "room_id"))));
        return obj("room_list", rooms, "ticket_type_list", data.getAsJsonArray("ticket_types"));
    }

    // ---------------------------------------------------------------- pictures, version

    private Object upload(Req r) {
        byte[] img = r.files.get("Filedata");
        String type = r.fileTypes.getOrDefault("Filedata", "");
        if (img == null || img.length == 0) throw bad("请选择图片");
        if (!type.startsWith("image/")) throw bad("只能上传图片");
        int id = nextId++;
        images.put(id, img);
        imageTypes.put(id, type.equals("image/jpg") ? "image/jpeg" : type);
        return new Raw(gson.toJson(obj("id", id, "url", r.base + "api/picture/show?id=" + id)).getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    private Object picture(Req r) {
        int id = r.i("id", -1);
        if (!images.containsKey(id)) throw notFound("图片不存在");
        return new Raw(images.get(id), imageTypes.get(id));
    }

    /** A house photo: a plain colour tile, one shade per room and picture number. */
    private Object roomPicture(Req r) throws IOException {
        int seed = (r.i("room_id", 0) * 31 + r.i("n", 1)) * 2654435;
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((seed & 0xff) / 255f, 0.45f, 0.85f)));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(out.toByteArray(), "image/png");
    }

    private Object version(Req r) {
        JsonObject v = data.getAsJsonObject("version").deepCopy();
        v.addProperty("download_url", r.base + "api/v1/version/download?version=" + str(v, "version"));
        return v;
    }

    /** The release's package: an archive that names the version (the real build is not served). */
    private Object apk(Req r) throws IOException {
        JsonObject v = data.getAsJsonObject("version");
        if (!str(v, "version").equals(r.need("version"))) throw notFound("版本不存在");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.json"));
            zip.write(gson.toJson(v).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Raw(out.toByteArray(), "application/vnd.android.package-archive");
    }

    // ---------------------------------------------------------------- helpers

    private static Fail bad(String detail) {
        return new Fail(400, 1002, detail);
    }

    private static Fail notFound(String detail) {
        return new Fail(404, 1004, detail);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        long from = (long) (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    /** A JSON object from key, value pairs (String, Number, Boolean or JsonElement values). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, (String) v);
        }
        return o;
    }

    private static JsonObject child(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    private static JsonArray arrayOf(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(o, k)) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static BigDecimal dec(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }
}
