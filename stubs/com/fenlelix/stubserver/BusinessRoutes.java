/*
 * Every path first narrows table "orders" to the caller's office through officeOrders, so a caller
 * with no officeId sees no orders, and checkCode and detail then fail. The status strings drive
 * checkCode: "4" is rejected as already written off, and anything but "3" as not allowed. Without
 * sure "1" it only returns the contact; with it, it sets status "4" and stamps useTime. The
 * finance path groups paid orders that are not status "5" by the first seven characters of
 * payTime, in a TreeMap with a reversed comparator so the latest key comes first. Amounts are
 * formatted with two decimals and a dot.
 */
package com.fenlelix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The shop paths: an office admin checks and writes off its customers' ticket codes, pages its
 * orders by status, opens one, and sums its paid orders by month. Orders live in table "orders".
 */
class BusinessRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("api/business/checkCode", request -> {
            String officeId = text(request.requireUser(), "officeId");
            JsonObject order = null;
            for (JsonObject row : officeOrders(server, officeId)) {
                if (String.valueOf(text(row, "ticketCode")).equals(request.string("code"))) {
                    order = row;
                }
            }
            if (order == null) {
                throw new StubServer.Fail("核销码无效");
            }
            String status = text(order, "status");
            if ("4".equals(status)) {
                throw new StubServer.Fail("该订单已核销");
            }
            if (!"3".equals(status)) {
                throw new StubServer.Fail("该订单不可核销");
            }
            if ("1".equals(request.string("sure"))) {
                order.addProperty("status", "4");
                order.addProperty("useTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                return null;
            }
            JsonObject contact = new JsonObject();
            contact.addProperty("contactName", text(order, "contactName"));
            contact.addProperty("contactMobile", text(order, "contactMobile"));
            return contact;
        });
        server.route("api/business/order/list", request -> {
            String status = request.string("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : officeOrders(server, text(request.requireUser(), "officeId"))) {
                if (status == null || status.equals(text(row, "status"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("orderId", text(row, "orderId"));
                    item.addProperty("productName", text(row, "productName"));
                    item.addProperty("price", money(row.get("price").getAsDouble()));
                    item.addProperty("buyCount", text(row, "count"));
                    item.addProperty("priceTotal", money(row.get("totalPrice").getAsDouble()));
                    item.addProperty("status", text(row, "status"));
                    rows.add(item);
                }
            }
            return StubServer.page(rows, request);
        });
        server.route("api/business/order/detail", request -> {
            JsonObject order = null;
            for (JsonObject row : officeOrders(server, text(request.requireUser(), "officeId"))) {
                if (text(row, "orderId").equals(request.string("orderId"))) {
                    order = row;
                }
            }
            if (order == null) {
                throw new StubServer.Fail("订单不存在");
            }
            JsonObject buyer = server.findBy("users", "userId", text(order, "userId"));
            String mobile = buyer == null ? "" : text(buyer, "mobile");
            JsonObject detail = new JsonObject();
            detail.addProperty("orderId", text(order, "orderId"));
            detail.addProperty("userName", buyer == null ? "" : text(buyer, "nickName"));
            detail.addProperty("userAvatar", buyer == null ? "" : text(buyer, "avatar"));
            detail.addProperty("encryptionMobile", mobile.length() < 7 ? mobile
                    : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
            detail.addProperty("productName", text(order, "productName"));
            detail.addProperty("priceTotal", money(order.get("totalPrice").getAsDouble()));
            detail.addProperty("status", text(order, "status"));
            detail.addProperty("createDate", text(order, "createTime"));
            detail.addProperty("payDate", text(order, "payTime"));
            detail.addProperty("payType", text(order, "payType"));
            return detail;
        });
        server.route("api/business/finance", request -> {
            Map<String, double[]> months = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonObject row : officeOrders(server, text(request.requireUser(), "officeId"))) {
                String paid = text(row, "payTime");
                if (paid != null && !"5".equals(text(row, "status"))) {
                    double[] sum = months.computeIfAbsent(paid.substring(0, 7), key -> new double[2]);
                    sum[0]++;
                    sum[1] += row.get("totalPrice").getAsDouble();
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, double[]> month : months.entrySet()) {
                JsonObject vo = new JsonObject();
                vo.addProperty("yearMonth", month.getKey());
                vo.addProperty("countOrder", String.valueOf((int) month.getValue()[0]));
                vo.addProperty("money", money(month.getValue()[1]));
                list.add(vo);
            }
            return list;
        });
    }

    /**
     * The office's orders, newest first; none for a user who runs no office.
     */
    private static List<JsonObject> officeOrders(StubServer server, String officeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : StubServer.rows(server.table("orders"))) {
            if (officeId != null && officeId.equals(text(row, "officeId"))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> String.valueOf(text(b, "createTime")).compareTo(String.valueOf(text(a, "createTime"))));
        return rows;
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
