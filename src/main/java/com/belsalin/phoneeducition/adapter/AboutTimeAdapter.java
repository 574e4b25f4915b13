/*
 * Lists class time slots in a RecyclerView. Each row shows a start time, an end time followed by "
 * 结束", and an icon chosen by the slot's state. Row taps go to a single listener that the owner
 * registers through setOnClickListener. That listener receives the slot and its position.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.utils.TimeUtils;

import java.util.List;

public class AboutTimeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ClassTimeBean.ClassroomBean> datas;
    /**
     * Must be set before a row can be tapped, because the click handler calls it directly.
     */
    private OnClickListener onClickListener;

    public AboutTimeAdapter(Context context, List<ClassTimeBean.ClassroomBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        /**
         * i is the adapter position the row had when it was last bound.
         */
        void onClickItemListener(ClassTimeBean.ClassroomBean bean, int i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_about_time_view, viewGroup, false);
        return new AboutTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof AboutTimeViewHolder){
            AboutTimeViewHolder holder = (AboutTimeViewHolder) viewHolder;
            holder.tvStartTime.setText(TimeUtils.timeHour(datas.get(i).getStart_timestamp()));
            // The same formatter is used for both times; only the end time gets the suffix.
            holder.tvEndTime.setText(TimeUtils.timeHour(datas.get(i).getEnd_timestamp())+ " 结束");
            // A state of 1 shows class_true, and any other value, such as 0, shows class_false.
            // Both branches set the image, so a recycled row never keeps the previous slot's icon.
            if(datas.get(i).state == 1){
                holder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.class_true));
            }else{
                holder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.class_false));
            }

            // Rebinding replaces this listener, so the callback always gets the slot the row
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClickItemListener(datas.get(i), i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class AboutTimeViewHolder extends RecyclerView.ViewHolder{
        TextView tvStartTime, tvEndTime;
        ImageView ivState;

        public AboutTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStartTime = itemView.findViewById(R.id.item_about_time_startTime);
            tvEndTime = itemView.findViewById(R.id.item_about_time_endTime);
            ivState = itemView.findViewById(R.id.item_about_time_state);
        }
    }
}
