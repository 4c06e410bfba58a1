package com.fenlelix.stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The IM path: the logged-in user's IM account and a token, made on first ask and kept for that
 * user.
 */
class MessageRoutes implements StubServer.Routes {

    /** userId -> {accid, token} */
    private final Map<String, JsonObject> accounts = new HashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("api/imServer/getToken", request -> accounts.computeIfAbsent(
                request.requireUser().get("userId").getAsString(), userId -> {
                    JsonObject account = new JsonObject();
                    account.addProperty("accid", "im" + userId);
                    account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                    return account;
                }));
    }
}
