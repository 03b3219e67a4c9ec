/*
 * Hosts a WebView page whose address comes from the server rather than being fixed. When the
 * activity is created, when the fragment becomes visible, or when a refresh event arrives,
 * initView posts a link request using the stored user's id and token. getResult handles the reply:
 * it keeps the returned base address in urlData and loads it with the user's token, id, type and
 * platform appended as query parameters. After the add-friend-circle screen returns successfully,
 * that same address is reloaded. The WebView is configured before the first request, exposes a
 * JavaScript bridge named Android, serves marked script requests from app assets and answers page
 * dialogs itself.
 */
package com.jalvevex.hongxin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.orhanobut.logger.Logger;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.interfaces.GetResultCallBack;
import com.jalvevex.hongxin.activity.mine.friend_cicre.AddFriendCircleActivity;
import com.jalvevex.hongxin.activity.user.LoginActivity;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.ReasultBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.network.AppClient;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewTelecastFragment extends TFragment implements GetResultCallBack{
    @BindView(R.id.index_webview)
    WebView webView;
    private static int CAMERA_REQUEST_CODE = 1;
    private static int GALLERY_REQUEST_CODE = 2;
    private static int CROP_REQUEST_CODE = 3;
    /**
     * Marker inside a requested URL; everything after it is treated as the name of a script file
     * in the app's assets.
     */
    private static final String INJECTION_TOKEN = "**injection**";

    private long exitTime = 0;
    private Boolean isVisible = false;
    /**
     * Set when a page starts loading, read when it finishes.
     */
    private long startLoadTime = 0;
    @BindView(R.id.base_empty_linear)
    LinearLayout base_empty_linear;
    private User mUser = null;//用户信息
    /**
     * Base page address returned by the link request; it stays null until getResult has seen a
     * successful reply.
     */
    private String urlData;
    @Override
    public View getView() {
        return super.getView();
    }

    public View view;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_webview_telecast, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        mContext = getActivity();


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The WebView must have its clients and bridge installed before initView triggers the
        // request whose reply loads a page.
        initWebView2();
        initView();
    }

    private void initView() {


        User user = SharePreferenceUtils.getInstance(getActivity()).getUser();
        String url = String.format("http://203.0.113.10/ChatMomment/#/?lt-token=%s&lt-id=%s&type=%s&platform=android"
                , user.getmToken(), user.getmId(), user.getmType());
        // Passes this fragment as the callback, so the reply arrives in getResult.
        AppClient.postMyLinkNormal(user.getmId(), user.getmToken(), "link", this);
    }

    /**
     * 实例化WebView
     */
    private void initWebView2() {
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // SINGLE_COLUMN with overview mode fits the page content to the screen width instead of
        // showing it at desktop width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // Page scripts reach AndroidAndJSInterface through the global object window.Android.
        webView.addJavascriptInterface(new AndroidAndJSInterface(), "Android");


    }

    @OnClick(R.id.top_right_rl)
    public void addFriendCircle() {
        Intent intent = new Intent(mContext, AddFriendCircleActivity.class);
        // The gallery request code is used here, so onActivityResult treats a RESULT_OK from this
        // screen as the signal to reload.
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    /**
     * Dims or restores the whole host window; 1.0 is fully opaque and smaller values are more
     * transparent.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @OnClick(R.id.base_login_tv)
    public void jumpToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            User user = SharePreferenceUtils.getInstance(getActivity()).getUser();
            // Rebuilds the same query string as getResult, for example
            // "<urlData>?lt-token=T&lt-id=I&type=X&platform=android".
            String url = String.format(urlData + "?lt-token=%s&lt-id=%s&type=%s&platform=android"
                    , user.getmToken(), user.getmId(), user.getmType());
            LogsUtil.normal("详情页完整地址-----" + urlData);
            webView.loadUrl(url);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Each time the fragment becomes visible, the link is fetched again and the page
            // reloads once the reply arrives.
            initView();
        }
    }


    @Override
    public void getResult(String result, int results) {
        // Empty JSON objects are turned into empty strings before parsing, so
        // {"code":"000","data":{}} becomes {"code":"000","data":""} and parses into the String
        // data field.
        String data = result.replace("{}", "\"\"");
        Gson gson = new Gson();

        // 201 is the result code this fragment handles as the link reply; any exception thrown
        // while parsing or loading is caught and printed.
        if (results == 201) {
            try {
                ReasultBean top = gson.fromJson(data, ReasultBean.class);
                // Only code "000" counts as success; any other code shows the returned data as a
                // failure message.
                if (top != null && top.getCode().equals("000")) {
                    urlData = top.getData();

                    User user = SharePreferenceUtils.getInstance(getActivity()).getUser();
                    String url = String.format(urlData+"?lt-token=%s&lt-id=%s&type=%s&platform=android"
                            , user.getmToken(), user.getmId(), user.getmType());

                    webView.loadUrl(url);

                    LogsUtil.normal("详情页完整地址-----" + urlData);
                } else {
                    DialogUtil.showFailureDialog(mContext, top.getData(), "EVENT_EMPTY");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (results == 405) {
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    String obj = json.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(mContext, "数据解析异常!");
            }
        }

    }

    /**
     * EventBus delivers events to methods with this name on the main thread, so the WebView can be
     * touched here directly.
     */
    public void onEventMainThread(EventBean even) {

        if (even.getAction().equals("EVENT_REFRESH_CART_SHOP")) {
            initView();
        }

        if (even.getAction().equals("EVENT_REFRESH_UI")) {
            initView();//刷新页面
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed and the field cleared so the native view is released along with
        // the fragment's view.
        webView.destroy();
        webView = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume restores them.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Steps back through the page history first; the event is reported as handled in both
        // branches.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();//返回上一页面
            return true;
        }
        return true;
    }

    /**
     * JS调原生的方法
     */
    class AndroidAndJSInterface {

        //Android调用JS代码

        @JavascriptInterface
        public void showcontacts() {
            // JavascriptInterface methods run on a background thread, so loadUrl is posted to the
            // WebView's UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:show('[{\"name\":\"测试\", \"phone\":\"10000000000\"}]')");
                }
            });
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, url);

            // For example, a request ending in "**injection**app.js" is answered with the asset
            // file app.js served as JavaScript; if opening the asset fails, the default response
            // is kept.
            if (url != null && url.contains(INJECTION_TOKEN)) {
                String filename = url.substring(url.indexOf(INJECTION_TOKEN) + INJECTION_TOKEN.length(), url.length());
                try {
                    webResourceResponse = new WebResourceResponse("application/javascript", "UTF8", getActivity().getAssets().open(
                            filename));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return webResourceResponse;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            startLoadTime = System.currentTimeMillis();
            // Touching outside the progress dialog does not cancel it; onPageFinished dismisses
            // it.
            DialogMaker.showProgressDialog(mContext, getString(R.string.prepare_data)).setCanceledOnTouchOutside(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            long loadTime = (0 - startLoadTime) / 1000;
            DialogMaker.dismissProgressDialog();
        }


    }


    /**
     * 自定义网页效果
     */
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);


            if (newProgress == 100) {
                Logger.t("logger").d("progress" + newProgress);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Each JavaScript dialog is confirmed at once and the call returns true, so the page
            // continues without any dialog being shown.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            result.confirm();
            return true;
        }
    }


    public void onCurrent() {

    }


}
