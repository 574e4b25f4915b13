/*
 * Lists shop goods with a name, a price prefixed by ￥, a sales count and one cover image, and
 * passes a tapped row's bean to OnClickItemListener. The image source falls through in order. A
 * non-empty cover comes first. Otherwise the first entry of the JSON images string is used. When
 * there is no usable image, the row shows the place_shop placeholder.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.views.UniformScaleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingAdapter extends RecyclerView.Adapter {

    private List<ShoppingBean.ResultBean> datas;
    private Context context;
    private OnClickItemListener onClickItemListener;

    public ShoppingAdapter(Context context, List<ShoppingBean.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_view, parent, false);
        return new ShoppingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShoppingViewHolder) {
            ShoppingViewHolder viewHolder = (ShoppingViewHolder) holder;
            viewHolder.title.setText(datas.get(position).getGoods_name());
            viewHolder.price.setText("￥" + datas.get(position).getShop_price());
            // The sales count is prefixed with the label 已售：, for example 已售：12.
            viewHolder.num.setText("已售：" + datas.get(position).getSales_sum());
            // setOnClickItemListener must have been called before a row is tapped, because the
            // listener is called without a null check.
            viewHolder.itemView.setOnClickListener(view -> {
                onClickItemListener.onClickListener(datas.get(position));

            });
            // A non-empty cover wins, and the images string is then not read at all.
            if (!TextUtils.isEmpty(datas.get(position).getCover())) {
                Glide.with(context)
                        .asBitmap()
                        .load(NetUtils.getImgUrl(datas.get(position).getCover()))
                        .apply(new RequestOptions().error(R.drawable.place_shop).placeholder(R.drawable.place_shop))
                        .into(new UniformScaleTransformation(viewHolder.imageView));
            } else {
                String images = datas.get(position).getImages();
                if (TextUtils.isEmpty(images)) {
                    // Clearing the view cancels any Glide request still pending on this recycled
                    // view, so a late result cannot replace the placeholder set next.
                    Glide.with(context).clear(viewHolder.imageView);
                    viewHolder.imageView.setImageResource(R.drawable.place_shop);
                    return;
                } else {
                    // Images are either an array of objects with a "url" field or an array of plain paths
                    if (images.contains("url") && images.contains("name") && images.contains("uid") && images.contains("status")) {
                        JSONArray array = null;
                        try {
                            array = new JSONArray(images);
                            // Only the first object is used. An empty array "[]" or a first object
                            // without "url" throws JSONException, which lands in the catch below.
                            JSONObject jsonObject = array.getJSONObject(0);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(NetUtils.getImgUrl(jsonObject.getString("url")))
                                    .apply(new RequestOptions().error(R.drawable.place_shop).placeholder(R.drawable.place_shop))
                                    .into(new UniformScaleTransformation(viewHolder.imageView));
                        } catch (JSONException e) {
                            // Malformed JSON is logged, and the row shows the placeholder.
                            e.printStackTrace();
                            // The clear comes before setting the resource, so a request already
                            // started for this view cannot overwrite the placeholder.
                            Glide.with(context).clear(viewHolder.imageView);
                            viewHolder.imageView.setImageResource(R.drawable.place_shop);
                        }

                    } else {
                        JSONArray array = null;
                        try {
                            // Only the first entry is loaded, so ["p1.jpg","p2.jpg"] shows p1.jpg;
                            // an empty array throws JSONException instead.
                            array = new JSONArray(images);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(NetUtils.getImgUrl(array.getString(0)))
                                    .apply(new RequestOptions().error(R.drawable.place_shop).placeholder(R.drawable.place_shop))
                                    .into(new UniformScaleTransformation(viewHolder.imageView));
                        } catch (JSONException e) {
                            // Recovers the same way as the object branch: any parse or index
                            // failure leaves the shop placeholder.
                            e.printStackTrace();
                            Glide.with(context).clear(viewHolder.imageView);
                            viewHolder.imageView.setImageResource(R.drawable.place_shop);
                        }

                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the title, price, sales and image views of one goods row.
     */
    class ShoppingViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView price;
        private TextView num;
        private RoundedImageView imageView;

        public ShoppingViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_shopping_title);
            price = view.findViewById(R.id.item_shopping_price);
            num = view.findViewById(R.id.item_shopping_num);
            imageView = view.findViewById(R.id.item_shopping_icon);
        }

    }

    /**
     * Receives the bean of the tapped row; no position is passed.
     */
    public interface OnClickItemListener {
        void onClickListener(ShoppingBean.ResultBean bean);
    }
}
