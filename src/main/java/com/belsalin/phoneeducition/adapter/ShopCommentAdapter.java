/*
 * Renders reviews, one ShopCommentBean per row. Each row shows an avatar, a name, a time formatted
 * by TimeUtils, a star rating parsed from person_total, the review text and an optional lesson
 * label. Nothing is cached between binds: every field is set again from the bean each time a row
 * is bound.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.ShopCommentBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.NumberToChineseUtil;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopCommentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ShopCommentBean> datas;

    public ShopCommentAdapter(Context context, List<ShopCommentBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_comment_view, parent, false);
        return new ShopCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopCommentViewHolder) {
            ShopCommentViewHolder viewHolder = (ShopCommentViewHolder) holder;
            if (datas != null && datas.size() > 0) {
                // The avatar path goes through NetUtils.getImgUrl, and the default avatar covers
                // both loading and failure.
                Glide.with(context)
                        .load(NetUtils.getImgUrl(datas.get(position).getTinyurl()))
                        .apply(new RequestOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar))
                        .into(viewHolder.ivAvatar);
                viewHolder.tvName.setText(datas.get(position).getRealname());
                // TimeUtils.timeslashData turns the bean's raw timestamp into the shown time text.
                viewHolder.tvTime.setText(TimeUtils.timeslashData(datas.get(position).getTimestamp()));
                // person_total must be a numeric string. For example, "4.5" sets a rating of 4.5,
                // null throws NullPointerException and "" throws NumberFormatException.
                viewHolder.ratingBar.setRating(Float.parseFloat(datas.get(position).getPerson_total()));
                viewHolder.tvContent.setText(datas.get(position).getContent());
                // An empty lesson shows no lesson text. Otherwise lesson must be an integer string, or
                // Integer.parseInt throws NumberFormatException. The converted number is placed
                // between 第 and 课时.
                viewHolder.tvClassTime.setText(TextUtils.isEmpty(datas.get(position).getLesson()) ? "" : "第" + NumberToChineseUtil.intToChinese(Integer.parseInt(datas.get(position).getLesson())) + "课时");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so the list passed in must not be null even though
        // onBindViewHolder checks for null.
        return datas.size();
    }

    /**
     * Holds the six views of one review row, found by id once when the row is inflated.
     */
    class ShopCommentViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView ivAvatar;
        TextView tvName;
        TextView tvClassTime;
        RatingBar ratingBar;
        TextView tvTime;
        TextView tvContent;

        public ShopCommentViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.item_shop_comment_avatar);
            tvName = view.findViewById(R.id.item_shop_comment_name);
            tvClassTime = view.findViewById(R.id.item_shop_comment_classTime);
            ratingBar = view.findViewById(R.id.item_shop_comment_ratingBar);
            tvTime = view.findViewById(R.id.item_shop_comment_time);
            tvContent = view.findViewById(R.id.item_shop_comment_content);
        }

    }
}
