package com.fenlelix.app;

import android.content.Context;

import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.stubserver.StubServer;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.fail;

/**
 * Shared by the tests: one stub server per test JVM (the app's server.url points at it), waiting
 * for replies while the main looper runs, and logging a seeded user in.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        reenableClicks();
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("server.url", server.url());
        }
        return server;
    }

    /**
     * ButterKnife turns its clicks off until a posted runnable turns them on again; a test that
     * ends right after a click leaves them off for the next test, whose looper is new.
     */
    private static void reenableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after 10 s.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 10 s");
    }

    /**
     * Logs a seeded user in by password through the server and stores the log-in as the app
     * does.
     */
    public static UserEntity login(Context context, String mobile) throws Exception {
        start();
        String reply = post("api/user/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"abc12345\",\"area\":\"86\"}");
        UserEntity user = new Gson().fromJson(new Gson().fromJson(reply, com.google.gson.JsonObject.class).get("data"), UserEntity.class);
        DataHelper.setStringSF(context, "LOGIN_STATE", "Successful");
        DataHelper.saveDeviceData(context, "KEY_USER_BEAN", user);
        return user;
    }

    /**
     * Runs the body while the server answers the path with the given route, then gives the path
     * its own route back.
     */
    public static void answering(String path, StubServer.Route route, Runnable body) {
        StubServer.Route own = start().route(path, route);
        try {
            body.run();
        } finally {
            start().route(path, own);
        }
    }

    /**
     * A request of the test's own to the stub server; returns the reply's body.
     */
    public static String post(String path, String json) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(start().url() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().body().string();
    }
}
