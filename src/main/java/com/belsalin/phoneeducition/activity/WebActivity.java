/*
 * Shows one web page in an X5WebView under a title bar. The page comes either from an integer
 * "tag" extra, which maps to a fixed page and fixed title, or from a "url" extra, whose own page
 * title replaces the header once loading finishes. The two static invoke overloads each build the
 * Intent with one of those extras, and initView reads them after setBeforeLayout has set the
 * layout. onDestroy destroys the web view before the base class teardown runs.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.config.AppConfig;
import com.belsalin.phoneeducition.views.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebActivity extends BaseActivity {
    @BindView(R.id.act_web_title)
    TextView tvTitle;
    @BindView(R.id.act_web_webView)
    X5WebView mX5WebView;
    /**
     * Set only from the "url" extra, so it is null when the screen was started through
     * invoke(Context, int).
     */
    private String url;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_web);
        //设置状态栏黑色图标
        setDarkStatusIcon(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The fallback of -1 matches no case, so nothing loads from the switch unless a tag was
        // sent. Tags 1 and 4 load the same asset page under different titles.
        int tag = getIntent().getIntExtra("tag", -1);
        url = getIntent().getStringExtra("url");
        switch (tag) {
            case 1:
                mX5WebView.loadUrl("file:////android_asset/brcagreement.html");
                tvTitle.setText("用户注册协议");
                break;
            case 2:
                mX5WebView.loadUrl(AppConfig.serverAddress("http://docs.example/") + "agreement/privacy.html");
                tvTitle.setText("隐私政策");
                break;
            case 3:
                mX5WebView.loadUrl("file:////android_asset/cancellation.html");
                tvTitle.setText("如何注销帐号？");
                break;
            case 4:
                mX5WebView.loadUrl("file:////android_asset/brcagreement.html");
                tvTitle.setText("用户协议");
                break;
            case 5:
                mX5WebView.loadUrl("file:////android_asset/platform_service_agree.html");
                tvTitle.setText("示例线上平台服务协议");
                break;
        }

        // Runs after the switch, so if both extras were present the URL load follows the tag page
        // and later overwrites its title. The client is installed only on this path, so tag pages
        // keep their fixed title.
        if (!TextUtils.isEmpty(url)) {
            mX5WebView.loadUrl(url);
            mX5WebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    tvTitle.setText(webView.getTitle());
                }
            });
        }
    }


    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Guards the destroy call in case the bound field is already null at this point.
        if (mX5WebView != null) {
            mX5WebView.destroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.act_web_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_web_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The tag values handled are 1 to 5, matching the switch in initView; any other value opens an
     * empty page.
     */
    public static void invoke(Context mContext, int tag) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("tag", tag);
        mContext.startActivity(intent);
    }

    /**
     * A null or empty url loads nothing, because initView skips the URL branch and the tag falls
     * back to -1.
     */
    public static void invoke(Context mContext, String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }
}
