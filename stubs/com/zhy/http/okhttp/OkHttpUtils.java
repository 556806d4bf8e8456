package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Stand-in for okhttputils: builds GET and form/multipart POST requests and runs them on OkHttp,
 * delivering the results on the main thread. Requests go through the client last given to the
 * constructor (a plain OkHttpClient until then).
 */
public class OkHttpUtils {
    private static OkHttpClient client;

    public OkHttpUtils(OkHttpClient okHttpClient) {
        client = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** The client every request call runs on. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
