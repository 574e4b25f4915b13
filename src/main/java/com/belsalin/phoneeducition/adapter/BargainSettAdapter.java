/*
 * Shows ClassifyBean.ItemsBean names as selectable chips in a RecyclerView, with each row built
 * from item_search_sett_view. The adapter keeps the caller's list by reference. The caller changes
 * each item's select flag and then notifies the adapter, and onBindViewHolder reads that flag to
 * choose the background and text colour. A tap on a chip passes the item and its position to the
 * listener given through setOnClickListener. The adapter never changes the selection itself.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.ClassifyBean;

import java.util.List;

public class BargainSettAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, so items the caller adds or flags it changes show up after the next
     * notify call.
     */
    private List<ClassifyBean.ItemsBean> datas;

    public BargainSettAdapter(Context context, List<ClassifyBean.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_search_sett_view, parent, false);
        return new SearchSettViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchSettViewHolder) {
            SearchSettViewHolder viewHolder = (SearchSettViewHolder) holder;
            viewHolder.tvContent.setText(datas.get(position).getName());
            // Only select == 1 counts as chosen, and any other value, 0 included, draws the plain
            // style. Both branches set the background and the text colour, because a recycled
            // holder would otherwise keep the look of the row it showed before.
            if (datas.get(position).select==1){
                viewHolder.tvContent.setBackground(context.getResources().getDrawable(R.drawable.search_sett_true));
                viewHolder.tvContent.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                viewHolder.tvContent.setBackground(context.getResources().getDrawable(R.drawable.search_sett_false));
                viewHolder.tvContent.setTextColor(Color.parseColor("#525252"));
            }
            // Each bind attaches a new listener that replaces the one from the holder's previous
            // row. At click time the item is looked up again in datas using the position captured
            // here.
            viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.OnItemClickListener(datas.get(position),position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class SearchSettViewHolder extends  RecyclerView.ViewHolder{
        TextView tvContent;

        public SearchSettViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.item_search_sett_content);
        }
    }


    /**
     * Item点击
     */
    public interface OnClickListener {
        /**
         * Receives the tapped item together with its adapter position.
         */
        void OnItemClickListener(ClassifyBean.ItemsBean item, int position);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
