/*
 * Lists article category rows in a RecyclerView, one per JsonObject in the list, each holding a
 * title, views, time text and an icon. onCreateViewHolder inflates the row and caches its views,
 * and onBindViewHolder sets the title every time a holder is shown at a position.
 */
package com.belsalin.phoneeducition.adapter.promoter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.google.gson.JsonObject;

import java.util.List;

public class PromArticleCategoryAdapter extends RecyclerView.Adapter {
    /**
     * An Activity rather than a plain Context is required by the constructor, though only
     * inflation uses it here.
     */
    private Activity context;
    private List<JsonObject> datas;

    public PromArticleCategoryAdapter(Activity context, List<JsonObject> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pro_article_catagory_view,parent,false);
        return new ArticleCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ArticleCategoryViewHolder){
            ArticleCategoryViewHolder viewHolder = (ArticleCategoryViewHolder) holder;
            // Overwrites the title on each bind, because RecyclerView reuses holders and would
            // otherwise keep text from an earlier row.
            viewHolder.title.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ArticleCategoryViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        TextView views;
        TextView time;
        ImageView icon;

        public ArticleCategoryViewHolder(View view) {
            super(view);
            // Looked up once here so that binding does not search the view tree again for each
            // row.
            title = view.findViewById(R.id.item_categeory_title);
            views = view.findViewById(R.id.item_categeory_views);
            time = view.findViewById(R.id.item_categeory_time);
            icon = view.findViewById(R.id.item_promoter_category_img);
        }
    }
}
