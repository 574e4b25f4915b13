/*
 * Binds a list of teacher items into RecyclerView rows, each showing a cover image, the real name
 * and a follow count, and opens that teacher's information page on tap. onCreateViewHolder
 * inflates a row and MembersViewHolder looks up its three views once; onBindViewHolder fills them
 * from the item at the given position. The list is kept by reference, so the row count follows the
 * caller's list.
 */
package com.belsalin.phoneeducition.adapter.speacilteacher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.TeacherInformationActivity;
import com.belsalin.phoneeducition.bean.SpecialTeacherBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AllStarTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<SpecialTeacherBean.TeacherItemBean> datas;

    private MembersAdapterListener onListener;

    public AllStarTeacherAdapter(Context context, List<SpecialTeacherBean.TeacherItemBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout attributes resolve against
        // the RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_allstart_teacher_frg, parent, false);
        MembersViewHolder holder = new MembersViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only MembersViewHolder is ever created, so this check always passes.
        if (holder instanceof MembersViewHolder) {
            final MembersViewHolder pHolder = (MembersViewHolder) holder;

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.shop_famous_teacher);
            // NetUtils.getImgUrl turns the cover path into the URL Glide loads; the placeholder
            // shows until loading finishes.
            Glide.with(context).asBitmap()
                    .load(NetUtils.getImgUrl(datas.get(position).getCover()))
                    .apply(options)
                    .into(pHolder.imageView);
            pHolder.tvName.setText(datas.get(position).getRealname());
            // The count comes before the suffix, so a follow value of 12 shows as 12人关注.
            pHolder.tvFollow.setText(datas.get(position).getFollow()+"人关注");
            pHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time to pick the uid passed to
                    // TeacherInformationActivity.invoke.
                    TeacherInformationActivity.invoke(context,datas.get(position).getUid());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setMembersAdapterListener(MembersAdapterListener onListener) {
        this.onListener = onListener;
    }

    class MembersViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvName;
        TextView tvFollow;

        public MembersViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_order_frg_shop);
            tvName = view.findViewById(R.id.item_teacher_name);
            tvFollow = view.findViewById(R.id.item_follow_num);
        }
    }

    public interface MembersAdapterListener {
        void membersAdapterListener();
    }
}
