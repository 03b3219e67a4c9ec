/*
 * Uses Butter Knife to put the edit text into the activity's change_local_et field and to connect
 * two clickable views to confirmDelete and confirmSave. unbind undoes all of it and can run only
 * once.
 */
package com.jalvevex.hongxin.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

/**
 * Binds the edit field and routes the clear and save clicks.
 */
public class ChangeLocalActivity_ViewBinding implements Unbinder {
  private ChangeLocalActivity target;

  private View reModifyIvView;

  private View saveTvView;

  @UiThread
  public ChangeLocalActivity_ViewBinding(ChangeLocalActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLocalActivity_ViewBinding(final ChangeLocalActivity target, View source) {
    this.target = target;

    View view;
    // If no view has this id, or it is not an EditText, an exception is thrown that names the
    // field.
    target.change_local_et = Utils.findRequiredViewAsType(source, R.id.change_local_et, "field 'change_local_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.re_modify_iv, "method 'confirmDelete'");
    reModifyIvView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap usually produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'confirmSave'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLocalActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change_local_et = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    reModifyIvView.setOnClickListener(null);
    reModifyIvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
