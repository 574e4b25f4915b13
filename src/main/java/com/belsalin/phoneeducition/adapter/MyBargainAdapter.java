/*
 * Lists the user's bargain orders and picks, per row, an in-progress panel or a finished panel
 * from the status string. Each row also runs a countdown to the order's end time. onBindViewHolder
 * sets the cover, texts, coloured spans and progress, then restarts the holder's Timer. Each
 * second the Timer's task posts a message to the holder's Handler, which decrements the stored
 * day, hour, minute and second fields and writes them to three time views. An attach-state
 * listener stops the Timer when a row leaves the window and restarts it from mEndTimestamp when
 * the row returns.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.bean.MyBargainBean;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MyBargainAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyBargainBean.ItemsBean> datas;

    /**
     * Receives submit-button taps on status 1 and 2 rows; it must be set before such a tap,
     * because the click handler calls it without a check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public MyBargainAdapter(Context context, List<MyBargainBean.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_bargain_view, parent, false);
        return new MyBargainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyBargainViewHolder) {
            MyBargainViewHolder viewHolder = (MyBargainViewHolder) holder;
            Glide.with(context)
                    .load(NetUtils.getImgUrl(datas.get(position).getGoods_cover()))
                    .into(viewHolder.icon);

            // Opens the goods detail screen for this row's goods_id.
            viewHolder.icon.setOnClickListener(view -> {
                ShopDetailsActivity.invoke(context, datas.get(position).getGoods_id(), 1);
            });

            // Status 1 (still bargaining) and status 2 (minimum reached) use the pay layout with a
            // progress bar; statuses 0 and 3 use the result layout.
            if (TextUtils.equals("1", datas.get(position).getStatus()) || TextUtils.equals("2", datas.get(position).getStatus())) {
                viewHolder.successLayout.setVisibility(View.GONE);
                viewHolder.payLayout.setVisibility(View.VISIBLE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#D71B10"));
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#D71B10"));
                // Progress is the amount already cut as a percentage of the range that can be cut.
                // Example: activity_price 100, bargain_section 20 and bargain_price 40 give 40 /
                // (100 - 20) * 100 = 50; the int cast drops any fraction.
                float v = Float.parseFloat(datas.get(position).getBargain_price()) / (Float.parseFloat(datas.get(position).getActivity_price()) - Float.parseFloat(datas.get(position).getBargain_section()))*100;
                viewHolder.progressBar.setProgress((int) v);
                if (TextUtils.equals("1", datas.get(position).getStatus())) {
                    viewHolder.tvSubmit.setText("继续砍价");
                    // Amount still to cut. With the numbers above, 100 - 40 - 20 = 40, which
                    // formatFloat returns as 40.0f and the text shows as "40.0".
                    float v1 = Float.parseFloat(datas.get(position).getActivity_price()) - Float.parseFloat(datas.get(position).getBargain_price())
                            - Float.parseFloat(datas.get(position).getBargain_section());
                    float bargain_price = formatFloat(v1);
                    SpannableString spannableString = new SpannableString("已砍"
                            + datas.get(position).getBargain_price() + "元，仅差" +
                            bargain_price + "元");
                    // The prefix 已砍 is two characters, so the first red span covers the
                    // bargain_price digits from index 2. The second span starts after those digits
                    // plus the four characters 元，仅差 (length + 6) and covers the remainder as a
                    // float string. Example: "40" and 40.0 give spans [2,4) and [8,12).
                    spannableString.setSpan(colorSpan, 2, datas.get(position).getBargain_price().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpan1, datas.get(position).getBargain_price().length() + 6,
                            datas.get(position).getBargain_price().length() + 6 + String.valueOf(bargain_price).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.tvDescribe.setText(spannableString);

                } else if (TextUtils.equals("2", datas.get(position).getStatus())) {
                    viewHolder.tvSubmit.setText("去支付");
                    SpannableString spannableString = new SpannableString("已砍至最低价" + datas.get(position).getBargain_section() + "元");
                    // 已砍至最低价 is six characters, so the red span starts at index 6 and covers
                    // exactly the bargain_section digits.
                    spannableString.setSpan(colorSpan, 6, datas.get(position).getBargain_section().length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    viewHolder.tvDescribe.setText(spannableString);
                }
                // One button serves both statuses; the listener receives the whole item and can
                // read its status from it.
                viewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.OnClickItemListener(datas.get(position));
                    }
                });
            } else if (TextUtils.equals("0", datas.get(position).getStatus())) {
                viewHolder.successLayout.setVisibility(View.VISIBLE);
                viewHolder.payLayout.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(datas.get(position).getGoods_name());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#D91B16"));
                // 商品价格：¥ is six characters, and the spans start at index 5 so that the ¥ sign and
                // the price share the red colour and the larger size.
                SpannableString spannableString = new SpannableString("商品价格：¥" + datas.get(position).getActivity_price());
                spannableString.setSpan(colorSpan,5,datas.get(position).getActivity_price().length() + 6,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // AbsoluteSizeSpan with an int size takes pixels, so Density.dip2px first converts
                // 14dp to pixels for this screen.
                spannableString.setSpan(new AbsoluteSizeSpan(Density.dip2px(context, 14)),
                        5, datas.get(position).getActivity_price().length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPrice.setText(spannableString);
                viewHolder.tvBargainPrice.setText("砍价时间已过期");
                viewHolder.ivState.setImageResource(R.drawable.bargain_fail);
            }else if (TextUtils.equals("3", datas.get(position).getStatus())) {
                viewHolder.successLayout.setVisibility(View.VISIBLE);
                viewHolder.payLayout.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(datas.get(position).getGoods_name());
                // This one colour span object is reused for the three price strings below, each
                // with the same six-character prefix and index scheme.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#D91B16"));
                SpannableString spannableString = new SpannableString("商品价格：¥" + datas.get(position).getActivity_price());
                spannableString.setSpan(colorSpan,5,datas.get(position).getActivity_price().length() + 6,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(Density.dip2px(context, 14)), 5,
                        datas.get(position).getActivity_price().length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvPrice.setText(spannableString);

                SpannableString bargainPrice = new SpannableString("已砍价格：¥" + datas.get(position).getBargain_price());
                bargainPrice.setSpan(colorSpan,5,datas.get(position).getBargain_price().length() + 6,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                bargainPrice.setSpan(new AbsoluteSizeSpan(Density.dip2px(context, 14)), 5,
                        datas.get(position).getBargain_price().length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvBargainPrice.setText(bargainPrice);

                SpannableString successPrice = new SpannableString("成交价格：¥" + datas.get(position).getBargain_section());
                successPrice.setSpan(colorSpan,5,datas.get(position).getBargain_section().length() + 6,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                successPrice.setSpan(new AbsoluteSizeSpan(Density.dip2px(context, 14)), 5,
                        datas.get(position).getBargain_section().length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tvSuccessPrice.setText(successPrice);
                viewHolder.ivState.setImageResource(R.drawable.bargain_success);
            }
            // A recycled holder may still run the Timer of the row it showed before; cancelling
            // that Timer first keeps two Timers from ticking into one holder.
            if (viewHolder.mTimer != null) {
                viewHolder.mTimer.cancel();
            }
            // end_timestamp is compared with System.currentTimeMillis() / 1000, so it is in
            // seconds. The remaining seconds are split into fields before the new Timer starts.
            viewHolder.mEndTimestamp = Long.parseLong(datas.get(position).getEnd_timestamp());
            viewHolder.formatLongToTimeStr(Long.parseLong(datas.get(position).getEnd_timestamp()) - System.currentTimeMillis() / 1000);
            viewHolder.mTimer = new Timer();
            viewHolder.startRun();
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Besides its views, the holder owns the countdown state: the four time fields, the Timer that
     * drives them and the end timestamp used to resynchronise when the row is attached again.
     */
    class MyBargainViewHolder extends RecyclerView.ViewHolder {
        private long mDay;//天
        private long mHour;//小时
        private long mMin;//分钟
        private long mSecond;//秒
        private Timer mTimer;//计时器
        private long mEndTimestamp;

        RoundedImageView icon;
        TextView tvSubmit, tvDescribe;
        ProgressBar progressBar;
        RelativeLayout payLayout;
        RelativeLayout successLayout;
        TextView tvTitle, tvPrice, tvBargainPrice, tvSuccessPrice;
        ImageView ivState;
        TextView tvHour, tvMinutes, tvSeconds;

        public MyBargainViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_my_bargain_icon);
            tvSubmit = view.findViewById(R.id.item_my_bargain_submit);
            progressBar = view.findViewById(R.id.item_my_bargain_progressBar);
            tvDescribe = view.findViewById(R.id.item_my_bargain_describe);
            payLayout = view.findViewById(R.id.item_my_bargain_payLayout);
            successLayout = view.findViewById(R.id.item_my_bargain_successLayout);
            tvTitle = view.findViewById(R.id.item_my_bargain_title);
            tvPrice = view.findViewById(R.id.item_my_bargain_price);
            tvBargainPrice = view.findViewById(R.id.item_my_bargain_bargainPrice);
            tvSuccessPrice = view.findViewById(R.id.item_my_bargain_successPrice);
            ivState = view.findViewById(R.id.item_my_bargain_state);
            tvHour = view.findViewById(R.id.act_bargain_details_hour);
            tvMinutes = view.findViewById(R.id.act_bargain_details_minutes);
            tvSeconds = view.findViewById(R.id.act_bargain_details_seconds);
            // Scrolling a row off screen detaches it. Stopping the Timer there and recomputing
            // from mEndTimestamp on attach keeps the display tied to the clock, not to the number
            // of ticks received.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Runs only after a detach has cleared the Timer; a Timer started by a bind
                    // leaves mTimer non-null, so no second Timer is created.
                    if (mTimer == null) {
                        formatLongToTimeStr(mEndTimestamp - System.currentTimeMillis() / 1000);
                        mTimer = new Timer();
                        startRun();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    // Removes ticks already queued, so they cannot decrement the fields after the
                    // Timer has stopped.
                    timeHandler.removeMessages(1);
                }
            });
        }


        /**
         * 通过handler对象发布消息，在启动计时器线程时调用
         */
        private void startRun() {
            // The TimerTask runs on the Timer's background thread, so it only posts a message; the
            // views are updated in timeHandler.
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 1;
                    timeHandler.sendMessage(message);
                }
            };
            // With zero delay the first tick is immediate, then one follows every 1000 ms. Each
            // tick removes one second, so the first value shown is one second below the computed
            // remainder.
            mTimer.schedule(mTimerTask, 0, 1000);
        }

        /**
         * @param time 时--分--秒的形式，当数值只有一位数时，添加前缀“0”。
         */
        private String getText(long time) {
            // Pads values 0 to 9 with a leading zero: 5 becomes "05" and 12 stays "12".
            String timeRet = time >= 10 ? time + "" : "0" + time;
            return timeRet;
        }

        /**
         * 格式化剩余时间
         */
        public void formatLongToTimeStr(Long l) {
            // Splits a count of seconds into days, hours, minutes and seconds by subtracting the
            // larger units. Example: 90061 gives 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1
            // minute and 90061 - 86400 - 3600 - 60 = 1 second.
            mDay = l / 86400L;
            mHour = l / 3600L - mDay * 24L;
            mMin = l / 60L - mDay * 24L * 60L - mHour * 60L;
            mSecond = l - mDay * 24L * 60L * 60L - mHour * 60L * 60L - mMin * 60L;
        }

        /**
         * 计算时间，核心算法
         */
        private void computeTime() {
            // Removes one second and borrows from each larger unit when a field drops below zero,
            // so 1 day 0:00:00 becomes 0 days 23:59:59. If days go below zero the count has passed
            // zero, and all four fields are held at 0.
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
                            mMin = 0;
                            mSecond = 0;
                            mHour = 0;
                            mDay = 0;
                        }
                    }
                }
            }
        }

        /**
         * The no-argument Handler constructor binds to the Looper of the thread that builds the
         * holder. RecyclerView creates holders on the UI thread, so handleMessage may update the
         * views.
         */
        private Handler timeHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    computeTime();
                    //更新时间
                    long mDays = Long.parseLong(getText(mDay));
                    long mHours = Long.parseLong(getText(mHour));
                    // Days are folded into the hour view, so 1 day 2 hours shows as 26 hours.
                    long l = mDays * 24 + mHours;
                    tvHour.setText(getText(l));
                    tvMinutes.setText(getText(mMin));
                    tvSeconds.setText(getText(mSecond));
                    // At 0:00:00 the Timer is cancelled but mTimer keeps the cancelled Timer, so a
                    // later attach does not restart it; only a new bind does.
                    if (mDay == 0 && mSecond == 0 && mHour == 0 && mMin == 0 && mTimer != null) {
                        mTimer.cancel();
                    }
                }

            }
        };

    }

    /**
     * Callback for the submit button; it receives the item bound to the tapped row.
     */
    public interface OnItemClickListener{
        void OnClickItemListener(MyBargainBean.ItemsBean data);
    }

    /**
     * Rounds to at most two decimals. Locale.US fixes the decimal separator as '.', which
     * Float.parseFloat requires. Example: 12.3456 gives "12.35", 40 gives "40", and 0.5 gives
     * ".5", which still parses as 0.5.
     */
    private float formatFloat(float value){
        DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        String format = decimalFormat.format(value);
        return Float.parseFloat(format);
    }
}
