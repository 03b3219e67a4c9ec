/*
 * Edits one profile value. The intent's type string picks the hint, becomes the title, and is sent
 * with the new value to postModifyUserBaseInfoApi. A 222 reply with code "000" hands the value
 * back to the caller as the CONFIG_INTENT_ADDRESS_PHONE extra and closes the screen; any other
 * reply shows its data as a toast.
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
import com.jalvevex.hongxin.activity.more.UserInfoActivity;
import com.jalvevex.hongxin.bean.ReasultBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

public class ChangeLocalActivity extends BaseActivity {

    @BindView(R.id.change_local_et)
    EditText change_local_et;

    private User mUser;
    private String mChangeInfo;
    private String mLocal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_local);
        ButterKnife.bind(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBackButton(R.id.top_back_iv);
        // loadIntent runs before initView, because it also calls initBaseView before setting the
        // title from the type.
        loadIntent();
        initView();
    }

    private void loadIntent() {
        mChangeInfo = getIntent().getStringExtra(Constant.CONFIG_INTENT_TYPE);
        // Unknown or missing types keep the layout's own hint.
        if ("修改姓名".equals(mChangeInfo)) {
            change_local_et.setHint("请填写姓名");
        } else if ("修改联系电话".equals(mChangeInfo)) {
            change_local_et.setHint("请填写联系电话");
        } else if ("修改微信".equals(mChangeInfo)) {
            change_local_et.setHint("请填写微信号码");
        } else if ("nickName".equals(mChangeInfo)) {
            change_local_et.setHint("请填写修改昵称");
        }
        String nickname = getIntent().getStringExtra(Constant.CONFIG_INTENT_NICK_NAME);
        // A non-empty nickname extra replaces any hint chosen above.
        if (!TextUtils.isEmpty(nickname)){
            change_local_et.setHint(nickname);
        }
        initBaseView();
        setBaseTitle(mChangeInfo, 0);
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    @OnClick(R.id.re_modify_iv)
    public void confirmDelete() {
        change_local_et.setText("");
    }

    @OnClick(R.id.save_tv)
    public void confirmSave() {
        // The text is not trimmed, so a value made only of spaces passes the check and is sent.
        mLocal = change_local_et.getEditableText().toString();
        if (TextUtils.isEmpty(mLocal)) {
            ToastUtil.DisplayToast(this, getString(R.string.basic_empty));
            return;
        } else {
            ToastUtil.DisplayToast(this, "mLocal" + mLocal);
            postModifyUserBaseInfoApi(mUser.getmId(),mUser.getmToken(),mLocal,mChangeInfo);
        }
    }

    @Override
    public void getResult(String result, int requestCode) {
        if (requestCode == 222) {
            try {
                Gson gson = new Gson();
                ReasultBean reasultBean = gson.fromJson(result, ReasultBean.class);
                // A null bean or code throws into the catch below, which shows the content-error
                // toast.
                if (reasultBean != null && reasultBean.getCode().equals("000")) {
                    Intent intent = new Intent(ChangeLocalActivity.this, UserInfoActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE, mLocal);
                    // setResult returns this intent to the activity that started this one for a
                    // result. The UserInfoActivity class named in it plays no part in delivering
                    // it.
                    setResult(RESULT_OK,intent);
                    this.finish();
                    ToastUtil.DisplayToast(this, reasultBean.getData());
                } else {
                    ToastUtil.DisplayToast(this, reasultBean.getData()+"");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
