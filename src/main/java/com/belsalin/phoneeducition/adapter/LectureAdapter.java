/*
 * Renders lecture videos from LectureBean.ListsBean as cards with a thumbnail, title, time, a
 * count, and an optional lecturer name and avatar. onCreateViewHolder inflates item_lecture_view,
 * and LectureViewHolder finds its six views once; onBindViewHolder fills them for each position.
 * Tapping a card opens VideoPlayActivity for the entry's video_id.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.VideoPlayActivity;
import com.belsalin.phoneeducition.bean.LectureBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LectureAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LectureBean.ListsBean> datas;

    public LectureAdapter(Context context, List<LectureBean.ListsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lecture_view,parent, false);
        return new LectureViewHolder(view);
    }


    /**
     * Caches the image, the avatar and the four text views of item_lecture_view.
     */
    class LectureViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        RoundedImageView avatar;
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvNum;

        public LectureViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_lecture_icon);
            avatar = view.findViewById(R.id.item_lecture_avatar);
            tvTitle = view.findViewById(R.id.item_lecture_title);
            tvName = view.findViewById(R.id.item_lecture_name);
            tvTime = view.findViewById(R.id.item_lecture_time);
            tvNum = view.findViewById(R.id.item_lecture_num);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LectureViewHolder) {
            LectureViewHolder lectureViewHolder = (LectureViewHolder) holder;
            // The time text is whatever TimeUtils.times makes of the entry's timestamp.
            lectureViewHolder.tvTime.setText(TimeUtils.times(datas.get(position).getTimestamp()));
            lectureViewHolder.tvTitle.setText(datas.get(position).getName());
            // Takes the frame at 1 microsecond of the file at filepath, center-cropped into icon,
            // with place_video shown while loading or on error. The options are installed as the
            // request manager's defaults.
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1L)
                            .centerCrop()
                            .error(R.drawable.place_video)
                            .placeholder(R.drawable.place_video))
                    .load(NetUtils.getImgUrl(datas.get(position).getFilepath()))
                    .into(lectureViewHolder.icon);
            // Shows the value of getFav in tvNum as returned.
            lectureViewHolder.tvNum.setText(datas.get(position).getFav());
            // An empty realname hides the name with INVISIBLE rather than GONE, so the view still
            // takes its space and the row layout does not shift.
            if (!TextUtils.isEmpty(datas.get(position).getRealname())){
                lectureViewHolder.tvName.setText(datas.get(position).getRealname());
                lectureViewHolder.tvName.setVisibility(View.VISIBLE);
            }else {
                lectureViewHolder.tvName.setVisibility(View.INVISIBLE);
            }
            // The avatar loads only when tinyurl is non-empty, with avatar_square as placeholder
            // and error image; otherwise it is made INVISIBLE and keeps its space.
            if (!TextUtils.isEmpty(datas.get(position).getTinyurl())){
                Glide.with(context).load(NetUtils.getImgUrl(datas.get(position).getTinyurl()))
                        .apply(new RequestOptions().placeholder(R.drawable.avatar_square)
                                .error(R.drawable.avatar_square)).into(lectureViewHolder.avatar);
                lectureViewHolder.avatar.setVisibility(View.VISIBLE);
            }else {
                lectureViewHolder.avatar.setVisibility(View.INVISIBLE);
            }

            lectureViewHolder.itemView.setOnClickListener(v -> {
                // Opens VideoPlayActivity with "0" and this entry's video_id, read through the
                // position captured when the row was bound.
                VideoPlayActivity.invoke(context,"0",datas.get(position).getVideo_id());

            });

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
