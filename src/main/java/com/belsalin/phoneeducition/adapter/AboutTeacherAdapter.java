/*
 * Lists teachers in a RecyclerView, each row showing an avatar loaded with Glide, a name and a
 * star rating. The caller's list is stored by reference, not copied, so the caller must notify the
 * adapter after changing it. Tapping a row opens AboutTimeActivity for that teacher and passes
 * along the classId given at construction.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.AboutTimeActivity;
import com.belsalin.phoneeducition.bean.TeacherBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AboutTeacherAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TeacherBean.TeachersBean> datas;
    /**
     * Not shown in any row; it is only forwarded when a row is tapped.
     */
    private String classId;

    public AboutTeacherAdapter(Context context, List<TeacherBean.TeachersBean> datas, String classId) {
        this.context = context;
        this.datas = datas;
        this.classId = classId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_about_teacher_view, viewGroup, false);
        return new AboutTeacherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof AboutTeacherViewHolder){
            AboutTeacherViewHolder holder = (AboutTeacherViewHolder) viewHolder;
            // The avatar drawable appears while the image loads and again if loading fails.
            Glide.with(context).load(NetUtils.getImgUrl(datas.get(i).getTinyurl())).apply(new RequestOptions().error(R.drawable.avatar).placeholder(R.drawable.avatar)).into(holder.ivAvatar);
            holder.tvName.setText(datas.get(i).getRealname());
            // comment_average must be a numeric string, and "4.5" gives four and a half stars.
            // Float.parseFloat throws NumberFormatException on text that is not a number and
            // NullPointerException on null.
            holder.ratingBar.setRating(Float.parseFloat(datas.get(i).getComment_average()));
            // The listener is replaced on every bind, so a recycled row opens the teacher it now
            // shows. i is the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutTimeActivity.invoke(context, datas.get(i).getUid(), datas.get(i).getRealname(), classId);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class AboutTeacherViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView ivAvatar;
        TextView tvName;
        RatingBar ratingBar;

        public AboutTeacherViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.item_about_teacher_avatar);
            tvName = itemView.findViewById(R.id.item_about_teacher_name);
            ratingBar = itemView.findViewById(R.id.item_about_teacher_ratingBar);
        }
    }
}
