/*
 * Renders live-room chat messages from a list of LiveRTMBean, with the current user's own messages
 * on the right and everyone else's on the left. getItemViewType compares each message's child id
 * and uid with the ids held in BaseApp and returns 1 or 2. onCreateViewHolder maps that type to
 * the right or left layout. onBindViewHolder fills the sender name, the message text and a
 * circular avatar. Both holder classes look up the same view ids, so both layouts must define all
 * three.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.LiveRTMBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LiveVideoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LiveRTMBean> datas;

    public LiveVideoAdapter(Context context, List<LiveRTMBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the right-hand layout for own messages and type 2 is the left-hand one;
        // getItemViewType returns only these two values.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_live_video_im_right_act, parent, false);
            return new RightViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_live_video_im_left_act, parent, false);
            return new LeftViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        LiveRTMBean bean = datas.get(position);
        // && binds tighter than ||, so a message counts as the user's own in two cases. The first
        // is a non-empty BaseApp child id that equals the message's child_id. The second,
        // independent of the child id, is a message uid equal to getUserId_2. Example: an empty
        // child id with a matching uid still gives type 1.
        if (!TextUtils.isEmpty(BaseApp.getChildId()) && BaseApp.getChildId().equals(bean.getChild_id())||bean.getUid().equals(BaseApp.getUserId_2())) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeftViewHolder) {
            // centerCrop followed by circleCrop crops the avatar to a square and then masks it
            // round; default_avatar_img shows until the bitmap arrives.
            RequestOptions options = new RequestOptions().centerCrop().circleCrop().placeholder(R.drawable.default_avatar_img);
            LeftViewHolder viewHolder = (LeftViewHolder) holder;
            viewHolder.titleTv.setText(datas.get(position).getRealname());
            viewHolder.messageTv.setText(datas.get(position).getContent());
            //获取图片
            Glide.with(context)
                    .asBitmap()
                    .load(NetUtils.getImgUrl(datas.get(position).getTinyurl()))
                    .apply(options)
                    .into(viewHolder.image);
        } else if (holder instanceof RightViewHolder) {
            // Same binding as the left branch; only the layout inflated for this holder differs.
            RequestOptions options = new RequestOptions().centerCrop().circleCrop().placeholder(R.drawable.default_avatar_img);
            RightViewHolder viewHolder = (RightViewHolder) holder;
            viewHolder.titleTv.setText(datas.get(position).getRealname());
            viewHolder.messageTv.setText(datas.get(position).getContent());
            //获取图片
            Glide.with(context)
                    .asBitmap()
                    .load(NetUtils.getImgUrl(datas.get(position).getTinyurl()))
                    .apply(options)
                    .into(viewHolder.image);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Caches the right-hand layout's name, message and avatar views.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv, messageTv;
        ImageView image;


        public RightViewHolder(View View) {
            super(View);
            titleTv = View.findViewById(R.id.item_live_video_name);
            messageTv = View.findViewById(R.id.item_live_video_msg);
            image = View.findViewById(R.id.item_courses_image);
        }

    }

    /**
     * Caches the same three view ids as RightViewHolder, read from the left-hand layout.
     */
    class LeftViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv, messageTv;
        ImageView image;

        public LeftViewHolder(View View) {
            super(View);
            titleTv = View.findViewById(R.id.item_live_video_name);
            messageTv = View.findViewById(R.id.item_live_video_msg);
            image = View.findViewById(R.id.item_courses_image);
        }
    }

}
