// Stand-in of the app's server for tests and the start (not the real backend): a small HTTP
// server on 127.0.0.1 answering the endpoints the app calls, computed from BackendStore.
package com.jalvevex.hongxin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer implements HttpHandler {
    public static final String PREFIX = "/HongChatApp/";

    private static String baseUrl;
    private static BackendStore store;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Starts the one server of this JVM on a free port, points "hongxin.base_url" at it and
     * returns that URL; later calls return the running one.
     */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            store = new BackendStore();
            final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.createContext(PREFIX, new BackendServer());
            server.setExecutor(Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }
            }));
            // started from a daemon thread, so that its dispatcher thread is a daemon too
            Thread starter = new Thread(new Runnable() {
                @Override
                public void run() {
                    server.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        System.setProperty("hongxin.base_url", baseUrl);
        return baseUrl;
    }

    public static BackendStore store() {
        return store;
    }

    /** Puts the store back to the seed data (between tests). */
    public static void reset() {
        store.reset();
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, String> p = new HashMap<>();
        Map<String, Object[]> uploads = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, p, uploads);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        byte[] out;
        String contentType = "application/json;charset=UTF-8";
        int status = 200;
        synchronized (store) {
            if (path.startsWith("upload/files/")) {
                Object[] file = store.files.get(path.substring("upload/files/".length()));
                if (file == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                contentType = (String) file[0];
                out = (byte[]) file[1];
            } else {
                String reply;
                try {
                    reply = dispatch(path, p, uploads);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = fail("服务器错误: " + e);
                }
                if (reply == null) {
                    reply = fail("接口不存在: " + path);
                    status = 404;
                } else if (reply.startsWith("<")) {
                    contentType = "text/html;charset=UTF-8";
                }
                out = reply.getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** a=1&b=2, URL-encoded UTF-8 (query strings and form bodies). */
    private static void parseForm(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** multipart/form-data: text fields into p, file parts into uploads as {content type, bytes}. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> p, Map<String, Object[]> uploads) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = find(headers, "name=\"([^\"]*)\"");
            String filename = find(headers, "filename=\"([^\"]*)\"");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename == null) {
                p.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                String ct = find(headers, "(?i)Content-Type:\\s*(\\S+)");
                uploads.put(name, new Object[]{ct == null ? "application/octet-stream" : ct, bytes});
            }
        }
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    // ---- replies ----

    private static String ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "000");
        o.add("data", new Gson().toJsonTree(data));
        return o.toString();
    }

    private static String fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "001");
        o.addProperty("data", message);
        return o.toString();
    }

    /** Relative image and download paths of the data file are answered under the base URL. */
    private static String abs(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : baseUrl + path;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement v = from.get(k);
            boolean image = k.equals("img") || k.equals("avatar") || k.equals("url");
            o.add(k, image ? new Gson().toJsonTree(abs(v.getAsString())) : v);
        }
        return o;
    }

    /** {totalRecord, datas} with size items from index from (0-based). */
    private static JsonObject page(List<JsonObject> all, int from, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("totalRecord", all.size());
        int start = Math.max(0, Math.min(from, all.size()));
        o.add("datas", BackendStore.array(all.subList(start, Math.min(all.size(), start + Math.max(0, size)))));
        return o;
    }

    private static int num(Map<String, String> p, String key, int dflt) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every uploaded-file URL in the text, whatever separates them (commas, spaces or nothing). */
    private static JsonArray uploadedUrls(String s) {
        JsonArray a = new JsonArray();
        if (s != null) {
            Matcher m = Pattern.compile("https?://\\S+?/upload/files/\\d+").matcher(s);
            while (m.find()) {
                a.add(m.group());
            }
        }
        return a;
    }

    // ---- endpoints ----

    /** The endpoints that need a logged-in user (lt-id and lt-token). */
    private static final List<String> USER_PATHS = Arrays.asList("user/personInfo", "user/updateNickname",
            "upload/shop_upload", "user/getLink", "moments/page", "moments/create", "friend/userReport",
            "feedback/add", "spreadAwards/apply", "spread/getRewards", "user/checkPayPassword",
            "user/editPayPassword", "cart/buyNow", "cart/createOrder", "cart/checkMoney");

    private static String dispatch(String path, Map<String, String> p, Map<String, Object[]> uploads) {
        BackendStore s = store;
        JsonObject user = s.userByToken(p.get("lt-id"), p.get("lt-token"));
        if (user == null && (p.containsKey("lt-id") || p.containsKey("lt-token"))) {
            return fail("登录已失效,请重新登录!");
        }
        switch (path) {
            case "vercode/getCode": {
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("\\d{11}") || empty(p.get("vercode_type"))) {
                    return fail("请填写正确的手机号!");
                }
                if (s.userByMobile(mobile) == null) {
                    return fail("该手机号未注册!");
                }
                s.codes.put(mobile + "/" + p.get("vercode_type"), String.format("%06d", RANDOM.nextInt(1000000)));
                return ok("验证码发送成功!");
            }
            case "user/login": {
                JsonObject u = s.userByMobile(p.get("mobile"));
                if (u == null) {
                    return fail("该手机号未注册!");
                }
                if (p.containsKey("vercode")) {
                    String key = p.get("mobile") + "/USE_LOGIN";
                    if (!p.get("vercode").equals(s.codes.get(key))) {
                        return fail("验证码错误!");
                    }
                    s.codes.remove(key);
                } else if (!u.get("password").getAsString().equals(p.get("password"))) {
                    return fail("密码错误!");
                }
                String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
                s.tokens.put(token, u.get("user_id").getAsInt());
                JsonObject d = pick(u, "user_id", "mobile", "nickname", "avatar", "freight");
                d.addProperty("token", token);
                return ok(d);
            }
            case "system/upgrade": {
                JsonObject v = s.data.getAsJsonObject("version");
                if (v.get("version_code").getAsInt() <= num(p, "version_code", 0)) {
                    return fail("当前已是最新版本!");
                }
                return ok(pick(v, "url", "comment"));
            }
            case "category/list": {
                String superId = "1".equals(p.get("level")) ? "0" : p.get("super_id");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : s.list("categories")) {
                    if (c.get("super_id").getAsString().equals(superId)) {
                        out.add(pick(c, "id", "name", "img"));
                    }
                }
                return ok(out);
            }
            case "shop/homeShow": {
                JsonObject d = new JsonObject();
                List<JsonObject> banners = new ArrayList<>();
                for (JsonObject b : s.list("banners")) {
                    banners.add(pick(b, "img", "description"));
                }
                d.add("homeImg_top", BackendStore.array(banners));
                d.add("activity", s.data.get("hot"));
                d.add("guessYouLike", page(goods(s, p, true), 0, 10).get("datas"));
                return ok(d);
            }
            case "goods/list": {
                int size = num(p, "pageSize", 10);
                return ok(page(goods(s, p, "y".equals(p.get("guess_you_like"))), (num(p, "pageNo", 1) - 1) * size, size));
            }
            case "notice/list": {
                int size = num(p, "pageSize", 10);
                return ok(page(s.list("notices"), (num(p, "pageNo", 1) - 1) * size, size));
            }
            case "common/citys":
                return ok(s.data.get("cities"));
            case "order/getDistributionCenter": {
                int size = num(p, "pageSize", 10);
                return ok(page(s.list("centres"), (num(p, "pageNo", 1) - 1) * size, size));
            }
            case "user/getMobileNumber":
                return ok(s.data.get("service_account").getAsString());
            case "realnameAuth/declare":
                return ok(s.data.get("certification_rules").getAsString());
            default:
                break;
        }
        if (user == null) {
            return USER_PATHS.contains(path) ? fail("请先登录!") : null;
        }
        switch (path) {
            case "user/personInfo":
                return ok(pick(user, "nickname", "avatar", "mobile", "inviter_mobile", "is_check_card", "role",
                        "online_shop_status", "line_shop_status", "level", "yesterday_money", "money"));
            case "user/updateNickname":
                if (empty(p.get("name"))) {
                    return fail("昵称不能为空!");
                }
                user.addProperty("nickname", p.get("name").trim());
                return ok("修改成功!");
            case "upload/shop_upload": {
                Object[] file = uploads.get("img");
                if (file == null) {
                    return fail("请选择图片!");
                }
                String name = String.valueOf(s.files.size() + 1);
                s.files.put(name, file);
                return ok(baseUrl + "upload/files/" + name);
            }
            case "user/getLink":
                return ok(baseUrl + "moments/page");
            case "moments/page":
                return momentsPage(s);
            case "moments/create": {
                if (empty(p.get("content"))) {
                    return fail("填写信息不能为空!");
                }
                JsonObject m = record(user, p, "content", "user_type");
                m.add("images", uploadedUrls(p.get("images")));
                s.moments.add(m);
                return ok("发布成功!");
            }
            case "friend/userReport": {
                if (empty(p.get("content"))) {
                    return fail("举报内容不能为空!");
                }
                JsonObject r = record(user, p, "user_id", "title", "content", "imgs");
                r.add("images", uploadedUrls(p.get("imgs")));
                s.reports.add(r);
                return ok("举报成功!");
            }
            case "feedback/add":
                if (empty(p.get("realname")) || empty(p.get("content"))) {
                    return fail("填写信息不能为空!");
                }
                s.certifications.add(record(user, p, "realname", "content"));
                return ok("提交成功,请等待审核!");
            case "spreadAwards/apply":
                if (empty(p.get("account_name")) || empty(p.get("account"))) {
                    return fail("请填写完整的提现账户!");
                }
                s.withdrawals.add(record(user, p, "account_name", "account", "account_type"));
                return ok("提现申请已提交,请等待审核!");
            case "spread/getRewards": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject r : s.list("rewards")) {
                    if (r.get("user_id").equals(user.get("user_id"))) {
                        mine.add(pick(r, "description", "money", "create_time"));
                    }
                }
                // "no" is the 1-based index of the first record: the list asks 1, 11, 21, ...
                return ok(page(mine, num(p, "no", 1) - 1, num(p, "size", 10)));
            }
            case "user/checkPayPassword": {
                String pay = user.get("pay_password").getAsString();
                if (pay.isEmpty()) {
                    return fail("您还未设置支付密码!");
                }
                if (!md5(pay).equalsIgnoreCase(String.valueOf(p.get("password")))) {
                    return fail("支付密码错误!");
                }
                return ok("支付密码正确!");
            }
            case "user/editPayPassword": {
                if (empty(p.get("new_password"))) {
                    return fail("支付密码不能为空!");
                }
                if ("2".equals(p.get("type"))) {
                    String key = user.get("mobile").getAsString() + "/GTE_BACK_PWD";
                    if (empty(p.get("vercode")) || !p.get("vercode").equals(s.codes.get(key))) {
                        return fail("验证码错误!");
                    }
                    s.codes.remove(key);
                }
                // stored as sent; checkPayPassword compares digests of it
                user.addProperty("pay_password", p.get("new_password"));
                return ok("2".equals(p.get("type")) ? "支付密码修改成功!" : "支付密码设置成功!");
            }
            case "cart/buyNow":
                return buyNow(s, user, p);
            case "cart/createOrder":
                return createOrder(s, user, p);
            case "cart/checkMoney":
                return checkMoney(s, user, p);
            default:
                return null;
        }
    }

    /** Goods for goods/list and the home page: guess-you-like, or a category with its children. */
    private static List<JsonObject> goods(BackendStore s, Map<String, String> p, boolean guess) {
        String cat = p.get("category_id");
        Map<String, String> parent = new HashMap<>();
        for (JsonObject c : s.list("categories")) {
            parent.put(c.get("id").getAsString(), c.get("super_id").getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.list("goods")) {
            String gc = g.get("category_id").getAsString();
            boolean match = guess ? g.get("guess").getAsBoolean()
                    : empty(cat) || gc.equals(cat) || cat.equals(parent.get(gc));
            if (match) {
                out.add(pick(g, "id", "title", "img", "price"));
            }
        }
        if ("价格".equals(p.get("sort_type"))) {
            Collections.sort(out, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return money(a.get("price").getAsString()).compareTo(money(b.get("price").getAsString()));
                }
            });
        }
        return out;
    }

    /** A record of the user's request with the given parameters and the time. */
    private static JsonObject record(JsonObject user, Map<String, String> p, String... keys) {
        JsonObject r = new JsonObject();
        r.add("lt-id", user.get("user_id"));
        for (String k : keys) {
            r.addProperty(k, p.get(k));
        }
        r.addProperty("create_time", now());
        return r;
    }

    private static String buyNow(BackendStore s, JsonObject user, Map<String, String> p) {
        JsonObject g = s.goodsById(p.get("goods_id"));
        if (g == null) {
            return fail("商品不存在!");
        }
        int count = num(p, "count", 0);
        if (count < 1) {
            return fail("购买数量有误!");
        }
        if (empty(p.get("address_id"))) {
            return fail("请选择收货地址!");
        }
        JsonObject o = record(user, p, "goods_id", "address_id", "speces", "attrs", "freight", "remark");
        o.addProperty("id", s.orders.size() + 1);
        o.addProperty("title", g.get("title").getAsString());
        o.addProperty("price", g.get("price").getAsString());
        o.addProperty("count", count);
        o.addProperty("goods_money", money(g.get("price").getAsString()).multiply(new BigDecimal(count)).toPlainString());
        s.orders.add(o);
        return ok(o.get("id").getAsInt());
    }

    /** One order from the user's cart lines with the given ids, its goods money summed at the goods' prices. */
    private static String createOrder(BackendStore s, JsonObject user, Map<String, String> p) {
        JsonArray lines = new JsonArray();
        BigDecimal goodsMoney = BigDecimal.ZERO;
        for (String id : (p.get("ids") == null ? "" : p.get("ids")).split(",")) {
            JsonObject line = null;
            for (JsonObject c : s.list("carts")) {
                if (c.get("id").getAsString().equals(id.trim()) && c.get("user_id").equals(user.get("user_id"))) {
                    line = c;
                }
            }
            if (line == null) {
                return fail("购物车商品不存在!");
            }
            lines.add(line);
            goodsMoney = goodsMoney.add(money(s.goodsById(line.get("goods_id").getAsString()).get("price").getAsString()).multiply(line.get("count").getAsBigDecimal()));
        }
        JsonObject o = record(user, p, "ids", "freight");
        o.addProperty("id", s.orders.size() + 1);
        o.add("goods", lines);
        o.addProperty("goods_money", goodsMoney.toPlainString());
        s.orders.add(o);
        return ok(o.get("id").getAsInt());
    }

    private static String checkMoney(BackendStore s, JsonObject user, Map<String, String> p) {
        JsonObject o = null;
        for (JsonObject x : s.orders) {
            if (x.get("id").getAsString().equals(p.get("order_id")) && x.get("lt-id").equals(user.get("user_id"))) {
                o = x;
            }
        }
        if (o == null) {
            return fail("订单不存在!");
        }
        JsonArray info;
        try {
            info = empty(p.get("info")) ? new JsonArray() : JsonParser.parseString(p.get("info")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("参数错误!");
        }
        // the voucher entries' money comes off; each entry is one CartCalcBean as the app's Gson writes it
        BigDecimal vouchers = BigDecimal.ZERO;
        for (JsonElement e : info) {
            JsonElement v = e.getAsJsonObject().get("voucherMoney");
            if (v != null && !v.isJsonNull()) {
                vouchers = vouchers.add(money(v.getAsString()));
            }
        }
        String freight = !empty(p.get("freight")) ? p.get("freight") : o.get("freight").isJsonNull() ? "0" : o.get("freight").getAsString();
        BigDecimal total = money(o.get("goods_money").getAsString()).add(money(freight)).subtract(vouchers);
        total = total.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        String payCode = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", RANDOM.nextInt(10000));
        o.addProperty("pay_code", payCode);
        o.addProperty("total_money", total.toPlainString());
        o.addProperty("voucher_money", vouchers.toPlainString());
        o.addProperty("type", p.get("type"));
        o.addProperty("address_id", p.get("address_id"));
        o.add("info", info);
        JsonObject d = new JsonObject();
        d.addProperty("order_id", o.get("id").getAsString());
        d.addProperty("pay_code", payCode);
        d.addProperty("total_money", total.doubleValue());
        return ok(d);
    }

    /** The friend-circle page that user/getLink points at: the stored moments, newest first. */
    private static String momentsPage(BackendStore s) {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>朋友圈</title></head><body>");
        List<JsonObject> list = new ArrayList<>(s.moments);
        Collections.reverse(list);
        if (list.isEmpty()) {
            h.append("<p>还没有动态</p>");
        }
        for (JsonObject m : list) {
            String nick = "";
            for (JsonObject u : s.list("users")) {
                if (u.get("user_id").equals(m.get("lt-id"))) {
                    nick = u.get("nickname").getAsString();
                }
            }
            h.append("<div class=\"moment\"><b>").append(html(nick)).append("</b><p>")
                    .append(html(m.get("content").getAsString())).append("</p>");
            for (JsonElement img : m.getAsJsonArray("images")) {
                h.append("<img src=\"").append(html(img.getAsString())).append("\" width=\"80\">");
            }
            h.append("<small>").append(m.get("create_time").getAsString()).append("</small></div>");
        }
        return h.append("</body></html>").toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
