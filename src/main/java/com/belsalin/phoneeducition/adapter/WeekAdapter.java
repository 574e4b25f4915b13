/*
 * Lists date entries in a RecyclerView and marks the selected ones. An entry whose select field is
 * 1 shows its icon, highlight text colour and shaded background, while any other value gets the
 * plain style. Row taps go to the listener set through setItemClickListener as the row's position,
 * except on the first row, whose taps are dropped. The adapter never changes select itself, so
 * styles change only when the list is altered elsewhere and the rows are rebound.
 */
package com.belsalin.phoneeducition.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.DateBean;

import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DateBean> datas;
    /**
     * Called without a null check on taps of any row except the first, so it has to be set before
     * such taps.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public WeekAdapter(Context context, List<DateBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_view, parent, false);
        return new WeekViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof WeekViewHolder) {
            WeekViewHolder viewHolder = (WeekViewHolder) holder;
            viewHolder.time.setText(datas.get(position).time);
            // Only the exact value 1 counts as selected; 0, 2 or any other value gets the plain
            // style. Both branches set all three properties so recycled rows do not keep an
            // earlier row's look.
            if (datas.get(position).select == 1) {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.time.setTextColor(Color.rgb(17, 150, 219));
                viewHolder.itemView.setBackgroundColor(Color.rgb(245, 245, 245));
            } else {
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.time.setTextColor(Color.rgb(48, 48, 48));
                viewHolder.itemView.setBackgroundColor(Color.rgb(255, 255, 255));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the first row never reach the listener; a tap on row 3 calls it with
                    // 3.
                    if (position == 0) {
                        return;
                    }
                    itemClickListener.onItemClickListener(position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class WeekViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView time;

        public WeekViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.item_time_icon);
            time = view.findViewById(R.id.item_time_week);
        }
    }

    /**
     * Receives the adapter position of a tapped row, which is 1 or greater since the first row's
     * taps are dropped.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
