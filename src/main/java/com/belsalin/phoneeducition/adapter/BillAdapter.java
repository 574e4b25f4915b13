/*
 * Renders an account ledger in which each BillBean.ListBean row shows its type name, a formatted
 * timestamp and a signed amount. Rows whose type is "1" also show a "more" arrow and open
 * BillActivity for that record's id when tapped. The list is kept by reference and item_bill_view
 * supplies the row layout. The holder finds its views once, so each bind only sets values.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.BillActivity;
import com.belsalin.phoneeducition.bean.BillBean;
import com.belsalin.phoneeducition.utils.TimeUtils;

import java.util.List;

public class BillAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BillBean.ListBean> datas;

    public BillAdapter(Context context, List<BillBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_bill_view, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BillViewHolder) {
            BillViewHolder billViewHolder = (BillViewHolder) holder;
            billViewHolder.tvType.setText(datas.get(position).getType_name());
            // The millisecond timestamp is formatted by TimeUtils.getDateTimeByMillisecond with a
            // full pattern: year-month-day, then hour:minute:second.
            billViewHolder.tvTime.setText(TimeUtils.getDateTimeByMillisecond(datas.get(position).getTimestamp(),"yyyy-MM-dd HH:mm:ss"));
            // is_income "1" prefixes the money with "+" and "2" prefixes it with "-". Any other
            // value clears the price text.
            if (TextUtils.equals("1",datas.get(position).getIs_income()))
                billViewHolder.tvPrice.setText("+" + datas.get(position).getMoney());
            else if (TextUtils.equals("2",datas.get(position).getIs_income()))
                billViewHolder.tvPrice.setText("-" + datas.get(position).getMoney());
            else
                billViewHolder.tvPrice.setText("");
            // Type "1" is the only value with a detail screen, so the arrow and the click handler
            // below test the same condition. Any other type hides the arrow with GONE, so it takes
            // up no space in the row.
            if (TextUtils.equals("1",datas.get(position).getType())){
                billViewHolder.ivMore.setVisibility(View.VISIBLE);
            }else {
                billViewHolder.ivMore.setVisibility(View.GONE);
            }
            // The lambda replaces any listener left on this recycled item. Rows of other types
            // still get a listener, but it does nothing, which also clears the click action from a
            // previous type-"1" row.
            billViewHolder.itemView.setOnClickListener(v -> {
                if (TextUtils.equals("1",datas.get(position).getType())){
                    BillActivity.invoke(context,datas.get(position).getId());
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    class BillViewHolder extends RecyclerView.ViewHolder {
        TextView tvType, tvTime, tvPrice, tvMoney;
        ImageView ivMore;

        public BillViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.item_bill_type);
            tvTime = itemView.findViewById(R.id.item_bill_time);
            tvPrice = itemView.findViewById(R.id.item_bill_price);
            tvMoney = itemView.findViewById(R.id.item_bill_money);
            // The views are looked up once per inflated row, and onBindViewHolder reuses them on
            // every rebind.
            ivMore = itemView.findViewById(R.id.item_bill_more);
        }
    }


}
