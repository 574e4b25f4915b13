/*
 * Renders wallet coupons, one card per WalletBillBean.CouponsBean in the list given at
 * construction. onCreateViewHolder inflates item_coupons_view, and CouponsViewHolder looks up its
 * six views once; onBindViewHolder then fills them from the bean at the bound position. The list
 * is held by reference and getItemCount reads its current size, so the caller must notify the
 * adapter after changing it. Only coupons with status "0" get a clickable status icon, which opens
 * UseCouponsActivity with the coupon's ucid.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.UseCouponsActivity;
import com.belsalin.phoneeducition.bean.WalletBillBean;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.TimeUtils;

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WalletBillBean.CouponsBean> datas;

    public CouponsAdapter(Context context, List<WalletBillBean.CouponsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupons_view,parent,false);
        return new CouponsViewHolder(view);
    }

    /**
     * Caches the card's views so each bind sets text without searching the layout again.
     */
    class CouponsViewHolder extends RecyclerView.ViewHolder {

        TextView tvPrice;
        TextView tvType;
        TextView tvName;
        TextView tvDescription;
        TextView tvDate;
        ImageView ivStatus;

        public CouponsViewHolder(View view) {
            super(view);
            tvPrice = view.findViewById(R.id.item_coupons_price);
            tvType = view.findViewById(R.id.item_coupons_type);
            tvName = view.findViewById(R.id.item_coupons_name);
            tvDescription = view.findViewById(R.id.item_coupons_description);
            tvDate = view.findViewById(R.id.item_coupons_expiration_date);
            ivStatus = view.findViewById(R.id.item_coupons_status);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CouponsViewHolder) {
            CouponsViewHolder couponsViewHolder = (CouponsViewHolder) holder;
            // Builds the price text as the currency sign followed by the amount; an inviteprice of
            // 20 gives "￥20". The span on the next line covers only index 0, so only the sign is
            // drawn at the absolute size Density.dip2px returns for 13.0, and the amount keeps the
            // layout's text size.
            SpannableString span = new SpannableString("￥"+datas.get(position).getInviteprice());
            span.setSpan(new AbsoluteSizeSpan(Density.dip2px(context,13.0F)), 0, "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponsViewHolder.tvPrice.setText(span);
            couponsViewHolder.tvType.setText(datas.get(position).getTypeName());
            couponsViewHolder.tvName.setText(datas.get(position).getTpl_title());
            couponsViewHolder.tvDescription.setText(datas.get(position).getExchange_description());
            // Shows the validity label, the start date from getTimestamp, a separator and the end
            // date from getExpire_time, both formatted with the pattern yy/MM/dd.
            couponsViewHolder.tvDate.setText("有效期："+ TimeUtils.getDateTimeByMillisecond(datas.get(position).getTimestamp(),"yy/MM/dd")+"至"+TimeUtils.getDateTimeByMillisecond(datas.get(position).getExpire_time(),"yy/MM/dd"));
            // Status "0" is usable and every other status is not. TextUtils.equals accepts a null status without
            // throwing. Status "0" is usable: it shows the active icon and makes the icon
            // clickable.
            if (TextUtils.equals("0",datas.get(position).getStatus())){
                couponsViewHolder.ivStatus.setImageResource(R.drawable.coupons_right_true);
                couponsViewHolder.ivStatus.setOnClickListener(v -> {
                    UseCouponsActivity.invoke(context,datas.get(position).getUcid());
                });
            } else {
                couponsViewHolder.ivStatus.setImageResource(R.drawable.coupons_left_false);
                // Clears the listener because holders are recycled; without this a card that is
                // not usable could keep the listener of a usable coupon bound earlier.
                couponsViewHolder.ivStatus.setOnClickListener(null);
            }
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
