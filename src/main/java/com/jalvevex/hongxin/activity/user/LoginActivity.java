/*
 * Android login screen offering phone-and-password login, an SMS verification code request with a
 * 30-second countdown, and QQ and WeChat sign-in buttons. Password login checks the inputs, sends
 * the request and shows a progress dialog; replies come back through getResult keyed by an integer
 * tag. On a tag 286 reply with code "000" it saves the remember-password setting and logs into the
 * NetEase IM SDK with the phone and password fields as account and token. After that it stores the
 * user and a logged-in flag, and leaves for the main screen. The code button and its countdown
 * share the isOk gate and a Handler that the worker thread posts to.
 */
package com.jalvevex.hongxin.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.goods.HtmlGoodsDetailActivity;
import com.jalvevex.hongxin.bean.CodeBean;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.ReasultBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.bean.UserBean;
import com.jalvevex.hongxin.bean.UserSettingBean;
import com.jalvevex.hongxin.bean.WXBean;
import com.jalvevex.hongxin.netease_nim_chat.DemoCache;
import com.jalvevex.hongxin.netease_nim_chat.config.preference.Preferences;
import com.jalvevex.hongxin.netease_nim_chat.config.preference.UserPreferences;
import com.jalvevex.hongxin.netease_nim_chat.main.activity.MainActivity;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.NetWorkUtil;
import com.jalvevex.hongxin.util.PreferenceUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Implements IWXAPIEventHandler so initWXViews can hand this activity to the WeChat API, which
 * then calls onReq and onResp with WeChat results.
 */
