/*
 * Shows one web page, taken from the "from" extra, in a WVJBWebView and lets that page call named
 * bridge handlers for the user token, phone, company ID, photo upload, QR scanning, sharing,
 * payment, clipboard copy and closing the screen. Handlers that cannot answer at once keep their
 * response callback in a field. The callback is answered later from onActivityResult, from RxBus
 * messages or from the payment tag subscribers. Loading progress and title changes go through a
 * main-thread Handler keyed by message codes. initThings must run first: it checks the network,
 * configures the WebView and loads the page, then registers the handlers and the upload
 * interactor.
 */
package com.tellelia.lansu.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.need.App;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.dialog.ShareWebDialog;
import com.tellelia.lansu.need.dialog.WeChatShareDialog;
import com.tellelia.lansu.need.untils.ImagePictureSelectorUtils;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.WebviewPresenter;
import com.tellelia.lansu.ui.mvp.view.WebviewView;
import com.tellelia.lansu.ui.widget.MyLinearLayout;
import com.tellelia.lansu.ui.widget.UploadImageView;
import com.tellelia.lansu.ui.widget.WebviewErrorView;
import com.tellelia.lansu.ui.widget.req.UploadImage;
import com.tellelia.lansu.ui.widget.req.UploadImageInteract;
import com.tellelia.lansu.wechat.WeChatPayInfo;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.torverio.utils.BUN;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.Msg;
import com.torverio.utils.NetUtils;
import com.torverio.utils.PackageUtils;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.Dialog;
import com.torverio.widget.TitleBar;
import com.torverio.widget.dialog.AvatarUploadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Screen hosting a single bridged web page. It implements UploadImageView so the
 * UploadImageInteract it creates can attach to it, while upload results actually reach the page
 * through Action1 callbacks passed in updataUrl and the handler's case 5.
 */
