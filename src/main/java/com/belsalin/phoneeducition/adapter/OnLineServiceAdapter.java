/*
 * Renders an online customer-service chat in a RecyclerView, picking one of four row layouts per
 * message. getItemViewType turns each OnlineRTMBean's message type string into a view type,
 * viewTypeHolder inflates the matching layout and holder, and onBindViewHolder fills the row by
 * checking the holder's class. Sent and received message rows show a name, the text and a
 * circle-cropped avatar loaded with Glide. Time rows format a timestamp given in seconds. Problem
 * rows host a nested list of common questions, and their change button is reported through
 * ChangeBatchListener.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.OnlineRTMBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OnLineServiceAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list, kept by reference, so changes the caller makes to it show after the
     * adapter is notified; getItemCount and every bind read it directly, so it must not be null.
     */
    private List<OnlineRTMBean> datas;

    public OnLineServiceAdapter(Context context, List<OnlineRTMBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewTypeHolder(viewType, parent);
    }

    /**
     * Maps a view type to its layout and holder: 1 gives the right-side message row, 2 the time
     * row, 3 the common-problem row, and 4 or 5 the left-side message row; any other value returns
     * null.
     */
    private RecyclerView.ViewHolder viewTypeHolder(int viewType, ViewGroup parent) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_live_video_im_right_act, parent, false);
            return new OnLineServiceAdapter.RightViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_online_im_time, parent, false);
            return new OnLineServiceAdapter.RTMTimeViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_online_im_problem, parent, false);
            return new OnLineServiceAdapter.ProblemViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_live_video_im_left_act, parent, false);
            return new OnLineServiceAdapter.LeftViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_live_video_im_left_act, parent, false);
            return new OnLineServiceAdapter.LeftViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The type string drives the layout: "1" ends as view type 1, "2" as 2 and "3" as 3, while
        // any other string, for example "7", leaves typeIndex at -1 and falls to view type 4, the
        // left-side row; a null type throws in the string switch.
        String string = datas.get(position).getMessageType();
        int typeIndex = -1;
        switch (string) {
            case "1":
                typeIndex = 0;
                break;
            case "2":
                typeIndex = 1;
                break;
            case "3":
                typeIndex = 2;
                break;
        }
        switch (typeIndex) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 4;
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type, so each branch touches
        // only the views its own layout provides.
        if (holder instanceof LeftViewHolder) {
            // Left-side rows show online_default_img while the avatar loads, and the image is
            // center-cropped and then circle-cropped.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.online_default_img);
            ((LeftViewHolder) holder).titleTv.setText(datas.get(position).getRealname());
            ((LeftViewHolder) holder).messageTv.setText(datas.get(position).getContent());
            // The avatar address is NetUtils.getImgUrl applied to the bean's tinyurl, loaded as a
            // bitmap into the row's ImageView.
            Glide.with(context).asBitmap()
                    .load(NetUtils.getImgUrl(datas.get(position).getTinyurl())).apply(options).into(((LeftViewHolder) holder).image);
        } else if (holder instanceof RightViewHolder) {
            // Right-side rows differ from left-side ones only in using default_avatar_img as the
            // placeholder.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.default_avatar_img);
            ((RightViewHolder) holder).titleTv.setText(datas.get(position).getRealname());
            ((RightViewHolder) holder).messageTv.setText(datas.get(position).getContent());
            Glide.with(context).asBitmap()
                    .load(NetUtils.getImgUrl(datas.get(position).getTinyurl())).apply(options).into(((RightViewHolder) holder).image);
        } else if (holder instanceof ProblemViewHolder) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.default_avatar_img);
            // A new OnlineProblemAdapter is built on every bind over this message's common-problem
            // items, and the nested list gets a fresh vertical LinearLayoutManager.
            OnlineProblemAdapter adapter = new OnlineProblemAdapter(context, datas.get(position).getCommonProblem());
            ((ProblemViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ((ProblemViewHolder) holder).recyclerView.setAdapter(adapter);
            ((ProblemViewHolder) holder).changeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnListener may be called after
                    // binding; with none set, the tap does nothing.
                    if (mOnListener != null) {
                        mOnListener.onChangeBatchListener();
                    }

                }
            });
        } else if (holder instanceof RTMTimeViewHolder) {
            /** 时间格式化**/
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            /** 提取时间戳区间总秒数换算为毫秒 **/
            long mss = Long.parseLong(datas.get(position).getTimestamp()) * 1000;
            /** 转换格式化时间 **/
            String time = sdf.format(new Date(mss));
            ((RTMTimeViewHolder) holder).timeTv.setText(time);

        }
    }


    @Override
    public int getItemCount() {
        // One row per bean, with time and problem entries counted as rows like messages.
        return datas.size();
    }


    /**
     * Row for the common-problem block: a nested RecyclerView of questions plus a text view that
     * asks for a new batch when tapped.
     */
    class ProblemViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView changeTv;

        public ProblemViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.act_online_problem_recycler);
            changeTv = view.findViewById(R.id.item_online_change_msg);
        }
    }

    /**
     * Right-side and left-side holders look up the same view ids, so both layouts must define
     * item_live_video_name, item_live_video_msg and item_courses_image.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView messageTv;
        ImageView image;

        public RightViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.item_live_video_name);
            messageTv = view.findViewById(R.id.item_live_video_msg);
            image = view.findViewById(R.id.item_courses_image);
        }
    }

    /**
     * Bound to the left-side layout; view types 4 and 5 both create this holder.
     */
    class LeftViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView messageTv;
        ImageView image;

        public LeftViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.item_live_video_name);
            messageTv = view.findViewById(R.id.item_live_video_msg);
            image = view.findViewById(R.id.item_courses_image);
        }
    }

    /**
     * Holds the time row's text, filled from the bean's timestamp in seconds: "90" becomes 90000
     * ms and is shown as yyyy-MM-dd HH:mm:ss in the device's default time zone, while a
     * non-numeric timestamp throws NumberFormatException during binding.
     */
    class RTMTimeViewHolder extends RecyclerView.ViewHolder {

        TextView timeTv;

        public RTMTimeViewHolder(View view) {
            super(view);
            timeTv = view.findViewById(R.id.act_online_time);
        }
    }

    /**
     * 聊天常见问题更新监听
     */
    private ChangeBatchListener mOnListener;

    /**
     * Keeps a single receiver for change clicks; a later call replaces the earlier one, and
     * passing null turns the callback off.
     */
    public void setOnListener(ChangeBatchListener onListener) {
        this.mOnListener = onListener;
    }

    /**
     * Fired when the change text in a problem row is tapped; it carries no data, so the receiver
     * decides which batch to load.
     */
    public interface ChangeBatchListener {
        void onChangeBatchListener();
    }


}
