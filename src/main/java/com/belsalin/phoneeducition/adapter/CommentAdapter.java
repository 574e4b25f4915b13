/*
 * Binds course comments with one CommentBean.ListBean per item_comment_view row. Each row shows
 * the reviewer's avatar and name, the comment time and text, the lesson number and a star rating.
 * The nested comment object is optional, so its fields are cleared before each bind and filled
 * only when it is present. The list is kept by reference.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.CommentBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommentBean.ListBean> datas;

    public CommentAdapter(Context context, List<CommentBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_comment_view, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            // The avatar drawable covers both loading and a failed load, so the round image never
            // stays empty or shows the avatar of a recycled row.
            Glide.with(context).load(NetUtils.getImgUrl(datas.get(position).getTinyurl())).apply(new RequestOptions().error(R.drawable.avatar).placeholder(R.drawable.avatar)).into(viewHolder.ivAvatar);
            viewHolder.tvName.setText(datas.get(position).getRealname());
            // getComment() may be null. Then time and text stay empty for this row.
            viewHolder.tvTime.setText("");
            viewHolder.tvConent.setText("");
            if (datas.get(position).getComment()!=null) {
                // An empty comment_time skips formatting and leaves the time text empty.
                if (!TextUtils.equals(datas.get(position).getComment().getComment_time(), ""))
                    viewHolder.tvTime.setText(TimeUtils.timeslashData(datas.get(position).getComment().getComment_time()));
                viewHolder.tvConent.setText(datas.get(position).getComment().getComment());
            }
            // The lesson number is wrapped in the lesson label, so lesson 5 gives "第5课时".
            viewHolder.tvClassTime.setText("第"+datas.get(position).getLesson()+"课时");
            // getScore must parse as a float. Float.parseFloat throws NumberFormatException on an
            // empty or non-numeric score and NullPointerException on null. A score of "4.5"
            // requests a rating of 4.5.
            viewHolder.ratingBar.setRating(Float.parseFloat(datas.get(position).getScore()));
        }

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivAvatar;
        TextView tvName, tvTime, tvConent,tvClassTime;
        /**
         * The rating bar is set straight from the parsed score on each bind.
         */
        RatingBar ratingBar;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.item_comment_avatar);
            tvName = itemView.findViewById(R.id.item_comment_name);
            tvTime = itemView.findViewById(R.id.item_comment_time);
            tvConent = itemView.findViewById(R.id.item_comment_content);
            tvClassTime = itemView.findViewById(R.id.item_comment_classTime);
            ratingBar = itemView.findViewById(R.id.item_comment_ratingBar);
        }
    }


}
