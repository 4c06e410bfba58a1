package com.fenlelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * The user paths of log-in: password, SMS code (a new phone becomes a user), WeChat (a WeChat code
 * maps to a WeChat user of wechat.json; one with no phone bound gets it bound by SMS code),
 * one-click carrier log-in, and the phone country list. Each log-in hands out the token the app
 * sends from then on.
 */
public class UserRoutes implements StubServer.Routes {

    /**
     * Stands in for the SMS gateway: each code "sent", as "area mobile code", oldest first.
     */
    public static final List<String> SMS_LOG = new ArrayList<>();

    /**
     * Prefix of the tokens the carrier hands out; the rest of the token is the phone number.
     */
    public static final String CARRIER_TOKEN_PREFIX = "carrier-token-";

    /** "area mobile" -> the code last sent there */
    private static final Map<String, String> CODES = new HashMap<>();
    private final Random random = new Random();

    @Override
    public void register(StubServer server) {
        server.route("api/user/login", request -> {
            JsonObject user = server.findBy("users", "mobile", request.string("mobile"));
            if (user == null || text(user, "password") == null || !text(user, "password").equals(request.string("password"))) {
                throw new StubServer.Fail("手机号或密码错误");
            }
            return loggedIn(server, user);
        });
        server.route("api/user/userInfo", request -> withoutPassword(request.requireUser()));
        server.route("api/sms/sendSmsCaptcha", request -> {
            String mobile = request.string("mobile");
            if (mobile == null || mobile.isEmpty()) {
                throw new StubServer.Fail("请输入手机号");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            CODES.put(area(request) + " " + mobile, code);
            SMS_LOG.add(area(request) + " " + mobile + " " + code);
            System.out.println("SMS sent: " + SMS_LOG.get(SMS_LOG.size() - 1));
            return null;
        });
        server.route("api/user/captchaLogin", request -> loggedIn(server, userByCode(server, request)));
        server.route("api/user/wxLogin", request -> {
            JsonObject wechat = server.findBy("wechat", "code", request.string("code"));
            if (wechat == null) {
                throw new StubServer.Fail("微信授权失败");
            }
            JsonObject user = server.findBy("users", "openId", text(wechat, "openId"));
            JsonObject reply = new JsonObject();
            reply.addProperty("bindPhone", user != null);
            if (user != null) {
                reply.add("userLoginInfo", loggedIn(server, user));
            } else {
                JsonObject info = new JsonObject();
                info.addProperty("openId", text(wechat, "openId"));
                reply.add("wxUserInfo", info);
            }
            return reply;
        });
        server.route("api/user/wxBindMobile", request -> {
            JsonObject wechat = server.findBy("wechat", "openId", request.string("openId"));
            if (wechat == null) {
                throw new StubServer.Fail("微信用户不存在");
            }
            JsonObject user = userByCode(server, request);
            user.addProperty("openId", text(wechat, "openId"));
            user.addProperty("bindWxOpen", true);
            user.addProperty("wechatNickName", text(wechat, "nickName"));
            return loggedIn(server, user);
        });
        server.route("api/user/oneClickLogin", request -> {
            String token = request.string("accessToken");
            if (token == null || !token.startsWith(CARRIER_TOKEN_PREFIX)) {
                throw new StubServer.Fail("一键登录失败，请使用验证码登录");
            }
            return loggedIn(server, userOf(server, token.substring(CARRIER_TOKEN_PREFIX.length()), "86"));
        });
        server.route("api/sms/countryList", request -> {
            JsonArray common = new JsonArray();
            Map<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonElement row : server.table("countries")) {
                JsonObject country = row.getAsJsonObject();
                if (country.get("common").getAsBoolean()) {
                    common.add(country);
                }
                byLetter.computeIfAbsent(text(country, "letter"), key -> new JsonArray()).add(country);
            }
            JsonArray groups = new JsonArray();
            groups.add(group("常用", common));
            byLetter.forEach((letter, countries) -> groups.add(group(letter, countries)));
            return groups;
        });
    }

    private static String area(StubServer.Request request) {
        String area = request.string("area");
        return area == null || area.isEmpty() ? "86" : area;
    }

    /**
     * Fails unless the request's captcha is the code last sent to its mobile and area; a code is
     * good once. Other routes checking an SMS code call this too.
     */
    static void checkCaptcha(StubServer.Request request) {
        String key = area(request) + " " + request.string("mobile");
        String code = CODES.get(key);
        if (code == null || !code.equals(request.string("captcha"))) {
            throw new StubServer.Fail("验证码错误");
        }
        CODES.remove(key);
    }

    /**
     * The user of the request's phone once its code checks out; a phone no user has becomes a
     * new user.
     */
    private static JsonObject userByCode(StubServer server, StubServer.Request request) {
        checkCaptcha(request);
        return userOf(server, request.string("mobile"), area(request));
    }

    private static JsonObject userOf(StubServer server, String mobile, String area) {
        JsonObject user = server.findBy("users", "mobile", mobile);
        if (user == null) {
            int id = 1000;
            for (JsonElement row : server.table("users")) {
                id = Math.max(id, Integer.parseInt(text(row.getAsJsonObject(), "userId")));
            }
            id++;
            user = new JsonObject();
            user.addProperty("userId", String.valueOf(id));
            user.addProperty("mobile", mobile);
            user.addProperty("area", area);
            user.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            user.addProperty("avatar", "");
            user.addProperty("sportId", String.valueOf(879000 + id));
            user.addProperty("bindWxOpen", false);
            user.addProperty("useWxMa", false);
            user.addProperty("officeAdmin", false);
            server.table("users").add(user);
        }
        return user;
    }

    private static JsonObject group(String letter, JsonArray countries) {
        JsonObject group = new JsonObject();
        group.addProperty("firstLetter", letter);
        group.add("smsCountryList", countries);
        return group;
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * The user as the app stores it: with a fresh token, without the password.
     */
    static JsonObject loggedIn(StubServer server, JsonObject user) {
        JsonObject entity = withoutPassword(user);
        entity.addProperty("token", server.openSession(user));
        return entity;
    }

    static JsonObject withoutPassword(JsonObject user) {
        JsonObject entity = user.deepCopy();
        entity.remove("password");
        return entity;
    }
}
