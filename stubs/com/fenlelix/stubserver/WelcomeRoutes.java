package com.fenlelix.stubserver;

import com.google.gson.JsonObject;

/**
 * The main screen's start-up paths: the caller's unread notices and the latest app version.
 */
class WelcomeRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        // a logged-out caller has no notices
        server.route("api/c/notice/count", request -> {
            JsonObject user = request.user();
            int count = 0;
            for (JsonObject notice : StubServer.rows(server.table("notices"))) {
                if (user != null && notice.get("userId").equals(user.get("userId")) && !notice.get("read").getAsBoolean()) {
                    count++;
                }
            }
            return String.valueOf(count);
        });
        // the highest version code of the asked platform, or null when it has none
        server.route("api/app/appversion", request -> {
            JsonObject latest = null;
            for (JsonObject version : StubServer.rows(server.table("appversions"))) {
                if (version.get("appType").getAsString().equals(request.string("appType"))
                        && (latest == null || version.get("appVersionCode").getAsInt() > latest.get("appVersionCode").getAsInt())) {
                    latest = version;
                }
            }
            return latest;
        });
    }
}
