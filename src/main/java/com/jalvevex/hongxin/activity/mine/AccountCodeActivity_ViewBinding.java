/*
 * Binds the four views of AccountCodeActivity to its fields by view id, and unbind clears them
 * again. Each lookup is required, so a layout without one of these ids fails at bind time.
 */
package com.jalvevex.hongxin.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

public class AccountCodeActivity_ViewBinding implements Unbinder {
  private AccountCodeActivity target;

  @UiThread
  public AccountCodeActivity_ViewBinding(AccountCodeActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCodeActivity_ViewBinding(AccountCodeActivity target, View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mineloginTv = Utils.findRequiredViewAsType(source, R.id.mineloginTv, "field 'mineloginTv'", TextView.class);
    target.account_tip = Utils.findRequiredViewAsType(source, R.id.account_tip, "field 'account_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCodeActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.imageView = null;
    target.mineloginTv = null;
    target.account_tip = null;
  }
}
