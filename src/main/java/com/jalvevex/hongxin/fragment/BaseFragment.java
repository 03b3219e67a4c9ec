/*
 * Gives list-page fragments shared plumbing: a progress dialog, a login check read from
 * preferences, and thin wrappers over AppClient requests that pass the fragment itself as the
 * callback. Replies therefore arrive in getResult, which subclasses override. The base version
 * closes the dialog only for type 404, so a page that opens the dialog before a request must close
 * it itself for every other reply.
 */
package com.jalvevex.hongxin.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.interfaces.GetResultCallBack;
import com.jalvevex.hongxin.network.AppClient;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.PreferenceUtil;
import com.jalvevex.hongxin.util.ToastUtil;

/**
 * Base of the list pages: the progress dialog, the login check, and the API calls whose replies
 * come back to getResult.
 */
public class BaseFragment extends Fragment implements GetResultCallBack {

    /**
     * The dialog is created on first show and reused afterwards, so it stays bound to the activity
     * that was current at that first call.
     */
    private ProgressDialog mProcessDialog;

    protected void showProcessDialog() {
        if (mProcessDialog == null) {
            mProcessDialog = new ProgressDialog(getActivity());
            mProcessDialog.setMessage("加载中...");
        }
        mProcessDialog.show();
    }

    protected void closeProcessDialog() {
        // Does nothing when no dialog was ever shown or it is already hidden, so it can be called
        // on every reply.
        if (mProcessDialog != null && mProcessDialog.isShowing()) {
            mProcessDialog.dismiss();
        }
    }

    /*判断是否已经登录*/
    public boolean checkLogin(Context context) {
        // The flag defaults to false, so a device that never stored it counts as logged out and
        // gets the login prompt.
        if (!PreferenceUtil.getBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN, false)) {
            DialogUtil.showLoginDialog(context);
            return false;
        }
        return true;
    }

    @Override
    public void getResult(String result, int type) {
        LogsUtil.api(getClass().getSimpleName() + ".getResult type=" + type);
        // The activity check skips the dialog and the toast once the fragment is detached, because
        // getActivity then returns null. Every other type is left to overrides.
        if (type == 404 && getActivity() != null) {
            closeProcessDialog();
            ToastUtil.DisplayToast(getActivity(), "网络连接失败!");
        }
    }

    // ======================--------接口-----------------------------------

    public void postMyRewardDetailAPI(String size, String page, String id, String token) {
        // Every wrapper hands this fragment to AppClient, so each reply lands in getResult with
        // the type that AppClient chooses.
        AppClient.postMyRewardDetail(size, page, id, token, this);
    }

    public void getGoodsCategoryListApi(int page, int size, String categoryId, String type) {
        AppClient.getGoodsCategoryList(page, size, categoryId, type, this);
    }

    public void getIndexGoodsCategoryListApi(String superId) {
        AppClient.getIndexGoodsCategoryList(superId, this);
    }

    public void getGuessLikeListAPI(int page, int size, String refreshType) {
        AppClient.getGuessLikeList(page, size, refreshType, this);
    }

    public void postUpdateVersionInfoAPI(String versionCode) {
        AppClient.postUpdateVersionInfo(versionCode, this);
    }

    public void getGoodsGroupingAPI() {
        AppClient.getGoodsGroupingAPI(this);
    }

    public void getNoticeListAPI() {
        AppClient.getNoticeList(this);
    }

    public void getCitysListAPI() {
        AppClient.getCitysList(this);
    }
}
