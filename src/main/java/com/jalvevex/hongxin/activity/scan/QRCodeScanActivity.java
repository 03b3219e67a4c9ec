/*
 * Scans QR codes with the camera and turns a scanned phone-number account into a profile lookup.
 * Decoded text goes to mResultHandler, which rejects codes that are not a phone number or that
 * match the logged-in account; otherwise it calls query to fetch the user asynchronously. A found
 * user opens the profile screen, and a missing user or a failed lookup shows a message. The
 * scanner halts after each result and restarts through resumeCameraPreview, while onResume and
 * onPause start and stop the camera.
 */
package com.jalvevex.hongxin.activity.scan;

import android.os.Bundle;
import android.util.Patterns;

import com.google.zxing.Result;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.netease_nim_chat.DemoCache;
import com.jalvevex.hongxin.netease_nim_chat.contact.activity.UserProfileActivity;
import com.jalvevex.hongxin.util.ToastUtil;
import com.umeng.socialize.utils.Log;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeScanActivity extends BaseActivity {

    private ZXingScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scan);

        // The view is looked up before any handler is set on it.
        scannerView = (ZXingScannerView)findViewById(R.id.scannerView);

        initBaseView();
        setBaseTitle("" + getResources().getText(R.string.mine_qr_code).toString(), 0);
        setTranslucentStatus(R.color.top_bar_bg);
        initBackButton(R.id.top_back_iv);

        scannerView.setResultHandler(mResultHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again and the camera started on resume: onPause stops the camera,
        // and coming back starts it again.
        scannerView.setResultHandler(mResultHandler);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(scannerView!=null)
        scannerView.stopCamera();
    }

    /**
     * Assigned when the activity is constructed, before onCreate runs, so it is already set when
     * onCreate passes it to the scanner.
     */
    private ZXingScannerView.ResultHandler mResultHandler = new ZXingScannerView.ResultHandler() {
        @Override
        public void handleResult(Result result) {
            // The scanner stops its preview on a result; it resumes once this screen can take the
            // next code, not while a lookup runs, so a code held in view is looked up once.
            Log.i("result", "result结果" + result.getText());
            Log.i("result", "" + result.getBarcodeFormat().toString());
            // Only codes holding a phone-number account are accepted
            if (android.util.Patterns.PHONE.matcher(result.getText()).matches()) {
                // To get here, the whole text must fit the phone pattern, because matches() is
                // used rather than find(). A result string equal to DemoCache.getAccount() then
                // gets a tip, and scanning resumes with no lookup.
                if(result.toString().equals(DemoCache.getAccount())){
                    ToastHelper.showToast(QRCodeScanActivity.this, R.string.add_friend_self_tip);
                    scannerView.resumeCameraPreview(mResultHandler);
                }else{
                    query(result.toString());
                }
            } else {
                ToastUtil.DisplayToast(QRCodeScanActivity.this, "无用二维码");
                scannerView.resumeCameraPreview(mResultHandler);
            }
        }
    };



    private void query(final String string) {
        DialogMaker.showProgressDialog(QRCodeScanActivity.this, null, false);
        NimUIKit.getUserInfoProvider().getUserInfoAsync(string, new SimpleCallback<NimUserInfo>() {
            @Override
            public void onResult(boolean success, NimUserInfo user, int code) {
                // The progress dialog closes first, whatever the outcome.
                DialogMaker.dismissProgressDialog();
                // On success the branch depends on whether a user came back. On failure the code
                // picks the toast: 408 gives the network message, 1000 a fixed text, and any other
                // code is shown as it is.
                if (success) {
                    if (user == null) {
                        // For an unknown account, scanning resumes only when OK is tapped on this
                        // dialog.
                        EasyAlertDialogHelper.showOneButtonDiolag(QRCodeScanActivity.this, R.string.user_not_exsit,
                                R.string.user_tips, R.string.ok, false, new EasyAlertDialogHelper.OnDialogActionListener() {
                                    @Override
                                    public void doCancelAction() {
                                    }

                                    @Override
                                    public void doOkAction() {
                                        scannerView.resumeCameraPreview(mResultHandler);
                                    }
                                });
                    } else {
                        // The profile screen pauses this one; onResume starts the camera again.
                        UserProfileActivity.start(QRCodeScanActivity.this, string);
                    }
                } else if (code == 408) {
                    ToastHelper.showToast(QRCodeScanActivity.this, R.string.network_is_not_available);
                } else if (code == 1000) {
                    ToastHelper.showToast(QRCodeScanActivity.this, "on exception");
                } else {
                    ToastHelper.showToast(QRCodeScanActivity.this, "on failed:" + code);
                }
                // After any failure scanning resumes at once; a successful lookup leaves it
                // halted.
                if (!success) {
                    scannerView.resumeCameraPreview(mResultHandler);
                }
            }
        });
    }

}
