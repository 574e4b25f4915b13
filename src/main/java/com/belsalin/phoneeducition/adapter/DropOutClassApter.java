/*
 * Shows the reasons for dropping a class as a selectable list, one row per
 * DropOutOrderBean.ReasonBean. The reason type passed at construction decides which rows are drawn
 * as selected when bound. A tap marks the tapped row as selected and hands its bean to the
 * listener set through setItemLisenter, so the caller learns the choice.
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
import com.belsalin.phoneeducition.bean.DropOutOrderBean;

import java.util.List;

public class DropOutClassApter extends RecyclerView.Adapter {

    private Context context;
    private List<DropOutOrderBean.ReasonBean> datas;
    private ItemLisenter onItemLisenter;
    private String mReasonType;

    /**
     * type must not be null, since onBindViewHolder calls equals on it for every row.
     */
    public DropOutClassApter(Context context, List<DropOutOrderBean.ReasonBean> datas, String type) {
        this.context = context;
        this.datas = datas;
        this.mReasonType = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_drop_out_class,parent, false);
        return new CommentViewHolder(view);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView tvClassTime;
        ImageView imgVideoCurrent;
        public CommentViewHolder(View view) {
            super(view);
            tvClassTime = view.findViewById(R.id.item_drop_out_reason);
            imgVideoCurrent = view.findViewById(R.id.select_bt_status);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.tvClassTime.setText(datas.get(position).getTitle());
            // A row is drawn selected when its type equals mReasonType; with mReasonType "2", only
            // rows of type "2" get the selected icon.
            if (mReasonType.equals(datas.get(position).getType())){
                commentViewHolder.imgVideoCurrent.setImageResource(R.drawable.drop_out_class_select);
            }else{
                commentViewHolder.imgVideoCurrent.setImageResource(R.drawable.select_bt_status);
            }
            commentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the tap changes nothing, not even the icon. Only this
                    // row's icon changes here and mReasonType is not updated, so other rows keep
                    // their icons, and every row is redrawn from mReasonType when it is next
                    // bound.
                    if (onItemLisenter != null) {
                        commentViewHolder.imgVideoCurrent.setImageResource(R.drawable.drop_out_class_select);
                        onItemLisenter.setOnClick(datas.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setItemLisenter(ItemLisenter onItemLisenter){
        this.onItemLisenter = onItemLisenter;
    }

    public interface ItemLisenter {
        void setOnClick(DropOutOrderBean.ReasonBean reasonBean);
    }

}
