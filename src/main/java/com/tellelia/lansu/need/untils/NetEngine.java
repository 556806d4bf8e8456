/*
 * Builds the HTTP stack once and reuses it. getService makes the Retrofit ApiService on top of
 * getClient, so every API call gets the same timeouts and the token header. Both getters are
 * synchronized lazy initialisers, so threads share one instance of each.
 */
package com.tellelia.lansu.need.untils;

import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.need.cons.ApiService;
import com.torverio.cons.Constants;
import com.torverio.utils.SPUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API client: one OkHttp client that sends the stored user token in the user_token header,
 * and the Retrofit ApiService on it at Constants.BASE_URL.
 */
public final class NetEngine {
    private static OkHttpClient client;
    private static ApiService service;

    private NetEngine() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The token is read on each request rather than once, so signing in or out
                        // takes effect without rebuilding the client.
                        String token = SPUtil.getString(SpManage.USER_TOKEN);
                        Request request = chain.request();
                        // When there is no token or it is empty, the request is sent unchanged.
                        if (token != null && !token.isEmpty()) {
                            // header() replaces any value already set under the same name instead
                            // of adding a second one.
                            request = request.newBuilder().header(SpManage.USER_TOKEN, token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }

    public static synchronized ApiService getService() {
        if (service == null) {
            // With the RxJava adapter, ApiService methods may return Observables, and Gson turns
            // the response bodies into the model objects.
            service = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(getClient())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
