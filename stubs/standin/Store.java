// Stand-in for the freight service's database: the in-memory store behind StandInServer, seeded from seed.json.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows. Tests may read and change the public fields directly (synchronize on
 * the store while the server runs). Money is BigDecimal, order ids are strings, user ids are longs.
 * An order keeps its timeline under "events" and its photo paths under "jiehuo"/"xiehuo".
 */
public class Store {
    static final String[] LABELS = {"待支付定金", "定金已支付，等待司机接单", "司机已接单", "司机已上传接货照片",
            "用户已确认接货，运输中", "用户已确认卸货，待支付尾款", "尾款已支付", "订单待评价", "订单已完成",
            "订单已取消", "司机已上传卸货照片"};

    /** Fixed data: car types with their rates, regions, FAQ, phones, banners, pay app ids, the latest version, drivers. */
    public final JSONObject seed;
    public final Map<Long, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** Pending WeChat payments by outTradeNo: {outTradeNo, kind (deposit/due/recharge), orderId, userId, fee, prepayid, paid}. */
    public final Map<String, JSONObject> payments = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    /** Unused SMS codes by phone + "/" + type. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> lastSms = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final List<JSONObject> messages = new ArrayList<>();
    public final List<JSONObject> mailAddresses = new ArrayList<>();
    public final List<JSONObject> addressHistory = new ArrayList<>();
    public final List<JSONObject> invoiceCompanies = new ArrayList<>();
    public final List<JSONObject> invoices = new ArrayList<>();
    public final List<JSONObject> authDetails = new ArrayList<>();
    public final List<JSONObject> withdrawals = new ArrayList<>();
    public final List<JSONObject> comments = new ArrayList<>();
    long seq = 10000;
    PushServer push;

    Store(InputStream seedJson) throws IOException {
        seed = JSON.parseObject(new String(readAll(seedJson), StandardCharsets.UTF_8));
        for (Object f : seed.getJSONArray("files")) {
            files.put((String) f, readAll(Store.class.getResourceAsStream("/standin/files/" + f)));
        }
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            users.put(u.getLong("id"), u);
        }
        for (Object x : seed.getJSONArray("orders")) {
            JSONObject o = (JSONObject) x;
            price(o);
            o.put("events", new JSONArray());
            event(o, "订单已提交", o.getString("createTime"));
            if (o.getIntValue("status") > 0) event(o, LABELS[o.getIntValue("status")], o.getString("updateTime"));
            orders.put(o.getString("id"), o);
        }
        for (Object m : seed.getJSONArray("messages")) messages.add((JSONObject) m);
        for (Object m : seed.getJSONArray("mailAddresses")) mailAddresses.add((JSONObject) m);
    }

    /** Moves an order to a status as the driver side or the payment side would, and tells its user over the websocket. */
    public synchronized void setOrderStatus(String orderId, int status) {
        JSONObject o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (status == 2 && o.getString("receiveId") == null) {
            o.put("receiveId", seed.getJSONArray("drivers").getJSONObject(0).getString("id"));
        }
        if (status == 3 && o.getString("jiehuo") == null) o.put("jiehuo", seed.getString("pickupPhotos"));
        if (status == 10 && o.getString("xiehuo") == null) o.put("xiehuo", seed.getString("unloadPhotos"));
        o.put("status", status);
        o.put("updateTime", now());
        event(o, LABELS[status], o.getString("updateTime"));
        int msgId = status == 2 ? 2 : status == 3 ? 3 : status == 10 ? 6 : status == 8 ? 10 : 0;
        JSONObject msg = new JSONObject(true);
        msg.put("msgId", msgId);
        msg.put("orderId", orderId);
        msg.put("status", status);
        JSONObject frame = new JSONObject();
        frame.put("msg", msg);
        if (push != null) push.send(o.getLongValue("customerId"), frame.toJSONString());
    }

    /** The last SMS code sent to a phone, of any type. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The wallet balance: the user's base balance plus every paid recharge. */
    public synchronized BigDecimal balance(JSONObject user) {
        BigDecimal b = money(user, "balance");
        for (JSONObject p : payments.values()) {
            if ("recharge".equals(p.getString("kind")) && p.getBooleanValue("paid")
                    && p.getLongValue("userId") == user.getLongValue("id")) {
                b = b.add(money(p, "fee"));
            }
        }
        return b;
    }

    long nextId() {
        return ++seq;
    }

    JSONObject userByAccount(String account) {
        for (JSONObject u : users.values()) {
            if (u.getString("account").equals(account) || u.getString("phone").equals(account)) return u;
        }
        return null;
    }

    void checkCode(String phone, String type, String code) {
        String key = phone + "/" + type;
        if (code == null || !code.equals(smsCodes.get(key))) throw new Fail("验证码错误");
        smsCodes.remove(key);
    }

    JSONObject find(String listKey, String id) {
        for (Object o : seed.getJSONArray(listKey)) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /** Distance in km (haversine, 1 decimal) and price (start price + per-km rate x distance) from lng/lat pairs. */
    BigDecimal[] distanceAndPrice(double sx, double sy, double ex, double ey, String carTypeId) {
        JSONObject car = find("carTypes", carTypeId);
        if (car == null) throw new Fail("请选择车型");
        double dLat = Math.toRadians(ey - sy), dLng = Math.toRadians(ex - sx);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(sy)) * Math.cos(Math.toRadians(ey)) * Math.pow(Math.sin(dLng / 2), 2);
        BigDecimal km = BigDecimal.valueOf(2 * 6371.0 * Math.asin(Math.sqrt(a))).setScale(1, RoundingMode.HALF_UP);
        BigDecimal price = money(car, "startPrice").add(money(car, "perKm").multiply(km)).setScale(2, RoundingMode.HALF_UP);
        return new BigDecimal[]{km, price};
    }

    /** Fills distance, finalPrice and frontPrice (the deposit, for payType "1" only) of an order. */
    void price(JSONObject o) {
        BigDecimal[] dp = distanceAndPrice(o.getDoubleValue("lngStartX"), o.getDoubleValue("lngStartY"),
                o.getDoubleValue("lngEndX"), o.getDoubleValue("lngEndY"), o.getString("cartTypeId"));
        o.put("distance", dp[0]);
        o.put("finalPrice", dp[1]);
        o.put("frontPrice", "1".equals(o.getString("payType")) ? money(seed, "deposit") : BigDecimal.ZERO);
    }

    /** What is left to pay: price plus tip, less the deposit. */
    BigDecimal due(JSONObject o) {
        BigDecimal d = money(o, "finalPrice").add(money(o, "tipPrice")).subtract(money(o, "frontPrice"));
        return d.signum() < 0 ? BigDecimal.ZERO : d;
    }

    static void event(JSONObject o, String content, String time) {
        JSONObject e = new JSONObject(true);
        e.put("optContent", content);
        e.put("optTime", time);
        o.getJSONArray("events").add(e);
    }

    static BigDecimal money(JSONObject o, String key) {
        BigDecimal b = o.getBigDecimal(key);
        return b == null ? BigDecimal.ZERO : b;
    }

    static String now() {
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

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}

/** A request the server refuses: body code (500, or 401 for a missing login) and a message the app shows. */
class Fail extends RuntimeException {
    final int code;

    Fail(String msg) {
        this(500, msg);
    }

    Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
