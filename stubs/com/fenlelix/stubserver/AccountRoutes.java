/*
 * Each handler is registered with StubServer.route under its path, reads its fields through
 * request.string, rejects a call by throwing StubServer.Fail with the message shown to the user,
 * and edits the shared JsonObject rows of the server's tables in place, so a change stays visible
 * to later requests. Paths that act on the caller go through requireUser first. Both editPassword
 * and registe check the mobile before the SMS code, then pass the password through checkPassword,
 * whose pattern asks for 8 to 16 letters and digits with at least one of each. A new user's id is
 * 2001 plus the current size of the users table, so with two users stored the next id is "2003".
 */
package com.fenlelix.stubserver;

import com.google.gson.JsonObject;

/**
 * The account paths of the Me tab and settings: profile, password and register (with the SMS code
 * the log-in routes hand out), feedback, WeChat binding (a WeChat code maps to a WeChat user of
 * wechat.json), account cancellation, a user's home page. A path that changes the caller answers
 * with the changed user and a fresh token, as log-in does.
 */
class AccountRoutes implements StubServer.Routes {

    private static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";

    @Override
    public void register(StubServer server) {
        server.route("api/user/editUserInfo", request -> {
            JsonObject user = request.requireUser();
            String nickName = request.string("nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                throw new StubServer.Fail("昵称不能为空");
            }
            user.addProperty("nickName", nickName.trim());
            return UserRoutes.loggedIn(server, user);
        });
        server.route("api/user/editPassword", request -> {
            JsonObject user = server.findBy("users", "mobile", request.string("mobile"));
            if (user == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            UserRoutes.checkCaptcha(request);
            user.addProperty("password", checkPassword(request));
            return null;
        });
        server.route("api/user/c/registe", request -> {
            String mobile = request.string("mobile");
            if (mobile == null || server.findBy("users", "mobile", mobile) != null) {
                throw new StubServer.Fail("该手机号已注册");
            }
            UserRoutes.checkCaptcha(request);
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(2001 + server.table("users").size()));
            user.addProperty("mobile", mobile);
            user.addProperty("area", request.string("area"));
            user.addProperty("password", checkPassword(request));
            user.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            user.addProperty("avatar", "");
            user.addProperty("sportId", "88" + user.get("userId").getAsString());
            server.table("users").add(user);
            return null;
        });
        server.route("api/sms/checkSmsCaptcha", request -> {
            UserRoutes.checkCaptcha(request);
            return null;
        });
        server.route("api/user/feedback", request -> {
            JsonObject user = request.requireUser();
            String content = request.string("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Fail("反馈内容不能为空");
            }
            JsonObject row = new JsonObject();
            row.add("userId", user.get("userId"));
            row.addProperty("content", content.trim());
            server.table("feedback").add(row);
            return null;
        });
        server.route("api/user/bindWx", request -> {
            JsonObject user = request.requireUser();
            JsonObject wechat = server.findBy("wechat", "code", request.string("code"));
            if (wechat == null) {
                throw new StubServer.Fail("微信授权失败");
            }
            JsonObject owner = server.findBy("users", "openId", wechat.get("openId").getAsString());
            if (owner != null && owner != user) {
                throw new StubServer.Fail("该微信已绑定其他账号");
            }
            user.add("openId", wechat.get("openId"));
            user.addProperty("bindWxOpen", true);
            user.add("wechatNickName", wechat.get("nickName"));
            return UserRoutes.loggedIn(server, user);
        });
        server.route("api/user/cancelBindWx", request -> {
            JsonObject user = request.requireUser();
            user.remove("openId");
            user.addProperty("bindWxOpen", false);
            user.addProperty("useWxMa", false);
            user.addProperty("wechatNickName", "");
            return UserRoutes.loggedIn(server, user);
        });
        server.route("api/user/closeAccountApply", request -> {
            JsonObject user = request.requireUser();
            String reason = request.string("reason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new StubServer.Fail("请填写注销原因");
            }
            if (server.findBy("closeAccountApply", "userId", user.get("userId").getAsString()) != null) {
                throw new StubServer.Fail("注销申请已提交，请勿重复申请");
            }
            JsonObject row = new JsonObject();
            row.add("userId", user.get("userId"));
            row.addProperty("reason", reason.trim());
            server.table("closeAccountApply").add(row);
            return null;
        });
        server.route("api/c/userindex/info", request -> {
            JsonObject user = server.findBy("users", "userId", request.string("userId"));
            if (user == null) {
                throw new StubServer.Fail("用户不存在");
            }
            JsonObject home = new JsonObject();
            for (String key : new String[]{"userId", "nickName", "avatar", "sportId"}) {
                home.add(key, user.get(key));
            }
            return home;
        });
    }

    private static String checkPassword(StubServer.Request request) {
        String password = request.string("password");
        if (password == null || !password.matches(PASSWORD)) {
            throw new StubServer.Fail("密码须为8-16位字母和数字组合");
        }
        return password;
    }
}
