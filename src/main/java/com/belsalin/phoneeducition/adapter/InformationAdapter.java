/*
 * Renders video entries from VipSchoolMoreBean.ItemsBean with the shared item_vip_school_view
 * layout. Each row shows a title, two counts and a still frame of the video. The author avatar,
 * name and divider of that layout are hidden for every row. Tapping a row opens VideoPlayActivity
 * for the entry's video_id.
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

public class InformationAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<VipSchoolMoreBean.ItemsBean> datas;

    public InformationAdapter(Context context, List<VipSchoolMoreBean.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_school_view,parent, false);
        return new InformationViewHolder(view);
    }

    /**
     * Binds all seven views of item_vip_school_view, including the three this adapter hides on
     * every bind.
     */
    class InformationViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivIcon;
        TextView tvTitle;
        TextView tvLike;
        TextView tvNum;
        RoundedImageView ivAvatar;
        TextView tvName;
        View line;

        public InformationViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.item_vip_school_icon);
            tvTitle = view.findViewById(R.id.item_vip_school_title);
            tvLike = view.findViewById(R.id.item_vip_school_like);
            tvNum = view.findViewById(R.id.item_vip_school_num);
            ivAvatar = view.findViewById(R.id.item_vip_school_avatar);
            tvName = view.findViewById(R.id.item_vip_school_name);
            line = view.findViewById(R.id.item_vip_school_line);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof InformationViewHolder) {
            InformationViewHolder informationViewHolder = (InformationViewHolder) holder;
            informationViewHolder.tvTitle.setText(datas.get(position).getName());
            // tvLike shows getFav and tvNum shows getShare, each as returned.
            informationViewHolder.tvLike.setText(datas.get(position).getFav());
            informationViewHolder.tvNum.setText(datas.get(position).getShare());
            // frame(1L) asks Glide for the video frame at 1 microsecond, so a video file path
            // yields a still thumbnail, and place_video covers pending and failed loads. These
            // options are installed as the request manager's defaults instead of on this single
            // request. The result goes to a UniformScaleTransformation target built around ivIcon
            // rather than into the view itself.
            Glide.with(context)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1L)
                            .error(R.drawable.place_video)
                            .placeholder(R.drawable.place_video)).asBitmap()
                    .load(NetUtils.getImgUrl(datas.get(position).getFilepath()))
                    .into(new UniformScaleTransformation(informationViewHolder.ivIcon));
            // GONE removes these views from the layout; because every bind hides them, recycled
            // rows stay consistent.
            informationViewHolder.ivAvatar.setVisibility(View.GONE);
            informationViewHolder.tvName.setVisibility(View.GONE);
            informationViewHolder.line.setVisibility(View.GONE);

            informationViewHolder.itemView.setOnClickListener(v -> {
                // Passes "0" as the second argument together with the entry's video_id, using the
                // position captured at bind time.
                VideoPlayActivity.invoke(context,"0",datas.get(position).getVideo_id());
            });

        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
