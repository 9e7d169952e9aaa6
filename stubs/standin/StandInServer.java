// Stand-in for the freight service's servers: the customer API, the image upload server and the push websocket.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's ApiService over HTTP on 127.0.0.1 (ephemeral port), uploads under /group1/upload, stored
 * files under /files/, the two agreement pages under /notice/, and the push websocket on a second port. Requests other than login, register,
 * sms/send, forgot and upload carry the login token in the header Authorization; a missing or unknown
 * token gets body code 401. Payments stay unpaid: only a test sets a payment's "paid" flag in the store.
 */
public class StandInServer {
    private static final String[] ORDER_FIELDS = {"contactName", "contactTel", "contactNameEnd", "contactTelEnd",
            "departurePlace", "departurePlaceName", "destination", "destinationName", "lngStartX", "lngStartY",
            "lngEndX", "lngEndY", "initialPrice", "orderRemark", "appointTime", "appointEndTime", "startRegion",
            "destRegion", "createWhere", "payType"};
    private static final String[] MAIL_FIELDS = {"name", "mobile", "address", "provinceId", "cityId", "countyId"};
    private static final SecureRandom RANDOM = new SecureRandom();

    public final Store store;
    private final HttpServer http;
    private final PushServer push;

    private StandInServer(Store store, HttpServer http, PushServer push) {
        this.store = store;
        this.http = http;
        this.push = push;
    }

