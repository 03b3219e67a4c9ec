/*
 * Gives each screen a title bar, a back button, a status bar colour and two reusable progress
 * dialogs. It also passes every API request to AppClient with the activity itself as the callback,
 * so each reply comes back to getResult(result, type). A subclass must call initBaseView after its
 * layout is set, or setBaseTitle has no view and does nothing. Here getResult acts only on type
 * 404, by closing the loading dialog and showing a toast, so subclasses override it to handle
 * their own result ids. onDestroy dismisses whichever dialogs are still showing.
 */
package com.jalvevex.hongxin.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.interfaces.GetResultCallBack;
import com.jalvevex.hongxin.bean.CartCalcBean;
import com.jalvevex.hongxin.network.AppClient;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.ToastUtil;

import java.util.List;

/**
 * Base of the app's screens: the title bar, the progress dialogs, and the API calls whose replies
 * come back to getResult.
 */
public class BaseActivity extends Activity implements GetResultCallBack {

    /**
     * Stays null until initBaseView runs, and stays null if the layout has no R.id.top_title_tv.
     */
    private TextView mTitleTv;
    /**
     * Created on the first showProcessDialog and reused after that. Unlike mUploadDialog, it keeps
     * the default cancelable setting, so the user can dismiss it.
     */
    private ProgressDialog mProcessDialog;
    /**
     * Made non-cancelable, so the back key cannot dismiss it while an upload is running. Only
     * closeUploadDialog or onDestroy removes it.
     */
    private ProgressDialog mUploadDialog;

    /**
     * Must run after setContentView, because findViewById searches the content view that is
     * current at that moment.
     */
    protected void initBaseView() {
        mTitleTv = (TextView) findViewById(R.id.top_title_tv);
    }

    /**
     * @param style the title's typeface style, Typeface.NORMAL (0) or Typeface.BOLD (1)
     */
    protected void setBaseTitle(String title, int style) {
        // Without this check, a screen whose layout has no title view would hit a null reference.
        // With it, the call simply changes nothing.
        if (mTitleTv != null) {
            mTitleTv.setText(title);
            // defaultFromStyle picks the default typeface for the style: for example 1 gives bold
            // and 0 gives normal.
            mTitleTv.setTypeface(Typeface.defaultFromStyle(style));
        }
    }

    /**
     * If no view has this id, no listener is set and nothing happens. A click finishes the
     * activity, which returns to the previous screen on the back stack.
     */
    protected void initBackButton(int id) {
        View back = findViewById(id);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Resolves the colour resource id to a colour value before setting it.
     * Window.setStatusBarColor needs API level 21 or later.
     */
    protected void setTranslucentStatus(int colorRes) {
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    protected void showProcessDialog() {
        // Created lazily, so repeated show and close cycles reuse one dialog and keep its message.
        if (mProcessDialog == null) {
            mProcessDialog = new ProgressDialog(this);
            mProcessDialog.setMessage("加载中...");
        }
        mProcessDialog.show();
    }

    protected void closeProcessDialog() {
        // The isShowing check means the call does nothing when the dialog was never shown or is
        // already dismissed.
        if (mProcessDialog != null && mProcessDialog.isShowing()) {
            mProcessDialog.dismiss();
        }
    }

    protected void showUploadDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = new ProgressDialog(this);
            mUploadDialog.setMessage("上传中...");
            mUploadDialog.setCancelable(false);
        }
        mUploadDialog.show();
    }

    protected void closeUploadDialog() {
        if (mUploadDialog != null && mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialogs before the activity is torn down, so no dialog stays attached to a
        // window that is going away.
        closeProcessDialog();
        closeUploadDialog();
        super.onDestroy();
    }

    @Override
    public void getResult(String result, int type) {
        // Logs the class name and the result id for every reply, including ones a subclass handles
        // itself.
        LogsUtil.api(getClass().getSimpleName() + ".getResult type=" + type);
        // 404 is the no-network id. Only the loading dialog is closed, so an open upload dialog
        // stays until closeUploadDialog is called.
        if (type == 404) {
            closeProcessDialog();
            ToastUtil.DisplayToast(this, "网络连接失败!");
        }
    }

    // ======================--------接口-----------------------------------

    public void postPasswordLoginAPI(String phone, String pwd) {
        // Like the other API methods below, this returns at once. The reply comes back later
        // through getResult on this activity, under the result id that AppClient assigns.
        AppClient.postPasswordLogin(phone, pwd, this);
    }

    public void getPhoneCodeAPI(String phone, String type) {
        AppClient.getPhoneCode(phone, type, this);
    }

    public void postUserFindBackPwdAPI(String id, String token, String phone, String code, String payPwd) {
        AppClient.postUserSetModifyPayPwd(id, token, phone, code, payPwd, this);
    }

    public void getPhoneCodeFindPwdAPI(String phone) {
        AppClient.getPhoneCodeFindPwd(phone, this);
    }

    public void getCertificationInstructionAPI() {
        AppClient.getCertificationInstruction(this);
    }

    public void postModifyUserBaseInfoApi(String id, String token, String value, String operation) {
        AppClient.postModifyUserBaseInfo(id, token, value, operation, this);
    }

    public void getUserBaseInfoApi(String id, String token) {
        AppClient.getUserBaseInfo(id, token, this);
    }

    public void postAddFriendCircleWithPictureAPI(String id, String token, String userType, String content, String pics, String videos) {
        AppClient.postAddFriendCircleWithPicture(id, token, userType, content, pics, videos, this);
    }

    public void postCertificationInfoAPI(String id, String token, String name, String cardNo) {
        AppClient.postCertificationInfo(id, token, name, cardNo, this);
    }

    public void postReport(String id, String token, String userId, String title, String content, String pics) {
        AppClient.postReport(id, token, userId, title, content, pics, this);
    }

    public void postConfirmWithdrawalAPI(String name, String account, String type, String id, String token) {
        AppClient.postConfirmWithdrawal(name, account, type, id, token, this);
    }

    public void postShopCartCalcApi(String id, String token, String orderId, String vouchersMoney, List<CartCalcBean> list,
                                    String addressId, String freight, String type, String remark, String totalMoney) {
        // The cart lines and all money and address strings are passed on to AppClient exactly as
        // given. Nothing is checked or converted here.
        AppClient.postShopCartCalc(id, token, orderId, vouchersMoney, list, addressId, freight, type, remark, totalMoney, this);
    }

    public void getServiceAddressListApi(String pageNo, String size, String other) {
        AppClient.getServiceAddressList(pageNo, size, other, this);
    }

    public void postNowBuyOrderIdApi(String id, String token, String goodsId, String count, String addressId,
                                     String speces, String attrs, String freight, String remark) {
        AppClient.postNowBuyOrderId(id, token, goodsId, count, addressId, speces, attrs, freight, remark, this);
    }

    public void postCreateOrderApi(String id, String token, String ids) {
        AppClient.postCreateOrder(id, token, ids, this);
    }

    public void postPayPwdAPI(String id, String token, String pwd) {
        AppClient.postPayPwd(id, token, pwd, this);
    }
}
