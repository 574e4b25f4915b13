/*
 * Adapts a list of JsonObject items to RecyclerView rows built from the group-buy item layout.
 * Each row's views are found once in the CouponsViewHolder constructor and reused whenever
 * RecyclerView recycles the holder. The row count always follows the list's current size, so
 * changes reach the screen after the adapter is notified.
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

public class GroupBuyAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared with the caller by reference; a null value makes getItemCount throw a
     * NullPointerException.
     */
    private List<JsonObject> datas;

    public GroupBuyAdapter(Context context, List<JsonObject> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater is taken from the stored context, so the row inflates with that context's
        // theme.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_buy_frag, parent, false);
        return new CouponsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponsViewHolder) {
            // Guarded by instanceof because RecyclerView hands the base holder type.
            CouponsViewHolder couponsViewHolder = (CouponsViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter that created it.
     */
    class CouponsViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice;
        TextView tvPurchasePrice;
        TextView tvGroupBuyNum;
        TextView tvGroupBuyBtn;
        TextView tvShopInfo;
        ImageView shopIcon;

        public CouponsViewHolder(View view) {
            super(view);
            tvPrice = view.findViewById(R.id.item_original_price);
            tvPurchasePrice = view.findViewById(R.id.item_group_purchase_price);
            tvGroupBuyNum = view.findViewById(R.id.item_group_buy_num);
            tvGroupBuyBtn = view.findViewById(R.id.item_group_buy_btn);
            tvShopInfo = view.findViewById(R.id.item_group_buy_shop_info);
            shopIcon = view.findViewById(R.id.item_group_buy_shop_icon);
        }
    }
}
