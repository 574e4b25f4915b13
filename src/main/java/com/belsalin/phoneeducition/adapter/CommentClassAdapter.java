/*
 * Lists the courses that can be reviewed, showing each course's goods cover, name and progress as
 * taken/total lessons. By default only the first four show, and setMore(true) shows them all and
 * redraws the list. Each bean's select field, set by the caller, picks the selected or plain
 * background. A tap sends the bean and its position to the OnClickListener.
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
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CommentClassAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ClassBean.CourseBean> datas;
    private boolean isMore = false;// 点击展开评课专区所有内容

    public CommentClassAdapter(Context context, List<ClassBean.CourseBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * This changes the count that getItemCount returns, so the full notifyDataSetChanged is needed
     * for rows to appear or disappear.
     */
    public void setMore(boolean isMore) {
        this.isMore = isMore;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_comment_class_view, parent, false);
        return new CommentClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentClassViewHolder) {
            CommentClassViewHolder viewHolder = (CommentClassViewHolder) holder;
            // place_shop is used both while the cover loads and when it fails, so a recycled row
            // shows it instead of the previous cover.
            Glide.with(context).load(NetUtils.getImgUrl(datas.get(position).getGoods_cover())).apply(new RequestOptions().placeholder(R.drawable.place_shop).error(R.drawable.place_shop)).into(viewHolder.icon);
            viewHolder.tvTitle.setText(datas.get(position).getGoods_name());
            // Progress is shown as take_lesson/total, so 3 and 10 give "3/10".
            viewHolder.tvClassTime.setText(datas.get(position).getTake_lesson() + "/" + datas.get(position).getTotal());
            // Only select == 1 draws the selected background. Both branches set a drawable, so
            // recycled rows never keep an old highlight.
            if (datas.get(position).getSelect() == 1) {
                viewHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.select_item_comment_class_true));
            } else {
                viewHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.select_item_comment_class_false));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is read again at click time using the position captured in this
                    // bind.
                    onClickListener.OnItemClickListener(datas.get(position), position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The collapsed list is capped at four items. Seven courses return 4, three return 3 and
        // an empty list returns 0. When expanded, the full size is returned.
        if (isMore){
            return datas.size();
        }else {
            if (datas.size()>=4){
                return 4;
            }else{
                return datas.size();
            }
        }
    }

    class CommentClassViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tvTitle, tvClassTime;

        public CommentClassViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_comment_class_icon);
            tvTitle = itemView.findViewById(R.id.item_comment_class_title);
            tvClassTime = itemView.findViewById(R.id.item_comment_class_classTime);
        }
    }

    /**
     * Item点击
     */
    public interface OnClickListener {
        /**
         * Receives the tapped course bean and its adapter position.
         */
        void OnItemClickListener(ClassBean.CourseBean item, int position);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
