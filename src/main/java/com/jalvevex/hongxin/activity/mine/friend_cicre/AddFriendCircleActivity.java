/*
 * Lets the signed-in user write a text post with up to four local photos and publish it. onCreate
 * binds views, registers with EventBus, reads the intent extras and builds the thumbnail row.
 * refreshView rebuilds that row from selectedPhotos whenever the picker returns or a photo is
 * deleted. The confirm button runs confirm, which checks the text, shows the upload dialog and
 * starts a thread that calls uploadImages; submit then joins the uploaded photo URLs and posts
 * them with the text. The server reply arrives in getResult, and the success dialog's event
 * reaches onEventMainThread, which finishes the activity with RESULT_OK.
 */
package com.jalvevex.hongxin.activity.mine.friend_cicre;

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

/**发布朋友圈界面，可附带图片
 *
 *
 */
public class AddFriendCircleActivity extends BaseActivity {
    @BindView(R.id.confirm_Btn)
    Button submitBtn;

    @BindView(R.id.score_content_et)
    EditText contentEt;

    @BindView(R.id.container)
    LinearLayout container;
    /**
     * 用来展示的已有照片
     */
    private ArrayList<String> albumlist = new ArrayList<>();
    /**
     * 用来存储选择相册的图片
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * 用来存储图片选择器返回的图片
     */
    private ArrayList<String> photos =null;
    /**
     * Loaded in initView from shared preferences. Its id and token are sent with both the image
     * upload and the post, so a stored user must exist before confirm is tapped.
     */
    private User mUser = null;
    /**
     * The first three are filled from the launching intent in loadIntent. content holds the
     * trimmed text set by confirm and read later by submit on the upload path.
     */
    private String m_gId="",m_oId="",speces="",stars="",content="";
    /**
     * When true, loadIntent replaces the hint of the text box.
     */
    private Boolean isFanxian=false;
    /**
     * Request code for the photo picker; onActivityResult reads its SELECTED_PHOTOS list.
     */
    public static final int REQUEST_CODE = 2;
    /**
     * Request code for the full-screen viewer; onActivityResult does not change the selection for
     * it.
     */
    public static final int REQUEST_BROWSER_CODE = 3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_circle);
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive the success event; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.add_friend_circle),0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
        refreshView();
        // Every edit to the text box passes through emojiFilter.
        InputFilter[] filters = {emojiFilter};
        contentEt.setFilters(filters);
        // On Android 6.0 and later the storage read permission is requested with request code 200.
        // If it is not already granted, a dialog is shown whose confirm carries the
        // EVENT_CONFIRM_GO_SET_PERMISSION action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//只适用于6.0以上系统
            new PermissionUtils(this);
            boolean isGrantedSDcard = PermissionUtils.requestReadSDCardPermissions(200);
            if (!isGrantedSDcard) {// 如果没有权限
                DialogUtil.showNormalDialog(this, "\u6743\u9650\u63d0\u793a", "\u9700\u8981\u76f8\u673a\u76f8\u5173\u6743\u9650\uff0c\u53bb\u8bbe\u7f6e\u5417?", "EVENT_CONFIRM_GO_SET_PERMISSION");
            }
        }
    }

    private void initView(){
        mUser = SharePreferenceUtils.getInstance(this).getUser();

    }

    private void loadIntent() {
        // An absent extra sets these fields to null, replacing their empty-string defaults.
        m_gId = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOODS_ID);
        m_oId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_ID);
        speces = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_GOODS_SPECES);
        isFanxian = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_ORDER_IS_FANXIAN,false);
        if(isFanxian)
            contentEt.setHint("\u4eb2,\u8bd5\u7528\u5546\u54c1\u8bc4\u4ef7\u5b57\u6570\u4e0d\u80fd\u4f4e\u4e8e15\u4e2a,\u7167\u7247\u4e0d\u4f4e\u4e8e3\u5f20,\u4e0d\u652f\u6301\u8868\u60c5\u54e6~~");
    }

    /**
     * Rebuilds the row from scratch. removeAllViews runs first so repeated calls do not duplicate
     * thumbnails; then one view is added per album path, one per selected photo, and last the add
     * tile.
     */
    private void refreshView(){
        // j counts thumbnails across both loops. It is copied into a final local for each
        // listener, because anonymous classes can only capture effectively final values.
        int j=0;
        container.removeAllViews();
        if(albumlist != null && albumlist.size() > 0){
            for (final String path : albumlist) {
                final View v = View.inflate(this, R.layout.layout_imageview, null);
                ImageView imageView = (ImageView) v.findViewById(R.id.phote_Iv);
                Glide.with(this).load(path).apply(RequestOptions.placeholderOf(R.drawable.def_photo).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
                Log.i("TTLS", "albumlist" + albumlist+"albumlist.size()"+albumlist.size());
                final int finalJ = j;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    Intent intent = new Intent(AddFriendCircleActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", finalJ);
                    intent.putExtra("photos", albumlist);
                    intent.putExtra("editable", false);
                    startActivityForResult(intent, REQUEST_BROWSER_CODE);
                    }
                });
                setPicParams(v, true);
                container.addView(v);
                j++;
            }
        }
        for (final String path : selectedPhotos) {
            final View v = View.inflate(this, R.layout.layout_imageview, null);
            ImageView imageView = (ImageView) v.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) v.findViewById(R.id.delete_Iv);
            // Selected entries are local file paths, so they are loaded through a file Uri.
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(this).load(uri).apply(RequestOptions.placeholderOf(R.drawable.def_photo).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
            // A long press only reveals and wires this thumbnail's delete icon. Returning true
            // consumes the press, so the normal click does not also open the viewer.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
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

            final int finalI = j;
            // Opens the viewer read-only at this thumbnail's position.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                Intent intent = new Intent(AddFriendCircleActivity.this, PhotoPagerActivity.class);
                intent.putExtra("current_item", finalI);
                intent.putExtra("photos", selectedPhotos);
                intent.putExtra("editable", false);
                startActivityForResult(intent, REQUEST_BROWSER_CODE);
                }
            });
            setPicParams(v,true);
            container.addView(v);
            j++;
        }
        final View v = View.inflate(this, R.layout.layout_default_imageview, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.phote_Iv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsUtil.normal("selectedPhotos.size()="+selectedPhotos.size());
                // Caps the selection at four. With one photo already chosen the picker allows
                // three more; at four a toast is shown and the picker is not opened.
                if ((selectedPhotos.size()) >= 4) {
                    ToastUtil.DisplayToast(AddFriendCircleActivity.this,"\u56fe\u7247\u6570\u91cf\u5df2\u8fbe\u4e0a\u9650");
                    return;
                }
                PhotoPickerIntent intent = new PhotoPickerIntent(AddFriendCircleActivity.this);
                intent.setPhotoCount(4-selectedPhotos.size());
                AddFriendCircleActivity.this.startActivityForResult(intent, REQUEST_CODE);
            }
        });
        container.addView(v);
    }

    /**
     * Asks for confirmation in a custom dialog. The window content is set after show(), so the
     * custom layout replaces the one AlertDialog builds when shown.
     */
    private void doDeletePhote(final String path){
        final AlertDialog dlg = new AlertDialog.Builder(this, R.style.MyDialog).create();
        dlg.show();
        final Window window = dlg.getWindow();
        window.setGravity(Gravity.CENTER);
        View inflate = View.inflate(this, R.layout.dialog_middle_login, null);
        window.setContentView(inflate);
        TextView title_tv = (TextView) inflate.findViewById(R.id.title_tv);
        TextView middle_tv = (TextView) inflate.findViewById(R.id.middle_tv);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        TextView ok = (TextView) inflate.findViewById(R.id.ok);
        title_tv.setText("\u63d0 \u793a");
        middle_tv.setText("\u4f60\u786e\u5b9a\u8981\u5220\u9664\u8fd9\u4e2a\u9009\u62e9\u5417?");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // remove(Object) drops only the first equal path, so a photo picked twice keeps
                // one copy. The row is then rebuilt.
                selectedPhotos.remove(path);
                refreshView();
            }
        });
    }

    /**设置图片参数
     * @param view
     * @param isTop
     */
    private void setPicParams(View view,boolean isTop){
        // Only a right margin is added, giving a fixed gap between thumbnails in the row; every
        // call here passes true.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(isTop){
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(layoutParams);
    }

    /**过滤输入中的(Emoji)表情
     */
    private static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Called from the thread started in confirm. With no photos it posts at once with an empty
     * list; otherwise it uploads them and posts once the callback returns the URLs.
     */
    private void uploadImages() {
        LogsUtil.error("AddFriendCircleActivity.uploadImages");
        final List<String> picUrlList = new ArrayList<>();
        if(selectedPhotos == null || selectedPhotos.isEmpty()){
            submit(picUrlList);
        }else{
            AppClient.getInstance().uploadImgs(mUser.getmId(), mUser.getmToken(),selectedPhotos,Constant.UPLOAD_TYPE_ORDER_REVIEW, AddFriendCircleActivity.this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(ImgBean bean, int requestType) {
                    // Only the upload request type counts as success; any other type closes the
                    // dialog and shows a retry toast. A null bean or null data posts nothing and
                    // leaves the dialog open.
                    if (requestType == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (bean != null) {
                            LogsUtil.normal("\u56fe\u7247_\u4e0a\u4f20\u6210\u529f");
                            if(bean.getData() != null){
                                // URLs are collected in the order the server returns them.
                                for( int i=0; i<bean.getData().size(); i++){
                                    LogsUtil.normal(i+"=>"+bean.getData().get(i).getData());
                                    picUrlList.add(bean.getData().get(i).getData());
                                }
                                submit(picUrlList);
                            }
                        }
                    } else {
                        closeUploadDialog();
                        ToastUtil.DisplayToast(AddFriendCircleActivity.this, "\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5!");
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if(resultCode == RESULT_OK){
            if(requestCode==REQUEST_CODE && data!=null){
                // photos keeps the last picker list until the next picker result replaces it.
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Because ?: binds more loosely than &, this reads as: for the viewer request do
            // nothing, otherwise append photos when it is non-null.
            if (requestCode == REQUEST_BROWSER_CODE ? false : true & photos != null) {
                selectedPhotos.addAll(photos);
                refreshView();
            }
        }
    }
    /**
     * 发布
     */
    @OnClick(R.id.confirm_Btn)
    public void confirm(){
        // Trimmed, so whitespace-only text counts as empty.
        content = contentEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(this, "\u586b\u5199\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }else if(selectedPhotos.size()>9){
            ToastUtil.DisplayToast(this, "\u56fe\u7247\u6700\u591a4\u5f20,\u53ef\u957f\u6309\u5220\u9664\u591a\u4f59\u56fe\u7247!");
            return;
        }
        showUploadDialog();
        // uploadImages starts on a new thread after a 100 ms sleep. An interrupt during the sleep
        // skips the upload and leaves the dialog showing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    uploadImages();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Joins the URLs with commas and no trailing comma. [a, b, c] becomes "a,b,c", a single URL
     * stays as it is, and an empty list gives an empty string.
     */
    private void submit(List<String> picUrlList) {
        String picUrls = "";
        for (int i = 0; i < picUrlList.size(); i++) {
            if (i == picUrlList.size() - 1) {
                picUrls += picUrlList.get(i);
            } else {
                picUrls += (picUrlList.get(i)+",");
            }
        }

        // The reply is handled in getResult.
        postAddFriendCircleWithPictureAPI(mUser.getmId(), mUser.getmToken(),mUser.getmType(),content,picUrls,"");
    }


    /**
     * EventBus calls this on the main thread for each posted EventBean. Only the success action
     * finishes the screen, reporting RESULT_OK to the caller.
     */
    public void onEventMainThread(EventBean event){
        Log.i("TTSS", "onEventMainThread,Main,action=" + event.getAction());
        if(event.getAction().equals("EVENT_ORDER_EVALUATION_SUCCESS")){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Every reply closes the upload dialog first, and only request code 201 is parsed. A reply
     * code of "000" shows the success dialog, whose action is the one onEventMainThread waits for.
     * Parse failures, including a null code, are caught and shown as a toast.
     */
    @Override
    public void getResult(String requestStr, int requestCode) {
        super.getResult(requestStr, requestCode);
        closeUploadDialog();
        if (requestCode == 201) {
            try {
                Gson gson = new Gson();
                ReasultBean mResultBean = gson.fromJson(requestStr, ReasultBean.class);
                if (mResultBean != null && mResultBean.getCode().equals("000")) {//成功
                    DialogUtil.showSuccessDialog(this,"\u53d1\u5e03\u6210\u529f!","EVENT_ORDER_EVALUATION_SUCCESS");
                }
            }catch (Exception e){
                LogsUtil.error("Error=" + e.getMessage());
                ToastUtil.DisplayToast(this, "\u8fd4\u56de\u5185\u5bb9\u5f02\u5e38!");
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
