/*
 * Lists the videos of a collection as numbered entries, marking the one whose filename matches the
 * filename given at construction. Each bind writes the one-based number, picks the highlight or
 * plain colour and shows or hides the current-video marker. It then routes taps on the number to
 * an optional listener with that row's VideoPlayBean. The list is kept by reference, so changes to
 * it show after the RecyclerView rebinds.
 */
package com.belsalin.phoneeducition.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.VideoInfoBean;

import java.util.List;

public class VideoCollectiondapter extends RecyclerView.Adapter {
    private Context context;
    private List<VideoInfoBean.VideoPlayBean> datas;
    /**
     * Filename of the video treated as current; it must not be null because binding calls equals
     * on it, while a null filename on an item simply fails to match.
     */
    private String filename;

    public VideoCollectiondapter(Context context, List<VideoInfoBean.VideoPlayBean> datas, String filename) {
        this.context = context;
        this.datas = datas;
        this.filename = filename;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_video_collection, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            // Rows are labelled by position plus one, so the first item shows 1 rather than 0;
            // none of the item's own fields feed the label.
            viewHolder.tvClassTime.setText(String.valueOf(position + 1));
            // Both branches set the colour and the marker visibility, which keeps a recycled
            // holder from carrying over another row's marker.
            if (filename.equals(datas.get(position).getFilename())) {
                viewHolder.tvClassTime.setTextColor(Color.parseColor("#FF1EC546"));
                viewHolder.imgVideoCurrent.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvClassTime.setTextColor(Color.parseColor("#FF707070"));
                viewHolder.imgVideoCurrent.setVisibility(View.GONE);
            }
            viewHolder.tvClassTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional; with none set, taps do nothing. Only the number
                    // text view is clickable, not the whole row.
                    if (onItemLisenter != null) {
                        onItemLisenter.setOnClick(datas.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView tvClassTime;
        ImageView imgVideoCurrent;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClassTime = itemView.findViewById(R.id.item_collection);
            imgVideoCurrent = itemView.findViewById(R.id.video_current);
        }
    }

    /**
     * Set through setItemLisenter; may stay null.
     */
    private ItemLisenter onItemLisenter;

    public void setItemLisenter(ItemLisenter onItemLisenter) {
        this.onItemLisenter = onItemLisenter;
    }

    public interface ItemLisenter {
        void setOnClick(VideoInfoBean.VideoPlayBean videoPlayBean);
    }
}
