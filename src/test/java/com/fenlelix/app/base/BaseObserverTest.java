/*
 * Gets a one-method Retrofit service for the login path from the App's repository manager and
 * records each BaseObserver callback as a string in outcomes. call then waits until exactly one
 * outcome is recorded. The test checks a successful reply, a reply carrying the server's failure
 * message, and a connection failure after server.url is pointed at a closed port.
 */
package com.fenlelix.app.base;

import android.app.Application;

import com.fenlelix.app.App;
import com.fenlelix.app.TestServer;
import com.fenlelix.app.modules.user.entity.UserEntity;
import com.fenlelix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

import static org.junit.Assert.assertEquals;

/**
 * A real request through the repository manager to the stub server, for each of the three
 * outcomes BaseObserver tells apart.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * Declares only what this test needs; the body is serialised by Gson from the Login object.
     */
    interface Api {
        @POST("api/user/login")
        Observable<ResultData<UserEntity>> login(@Body Object body);
    }

    /**
     * Each check removes its entry, so the next call's wait starts again from an empty list.
     */
    private final List<String> outcomes = new ArrayList<>();

    private void call(Object body) {
        Application app = RuntimeEnvironment.getApplication();
        ((App) app).getAppComponent().repositoryManager().obtainRetrofitService(Api.class).login(body)
                .subscribe(new BaseObserver<ResultData<UserEntity>>(null) {
                    @Override
                    public void onNext(ResultData<UserEntity> data) {
                        // Both replies arrive here, and isSuccess tells the data apart from the
                        // server's message.
                        outcomes.add(data.isSuccess() ? "data:" + data.getData().getNickName() : "msg:" + data.getMsg());
                    }

                    @Override
                    protected void onDataError(ResultData data) {
                        outcomes.add("error:" + data);
                    }

                    @Override
                    protected void printError(Throwable e) {
                        outcomes.add("network");
                    }
                });
        // The wait idles the main looper, so callbacks posted to the main thread run.
        TestServer.await(() -> outcomes.size() == 1);
    }

    @Test
    public void dataServerMessageAndNetworkFailure() throws Exception {
        StubServer server = TestServer.start();
        // Uses the same password that TestServer.login seeds.
        call(new Login("13800000001", "abc12345"));
        assertEquals("data:小林", outcomes.remove(0));
        call(new Login("13800000001", "wrong"));
        assertEquals("msg:手机号或密码错误", outcomes.remove(0));
        // Port 1 on localhost refuses connections, which leads to printError.
        System.setProperty("server.url", "http://127.0.0.1:1/");
        try {
            // a fresh Application builds a fresh Retrofit over the unreachable address
            ((App) RuntimeEnvironment.getApplication()).onCreate();
            call(new Login("13800000001", "abc12345"));
            assertEquals("network", outcomes.remove(0));
        } finally {
            // Puts the address back because the stub server and the property are shared by all
            // tests in the JVM.
            System.setProperty("server.url", server.url());
        }
    }

    /**
     * Gson turns these two fields into the JSON login body.
     */
    static class Login {
        final String mobile;
        final String password;

        Login(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
        }
    }
}
