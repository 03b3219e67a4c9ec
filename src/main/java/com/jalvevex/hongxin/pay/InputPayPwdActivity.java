/*
 * Runs a pay-password check screen. On confirm it checks the account field, hashes it, and passes
 * the stored user's id and token with the digest to postPayPwdAPI. getResult then shows a success
 * dialog for type 201 or a failure dialog for type 405, each using the reply's "data" string.
 * Between onCreate and onDestroy the screen also listens on the default EventBus, checking fields
 * for one action string and closing itself for another. initView must load the User before any
 * click, since the click reads its credentials.
 */
package com.jalvevex.hongxin.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.MD5;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class InputPayPwdActivity extends BaseActivity {

    @BindView(R.id.money_et)
    EditText money_et;

    @BindView(R.id.name_et)
    EditText name_et;

    @BindView(R.id.account_et)
    EditText account_et;

    private User mUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pay_pwd);
        // Binding has to follow setContentView, because the binding looks up the views under the
        // window's decor view.
        ButterKnife.bind(this);
        setTranslucentStatus(R.color.top_bar_bg);
        // This registration is paired with the unregister in onDestroy, so events stop reaching
        // this instance once it is destroyed.
        EventBus.getDefault().register(this);
        initBaseView();
        String topbarText=getResources().getText(R.string.balance_transfer_accounts).toString();
        setBaseTitle("支付密码验证", 0);
        initBackButton(R.id.top_back_iv);
        initView();
    }

    private void initView(){
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    @OnClick(R.id.recharge_confirm_btn)
    public void rechargesubmitbtn(){
        // The entered text is sent as an MD5 digest
        if (TextUtils.isEmpty(account_et.getEditableText().toString().trim())) {
            ToastUtil.DisplayToast(this, "请输入对方账户或手机号");
            return;
        }
        postPayPwdAPI(mUser.getmId(), mUser.getmToken(), MD5.getDigest(account_et.getEditableText().toString().trim()));
    }

    /**
     * Runs on the main thread for each EventBean posted to the default bus; an action that matches
     * neither string is only logged.
     */
    public void onEventMainThread(EventBean bean){

        LogsUtil.normal("OA.ShopCarSingleFragment="+bean.getAction());
        if(bean.getAction().equals("CONFIRM_TRANSFRER_ACCOUNT")){
            String moneyStr = money_et.getEditableText().toString().trim();
            String accountStr = account_et.getEditableText().toString().trim();
            if (TextUtils.isEmpty(moneyStr)) {
                ToastUtil.DisplayToast(this, "请输入金额");
                return;
            }

            if (TextUtils.isEmpty(accountStr)) {
                ToastUtil.DisplayToast(this, "请输入对方账户或手机号");
                return;
            }


        }
        // This matches the action string given to the success dialog in getResult, and handling it
        // closes the screen.
        if(bean.getAction().equals("EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO")){
            finish();
        }
    }


    @Override
    public void getResult(String result, int type) {
        closeProcessDialog();
        LogsUtil.normal("RechargeCardFragment.getResult=---->result"+result+"type"+type);
        closeProcessDialog();
        // A 201 reply is parsed as JSON and its "data" string becomes the dialog text; a null
        // reply, or one without a "data" field, ends in a parse-error toast instead.
        if (type == 201) {
            if (result != null) {

                try {
                    JSONObject object = new JSONObject(result);
                    String messageEvent = object.getString("data");
                    DialogUtil.showRechargeSuccessDialog(this, messageEvent, "EVENT_CONFIRM_TRANSFER_ACCOUNT_INFO");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.DisplayToast(InputPayPwdActivity.this, "数据解析异常!");
                }
            } else {
                ToastUtil.DisplayToast(InputPayPwdActivity.this, "数据解析异常!");
            }
        }
        // A 405 reply follows the same parsing rules but shows the "data" text in a failure
        // dialog; any other type only closes the progress dialog and logs.
        if(type == 405){
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    String messageEvent = object.getString("data");
                    DialogUtil.showFailureDialog(this, messageEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.DisplayToast(InputPayPwdActivity.this, "数据解析异常!");
                }
            } else {
                ToastUtil.DisplayToast(InputPayPwdActivity.this, "数据解析异常!");
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
