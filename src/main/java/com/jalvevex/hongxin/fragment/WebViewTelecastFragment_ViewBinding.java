/*
 * Binds WebViewTelecastFragment's views and click handlers from a root view. The constructor looks
 * up the empty-state layout and the WebView by id, stores them in the fragment's fields, and
 * attaches debounced click listeners that call addFriendCircle and jumpToLogin. unbind reverses
 * all of this once.
 */
package com.jalvevex.hongxin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

public class WebViewTelecastFragment_ViewBinding implements Unbinder {
  private WebViewTelecastFragment target;

  private View topRightRlView;

  private View baseLoginTvView;

  @UiThread
  public WebViewTelecastFragment_ViewBinding(final WebViewTelecastFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.base_empty_linear = Utils.findRequiredViewAsType(source, R.id.base_empty_linear, "field 'base_empty_linear'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.index_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.top_right_rl, "method 'addFriendCircle'");
    topRightRlView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriendCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_login_tv, "method 'jumpToLogin'");
    baseLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewTelecastFragment target = this.target;
    // A second call to unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_empty_linear = null;
    target.webView = null;

    // Detaching the listeners means the views no longer hold references to the fragment.
    topRightRlView.setOnClickListener(null);
    topRightRlView = null;
    baseLoginTvView.setOnClickListener(null);
    baseLoginTvView = null;
  }
}