public class LoginActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "LoginActivity";

    //微信参数
    private IWXAPI api;

    @BindView(R.id.login_phoneEt)
    EditText login_phoneEt;

    @BindView(R.id.login_codeEt)
    EditText login_codeEt;

    @BindView(R.id.login_passwordEt)
    EditText login_passwordEt;

    @BindView(R.id.login_remember_pwd)
    ImageView login_remember_pwd;

    @BindView(R.id.login_remember_pwd_ll)
    LinearLayout login_remember_pwd_ll;

    @BindView(R.id.check_codeTv)
    TextView check_codeTv;

    /**
     * Set in login() from the text fields and read again in the tag 286 branch of getResult to
     * build the saved remember-password setting, so they hold whatever was last submitted.
     */
    private String mPhone, mPwd;

    /**
     * Created in onCreate on the main thread; timeThread posts countdown values to it so that the
     * views are updated on the UI thread.
     */
    private Handler handler;
    private timeThread thread;
    /**
     * Gate for the code button: cleared when a code request is sent, set back to true when the
     * countdown reaches 0 or a tag 405 reply arrives.
     */
    private Boolean isOk = true;
    /**
     * Read from the launching intent (default 0) and only logged in jumpToMain().
     */
    private int companyInfoLogin;
    private Boolean isFromReport = false;
    /**
     * When true, jumpToMain() returns result code 136 to the caller instead of opening the main
     * screen.
     */
    private Boolean isFromGoodsDetail = false;
    /**
     * Written by BaseUiListener.onComplete before it calls doComplete, and read in
     * initOpenidAndToken.
     */
    private boolean isLoginSuccess = false;
    /**
     * Starts from the saved user setting in loadIntent and is flipped by getRememberPwd; it is
     * only persisted after a successful tag 286 login reply.
     */
    boolean isRememberPwd = false;

    private static final int SUCCESS_REQUESTCODE = 2;

    /**
     * Static, so it keeps the most recent launching intent across instances of this activity.
     */
    private static Intent mPrizeIntent;

    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");

    /**
     * Static and recreated in every onCreate from mAppid; loginByQq needs it to exist before the
     * QQ button is used.
     */
    public static Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before loadIntent, which writes saved credentials into the bound
        // views.
        ButterKnife.bind(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.user_login), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        EventBus.getDefault().register(this);

        loadIntent();
        requestBasicPermission();
        initWXViews();
        // Created before any QQ login can start; onQQLogin calls login on this instance.
        mTencent = Tencent.createInstance(mAppid, getApplicationContext());
        onParseIntent();

        if (getIntent() != null) {
            mPrizeIntent = getIntent();
        }

        // The countdown thread sends values in msg.arg1. A positive value disables the button and
        // shows the remaining seconds; 0 re-enables it, shows the retry text and sets isOk back to
        // true. For example, the values arrive as 30, 29, ..., 1, 0.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int count = msg.arg1;
                if (count > 0) {
                    check_codeTv.setEnabled(false);
                    check_codeTv.setText(count + "秒后重发");
                    check_codeTv.setBackgroundResource(R.drawable.button_getcode_shape_bg2);
                } else {
                    isOk = true;
                    check_codeTv.setEnabled(true);
                    check_codeTv.setText("重新获取");
                    check_codeTv.setBackgroundResource(R.drawable.button_getcode_shape_bg3);
                }
            }
        };

        // Only warns with a dialog when there is no network; the screen is still set up.
        if (!NetWorkUtil.isNetWorkConnected(this)) {        //网络错误
            DialogUtil.showNetWorkDialog(this);
        }

        //判断是否已经登陆过
        if(PreferenceUtil.getBooleanSharePreference(LoginActivity.this, Constant.CONFIG_IS_LOGIN, false)){
            jumpToMain(true,"");
        }
    }

    /**
     * QQ login callback. A null response or an empty JSON object counts as failure. Otherwise
     * isLoginSuccess is set to true and the response, cast to JSONObject, goes to the doComplete
     * hook, which subclasses override.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Log.v("SDKQQAgentPref", "BaseUiListener," + response);
            if (null == response) {
                isLoginSuccess = false;
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                isLoginSuccess = false;
                return;
            }
            isLoginSuccess = true;
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            isLoginSuccess = false;
        }

        @Override
        public void onCancel() {
            // A cancel only resets the static server-side flag; it does not touch isLoginSuccess.
            if (isServerSideLogin) {
                isServerSideLogin = false;
            }
        }
    }

    /**
     * SINGLE_TOP plus CLEAR_TOP clears activities above an existing login screen and reuses it
     * rather than stacking a new one. The KICK_OUT extra is read later by onParseIntent to show
     * the kicked-out dialog.
     */
    public static void start(Context context, boolean isKickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KICK_OUT, isKickOut);
        context.startActivity(intent);
    }

    // 请求权限
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    /**
     * Intent extra key shared by start() and onParseIntent.
     */
    private static final String KICK_OUT = "KICK_OUT";

    // 基本权限管理
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Static, so it is shared across instances; onQQLogin and BaseUiListener.onCancel set it back
     * to false.
     */
    private static boolean isServerSideLogin = false;
    /**
     * App id passed to Tencent.createInstance in onCreate.
     */
    public static String mAppid = "YOUR_QQ_APP_ID";

    /**
     * 加载intent传递过来的数据
     */
    private void loadIntent() {
        // Defaults to not remembered, so a missing saved setting clears both fields.
        boolean isRemenber = false;
        //用户设置
        UserSettingBean mUser = SharePreferenceUtils.getInstance(this).getUserSetting();
        //判断记住密码
        if (mUser != null){
            isRemenber = mUser.isRememberPwd();
            Log.i("TTLLP", "mUser mUser.getMobile()----" + mUser.getMobile()
                    + "mUser.isRememberPwd()------" + mUser.isRememberPwd());
        }
        // isRemenber can only be true when mUser was non-null, so reading mobile and password from
        // it here cannot hit a null setting.
        if (isRemenber) {
            isRememberPwd = true;
            login_remember_pwd.setImageResource(R.drawable.checkbox_pressed);
            login_phoneEt.setText(mUser.getMobile());
            login_passwordEt.setText(mUser.getPassword());
        } else {
            isRememberPwd = false;
            login_remember_pwd.setImageResource(R.drawable.checkbox_normal);
            login_phoneEt.setText("");
            login_passwordEt.setText("");
        }

        // Missing extras fall back to 0 and false, which means a plain login that goes to the main
        // screen.
        companyInfoLogin = getIntent().getIntExtra(Constant.CONFIG_INTENT_LOGIN_FLAG, 0);
        isFromReport = getIntent().getBooleanExtra(Constant.CONFIG_JUMP_FROM_REPORT, false);
        isFromGoodsDetail = getIntent().getBooleanExtra(Constant.CONFIG_JUMP_FROM_GOODS_DETAIL, false);
    }

    /**
     * Request code 110 ties the permission result to the methods annotated with
     * BASIC_PERMISSION_REQUEST_CODE below.
     */
    private void requestBasicPermission() {
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result so MPermission can call the annotated granted or denied
        // method for this request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
    }

    /**
     * A denial and a never-ask-again answer both show the same failure toast.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        ToastHelper.showToast(LoginActivity.this, "授权失败");
    }

    /**
     * Does nothing unless the activity was started with KICK_OUT true. It then maps the IM SDK's
     * kicked client type to a label: Windows and MAC share the desktop label, and iOS, Android and
     * any unknown type get the mobile label.
     */
    private void onParseIntent() {

        if (!getIntent().getBooleanExtra(KICK_OUT, false)) {
            return;
        }

        int type = NIMClient.getService(AuthService.class).getKickedClientType();
        String client;
        switch (type) {
            case ClientType.Web:
                client = "网页端";
                break;
            case ClientType.Windows:
            case ClientType.MAC:
                client = "电脑端";
                break;
            case ClientType.REST:
                client = "服务端";
                break;
            case ClientType.iOS:
            case ClientType.Android:
                client = "移动端";
                break;
            default:
                client = "移动端";
                break;
        }

        // A null listener means the one-button dialog only closes, with no further action.
        EasyAlertDialogHelper.OnDialogActionListener listener = null;

        EasyAlertDialogHelper.showOneButtonDiolag(LoginActivity.this, getString(R.string.kickout_notify),
                String.format(getString(R.string.kickout_content), client), getString(R.string.ok), true, listener);
    }

    /**
     * Starts the Tencent login with the simple user-info scope; the result reaches loginListener.
     */
    private void onQQLogin() {
        mTencent.login(this, "get_simple_userinfo", loginListener);
        isServerSideLogin = false;
    }

    /**
     * Overrides the hook so that a non-empty QQ response is handed to initOpenidAndToken.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
        }
    };

    private void updateUserInfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {


                @Override
                public void onError(UiError e) {

                }

                @Override
                public void onComplete(final Object response) {
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 0;
                }

                @Override
                public void onCancel() {

                }
            };
        }
    }

    /**
     * Reads access_token, expires_in and openid from the QQ response. A missing key makes
     * getString throw JSONException, which the empty catch swallows, so nothing is stored. The
     * token and openid are applied to mTencent, and openid becomes Constant.CURRENT_ACCOUNT, only
     * when all three are non-empty.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        String token;
        String expires;
        String openId;
        try {
            Log.v("SDKQQAgentPref", "initOpenidAndToken");
            token = jsonObject.getString("access_token");
            expires = jsonObject.getString("expires_in");
            openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
                Log.i("SDKQQAgentPref", "expires=" + expires + "\nopenID=" + openId);
                Constant.CURRENT_ACCOUNT = openId;
            }
            if (!isLoginSuccess) {
                ToastUtil.DisplayToast(this, "登录失败!");
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dismisses the progress dialog opened by the third-party login buttons before normal
        // result handling.
        closeProcessDialog();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The phone must be exactly 11 characters; for example, a 10-digit entry gets the phone toast.
     * An empty password gets the empty-field toast. Only when both pass is the login request sent
     * and the progress dialog shown; getResult later closes the dialog.
     */
    @OnClick({R.id.login_next_ll})
    public void login() {
        mPhone = login_phoneEt.getText().toString();
        mPwd = login_passwordEt.getText().toString();
        if (TextUtils.isEmpty(mPhone) || mPhone.length() != 11) {
            ToastUtil.DisplayToast(LoginActivity.this, "请填写正确的手机号!");
        } else {
            if (TextUtils.isEmpty(mPwd)) {
                ToastUtil.DisplayToast(LoginActivity.this, "填写信息不能为空!");
            } else {
                postPasswordLoginAPI(mPhone, mPwd);
                showProcessDialog();
            }
        }
    }


    /**
     * Used for the already-logged-in path. The report flag is forwarded only when isLogin is true,
     * and finish() removes the login screen from the back stack.
     */
    private void jumpToMain(boolean isLogin, String mAccount) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(Constant.CONFIG_IS_LOGIN, isLogin);
        intent.putExtra(Constant.CONFIG_LOGIN_ACCOUTN, mAccount);
        if (isFromReport && isLogin) {
            intent.putExtra(Constant.CONFIG_JUMP_FROM_REPORT, isFromReport);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Despite the method name, this opens the registration screen with the "PWD" marker extra.
     */
    @OnClick({R.id.login_regiest_tv})
    public void touristLogin() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra(Constant.CONFIG_INENT_IS_PAY_PWD, "PWD");
        startActivity(intent);
    }

    /**
     * Opens the first password-recovery step with the same "PWD" marker.
     */
    @OnClick({R.id.login_issue_tv})
    public void forgetPwd() {
        Intent intent = new Intent(this, LoginGetBackPwdOne.class);
        intent.putExtra(Constant.CONFIG_INENT_IS_PAY_PWD, "PWD");
        startActivity(intent);
    }

    /**
     * Uses the same 11-character phone check as login(). isOk blocks repeat taps until the
     * countdown ends or a tag 405 reply resets it. A successful reply starts timeThread in
     * getResult.
     */
    @OnClick({R.id.check_codeTv})
    public void getCheckCode() {
        String phoneNo = login_phoneEt.getText().toString();
        if (TextUtils.isEmpty(phoneNo) || phoneNo.length() != 11) {
            ToastUtil.DisplayToast(LoginActivity.this, "请填写正确的手机号!");
        } else {
            if (isOk) {
                isOk = false;
                //网络请求验证返回
                getPhoneCodeAPI(phoneNo, "USE_LOGIN");
            }
        }
    }

    /**
     * If the WeChat app is missing, only a toast is shown and no dialog opens. Otherwise the
     * progress dialog stays up until onEventMainThread or onActivityResult closes it.
     */
    @OnClick({R.id.login_wxImg})
    public void loginByWx() {

        if (!api.isWXAppInstalled()) {
            ToastUtil.DisplayToast(LoginActivity.this, "微信客户端未安装!无法通过微信登录!");
        } else {
            showProcessDialog();
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }

    /**
     * Shows the progress dialog before the QQ SDK takes over; onActivityResult closes it.
     */
    @OnClick({R.id.login_qqImg})
    public void loginByQq() {
        Log.v("SDKQQAgentPref", "loginByQq");
        showProcessDialog();
        onQQLogin();
    }

    /**
     * Only changes the flag and the checkbox image; getResult saves the choice after a successful
     * login reply.
     */
    @OnClick({R.id.login_remember_pwd_ll})
    public void getRememberPwd() {
        if (isRememberPwd) {
            isRememberPwd = false;
            login_remember_pwd.setImageResource(R.drawable.checkbox_normal);
        } else {
            isRememberPwd = true;
            login_remember_pwd.setImageResource(R.drawable.checkbox_pressed);
        }

    }

    //获取微信登录权限
    private void initWXViews() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * setIntent makes later getIntent() calls see the new extras; initWXViews and onParseIntent
     * are not run again here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Every incoming WeChat request type falls to the default branch and is ignored.
     */
    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            default:
                break;
        }
    }

    /**
     * Maps the WeChat error code to a message string and shows it as a long toast. Only ERR_OK
     * casts the response to SendAuth.Resp to read its code.
     */
    @Override
    public void onResp(BaseResp resp) {
        String result;

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = getResources().getString(R.string.errcode_success);
                String temp = ((SendAuth.Resp) resp).code;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = getResources().getString(R.string.errcode_cancel);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = getResources().getString(R.string.errcode_deny);
                break;
            default:
                result = getResources().getString(R.string.errcode_unknown);
                break;
        }

        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }

    /**
     * Pending IM login future from NimUIKit.login; onLoginDone clears it.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * 获取微信授权信息接口回调
     */
    public void onEventMainThread(EventBean event) {
        closeProcessDialog();

        String refreshFlag = "WXENTRY_END";
        String cancelFlag = "WXENTRY_CANCEL";
        String refuseFlag = "WXENTRY_REFUSE";

        if (event.getAction().equals(refreshFlag)) {
        }
        if (event.getAction().equals(cancelFlag)) {
            ToastUtil.DisplayToast(LoginActivity.this, "登录取消!");
        }
        if (event.getAction().equals(refuseFlag)) {
            ToastUtil.DisplayToast(LoginActivity.this, "登录拒绝!");
        }
    }


    /**
     * No-argument variant used after a successful login reply. From goods detail it sets result
     * 136 and just finishes, returning to the caller. Otherwise it posts EVENT_REFRESH_UI and
     * opens MainActivity; finish() runs in both cases.
     */
    private void jumpToMain() {
        Log.i("TTLL", "companyInfoLogin" + companyInfoLogin);
        if (isFromGoodsDetail) {
            Intent intent = new Intent(this, HtmlGoodsDetailActivity.class);
            this.setResult(136);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
            startActivity(intent);
        }
        finish();
    }

    /**
     * Every reply closes the progress dialog first. The tag checks are independent ifs, so one
     * call handles only the branch whose tag matches.
     */
    @Override
    public void getResult(String data, int tag) {
        super.getResult(data, tag);
        Log.i("TTSS", "LoginActivity.getResult=" + data + ",type=" + tag);
        closeProcessDialog();
        //微信登录进行获取信息，另做处理
        if (tag == 200) {
            WXBean mInfo = new Gson().fromJson(data, WXBean.class);
            if (mInfo == null) {
                ToastUtil.DisplayToast(LoginActivity.this, "数据解析异常!");
            }
        }

        //获取获取短信验证码
        if (tag == Constant.API_GET_PHONE_CODE_SUCCESS) {
            CodeBean mObj2 = new Gson().fromJson(data, CodeBean.class);
            if (mObj2 != null && mObj2.getCode().equals("000")) {
                //打开计时器
                ToastUtil.DisplayToast(LoginActivity.this, "验证码发送成功!");
                thread = null;
                thread = new timeThread();
                thread.start();
            } else {
                ToastUtil.DisplayToast(LoginActivity.this, "数据解析异常!");
            }
        }


        // Tag 286 with code "000" saves the remember-password setting: phone and password if the
        // box is checked, otherwise blanks with false. It then logs into the IM SDK using the
        // current phone and password field text as account and token.
        if (tag == 286) {
            Log.i("TTSS", "LoginActivity.getResult=--type->>" + data + ",type=" + tag);
            final UserBean data1 = new Gson().fromJson(data, UserBean.class);
            if (data1 != null) {
                if (data1.getCode().equals("000")) {
                    //保存用户设置
                    UserSettingBean mUserSet = null;
                    if (isRememberPwd) {
                        mUserSet = new UserSettingBean(mPhone, mPwd, true);
                    } else {
                        mUserSet = new UserSettingBean("", "", false);
                    }
                    SharePreferenceUtils.getInstance(this).saveUserSetting(mUserSet);

                    final String account = login_phoneEt.getText().toString();
                    final String token = login_passwordEt.getText().toString();
                    LogsUtil.normal("");
                    loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            // onLoginDone runs first so the SDK dialog closes and loginRequest is
                            // cleared before the account, token and notification settings are
                            // stored.
                            onLoginDone();
                            DemoCache.setAccount(account);
                            saveLoginInfo(account, token);

                            // 初始化消息提醒
                            initNotificationConfig();

                            // Builds the local User from the server reply; the user id is turned
                            // into a String by concatenation.
                            User mUser = new User(data1.getData().getUser_id() + "", data1.getData().getMobile(), "",
                                    data1.getData().getNickname(), "message", data1.getData().getAvatar(),
                                    data1.getData().getToken(), "code", "", "", data1.getData().getFreight());

                            SharePreferenceUtils.getInstance(LoginActivity.this).saveUser(mUser);
                            //保存为已登录状态
                            PreferenceUtil.putBooleanSharePreference(LoginActivity.this, Constant.CONFIG_IS_LOGIN, true);

                            //跳转main
                            jumpToMain();
                        }

                        @Override
                        public void onFailed(int code) {
                            onLoginDone();
                            LogsUtil.normal("code" + code);
                            // Codes 302 and 404 show the generic login-failed string; any other
                            // code is shown raw, for example "登录失败: 408".
                            if (code == 302 || code == 404) {
                                ToastHelper.showToast(LoginActivity.this, R.string.login_failed);
                            } else {
                                ToastHelper.showToast(LoginActivity.this, "登录失败: " + code);
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastHelper.showToast(LoginActivity.this, R.string.login_exception);
                            onLoginDone();
                        }
                    });
                } else {
                    ToastUtil.DisplayToast(LoginActivity.this, "数据解析异常!");
                }
            } else {
                ToastUtil.DisplayToast(LoginActivity.this, "数据解析异常!");
            }
        }

        //登录失败!弹出错误提示
        if (tag == 405) {
            isOk = true;
            ReasultBean mObj3 = new Gson().fromJson(data, ReasultBean.class);
            if (mObj3 != null) {
                //弹出错误提示
                ToastUtil.DisplayToast(LoginActivity.this, mObj3.getData(), 1);
            } else {
                ToastUtil.DisplayToast(LoginActivity.this, "数据解析异常!");
            }
        }
    }

    /**
     * Closes the DialogMaker progress dialog, which is separate from the dialog closed by
     * closeProcessDialog.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    // 保存登录信息
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    // 初始化消息提醒配置
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to balance the register call in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 计时器
     *
     */
    private class timeThread extends Thread {
        @Override
        public void run() {
            int count = 30;
            do {
                try {
                    Message message = handler.obtainMessage();
                    message.arg1 = count;
                    handler.sendMessage(message);
                    count--;
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (count >= 0);
        }
    }

}
