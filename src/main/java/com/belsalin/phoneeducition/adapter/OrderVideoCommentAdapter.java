/*
 * Shows a list of video comments as rows, each with a Glide-loaded avatar, the commenter's real
 * name, a formatted time and the comment text. Rows are bound by position straight from the list
 * given to the constructor, and getItemCount follows that list's size.
 */
package com.belsalin.phoneeducition.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.VideoInfoBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderVideoCommentAdapter extends RecyclerView.Adapter {

    private MembersAdapterListener onListener;
    private Activity context;
    /**
     * The empty ArrayList is replaced by the constructor argument, so the adapter reads the
     * caller's list. A null argument makes getItemCount throw.
     */
    private List<VideoInfoBean.VideoComment> datas = new ArrayList<>();

    public OrderVideoCommentAdapter(Activity context, List<VideoInfoBean.VideoComment> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row itself, while the parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_view_act, parent, false);
        return new AdpateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdpateViewHolder){
            AdpateViewHolder adpateViewHolder = (AdpateViewHolder) holder;
            // 头像
            Glide.with(context)
                    .load(NetUtils.getImgUrl(datas.get(position).getTinyurl()))
                    .into(adpateViewHolder.imageAvatae);

            adpateViewHolder.name.setText(datas.get(position).getRealname());

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The timestamp is in seconds and is scaled to milliseconds before formatting in the
            // device's default time zone, so 90 becomes 90000.
            long lcc_time = datas.get(position).getTimestamp();
            long timePlus = lcc_time * 1000;
            String time = sdf.format(new Date(timePlus));

            adpateViewHolder.time.setText(time);

            adpateViewHolder.content.setText(datas.get(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class AdpateViewHolder extends RecyclerView.ViewHolder{

        ImageView imageAvatae;
        TextView name,time,content;

        public AdpateViewHolder(View view) {
            super(view);
            imageAvatae = view.findViewById(R.id.item_video_comment_avatar);
            name = view.findViewById(R.id.item_video_comment_name);
            time = view.findViewById(R.id.item_video_comment_time);
            content = view.findViewById(R.id.item_video_comment_content);
        }
    }

    public void setMembersAdapterListener(MembersAdapterListener listener) {
        this.onListener = listener;
    }
    /**
     *
     * 点击事件
     *
     */
    public interface MembersAdapterListener{
        /**
         * The callback takes no arguments, so a listener cannot tell which comment row triggered
         * it.
         */
        void membersAdapterListener();
    }
}
