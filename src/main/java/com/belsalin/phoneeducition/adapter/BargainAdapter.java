/*
 * Lists bargain offers in a RecyclerView. Each row shows a cover image, the activity price and a
 * count, both highlighted with a colour span and a size span. It also shows the goods name and how
 * many places are left. The action button's label and callback depend on whether the item already
 * has a join record with a task id. Tapping the cover opens ShopDetailsActivity for that goods id.
 */
package com.belsalin.phoneeducition.adapter;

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

public class BargainAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BargainBean.ItemsBean> datas;
    private OnItemClickListener onItemClickListener;

    /**
     * The two methods share one name and differ by argument. A new participation passes the whole
     * item; a continued one passes only the task id.
     */
    public interface OnItemClickListener{
        void OnClickItemListener(BargainBean.ItemsBean itemsBean);

        void OnClickItemListener(String task_id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BargainAdapter(Context context, List<BargainBean.ItemsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bargain_view, viewGroup, false);
        return new BargainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof  BargainViewHolder){
            BargainViewHolder holder = (BargainViewHolder) viewHolder;
            Glide.with(context).load(NetUtils.getImgUrl(datas.get(i).getGoods_cover())).into(holder.icon);
            // A single span instance is set on both strings below; each SpannableString is a
            // separate text.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#D71B10"));

            // The prefix "商品价格：¥" has 6 characters, so the ¥ sits at index 5. For a price "9.9"
            // the text has length 9, and the range 5 to 3+6=9 covers exactly "¥9.9".
            SpannableString spannableString1 = new SpannableString("商品价格：¥" + datas.get(i).getActivity_price());
            spannableString1.setSpan(colorSpan, 5, datas.get(i).getActivity_price().length()+6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The size span covers the same range as the colour span, so the ¥ and the price share
            // the enlarged size.
            spannableString1.setSpan(new AbsoluteSizeSpan(Density.dip2px(context,14)), 5, datas.get(i).getActivity_price().length()+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvPrice.setText(spannableString1);

            // The prefix "已送出" has 3 characters. For sales_sum "12" the text is "已送出12人", and the
            // range 3 to 2+3=5 covers just "12", leaving "人" unstyled.
            SpannableString spannableString2 = new SpannableString("已送出" + datas.get(i).getSales_sum() + "人");
            spannableString2.setSpan(colorSpan, 3, datas.get(i).getSales_sum().length()+3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new AbsoluteSizeSpan(Density.dip2px(context,14)), 3, datas.get(i).getSales_sum().length()+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTitle.setText(spannableString2);

            holder.tvName.setText(datas.get(i).getGoods_name());

            // Both counts must be integer strings, or parseInt throws. For example, store_count
            // "50" and sales_sum "12" give 38, shown as "仅剩38人".
            int places = Integer.parseInt(datas.get(i).getStore_count()) - Integer.parseInt(datas.get(i).getSales_sum());
            holder.tvPlaces.setText("仅剩"+places+"人");

            // If there is no join record, or its task id is null or empty, the item counts as not
            // joined. A non-empty task id means a bargain is under way and can be resumed with
            // that id.
            if(datas.get(i).getIs_join() == null || TextUtils.isEmpty(datas.get(i).getIs_join().getTaks_id())){
                holder.submit.setText("我要参与");
                holder.submit.setOnClickListener(view -> {
                    onItemClickListener.OnClickItemListener(datas.get(i));
                });
            }else{
                holder.submit.setText("继续砍价");
                holder.submit.setOnClickListener(view -> {
                    onItemClickListener.OnClickItemListener(datas.get(i).getIs_join().getTaks_id());
                });
            }

            holder.icon.setOnClickListener(view -> {
                // Passes the goods id together with the constant 1.
                ShopDetailsActivity.invoke(context, datas.get(i).getGoods_id(), 1);
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class BargainViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView icon;
        TextView tvTitle, tvName, tvPlaces, tvPrice, submit;

        public BargainViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.item_bargain_icon);
            tvTitle = itemView.findViewById(R.id.item_bargain_title);
            tvName = itemView.findViewById(R.id.item_bargain_name);
            tvPlaces = itemView.findViewById(R.id.item_bargain_places);
            tvPrice = itemView.findViewById(R.id.item_bargain_price);
            submit = itemView.findViewById(R.id.item_bargain_submit);
        }
    }
}
