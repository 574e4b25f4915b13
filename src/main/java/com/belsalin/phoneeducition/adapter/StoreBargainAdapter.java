/*
 * Lists bargain items in a RecyclerView, one row per entry of the list passed to the constructor,
 * which the adapter keeps by reference. Each bind loads the cover with Glide, builds styled price
 * and sent-count texts, and computes remaining places from two numeric strings. It then picks the
 * action button's label and callback from whether the item carries a join record with a task id.
 * Taps on the cover open ShopDetailsActivity, while taps on the button go to the listener set
 * through setOnItemClickListener.
 */
package com.belsalin.phoneeducition.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class StoreBargainAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BargainBean.ItemsBean> datas;
    /**
     * Receives button taps; the bind code calls it without a null check, so it has to be set
     * before any row's button is tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public StoreBargainAdapter(Context context, List<BargainBean.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_bargain_view, parent, false);
        return new BargainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof BargainViewHolder) {
            BargainViewHolder viewHolder = (BargainViewHolder) holder;
            Glide.with(context).load(NetUtils.getImgUrl(datas.get(position).getGoods_cover())).into(viewHolder.icon);
            viewHolder.icon.setOnClickListener(view -> {
                // The cover opens the details screen for this row's goods id, passing 1 as the
                // third argument in every case.
                ShopDetailsActivity.invoke(context, datas.get(position).getGoods_id(), 1);
            });
            // One colour span object is attached to both the price text and the count text built
            // below.
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#D71B10"));
            // The label prefix is six characters with the currency sign at index 5, so the span
            // from 5 to length+6 covers the sign plus the price; for price "9.90" it runs from 5
            // to 10, the end of the 10-character string.
            SpannableString spannableString = new SpannableString("商品价格：¥" + datas.get(position).getActivity_price());
            spannableString.setSpan(foregroundColorSpan2, 5, datas.get(position).getActivity_price().length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The size span is 14dp converted to pixels, over the same range as the colour.
            spannableString.setSpan(new AbsoluteSizeSpan(Density.dip2px(context, 14)), 5, datas.get(position).getActivity_price().length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvPrice.setText(spannableString);
            // The three-character prefix puts the count at 3 to 3+length, and the trailing
            // character stays unstyled; sales "12" gives a span from 3 to 5 in a 6-character
            // string.
            SpannableString sent = new SpannableString("已送出" + datas.get(position).getSales_sum() + "人");
            sent.setSpan(foregroundColorSpan2, 3, datas.get(position).getSales_sum().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sent.setSpan(new AbsoluteSizeSpan(Density.dip2px(context, 14)), 3, datas.get(position).getSales_sum().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvTitle.setText(sent);
            viewHolder.tvName.setText(datas.get(position).getGoods_name());
            // Remaining places are store count minus sales count; both must be integer strings or
            // parseInt throws NumberFormatException, e.g. store "50" and sales "12" show 38.
            int i = Integer.parseInt(datas.get(position).getStore_count()) - Integer.parseInt(datas.get(position).getSales_sum());
            viewHolder.tvPlaces.setText("仅剩" + i + "人");
            // A join record with a non-empty task id makes the button call the overload taking
            // that id; a null record or an empty id falls to the overload taking the whole item.
            if (datas.get(position).getIs_join() != null && !TextUtils.isEmpty(datas.get(position).getIs_join().getTaks_id())) {
                viewHolder.submit.setText("继续砍价");
                viewHolder.submit.setOnClickListener(view -> {
                    onItemClickListener.OnClickItemListener(datas.get(position).getIs_join().getTaks_id());
                });
            } else {
                viewHolder.submit.setText("我要参与");
                viewHolder.submit.setOnClickListener(view -> {
                    onItemClickListener.OnClickItemListener(datas.get(position));
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the row's cover image, three text views and the action button text view, looked up
     * once when the row is inflated.
     */
    class BargainViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView icon;
        TextView tvTitle, tvName, tvPlaces, tvPrice, submit;

        public BargainViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.item_bargain_icon);
            tvTitle = view.findViewById(R.id.item_bargain_title);
            tvName = view.findViewById(R.id.item_bargain_name);
            tvPlaces = view.findViewById(R.id.item_bargain_places);
            tvPrice = view.findViewById(R.id.item_bargain_price);
            submit = view.findViewById(R.id.item_bargain_submit);
        }
    }

    /**
     * The two overloads tell the caller which branch fired: a task id string or the full item.
     */
    public interface OnItemClickListener {
        void OnClickItemListener(String tasks_id);

        void OnClickItemListener(BargainBean.ItemsBean itemsBean);
    }
}
