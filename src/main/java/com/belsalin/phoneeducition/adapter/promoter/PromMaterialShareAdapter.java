/*
 * Supplies RecyclerView with one poster row per JsonObject, each holding a share image and a
 * background image cached by the holder. It uses the same row layout as PromPosterShareAdapter, so
 * the two adapters produce rows with identical views.
 */
package com.belsalin.phoneeducition.adapter.promoter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.google.gson.JsonObject;

import java.util.List;

public class PromMaterialShareAdapter extends RecyclerView.Adapter {
    private Activity context;
    /**
     * Stored by reference; the row count reflects whatever the list holds when RecyclerView calls
     * getItemCount.
     */
    private List<JsonObject> datas;

    public PromMaterialShareAdapter(Activity context, List<JsonObject> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pro_poster_share_view,parent, false);
        return new ArticleCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ArticleCategoryViewHolder){
            // The cast runs only after instanceof confirms the holder type.
            ArticleCategoryViewHolder viewHolder = (ArticleCategoryViewHolder) holder;


        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ArticleCategoryViewHolder extends RecyclerView.ViewHolder{

        ImageView share;
        ImageView icon;

        public ArticleCategoryViewHolder(View view) {
            super(view);
            // Both ids must exist in the poster share layout or findViewById leaves the field
            // null.
            share = view.findViewById(R.id.item_poster_share);
            icon = view.findViewById(R.id.item_poster_share_bg);
        }
    }
}