    public static StandInServer start() {
        try {
            Store store = new Store(StandInServer.class.getResourceAsStream("/standin/seed.json"));
            PushServer push = new PushServer(store);
            store.push = push;
            push.begin();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            StandInServer server = new StandInServer(store, http, push);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return imageUrl() + "/";
    }

    public String imageUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The stand-in's copies of the agreement pages: "agreement" or "privacy". */
    public String noticeUrl(String page) {
        return imageUrl() + "/notice/" + page + ".html";
    }

    public String uploadUrl() {
        return imageUrl() + "/group1/upload";
    }

    public String socketUrl() {
        return "ws://127.0.0.1:" + push.getPort() + "/wss/websocket/";
    }

    /** Whether the user's push connection is open on this side (the app's side opens a moment earlier). */
    public boolean pushConnected(long userId) {
        return !push.open(userId).isEmpty();
    }

    public void stop() {
        http.stop(0);
        try {
            push.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = Store.readAll(ex.getRequestBody());
        byte[] out;
        String type = "application/json;charset=UTF-8";
        if (path.startsWith("/files/")) {
            synchronized (store) {
                out = store.files.get(path.substring(7));
            }
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
        } else if (path.equals("/notice/agreement.html") || path.equals("/notice/privacy.html")) {
            out = Store.readAll(StandInServer.class.getResourceAsStream("/standin" + path));
            type = "text/html;charset=UTF-8";
        } else {
            JSONObject reply = new JSONObject(true);
            try {
                Object data;
                synchronized (store) {
                    data = route(path.substring(1), ex, query(ex.getRequestURI().getRawQuery()), in);
                }
                reply.put("code", 200);
                reply.put("msg", "操作成功");
                reply.put("data", data);
            } catch (Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.put("code", 500);
                reply.put("msg", "请求参数错误");
            }
            out = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(String p, HttpExchange ex, Map<String, String> q, byte[] in) {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = ct != null && ct.startsWith("multipart/");
        Map<String, Part> parts = multipart ? multipart(in, ct) : new HashMap<String, Part>();
        JSONObject b = !multipart && in.length > 0 ? JSON.parseObject(new String(in, StandardCharsets.UTF_8)) : new JSONObject();
        switch (p) {
            case "AppLogin/login":
                return login(ex.getRequestHeaders().getFirst("authType"), b);
            case "AppLogin/register":
                return register(b);
            case "business/sms/send":
                return sendSms(b);
            case "business/userDetail/forgot":
                return forgot(b);
            case "group1/upload":
                return upload(parts);
            default:
                break;
        }
        Long uid = store.tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
        JSONObject u = uid == null ? null : store.users.get(uid);
        if (u == null) throw new Fail(401, "登录已过期，请重新登录");
        JSONObject o;
        switch (p) {
            case "business/userDetail/logoutUser":
                store.users.remove(uid);
                store.tokens.values().removeIf(uid::equals);
                return ok();
            case "business/userDetail/reset":
                if (!parts.containsKey("oldPassWord") || !u.getString("password").equals(parts.get("oldPassWord").text())) {
                    throw new Fail("原密码错误");
                }
                u.put("password", parts.get("newPassWord").text());
                return ok();
            case "business/userDetail/updatephone": {
                JSONObject other = store.userByAccount(b.getString("phone"));
                if (other != null && other != u) throw new Fail("手机号已注册");
                store.checkCode(u.getString("phone"), "2", b.getString("code"));
                u.put("phone", b.getString("phone"));
                u.put("account", b.getString("phone"));
                return ok();
            }
            case "business/userDetail/detail":
                return obj("phone", u.get("phone"), "niackName", u.get("niackName"), "account", u.get("account"),
                        "avatar", u.get("avatar"));
            case "business/userDetail/infoData":
            case "business/balance/info":
                return extraInfo(u);
            case "business/userDetail":
                if (empty(b.getString("niackName"))) throw new Fail("请输入昵称");
                u.put("niackName", b.getString("niackName"));
                return ok();
            case "system/region/provinces":
                return regions("0");
            case "system/region/citys": // a province's cities only
                return regions(depth(q.get("parentId")) == 1 ? q.get("parentId") : null);
            case "system/region/districts": // a city's districts only
                return regions(depth(q.get("parentId")) == 2 ? q.get("parentId") : null);
            case "business/address/addCustomerAddress":
                return saveMailAddress(uid, b, obj("id", String.valueOf(store.nextId()), "userId", uid));
            case "business/address/editCustomerAddress":
                for (JSONObject a : mine(store.mailAddresses, uid)) {
                    if (a.getString("id").equals(b.getString("id"))) return saveMailAddress(uid, b, a);
                }
                throw new Fail("地址不存在");
            case "business/address/customerAddressPage":
                return mine(store.mailAddresses, uid);
            case "business/invoiceCompany/addOrderInvoiceCompany":
                store.invoiceCompanies.add(record(uid, b));
                return ok();
            case "business/invoiceCompany/orderInvoiceCompanyPage":
                return obj("list", mine(store.invoiceCompanies, uid));
            case "system/invoiceDetail/addOrderInvoiceDetail":
                return addInvoice(uid, b);
            case "business/invoice/orderInvoicePage": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject i : mine(store.invoices, uid)) {
                    if (!empty(q.get("id")) && !q.get("id").equals(i.getString("id"))) continue;
                    List<JSONObject> orders = new ArrayList<>();
                    for (Object id : i.getJSONArray("orderIds")) orders.add(orderView(store.orders.get(id.toString())));
                    JSONObject r = new JSONObject(true);
                    r.putAll(i);
                    r.put("orders", orders);
                    list.add(r);
                }
                return list;
            }
            case "business/invoice/listf": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject x : myOrders(uid)) {
                    if (x.getString("status").equals(q.get("status")) && !x.getBooleanValue("invoiced")) list.add(orderView(x));
                }
                return list;
            }
            case "business/service/invoiceCustomerService":
                return obj("telephone", store.seed.get("invoicePhone"));
            case "business/authDetail/addCustomerAuthDetail":
                store.authDetails.add(record(uid, b));
                return ok();
            case "business/info/messageInfoPage":
                return mine(store.messages, uid);
            case "business/send/readMessageSend":
                for (JSONObject m : mine(store.messages, uid)) {
                    for (Object s : m.getJSONArray("messageSendList")) {
                        if (((JSONObject) s).getString("id").equals(b.getString("id"))) {
                            ((JSONObject) s).put("status", 1);
                            return ok();
                        }
                    }
                }
                throw new Fail("消息不存在");
            case "system/problem":
                return store.seed.get("problems");
            case "business/codeInfo/get":
                return obj("selfCode", u.get("inviteCode"), "url", store.seed.getString("inviteUrl") + "?code=" + u.get("inviteCode"),
                        "amount", u.get("reward"), "num", u.getIntValue("inviteNum"));
            case "business/version/getNewVersion": {
                JSONObject v = store.seed.getJSONObject("version");
                if (v.getIntValue("versionCode") <= toInt(q.get("versionCode"), 0)) return null;
                JSONObject r = new JSONObject(true);
                r.putAll(v);
                r.put("downloadAddress", baseUrl() + "files/" + r.remove("file"));
                return r;
            }
            case "business/withdrawalsApply":
                return withdraw(u, b.getString("type"));
            case "business/log/page":
                return walletLog(u);
            case "business/notice/adNoticePage": {
                JSONArray list = new JSONArray();
                for (Object img : store.seed.getJSONArray("banners")) list.add(obj("adImgUrl", imageUrl() + img));
                return obj("list", list);
            }
            case "business/type/list": {
                JSONArray list = new JSONArray();
                for (Object c : store.seed.getJSONArray("carTypes")) {
                    JSONObject car = (JSONObject) c;
                    list.add(obj("id", car.get("id"), "name", car.get("name"), "cardImg", imageUrl() + car.get("img"),
                            "tonnage", car.get("tonnage")));
                }
                return list;
            }
            case "business/order/getprice": {
                BigDecimal[] dp = store.distanceAndPrice(toDouble(q.get("sx")), toDouble(q.get("sy")),
                        toDouble(q.get("ex")), toDouble(q.get("ey")), q.get("cardId"));
                return obj("distance", dp[0].toPlainString(), "price", dp[1].toPlainString());
            }
            case "business/order":
                return createOrder(uid, b);
            case "business/order/list":
                return orderList(uid, toInt(q.get("pageSize"), 10), toInt(q.get("pageNum"), 1), q.get("filter"));
            case "business/order/detail":
                return orderView(order(uid, b.getString("id")));
            case "business/order/status":
                return obj("status", order(uid, q.get("id")).getIntValue("status"));
            case "business/order/ordertree":
                return order(uid, b.getString("orderId")).get("events");
            case "business/order/selectphotoall":
                o = order(uid, b.getString("orderId"));
                return obj("jiehuo", o.get("jiehuo") == null ? null : obj("orderImg", o.get("jiehuo")),
                        "xiehuo", o.get("xiehuo") == null ? null : obj("orderImg", o.get("xiehuo")));
            case "business/order/cancel":
                o = order(uid, b.getString("id"));
                if (o.getIntValue("status") > 1) throw new Fail("当前订单状态不能取消");
                store.setOrderStatus(o.getString("id"), 9);
                return ok();
            case "business/order/change": {
                o = order(uid, b.getString("id"));
                int from = o.getIntValue("status");
                String to = b.getString("status");
                if (!("4".equals(to) && from == 3) && !("5".equals(to) && from == 10)) throw new Fail("当前订单状态不能确认");
                store.setOrderStatus(o.getString("id"), Integer.parseInt(to));
                return ok();
            }
            case "business/order/tip": {
                o = order(uid, b.getString("id"));
                BigDecimal tip = amount(b.getString("tipPrice"), "请输入正确的小费金额");
                if (o.getIntValue("status") == 8 || o.getIntValue("status") == 9) throw new Fail("订单已结束");
                o.put("tipPrice", tip);
                Store.event(o, "用户加小费" + tip.toPlainString() + "元", Store.now());
                return ok();
            }
            case "business/order/comment":
                o = order(uid, b.getString("orderId"));
                if (o.getIntValue("status") != 7) throw new Fail("当前订单不能评价");
                store.comments.add(record(uid, b));
                store.setOrderStatus(o.getString("id"), 8);
                return ok();
            case "business/orderAddress/history": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject h : mine(store.addressHistory, uid)) {
                    if (h.getString("type").equals(q.get("type"))) list.add(h);
                }
                return list;
            }
            case "business/serviceTrack/order": {
                order(uid, q.get("id"));
                JSONArray phones = store.seed.getJSONArray("servicePhones");
                return phones.isEmpty() ? null : obj("serviceTelephone", phones.getJSONObject(0).get("serviceTelephone"));
            }
            case "business/service/customerServicePage":
                return obj("list", store.seed.get("servicePhones"));
            case "business/location/getDriverLocation": {
                JSONObject d = store.find("drivers", q.get("userid"));
                return obj("lat", d == null ? "0.0" : d.get("lat"), "lng", d == null ? "0.0" : d.get("lng"));
            }
            case "pay/deposit":
            case "pay/due": {
                o = payableOrder(uid, b.getString("orderNo"));
                boolean deposit = p.equals("pay/deposit");
                if (o.getIntValue("status") != (deposit ? 0 : 5)) throw new Fail(deposit ? "该订单无需支付定金" : "该订单暂无待付尾款");
                return wxPay(uid, "P" + store.nextId(), deposit ? "deposit" : "due", o.getString("id"),
                        deposit ? Store.money(o, "frontPrice") : store.due(o));
            }
            case "business/back/pay": {
                String no = b.getString("outTradeNo");
                if (empty(no) || store.payments.containsKey(no)) throw new Fail("商户订单号无效");
                return wxPay(uid, no, "recharge", null, amount(b.getString("payFee"), "充值金额错误"));
            }
            case "business/back/queryStuats": {
                JSONObject pay = store.payments.get(q.get("outTradeNo"));
                if (pay == null || pay.getLongValue("userId") != uid) throw new Fail("支付订单不存在");
                return obj("result", pay.getBooleanValue("paid") ? "SUCCESS" : "NOTPAY");
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private Object login(String authType, JSONObject b) {
        if (!"1".equals(authType)) throw new Fail("不支持的登录方式");
        JSONObject u = store.userByAccount(b.getString("account"));
        if (u == null || !u.getString("password").equals(b.getString("password"))) throw new Fail("用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, u.getLong("id"));
        return obj("token", token, "tokenExpires", System.currentTimeMillis() + 7 * 24 * 3600 * 1000L,
                "user", obj("id", u.getLong("id"), "avatar", u.get("avatar"), "nickName", u.get("niackName")));
    }

    private Object register(JSONObject b) {
        String phone = b.getString("phone");
        if (store.userByAccount(phone) != null) throw new Fail("手机号已注册");
        store.checkCode(phone, "0", b.getString("code"));
        if (empty(b.getString("password"))) throw new Fail("请输入密码");
        long id = store.nextId();
        store.users.put(id, obj("id", id, "phone", phone, "account", empty(b.getString("account")) ? phone : b.getString("account"),
                "password", b.getString("password"), "niackName", b.getString("nickName"), "avatar", store.seed.get("defaultAvatar"),
                "balance", BigDecimal.ZERO, "commission", BigDecimal.ZERO, "reward", BigDecimal.ZERO,
                "inviteCode", "YBB" + id, "inviteNum", 0, "walletLog", new JSONArray()));
        return ok();
    }

    private Object sendSms(JSONObject b) {
        String phone = b.getString("phone"), type = b.getString("type");
        if (empty(phone) || !Store.md5(Store.md5(b.getString("timestamp")) + phone).equals(b.getString("sign"))) {
            throw new Fail("签名错误");
        }
        boolean known = store.userByAccount(phone) != null;
        if ("0".equals(type) && known) throw new Fail("手机号已注册");
        if (!"0".equals(type) && !known) throw new Fail("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.smsCodes.put(phone + "/" + type, code);
        store.lastSms.put(phone, code);
        // Nothing is delivered to the phone: the code is only printed to standard output and kept
        // in store.smsCodes and store.lastSms, where a test can read it.
        System.out.println("[stand-in SMS] to " + phone + " (type " + type + "): 验证码 " + code);
        return ok();
    }

    private Object forgot(JSONObject b) {
        String pw = b.getString("newPassWordOnce");
        if (empty(pw) || !pw.equals(b.getString("newPassWordTwice"))) throw new Fail("两次密码输入不一致");
        JSONObject u = store.userByAccount(b.getString("phone"));
        if (u == null) throw new Fail("该手机号未注册");
        store.checkCode(u.getString("phone"), "3", b.getString("code"));
        u.put("password", pw);
        return ok();
    }

    private Object upload(Map<String, Part> parts) {
        Part f = parts.get("file");
        if (f == null) throw new Fail("请选择文件");
        String ext = f.filename != null && f.filename.lastIndexOf('.') >= 0 ? f.filename.substring(f.filename.lastIndexOf('.')) : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        store.files.put(name, f.data);
        return obj("url", "/files/" + name);
    }

    private Object extraInfo(JSONObject u) {
        List<JSONObject> orders = myOrders(u.getLongValue("id"));
        String today = Store.now().substring(0, 10);
        long dayOrders = 0;
        BigDecimal dayPrice = BigDecimal.ZERO;
        for (JSONObject o : orders) {
            if (o.getString("createTime").startsWith(today)) {
                dayOrders++;
                dayPrice = dayPrice.add(Store.money(o, "finalPrice"));
            }
        }
        return obj("orderNum", orders.size(), "dayOrderNum", dayOrders, "dayPriceLog", dayPrice, "money", store.balance(u),
                "reward", Store.money(u, "reward"), "commission", Store.money(u, "commission").toPlainString());
    }

    private Object withdraw(JSONObject u, String type) {
        if (!"1".equals(type) && !"2".equals(type)) throw new Fail("提现方式错误");
        BigDecimal c = Store.money(u, "commission");
        if (c.signum() <= 0) throw new Fail("暂无可提现佣金");
        store.withdrawals.add(obj("id", String.valueOf(store.nextId()), "userId", u.get("id"), "type", type, "amount", c,
                "createTime", Store.now()));
        u.put("commission", BigDecimal.ZERO);
        if ("1".equals(type)) {
            u.put("balance", Store.money(u, "balance").add(c));
            u.getJSONArray("walletLog").add(obj("id", String.valueOf(store.nextId()), "money", c, "remark", "佣金提现到钱包",
                    "createTime", Store.now()));
        }
        return ok();
    }

    private Object walletLog(JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (Object e : u.getJSONArray("walletLog")) list.add((JSONObject) e);
        for (JSONObject p : store.payments.values()) {
            if ("recharge".equals(p.getString("kind")) && p.getBooleanValue("paid") && p.getLongValue("userId") == u.getLongValue("id")) {
                list.add(obj("id", p.get("outTradeNo"), "money", p.get("fee"), "remark", "微信充值", "createTime", p.get("createTime")));
            }
        }
        list.sort((x, y) -> y.getString("createTime").compareTo(x.getString("createTime")));
        return obj("list", list);
    }

    private Object saveMailAddress(long uid, JSONObject b, JSONObject a) {
        for (String k : MAIL_FIELDS) a.put(k, b.getString(k));
        a.put("provinceName", regionName(b.getString("provinceId")));
        a.put("cityName", regionName(b.getString("cityId")));
        a.put("countyName", regionName(b.getString("countyId")));
        a.put("isDefault", "1".equals(b.getString("isDefault")) ? 1 : 0);
        if (a.getIntValue("isDefault") == 1) {
            for (JSONObject other : mine(store.mailAddresses, uid)) other.put("isDefault", 0);
            a.put("isDefault", 1);
        }
        if (!store.mailAddresses.contains(a)) store.mailAddresses.add(a);
        return ok();
    }

    private Object addInvoice(long uid, JSONObject b) {
        JSONArray ids = b.getJSONArray("orderIds");
        if (ids == null || ids.isEmpty()) throw new Fail("请选择开票订单");
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < ids.size(); i++) {
            JSONObject o = order(uid, ids.getString(i));
            if (o.getIntValue("status") != 8 || o.getBooleanValue("invoiced")) throw new Fail("该订单不能开票");
            total = total.add(Store.money(o, "finalPrice"));
        }
        for (int i = 0; i < ids.size(); i++) store.orders.get(ids.getString(i)).put("invoiced", true);
        JSONObject r = record(uid, b);
        r.put("amount", total);
        store.invoices.add(r);
        return ok();
    }

    private Object createOrder(long uid, JSONObject b) {
        if (empty(b.getString("lngStartX")) || empty(b.getString("lngEndX"))) throw new Fail("请选择起点和终点");
        if (!"1".equals(b.getString("payType")) && !"2".equals(b.getString("payType"))) throw new Fail("请选择支付方式");
        JSONObject o = new JSONObject(true);
        String id = String.valueOf(store.nextId());
        o.put("id", id);
        o.put("orderSn", Store.now().replaceAll("\\D", "") + String.format("%06d", RANDOM.nextInt(1000000)));
        o.put("customerId", uid);
        for (String k : ORDER_FIELDS) o.put(k, b.get(k));
        o.put("initialPrice", amount(b.getString("initialPrice"), "请输入正确的价格"));
        o.put("cartTypeId", b.getString("cardTypeId"));
        o.put("status", "1".equals(b.getString("payType")) ? 0 : 1);
        store.price(o);
        o.put("createTime", Store.now());
        o.put("updateTime", o.get("createTime"));
        o.put("events", new JSONArray());
        Store.event(o, "订单已提交", Store.now());
        store.orders.put(id, o);
        history(uid, "1", o.getString("departurePlace"), o.getString("departurePlaceName"), o.get("lngStartX"), o.get("lngStartY"), o);
        history(uid, "2", o.getString("destination"), o.getString("destinationName"), o.get("lngEndX"), o.get("lngEndY"), o);
        return orderView(o);
    }

    private void history(long uid, String type, String name, String simple, Object lng, Object lat, JSONObject o) {
        for (JSONObject h : mine(store.addressHistory, uid)) {
            if (h.getString("type").equals(type) && h.getString("addressName").equals(name)) store.addressHistory.remove(h);
        }
        store.addressHistory.add(0, obj("userId", uid, "type", type, "addressName", name, "addressNameSimple", simple,
                "lngStartX", lng, "lngStartY", lat, "startRegion", o.get("startRegion"), "destRegion", o.get("destRegion")));
    }

    private Object orderList(long uid, int size, int num, String filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : myOrders(uid)) {
            int s = o.getIntValue("status");
            if (empty(filter) || ("-1".equals(filter) ? s != 8 && s != 9 : String.valueOf(s).equals(filter))) list.add(o);
        }
        list.sort((x, y) -> {
            int c = y.getString("createTime").compareTo(x.getString("createTime"));
            return c != 0 ? c : Long.compare(y.getLongValue("id"), x.getLongValue("id"));
        });
        List<JSONObject> page = new ArrayList<>();
        for (int i = (num - 1) * size; i >= 0 && i < list.size() && i < num * size; i++) page.add(orderView(list.get(i)));
        return obj("total", list.size(), "pageNum", num, "pageSize", size, "pages", (list.size() + size - 1) / size, "list", page);
    }

    /** An order as the app reads it: its own fields plus car type, driver and the amount still due. */
    private JSONObject orderView(JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.putAll(o);
        v.remove("events");
        v.remove("jiehuo");
        v.remove("xiehuo");
        JSONObject car = store.find("carTypes", o.getString("cartTypeId"));
        if (car != null) {
            v.put("cardName", car.get("name"));
            v.put("cart", car.get("name"));
            v.put("tonnage", car.get("tonnage"));
            v.put("cartImg", imageUrl() + car.get("img"));
        }
        JSONObject d = o.getString("receiveId") == null ? null : store.find("drivers", o.getString("receiveId"));
        if (d != null) {
            v.put("receiveName", d.get("name"));
            v.put("phone", d.get("phone"));
            v.put("cardNumber", d.get("carNumber"));
            v.put("receiveCar", d.get("carNumber"));
            v.put("avatar", d.get("avatar"));
        }
        v.put("duePrice", store.due(o));
        return v;
    }

    private JSONObject order(long uid, String id) {
        JSONObject o = id == null ? null : store.orders.get(id);
        if (o == null || o.getLongValue("customerId") != uid) throw new Fail("订单不存在");
        return o;
    }

    /** pay/deposit and pay/due name the order by its id or its orderSn. */
    private JSONObject payableOrder(long uid, String no) {
        for (JSONObject o : myOrders(uid)) {
            if (o.getString("orderSn").equals(no)) return o;
        }
        return order(uid, no);
    }

    private Object wxPay(long uid, String outTradeNo, String kind, String orderId, BigDecimal fee) {
        JSONObject app = store.seed.getJSONObject("payApp");
        // The prepayid is made up locally rather than obtained from WeChat Pay's order API, so
        // WeChat would not accept this payment request even though the signature follows its
        // app-payment format.
        String prepayid = "wx" + UUID.randomUUID().toString().replace("-", "");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = Store.md5("appid=" + app.get("appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + app.get("partnerid") + "&prepayid=" + prepayid + "&timestamp=" + ts + "&key=" + app.get("key")).toUpperCase();
        store.payments.put(outTradeNo, obj("outTradeNo", outTradeNo, "kind", kind, "orderId", orderId, "userId", uid,
                "fee", fee, "prepayid", prepayid, "paid", false, "createTime", Store.now()));
        return obj("appid", app.get("appid"), "partnerid", app.get("partnerid"), "prepayid", prepayid, "noncestr", nonce,
                "timestamp", ts, "sign", sign);
    }

    private List<JSONObject> regions(String parentId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object r : store.seed.getJSONArray("regions")) {
            if (((JSONObject) r).getString("parentId").equals(parentId)) {
                list.add(obj("id", ((JSONObject) r).get("id"), "name", ((JSONObject) r).get("name")));
            }
        }
        return list;
    }

    /** 1 for a province, 2 for a city, 3 for a district, 0 for none. */
    private int depth(String regionId) {
        JSONObject r = store.find("regions", regionId);
        return r == null ? 0 : 1 + depth(r.getString("parentId"));
    }

    private String regionName(String id) {
        JSONObject r = store.find("regions", id);
        return r == null ? "" : r.getString("name");
    }

    private List<JSONObject> myOrders(long uid) {
        return mine(store.orders.values(), uid, "customerId");
    }

    private static List<JSONObject> mine(Iterable<JSONObject> all, long uid) {
        return mine(all, uid, "userId");
    }

    private static List<JSONObject> mine(Iterable<JSONObject> all, long uid, String key) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject x : all) {
            if (x.getLongValue(key) == uid) list.add(x);
        }
        return list;
    }

