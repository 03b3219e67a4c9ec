/*
 * Collects a name and a second value for identity certification and submits them. The fields are
 * pre-filled from intent extras. Submitting sends postCertificationInfoAPI, and a 201 reply with
 * code "000" opens a success dialog tagged with an event action. The activity listens on EventBus
 * between onCreate and onDestroy. When that action comes back it posts a refresh event and
 * finishes. A second event opens the app's system settings page.
 */
package com.jalvevex.hongxin.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.ReasultBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.PermissionUtils;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证
 */

public class CertificationActivity extends BaseActivity {

    @BindView(R.id.distribution_name_et)
    EditText certification_name_et;
    @BindView(R.id.distribution_mobile_et)
    EditText certification_company_et;

    private ArrayList<String> curPhoto = null;
    private User mUser = null;

    private String mMCheckCardSucess;
    private String card_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.mine_suggest), 0);
        setTranslucentStatus(R.color.top_bar_bg);
        initBackButton(R.id.top_back_iv);
        initView();
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    private void loadIntent() {
        // Missing extras arrive as null; setText(null) leaves the fields empty.
        String card_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_CARD_ID);
        card_name = getIntent().getStringExtra(Constant.CONFIG_INTENT_CARD_NAME);
        mMCheckCardSucess = getIntent().getStringExtra(Constant.CONFIG_INTENT_CARD_SUCESS);
        certification_name_et.setText(card_name);
        certification_company_et.setText(card_id);
    }

    @OnClick(R.id.commit_Btn)
    public void jumpToNext() {
        // Both inputs are trimmed, so text made only of spaces counts as empty and is rejected
        // below.
        String name_str = certification_name_et.getText().toString().trim();
        String cardNumber_str = certification_company_et.getText().toString().trim();
        if (TextUtils.isEmpty(name_str)) {
            ToastUtil.DisplayToast(this, "请输入您的姓名!");
            return;
        }

        // The second field is bound to the mobile-number view, which is why its prompt asks for a
        // phone number.
        if (TextUtils.isEmpty(cardNumber_str)) {
            ToastUtil.DisplayToast(this, "请填写正确的手机号!");
            return;
        }
        postCertificationInfoAPI(mUser.getmId(), mUser.getmToken(), name_str, cardNumber_str);

    }

    @OnClick(R.id.top_right_tv)
    public void jumpToRules() {
        Intent intent = new Intent(this, CertificationRulesActivity.class);
        startActivity(intent);
    }

    @Override
    public void getResult(String result, int requestCode) {
        super.getResult(result, requestCode);
        // Closes the progress dialog for every reply code.
        closeProcessDialog();
        if (requestCode == 201) {
            try {
                Gson gson = new Gson();
                ReasultBean reasultBean = gson.fromJson(result, ReasultBean.class);
                // Only code "000" opens the dialog. A reply with no code throws
                // NullPointerException here, which the catch only logs.
                if (reasultBean != null && reasultBean.getCode().equals("000")) {
                    // This action string is the one onEventMainThread matches to refresh and
                    // finish.
                    DialogUtil.showSuccessDialog(this, reasultBean.getData(), "EVENT_UPLOAD_CERTIFICATION_SUCCESS");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // For 405, the "data" field is shown as a toast; unparsable JSON is only logged.
        if (requestCode == 405) {
            try {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        ToastUtil.DisplayToast(this, jsonObject.getString("data")+ "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * greenrobot EventBus delivers onEventMainThread on the main thread. Both checks are
     * independent, so each event is tested against both actions.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_UPLOAD_CERTIFICATION_SUCCESS")) {
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
            this.finish();
        }

        if (bean.getAction().equals("EVENT_CONFIRM_GO_SET_PERMISSION")) {
            PermissionUtils.getAppDetailSettingIntent(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the finished activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
