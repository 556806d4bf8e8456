/*
 * Binds WebviewActivity's five view fields (title bar, error view, progress bar, web view and base
 * layout) to the views with their layout ids. source defaults to the window's decor view, so
 * binding must follow setting the content view. unbind nulls each field and the stored target, and
 * calling it twice throws an IllegalStateException.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.widget.MyLinearLayout;
import com.tellelia.lansu.ui.widget.WebviewErrorView;
import com.torverio.widget.TitleBar;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.target = target;

    // If an id is absent or has the wrong type, the lookup throws, naming the field in its
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.webviewError = Utils.findRequiredViewAsType(source, R.id.webview_error, "field 'webviewError'", WebviewErrorView.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WVJBWebView.class);
    target.baselinear = Utils.findRequiredViewAsType(source, R.id.baselinear, "field 'baselinear'", MyLinearLayout.class);
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.webviewError = null;
    target.progressbar1 = null;
    target.webView = null;
    target.baselinear = null;
  }
}
