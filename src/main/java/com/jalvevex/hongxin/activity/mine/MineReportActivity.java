/*
 * Lets the user file a report against an account: a target account ID, a title, a description and
 * up to four local photos, which are uploaded before the report is posted. onCreate binds views,
 * reads the saved user and intent extras, then builds the photo strip; refreshView rebuilds that
 * strip from albumlist and selectedPhotos whenever either changes. On confirm, input is checked, a
 * dialog is shown and uploadImages runs on a new thread; its callback passes the returned URLs to
 * submit, which posts the report. The post's result arrives in getResult, which closes the dialog
 * and finishes on success.
 */
package com.jalvevex.hongxin.activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.interfaces.GetBeanCallBack;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.ImgBean;
import com.jalvevex.hongxin.bean.ReasultBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.network.AppClient;
import com.jalvevex.hongxin.selfview.photepicker.PhotoPagerActivity;
import com.jalvevex.hongxin.selfview.photepicker.utils.PhotoPickerIntent;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.PermissionUtils;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 举报
 */
public class MineReportActivity extends BaseActivity {
    /**
     * Request code for the photo picker; only results with this code add to selectedPhotos.
     */
    public static final int REQUEST_CODE = 2;
    /**
     * Request code for the photo pager; its results never change the selection.
     */
    public static final int REQUEST_BROWSER_CODE = 3;

