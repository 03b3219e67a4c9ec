/*
 * Runs the screen where the user sets or changes a six-digit payment password. The intent's type
 * string picks the mode. With "modify", the phone and SMS-code rows are shown and both must be
 * filled in. Any other value hides those rows and skips their checks. Tapping the code button goes
 * through getCheckCode. A success reply in getResult then starts a 30-second countdown thread,
 * which reports each second to the main-thread handler that drives the button; the isOk flag links
 * these steps. Submitting goes through login, and a type 230 reply opens a success dialog whose
 * action string is the one onEventMainThread closes the screen on.
 */
package com.jalvevex.hongxin.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.base.MyMainActivity;
import com.jalvevex.hongxin.bean.CodeBean;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.KefuBean2;
import com.jalvevex.hongxin.bean.ReasultBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.netease_nim_chat.DemoCache;
import com.jalvevex.hongxin.netease_nim_chat.session.SessionHelper;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.NetWorkUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPayPwdActivity extends BaseActivity {

    /**
     * This row and the one below are visible only in "modify" mode; loadIntent sets both
     * visibilities.
     */
    @BindView(R.id.set_pay_pwd_code_rl)
    RelativeLayout set_pay_pwd_code_rl;
    @BindView(R.id.set_pay_pwd_mobile_rl)
    RelativeLayout set_pay_pwd_mobile_rl;
    @BindView(R.id.check_codeTv)
    TextView check_codeTv;
    @BindView(R.id.login_phoneEt)
    EditText login_phoneEt;
    @BindView(R.id.login_codeEt)//验证码
    EditText login_codeEt;
    @BindView(R.id.pay_pwdEt)
    EditText pay_pwdEt;
    @BindView(R.id.pay_confirm_pwdEt)
    EditText pay_confirm_pwdEt;

    private static final int SUCCESS_REQUESTCODE = 2;

    /**
     * A new thread is assigned on each successful code reply in getResult.
     */
    private timeThread thread;
    /**
     * Created in onCreate on the main thread, so messages posted from timeThread run where the
     * views may be touched.
     */
    private Handler handler;
    /**
     * Guards the SMS code button so only one request is in flight. It is cleared when the
     * countdown reaches 0 or a request is refused.
     */
    private Boolean isOk = true;
    private Boolean isFromReport = false;
    /**
     * Holds the intent's type string; a null or any value other than "modify" means first-time
     * setup.
     */
    private String isSetPayPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_pay_pwd);
        ButterKnife.bind(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.user_setting_pay_pwd), 0);
        this.initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        // 用于微信登陆回调
        EventBus.getDefault().register(this);
        // Must come after ButterKnife.bind, because loadIntent changes the visibility of bound
        // rows.
        loadIntent();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int time = msg.arg1;
                // For example, arg1 30 shows "30秒后重发" on a disabled grey button, and arg1 0 takes
                // the else branch and re-enables it.
                if (time > 0) {
                    check_codeTv.setEnabled(false);
                    check_codeTv.setText(time + "秒后重发");
                    check_codeTv.setBackgroundResource(R.drawable.button_getcode_shape_bg2);
                } else {
                    // Re-arming the flag here is what lets getCheckCode send another code after
                    // the countdown.
                    isOk = true;
                    check_codeTv.setEnabled(true);
                    check_codeTv.setText("重新获取");
                    check_codeTv.setBackgroundResource(R.drawable.button_getcode_shape_bg3);

                }
            }
        };
        //如果用户没有打开网络，就显示dialog
        if (!NetWorkUtil.isNetWorkConnected(SettingPayPwdActivity.this)) {
            DialogUtil.showNetWorkDialog(SettingPayPwdActivity.this);
        }
    }

    /**
     * 得到从上一个界面传递过来的数据.
     */
    private void loadIntent() {
        // Falls back to false when the extra is absent.
        this.isFromReport = getIntent().getBooleanExtra(Constant.CONFIG_JUMP_FROM_REPORT, false);
        isSetPayPwd = getIntent().getStringExtra(Constant.CONFIG_INTENT_PAY_PWD_TYPE);
        if("modify".equals(isSetPayPwd)){//修改支付密码
            set_pay_pwd_code_rl.setVisibility(View.VISIBLE);
            set_pay_pwd_mobile_rl.setVisibility(View.VISIBLE);
        }else{//设置支付密码
            set_pay_pwd_code_rl.setVisibility(View.GONE);
            set_pay_pwd_mobile_rl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        // Closes any progress dialog for every returned result, whatever the request code.
        closeProcessDialog();
        super.onActivityResult(arg0, arg1, arg2);
    }

    /**
     * 校验输入并提交支付密码
     */
    @OnClick(R.id.login_Btn)
    public void login(){
        // All four fields are trimmed before validation, so surrounding spaces never count toward
        // the lengths below.
        String phone = login_phoneEt.getText().toString().trim();
        String code = login_codeEt.getText().toString().trim();
        String payPwd = pay_pwdEt.getText().toString().trim();
        String payComfirmPwd = pay_confirm_pwdEt.getText().toString().trim();

        if("modify".equals(isSetPayPwd)){//修改支付密码
            // Only the length is checked: exactly 11 characters after trimming, so "1380000000"
            // (10) is rejected, but letters of the right count pass.
            if(TextUtils.isEmpty(phone) || phone.length() != 11){
                ToastUtil.DisplayToast(SettingPayPwdActivity.this, "请填写正确的手机号!");
                return;
            }
            if(TextUtils.isEmpty(code)){
                ToastUtil.DisplayToast(SettingPayPwdActivity.this, "填写信息不能为空!");
                return;
            }
        }
        // Anything but exactly six digits is rejected, as the message says.
        if(TextUtils.isEmpty(payPwd) || !payPwd.matches("\\d{6}")){
            ToastUtil.DisplayToast(SettingPayPwdActivity.this, "请输入6位数纯数字格式支付密码!");
            return;
        }
        if(TextUtils.isEmpty(payComfirmPwd) || !payComfirmPwd.matches("\\d{6}")){
            ToastUtil.DisplayToast(SettingPayPwdActivity.this, "请输入6位数纯数字格式支付密码!");
            return;
        }
        // Equality is compared only after both entries pass the six-digit format.
        if(!payPwd.equals(payComfirmPwd)){
            ToastUtil.DisplayToast(SettingPayPwdActivity.this, "两次密码输入不一致!");
            return;
        }
        // In set mode, phone and code are the unchecked contents of the hidden fields, sent along
        // with the stored user id and token.
        User user = SharePreferenceUtils.getInstance(SettingPayPwdActivity.this).getUser();
        postUserFindBackPwdAPI(user.getmId(), user.getmToken(), phone, code, payPwd);
        // The reply reaches getResult, which closes this dialog before handling any type.
        showProcessDialog();
    }

    private void jumpToMain(boolean isLogin, String accounts) {
        Intent intent = new Intent(this, MyMainActivity.class);
        intent.putExtra(Constant.CONFIG_IS_LOGIN, isLogin);
        intent.putExtra(Constant.CONFIG_LOGIN_ACCOUTN, accounts);
        if (isFromReport && isLogin) {
            intent.putExtra(Constant.CONFIG_JUMP_FROM_REPORT, isFromReport);
        }
        startActivity(intent);
        finish();
    }


    private boolean isLoginSuccess = false;

    @OnClick(R.id.login_phone_deleteIv)
    public void clearPhone(){
        login_phoneEt.setText("");
    }

    @OnClick(R.id.check_codeTv)
    public void getCheckCode(){
        // Not trimmed, unlike in login, so an 11-digit number with a trailing space is 12
        // characters and is refused here.
        String phone = login_phoneEt.getText().toString();
        if(TextUtils.isEmpty(phone) || phone.length() != 11){
            ToastUtil.DisplayToast(SettingPayPwdActivity.this, "请填写正确的手机号!");
            return;
        }
        // Drops taps while a send or countdown is active; the flag is cleared by the handler at 0
        // seconds or by a refusal (405).
        if (isOk) {
            isOk = false;
            // The reply comes back through getResult, either as
            // API_GET_PAY_PWD_PHONE_CODE_SUCCESS, which starts the countdown, or as 405, which
            // re-arms isOk.
            getPhoneCodeFindPwdAPI(phone);
        }
    }

    /**
     * 接收微信登陆的回调
     */
    public void onEventMainThread(EventBean event) {
        // Every event closes the progress dialog first, whichever action it carries.
        closeProcessDialog();
        if (event.getAction().equals("WXENTRY_END")) {

        }
        if (event.getAction().equals("WXENTRY_CANCEL")) {
            ToastUtil.DisplayToast(this, "登录取消!");
        }
        if (event.getAction().equals("WXENTRY_REFUSE")) {
            ToastUtil.DisplayToast(this, "登录拒绝!");
        }
        // The same action string is passed to showSuccessDialog for the type 230 reply.
        if (event.getAction().equals("EVENT_SET_PAY_PWD_SUCCESS")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private IWXAPI api;

    private static boolean isServerSideLogin = false;

    /**
     * 得到接口返回的数据 .
     *
     * @param result json 数据
     * @param type   接口type
     */
    @Override
    public void getResult(String result, int type) {
        // Base handling runs first, then the progress dialog is closed for every type before the
        // branches below.
        super.getResult(result, type);
        Log.i("TTSS", "LoginActivity.getResult=" + result + ",type=" + type);
        closeProcessDialog();
        if (type == Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS) {
            Gson gson = new Gson();
            CodeBean bean = gson.fromJson(result, CodeBean.class);
            // Only code "000" counts as sent; anything else shows the parse-error toast and leaves
            // isOk false.
            if (bean != null && bean.getCode().equals("000")) {
                ToastUtil
                        .DisplayToast(SettingPayPwdActivity.this, "验证码发送成功!");
                // Each successful send starts a fresh 30-second countdown; isOk stays false until
                // the handler sees 0.
                thread = null;
                thread = new timeThread();
                thread.start();
            } else {
                ToastUtil.DisplayToast(SettingPayPwdActivity.this, "数据解析异常!");
            }
        }
        // Type 230 is the reply to the password submission; the bean's data text becomes the
        // success dialog's message.
        if (type == 230) {
            Log.i("TTSS", "LoginActivity.getResult=--type->>" + result + ",type=" + type);
            Gson gson = new Gson();
            ReasultBean bean = gson.fromJson(result, ReasultBean.class);
            if(bean != null){
                DialogUtil.showSuccessDialog(SettingPayPwdActivity.this, bean.getData(), "EVENT_SET_PAY_PWD_SUCCESS");
            }else {
                ToastUtil.DisplayToast(SettingPayPwdActivity.this, "数据解析异常!");
            }
        }
        if (type == 405) {//参数错误
            // Re-arming here lets the user ask for a code again at once, without waiting for a
            // countdown.
            isOk = true;
            if (result != null) {
                try {
                    // Expects a JSON object with a "data" string; a missing key throws
                    // JSONException, which is only printed, so no dialog appears.
                    JSONObject object = new JSONObject(result);
                    DialogUtil.showFailureDialog(SettingPayPwdActivity.this, object.getString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                ToastUtil.DisplayToast(SettingPayPwdActivity.this, "数据解析异常!");
            }
        }
        //获取客服信息Success
        if(type == 288){
            Gson gson = new Gson();
            // Any parse or NIM error below is caught and logged, with no message to the user.
            try {
                KefuBean2 bean = gson.fromJson(result, KefuBean2.class);
                if (bean != null) {
                    // If the returned mobile is already a friend, a chat opens at once; otherwise
                    // it is added directly, and the chat opens from doAddFriend's onSuccess.
                    if (NIMClient.getService(FriendService.class)
                            .isMyFriend(bean.getData().getMobile())) {
                        SessionHelper.startP2PSession(SettingPayPwdActivity.this, bean.getData().getMobile());
                    } else {
                        doAddFriend(bean.getData().getMobile(), "添加开发为好友", true);
                    }
                }else {
                    ToastUtil.DisplayToast(SettingPayPwdActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogsUtil.error("isParse.Error=" + e.getMessage());
            }
        }
    }

    /**
     * Checks the network, refuses the user's own account, then sends a friend request whose
     * outcome is handled in the callback.
     */
    private void doAddFriend(final String account, String msg, final boolean directAdd) {
        if (!NetworkUtil.isNetAvailable(SettingPayPwdActivity.this)) {
            ToastHelper.showToast(SettingPayPwdActivity.this, R.string.network_is_not_available);
            return;
        }

        // An empty account passes this check and goes on to addFriend.
        if (!TextUtils.isEmpty(account) && account.equals(DemoCache.getAccount())) {
            ToastHelper.showToast(SettingPayPwdActivity.this, "不能加自己为好友");
            return;
        }

        // The only call, from getResult type 288, passes true, so DIRECT_ADD is used there.
        final VerifyType verifyType = directAdd ? VerifyType.DIRECT_ADD : VerifyType.VERIFY_REQUEST;
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, verifyType, msg))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // Only a direct add opens a chat; a verify request just logs that it was
                        // sent.
                        if (verifyType == VerifyType.DIRECT_ADD) {
                            SessionHelper.startP2PSession(SettingPayPwdActivity.this, account);
                            LogsUtil.normal("添加好友成功");
                        } else {
                            LogsUtil.normal( "添加好友请求发送成功");
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 408 is reported as a network problem, and any other code is shown
                        // as "on failed:" plus the number.
                        if (code == 408) {
                            ToastHelper.showToast(SettingPayPwdActivity.this, R.string.network_is_not_available);
                        } else {
                            ToastHelper.showToast(SettingPayPwdActivity.this, "on failed:" + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }


    /**
     * 验证码重发倒计时线程，每秒通知handler一次
     */
    private class timeThread extends Thread {

        @Override
        public void run() {
            // Sends 31 messages, 30 down to 0, with one-second sleeps, including one after the
            // final 0, so the thread lives about 31 seconds.
            for (int i = 30; i >= 0; i--) {
                try {
                    // arg1 carries the seconds left, which handleMessage reads to pick the button
                    // state.
                    Message msg = handler.obtainMessage();
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Tencent mTencent;

    private UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.login");

    private static Intent mPrizeIntent;

    public static String mAppid = "YOUR_QQ_APP_ID";
}
