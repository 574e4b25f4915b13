/*
 * Binds video entries to cards that show a title, the fav and share values, a name, an avatar and
 * a video thumbnail. Both images are loaded by Glide from paths passed through NetUtils.getImgUrl.
 * Tapping a card opens VideoPlayActivity with that entry's video id. Every row inflates
 * item_vip_school_view, so there is a single holder type.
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
import com.belsalin.phoneeducition.activity.VideoPlayActivity;
import com.belsalin.phoneeducition.bean.VipSchoolBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.views.UniformScaleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SchoolVipAdapter extends RecyclerView.Adapter {
    private List<VipSchoolBean.ListsBean> datas;
    private Context context;

    public SchoolVipAdapter(Context context, List<VipSchoolBean.ListsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_school_view, parent, false);
        return new SchoolVipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SchoolVipViewHolder) {
            SchoolVipViewHolder viewHolder = (SchoolVipViewHolder) holder;
            viewHolder.tvTitle.setText(datas.get(position).getName());
            viewHolder.tvLike.setText(datas.get(position).getFav());
            viewHolder.tvNum.setText(datas.get(position).getShare());
            viewHolder.tvName.setText(datas.get(position).getRealname());
            // The default avatar shows while loading and when the load fails, so a recycled card
            // does not keep the previous entry's face.
            Glide.with(context)
                    .load(NetUtils.getImgUrl(datas.get(position).getTinyurl()))
                    .apply(new RequestOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar))
                    .into(viewHolder.ivAvatar);
            // frame(1L) asks Glide for the video frame at one microsecond, which turns the file
            // path into a still bitmap. These options are set as the request manager's defaults,
            // not on this single request. place_video covers loading and failure. The bitmap goes
            // to a UniformScaleTransformation target that wraps ivIcon.
            Glide.with(context).setDefaultRequestOptions(
                    new RequestOptions()
                            .frame(1L)
                            .error(R.drawable.place_video)
                            .placeholder(R.drawable.place_video)
            )
                    .asBitmap()
                    .load(NetUtils.getImgUrl(datas.get(position).getFilepath()))
                    .into(new UniformScaleTransformation(viewHolder.ivIcon));
            // The listener is replaced on every bind, so the position it captures matches the item
            // this card currently shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlayActivity.invoke(context, "0", datas.get(position).getVideo_id());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One card per list entry. The list given to the constructor must not be null, because
        // size() is called on it directly.
        return datas.size();
    }

    /**
     * Looks up the card's six child views once per inflated view, so that each bind only sets
     * their content.
     */
    class SchoolVipViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivIcon;
        TextView tvTitle;
        TextView tvLike;
        TextView tvNum;
        RoundedImageView ivAvatar;
        TextView tvName;

        public SchoolVipViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.item_vip_school_icon);
            tvTitle = view.findViewById(R.id.item_vip_school_title);
            tvLike = view.findViewById(R.id.item_vip_school_like);
            tvNum = view.findViewById(R.id.item_vip_school_num);
            ivAvatar = view.findViewById(R.id.item_vip_school_avatar);
            tvName = view.findViewById(R.id.item_vip_school_name);
        }
    }
}
