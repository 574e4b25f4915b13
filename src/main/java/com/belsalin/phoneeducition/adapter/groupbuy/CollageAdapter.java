/*
 * Shows one RecyclerView row per JsonObject in the given list, each inflated from the collage item
 * layout and wrapped in a CouponsViewHolder. RecyclerView asks getItemCount for the size, calls
 * onCreateViewHolder when it needs a new row, then calls onBindViewHolder each time a row is
 * placed at a position.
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

public class CollageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference exactly as passed, so the caller must notify the adapter after changing it
     * before RecyclerView rereads size or rows; a null list makes getItemCount throw.
     */
    private List<JsonObject> datas;

    public CollageAdapter(Context context, List<JsonObject> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_collage_frag, parent, false);
        return new CouponsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check guards the cast, so a holder of another type is skipped instead of
        // throwing.
        if (holder instanceof CouponsViewHolder) {
            CouponsViewHolder couponsViewHolder = (CouponsViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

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
