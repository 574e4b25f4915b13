/*
 * Shows eight identical member rows inflated from item_members_view and forwards any row tap to
 * one registered callback. The rows have no per-item binding. The list passed to the constructor
 * is stored, but the row count comes only from getItemCount.
 */
package com.belsalin.phoneeducition.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;

import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter {

    private Activity context;
    private List<String> datas;

    public MembersAdapter(Activity context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_members_view, parent, false);
        return new MembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MembersViewHolder) {
            MembersViewHolder viewHolder = (MembersViewHolder) holder;
            // The tap passes no position or item, so the callback cannot tell which row was
            // pressed. setMembersAdapterListener must be called before any tap, since onListener
            // is used without a null check.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onListener.membersAdapterListener();
                }
            });
        }
    }

    private MembersAdapterListener onListener;

    public void setMembersAdapterListener(MembersAdapterListener listener) {
        this.onListener = listener;
    }

    public interface MembersAdapterListener {
        void membersAdapterListener();
    }

    @Override
    public int getItemCount() {
        // Always eight rows, whatever the size of datas.
        return 8;
    }

    class MembersViewHolder extends RecyclerView.ViewHolder {
        public MembersViewHolder(View view) {
            super(view);
        }
    }

}
