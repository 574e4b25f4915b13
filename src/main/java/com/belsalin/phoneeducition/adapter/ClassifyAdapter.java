/*
 * Displays category names as a vertical menu of item_time_view rows. The chosen row has a visible
 * icon, a highlight text colour and a light grey background. Selection lives in each
 * ClassifyBean.ItemsBean's select field, which the caller owns. A tap only reports the position to
 * the OnItemClickListener, and the caller updates the flags and refreshes the adapter.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.ClassifyBean;

import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ClassifyBean.ItemsBean> datas;

    public ClassifyAdapter(Context context, List<ClassifyBean.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_time_view, parent, false);
        return new WeekViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WeekViewHolder) {
            WeekViewHolder viewHolder = (WeekViewHolder) holder;
            viewHolder.time.setText(datas.get(position).getName());
            // Only select == 1 marks the chosen row. Both branches reset the icon, text colour and
            // background, so a recycled row never keeps another row's highlight.
            if (datas.get(position).select == 1) {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.time.setTextColor(Color.rgb(17, 150, 219));
                viewHolder.itemView.setBackgroundColor(Color.rgb(245,245,245));
            } else {
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.time.setTextColor(Color.rgb(48, 48, 48));
                viewHolder.itemView.setBackgroundColor(Color.rgb(255,255,255));
            }
            // Only the position is reported, so the listener has to map it back to the list it
            // passed to the constructor.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClickListener(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Finds the icon and the label once for each inflated row.
     */
    class WeekViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView time;

        public WeekViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_time_icon);
            time = itemView.findViewById(R.id.item_time_week);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called with the adapter position of the tapped row.
         */
        void onItemClickListener(int position);
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
