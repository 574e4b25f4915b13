/*
 * Binds a list of MyOrderBean orders into RecyclerView rows. Each row gets two Glide images, text
 * fields, a formatted time, a status label and up to four action buttons. The tab string given to
 * the constructor picks the button layout in a first switch. On the 全部 tab, a second pass then
 * rewrites the buttons from is_actual, pay_status, order_status and shipping_status. On the other
 * tabs except 待收货, that pass only adds status text from pay_status. Button taps go by position to
 * an OrderAdapterListener, while a tap on the row opens one of three order screens or shows a
 * toast.
 */
package com.belsalin.phoneeducition.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.order.OrderAddressDetailsActivity;
import com.belsalin.phoneeducition.activity.order.OrderDetailsActivity;
import com.belsalin.phoneeducition.activity.order.OrderDropOutActivity;
import com.belsalin.phoneeducition.bean.MyOrderBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderFrgAdapter extends RecyclerView.Adapter {

    /**
     * Set through setOrderAdapterListener. The four button lambdas bound in onBindViewHolder call
     * it with no null check, so it must be set before a button can be tapped. Each call passes the
     * position captured at bind time.
     */
    private OrderAdapterListener onListener;
    private Activity context;
    /**
     * The adapter keeps the caller's list reference and reads it by position; getItemCount follows
     * its size, so the caller must notify the adapter after changing it.
     */
    private List<MyOrderBean> datas;
    /**
     * The "全部" default is always replaced by the constructor argument. The button switch handles
     * 全部, 待付款, 待收货, 已退课, 已过期 and 已完成, and the row click also checks 待发货. Any other value matches
     * no case in the button switch, so only the pay_status status text is applied.
     */
    private String mOrderType = "全部";

    public OrderFrgAdapter(Activity context, List<MyOrderBean> datas, String mOrderType) {
        this.context = context;
        this.datas = datas;
        this.mOrderType = mOrderType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row itself, while the parent still supplies
        // the layout params for the inflated root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_view_frg, parent, false);
        return new MembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MembersViewHolder) {
            MembersViewHolder membersViewHolder = (MembersViewHolder) holder;
            // getItemCount returns datas.size(), so RecyclerView does not bind rows for an empty
            // list; this check only skips the whole bind in that case.
            if (datas.size() > 0) {
                // The cover and the shop icon both go through NetUtils.getImgUrl. Each shows its
                // own placeholder drawable until Glide finishes loading.
                Glide.with(context)
                        .load(NetUtils.getImgUrl(datas.get(position).getGoods_cover()))
                        .apply(new RequestOptions().placeholder(R.drawable.place_shop))
                        .into(membersViewHolder.imgClass);
                Glide.with(context)
                        .load(NetUtils.getImgUrl(datas.get(position).getIcon()))
                        .apply(new RequestOptions().placeholder(R.drawable.shop_img))
                        .into(membersViewHolder.imgShop);
                membersViewHolder.tvOrgName.setText(datas.get(position).getOrg_name());
                membersViewHolder.tvClassName.setText(datas.get(position).getGoods_name());
                // Keywords are separated by '|', so "a|b" shows as 「a,b 」. When keywords are empty
                // or null the tag view is cleared.
                if (!TextUtils.isEmpty(datas.get(position).getGoods_keywords())) {
                    String tag = datas.get(position).getGoods_keywords().replace("|", ",");
                    membersViewHolder.tvClassTab.setText("「" + tag + " 」");
                } else {
                    membersViewHolder.tvClassTab.setText("");
                }
                // The amount is shown exactly as the getter returns it, prefixed with the yuan
                // sign; no rounding or formatting is applied.
                membersViewHolder.tvClassPrice.setText("￥" + datas.get(position).getOrder_amount());
                // A new formatter is built on each bind and uses the device's default time zone
                // and locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // add_time is a string holding seconds. A value of "90" becomes 90000 milliseconds
                // before formatting. A null or non-numeric string makes Long.parseLong throw
                // NumberFormatException and aborts the bind.
                long lcc_time = Long.parseLong(datas.get(position).getAdd_time());
                long timePlus = lcc_time * 1000;
                String add_time = sdf.format(new Date(timePlus));
                membersViewHolder.tvClassTime.setText(add_time);

                //点击左边按钮
                membersViewHolder.btLeft.setOnClickListener(view -> onListener.orderAdapterLeftListener(position));
                //点击中间按钮
                membersViewHolder.btCante.setOnClickListener(view -> onListener.orderAdapterCanterListener(position));
                //点击右边按钮
                membersViewHolder.btRight.setOnClickListener(view -> onListener.orderAdapterRightListener(position));
                //点击退课按钮
                membersViewHolder.btDrop.setOnClickListener(view -> onListener.orderAdapterDropListener(position));

                // item点击事件
                membersViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    // Routing is checked in this order: the 已退课 tab, then the 待发货 tab, then an
                    // expired pay_status, then course versus goods. The first match wins.
                    // getPay_status must not be null here, since equals is called on it.
                    @Override
                    public void onClick(View view) {
                        //已退课
                        if (mOrderType.equals("已退课")) {
                            // The fixed 3 is passed through to OrderDropOutActivity.invoke as
                            // given.
                            OrderDropOutActivity.invoke(context, datas.get(position), 3);
                        } else if (mOrderType.equals("待发货")) {        //待发货
                            // On the 待发货 tab every row opens the address details screen, whatever
                            // its pay or shipping status.
                            OrderAddressDetailsActivity.invoke(context, datas.get(position), datas.get(position).getPay_status());
                        } else if (datas.get(position).getPay_status().equals("-1")) {   //-1 已过期
                            // Expiry is checked before is_actual, so expired courses and expired
                            // goods both stop at this toast and open no screen.
                            ToastUtils.ShowToast(context, "订单已过期");
                        } else {
                            // is_actual 0 marks a course, which always opens OrderDetailsActivity.
                            // Any other value is handled as physical goods.
                            if (datas.get(position).getIs_actual() == 0) {      //课程
                                OrderDetailsActivity.invoke(context, datas.get(position), datas.get(position).getPay_status());
                            } else {
                                // Paid goods open the address details screen. Unpaid goods open
                                // the same order details screen as courses.
                                if (datas.get(position).getPay_status().equals("1")) {  //已支付
                                    OrderAddressDetailsActivity.invoke(context, datas.get(position), datas.get(position).getPay_status());
                                } else {
                                    OrderDetailsActivity.invoke(context, datas.get(position), datas.get(position).getPay_status());
                                }
                            }
                        }
                    }
                });
                //显示隐藏按钮
                switch (mOrderType) {
                    // Holders are recycled, and each case sets only some properties of the four
                    // buttons and the status label. Anything a case leaves alone keeps the value
                    // from the holder's previous bind. For 全部, this case only shows btDrop; the
                    // block after the switch then sets the real layout.
                    case "全部":  //全部
                        membersViewHolder.btDrop.setVisibility(View.VISIBLE);
                        break;
                    // An unpaid order shows only the right button, labelled for payment.
                    case "待付款": //待付款
                        membersViewHolder.btDrop.setVisibility(View.GONE);
                        membersViewHolder.btLeft.setVisibility(View.GONE);
                        membersViewHolder.btCante.setVisibility(View.GONE);
                        membersViewHolder.btRight.setText("去支付");
                        membersViewHolder.btRight.setBackgroundResource(R.drawable.mine_order_button);
                        break;
                    case "待收货": //待收货
                        // Only shipping_status 0 (awaiting receipt) and 1 (received) change the
                        // row. Any other value leaves every button and the status label as they
                        // were.
                        if (datas.get(position).getShipping_status() == 0) { //待收货
                            membersViewHolder.btDrop.setVisibility(View.GONE);
                            membersViewHolder.btLeft.setVisibility(View.GONE);
                            membersViewHolder.tvOrgStatus.setText("待收货");
                            membersViewHolder.btCante.setText("再次购买");
                            membersViewHolder.btCante.setBackgroundResource(R.drawable.mine_order_button);
                            membersViewHolder.btRight.setVisibility(View.VISIBLE);
                            membersViewHolder.btRight.setText("确认收货");
                            membersViewHolder.btRight.setBackgroundResource(R.drawable.mine_order_button);
                        } else if (datas.get(position).getShipping_status() == 1) { //已收货
                            membersViewHolder.tvOrgStatus.setText("已收货");
                            membersViewHolder.btDrop.setVisibility(View.GONE);
                            membersViewHolder.btLeft.setVisibility(View.VISIBLE);
                            membersViewHolder.btLeft.setText("删除订单");
                            membersViewHolder.btCante.setText("再次购买");
                            membersViewHolder.btCante.setBackgroundResource(R.drawable.mine_order_button);
                            membersViewHolder.btRight.setVisibility(View.GONE);
                        }
                        break;
                    // A dropped course can only be deleted, so only the left button stays visible.
                    case "已退课":   // 已退课
                        membersViewHolder.btDrop.setVisibility(View.GONE);
                        membersViewHolder.btLeft.setVisibility(View.VISIBLE);
                        membersViewHolder.btLeft.setText("删除订单");
                        membersViewHolder.btCante.setVisibility(View.GONE);
                        membersViewHolder.btRight.setVisibility(View.GONE);
                        break;
                    // btRight gets its text and background but is then hidden, so only the middle
                    // delete button shows here.
                    case "已过期":  //已过期
                        membersViewHolder.btDrop.setVisibility(View.GONE);
                        membersViewHolder.btLeft.setVisibility(View.GONE);
                        membersViewHolder.btCante.setText("删除订单");
                        membersViewHolder.btCante.setTextColor(Color.parseColor("#FF282828"));
                        membersViewHolder.btCante.setBackgroundResource(R.drawable.mine_order_button_bg);
                        membersViewHolder.btRight.setText("去支付");
                        membersViewHolder.btRight.setBackgroundResource(R.drawable.mine_order_button);
                        membersViewHolder.btRight.setVisibility(View.GONE);
                        break;
                    // A completed course (is_actual 0) offers drop, buy-again and booking.
                    // Completed goods show the received status with delete and buy-again.
                    case "已完成":    //已完成
                        if (datas.get(position).getIs_actual() == 0) {
                            membersViewHolder.btDrop.setVisibility(View.VISIBLE);
                            membersViewHolder.btDrop.setText("退课");
                            // btLeft gets a background but no visibility or text here, so it keeps
                            // whatever the recycled holder last had.
                            membersViewHolder.btLeft.setBackgroundResource(R.drawable.mine_order_button_bg);
                            membersViewHolder.btCante.setText("再次购买");
                            membersViewHolder.btCante.setBackgroundResource(R.drawable.mine_order_button);
                            membersViewHolder.btRight.setVisibility(View.VISIBLE);
                            membersViewHolder.btRight.setText("立即预约");
                            membersViewHolder.btRight.setBackgroundResource(R.drawable.mine_order_button);
                        } else {
                            membersViewHolder.tvOrgStatus.setText("已收货");
                            membersViewHolder.btDrop.setVisibility(View.GONE);
                            membersViewHolder.btLeft.setVisibility(View.VISIBLE);
                            membersViewHolder.btLeft.setText("删除订单");
                            membersViewHolder.btCante.setText("再次购买");
                            membersViewHolder.btCante.setBackgroundResource(R.drawable.mine_order_button);
                            membersViewHolder.btRight.setVisibility(View.GONE);
                        }
                        break;
                }
                // 设置显示文案
                if (mOrderType.equals("全部")) {
                    if (datas.get(position).getIs_actual() == 0) {  //课程
                        // A switch on a null String throws NullPointerException. A pay_status
                        // other than "0", "1" or "-1" matches no case, leaving btDrop visible from
                        // the switch above.
                        switch (datas.get(position).getPay_status()) {
                            case "0":   //  0表示未支付
                                membersViewHolder.tvOrgStatus.setText("未支付");
                                membersViewHolder.btDrop.setVisibility(View.GONE);
                                membersViewHolder.btLeft.setVisibility(View.GONE);
                                membersViewHolder.btCante.setVisibility(View.GONE);
                                membersViewHolder.btRight.setVisibility(View.VISIBLE);
                                membersViewHolder.btRight.setText("去支付");
                                membersViewHolder.btRight.setBackgroundResource(R.drawable.mine_order_button);
                                break;
                            case "1":   //已支付
                                // order_status "2" on a paid course leaves only the delete button.
                                // It does not set the status text, so the label keeps its previous
                                // value.
                                if (datas.get(position).getOrder_status().equals("2")) {
                                    membersViewHolder.btDrop.setVisibility(View.GONE);
                                    membersViewHolder.btLeft.setVisibility(View.VISIBLE);
                                    membersViewHolder.btLeft.setText("删除订单");
                                    membersViewHolder.btCante.setVisibility(View.GONE);
                                    membersViewHolder.btRight.setVisibility(View.GONE);
                                } else {
                                    membersViewHolder.tvOrgStatus.setText("已支付");
                                    membersViewHolder.btDrop.setVisibility(View.VISIBLE);
                                    membersViewHolder.btDrop.setText("退课");
                                    membersViewHolder.btLeft.setText("删除订单");
                                    // Text colours are set explicitly on this path because other
                                    // branches change them and recycled holders would otherwise
                                    // carry them over.
                                    membersViewHolder.btLeft.setTextColor(Color.parseColor("#FF282828"));
                                    membersViewHolder.btLeft.setBackgroundResource(R.drawable.mine_order_button_bg);
                                    membersViewHolder.btLeft.setVisibility(View.VISIBLE);
                                    membersViewHolder.btCante.setText("再次购买");
                                    membersViewHolder.btCante.setTextColor(Color.parseColor("#FFDB5757"));
                                    membersViewHolder.btCante.setBackgroundResource(R.drawable.mine_order_button);
                                    membersViewHolder.btCante.setVisibility(View.VISIBLE);
                                    membersViewHolder.btRight.setText("立即预约");
                                    membersViewHolder.btRight.setTextColor(Color.parseColor("#FFDB5757"));
                                    membersViewHolder.btRight.setBackgroundResource(R.drawable.mine_order_button);
                                    membersViewHolder.btRight.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "-1":  //-1 已过期
                                membersViewHolder.tvOrgStatus.setText("已过期");
                                membersViewHolder.btRight.setVisibility(View.GONE);
                                membersViewHolder.btDrop.setVisibility(View.GONE);
                                membersViewHolder.btLeft.setVisibility(View.GONE);
                                membersViewHolder.btCante.setVisibility(View.VISIBLE);
                                membersViewHolder.btCante.setText("删除订单");
                                membersViewHolder.btCante.setTextColor(Color.parseColor("#FF282828"));
                                membersViewHolder.btCante.setBackgroundResource(R.drawable.mine_order_button_bg);
                                membersViewHolder.btRight.setText("去支付");
                                membersViewHolder.btRight.setBackgroundResource(R.drawable.mine_order_button);
                                break;
                        }
                    } else {    // 订单
                        // For goods, shipping_status 0 is split by payment. Shipping_status 1
                        // shows the received layout, and any other shipping value changes nothing.
                        if (datas.get(position).getShipping_status() == 0) {
                            if (datas.get(position).getPay_status().equals("1")) {   //代表已支付
                                membersViewHolder.btDrop.setVisibility(View.GONE);
                                membersViewHolder.btLeft.setVisibility(View.GONE);
                                membersViewHolder.tvOrgStatus.setText("待收货");
                                membersViewHolder.btCante.setVisibility(View.VISIBLE);
                                membersViewHolder.btCante.setText("再次购买");
                                membersViewHolder.btCante.setBackgroundResource(R.drawable.mine_order_button);
                                membersViewHolder.btRight.setVisibility(View.VISIBLE);
                                membersViewHolder.btRight.setText("确认收货");
                                membersViewHolder.btRight.setBackgroundResource(R.drawable.mine_order_button);
                            } else if (datas.get(position).getPay_status().equals("0")) {  //0表示未支付
                                membersViewHolder.tvOrgStatus.setText("未支付");
                                membersViewHolder.btDrop.setVisibility(View.GONE);
                                membersViewHolder.btLeft.setVisibility(View.GONE);
                                membersViewHolder.btCante.setVisibility(View.GONE);
                                membersViewHolder.btRight.setVisibility(View.VISIBLE);
                                membersViewHolder.btRight.setText("去支付");
                                membersViewHolder.btRight.setBackgroundResource(R.drawable.mine_order_button);
                            } else { //-1 已过期
                                membersViewHolder.tvOrgStatus.setText("已过期");
                                membersViewHolder.btDrop.setVisibility(View.GONE);
                                membersViewHolder.btLeft.setVisibility(View.GONE);
                                membersViewHolder.btCante.setVisibility(View.GONE);
                                membersViewHolder.btRight.setVisibility(View.GONE);
                                // btLeft is hidden just above and shown again here, so the net
                                // result is a visible delete button.
                                membersViewHolder.btLeft.setVisibility(View.VISIBLE);
                                membersViewHolder.btLeft.setText("删除订单");
                            }
                        } else if (datas.get(position).getShipping_status() == 1) {
                            membersViewHolder.tvOrgStatus.setText("已收货");
                            membersViewHolder.btDrop.setVisibility(View.GONE);
                            membersViewHolder.btLeft.setVisibility(View.VISIBLE);
                            membersViewHolder.btLeft.setText("删除订单");
                            membersViewHolder.btCante.setVisibility(View.VISIBLE);
                            membersViewHolder.btCante.setText("再次购买");
                            membersViewHolder.btCante.setBackgroundResource(R.drawable.mine_order_button);
                            membersViewHolder.btRight.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // On the 待收货 tab the status text comes only from the switch above, and only
                    // when shipping_status is 0 or 1.
                    if (!mOrderType.equals("待收货")) {
                        // 待付款 已退课 已过期 已完成
                        switch (datas.get(position).getPay_status()) {
                            case "0":   //  0表示未支付
                                membersViewHolder.tvOrgStatus.setText("未支付");
                                break;
                            case "1":   //已支付
                                    membersViewHolder.tvOrgStatus.setText("已支付");
                                    membersViewHolder.btRight.setText("立即预约");
                                    membersViewHolder.btRight.setBackgroundResource(R.drawable.mine_order_button);
                                break;
                            case "-1":  //-1 已过期
                                membersViewHolder.tvOrgStatus.setText("已过期");
                                // Hiding btRight overrides any visibility the tab switch gave it
                                // for an expired order.
                                membersViewHolder.btRight.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so the constructor must receive a non-null list.
        return datas.size();
    }

    /**
     * Looks up every child view once per inflated row, so onBindViewHolder only sets values on
     * them.
     */
    class MembersViewHolder extends RecyclerView.ViewHolder {

        ImageView imgShop, imgClass;
        TextView tvOrgName, tvOrgStatus, tvClassName, tvClassTab, tvClassPrice,
                tvClassTime, btDrop, btLeft, btCante, btRight;
        View view;

        public MembersViewHolder(View view) {
            super(view);
            this.view = view.findViewById(R.id.item_order_frg);
            imgShop = view.findViewById(R.id.item_order_frg_shop);
            imgClass = view.findViewById(R.id.item_class_cover);
            tvOrgName = view.findViewById(R.id.item_order_frg_org_name);
            tvOrgStatus = view.findViewById(R.id.item_order_pay_status);
            tvClassName = view.findViewById(R.id.item_order_frg_class_name);
            tvClassTab = view.findViewById(R.id.item_order_frg_class_tab);
            tvClassPrice = view.findViewById(R.id.item_order_frg_class_price);
            tvClassTime = view.findViewById(R.id.item_order_frg_class_time);
            btDrop = view.findViewById(R.id.item_order_drop_out_class);
            btLeft = view.findViewById(R.id.item_order_class_bt_left);
            btCante = view.findViewById(R.id.item_order_class_bt_canter);
            btRight = view.findViewById(R.id.item_order_class_bt_right);
        }
    }

    /**
     * Replaces any earlier listener. Rows bound before this call still invoke the field through
     * their lambdas, so they pick up the new listener too.
     */
    public void setOrderAdapterListener(OrderAdapterListener listener) {
        this.onListener = listener;
    }

    // 定义接口
    public interface OrderAdapterListener {
        // 左边按钮点击事件
        void orderAdapterLeftListener(int i);

        // 中间按钮点击事件
        void orderAdapterCanterListener(int i);

        // 右边按钮点击事件
        void orderAdapterRightListener(int i);

        // 退课按钮点击事件
        void orderAdapterDropListener(int i);
    }

}
