/*
 * Shows a RecyclerView of rows inflated from item_task_view; the count is fixed and binding sets
 * nothing, so each row shows the layout exactly as inflated.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> datas;

    public TaskAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_view, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five regardless of the size of datas, so the list may even be
        // empty.
        return 5;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Holds no view references because binding touches nothing in the row.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder {

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
