/*
 * Shows filter options as tappable text chips. A chip is drawn highlighted when its bean's select
 * flag is 1 and plain otherwise. The list is cut to six entries until setMore(true) expands it.
 * Each tap is forwarded with the bean, its position and the type given at construction, so one
 * listener can tell several such lists apart. A tap changes no select flag here, so the highlight
 * moves only when the beans change and the list is bound again.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.bean.SearchSettBean;

import java.util.List;

public class SearchSettAdapter extends RecyclerView.Adapter {

    private OnClickListener onClickListener;
    private List<SearchSettBean.ListsBean> datas;
    private Context context;
    /**
     * Tag taken from the constructor and returned unchanged in every click callback.
     */
    private int type;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SearchSettAdapter(Context context, List<SearchSettBean.ListsBean> datas,int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
    }
    /**
     * Starts false, so a new adapter shows the collapsed list.
     */
    private  boolean isMore=false;
    public void setMore(boolean isMore) {
        this.isMore = isMore;
        // A full refresh is needed because the item count itself changes, for example from 6 to 10
        // for a ten-entry list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_sett_view, parent, false);
        return new SearchSettViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchSettViewHolder) {
            SearchSettViewHolder viewHolder = (SearchSettViewHolder) holder;
            viewHolder.tvContent.setText(datas.get(position).getName());
            // Only a value of exactly 1 highlights the chip; any other value gets the plain
            // background and grey text. Both branches set the background and the colour, so a
            // recycled chip never keeps the other look.
            if (datas.get(position).getSelect() == 1) {
                viewHolder.tvContent.setBackground(context.getResources().getDrawable(R.drawable.search_sett_true));
                viewHolder.tvContent.setTextColor(Color.parseColor("#FFFFFF"));

            } else {
                viewHolder.tvContent.setBackground(context.getResources().getDrawable(R.drawable.search_sett_false));
                viewHolder.tvContent.setTextColor(Color.parseColor("#525252"));
            }
            viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setOnClickListener must have been called before a chip is tapped, because
                    // the listener is called here without a check.
                    onClickListener.OnItemClickListener(datas.get(position),position,type);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Collapsed lists show at most six entries
        if(isMore){
            return datas.size();
        }else{
            if(datas.size()>=6){
                return 6;
            }else{
                return datas.size();
            }
        }

    }

    class SearchSettViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public SearchSettViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.item_search_sett_content);
        }
    }

    public interface OnClickListener {
        void OnItemClickListener(SearchSettBean.ListsBean bean, int position, int type);
    }
}
