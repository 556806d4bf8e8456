/*
 * Sends GET and POST form requests through the OkHttpUtils library to a base URL plus a path, and
 * hands the outcome to a listener. Every request first settles the base URL: a value set by
 * setBaseUrl is used for exactly the next request, after which the flag is cleared and the
 * following request falls back to Constants.BASE_URL. The OnOkHttpAcceptDataListener overloads
 * parse a JSON envelope with status, info and datas, while the OnOkHttpAcceptDataResListener
 * overloads pass the raw body through. On errors they choose a toast from the network state and
 * the exception type.
 */
package com.tellelia.lansu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.untils.NetEngine;
import com.torverio.cons.Constants;
import com.torverio.utils.NetUtils;
import com.torverio.utils.Toasts;
import com.torverio.utils.inter.OnOkHttpAcceptDataListener;
import com.torverio.utils.inter.OnOkHttpAcceptDataResListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOkHttpUtils {
    /**
     * Created once by getOkhttpUtils around NetEngine's client.
     */
    private static OkHttpUtils okHttpUtils;//okhttp的启动工具类



    /**
     * Builds the library wrapper lazily on the first call and returns the same object afterwards.
     */
    public static OkHttpUtils getOkhttpUtils() {
        if (okHttpUtils == null) {
            okHttpUtils = new OkHttpUtils(NetEngine.getClient());
        }
        return okHttpUtils;
    }

    /**
     * Shared by all four request methods and rewritten at the start of each, so a custom value
     * from setBaseUrl must be set right before the one request meant to use it.
     */
    static String baseUrl = Constants.BASE_URL;

    /**
     * True between a setBaseUrl call and the next request. For example, after setBaseUrl(u),
     * request A goes to u plus its path, and request B resets baseUrl to Constants.BASE_URL.
     */
    static boolean isChange=false;
    public static void setBaseUrl(String url){
        baseUrl=url;
        isChange=true;
    }

    /**
     * @description:通过传入的url请求网络数据
     */
    public static void requestGetData(final Context context, final String url,
                                      final Map<String, String> params,
                                      final OnOkHttpAcceptDataListener
                                              onAcceptDataListener) {
        // Consumes a pending override or restores the default base URL before the full URL is
        // built.
        if(isChange){
            isChange=false;
        }else{
            baseUrl = Constants.BASE_URL;
        }
        // Called for its side effect of creating the shared OkHttpUtils before the request is
        // built.
        getOkhttpUtils();
        OkHttpUtils.get().url(baseUrl + url).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // With no Context, the error is dropped and the listener is never called.
                if (context == null) {
                    return;
                }
                // A missing network takes priority over the exception type. Any other error type
                // shows no toast in this overload, yet the listener still gets empty data, empty
                // info and status "-1".
                if (!NetUtils.isNetAvailable(context)) {
                    Toasts.toast(context, R.string.net_error);
                } else if (e instanceof SocketTimeoutException
                        || e instanceof SocketException) {
                    Toasts.toast(context, R.string.time_out);
                }
                if (onAcceptDataListener != null) {
                    onAcceptDataListener.onAcceptData("", "", "-1");
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                // As in onError, a null Context drops the response without notifying the listener.
                if (context == null) {
                    return;
                }
                // status uses optString, which gives an empty string when the key is absent, while
                // info and datas use getString, which throws JSONException when the key is
                // missing.
                String status = null, info = null, datas = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    status = jsonObject.optString("status");
                    info = jsonObject.getString("info");
                    Log.e("MyOkHttpUtils", "requestGetData:" + status + "    " + info);
                    // For example, {"status":"1","info":"ok","datas":""} reports (null, "ok",
                    // "1"). A non-empty datas string is passed as is, and any other status reports
                    // null data with its info.
                    if (status.equals("1")) {
                        datas = jsonObject.getString("datas");
                        if (TextUtils.isEmpty(datas)) {
                            if (onAcceptDataListener != null) {
                                onAcceptDataListener.onAcceptData(null, info, status);
                            }
                            return;
                        }
                        if (onAcceptDataListener != null) {
                            onAcceptDataListener.onAcceptData(datas, info, status);
                        }
                    } else {
                        if (onAcceptDataListener != null) {
                            onAcceptDataListener.onAcceptData(null, info, status);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (onAcceptDataListener != null) {
                        onAcceptDataListener.onAcceptData(null, info, status);
                    }
                }

            }

        });
    }


    /**
     * Returns the raw body without parsing. On error it shows a toast, with load_error as the
     * fallback, and passes an empty string in place of the response.
     */
    public static void requestGetData(final Context context, final String url,
                                      final Map<String, String> params,
                                      final OnOkHttpAcceptDataResListener
                                              onAcceptDataListener) {
        if(isChange){
            isChange=false;
        }else{
            baseUrl = Constants.BASE_URL;
        }
        getOkhttpUtils();
        OkHttpUtils.get().url(baseUrl + url).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (context == null) {
                    return;
                }
                if (!NetUtils.isNetAvailable(context)) {
                    Toasts.toast(context, R.string.net_error);
                } else if (e instanceof SocketTimeoutException
                        || e instanceof SocketException) {
                    Toasts.toast(context, R.string.time_out);
                }else {
                    Toasts.toast(context, R.string.load_error);
                }
                if (onAcceptDataListener != null) {
                    onAcceptDataListener.onAcceptData("");
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (context == null) {
                    return;
                }
                if (onAcceptDataListener != null) {
                    onAcceptDataListener.onAcceptData(response);
                }
            }
        });
    }

    /**
     * @description:通过传入的url请求网络数据
     */
    public static void requestPostData(final Context context, final String url,
                                       final Map<String, String> params,
                                       final OnOkHttpAcceptDataListener
                                               onAcceptDataListener) {
        if(isChange){
            isChange=false;
        }else{
            baseUrl = Constants.BASE_URL;
        }
        getOkhttpUtils();
        OkHttpUtils.post().url(baseUrl + url).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (context == null) {
                    return;
                }
                if (!NetUtils.isNetAvailable(context)) {
                    Toasts.toast(context, R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    Toasts.toast(context, R.string.time_out);
                }else {
                    Toasts.toast(context, R.string.load_error);
                }
                // Unlike the parsed GET overload, failure here passes null rather than an empty
                // string as data.
                if (onAcceptDataListener != null) {
                    onAcceptDataListener.onAcceptData(null, "", "-1");
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (context == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Here status uses getString, so a body without status or info, or without
                    // datas on success, throws and is reported as (null, "", "0") below.
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");
                    if (status.equals("1")) {
                        String datas = jsonObject.getString("datas");
                        if (onAcceptDataListener != null) {
                            onAcceptDataListener.onAcceptData(datas, info, status);
                        }
                    } else {
                        if (onAcceptDataListener != null) {
                            onAcceptDataListener.onAcceptData(null, info, status);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (onAcceptDataListener != null) {
                        onAcceptDataListener.onAcceptData(null, "", "0");
                    }
                }


            }

        });
    }

    /**
     * @description:通过传入的url请求网络数据
     */
    public static void requestPostData(final Context context, final String url,
                                       final Map<String, String> params,
                                       final OnOkHttpAcceptDataResListener
                                               onAcceptDataListener) {
        if(isChange){
            isChange=false;
        }else{
            baseUrl = Constants.BASE_URL;
        }
        getOkhttpUtils();
        OkHttpUtils.post().url(baseUrl + url).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (context == null) {
                    return;
                }
                if (!NetUtils.isNetAvailable(context)) {
                    Toasts.toast(context, R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    Toasts.toast(context, R.string.time_out);
                }else {
                    Toasts.toast(context, R.string.load_error);
                }
                // Failure passes null, whereas the raw GET overload passes an empty string.
                if (onAcceptDataListener != null) {
                    onAcceptDataListener.onAcceptData(null);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (context == null) {
                    return;
                }
                // The body is handed over unparsed, so the caller reads the status itself.
                if (onAcceptDataListener != null) {
                    onAcceptDataListener.onAcceptData(response);
                }
            }
        });
    }

}
