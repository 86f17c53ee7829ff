// Stand-in for the app's REST back end: GET <path>?appParam=Base64(RequestInfo JSON) answered as {resultCode, resultMsg, resultValue} from backend/data.json and its own state, SMS gateway included.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's server on 127.0.0.1 (a free port): accounts, SMS verify codes, sessions, daily
 * sign-ins, cities and communities, banners, news, service categories, products, helpers, the app
 * version with its download, and push registrations. Images in the data are "img/..." paths that
 * this server answers itself with a generated placeholder PNG.
 */
public class BackendServer implements HttpHandler {

    static final int OK = 1;
    static final int FAIL = 0;
    static final int EMPTY = -2;      // Common.NullCodeSucess: an empty page
    static final int NO_LOGIN = -20;  // ResponseErrorListener.NoLoginCode
    static final long CODE_LIFETIME = 10 * 60 * 1000L;

    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject data;
    private final Random random = new Random();

    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();   // Mobile -> account
    private final Map<String, String[]> codes = new HashMap<>();              // VerifyCodeId -> {mobile, code, sent at}
    private final Map<String, String> lastCodes = new HashMap<>();            // Mobile -> last code sent
    private final Map<String, String> sessions = new HashMap<>();             // SessionKey -> UserId
    private final Map<String, List<String>> signIns = new HashMap<>();        // UserId -> days signed in
    private final Map<String, JsonObject> pushRegistrations = new HashMap<>(); // AccountNo -> param
    private final Map<String, String> lastRequests = new HashMap<>();         // path -> RequestInfo JSON
    private final Map<String, byte[]> images = new HashMap<>();
    private int appVersion;

