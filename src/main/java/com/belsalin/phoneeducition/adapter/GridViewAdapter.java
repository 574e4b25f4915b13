/*
 * Presents one fixed-size slice of a shared list of JsonObject items to a grid. Every index is
 * offset by page times OpenVideoVipActivity.item_grid_num, so getCount, getItem and getItemId all
 * address the same slice. getView fills a reused row's name text from the item's "name" field when
 * the item has one.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.OpenVideoVipActivity;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * One page of the VIP benefit grid in OpenVideoVipActivity: of the whole list it shows the
 * OpenVideoVipActivity.item_grid_num items of page `page` (0-based).
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private List<JsonObject> datas;
    private int page;

    public GridViewAdapter(Context context, List<JsonObject> datas, int page) {
        this.context = context;
        this.datas = datas;
        this.page = page;
    }

    @Override
    public int getCount() {
        // Counts what is left from this page's start and caps it at one page. For example, with 10
        // items and 8 per page, page 1 shows 10 − 8 = 2 items, and page 2 would give −6, which is
        // clamped to 0.
        int rest = datas.size() - page * OpenVideoVipActivity.item_grid_num;
        return Math.max(0, Math.min(OpenVideoVipActivity.item_grid_num, rest));
    }

    @Override
    public JsonObject getItem(int position) {
        // The position is local to the page; for example, position 1 on page 1 with 8 per page
        // reads index 9.
        return datas.get(page * OpenVideoVipActivity.item_grid_num + position);
    }

    @Override
    public long getItemId(int position) {
        return page * OpenVideoVipActivity.item_grid_num + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused view carries its holder in its tag, so findViewById runs only when a view is
        // inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_open_video_vip_grid, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.item_open_video_vip_grid_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The page's items are placeholders for now; a "name" replaces the layout's text.
        JsonObject item = getItem(position);
        // Items without a "name" leave the text view unchanged.
        if (item.has("name")) {
            holder.tvName.setText(item.get("name").getAsString());
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
