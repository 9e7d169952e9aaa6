/*
 * Shows an agreement page: a title picked from the index extra and a WebView loading the url
 * extra.
 */
package com.dx.ybb_user_android.ui;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;

/**
 * 协议页：index 2 为平台服务协议，1 为隐私协议，内容为 url 对应的网页
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        // Any value other than 2 shows the privacy title, including a missing extra, which
        // defaults to 1.
        titleTv.setText(getIntent().getIntExtra("index", 1) == 2 ? "平台服务协议" : "隐私协议");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
