package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TenantServerTest {

    private static final String PHONE = "13800138000";
    private TenantServer server;
    private int status;

    @Before
    public void setUp() {
        server = TenantServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String method, String path, String form, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "token " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String login() throws IOException {
        call("GET", "api/v1/user/send_verify_code?phone=" + PHONE, null, null);
        call("POST", "api/v1/user/login", "phone=" + PHONE + "&code=" + TenantServer.lastCode(PHONE), null);
        return PHONE;
    }

    @Test
    public void logInWithIssuedCodeOnly() throws IOException {
        assertEquals(1008, call("GET", "api/v1/user/user_info?owner_user_id=71306", null, PHONE).get("code").getAsInt());
        assertEquals(401, status);
        call("GET", "api/v1/user/send_verify_code?phone=" + PHONE, null, null);
        String code = TenantServer.lastCode(PHONE);
        assertNotNull(code);
        JsonObject wrong = call("POST", "api/v1/user/login", "phone=" + PHONE + "&code=" + (code.equals("000000") ? "111111" : "000000"), null);
        assertEquals(400, status);
        assertNotNull(wrong.getAsJsonObject("errors").get("detail").getAsString());
        JsonObject ok = call("POST", "api/v1/user/login", "phone=" + PHONE + "&code=" + code, null);
        assertEquals(PHONE, ok.getAsJsonObject("data").get("phone").getAsString());
        JsonObject info = call("GET", "api/v1/user/user_info?owner_user_id=71306", null, PHONE).getAsJsonObject("data");
        assertEquals("张三", info.getAsJsonObject("user_info").get("nickname").getAsString());
    }

    @Test
    public void houseListIsFilteredSortedAndPaged() throws IOException {
        String query = "api/v1/rooms/room_list?page_size=2&city=" + URLEncoder.encode("深圳", "UTF-8")
                + "&price=2000,5000&order=price_asc&is_whole=1&requirement=tag_toilet,internet&page=";
        JsonArray first = call("GET", query + 1, null, null).getAsJsonObject("data").getAsJsonArray("rooms");
        assertEquals(2, first.size());
        assertEquals(107, first.get(0).getAsJsonObject().get("room_id").getAsInt());
        assertEquals("3200", first.get(1).getAsJsonObject().get("price").getAsString());
        JsonArray second = call("GET", query + 2, null, null).getAsJsonObject("data").getAsJsonArray("rooms");
        assertEquals(1, second.size());
        assertEquals(104, second.get(0).getAsJsonObject().get("room_id").getAsInt());
    }

    @Test
    public void bookingIsStoredAndListed() throws IOException {
        String token = login();
        String when = LocalDateTime.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        JsonObject booked = call("POST", "api/v1/rooms/room_appointment", "name=Li&sex=male&phone=13900000000&room_id=301&book_time="
                + URLEncoder.encode(when, "UTF-8") + "&comments=hi", token);
        assertEquals(true, booked.get("status").getAsBoolean());
        JsonArray list = call("GET", "api/v1/rooms/appointment_room_list?owner_user_id=71306", null, token).getAsJsonArray("data");
        JsonObject newest = list.get(0).getAsJsonObject();
        assertEquals(when, newest.get("book_time").getAsString());
        assertEquals("鼓楼区", newest.get("district").getAsString());
        assertEquals(1, newest.get("status").getAsInt());
        call("POST", "api/v1/rooms/room_appointment", "name=Li&phone=13900000000&room_id=301&book_time=2000-01-01%2010:00", token);
        assertEquals(400, status);
    }
}
