/*
 * Serves the order paths from the in-memory orders table; each route reaches the caller's order
 * through own, which applies expiry before any status check, so a stale unpaid order reads as
 * expired ("0") everywhere.
 */
package com.fenlelix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The user's orders (table orders, one row per order, kept per userId): created unpaid at the
 * product's price times the count, listed by status page by page, cancelled while unpaid,
 * refunded while unused, deleted once over. An unpaid order expires PAY_MINUTES after creation.
 * The WeChat pre-order is recorded on the order, which stays unpaid until WeChat Pay's result
 * notice (api/wx/pay/notify, sent by a test here) marks it paid with a ticket code.
 */
class OrderRoutes implements StubServer.Routes {

    static final long PAY_MINUTES = 30;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(StubServer server) {
        server.route("api/order/create", request -> {
            JsonObject user = request.requireUser();
            JsonObject product = server.findBy("products", "productId", request.string("productId"));
            int count = request.integer("buyCount", 0);
            if (product == null) {
                throw new StubServer.Fail("商品不存在");
            }
            if (count < 1 || count > 999) {
                throw new StubServer.Fail("购买数量有误");
            }
            BigDecimal price = product.get("price").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            Date now = new Date();
            JsonObject order = new JsonObject();
            order.addProperty("orderId", UUID.randomUUID().toString());
            order.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(now));
            order.addProperty("userId", user.get("userId").getAsString());
            for (String key : new String[]{"productId", "productName", "officeId", "officeName", "coverImg", "address"}) {
                order.add(key, product.get(key));
            }
            order.addProperty("price", price);
            order.addProperty("count", count);
            order.addProperty("totalPrice", price.multiply(BigDecimal.valueOf(count)));
            order.addProperty("status", "1");
            order.addProperty("contactName", request.string("contactName"));
            order.addProperty("contactMobile", request.string("contactMobile"));
            order.addProperty("mobileArea", request.string("mobileArea"));
            order.addProperty("payType", request.string("payType"));
            order.addProperty("createTime", new SimpleDateFormat(TIME).format(now));
            order.addProperty("termOfValidity", lastValidDay(now));
            server.table("orders").add(order);
            JsonObject result = new JsonObject();
            result.add("orderId", order.get("orderId"));
            return result;
        });
        server.route("api/wx/pay/appUnifiedOrder", request -> {
            JsonObject order = own(server, request);
            if (!"1".equals(order.get("status").getAsString())) {
                throw new StubServer.Fail("订单不是待付款状态");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("appId", "wx0000000000000000");
            pay.addProperty("partnerId", "1900000109");
            pay.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("packageValue", "Sign=WXPay");
            pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is the MD5 of this object's JSON text, under a fixed app and partner
            // id; WeChat Pay's real app-payment sign is computed from the payment fields with the
            // merchant's key, not from JSON text, so this sign would not pass WeChat's check.
            pay.addProperty("sign", md5(pay.toString()));
            order.add("prepayId", pay.get("prepayId"));
            return pay;
        });
        // Not an app path: WeChat Pay's server sends this result notice once a pre-ordered order is
        // paid ({out_trade_no: the orderNo, result_code}); only a test calls it here.
        server.route("api/wx/pay/notify", request -> {
            // The notice is read as plain JSON fields with no signature check, unlike real WeChat
            // Pay result notices, which carry a signature the receiver verifies; the reply is the
            // app's envelope rather than WeChat's own acknowledgement.
            JsonObject order = server.findBy("orders", "orderNo", request.string("out_trade_no"));
            if (order == null || text(order, "prepayId") == null) {
                throw new StubServer.Fail("订单不存在");
            }
            if (!"SUCCESS".equals(request.string("result_code")) || !"1".equals(expire(order))) {
                throw new StubServer.Fail("订单不是待付款状态");
            }
            Date now = new Date();
            order.addProperty("status", "3");
            order.addProperty("payTime", new SimpleDateFormat(TIME).format(now));
            order.addProperty("ticketCode", "TK" + text(order, "orderNo"));
            order.addProperty("termOfValidity", lastValidDay(now));
            return null;
        });
        server.route("api/order/list", request -> {
            String userId = request.requireUser().get("userId").getAsString();
            String status = request.string("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : StubServer.rows(server.table("orders"))) {
                if (userId.equals(text(order, "userId"))) {
                    String current = expire(order);
                    if (status == null || status.isEmpty() || status.equals(current)) {
                        rows.add(order);
                    }
                }
            }
            rows.sort(Comparator.comparing((JsonObject order) -> text(order, "createTime")).reversed());
            return StubServer.page(rows, request);
        });
        server.route("api/order/detail", request -> {
            JsonObject order = own(server, request).deepCopy();
            order.addProperty("payTimeOut", "1".equals(text(order, "status"))
                    ? TimeUnit.MINUTES.toSeconds(PAY_MINUTES) - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - created(order)) : 0);
            return order;
        });
        server.route("api/order/cancel", request -> change(own(server, request), "1", "5", "只有待付款订单可以取消"));
        server.route("api/order/refund", request -> change(own(server, request), "3", "5", "只有待使用订单可以退款"));
        server.route("api/order/del", request -> {
            JsonObject order = own(server, request);
            if ("1".equals(order.get("status").getAsString()) || "3".equals(order.get("status").getAsString())) {
                throw new StubServer.Fail("该订单不能删除");
            }
            server.table("orders").remove(order);
            return null;
        });
    }

    /**
     * The caller's order named by the body's orderId, its expiry applied.
     */
    private static JsonObject own(StubServer server, StubServer.Request request) {
        String userId = request.requireUser().get("userId").getAsString();
        JsonObject order = server.findBy("orders", "orderId", request.string("orderId"));
        if (order == null || !userId.equals(text(order, "userId"))) {
            throw new StubServer.Fail("订单不存在");
        }
        expire(order);
        return order;
    }

    private static Object change(JsonObject order, String from, String to, String refusal) {
        if (!from.equals(order.get("status").getAsString())) {
            throw new StubServer.Fail(refusal);
        }
        order.addProperty("status", to);
        return null;
    }

    /**
     * Marks an unpaid order expired ("0") once its time to pay is over; returns the status.
     */
    private static String expire(JsonObject order) {
        if ("1".equals(text(order, "status"))
                && System.currentTimeMillis() - created(order) > TimeUnit.MINUTES.toMillis(PAY_MINUTES)) {
            order.addProperty("status", "0");
        }
        return text(order, "status");
    }

    /**
     * The last day a ticket bought or paid at that moment is valid: 90 days on.
     */
    private static String lastValidDay(Date moment) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(moment.getTime() + TimeUnit.DAYS.toMillis(90)));
    }

    private static long created(JsonObject order) {
        try {
            return new SimpleDateFormat(TIME).parse(text(order, "createTime")).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
