package com.fenlelix.stubserver;

import com.google.gson.JsonObject;

/**
 * The user paths: log-in by password hands out the token the app sends from then on.
 */
class UserRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("api/user/login", request -> {
            JsonObject user = server.findBy("users", "mobile", request.string("mobile"));
            if (user == null || !user.get("password").getAsString().equals(request.string("password"))) {
                throw new StubServer.Fail("手机号或密码错误");
            }
            return loggedIn(server, user);
        });
        server.route("api/user/userInfo", request -> withoutPassword(request.requireUser()));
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
