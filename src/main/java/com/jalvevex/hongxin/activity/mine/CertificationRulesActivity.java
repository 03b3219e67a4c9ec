/*
 * Shows the certification rules as HTML in a WebView. onCreate binds the view, sets up the title
 * bar and sends the rules request. A 252 reply is parsed as a ReasultBean, and its data string is
 * rewritten so images fit the screen width before it is loaded into the WebView.
 */
package com.jalvevex.hongxin.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.bean.ReasultBean;
import com.jalvevex.hongxin.util.ToastUtil;

/**
 * 认证规则
 */

public class CertificationRulesActivity extends BaseActivity{
    @BindView(R.id.introduce_function_wv)
    WebView introduce_functionWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_rules);
        ButterKnife.bind(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // Its reply reaches getResult with request code 252.
        getCertificationInstructionAPI();
    }


    private void initView(){
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(getResources().getString(R.string.mine_authenticate_introduction),0);
    }

    @Override
    public void getResult(String result, int requestCode) {
        super.getResult(result, requestCode);
        Log.i("TTLS","s身份认证介绍----"+result);
        if (requestCode == 252) {
            try {
                Gson gson = new Gson();
                ReasultBean jsonBean = gson.fromJson(result,ReasultBean.class);
                if (jsonBean != null ) {
                    // A null data string throws at the replaceAll below and ends in the
                    // content-error toast.
                    String data = jsonBean.getData();
                    // Single-column layout keeps text within the screen width.
                    introduce_functionWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // The Java literal holds backslash-quote, which replaceAll reads as a plain
                    // quote. So "<img src=a>" becomes "<img style="width:100% !important;"
                    // src=a>".
                    data = data.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
                    introduce_functionWv.getSettings().setDefaultTextEncodingName("UTF-8");
                    // Handed over as it is, with its charset, so that Chinese text renders and a
                    // percent sign (the width above) or a hash is not read as URL syntax.
                    introduce_functionWv.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
