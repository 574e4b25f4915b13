/*
 * Shows one bargain task and the list of people who helped with it; the task is picked by the
 * "taskId" extra that invoke puts on the intent. initView asks the presenter for the details and
 * for the first helper page. The presenter answers through getBargainDetails and getBargainHelper,
 * which fill the views and the list shared with the adapter. getBargainDetails also splits the
 * seconds left into day, hour, minute and second fields and starts a Timer whose ticks reach
 * timeHandler, which counts those fields down on the main thread. Pull to refresh cancels the
 * timer and reloads both requests, and load-more fetches the next helper page.
 */
package com.belsalin.phoneeducition.activity.bargain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.activity.order.ConfirmOrderActivity;
import com.belsalin.phoneeducition.adapter.BargainDetailsAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.BargainCodeBean;
import com.belsalin.phoneeducition.bean.BargainDetailsBean;
import com.belsalin.phoneeducition.bean.BargainHelperBean;
import com.belsalin.phoneeducition.bean.ConfirmOrderBean;
import com.belsalin.phoneeducition.dialog.ShareBargainDialog;
import com.belsalin.phoneeducition.iv.BargainDetailsView;
import com.belsalin.phoneeducition.presenter.BargainDetailsPresenter;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BargainDetailsActivity extends BaseActivity<BargainDetailsPresenter> implements BargainDetailsView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.act_bargain_details_hour)
    TextView tvHour;
    @BindView(R.id.act_bargain_details_minutes)
    TextView tvMinutes;
    @BindView(R.id.act_bargain_details_seconds)
    TextView tvSeconds;
    @BindView(R.id.act_bargain_details_icon)
    RoundedImageView ivIcon;
    @BindView(R.id.act_bargain_details_title)
    TextView tvTitle;
    @BindView(R.id.act_bargain_details_price)
    TextView tvPrice;
    @BindView(R.id.item_bargain_details_places)
    TextView tvPlaces;
    @BindView(R.id.item_bargain_details_describe)
    TextView tvDescribe;
    @BindView(R.id.act_bargain_details_share)
    TextView tvShare;
    @BindView(R.id.act_bargain_details_progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.act_bargain_details_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_bargain_details_refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BargainDetailsAdapter adapter;
    /**
     * Same instance as the adapter's list: it is changed in place and then notifyDataSetChanged is
     * called, so it must never be reassigned after initView.
     */
    private List<BargainHelperBean.ListsBean> list;
    /**
     * Stays null until the first details response arrives, so the buy and icon clicks do nothing
     * before then.
     */
    private BargainDetailsBean.InfoBean mDetailsBean;
    private String taskId = "";
    /**
     * Helper page being shown, starting at 1; load-more raises it and getBargainHelper lowers it
     * again when a later page comes back empty.
     */
    private int page = 1;

    /**
     * Countdown state, set by formatLongToTimeStr and lowered by one second per tick in
     * computeTime.
     */
    private long mDay, mHour, mMin, mSecond;//天，小时，分钟，秒
    private Timer mTimer;

    /**
     * Copied from the details for the share dialog, so they are null if share is tapped before
     * details load.
     */
    private String url, title, price, htmlUrl;
    /**
     * Amount still missing, rounded to two decimals by formatFloat; it is 0 until details load.
     */
    private float bargainPrice;
    @Override
    protected BargainDetailsPresenter createPresenter() {
        return new BargainDetailsPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_bargain_details);
    }

    @Override
    protected void initView() {
        // Read from the extra that invoke sets; both presenter requests and the share dialog use
        // it.
        taskId = getIntent().getStringExtra("taskId");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        list = new ArrayList<>();
        adapter = new BargainDetailsAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        mPresenter.getBargainDetails(taskId);
        mPresenter.getBargainHelper(page, taskId);
    }

    /**
     * Re-issues the request matching the type that getBargainDetails (1) or getBargainHelper (2)
     * passes to presenter.refreshToken, reusing the current page for the helper list.
     */
    @Override
    public void refreshToken(int type) {
        if (type == 1) {
            mPresenter.getBargainDetails(taskId);
        }

        if (type == 2) {
            mPresenter.getBargainHelper(page, taskId);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick({R.id.act_bargain_details_back, R.id.act_bargain_details_action, R.id.act_bargain_details_share, R.id.act_bargain_details_buy, R.id.act_bargain_details_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_bargain_details_back:
                finish();
                break;
            case R.id.act_bargain_details_action:
                invoke(this, BargainActionActivity.class);
                break;
            case R.id.act_bargain_details_share://分享
                // bargainPrice is passed as text, so 37.5 arrives as "37.5".
                ShareBargainDialog.invoke(this, taskId, url, title, price, bargainPrice + "", htmlUrl);
                break;
            case R.id.act_bargain_details_buy:
                // The order can only be built from loaded details.
                if (mDetailsBean == null) {
                    break;
                }
                ConfirmOrderBean bean = new ConfirmOrderBean();
                bean.setGoods_id(mDetailsBean.getGoods_id());
                bean.setShopImgUrl(mDetailsBean.getIcon());
                bean.setShopName(mDetailsBean.getK());
                bean.setGoods_name(mDetailsBean.getGoods_name());
                bean.setGoods_ImgUrl(mDetailsBean.getGoods_cover());
                bean.setShopPayPrice(mDetailsBean.getActivity_price());
                bean.setShop_price(mDetailsBean.getDeal_money());
                bean.setKeywords(mDetailsBean.getKeywords());
                bean.setGoodsType("4");
                bean.setAct_id(mDetailsBean.getAct_id());
                ConfirmOrderActivity.invoke(this, bean);
                break;
            case R.id.act_bargain_details_icon://商品详情
                if (mDetailsBean == null) {
                    break;
                }
                ShopDetailsActivity.invoke(this, mDetailsBean.getGoods_id(), 1);
                break;
            default:
        }
    }

    public static void invoke(Context c, String taskId) {
        Intent i = new Intent(c, BargainDetailsActivity.class);
        i.putExtra("taskId", taskId);
        c.startActivity(i);
    }

    @Override
    public void getBargainDetails(BargainDetailsBean.InfoBean bean, String code) {
        // For code "40011" the bean is not used; the presenter's refreshToken is asked with type
        // 1, and refreshToken(1) on this view then requests the details again.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
            return;
        }
        mDetailsBean = bean;

        url = bean.getGoods_cover();
        title = bean.getGoods_name();
        price = bean.getActivity_price();
        htmlUrl = "";
        // Status "2" hides the share button; other status values leave its visibility unchanged.
        if (TextUtils.equals(bean.getStatus(),"2")){
            tvShare.setVisibility(View.GONE);
        }

        //商品图片
        Glide.with(this).load(NetUtils.getImgUrl(bean.getGoods_cover()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.place_shop)
                        .error(R.drawable.place_shop)
                ).into(ivIcon);
        //商品名称
        tvTitle.setText(bean.getGoods_name());

        //商品价格
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#D71B10"));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#D71B10"));

        SpannableString originalString = new SpannableString("商品价格：¥" + bean.getActivity_price());
        // The first five characters are the label, so the span starts at the ¥ sign; for price
        // "99.00" it covers indices 5 to 11, which is the ¥ plus the price up to the string's end.
        originalString.setSpan(colorSpan, 5, bean.getActivity_price().length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        originalString.setSpan(new AbsoluteSizeSpan(Density.dip2px(this, 14)),5, bean.getActivity_price().length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrice.setText(originalString);

        // Progress is the bargained share of the range between activity price and bargain section:
        // price 100, section 50 and bargained 12.5 give 12.5 / 50 * 100 = 25.
        float bargainRange = Float.parseFloat(bean.getActivity_price()) - Float.parseFloat(bean.getBargain_section());
        float bargained = Float.parseFloat(bean.getBargain_price());
        int i = (int) ((bargained / bargainRange) * 100);
        mProgressBar.setProgress(i);

        // The end timestamp is in seconds, so the current time in milliseconds is divided by 1000
        // before subtracting.
        long after = (Long.parseLong(bean.getEnd_timestamp()) - System.currentTimeMillis() / 1000);

        // The fields must be set before startRun, because the timer's first tick fires at once and
        // already lowers them by one second.
        formatLongToTimeStr(after);
        startRun();

        // Remaining amount is price minus bargained minus section: 100 - 12.5 - 50 = 37.5.
        bargainPrice = formatFloat(Float.parseFloat(bean.getActivity_price()) - Float.parseFloat(bean.getBargain_price()) - Float.parseFloat(bean.getBargain_section()));

        SpannableString des = new SpannableString("已砍" + bean.getBargain_price() + "元，仅差" + bargainPrice + "元");
        des.setSpan(colorSpan, 2, bean.getBargain_price().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The remaining amount starts after "已砍", the bargained text and the four characters
        // "元，仅差": for "12.5" it starts at 4 + 6 = 10 and runs for the length of "37.5".
        des.setSpan(colorSpan1, bean.getBargain_price().length() + 6, bean.getBargain_price().length() + 6 + String.valueOf(bargainPrice).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvDescribe.setText(des);

        //砍价人数
        tvPlaces.setText("仅剩" + bean.getBargain_count() + "/" + bean.getBargain_times() + "人");

    }

    @Override
    public void getBargainCode(BargainCodeBean bean, String code) {

    }

    @Override
    public void getBargainHelper(BargainHelperBean bean, String code) {
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(2);
            return;
        }
        // The first page replaces the list; later pages are appended.
        if (page == 1) {
            list.clear();
        }

        if (bean != null && bean.getLists() != null && bean.getLists().size() > 0) {
            list.addAll(bean.getLists());
        } else if (page > 1) {
            page--;
        }

        // Both are finished because this single callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, and getBargainHelper lowers it again if that page
        // is empty.
        page++;
        mPresenter.getBargainHelper(page, taskId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // getBargainDetails calls startRun, which makes a new Timer; without this cancel the old
        // timer would keep posting ticks as well.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mPresenter.getBargainHelper(page, taskId);
        mPresenter.getBargainDetails(taskId);
    }

    /**
     * 每秒发送一次计时消息
     */
    private void startRun() {
        // TimerTask runs on the Timer's own thread, so it only posts a message with what = 1, and
        // the views are changed in timeHandler; first run after 0 ms, then every 1000 ms.
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                timeHandler.sendMessage(msg);
            }
        };

        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 计时器
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    computeTime();

                    // Days are folded into the hour box: 1 day and 3 hours show "27".
                    tvHour.setText(getText(Long.parseLong(getText(mDay)) * 24 + Long.parseLong(getText(mHour))));
                    tvMinutes.setText(getText(mMin));
                    tvSeconds.setText(getText(mSecond));

                    // Once computeTime has reached all zeros, the timer is cancelled so ticks
                    // stop.
                    if (mSecond == 0 && mHour == 0 && mMin == 0 && mDay == 0) {
                        mTimer.cancel();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取两位数时间
     */
    private String getText(long second) {
        // Pads to two digits: 7 gives "07", 12 gives "12".
        if (second >= 10) {
            return second + "";
        } else {
            return "0" + second;
        }
    }

    /**
     * 将剩余秒数拆分为天、时、分、秒
     *
     * @param endTime 剩余秒数
     */
    public void formatLongToTimeStr(Long endTime) {
        // Example: 90061 seconds gives 1 day (86400), 1 hour (3661 / 3600), 1 minute (1501 - 1440
        // - 60) and 1 second (90061 - 86400 - 3600 - 60).
        mDay = endTime / (24 * 60 * 60);//单位天

        mHour = (endTime - mDay * 24 * 60 * 60) / 3600;//除去天数剩余的小时数 单位小时

        mMin = endTime / 60 - mDay * 24 * 60 - mHour * 60;//剩余的分钟数

        mSecond = endTime - mDay * 24 * 60 * 60 - mHour * 60 * 60 - mMin * 60;//剩余的秒数
    }

    /**
     * 倒计时减一秒
     */
    private void computeTime() {
        // Borrows down the units: 1 day 00:00:00 becomes 0 days 23:59:59, and a step below all
        // zeros is clamped back to all zeros.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    if (mDay < 0) {
                        // 倒计时结束
                        mDay = mHour = mMin = mSecond = 0;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so no more messages are posted after the activity is destroyed.
        if (null != mTimer) {
            mTimer.cancel();
        }
    }

    private float formatFloat(float result) {
        // Locale.US keeps '.' as the decimal mark on every device so Float.parseFloat can read the
        // result back; 37.456 becomes 37.46.
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(result));
    }
}
