/*
 * Shows a QR code for the text passed in the launching intent, with the current chat account's
 * avatar drawn into it, plus the user's nickname and avatar. The steps run in a fixed order.
 * onCreate reads the stored user, then starts a worker thread that loads the avatar bitmap. That
 * thread hands the bitmap to the main-thread handler, which keeps it in logoBmp and sends the
 * profile request. getResult parses the reply, then draws the QR and fills in the nickname and
 * avatar. Tapping the small code opens a dialog with a larger one, built from the same m_qr_url
 * and logoBmp.
 */
package com.jalvevex.hongxin.activity.mine;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.netease_nim_chat.DemoCache;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.QRUtils;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;
import com.umeng.socialize.utils.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码
 */

public class AccountCodeActivity extends BaseActivity{
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.mineloginTv)
    TextView mineloginTv;
    @BindView(R.id.account_tip)
    TextView account_tip;
    /**
     * Read from shared preferences in initView; loadData sends the profile request only when it is
     * non-null.
     */
    private User mUser;
    /**
     * Logo drawn into both QR sizes, set by the handler; it stays null when the chat provider has
     * no user info or the avatar download fails.
     */
    private Bitmap logoBmp = null;
    /**
     * QR content taken from the intent extra in loadIntent; it is read later by createQr and
     * bigcode.
     */
    private String m_qr_url = "";
    /**
     * Copied from Constant.CURRENT_AVATAR; in this class it is only written to the log.
     */
    private String m_avator = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_receivable);
        ButterKnife.bind(this);
        initBaseView();
        setBaseTitle(getResources().getText(R.string.mine_share).toString(), 0);
        setTranslucentStatus(R.color.main_bg);
        initBackButton(R.id.top_back_iv);

        initView();
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        m_avator = Constant.CURRENT_AVATAR;
        account_tip.setText("扫一扫上面的二维码图案，加我" + getResources().getString(R.string.app_name));
    }

    /**
     * Without a stored user no request goes out, so this path never reaches getResult.
     */
    private void loadData() {
        if (mUser != null) {
            getUserBaseInfoApi(mUser.getmId(),mUser.getmToken());
        }
    }


    /**
     * The progress dialog opened here is closed when a reply to the profile request arrives; the
     * QR is drawn (createQr) only when request 224 returns and parses without error.
     */
    private void loadIntent() {
        m_qr_url = getIntent().getStringExtra(Constant.CONFIG_INTENT_CONTENT);
        showProcessDialog();
        LogsUtil.normal("m_avator"+m_avator);
        new Thread(runnable).start();
    }



    /**
     * Opens a blocking network stream, so it must not run on the main thread. Returns null on any
     * IOException or when the bytes do not decode as an image. The output streams are built but
     * never written to, so the bitmap comes only from decodeStream on the input, which is closed
     * after it.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        URL imageUrl;
        Bitmap bitmap = null;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it also
            // ends in the catch below and returns null.
            imageUrl = new URL(url);
            BufferedInputStream in = new BufferedInputStream(imageUrl.openStream(), Constant.IO_BUFFER_SIZE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            BufferedOutputStream o = new BufferedOutputStream(out, Constant.IO_BUFFER_SIZE);
            o.flush();
            out.toByteArray();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();

            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds it, here the main
     * thread, because the activity is created there. So handleMessage, and the loadData call it
     * makes, run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundler = msg.getData();
            // Bundle.getParcelable returns null when the worker put no "value", that is, when the
            // chat provider had no user info.
            logoBmp = (Bitmap) bundler.getParcelable("value");
            loadData();
            Log.i("ContentValues", "请求结果:" + logoBmp);
        }
    };


    /**
     * Runs on the thread started in loadIntent. It always sends exactly one message, even without
     * user info, so the profile request still follows.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(DemoCache.getAccount());
            if (userInfo != null){
                Bitmap bitmap;
                // A non-empty avatar is downloaded and may yield null. An empty one falls back to
                // the bundled default avatar drawable.
                if(!TextUtils.isEmpty(userInfo.getAvatar())){
                    bitmap = GetLocalOrNetBitmap(userInfo.getAvatar());
                    LogsUtil.normal("userInfo.getAvatar()1111"+userInfo.getAvatar());
                }else{
                    LogsUtil.normal("userInfo.getAvatar()2222"+userInfo.getAvatar());
                    bitmap = BitmapFactory.decodeResource(getResources(),
                            R.drawable.nim_avatar_default);
                }

                data.putParcelable("value", bitmap);
            }
            msg.setData(data);
            handler.sendMessage(msg);
        }
    };



    /**
     * Builds the on-screen code from m_qr_url and logoBmp. bigcode passes the same content and
     * logo with the larger arguments 900, 900 and 65.
     */
    private void createQr() {

        Bitmap bitmap = null;
        try {
            bitmap = QRUtils.createCode(m_qr_url, logoBmp, BarcodeFormat.QR_CODE, 460, 460, 28);
            code.setImageBitmap(bitmap);
        } catch (Exception e) {
            ToastUtil.DisplayToast(this, "数据解析异常!");
            e.printStackTrace();
        }
        // The tap listener and the dialog close run even when generating the code failed and the
        // image was left unset.
        code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigcode();
            }
        });
        closeProcessDialog();
    }

    private void bigcode() {
        Bitmap bitmap = null;
        // The custom layout is set on the window after show(), because showing an AlertDialog
        // installs its own layout and would replace a view set before it.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.mine_code_dialog_ask);
        ImageView code2 = (ImageView) window.findViewById(R.id.code);
        try {
            // Only WriterException is caught; on that failure bitmap stays null and the dialog
            // image is cleared.
            bitmap = QRUtils.createCode(m_qr_url, logoBmp, BarcodeFormat.QR_CODE, 900, 900, 65);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        code2.setImageBitmap(bitmap);
    }

    @Override
    public void getResult(String result, int requestCode) {
        super.getResult(result, requestCode);
        // Closes the progress dialog for every reply, whatever its request code.
        closeProcessDialog();
        // Turns empty JSON objects into empty strings, for example {"data":{}} into {"data":""},
        // before either parser sees them.
        String s = result.replace("{}", "\"\"");
        if (requestCode == 224) {
            try {
                Gson gson = new Gson();
                com.jalvevex.hongxin.bean.UserInfo reasultBean = gson.fromJson(s, com.jalvevex.hongxin.bean.UserInfo.class);
                if (reasultBean != null) {
                    // The QR is drawn before updateView. If getData() is null, updateView throws
                    // inside this try and the catch shows the content-error toast.
                    createQr();
                    updateView(reasultBean.getData());
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }

        // For a 405 reply, the "data" field of the JSON is shown in the certification dialog.
        if (requestCode == 405) {
            if (s != null) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    DialogUtil.showCertificationDialog(this
                            , jsonObject.getString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }

    }

    /**
     * Without chat user info for the current account the default avatar is shown.
     */
    private void updateView(com.jalvevex.hongxin.bean.UserInfo.DataEntity object) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(DemoCache.getAccount());
        //昵称
        mineloginTv.setText(object.getNickname() + "");
        // A missing or empty chat avatar becomes "". Glide shows the placeholder while loading and
        // the error drawable if the load fails, and both are the default avatar.
        String str = userInfo != null ? userInfo.getAvatar() : null;
        if (TextUtils.isEmpty(str)){
            str = "";
        }
        //头像
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default)
                .override(AccountCodeActivity.DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE, AccountCodeActivity.DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE);

        Glide.with(this)
                .asBitmap()
                .load(str)
                .apply(options)
                .into(imageView);

    }
    private static final int DEFAULT_AVATAR_RES_ID = R.drawable.nim_avatar_default;

    /**
     * Evaluated once when the class is loaded, from NimUIKit's context, so NimUIKit must already
     * hold a context by then. getDimension gives pixels as a float, and the cast drops the
     * fraction.
     */
    public static final int DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE =
            (int) NimUIKit.getContext().getResources().getDimension(R.dimen.avatar_notification_size);
}