public class WebviewActivity extends BaseActivity<WebviewPresenter> implements WebviewView, UploadImageView {
    @BindView(R.id.baselinear)
    MyLinearLayout baselinear;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.webview_error)
    WebviewErrorView webviewError;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.webview)
    WVJBWebView webView;

    /**
     * Set to true when the title-bar back button leaves an order-detail or payment page, and to
     * false when it leaves an emption page.
     */
    boolean isgoBack = false;
    /**
     * URL loaded by initWebView, replaced by the "from" extra whenever the intent has extras. Its
     * host is also what onOwnPage compares against.
     */
    private String from = "";
    /**
     * "1" makes openImageChooserActivity pick a single image; any other value picks several.
     */
    private String pictype = "0";
    /**
     * When false, openDialog returns early, so the progress bar is never shown while loading.
     */
    private boolean isOpenProgress = true;
    private Gson gson = new Gson();
    private String module = "";
    /**
     * Files picked for a web file input (request 188). The branch clears it first, so a cancelled
     * pick leaves it empty. onActivityResultAboveL turns it into Uris.
     */
    ArrayList<String> pathList = new ArrayList<>();

    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();


    /**
     * Pending answer for the single-Uri openFileChooser variants. It is set to null once answered,
     * so the page gets one value per request.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending answer for onShowFileChooser, taking an array of Uris. It is also reset after one
     * answer.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Latest page title, passed to the Handler through this field because message 275 carries no
     * data.
     */
    private String ztitle;
    /**
     * Set only after the network check in initThings passes. noNet's refresh button uses null here
     * to tell that initThings stopped early and must run again in full.
     */
    private ClipboardManager cm;

    /**
     * Both come from intent extras and are handed back to the page by the getCompanyID and
     * getMobile handlers.
     */
    private String CompanyID=null,phone=null;
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        if (!NetUtils.isNetAvailable(this)) {
            noNet();
            return;
        }
        initWebView();
         cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
         registerWeb();

        // initThings can run again from the refresh button, so the interactor is created and
        // attached only once.
        if( iUploadInteract==null) {
            iUploadInteract = new UploadImageInteract();
            iUploadInteract.attachView(this);
            addInteract(iUploadInteract);
        }

        // Message 14 answers a pending ShareForH5 call with "1". Message 10021 drops the cache and
        // reloads the current page. The getContext() check keeps a finished screen from answering.
        addRxBus(RxBus.getDefault().toObserverable(Msg.class)
                .subscribe(msg -> {
                    if (msg.msgId == 14) {
                        if (wvjbResponseCallbackShare != null && getContext() != null) {
                            wvjbResponseCallbackShare.onResult("1");
                        }
                    } else if (msg.msgId == 10021) {
                        // 更新状态
                        webView.clearCache(true);
                        webView.reload();
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Shows the error view, whose refresh button does nothing until the network is available. If
     * cm is null, setup never got past the network check and initThings reruns in full. Otherwise
     * only initWebView runs again, reapplying settings and reloading from.
     */
    private void noNet() {
        webviewError.setVisibility(View.VISIBLE);
        webviewError.getRectRefresh().setOnClickListener(v -> {
            if (NetUtils.isNetAvailable(this)) {
                webviewError.setVisibility(View.GONE);
                if (cm == null) {
                    initThings(null);
                } else {
                    initWebView();
                }
            }
        });
    }


    private void initWebView() {
        if (progressbar1 != null)
            progressbar1.setMax(100);

        // Title-bar back walks the WebView history while there is one and closes the screen
        // otherwise. The flag is adjusted from the URL being left, before goBack runs.
        titleBar.getImgLeft().setOnClickListener(v -> {
            if (webView != null & webView.canGoBack()) {

                if (webView.getUrl().contains("//mm.mall.example/H5/shop/#/order-detail/")
                        || webView.getUrl().contains("//mm.mall.example/H5/wxpay.html?order_id")) {
                    isgoBack = true;
                }
                if(webView.getUrl().contains("//mm.mall.example/H5/shop/#/emption/")){
                    isgoBack = false;
                }
                webView.goBack();
            } else {
                finish();
            }

        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        webSettings.setAppCacheEnabled(true);//是否支持缓存
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);//文件权限
        // Every load goes to the network instead of using cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDatabaseEnabled(true);

        int versionCode = PackageUtils.getAppVersionCode(App.getInstance().getApplicationContext());
        // Appends app and device details to the default user agent, for example: default string,
        // then
        // "type/android;app_version_code/12;app_version_name/1.2;phone_brand/<brand>;phone_model/<model>;system_version_code/29;system_version_name/10".
        webSettings.setUserAgentString(webSettings.getUserAgentString()
                + "type/android"
                + ";app_version_code/" + versionCode
                + ";app_version_name/" + PackageUtils.getAppVersionName(App.getInstance().getApplicationContext())
                + ";phone_brand/" + Build.BRAND
                + ";phone_model/" + Build.MODEL
                + ";system_version_code/" + Build.VERSION.SDK_INT
                + ";system_version_name/" + Build.VERSION.RELEASE);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);// 设置Webview是否使用自适应的窗口
        webSettings.setTextZoom(100);//固定文字缩放为100%
        WebAppInterface jsObj = new WebAppInterface();
        // The same object is exposed under two global names, so scripts calling either name reach
        // the same methods.
        webView.addJavascriptInterface(jsObj, "Android");
        webView.addJavascriptInterface(jsObj, "need");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http sub-resources. The setting does not exist before
            // Lollipop.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setSupportZoom(false);//不支持缩放

        //接收出传值
        Bundle bundle = getIntent().getExtras();
        // Without extras, from keeps its empty default, and CompanyID and phone stay null.
        if (bundle != null) {
            from = bundle.getString("from");
            CompanyID = bundle.getString("CompanyID");
            phone = bundle.getString("phone");
            Log.e("--CompanyID-","--dev--"+CompanyID);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.contains("intent://")) {
                    return true;
                }

                if (url.startsWith("weixin://wap/pay?")) {
                    Intent in = new Intent();
                    in.setAction("android.intent.action.VIEW");
                    in.setData(Uri.parse(url));
                    startActivity(in);
                    return true;
                }
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // tel: links open the dialer app via ACTION_VIEW.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // For http(s) links, a null hit test result means the load was not started by
                    // a tap. In that case the progress dialog is closed and the URL is loaded
                    // explicitly.
                    if (hitTestResult == null) {
                        Dialog.dismissProgressDialog();
                        view.loadUrl(url);
                    }
                }

                // False lets the WebView load the URL itself.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts loading of any resource whose certificate fails, without
                // asking the user.
                handler.cancel();//证书无效时不继续加载
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only a failed main document swaps in the error view; failed images or
                    // scripts leave the page in place.
                    if (request.isForMainFrame()) {
                        noNet();
                    }
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);


                // On API 23 and above, the request-based overload handles errors and its super
                // call forwards main-frame errors here. Returning keeps noNet from running twice,
                // so this overload acts only on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 判断当前版本小于23
                    return;
                }
                noNet();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // Not overrides: older WebView versions call these hidden variants for file inputs.
            // Each variant keeps the single-Uri callback and opens the picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                WebviewActivity.this.uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                WebviewActivity.this.uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                WebviewActivity.this.uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                WebviewActivity.this.uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden and reset to 0. Any lower value shows the bar through
                // the Handler and sets its progress.
                if (newProgress == 100) {
                    closeDialog();
                } else {
                    openDialog(newProgress);
                }
            }

            // The dialog cannot be cancelled and consumes every key, yet result.confirm() runs
            // right away. The script therefore continues without waiting for the tap.
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
				b.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), null);
                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                        return true;
                    }
                });
                b.setCancelable(false);
                b.create().show();
                result.confirm();
                return true;
            }

            // The script gets confirm only from the OK button and cancel from the cancel button or
            // a dialog cancel. The key listener consumes all keys, so back cannot close it.
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });

                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                        return true;
                    }
                });
                b.create().show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                final EditText input = new EditText(view.getContext());
                input.setText(defaultValue);
                b.setView(input);
                b.setTitle("").setMessage(message).setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm(input.getText().toString());
                    }
                }).setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }

                });

                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });

                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                        return arg1 == KeyEvent.KEYCODE_BACK;
                    }
                });
                b.create().show();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is stored first because message 275 reads it from ztitle when handled.
                ztitle = title;
                handler.sendEmptyMessage(275);
            }

        });


        // Loads the start URL last, after the clients are set, so the first load already reports
        // progress, errors and title.
        webView.loadUrl(from);

    }

    @Override
    public void initListeners() {
        // The right title-bar image opens a share dialog; nothing about the current page is passed
        // to it here.
        titleBar.getImgRight().setOnClickListener(v -> {
            ShareWebDialog shareWebDialog=new ShareWebDialog(this);
            shareWebDialog.show();
        });
    }

    @Override
    public WebviewPresenter createPresenter() {
        return new WebviewPresenter();
    }


    /**
     * Asks for READ_EXTERNAL_STORAGE through checkPer, then starts the picker on a new thread. The
     * page's stored file callbacks are answered in onActivityResult's 188 branch.
     */
    private void openImageChooserActivity() {
        if (pictype.equals("1")) {
            checkPer(this, () -> {
                new Thread(() -> ImagePictureSelectorUtils.radioSelect(WebviewActivity.this)).start();
            }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});

        } else {
            checkPer(this, () -> {
                new Thread(() -> ImagePictureSelectorUtils.multiSelect(WebviewActivity.this)).start();
            }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});

        }


    }




    /**
     * Returns silently if the bar is not bound. Progress resets to 0 so the next load starts from
     * an empty bar.
     */
    private void closeDialog() {
        if (progressbar1 == null)
            return;

        handler.sendEmptyMessage(274);
        progressbar1.setProgress(0);
    }

    /**
     * Does nothing when progress display is off or the bar is not bound.
     */
    private void openDialog(int progress) {
        if (isOpenProgress == false || progressbar1 == null) {
            return;
        }

        handler.sendEmptyMessage(273);
        progressbar1.setProgress(progress);
    }

    /**
     * Created on the main thread with the activity, so UI updates posted from callbacks run there.
     * Codes: 273 shows the bar, 274 hides it, 275 sets the title, 304 goes back, and 5 uploads the
     * path in the "url" data entry. Only 5 and 666 reach the progress-dialog dismissal after the
     * switch; the other codes return first.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 273:
                    progressbar1.setVisibility(View.VISIBLE);
                    return;
                case 274:
                    if (progressbar1 != null) {
                        progressbar1.setVisibility(View.GONE);
                    }
                    return;
                case 275:
                    if (titleBar == null) {
                        return;
                    }
                    titleBar.setTitle(ztitle);
                    return;
                case 304:
                    webView.goBack();
                    return;
                case 5:
                    Bundle data = msg.getData();
                    if (data != null) {
                        String path = data.getString("url");
                        // This local list shadows the field, so the web file-input selection is
                        // not touched.
                        ArrayList<String> pathList = new ArrayList<>();
                        pathList.add(path);
                        // The upload runs only when module is non-empty. The page's picture
                        // callback is answered only with a non-empty result.
                        if (!TextUtils.isEmpty(module)) {
                            iUploadInteract.uploadImage(pathList, getContext(),new Action1<String>() {

                                @Override
                                public void call(String s) {
                                    if (!TextUtils.isEmpty(s)) {
                                        wvjbResponseCallbackPicture.onResult(s);
                                    }
                                }
                            });

                        }
                    }
                    break;
                case 666:
                    break;
                default:
                    return;
            }
            Dialog.dismissProgressDialog();
        }
    };

    //图片
    WVJBWebView.WVJBResponseCallback wvjbResponseCallbackPicture;

    //分享
    WVJBWebView.WVJBResponseCallback wvjbResponseCallbackShare;

    //扫码
    WVJBWebView.WVJBResponseCallback wvjbResponseCallbackOpenSaoMa;


    //支付
    WVJBWebView.WVJBResponseCallback wvjbResponseCallbackPay;


    /** Whether the page shown is on the host of the address this screen was opened with. */
    private boolean onOwnPage() {
        // True only when the current page's host equals the host of the start URL. For example, a
        // start URL and a current page both on host A give true; any other host, or a current URL
        // with no host such as about:blank, gives false.
        String host = Uri.parse(from).getHost(), url = webView.getUrl();
        return host != null && url != null && host.equals(Uri.parse(url).getHost());
    }

    private void registerWeb() {
        // Each handler name can be called from page scripts. The callback passed in answers that
        // single call; several handlers keep it in a field to answer later.
        webView.registerHandler("backapp", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                // Posts Msg 10024 to other subscribers before closing this screen.
                RxBus.getDefault().post(new Msg(10024,""));
                finish();
            }
        });

        webView.registerHandler("GetToken", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                String Token= SPUtil.getString(SpManage.USER_TOKEN);
                // The stored login token goes only to a page on the start URL's host; any other
                // page gets no answer at all.
                if (onOwnPage()) wvjbResponseCallback.onResult(Token);

            }
        });

        webView.registerHandler("getMobile", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                // Answers with the phone extra as it is, null when the intent had none.
                wvjbResponseCallback.onResult(phone);

            }
        });

        webView.registerHandler("getCompanyID", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                // With no company ID, the call gets no answer.
                if(!TextUtils.isEmpty(CompanyID)){
                    wvjbResponseCallback.onResult(CompanyID);
                }
            }
        });

        webView.registerHandler("openCamera", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.e("wvjsblog", "openCamera: " + o.toString());
                // The callback is kept for the upload result. The dialog leads to onActivityResult
                // request 1002 with a list of paths or 100 with a camera temp file, and both end
                // in updataUrl.
                wvjbResponseCallbackPicture = wvjbResponseCallback;
                avatarUploadDialog = new AvatarUploadDialog(WebviewActivity.this,true,maxCount);
                avatarUploadDialog.show();


            }
        });
        webView.registerHandler("refreshWin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                // Clears cached data, history and form data without reloading, and sends no
                // answer.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearFormData();

            }
        });
        webView.registerHandler("setStatusBar", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("wvjsblog", "setStatusBar: " + o.toString());
                String data = o.toString();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String show = jsonObject.getString("show");
                    // These values are read only so that a missing key throws JSONException. In
                    // that case the title bar's visibility stays unchanged.
                    jsonObject.getString("bgcolor");
                    jsonObject.getString("textcolor");
                    // Only the exact string "true" shows the title bar; anything else hides it.
                    if (show.equals("true")) {
                        titleBar.setVisibility(View.VISIBLE);
                    } else {
                        titleBar.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("setClip", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                String data = o.toString();
                try {
                    // Copies the "content" string as plain text and answers true. A missing key
                    // throws JSONException, so the call gets no answer.
                    JSONObject jsonObject = new JSONObject(data);
                    String content = jsonObject.getString("content");
                    ClipData clipData = ClipData.newPlainText("label", content);
                    cm.setPrimaryClip(clipData);
                    wvjbResponseCallback.onResult(true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //客服
        webView.registerHandler("CustomerService", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                String data = o.toString();
                // Only a page on the start URL's host may open another instance of this screen,
                // with its "url" value as the new start URL and an empty title.
                if (!onOwnPage()) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String content = jsonObject.getString("url");
                    UiSwitch.bundle(getContext(),WebviewActivity.class,new BUN().putString("from",content).putString("title","").ok());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("closeWin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("wvjsblog", "closeWin: " + o.toString());
                finish();
            }
        });

        webView.registerHandler("ShareForH5", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("wvjsblog", "openShare: " + o.toString());
                // The callback is answered with "1" when RxBus message 14 arrives in initThings.
                // optString returns "" for missing keys, so a partial payload still opens the
                // dialog.
                wvjbResponseCallbackShare = wvjbResponseCallback;
                String data = o.toString();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String title = jsonObject.optString("title");
                    String content = jsonObject.optString("content");
                    String webUrl = jsonObject.optString("webUrl");
                    String thumbImage = jsonObject.optString("thumbImage");
                    WeChatShareDialog weChatShareDialog=new WeChatShareDialog((Activity) getContext(),"1",webUrl,title,content,thumbImage);

                    weChatShareDialog.show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("openScan", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("wvjsblog", "openScan: " + o.toString());
                Intent saoMaIntent=new Intent(getApplication(), CaptureActivity.class);
                // Opens the QR scanner with request 3000; onActivityResult answers the kept
                // callback with the scanned text.
                startActivityForResult(saoMaIntent,3000);
                wvjbResponseCallbackOpenSaoMa = wvjbResponseCallback;
            }
        });

        //微信支付
        webView.registerHandler("payForH5", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("wvjsblog", "openScan: " + o.toString());
                String data = o.toString();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The "data" value is a JSON string that Gson parses into WeChatPayInfo. The
                    // callback is kept even if parsing fails, and is answered by handleResult with
                    // "1" or by cancel with "0".
                    String data1 = jsonObject.optString("data");

                    WeChatPayInfo weChatPayInfo = gson.fromJson(data1, WeChatPayInfo.class);
                    WeChatUtil.weChatPay(WebviewActivity.this,weChatPayInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                wvjbResponseCallbackPay = wvjbResponseCallback;
            }
        });
    }

    /**
     * 支付宝支付回调
     *
     * @param result
     */
    @Subscribe(tags = {@Tag("ALIPAYRESULT")})
    public void handleResult(String result) {

        // Only the page that started an H5 payment waits for its answer.
        if (wvjbResponseCallbackPay != null) wvjbResponseCallbackPay.onResult("1");

    }

    /**
     * 支付取消
     */
    @Subscribe(tags = {@Tag("CANCEL_PAY")})
    public void cancel(String result) {

        // Only the page that started an H5 payment waits for its answer.
        if (wvjbResponseCallbackPay != null) wvjbResponseCallbackPay.onResult("0");
    }

    /**
     * Dismissed as soon as either picture result (1002 or 100) comes back.
     */
    AvatarUploadDialog avatarUploadDialog = null;
    private UploadImageInteract iUploadInteract;
    /**
     * Passed to AvatarUploadDialog as its count argument whenever openCamera opens it.
     */
    int maxCount = 9;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 1002
                && resultCode == RESULT_OK
                && result != null) {
            if (avatarUploadDialog != null) {
                avatarUploadDialog.dismiss();
            }
            // The picked paths arrive under the "select_result" extra.
            ArrayList<String> pathList = result.getStringArrayListExtra("select_result");
            Dialog.showProgressingDialog(getContext(),"上传图片中");
            updataUrl(pathList,null);

        } else if (requestCode == 100
                && resultCode == RESULT_OK) {
            // The camera writes to ImageSelectorUtils.tempFile; when that is null, a failure
            // message is shown and nothing is uploaded.
            if (ImageSelectorUtils.tempFile == null) {
                show("失败");
            } else {
                if (avatarUploadDialog != null) {
                    avatarUploadDialog.dismiss();
                }
                String path = ImageSelectorUtils.tempFile.getAbsolutePath();
                Dialog.showProgressingDialog(getContext(),"上传图片中");
               updataUrl(null,path);
            }
        } else if (requestCode == 3000 && wvjbResponseCallbackOpenSaoMa != null) {
            // 扫码结果 (lib_zxing's CodeUtils keys); a cancel or a failed scan answers ""
            Bundle bundle = result == null ? null : result.getExtras();
            // Success needs both a returned bundle and RESULT_SUCCESS as the result type.
            boolean scanned = bundle != null && bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS;
            wvjbResponseCallbackOpenSaoMa.onResult(scanned ? bundle.getString(CodeUtils.RESULT_STRING) : "");
        } else if (requestCode == 188) {
            // 网页文件选择: the picked files, null on cancel
            pathList.clear();
            // Only an OK result adds paths, so a cancel leaves the list empty.
            if (resultCode == RESULT_OK) {
                for (LocalMedia media : PictureSelector.obtainMultipleResult(result)) pathList.add(media.getPath());
            }
            if (uploadMessage != null) {
                // The single-Uri callback receives only the first file, or null when nothing was
                // picked.
                uploadMessage.onReceiveValue(pathList.isEmpty() ? null : Uri.fromFile(new File(pathList.get(0))));
                uploadMessage = null;
            }
            // Runs after the old-style callback so both callback styles are answered from the same
            // pathList.
            onActivityResultAboveL(requestCode, resultCode, result);
        }
    }
    /**
     * Uploads either a list of paths or a single path, and answers the openCamera callback with
     * the upload result before closing the progress dialog. A null or empty list falls through to
     * the single-path branch.
     */
    public void updataUrl(List<String> pathList,String path){

        if(pathList!=null&&pathList.size()>0){
            ArrayList<String> showList = new ArrayList<>();
            for (int x = 0; x < pathList.size(); x++) {
                String path2 = pathList.get(x);
                if (!TextUtils.isEmpty(path2)  && !path2.startsWith("http://")) {
                    showList.add(path2);
                }
            }
            iUploadInteract.uploadImage(showList, getContext(),new Action1<String>() {

                @Override
                public void call(String s) {
                    wvjbResponseCallbackPicture.onResult(s);
                    Dialog.dismissProgressDialog();
                }
            });

        }else{
            ArrayList<String> showList = new ArrayList<>();
            showList.add(path);
            iUploadInteract.uploadImage(showList, getContext(),new Action1<String>() {

                @Override
                public void call(String s) {
                    wvjbResponseCallbackPicture.onResult(s);
                    Dialog.dismissProgressDialog();
                }
            });
        }

    }
    @Override
    public void arrUploaded(RES<ArrayList<UploadImage>> res) {

    }
    /**
     * Returns at once if no array-style chooser is pending. A non-OK result sends null, which
     * tells the WebView the chooser was cancelled. An OK result sends one file Uri per picked
     * path, or an empty array when none were picked.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (pathList != null) {
                results = new Uri[pathList.size()];
                int index = 0;
                for (String path : pathList) {
                    results[index++] = Uri.fromFile(new File(path));
                }
            } else {
                results = new Uri[]{Uri.parse("")};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared after answering so the next file input can register a new callback.
        uploadMessageAboveL = null;
    }

    public class WebAppInterface {

        @JavascriptInterface
        public void closeActivity() {
            finishActivity();
        }

        @JavascriptInterface
        public void setNoti(int state) {
        }

        @JavascriptInterface
        public void openPay(final String pay) {
        }

        //获取用户ID
        @JavascriptInterface
        public String uid() {
            return null;
        }

        //获取用户头像
        @JavascriptInterface
        public String user_avatar() {
            return null;
        }

        //获取用户名称
        @JavascriptInterface
        public String user_name() {
            return null;
        }

        @JavascriptInterface
        public void toast(String info) {
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView == null) {
            finish();
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

            if (webView != null) {
                webView.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading an empty document stops the page's scripts before history and cache are
            // cleared. The view is removed from its parent before destroy, and the field is nulled
            // so later key events take the null path in onKeyDown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Dropping the kept callbacks keeps late RxBus messages or results from answering a
        // destroyed page; the share check in initThings tests for null.
        if (null != wvjbResponseCallbackPicture) {
            wvjbResponseCallbackPicture = null;
        }

        if (null != wvjbResponseCallbackShare) {
            wvjbResponseCallbackShare = null;
        }

        if (null != wvjbResponseCallbackOpenSaoMa) {
            wvjbResponseCallbackOpenSaoMa = null;
        }
    }

    @Override
    protected int provideContentViewId() {
        // Layout that supplies the views bound by @BindView above.
        return R.layout.activity_webview;
    }


}
