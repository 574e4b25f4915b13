/*
 * Lists upgrade notes as numbered lines, one per string in the list given at construction, using
 * item_dialog_upgrade. onBindViewHolder prefixes each string with its 1-based index and wires
 * every row to the optional listener set through setItemLisenter.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;

import java.util.List;

public class DialogUpgradeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> datas;
    private DialogItemLisenter onItemLisenter;

    public DialogUpgradeAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_upgrade,parent, false);
        return new CommentViewHolder(view);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView tvVersionInfo;
        public CommentViewHolder(View view) {
            super(view);
            tvVersionInfo = view.findViewById(R.id.item_versioin_info);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Numbering starts at 1: position 0 holding "Bug fixes" shows "1.Bug fixes".
            commentViewHolder.tvVersionInfo.setText((position+1)+"."+datas.get(position));
            commentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so it may be set or replaced after
                    // binding; with none set, the click does nothing.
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

    public void setItemLisenter(DialogItemLisenter onItemLisenter){
        this.onItemLisenter = onItemLisenter;
    }

    /**
     * Callback for a click on any row; it carries no position or text, so every row reports the
     * same event.
     */
    public interface DialogItemLisenter{
        void setOnClick();
    }

}
