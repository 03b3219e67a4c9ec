/*
 * Binds the activity's annotated fields and click methods to views in its layout, and releases
 * them again. The constructor looks up each view by id, stores it on the activity, and attaches
 * debouncing listeners that call getCheckCode, login and clearPhone. The three clickable views are
 * also kept in fields so unbind can detach their listeners. unbind nulls every bound field and may
 * run only once per instance.
 */
package com.jalvevex.hongxin.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

public class SettingPayPwdActivity_ViewBinding implements Unbinder {
  private SettingPayPwdActivity target;

  private View checkCodeTvView;

  private View loginBtnView;

  private View loginPhoneDeleteIvView;

  @UiThread
  public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set, as
    // onCreate does with setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPwdActivity_ViewBinding(final SettingPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, and the quoted description
    // names the field in that error.
    target.set_pay_pwd_code_rl = Utils.findRequiredViewAsType(source, R.id.set_pay_pwd_code_rl, "field 'set_pay_pwd_code_rl'", RelativeLayout.class);
    target.set_pay_pwd_mobile_rl = Utils.findRequiredViewAsType(source, R.id.set_pay_pwd_mobile_rl, "field 'set_pay_pwd_mobile_rl'", RelativeLayout.class);
    // This view serves as both a bound field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.check_codeTv, "field 'check_codeTv' and method 'getCheckCode'");
    target.check_codeTv = Utils.castView(view, R.id.check_codeTv, "field 'check_codeTv'", TextView.class);
    checkCodeTvView = view;
    // The debouncing listener ignores further clicks on any bound view until the next frame, which
    // limits rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCheckCode();
      }
    });
    target.login_phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phoneEt, "field 'login_phoneEt'", EditText.class);
    target.login_codeEt = Utils.findRequiredViewAsType(source, R.id.login_codeEt, "field 'login_codeEt'", EditText.class);
    target.pay_pwdEt = Utils.findRequiredViewAsType(source, R.id.pay_pwdEt, "field 'pay_pwdEt'", EditText.class);
    target.pay_confirm_pwdEt = Utils.findRequiredViewAsType(source, R.id.pay_confirm_pwdEt, "field 'pay_confirm_pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_Btn, "method 'login'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_deleteIv, "method 'clearPhone'");
    loginPhoneDeleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a second unbind call be detected by the null check above.
    this.target = null;

    target.set_pay_pwd_code_rl = null;
    target.set_pay_pwd_mobile_rl = null;
    target.check_codeTv = null;
    target.login_phoneEt = null;
    target.login_codeEt = null;
    target.pay_pwdEt = null;
    target.pay_confirm_pwdEt = null;

    // Removing the listeners drops their references to the activity along with the stored view
    // references.
    checkCodeTvView.setOnClickListener(null);
    checkCodeTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginPhoneDeleteIvView.setOnClickListener(null);
    loginPhoneDeleteIvView = null;
  }
}