    private BackendServer() throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonObject a : objects("accounts")) {
            accounts.put(str(a, "Mobile"), a.deepCopy());
        }
        appVersion = data.getAsJsonObject("appVersion").get("AppVer").getAsInt();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Binds 127.0.0.1 on a free port and starts answering. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the value for Common.BaseURL. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS gateway: the last code "sent" to this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The versionCode GetAppVersion reports (AppVer); the app updates when it is above its own. */
    public synchronized void setAppVersion(int versionCode) {
        appVersion = versionCode;
    }

    /** The decoded RequestInfo JSON of the last call to this path (e.g. "api/Push/Register"), or null. */
    public synchronized String lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** The push RegisterId kept for this account (AccountNo), or null. */
    public synchronized String pushRegistration(String accountNo) {
        JsonObject p = pushRegistrations.get(accountNo);
        return p == null ? null : str(p, "RegisterId");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.equals(str(data.getAsJsonObject("appVersion"), "AppPath"))) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                JsonObject info = null;
                try {
                    info = requestInfo(ex.getRequestURI().getRawQuery());
                } catch (RuntimeException e) {  // not Base64 or not JSON
                }
                JsonObject reply = !path.startsWith("api/") ? null : info == null ? reply(FAIL, "请求参数错误", null) : api(path, info);
                if (reply == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            ex.close();
        }
    }

    /** appParam is standard Base64 (android.util.Base64.NO_WRAP) and may come unescaped, so '+' stays '+'. */
    private static JsonObject requestInfo(String rawQuery) {
        String appParam = "";
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("appParam=")) {
                appParam = pair.substring("appParam=".length());
            }
        }
        try {
            appParam = URLDecoder.decode(appParam.replace("+", "%2B"), "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (appParam.isEmpty()) {
            return new JsonObject();
        }
        String json = new String(Base64.getDecoder().decode(appParam), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private synchronized JsonObject api(String path, JsonObject info) {
        JsonObject p = info.has("param") ? info.getAsJsonObject("param") : new JsonObject();
        lastRequests.put(path, info.toString());
        System.out.println("[backend] " + path + " " + p);
        switch (path) {
            case "api/Customer/GetVerifyCode":
                return sendCode(str(p, "Mobile"));
            case "api/Customer/CustomerRegister":
                return register(str(p, "UserName"), str(p, "Password"), str(p, "VerifyCode"), str(p, "VerifyCodeId"));
            case "api/Customer/LoginByPsd":
                return loginByPassword(str(p, "Mobile"), str(p, "Password"));
            case "api/Customer/LoginByVC":
                return loginByCode(str(p, "Mobile"), str(p, "VerifyCode"), str(p, "VerifyCodeId"));
            case "api/Customer/RecoveryPassword":
                return recoverPassword(str(p, "Mobile"), str(p, "Password"), str(p, "VerifyCode"), str(p, "VerifyCodeId"));
            case "api/Customer/AddSignInBean":
                return signIn(str(info, "userId"), str(info, "sessionKey"));
            case "api/Common/GetDefaultCity":
                return cities(p);
            case "api/Common/GetCommunityByCityId":
                return communities(p);
            case "api/Service/GetBannerOrPropagandaPic":
                return banners(p);
            case "api/Information/GetInformationList":
                return news(p);
            case "api/Service/ServiceCategoryList":
                return categories(str(p, "ServiceCat1Id"));
            case "api/Service/GetServiceProductList":
                return products(p);
            case "api/Service/GetHelperByCondition":
                return helpers(p);
            case "api/Common/GetAppVersion":
                return appVersion();
            case "api/Push/Register":
                pushRegistrations.put(str(p, "AccountNo"), p);
                return reply(OK, "推送注册成功", null);
            case "api/Push/GetUserLabel":
                JsonArray labels = data.getAsJsonObject("userLabels").getAsJsonArray(str(p, "UserType"));
                return labels == null ? reply(FAIL, "未知的用户类型", null) : reply(OK, "获取成功", labels);
            default:
                return null;
        }
    }

    // ---- accounts, SMS codes, sessions, sign-in

    private JsonObject sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            return reply(FAIL, "手机号码格式不正确", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String id = UUID.randomUUID().toString();
        codes.put(id, new String[]{mobile, code, String.valueOf(System.currentTimeMillis())});
        lastCodes.put(mobile, code);
        System.out.println("[SMS] " + mobile + ": 您的验证码是" + code + "，10分钟内有效。");
        JsonObject v = new JsonObject();
        v.addProperty("VerifyCodeId", id);
        return reply(OK, "验证码已发送", v);
    }

    /** Null when the code was sent to this mobile under this id, is fresh and matches; it is then used up. */
    private String checkCode(String mobile, String code, String codeId) {
        String[] sent = codes.get(codeId);
        if (sent == null || !sent[0].equals(mobile)) {
            return "请先获取验证码";
        }
        if (System.currentTimeMillis() - Long.parseLong(sent[2]) > CODE_LIFETIME) {
            return "验证码已过期，请重新获取";
        }
        if (!sent[1].equals(code)) {
            return "验证码错误";
        }
        codes.remove(codeId);
        return null;
    }

    private JsonObject register(String mobile, String password, String code, String codeId) {
        if (accounts.containsKey(mobile)) {
            return reply(FAIL, "该手机号已注册", null);
        }
        String error = checkCode(mobile, code, codeId);
        if (error != null) {
            return reply(FAIL, error, null);
        }
        JsonObject account = new JsonObject();
        account.addProperty("UserId", String.format("U%04d", accounts.size() + 1));
        account.addProperty("Mobile", mobile);
        account.addProperty("Password", password);
        accounts.put(mobile, account);
        JsonObject v = new JsonObject();
        v.addProperty("UserId", str(account, "UserId"));
        return reply(OK, "注册成功", v);
    }

    private JsonObject loginByPassword(String mobile, String password) {
        JsonObject account = accounts.get(mobile);
        if (account == null) {
            return reply(FAIL, "该手机号未注册", null);
        }
        if (!str(account, "Password").equals(password)) {
            return reply(FAIL, "密码错误", null);
        }
        return reply(OK, "登录成功", newSession(account));
    }

    private JsonObject loginByCode(String mobile, String code, String codeId) {
        JsonObject account = accounts.get(mobile);
        if (account == null) {
            return reply(FAIL, "该手机号未注册", null);
        }
        String error = checkCode(mobile, code, codeId);
        return error != null ? reply(FAIL, error, null) : reply(OK, "登录成功", newSession(account));
    }

    private JsonObject recoverPassword(String mobile, String password, String code, String codeId) {
        JsonObject account = accounts.get(mobile);
        if (account == null) {
            return reply(FAIL, "该手机号未注册", null);
        }
        String error = checkCode(mobile, code, codeId);
        if (error != null) {
            return reply(FAIL, error, null);
        }
        account.addProperty("Password", password);
        return reply(OK, "密码重置成功", null);
    }

    private JsonObject newSession(JsonObject account) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, str(account, "UserId"));
        JsonObject v = new JsonObject();
        v.addProperty("SessionKey", key);
        v.addProperty("UserId", str(account, "UserId"));
        v.addProperty("Mobile", str(account, "Mobile"));
        return v;
    }

    private JsonObject signIn(String userId, String sessionKey) {
        if (userId.isEmpty() || !userId.equals(sessions.get(sessionKey))) {
            return reply(NO_LOGIN, "请先登录", null);
        }
        List<String> days = signIns.computeIfAbsent(userId, k -> new ArrayList<>());
        String today = LocalDate.now().toString();
        if (days.contains(today)) {
            return reply(FAIL, "今天已经签到过了，明天再来吧", null);
        }
        days.add(today);
        JsonObject v = new JsonObject();
        v.addProperty("SignInDate", today);
        v.addProperty("SignInDays", days.size());
        return reply(OK, "签到成功，已累计签到" + days.size() + "天", v);
    }

    // ---- lists from the data file

    private JsonObject cities(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : objects("cities")) {   // the default city first
            rows.add(str(c, "CityId").equals(str(data, "defaultCityId")) ? 0 : rows.size(), pick(c, "CityId", "CityName", "CityNamePY"));
        }
        return reply(OK, "获取成功", page(rows, p, "PageNo"));
    }

    private JsonObject communities(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : objects("communities")) {
            if (str(c, "CityId").equalsIgnoreCase(str(p, "CityId"))) {
                rows.add(pick(c, "CommunityId", "CommunityName", "CommunityAddress"));
            }
        }
        return reply(OK, "获取成功", page(rows, p, "PageNo"));
    }

    /** ImageType 1 banner / 2 propaganda picture, ImageLevel 0 home page; Id the page's item ("" on the home page). */
    private JsonObject banners(JsonObject p) {
        JsonArray rows = new JsonArray();
        for (JsonObject b : objects("banners")) {
            if (str(b, "ImageType").equals(str(p, "ImageType")) && str(b, "ImageLevel").equals(str(p, "ImageLevel"))
                    && str(b, "RefId").equalsIgnoreCase(str(p, "Id"))) {
                rows.add(pick(b, "BannerId", "Title", "ImagePath"));
            }
        }
        return reply(OK, "获取成功", rows);
    }

    /** Newest first. */
    private JsonObject news(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : objects("news")) {
            rows.add(pick(n, "InformationId", "Title", "About", "InfoIconURL", "PublishTime"));
        }
        rows.sort(Comparator.comparing((JsonObject n) -> str(n, "PublishTime")).reversed());
        return reply(OK, "获取成功", page(rows, p, "PageIndex"));
    }

    /** The second-level categories of a first-level one. */
    private JsonObject categories(String cat1Id) {
        JsonArray rows = new JsonArray();
        JsonObject cat1 = find("categories", "CategoryId", cat1Id);
        if (cat1 != null) {
            for (JsonElement c : cat1.getAsJsonArray("Children")) {
                rows.add(pick(c.getAsJsonObject(), "CategoryId", "CategoryCode", "CategoryName"));
            }
        }
        return reply(OK, "获取成功", rows);
    }

    /** Every community gets the whole catalogue, so CommunityId does not filter products. */
    private JsonObject products(JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : objects("products")) {
            if (str(s, "ServiceCat1Id").equalsIgnoreCase(str(p, "ServiceCat1Id"))
                    && (str(p, "ServiceCat2Id").isEmpty() || str(s, "ServiceCat2Id").equalsIgnoreCase(str(p, "ServiceCat2Id")))) {
                rows.add(pick(s, "ServiceProductId", "ServiceProductName", "Price", "AppPicPath", "ServiceProgramPriceId"));
            }
        }
        return pageOrEmpty(page(rows, p, "PageIndex"));
    }

    /**
     * Helpers of the first-level category in the community's city, offering the product's
     * second-level category when ProductId is given; Distance in km from the community.
     * SortType 1 by rating, 2 by orders taken, otherwise by distance.
     */
    private JsonObject helpers(JsonObject p) {
        JsonObject community = find("communities", "CommunityId", str(p, "CommunityId"));
        JsonObject product = find("products", "ServiceProductId", str(p, "ProductId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : objects("helpers")) {
            if (!str(h, "ServiceCat1Id").equalsIgnoreCase(str(p, "ServiceCat1Id"))
                    || community != null && !str(h, "CityId").equals(str(community, "CityId"))
                    || !str(p, "ProductId").isEmpty() && (product == null || !offers(h, str(product, "ServiceCat2Id")))) {
                continue;
            }
            JsonObject o = pick(h, "HelperId", "HelperCode", "Name", "HelperType", "HelperLevel", "Level",
                    "AvgReviewScore", "ServiceCount", "UserPhotoPath");
            o.addProperty("Distance", community == null ? 0 : distance(community, h));
            rows.add(o);
        }
        String sortType = str(p, "SortType");
        String key = sortType.equals("1") ? "AvgReviewScore" : sortType.equals("2") ? "ServiceCount" : "Distance";
        Comparator<JsonObject> order = Comparator.comparingDouble(o -> o.get(key).getAsDouble());
        rows.sort(key.equals("Distance") ? order : order.reversed());
        return pageOrEmpty(page(rows, p, "PageIndex"));
    }

    private static boolean offers(JsonObject helper, String cat2Id) {
        for (JsonElement id : helper.getAsJsonArray("ServiceCat2Ids")) {
            if (id.getAsString().equalsIgnoreCase(cat2Id)) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in km, one decimal. */
    private static float distance(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("Lat").getAsDouble()), lat2 = Math.toRadians(b.get("Lat").getAsDouble());
        double dLng = Math.toRadians(b.get("Lng").getAsDouble() - a.get("Lng").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 10) / 10f;
    }

    // ---- version, downloads, images

    /** UpdateHandler reads AppVer and AppPath at the top level; resultValue carries them too. */
    private JsonObject appVersion() {
        JsonObject v = new JsonObject();
        v.addProperty("AppVer", appVersion);
        v.addProperty("AppPath", baseUrl + str(data.getAsJsonObject("appVersion"), "AppPath"));
        JsonObject reply = reply(OK, "获取成功", v);
        reply.add("AppVer", v.get("AppVer"));
        reply.add("AppPath", v.get("AppPath"));
        return reply;
    }

    /** A small zip standing in for the package of the current version. */
    private synchronized byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.setLevel(Deflater.NO_COMPRESSION);  // some bulk, so the download shows progress
            zip.putNextEntry(new ZipEntry("stand-in.txt"));
            byte[] line = ("stand-in package, versionCode " + appVersion + "\n").getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < 2048; i++) {
                zip.write(line);
            }
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A plain placeholder PNG, its colour taken from the path. */
    private synchronized byte[] image(String path) throws IOException {
        byte[] png = images.get(path);
        if (png == null) {
            BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x808080 | path.hashCode() & 0x7f7f7f));
            g.fillRect(0, 0, 96, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(path, png);
        }
        return png;
    }

    // ---- helpers

    private static JsonObject reply(int code, String msg, JsonElement value) {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", code);
        r.addProperty("resultMsg", msg);
        r.add("resultValue", value == null ? JsonNull.INSTANCE : value);  // toString() keeps nulls
        return r;
    }

    private static JsonObject pageOrEmpty(JsonArray rows) {
        return rows.size() == 0 ? reply(EMPTY, "没有更多数据了", rows) : reply(OK, "获取成功", rows);
    }

    /** Page pageKey (from 1) of PageSize rows. */
    private static JsonArray page(List<JsonObject> rows, JsonObject p, String pageKey) {
        int size = Math.max(1, num(p, "PageSize", 10));
        int from = (Math.max(1, num(p, pageKey, 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i - from < size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** A copy with only these keys, those the entry has; "img/..." paths become this server's URLs. */
    private JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            JsonElement v = from.get(key);
            if (v != null) o.add(key, v.isJsonPrimitive() && v.getAsString().startsWith("img/") ? new JsonPrimitive(baseUrl + v.getAsString()) : v);
        }
        return o;
    }

    private List<JsonObject> objects(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject o : objects(name)) {
            if (!value.isEmpty() && str(o, key).equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
