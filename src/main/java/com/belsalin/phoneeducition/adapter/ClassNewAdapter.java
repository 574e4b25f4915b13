/*
 * Shows newly updated course series as cards. Each card has a cover image, update time, title,
 * lesson count, teacher name, organisation with the teacher's job, and view count. Data comes from
 * a list of SchoolClassBean.ItemsBean kept by reference. Tapping a card opens VideoPlayActivity
 * for that series id, with "0" as the second argument. Covers load through Glide, and place_video
 * is shown both while a cover loads and when it fails.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.VideoPlayActivity;
import com.belsalin.phoneeducition.bean.SchoolClassBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassNewAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SchoolClassBean.ItemsBean> datas;

    public ClassNewAdapter(Context context, List<SchoolClassBean.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_class_new_view, parent, false);
        return new ClassNewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ClassNewViewHolder) {
            ClassNewViewHolder classNewViewHolder = (ClassNewViewHolder) holder;
            // NetUtils.getImgUrl turns getCover into an address Glide can load, and centerCrop
            // fills the rounded view. A recycled card shows the placeholder instead of the old
            // cover until the new image arrives.
            Glide.with(context).load(NetUtils.getImgUrl(datas.get(position).getCover())).apply(new RequestOptions().centerCrop().error(R.drawable.place_video).placeholder(R.drawable.place_video)).into(classNewViewHolder.ivIcon);
            // The update time is formatted by TimeUtils.times, using its default pattern.
            classNewViewHolder.tvTime.setText(TimeUtils.times(datas.get(position).getUpdatetime()));
            classNewViewHolder.tvTitle.setText(datas.get(position).getName());
            // The lesson unit character is appended to series_sum, so 12 becomes "12课".
            classNewViewHolder.tvClassNum.setText(datas.get(position).getSeries_sum() + "课");
            classNewViewHolder.tvName.setText(datas.get(position).getRealname());
            classNewViewHolder.tvHotNum.setText(datas.get(position).getView());
            // user_info holds a JSON object as a string, and only its "job" field is read. If it
            // isn't valid JSON or has no "job", the JSONException is caught and the company text
            // shows the organisation name only.
            try {
                String user_info = new JSONObject(datas.get(position).getUser_info()).getString("job");
                classNewViewHolder.tvCompany.setText(datas.get(position).getOrg_name() + " " + user_info);
            } catch (JSONException e) {
                e.printStackTrace();
                classNewViewHolder.tvCompany.setText(datas.get(position).getOrg_name());
            }
            // When tapped, the position captured at bind time selects the series id that is passed
            // on.
            classNewViewHolder.itemView.setOnClickListener(view -> VideoPlayActivity.invoke(context,datas.get(position).getSeries_id(),"0"));// 课视频详情
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ClassNewViewHolder extends RecyclerView.ViewHolder {
        /**
         * The cover view is a RoundedImageView, so corner rounding comes from the view and not
         * from the Glide request.
         */
        RoundedImageView ivIcon;
        TextView tvTime, tvTitle, tvClassNum, tvName, tvCompany, tvHotNum;

        public ClassNewViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.item_class_new_icon);
            tvTime = itemView.findViewById(R.id.item_class_new_time);
            tvTitle = itemView.findViewById(R.id.item_class_new_title);
            tvClassNum = itemView.findViewById(R.id.item_class_new_classNum);
            tvName = itemView.findViewById(R.id.item_class_new_name);
            tvCompany = itemView.findViewById(R.id.item_class_new_company);
            tvHotNum = itemView.findViewById(R.id.item_class_new_hotNum);
        }
    }
}
