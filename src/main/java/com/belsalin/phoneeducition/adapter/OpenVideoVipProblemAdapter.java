/*
 * Shows eight rows inflated from item_video_vip_problem_act for a VIP video question list. Binding
 * fills in no content, so each row shows only what its layout defines.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.google.gson.JsonObject;

import java.util.List;

public class OpenVideoVipProblemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<JsonObject> datas;

    public OpenVideoVipProblemAdapter(Context context, List<JsonObject> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_vip_problem_act, parent, false);
        // A single layout serves every position, so the view type is not consulted.
        return  new ProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProblemViewHolder){
            ((ProblemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 8 whatever the list's size, so an empty list still yields eight rows.
        return 8;
    }



    class ProblemViewHolder extends RecyclerView.ViewHolder{


        public ProblemViewHolder(View view) {
            super(view);

        }
    }
}
