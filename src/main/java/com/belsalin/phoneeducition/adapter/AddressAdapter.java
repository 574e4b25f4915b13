/*
 * Lists saved addresses in a RecyclerView, showing name, phone, address text and a default tag.
 * Each row has two tap targets that go to one registered listener. The modify view reports the
 * address for editing through onItemClickListener. The rest of the row reports it as the chosen
 * result through onResultClickListener.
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
import com.belsalin.phoneeducition.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AddressBean.ListsBean> datas;
    /**
     * Must be set before the user taps a row or its modify view, because both handlers call it
     * directly.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClickListener(AddressBean.ListsBean bean);

        void onResultClickListener(AddressBean.ListsBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AddressAdapter(Context context, List<AddressBean.ListsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_view, viewGroup, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof AddressViewHolder){
            AddressViewHolder holder = (AddressViewHolder) viewHolder;
            holder.tvName.setText(datas.get(i).getNickname());
            holder.tvPhone.setText(datas.get(i).getPhone());
            holder.tvAddress.setText(datas.get(i).getAddress());

            // TextUtils.equals accepts null, so a null flag or any value other than "1" hides the
            // tag. Both branches set visibility because rows are recycled.
            if(TextUtils.equals(datas.get(i).getIs_default(), "1")){
                holder.tvDefault.setVisibility(View.VISIBLE);
            }else{
                holder.tvDefault.setVisibility(View.GONE);
            }

            // Because the modify view has its own click listener, a tap on it is handled here
            // rather than by the row listener below.
            holder.tvModify.setOnClickListener(view -> {
                onItemClickListener.onItemClickListener(datas.get(i));
            });
            holder.itemView.setOnClickListener(view -> {
                onItemClickListener.onResultClickListener(datas.get(i));
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder{
        TextView tvName, tvDefault, tvPhone, tvAddress, tvModify;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_address_name);
            tvDefault = itemView.findViewById(R.id.item_address_default);
            tvPhone = itemView.findViewById(R.id.item_address_phone);
            tvAddress = itemView.findViewById(R.id.item_address_content);
            tvModify = itemView.findViewById(R.id.item_address_modify);
        }
    }
}
