package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for WebViewJavascriptBridge (WVJBWebView): a WebView whose registered Java handlers the
 * page calls by name, and which can call the page's handlers.
 * <p>
 * Protocol: after each page load the view injects a small script that defines
 * {@code window.WebViewJavascriptBridge} with {@code callHandler(name, data, responseCallback)} and
 * {@code registerHandler(name, function (data, responseCallback))}, runs the callbacks queued in
 * {@code window.WVJBCallbacks} (the usual {@code setupWebViewJavascriptBridge} pattern) and fires
 * the document event "WebViewJavascriptBridgeReady". Messages are JSON objects: the page sends them
 * to {@code WVJBInterface.notice(json)} (a JavascriptInterface), Java sends them with
 * evaluateJavascript to {@code WebViewJavascriptBridge._handleMessageFromJava(message)}. A call is
 * {handlerName, data, callbackId?}, an answer {responseId, responseData}. Java handlers run on the
 * main thread and get data as parsed JSON (a JSONObject for an object, a String, a Number, ...;
 * JSONObject.NULL when none was sent).
 */
public class WVJBWebView extends WebView {
    private static final String SHIM = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m){WVJBInterface.notice(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){if(typeof d=='function'){cb=d;d=null;}var m={handlerName:n,data:d};"
            + "if(cb){m.callbackId='js_'+(++uid);callbacks[m.callbackId]=cb;}send(m);},"
            + "_handleMessageFromJava:function(m){if(m.responseId){var cb=callbacks[m.responseId];"
            + "delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var h=handlers[m.handlerName];if(h)h(m.data,function(d){if(m.callbackId)send({responseId:m.callbackId,responseData:d});});}};"
            + "var q=window.WVJBCallbacks;delete window.WVJBCallbacks;if(q)for(var i=0;i<q.length;i++)q[i](WebViewJavascriptBridge);"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> callbacks = new HashMap<>();
    private int uid;
    private WebViewClient client = new WebViewClient();

    public interface WVJBHandler {
        void handler(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void onResult(Object data);
    }

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JavascriptBridge(), "WVJBInterface");
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return bridgeLoaded(url) || client.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return bridgeLoaded(request.getUrl().toString()) || client.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(SHIM, null);
                client.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                client.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                client.onReceivedSslError(view, handler, error);
            }
        });
    }

    /** The page's end of the bridge; messages are handled on the main thread. */
    public class JavascriptBridge {
        @JavascriptInterface
        public void notice(String json) {
            main.post(() -> dispatch(json));
        }
    }

    /** The page's setupWebViewJavascriptBridge loads this URL to ask for the bridge. */
    private boolean bridgeLoaded(String url) {
        if (!url.contains("__bridge_loaded__")) {
            return false;
        }
        evaluateJavascript(SHIM, null);
        return true;
    }

    /** The given client gets the page events; the view keeps its own client to inject the bridge. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler; its answer, if any, goes to responseCallback. */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        JSONObject m = new JSONObject();
        try {
            m.put("handlerName", handlerName).put("data", JSONObject.wrap(data));
            if (responseCallback != null) {
                String id = "java_" + (++uid);
                callbacks.put(id, responseCallback);
                m.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        send(m);
    }

    /** Handles one message from the page: a call of a Java handler or an answer to callHandler. */
    private void dispatch(String json) {
        try {
            JSONObject m = new JSONObject(json);
            if (m.has("responseId")) {
                WVJBResponseCallback cb = callbacks.remove(m.getString("responseId"));
                if (cb != null) {
                    cb.onResult(m.opt("responseData"));
                }
                return;
            }
            WVJBHandler h = handlers.get(m.getString("handlerName"));
            if (h != null) {
                String callbackId = m.optString("callbackId", null);
                h.handler(m.has("data") ? m.get("data") : JSONObject.NULL, data -> {
                    if (callbackId != null) {
                        try {
                            send(new JSONObject().put("responseId", callbackId).put("responseData", JSONObject.wrap(data)));
                        } catch (JSONException e) {
                            throw new IllegalArgumentException(e);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad bridge message: " + json, e);
        }
    }

    private void send(JSONObject m) {
        main.post(() -> evaluateJavascript("WebViewJavascriptBridge._handleMessageFromJava(" + m + ");", null));
    }
}
