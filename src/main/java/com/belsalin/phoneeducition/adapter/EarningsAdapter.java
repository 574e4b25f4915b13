/*
 * Renders an earnings history, one row per EarningsBean.ListBean in the list given at
 * construction. Each row shows the entry's type name, remark, formatted time and a signed amount
 * chosen by is_income. The list is held by reference, so the caller must notify the adapter after
 * changing the data.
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
import com.belsalin.phoneeducition.bean.EarningsBean;
import com.belsalin.phoneeducition.utils.TimeUtils;

import java.util.List;

public class EarningsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<EarningsBean.ListBean> datas;

    public EarningsAdapter(Context context, List<EarningsBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_earning_view,parent,false);
        return new EarningsViewHolder(view);
    }

    /**
     * Holds the four text views of item_earning_view, looked up once per inflated row.
     */
    class EarningsViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvContent;
        TextView tvPrice;
        TextView tvTime;

        public EarningsViewHolder(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.item_earnings_title);
            tvContent = view.findViewById(R.id.item_earnings_content);
            tvPrice = view.findViewById(R.id.item_earnings_price);
            tvTime = view.findViewById(R.id.item_earnings_time);
        }
    }

    /**
     * Every field is read again from the bean at the bound position, so no view keeps data from a
     * recycled row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EarningsViewHolder) {
            EarningsViewHolder earningsViewHolder = (EarningsViewHolder) holder;
            earningsViewHolder.tvTitle.setText(datas.get(position).getType_name());
            earningsViewHolder.tvContent.setText(datas.get(position).getRemark());
            // The timestamp is formatted with the full pattern yyyy-MM-dd HH:mm:ss, giving the
            // date and the time to the second.
            earningsViewHolder.tvTime.setText(TimeUtils.getDateTimeByMillisecond(datas.get(position).getTimestamp(),"yyyy-MM-dd HH:mm:ss"));
            // Only is_income "1" and "2" show a price; any other value clears it. Money is shown as returned, only
            // prefixed: "5.00" becomes "+5.00" for "1" and "-5.00" for "2".
            if (TextUtils.equals("1",datas.get(position).getIs_income())){
                earningsViewHolder.tvPrice.setText("+"+datas.get(position).getMoney());
            } else if (TextUtils.equals("2",datas.get(position).getIs_income())){
                earningsViewHolder.tvPrice.setText("-"+datas.get(position).getMoney());
            } else {
                // Clearing is needed because holders are recycled: without it, a row with another
                // is_income value would still show the amount of a row bound earlier.
                earningsViewHolder.tvPrice.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
