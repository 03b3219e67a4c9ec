/*
 * Collects a name and an account number for a withdrawal, checks that both are filled in, and
 * sends them with the stored user's id and token through postConfirmWithdrawalAPI. Replies come
 * back through getResult. Type 201 shows the server's data message, returns RESULT_OK and closes
 * the screen. Type 405 shows the message and leaves the screen open for another try.
 */
package com.jalvevex.hongxin.activity.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmWithdrawalActivity extends BaseActivity {

    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.card_zfb_et)
    EditText mZFBCardEt;
    @BindView(R.id.card_wx_et)
    EditText mWXCardEt;

    private User mUser;
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_withdrawals);

        ButterKnife.bind(this);
        initBaseView();
        setBaseTitle("" + getResources().getText(R.string.mine_confirm_withdrawal).toString(), 1);
        initBackButton(R.id.top_back_iv);

        // Loads the user that the submit handler reads, so it has to run before any tap on submit.
        initView();
    }


    @OnClick(R.id.submit_btn)
    public void confirmwithdrawalsubmit() {
        String name = mNameEt.getEditableText().toString().trim();
        String card_zfb = mZFBCardEt.getEditableText().toString().trim();

        // Input is trimmed first, so a field holding only spaces counts as empty and nothing is
        // sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(card_zfb)) {
            ToastUtil.DisplayToast(this, "姓名和账户不能为空!");
            return;
        }
        // The type field is replaced with this fixed value before every request.
        type = "支付宝";
        showProcessDialog();
        postConfirmWithdrawalAPI(name, card_zfb, type, mUser.getmId(), mUser.getmToken());
        Log.i("TTSS", "提现提交内容,name=" + name + ",zfb=" + card_zfb + mUser.getmId());
        Log.i("TTSS", "提交内容,name=" + name + ",zfb=" + card_zfb);
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();

    }

    @Override
    public void getResult(String res, int type) {
        super.getResult(res, type);
        // The progress dialog opened by the submit handler is closed for every reply type.
        closeProcessDialog();
        if (type == 201) {
            if (res != null) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // getString throws when data is missing; the catch then only logs, so no toast
                    // appears and the screen stays open.
                    String message = jsonObject.getString("data");
                    // RESULT_OK is set before finish so that the calling screen receives it.
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.DisplayToast(this, "" + message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
        if (type == 405) {
            if (res != null) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    String message = jsonObject.getString("data");
                    ToastUtil.DisplayToast(this, "" + message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
