/*
 * Lists version message strings in a RecyclerView, one text row per entry of the list the
 * constructor stores by reference. Each bound row shows its string, makes its divider view visible
 * and forwards any tap on the row to an optional listener. That listener gets no argument, so it
 * cannot tell which row was tapped.
 */
package com.belsalin.phoneeducition.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;

import java.util.List;

public class VersionMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> datas;

    public VersionMessageAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_upgrade, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            viewHolder.tvVersionInfo.setText(datas.get(position));
            // The divider is set visible on every bind, including the last row, so recycled rows
            // show it too.
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional; with none set, taps are ignored.
                    if (onItemLisenter != null) {
                        onItemLisenter.setOnClick();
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
        TextView tvVersionInfo;
        View line;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVersionInfo = itemView.findViewById(R.id.item_versioin_info);
            line = itemView.findViewById(R.id.item_versioin_line);

        }
    }

    /**
     * Set after construction through setItemLisenter; may stay null.
     */
    private DialogItemLisenter onItemLisenter;

    public void setItemLisenter(DialogItemLisenter onItemLisenter) {
        this.onItemLisenter = onItemLisenter;
    }

    /**
     * Callback for a tap on any row; it carries no position or text.
     */
    public interface DialogItemLisenter {
        void setOnClick();
    }
}
