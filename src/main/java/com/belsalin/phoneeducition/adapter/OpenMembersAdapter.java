/*
 * Shows a fixed block of four membership option tiles inflated from item_open_members_view.
 * Binding only swaps tile backgrounds, so the tiles carry no text set here.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;

import java.util.List;

public class OpenMembersAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> datas;

    public OpenMembersAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_open_members_view, parent, false);
        return new OpenMembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OpenMembersViewHolder) {
            // Positions 1 to 3 get the item_select_open_members_false background, while position 0
            // keeps the background from its layout, so the first of the four tiles is the one that
            // looks different.
            if (position == 1 || position == 2 || position == 3) {
                ((OpenMembersViewHolder) holder).itemView.setBackground(context.getResources().getDrawable(R.drawable.item_select_open_members_false));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Constant count: four tiles appear however many strings the list holds.
        return 4;
    }


    class OpenMembersViewHolder extends RecyclerView.ViewHolder {


        public OpenMembersViewHolder(View view) {
            super(view);

        }
    }
}
