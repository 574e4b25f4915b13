/*
 * Shows a list of live sessions in a RecyclerView, one card per LivingBean.ListsBean entry.
 * onCreateViewHolder inflates the card layout into a LiveBottomViewHolder. onBindViewHolder fills
 * the card's texts, price label and two Glide-loaded images from the entry at that position.
 * Tapping a card opens LiveVideoActivity with that entry's id, password and money. The list is
 * read on every bind and count, so changes appear only after the caller notifies the adapter.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.LiveVideoActivity;
import com.belsalin.phoneeducition.bean.LivingBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LiveBottomAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stored by reference, not copied, so later changes the caller makes to this list are what the
     * adapter reads; its size is the row count.
     */
    private List<LivingBean.ListsBean> datas;

    public LiveBottomAdapter(Context context, List<LivingBean.ListsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the card the parent's layout
        // params and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_bottom_view, parent, false);
        return new LiveBottomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiveBottomViewHolder) {
            LiveBottomViewHolder viewHolder = (LiveBottomViewHolder) holder;
            viewHolder.num.setText(datas.get(position).getViewer() + "人");
            viewHolder.title.setText(datas.get(position).getTitle());
            viewHolder.name.setText(datas.get(position).getRealname());
            // Type "1" shows the money with a ¥ prefix and type "0" shows the free label; any
            // other value leaves the price view as it is.
            if (TextUtils.equals("1", datas.get(position).getType())) {
                viewHolder.price.setText("¥" + datas.get(position).getMoney());
            } else if (TextUtils.equals("0", datas.get(position).getType())) {
                viewHolder.price.setText("免费");
            }
            // Both images pass through NetUtils.getImgUrl. The same drawable is the placeholder
            // while loading and the fallback on error, so the slot shows that drawable rather than
            // nothing.
            Glide.with(context)
                    .load(NetUtils.getImgUrl(datas.get(position).getCover()))
                    .apply(new RequestOptions().error(R.drawable.place_video).placeholder(R.drawable.place_video))
                    .into(viewHolder.icon);
            Glide.with(context)
                    .load(NetUtils.getImgUrl(datas.get(position).getTinyurl()))
                    .apply(new RequestOptions().error(R.drawable.avatar).placeholder(R.drawable.avatar))
                    .into(viewHolder.avatar);
            // The lambda captures the position from this bind and reads the list again only when
            // the card is tapped.
            viewHolder.itemView.setOnClickListener(view -> {
                //进入直播间
                LiveVideoActivity.invoke(context, datas.get(position).getId(), datas.get(position).getPassword(), datas.get(position).getMoney());
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the card's views once, so each bind only sets their content.
     */
    class LiveBottomViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView icon;
        TextView num, title, name, price;
        RoundedImageView avatar;

        public LiveBottomViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_live_bottom_icon);
            num = view.findViewById(R.id.item_live_bottom_num);
            title = view.findViewById(R.id.item_live_bottom_title);
            avatar = view.findViewById(R.id.item_live_bottom_avatar);
            name = view.findViewById(R.id.item_live_bottom_name);
            price = view.findViewById(R.id.item_live_bottom_price);
        }
    }


}
