package com.fenlelix.app.core.integration;

import android.content.Context;

import com.fenlelix.app.R;
import com.fenlelix.app.core.utils.DataHelper;
import com.fenlelix.app.modules.user.entity.UserEntity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit over the app's server, whose address is the one setting {@link #serverUrl(Context)}.
 * The stored user's token goes with every request, so the server knows who asks.
 */
public class RepositoryManager implements IRepositoryManager {

    private final Context context;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private Retrofit retrofit;

    public RepositoryManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The server address: the system property server.url when set (tests and the start command),
     * else the string resource server_url.
     */
    public static String serverUrl(Context context) {
        return System.getProperty("server.url", context.getString(R.string.server_url));
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                UserEntity user = DataHelper.getDeviceData(context, "KEY_USER_BEAN");
                if (user == null || user.getToken() == null) {
                    return chain.proceed(chain.request());
                }
                return chain.proceed(chain.request().newBuilder().header("token", user.getToken()).build());
            }).build();
            retrofit = new Retrofit.Builder().baseUrl(serverUrl(context)).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit.create(service);
            services.put(service, instance);
        }
        return service.cast(instance);
    }
}
