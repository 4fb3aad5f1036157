package ai.zile.app.base.retrofit;

import ai.zile.app.base.utils.PrefUtils;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the backend. The base URLs are the app's own setting (PrefUtils, edited
 * by ServerSelectDialog, which restarts the process), read once when this class loads; without a
 * setting the release hosts are used. Every request carries the stored access token.
 */
public class BaseApiClient {
    /** Name of the request header that carries PrefUtils.getAccessToken(). */
    public static final String HEADER_TOKEN = "accessToken";
    /** Name of the request header that names the client platform. */
    public static final String HEADER_PLATFORM = "platform";

    public static String baseApiUrl = orDefault(PrefUtils.getBaseApiUrl(), "https://api.server.example");
    public static String baseH5Url = orDefault(PrefUtils.getBaseH5Url(), "https://h5.server.example/h5/aienglish-app/v1.3/index.html#");

    private static volatile BaseApiClient instance;
    private final Retrofit retrofit;

    private BaseApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseApiUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static BaseApiClient getInstance() {
        if (instance == null) {
            synchronized (BaseApiClient.class) {
                if (instance == null) {
                    instance = new BaseApiClient();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Adds the token read at send time, so a login made after the client was built is used at
     * once. No token stored (not logged in) sends no token header.
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder().header(HEADER_PLATFORM, "android");
            String token = PrefUtils.getAccessToken();
            if (!TextUtils.isEmpty(token)) {
                builder.header(HEADER_TOKEN, token);
            }
            return chain.proceed(builder.build());
        }
    }
}
