/*
 * Lists the titles of common questions inside a chat row's problem block, one row per
 * CommonProblemBean.ItemsBean. Each row shows its item's title and, when tapped, opens
 * CommonProblemDetailsActivity through its invoke method with that item's tid.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemDetailsActivity;
import com.belsalin.phoneeducition.bean.CommonProblemBean;

import java.util.List;

public class OnlineProblemAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference and must be non-null, since getItemCount reads its size.
     */
    private List<CommonProblemBean.ItemsBean> datas;

    public OnlineProblemAdapter(Context context, List<CommonProblemBean.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one layout exists, so the view type is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_online_im_problem_view, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).tvConent.setText(datas.get(position).getTitle());
            ((CommentViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tid is read from the list when the row is tapped, at the position
                    // captured when the row was bound.
                    CommonProblemDetailsActivity.invoke(context, datas.get(position).getTid());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class CommentViewHolder extends RecyclerView.ViewHolder {


        TextView tvConent;

        public CommentViewHolder(View view) {
            super(view);
            tvConent = view.findViewById(R.id.act_online_service_ask);
        }
    }
}