    /**
     * Shared by every instance; installed on the description box in onCreate.
     */
    private static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Any match anywhere in the inserted text rejects the whole insertion, not just the
            // matching characters.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                // Returning an empty string makes the EditText drop the inserted text.
                return "";
            }
            // Null keeps the inserted text unchanged.
            return null;
        }
    };

    /**
     * Drawn before the selected photos, with no delete option.
     */
    private ArrayList<String> albumlist = new ArrayList<String>();
    //所选择相册
    private ArrayList<String> selectedPhotos = new ArrayList<String>();
    /**
     * Holds the last picker result; onActivityResult appends it to selectedPhotos.
     */
    private ArrayList<String> photos = null;

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.score_content_et)
    EditText contentEt;
    @BindView(R.id.score_rationBar)
    RatingBar scoreRatinBar;
    @BindView(R.id.confirm_Btn)
    Button submitBtn;
    @BindView(R.id.score_user_id_et)
    EditText score_user_id_et;
    @BindView(R.id.score_title_et)
    EditText score_title_et;

    /**
     * Loaded in initView; its ID and token go with both the image upload and the report post.
     */
    private User mUser = null;

    /**
     * These three values and isFanxian are set from intent extras in loadIntent; a missing extra
     * leaves a string null.
     */
    private String m_gId = "";
    private String m_oId = "";
    private String speces = "";

    /**
     * Set on confirm from the rating bar as text, e.g. a 3.5-star rating gives "3.5".
     */
    private String stars = "";
    private String content = "";
    private String userId;
    private String mTitle;

    private Boolean isFanxian = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_add);
        // Binding must precede every use of the annotated views below, including the filter set on
        // contentEt.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it onEventMainThread would never be
        // called.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle("举报",0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // Runs before refreshView; the first refreshView adds the "add photo" tile even with no
        // photos.
        loadIntent();
        refreshView();
        InputFilter[] filters = {emojiFilter};
        contentEt.setFilters(filters);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 动态权限申请。
            LogsUtil.normal("6.0系统。。。");
            new PermissionUtils(this);

            // When the read-storage check returns false, a dialog asks the user to open settings;
            // its confirm action is the event key given.
            if (PermissionUtils.requestReadSDCardPermissions(200) == false) {
                DialogUtil.showNormalDialog(this, "权限提示","需要相机相关权限，去设置吗?",
                        "EVENT_CONFIRM_GO_SET_PERMISSION");
            }
        }
    }


    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        String tip = "请输入要举报的" + getResources().getString(R.string.app_name) + "号";
        score_user_id_et.setHint(tip);
        // Only logs changes; the value is read directly from the bar in confirm.
        scoreRatinBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                LogsUtil.normal("rating=" + rating + ",fromUser=" + fromUser);
            }
        });
    }

    private void loadIntent() {
        m_gId = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOODS_ID);
        m_oId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_ID);
        speces = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_GOODS_SPECES);
        this.isFanxian = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_ORDER_IS_FANXIAN, false);
    }

    /**
     * Removes every tile and rebuilds the strip: album images, then selected photos, then one
     * "add" tile at the end.
     */
    private void refreshView() {
        container.removeAllViews();

        // Counts tiles across both lists, so the index handed to the pager is the tile's position
        // in the whole strip.
        int i = 0;
        if (albumlist != null && albumlist.size() > 0) {
            for (String path : albumlist) {
                View view = View.inflate(this, R.layout.layout_imageview, null);
                ImageView phote_Iv = (ImageView) view.findViewById(R.id.phote_Iv);
                Glide.with(this).load(path).apply(RequestOptions.placeholderOf(R.drawable.def_photo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(phote_Iv);

                Log.i("TTLS", "albumlist" + albumlist + "albumlist.size()" + albumlist.size());
                // A final copy is needed so each click listener captures its own index.
                final int finalI = i;
                phote_Iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MineReportActivity.this, PhotoPagerActivity.class);
                        intent.putExtra("current_item", finalI);
                        intent.putExtra("photos", albumlist);
                        intent.putExtra("editable", false);
                        startActivityForResult(intent, REQUEST_BROWSER_CODE);
                    }
                });
                setPicParams(view, true);
                container.addView(view);
                i = i + 1;
            }
        }

        // Each selected photo is a local file path, loaded through a file URI.
        for (final String path : selectedPhotos) {
            View view = View.inflate(MineReportActivity.this, R.layout.layout_imageview, null);
            ImageView phote_Iv = (ImageView) view.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) view.findViewById(R.id.delete_Iv);
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(this).load(uri).apply(RequestOptions.placeholderOf(R.drawable.def_photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(phote_Iv);
            // A long press reveals this tile's delete icon; tapping that icon asks for
            // confirmation before removal.
            phote_Iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deltete_Iv.setVisibility(View.VISIBLE);
                    deltete_Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doDeletePhote(path);
                        }
                    });
                    return true;
                }
            });
            // With an empty albumlist, the third selected photo opens the pager at index 2.
            final int finalI = i;
            phote_Iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MineReportActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", finalI);
                    intent.putExtra("photos", selectedPhotos);
                    intent.putExtra("editable", false);
                    startActivityForResult(intent, REQUEST_BROWSER_CODE);
                }
            });
            setPicParams(view, true);
            container.addView(view);
            i = i + 1;
        }

        View view = View.inflate(this, R.layout.layout_default_imageview, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.phote_Iv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsUtil.normal("selectedPhotos.size()=" + selectedPhotos.size());
                // Caps the selection at four photos.
                if (selectedPhotos.size() >= 4) {
                    ToastUtil.DisplayToast(MineReportActivity.this, "图片数量已达上限");
                } else {
                    PhotoPickerIntent intent = new PhotoPickerIntent(MineReportActivity.this);
                    // The picker may return only the remaining slots, e.g. one photo already
                    // chosen allows three more.
                    intent.setPhotoCount(4 - selectedPhotos.size());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
        container.addView(view);
    }

    /**
     * Shows a confirm dialog; on OK the path is removed from selectedPhotos and the strip is
     * rebuilt.
     */
    private void doDeletePhote(final String path) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        // show() is called first so the custom layout set on the window afterwards replaces the
        // dialog's default content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_middle_login, null);
        window.setContentView(view);
        TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
        TextView middle_tv = (TextView) view.findViewById(R.id.middle_tv);
        TextView cancel_btn = (TextView) view.findViewById(R.id.cancel);
        TextView ok_btn = (TextView) view.findViewById(R.id.ok);
        title_tv.setText("提 示");
        middle_tv.setText("你确定要删除这个选择吗?");
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Removes only the first entry equal to path if the same path was picked twice.
                selectedPhotos.remove(path);
                refreshView();
            }
        });
    }


    /**
     * 设置图片布局参数
     */
    private void setPicParams(View view, boolean isMargin) {
        // Wrap-content sizing; the right margin spaces tiles apart in the horizontal container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isMargin) {
            params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }


    /**
     * 上传图片
     */
    private void uploadImages() {
        // Called from the background thread started in confirm.
        LogsUtil.error("MineReportActivity.uploadImages");
        final List<String> picUrlList = new ArrayList<>();
        // No photos: submits at once with an empty URL list, so the report carries an empty
        // picture string.
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            submit(picUrlList);
        } else {
            // The callback collects the returned URLs in order and hands them to submit.
            AppClient.getInstance().uploadImgs(mUser.getmId(), mUser.getmToken(), selectedPhotos, Constant.UPLOAD_TYPE_ORDER_REVIEW,
                    MineReportActivity.this, new GetBeanCallBack<ImgBean>() {

                        @Override
                        public void getResult(ImgBean result, int requestCode) {
                            // Anything but the upload request code counts as a failure, which
                            // closes the upload dialog. The client always passes a result with a
                            // data list here.
                            if (requestCode == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                                if (result != null) {

                                    LogsUtil.normal("图片_上传成功");
                                    // If there is no data list, submit is not called and the
                                    // upload dialog stays open.
                                    if (result.getData() != null) {
                                        for (int i = 0; i < result.getData().size(); i++) {
                                            LogsUtil.normal(i + "=>" + result.getData().get(i).getData());
                                            picUrlList.add(result.getData().get(i).getData());
                                        }
                                        submit(picUrlList);
                                    }
                                }
                            } else {
                                closeUploadDialog();
                                ToastUtil.DisplayToast(MineReportActivity.this, "上传图片失败，请重试!");
                            }
                        }
                    });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the selection unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE && data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // After a picker result, the returned paths are appended to selectedPhotos and the
            // strip is rebuilt; pager results skip this.
            if (requestCode != REQUEST_BROWSER_CODE & photos != null) {
                selectedPhotos.addAll(photos);
                refreshView();
            }
        }
    }

    @OnClick(R.id.confirm_Btn)
    public void confirm() {
        // An untouched bar counts as one star.
        if (scoreRatinBar.getRating() == 0) {
            stars = "1";
        } else {
            stars = scoreRatinBar.getRating() + "";
        }
        userId = score_user_id_et.getEditableText().toString().trim();
        mTitle = score_title_et.getEditableText().toString().trim();
        content = contentEt.getEditableText().toString().trim();

        // Checks run in order (target ID, title, description, photo count) and stop at the first
        // failure with its own toast.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.DisplayToast(MineReportActivity.this, "请输入要举报的闪信号");
            return;
        }
        if (TextUtils.isEmpty(mTitle)) {
            ToastUtil.DisplayToast(MineReportActivity.this, "请输入举报标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(MineReportActivity.this, "填写信息不能为空!");
            return;
        }
        if (selectedPhotos.size() > 4) {
            ToastUtil.DisplayToast(MineReportActivity.this, "图片最多4张,可长按删除多余图片!");
            return;
        }
        // The dialog is closed by getResult or by an upload failure.
        showUploadDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits 100 ms before starting the upload.
                    Thread.sleep(100);
                    uploadImages();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();


    }

    /**
     * Joins the uploaded URLs and posts the report with the stored user credentials and the values
     * read in confirm; the server's reply is handled in getResult.
     */
    private void submit(List<String> picUrlList) {

        // The URLs joined with commas, so ["a","b"] becomes "a,b".
        String picUrls = "";
        for (int i = 0; i < picUrlList.size(); i++) {
            picUrls = picUrls + (i == 0 ? "" : ",") + picUrlList.get(i);
        }
        postReport(mUser.getmId(), mUser.getmToken(), userId, mTitle, content, picUrls);
    }

    /**
     * EventBus calls this on the main thread because of its method name; an evaluation-success
     * event returns RESULT_OK to the caller and closes the screen.
     */
    public void onEventMainThread(EventBean event) {
        Log.i("TTSS", "onEventMainThread,Main,action=" + event.getAction());
        if (event.getAction().equals("EVENT_ORDER_EVALUATION_SUCCESS")) {
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void getResult(String result, int requestCode) {
        super.getResult(result, requestCode);
        closeUploadDialog();
        // Only request code 201 is parsed here.
        if (requestCode == 201) {
            try {
                ReasultBean bean = new Gson().fromJson(result, ReasultBean.class);
                // Success requires code "000"; any other code leaves the screen open with no
                // message.
                if (bean != null && bean.getCode().equals("000")) {
                    ToastUtil.DisplayToast(MineReportActivity.this, "举报成功");
                    finish();
                }
            } catch (Exception e) {
                LogsUtil.error("Error=" + e.getMessage());
                ToastUtil.DisplayToast(MineReportActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
