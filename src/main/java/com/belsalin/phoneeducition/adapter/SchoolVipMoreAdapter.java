/*
 * Binds VipSchoolMoreBean.ItemsBean entries to the same card layout and view ids that
 * SchoolVipAdapter uses. Each card gets title, fav, share and name text, an avatar and a thumbnail
 * taken from the video file path. A tap opens VideoPlayActivity for the entry's video id. The bean
 * type and the lambda click handler are the only differences from that adapter.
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
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.views.UniformScaleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SchoolVipMoreAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VipSchoolMoreBean.ItemsBean> datas;

    public SchoolVipMoreAdapter(Context context, List<VipSchoolMoreBean.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_school_view, parent, false);
        return new SchoolVipMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SchoolVipMoreViewHolder) {
            SchoolVipMoreViewHolder viewHolder = (SchoolVipMoreViewHolder) holder;
            viewHolder.tvTitle.setText(datas.get(position).getName());
            viewHolder.tvLike.setText(datas.get(position).getFav());
            viewHolder.tvNum.setText(datas.get(position).getShare());
            viewHolder.tvName.setText(datas.get(position).getRealname());
            // An avatar path that fails to load leaves R.drawable.avatar in place, the same image
            // that is shown while the request runs.
            Glide.with(context)
                    .load(NetUtils.getImgUrl(datas.get(position).getTinyurl()))
                    .apply(new RequestOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar))
                    .into(viewHolder.ivAvatar);
            // The thumbnail is the frame at one microsecond (frame(1L)) of the video at
            // getFilepath, decoded as a bitmap. place_video fills the slot before that frame
            // arrives and when decoding fails.
            Glide.with(context)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(1L)
                                    .error(R.drawable.place_video)
                                    .placeholder(R.drawable.place_video)
                    )
                    .asBitmap()
                    .load(NetUtils.getImgUrl(datas.get(position).getFilepath()))
                    .into(new UniformScaleTransformation(viewHolder.ivIcon));
            // Rebinding a recycled card installs a new lambda, so a tap always uses the video id
            // of the entry bound last.
            viewHolder.itemView.setOnClickListener(view ->{
                    VideoPlayActivity.invoke(context, "0", datas.get(position).getVideo_id());
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Same six views as the SchoolVipAdapter card, looked up once when the view is inflated.
     */
    class SchoolVipMoreViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivIcon;
        TextView tvTitle;
        TextView tvLike;
        TextView tvNum;
        RoundedImageView ivAvatar;
        TextView tvName;

        public SchoolVipMoreViewHolder(View view) {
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
