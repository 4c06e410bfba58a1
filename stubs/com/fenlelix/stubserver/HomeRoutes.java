/*
 * Handlers read and change the StubServer tables in place. The product helper returns a deep copy
 * with id, brandName and the favorite flag added, so listed can strip detailList without touching
 * the table, while areaList and areaTypeList hand back the stored area rows themselves.
 * areaTypeList only merges consecutive rows with the same typeName into one group, so areas of one
 * type must sit next to each other in the table or the type is listed twice. Rows kept per user,
 * such as favourites and chosen product types, are matched by find on userId plus one key. The
 * favourites list puts the latest favourite first. The geocoder takes the area nearest in plain
 * latitude and longitude degrees, counting only those closer than 1.5, and otherwise answers an
 * empty city.
 */
package com.fenlelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home paths: product types (and the ones each user filters by), areas by name and by type
 * with the user's saved address, products filtered and paged, one product, favourites per user,
 * adding the office's service account as an IM friend, and the map geocoder (the city nearest a
 * position).
 */
class HomeRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("api/product/typeList", request -> {
            JsonObject user = request.user();
            JsonArray types = new JsonArray();
            for (JsonObject row : StubServer.rows(server.table("product_types"))) {
                JsonObject type = row.deepCopy();
                type.addProperty("selected", user != null && find(server, "user_product_types", user, "productTypeId",
                        row.get("id").getAsString()) != null);
                types.add(type);
            }
            return types;
        });
        server.route("api/product/addUserProductType", request -> {
            JsonObject user = request.requireUser();
            JsonArray saved = server.table("user_product_types");
            for (JsonObject row : StubServer.rows(saved)) {
                if (row.get("userId").equals(user.get("userId"))) {
                    saved.remove(row);
                }
            }
            JsonElement ids = request.body.get("productTypeIds");
            for (JsonElement id : ids == null || ids.isJsonNull() ? new JsonArray() : ids.getAsJsonArray()) {
                if (server.findBy("product_types", "id", id.getAsString()) == null) {
                    throw new StubServer.Fail("产品类型不存在");
                }
                saved.add(pair(user, "productTypeId", id.getAsString()));
            }
            return null;
        });
        server.route("api/product/areaList", request -> {
            String name = request.string("areaName");
            JsonArray areas = new JsonArray();
            for (JsonObject row : StubServer.rows(server.table("areas"))) {
                if (name == null || row.get("areaName").getAsString().contains(name)) {
                    areas.add(row);
                }
            }
            return areas;
        });
        server.route("api/product/areaTypeList", request -> {
            JsonObject result = new JsonObject();
            JsonArray recommended = new JsonArray();
            JsonArray byType = new JsonArray();
            for (JsonObject row : StubServer.rows(server.table("areas"))) {
                if (row.get("recommend").getAsBoolean()) {
                    recommended.add(row);
                }
                String typeName = row.get("typeName").getAsString();
                JsonObject type = byType.size() == 0 ? null : byType.get(byType.size() - 1).getAsJsonObject();
                if (type == null || !type.get("typeName").getAsString().equals(typeName)) {
                    type = new JsonObject();
                    type.addProperty("typeName", typeName);
                    type.add("areaList", new JsonArray());
                    byType.add(type);
                }
                type.getAsJsonArray("areaList").add(row);
            }
            result.add("tuijianList", recommended);
            result.add("areaTypeList", byType);
            JsonObject user = request.user();
            JsonObject address = user == null ? null : server.findBy("addresses", "userId", user.get("userId").getAsString());
            result.add("address", address);
            if (address != null) {
                return result;
            }
            // No saved address: the message says so (the home tab shows it); the area picker reads
            // the lists of this same reply, so it stays a success.
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.addProperty("msg", user == null ? "未登录，没有常用地址" : "没有保存的常用地址");
            reply.add("data", result);
            return new StubServer.Plain(reply);
        });
        server.route("api/product/list", request -> {
            String keyword = request.string("keyword");
            String areaId = request.string("areaId");
            JsonElement types = request.body.get("productTypeIdList");
            if (areaId != null && server.findBy("areas", "id", areaId) == null) {
                throw new StubServer.Fail("地区不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : StubServer.rows(server.table("products"))) {
                if ((keyword == null || row.get("productName").getAsString().contains(keyword))
                        && (areaId == null || row.get("areaId").getAsString().equals(areaId))
                        && (types == null || types.isJsonNull() || types.getAsJsonArray().size() == 0
                        || types.getAsJsonArray().contains(row.get("productTypeId")))) {
                    rows.add(listed(product(server, row, request.user())));
                }
            }
            return StubServer.page(rows, request);
        });
        server.route("api/product/get", request -> product(server, existing(server, request), request.user()));
        server.route("api/favorite/add", request -> {
            JsonObject user = request.requireUser();
            String productId = existing(server, request).get("productId").getAsString();
            if (find(server, "favorites", user, "productId", productId) == null) {
                server.table("favorites").add(pair(user, "productId", productId));
            }
            return null;
        });
        server.route("api/favorite/cancel", request -> {
            JsonObject user = request.requireUser();
            server.table("favorites").remove(find(server, "favorites", user, "productId",
                    existing(server, request).get("productId").getAsString()));
            return null;
        });
        server.route("api/favorite/list", request -> {
            JsonObject user = request.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject favorite : StubServer.rows(server.table("favorites"))) {
                if (favorite.get("userId").equals(user.get("userId"))) {
                    rows.add(0, listed(product(server, server.findBy("products", "productId",
                            favorite.get("productId").getAsString()), user)));
                }
            }
            return StubServer.page(rows, request);
        });
        server.route("api/im/user/autoAddFriend", request -> {
            request.requireUser();
            if (server.findBy("products", "kefuUserId", String.valueOf(request.string("userId"))) == null) {
                throw new StubServer.Fail("客服账号不存在");
            }
            return null;
        });
        server.route("geocoder", request -> {
            String[] position = String.valueOf(request.string("location")).split(",");
            if (position.length != 2) {
                throw new StubServer.Fail("location must be lat,lng");
            }
            double lat = Double.parseDouble(position[0]);
            double lng = Double.parseDouble(position[1]);
            String city = "";
            double nearest = 1.5;
            for (JsonObject area : StubServer.rows(server.table("areas"))) {
                double distance = Math.hypot(area.get("lat").getAsDouble() - lat, area.get("lng").getAsDouble() - lng);
                if (distance < nearest) {
                    nearest = distance;
                    city = area.get("city").getAsString();
                }
            }
            JsonObject component = new JsonObject();
            component.addProperty("city", city);
            JsonObject result = new JsonObject();
            result.add("addressComponent", component);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "OK");
            reply.add("result", result);
            return new StubServer.Plain(reply);
        });
    }

    /**
     * The product the body's productId names; an unknown one fails.
     */
    private static JsonObject existing(StubServer server, StubServer.Request request) {
        JsonObject product = server.findBy("products", "productId", String.valueOf(request.string("productId")));
        if (product == null) {
            throw new StubServer.Fail("产品不存在");
        }
        return product;
    }

    /**
     * A product as the app reads it: with its id, its brand (the office) and, for this user, the
     * favourite flag "1" or "0".
     */
    private static JsonObject product(StubServer server, JsonObject row, JsonObject user) {
        JsonObject product = row.deepCopy();
        product.add("id", row.get("productId"));
        product.add("brandName", row.get("officeName"));
        product.addProperty("favorite", user != null
                && find(server, "favorites", user, "productId", row.get("productId").getAsString()) != null ? "1" : "0");
        return product;
    }

    /**
     * A list row carries no detail blocks.
     */
    private static JsonObject listed(JsonObject product) {
        product.remove("detailList");
        return product;
    }

    private static JsonObject find(StubServer server, String table, JsonObject user, String key, String value) {
        for (JsonObject row : StubServer.rows(server.table(table))) {
            if (row.get("userId").equals(user.get("userId")) && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject pair(JsonObject user, String key, String value) {
        JsonObject row = new JsonObject();
        row.add("userId", user.get("userId"));
        row.addProperty(key, value);
        return row;
    }
}
