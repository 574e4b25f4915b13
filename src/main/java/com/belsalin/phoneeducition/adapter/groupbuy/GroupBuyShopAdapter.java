/*
 * Backs a RecyclerView with one row per JsonObject, each inflated from the group-buy shop item
 * layout into a holder that caches six coupon views. RecyclerView calls getItemCount, then
 * onCreateViewHolder for new rows and onBindViewHolder for each position shown.
 */
package com.belsalin.phoneeducition.adapter.groupbuy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.google.gson.JsonObject;

import java.util.List;

public class GroupBuyShopAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held as passed; an empty list yields zero rows, a null one throws on getItemCount.
     */
    private List<JsonObject> datas;

    public GroupBuyShopAdapter(Context context, List<JsonObject> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_buy_shop_frag, parent, false);
        // Inside this adapter the simple name ViewHolder means the inner class below, not
        // RecyclerView.ViewHolder.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check matches only the inner ViewHolder, so any other holder type is passed over.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

     /**
      * Extends the qualified RecyclerView.ViewHolder because the simple name is taken by this
      * class itself.
      */
     class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice;
        TextView tvType;
        TextView tvName;
        TextView tvDescription;
        TextView tvDate;
        ImageView ivStatus;

        public ViewHolder(View view) {
            super(view);
            tvPrice = view.findViewById(R.id.item_coupons_price);
            tvType = view.findViewById(R.id.item_coupons_type);
            tvName = view.findViewById(R.id.item_coupons_name);
            tvDescription = view.findViewById(R.id.item_coupons_description);
            tvDate = view.findViewById(R.id.item_coupons_expiration_date);
            ivStatus = view.findViewById(R.id.item_coupons_status);
        }
    }
}
