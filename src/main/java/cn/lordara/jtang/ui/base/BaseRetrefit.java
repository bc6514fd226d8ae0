package cn.lordara.jtang.ui.base;

import cn.lordara.jtang.App;
import cn.lordara.jtang.ui.Net.CookiesManager;
import cn.lordara.jtang.ui.Net.NetService;
import cn.lordara.jtang.ui.UrlConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 NetService：createService() 不带登录信息，createTokenService() 每个请求带上登录 token
 */
public class BaseRetrefit {

    /**
     * 登录 token 的请求头
     */
    public static final String TOKEN_HEADER = "token";

    protected NetService createService() {
        return create(client().build());
    }

    protected NetService createTokenService() {
        // The interceptor runs for every request and reads the token each time, so a token set
        // after the service was built is still sent. header() replaces any existing value under
        // that name.
        OkHttpClient client = client().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .header(TOKEN_HEADER, App.getApp().getUserId_2())
                        .build());
            }
        }).build();
        return create(client);
    }

    private OkHttpClient.Builder client() {
        // Each call builds a new client. Both services share cookie handling through
        // CookiesManager.
        return new OkHttpClient.Builder().cookieJar(new CookiesManager(App.getApp()));
    }

    private NetService create(OkHttpClient client) {
        // Responses are parsed with Gson. Service methods may return RxJava2 types.
        return new Retrofit.Builder()
                .baseUrl(UrlConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetService.class);
    }
}
