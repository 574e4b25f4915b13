/*
 * Lists frequently asked questions, with one title and intro per item_common_problem_act row.
 * Tapping a row opens CommonProblemDetailsActivity with that question's tid. The caller's
 * CommonProblemBean.ItemsBean list is kept by reference and is read both at bind time and at click
 * time.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemDetailsActivity;
import com.belsalin.phoneeducition.bean.CommonProblemBean;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CommonProblemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommonProblemBean.ItemsBean> datas;

    public CommonProblemAdapter(Context context, List<CommonProblemBean.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_problem_act, parent, false);
        // There is only one view type, so every row gets a RightViewHolder.
        RightViewHolder rightViewHolder = new RightViewHolder(view);
        return rightViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RightViewHolder) {

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.default_avatar_img);

            RightViewHolder viewHolder = (RightViewHolder) holder;
            // Title and intro are written on every bind, so a recycled row always shows its
            // current item.
            viewHolder.titleTv.setText(datas.get(position).getTitle());
            viewHolder.subTitleTv.setText(datas.get(position).getIntro());
            // The listener covers the whole row and is replaced on each rebind. At click time it
            // reads datas at the position bound here, so the tid comes from whatever item is at
            // that index then.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonProblemDetailsActivity.invoke(context,datas.get(position).getTid());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class RightViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView titleTv, subTitleTv;

        public RightViewHolder(View itemView) {
            super(itemView);
            // The title and intro views are cached once per inflated row, so each bind only sets
            // text.
            titleTv = itemView.findViewById(R.id.item_common_problem_title);
            subTitleTv = itemView.findViewById(R.id.item_common_problem_subtitle);
        }
    }

}
