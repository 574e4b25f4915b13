/*
 * Lists the unfrozen commission payments of one bill, with one item_child_bill_view row per
 * CommissionThawBean. Each row shows a month-day date followed by its weekday, then a sentence
 * that names the instalment in Chinese numerals and the amount received.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.BillDetailsBean;
import com.belsalin.phoneeducition.utils.NumberToChineseUtil;
import com.belsalin.phoneeducition.utils.TimeUtils;

import java.util.List;

public class BillChildAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BillDetailsBean.InfoBean.CommissionThawBean> datas;

    public BillChildAdapter(Context context, List<BillDetailsBean.InfoBean.CommissionThawBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_child_bill_view, parent, false);
        return new BillChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BillChildViewHolder) {
            BillChildViewHolder viewHolder = (BillChildViewHolder) holder;
            // The same timestamp is formatted twice and the results are joined by a space:
            // TimeUtils.times with "MM-dd" gives the date, and changeweek gives the weekday.
            viewHolder.time.setText(TimeUtils.times( datas.get(position).getTimestamp(),"MM-dd") + " " + TimeUtils.changeweek(datas.get(position).getTimestamp()));
            // getLesson must be a decimal integer string. Integer.parseInt throws
            // NumberFormatException on anything else, including an empty string, and that ends the
            // bind. For example, lesson "3" is passed as 3 to intToChinese for the ordinal.
            viewHolder.content.setText("第" + NumberToChineseUtil.intToChinese(Integer.parseInt(datas.get(position).getLesson())) + "笔解冻金额到账：" + datas.get(position).getMoney());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class BillChildViewHolder extends RecyclerView.ViewHolder {
        TextView time, content;

        public BillChildViewHolder(View itemView) {
            super(itemView);
            // Both text views are found once here, so each bind only writes strings into them.
            time = itemView.findViewById(R.id.item_child_bill_time);
            content = itemView.findViewById(R.id.item_child_bill_content);
        }
    }
}