    /** A stored request with its id, owner and time. */
    private JSONObject record(long uid, JSONObject b) {
        JSONObject r = new JSONObject(true);
        r.putAll(b);
        r.put("id", String.valueOf(store.nextId()));
        r.put("userId", uid);
        r.put("createTime", Store.now());
        return r;
    }

    private static BigDecimal amount(String s, String error) {
        try {
            BigDecimal a = new BigDecimal(s);
            if (a.signum() > 0) return a;
        } catch (RuntimeException e) {
            // falls through to the error
        }
        throw new Fail(error);
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new Fail("请选择起点和终点");
        }
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JSONObject ok() {
        return new JSONObject();
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        try {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return q;
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String filename;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> multipart(byte[] body, String contentType) {
        Map<String, Part> parts = new HashMap<>();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        Pattern name = Pattern.compile("name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (int at = s.indexOf(delim); at >= 0 && !s.startsWith("--", at + delim.length()); ) {
            int head = at + delim.length() + 2, content = s.indexOf("\r\n\r\n", head) + 4;
            int end = s.indexOf("\r\n" + delim, content);
            String headers = s.substring(head, content);
            Matcher n = name.matcher(headers), f = file.matcher(headers);
            if (n.find()) {
                Part p = new Part();
                p.filename = f.find() ? f.group(1) : null;
                p.data = s.substring(content, end).getBytes(StandardCharsets.ISO_8859_1);
                parts.put(n.group(1), p);
            }
            at = end + 2;
        }
        return parts;
    }
}
