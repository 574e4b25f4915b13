/*
 * Lists the helpers who cut the price of a bargain in a RecyclerView. Each row shows an avatar, a
 * name, the amount cut as "砍掉…元" and a time formatted by TimeUtils.times. A separator line is
 * hidden on the first row and shown on the others, so lines appear only between entries. The list
 * is stored by reference, so the caller must notify the adapter after changing it.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.BargainHelperBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BargainDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BargainHelperBean.ListsBean> datas;

    public BargainDetailsAdapter(Context context, List<BargainHelperBean.ListsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bargain_details_view, viewGroup, false);
        return new BargainDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof BargainDetailsViewHolder){
            BargainDetailsViewHolder holder = (BargainDetailsViewHolder) viewHolder;
            // Both branches set visibility, because a recycled view that was once row 0 would
            // otherwise keep its line hidden at a later position.
            if(i == 0){
                holder.line.setVisibility(View.GONE);
            }else{
                holder.line.setVisibility(View.VISIBLE);
            }
            // The avatar drawable is used as both the loading placeholder and the error image.
            Glide.with(context).load(NetUtils.getImgUrl(datas.get(i).getTinyurl())).apply(new RequestOptions().error(R.drawable.avatar).placeholder(R.drawable.avatar)).into(holder.ivAvatar);
            holder.tvName.setText(datas.get(i).getRealname());
            // The amount is inserted as is, so an amount "1.5" reads "砍掉1.5元".
            holder.tvPrice.setText("砍掉"+datas.get(i).getBargain_money()+"元");
            holder.tvTime.setText(TimeUtils.times(datas.get(i).getTimestamp()));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class BargainDetailsViewHolder extends RecyclerView.ViewHolder{

        View line;
        RoundedImageView ivAvatar;
        TextView tvName, tvTime, tvPrice;

        public BargainDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.item_bargain_details_line);
            ivAvatar = itemView.findViewById(R.id.item_bargain_details_avatar);
            tvName = itemView.findViewById(R.id.item_bargain_details_name);
            tvTime = itemView.findViewById(R.id.item_bargain_details_content);
            tvPrice = itemView.findViewById(R.id.item_bargain_details_price);
        }
    }
}
