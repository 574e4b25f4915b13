/*
 * Shows one image per ShoppingBean.ResultBean in the list given at construction, loaded with Glide
 * into a RoundedImageView from item_image_view. onBindViewHolder picks the image source in this
 * order: the cover path, then the first path in the JSON images string, then the shop placeholder.
 * Paths go through NetUtils.getImgUrl before loading. Taps pass the row's bean to the listener
 * registered through setOnClickItemListener, which must be set before any row is tapped.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ExperienceAdapter extends RecyclerView.Adapter {

    private List<ShoppingBean.ResultBean> datas;
    private Context context;
    private OnClickItemListener onClickItemListener;
    private String headImgUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1591958033764&di=6f18fddde89b232e1adbff0a9773e824&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg";

    public ExperienceAdapter(Context context, List<ShoppingBean.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Stores the tap callback; it is read at click time, so it may also be set after rows are
     * bound.
     */
    public void setOnClickItemListener(OnClickItemListener listener){
        onClickItemListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_view,parent,false);
        return new ExperienceViewHolder(view);
    }

    /**
     * Holds the single rounded image view of item_image_view.
     */
    class ExperienceViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;

        public ExperienceViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_image_icon);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every branch below sets the image, so a recycled holder never keeps the previous row's
        // picture.
        if (holder instanceof ExperienceViewHolder) {

            final ExperienceViewHolder excellentViewHolder = (ExperienceViewHolder) holder;
            // A non-empty cover wins; the error and placeholder drawables cover failed and pending
            // loads.
            if (!TextUtils.isEmpty(datas.get(position).getCover())){
                Glide.with(context)
                        .asBitmap()
                        .load(NetUtils.getImgUrl(datas.get(position).getCover()))
                        .apply(new RequestOptions().error(R.drawable.place_shop).placeholder(R.drawable.place_shop))
                        .into(excellentViewHolder.imageView);
            }else {
                // No cover: fall back to the first entry of the JSON image list
                String images = datas.get(position).getImages();
                // With neither a cover nor images, the placeholder is shown and the click
                // listener below is still attached.
                if (TextUtils.isEmpty(images)){
                    // Clearing cancels any Glide load still pending for this recycled view, so a
                    // late result cannot overwrite the placeholder set on the next line.
                    Glide.with(context).clear(excellentViewHolder.imageView);
                    excellentViewHolder.imageView.setImageResource(R.drawable.place_shop);
                } else {
                    try {
                        // images must be a JSON array string of paths; ["a.jpg","b.jpg"] loads a.jpg.
                        // Malformed JSON or an empty array throws JSONException, which is printed. The
                        // placeholder is shown in that case, and the click listener below is still
                        // attached.
                        JSONArray jsonArray = new JSONArray(images);
                        Glide.with(context)
                                .asBitmap()
                                .load(NetUtils.getImgUrl(jsonArray.getString(0)))
                                .apply(new RequestOptions().error(R.drawable.place_shop).placeholder(R.drawable.place_shop))
                                .into(excellentViewHolder.imageView);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Clears any earlier load before showing the placeholder, for the same
                        // reason as the empty-images branch.
                        Glide.with(context).clear(excellentViewHolder.imageView);
                        excellentViewHolder.imageView.setImageResource(R.drawable.place_shop);
                    }
                }
            }

            excellentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so a listener must already be registered; the
                    // position captured at bind time selects the bean passed on.
                    onClickItemListener.onItemClickListener(datas.get(position));

                }
            });

            Log.e("========>>"," "+position);

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface OnClickItemListener{
        void onItemClickListener(ShoppingBean.ResultBean listsBean);
    }
}
