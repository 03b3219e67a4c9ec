/*
 * Binds the two EditTexts of CertificationActivity by id and wires the submit button and the
 * top-right text to jumpToNext and jumpToRules. The clicked views are kept in fields so that
 * unbind can detach their listeners and clear every reference.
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

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Kept only so unbind can remove the listener it installs here.
   */
  private View commitBtnView;

  private View topRightTvView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.certification_name_et = Utils.findRequiredViewAsType(source, R.id.distribution_name_et, "field 'certification_name_et'", EditText.class);
    target.certification_company_et = Utils.findRequiredViewAsType(source, R.id.distribution_mobile_et, "field 'certification_company_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_Btn, "method 'jumpToNext'");
    commitBtnView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before its reset runs, so a
    // quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_tv, "method 'jumpToRules'");
    topRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToRules();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // Clearing target on the first call makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certification_name_et = null;
    target.certification_company_et = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    topRightTvView.setOnClickListener(null);
    topRightTvView = null;
  }
}
