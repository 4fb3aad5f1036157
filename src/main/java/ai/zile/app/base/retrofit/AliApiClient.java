package ai.zile.app.base.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The plain OkHttp client for object-storage uploads. The upload URLs the backend hands out are
 * signed, so no token header is added here.
 */
public class AliApiClient {
    private static volatile AliApiClient instance;
    private final OkHttpClient okhttpClient;

    private AliApiClient() {
        okhttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static AliApiClient getInstance() {
        if (instance == null) {
            synchronized (AliApiClient.class) {
                if (instance == null) {
                    instance = new AliApiClient();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkhttpClient() {
        return okhttpClient;
    }
}
