/*
 * Connects the activity's three bound fields and the confirm button's click to views of its
 * layout, and clears them again in unbind.
 */
package com.jalvevex.hongxin.activity.mine.friend_cicre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

public class AddFriendCircleActivity_ViewBinding implements Unbinder {
  private AddFriendCircleActivity target;

  private View confirmBtnView;

  @UiThread
  public AddFriendCircleActivity_ViewBinding(AddFriendCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendCircleActivity_ViewBinding(final AddFriendCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and the description names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.confirm_Btn, "field 'submitBtn' and method 'confirm'");
    target.submitBtn = Utils.castView(view, R.id.confirm_Btn, "field 'submitBtn'", Button.class);
    confirmBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirm();
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.score_content_et, "field 'contentEt'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendCircleActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.contentEt = null;
    target.container = null;

    // The click listener is removed so the button no longer holds a reference to the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
