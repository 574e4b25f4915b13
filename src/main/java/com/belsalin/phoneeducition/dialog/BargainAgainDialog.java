/*
 * Activity shown as a dialog that displays how much a bargain cut took off and offers to share it.
 * invoke packs seven strings into intent extras, and initView reads them back and renders the cut
 * amount. The share button forwards all of them except bargain to ShareBargainDialog. It has no
 * presenter and closes on its close button or on an EventBus event of type 10010.
 */
package com.belsalin.phoneeducition.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BargainAgainDialog extends BaseActivity {

    /**
     * Read from extras in initView and passed unchanged to ShareBargainDialog.
     */
    private String taskId;
    private String url;
    private String title;
    private String price;
    /**
     * The empty defaults are overwritten by getStringExtra, so they become null when the caller
     * omits a key.
     */
    private String bargainPrice = "";
    private String bargain = "";
    private String htmlUrl;

    @BindView(R.id.dialog_bargain_title)
    TextView tvTitle;
    @BindView(R.id.dialog_bargain_content)
    TextView tvContent;
    @BindView(R.id.dialog_bargain_price)
    TextView tvPrice;
    @BindView(R.id.dialog_bargain_share)
    TextView tvShare;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_bargain_again);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private boolean isOpen = false;

    @Override
    protected void initView() {
        taskId = getIntent().getStringExtra("taskId");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        price = getIntent().getStringExtra("price");
        bargainPrice = getIntent().getStringExtra("bargainPrice");
        bargain = getIntent().getStringExtra("bargain");
        htmlUrl = getIntent().getStringExtra("htmlUrl");

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#DF2E24"));
        // With bargain "5" the text is 砍掉5元, four characters long, so both spans below cover index
        // 3 to 4, the final 元 only; a null bargain would render as the text null.
        SpannableString ss = new SpannableString("砍掉" + bargain + "元");
        // Colour first, then a 22 dp size converted to pixels by Density.dip2px, both on the same
        // last character; the differing span flags only matter if text is later inserted at the
        // span edges, which this code never does.
        ss.setSpan(span, ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(Density.dip2px(this, 22)), ss.length() - 1, ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(ss);
    }

    /**
     * The parameter order differs from the extra order: htmlUrl comes before bargain, and callers
     * must pass them that way.
     */
    public static void invoke(Context mContext, String taskId, String url,
                              String title, String price, String bargainPrice, String htmlUrl, String bargain) {
        Intent intent = new Intent(mContext, BargainAgainDialog.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("price", price);
        intent.putExtra("bargainPrice", bargainPrice);
        intent.putExtra("bargain", bargain);
        intent.putExtra("htmlUrl", htmlUrl);
        mContext.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        // Only type 10010 closes the dialog; other event types are ignored.
        if (utils.getType() == 10010) {
            finish();
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen calls no presenter methods.
        return null;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @OnClick({R.id.dialog_bargain_close, R.id.dialog_bargain_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_bargain_close:
                finish();
                break;
            case R.id.dialog_bargain_share:
                // This activity is the context for the share screen, and bargain is not forwarded.
                ShareBargainDialog.invoke(this, taskId, url, title,
                        price, bargainPrice, htmlUrl);
                break;
        }
    }

    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            startActivity(intent);
            isOpen = true;
        } catch (ActivityNotFoundException e) {
            ToastUtils.ShowToast(this, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
