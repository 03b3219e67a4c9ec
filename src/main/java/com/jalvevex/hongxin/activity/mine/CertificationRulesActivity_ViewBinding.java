/*
 * Binds the WebView of CertificationRulesActivity to its field by id, and unbind clears it. The
 * lookup is required, so a layout without that id fails at bind time.
 */
package com.jalvevex.hongxin.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

public class CertificationRulesActivity_ViewBinding implements Unbinder {
  private CertificationRulesActivity target;

  @UiThread
  public CertificationRulesActivity_ViewBinding(CertificationRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationRulesActivity_ViewBinding(CertificationRulesActivity target, View source) {
    this.target = target;

    target.introduce_functionWv = Utils.findRequiredViewAsType(source, R.id.introduce_function_wv, "field 'introduce_functionWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationRulesActivity target = this.target;
    // Clearing target makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduce_functionWv = null;
  }
}
