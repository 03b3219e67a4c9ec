/*
 * Finds LoginActivity's inputs and clickable controls in a view tree. It writes the typed views
 * into the activity's fields and gives each control a debouncing listener that calls the matching
 * activity method. The constructor does every lookup at once, so the layout must already be in
 * place. unbind later clears the activity's fields and every listener that was set. A binding
 * serves for one bind and one unbind only.
 */
package com.jalvevex.hongxin.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

/**
 * Binds the login form's fields and routes its clicks: login, register, forgot password, SMS code,
 * WeChat, QQ and remember password.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private LoginActivity target;

  /**
   * Each View field below is kept only so unbind can detach that control's listener. Controls
   * bound to a method alone have no activity field to clear.
   */
  private View loginRememberPwdLlView;

  private View checkCodeTvView;

  private View loginNextLlView;

  private View loginRegiestTvView;

  private View loginIssueTvView;

  private View loginWxImgView;

  private View loginQqImgView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each control that gets a click listener.
    View view;
    target.login_phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phoneEt, "field 'login_phoneEt'", EditText.class);
    target.login_codeEt = Utils.findRequiredViewAsType(source, R.id.login_codeEt, "field 'login_codeEt'", EditText.class);
    target.login_passwordEt = Utils.findRequiredViewAsType(source, R.id.login_passwordEt, "field 'login_passwordEt'", EditText.class);
    target.login_remember_pwd = Utils.findRequiredViewAsType(source, R.id.login_remember_pwd, "field 'login_remember_pwd'", ImageView.class);
    // The untyped lookup is followed by a separate cast because this view is needed twice: typed
    // for the activity field, and untyped for the listener and the unbind field.
    view = Utils.findRequiredView(source, R.id.login_remember_pwd_ll, "field 'login_remember_pwd_ll' and method 'getRememberPwd'");
    target.login_remember_pwd_ll = Utils.castView(view, R.id.login_remember_pwd_ll, "field 'login_remember_pwd_ll'", LinearLayout.class);
    loginRememberPwdLlView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it with a post to the view. A second click on any bound control before that post
    // runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRememberPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_codeTv, "field 'check_codeTv' and method 'getCheckCode'");
    target.check_codeTv = Utils.castView(view, R.id.check_codeTv, "field 'check_codeTv'", TextView.class);
    checkCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCheckCode();
      }
    });
    // This control has no field in the activity, so only the method name appears in a missing-view
    // error.
    view = Utils.findRequiredView(source, R.id.login_next_ll, "method 'login'");
    loginNextLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // Clicks on the login_regiest_tv view go to touristLogin.
    view = Utils.findRequiredView(source, R.id.login_regiest_tv, "method 'touristLogin'");
    loginRegiestTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touristLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_issue_tv, "method 'forgetPwd'");
    loginIssueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wxImg, "method 'loginByWx'");
    loginWxImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qqImg, "method 'loginByQq'");
    loginQqImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByQq();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind fails at the check above.
    this.target = null;

    // Drops the activity's references to its views so it keeps none after unbind.
    target.login_phoneEt = null;
    target.login_codeEt = null;
    target.login_passwordEt = null;
    target.login_remember_pwd = null;
    target.login_remember_pwd_ll = null;
    target.check_codeTv = null;

    // Removing each listener drops the anonymous class's reference to target, which would
    // otherwise keep the activity reachable from the view.
    loginRememberPwdLlView.setOnClickListener(null);
    loginRememberPwdLlView = null;
    checkCodeTvView.setOnClickListener(null);
    checkCodeTvView = null;
    loginNextLlView.setOnClickListener(null);
    loginNextLlView = null;
    loginRegiestTvView.setOnClickListener(null);
    loginRegiestTvView = null;
    loginIssueTvView.setOnClickListener(null);
    loginIssueTvView = null;
    loginWxImgView.setOnClickListener(null);
    loginWxImgView = null;
    loginQqImgView.setOnClickListener(null);
    loginQqImgView = null;
  }
}
