/*
 * Lists the classes of one course, each with a circle-cropped avatar, a course name, a time, a
 * status label and a status icon joined by a vertical line. The class's status code, one of "0",
 * "1", "2", "3" or "-1", picks the label text, the tint of the label and icon, the icon image and
 * the line colour. Only code "0" gives the label a click action, which opens AboutClassActivity
 * with "0". The line is hidden on the last row, except when that row is the only one.
 */
package com.belsalin.phoneeducition.adapter.classprogress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.AboutClassActivity;
import com.belsalin.phoneeducition.bean.classprogress.CourseBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ClassProgressChildAdapter extends RecyclerView.Adapter {

    /**
     * The parent adapter builds this list fresh for each of its row binds and hands it in, with no
     * copy made.
     */
    private List<CourseBean.CourseClass> datas;
    private Context mContext;

    public ClassProgressChildAdapter(Context context, List<CourseBean.CourseClass> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_child_class_progress_view, parent, false);
        return new ClassChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassChildViewHolder) {
            final ClassChildViewHolder childViewHolder = (ClassChildViewHolder) holder;

            // With an empty list getItemCount is 0, so this early return only matters if the list
            // is emptied between counting and binding.
            if (datas == null || datas.size() <= 0) {
                return;
            }
            // The placeholder shows until the avatar loads. circleCrop makes both the placeholder
            // and the loaded image round.
            Glide.with(mContext).load(NetUtils.getImgUrl(datas.get(position).getTinyurl()))
                    .apply(new RequestOptions().placeholder(R.drawable.default_avatar).circleCrop())
                    .into(childViewHolder.imageTinyurl);

            childViewHolder.courseName.setText(datas.get(position).getCourse_name());
            childViewHolder.classTime.setText(datas.get(position).getCourse_time());
            // Clears any listener a recycled holder kept from an earlier row, so only rows bound
            // with status "0" end up clickable.
            childViewHolder.classStatus.setOnClickListener(null);
            // A status that matches none of the five cases sets nothing, so the label text, tints,
            // icon and line keep the values bound to this holder before.
            switch (datas.get(position).getStatus()) {
                case "0"://去预约
                    childViewHolder.classStatus.setText("去预约");
                    // The pressed and enabled states share one colour, so the label's tint does
                    // not change when it is pressed.
                    int[] colors = new int[]{
                            0xFF6A73DB,
                            0xFF6A73DB};
                    // A ColorStateList uses the first state set the view matches. Pressed is
                    // listed before enabled, but both map to the same colour here.
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_enabled}};
                    ColorStateList colorStateList = new ColorStateList(states, colors);
                    childViewHolder.classStatus.setBackgroundTintList(colorStateList);

                    childViewHolder.classStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AboutClassActivity.invoke(mContext, "0");
                        }
                    });

                    // For status "0" the icon is tinted grey, unlike the label, and the line uses
                    // the same grey.
                    int[][] states_imaView = new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_enabled}};
                    int[] colors_imageView = new int[]{
                            0xFFACACAC,
                            0xFFACACAC};
                    ColorStateList colorStatesImageView = new ColorStateList(states_imaView, colors_imageView);
                    childViewHolder.imageView.setBackgroundTintList(colorStatesImageView);
                    childViewHolder.imageView.setImageResource(R.drawable.booked);
                    childViewHolder.imageLine.setBackgroundColor(Color.parseColor("#FFACACAC"));
                    break;
                case "1"://已预约
                    childViewHolder.classStatus.setText("已预约");
                    int[] color_line = new int[]{
                            0xFFF8CB1F,
                            0xFFF8CB1F};
                    int[][] states_line = new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_enabled}};
                    ColorStateList colorStatesLine = new ColorStateList(states_line, color_line);
                    childViewHolder.classStatus.setBackgroundTintList(colorStatesLine);
                    // For status "1" the label and the icon share one tint list, with the line in
                    // the same colour.
                    childViewHolder.imageView.setBackgroundTintList(colorStatesLine);
                    childViewHolder.imageView.setImageResource(R.drawable.booked);
                    childViewHolder.imageLine.setBackgroundColor(Color.parseColor("#FFF8CB1F"));
                    break;
                case "2"://上课中
                    childViewHolder.classStatus.setText("上课中");

                    int[] color_in = new int[]{
                            0xFFF86560,
                            0xFFF86560};
                    int[][] states_in = new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_enabled}};
                    ColorStateList colorStatesIn = new ColorStateList(states_in, color_in);
                    childViewHolder.classStatus.setBackgroundTintList(colorStatesIn);

                    // For status "2" the icon gets the red tint and the in_class_img image, so it
                    // differs from the booked image used for "0", "1" and "-1".
                    childViewHolder.imageView.setBackgroundTintList(colorStatesIn);
                    childViewHolder.imageView.setImageResource(R.drawable.in_class_img);
                    childViewHolder.imageLine.setBackgroundColor(Color.parseColor("#FFF86560"));
                    break;
                case "3"://已下课
                    childViewHolder.classStatus.setText("已下课");

                    int[] color_end = new int[]{
                            0xFF6ADB7F,
                            0xFF6ADB7F};
                    int[][] states_end = new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_enabled}};
                    ColorStateList colorStatesEnd = new ColorStateList(states_end, color_end);
                    childViewHolder.classStatus.setBackgroundTintList(colorStatesEnd);

                    // For status "3" the label, icon and line are all green, and the icon uses
                    // class_ended.
                    childViewHolder.imageView.setBackgroundTintList(colorStatesEnd);
                    childViewHolder.imageView.setImageResource(R.drawable.class_ended);
                    childViewHolder.imageLine.setBackgroundColor(Color.parseColor("#FF6ADB7F"));
                    break;
                //已退课
                case "-1":
                    childViewHolder.classStatus.setText("已退课");
                    int[] color_re = new int[]{
                            0xFFF86560,
                            0xFFF86560};
                    int[][] states_re = new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_enabled}};
                    ColorStateList colorStatesRe = new ColorStateList(states_re, color_re);
                    childViewHolder.classStatus.setBackgroundTintList(colorStatesRe);

                    // For status "-1" the colours match status "2", and the icon is the booked
                    // image.
                    childViewHolder.imageView.setBackgroundTintList(colorStatesRe);
                    childViewHolder.imageView.setImageResource(R.drawable.booked);
                    childViewHolder.imageLine.setBackgroundColor(Color.parseColor("#FFF86560"));
                    break;
            }

            // Worked example: with 3 items, position 2 hides its line. With 1 item, position 0 is
            // both first and last, and its line stays visible. INVISIBLE keeps the line's space in
            // the layout.
            if ((datas.size() - 1) == position && position != 0) {
                childViewHolder.imageLine.setVisibility(View.INVISIBLE);
            } else {
                childViewHolder.imageLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the views of one class row so rebinding a recycled row does not look them up again.
     */
    public class ClassChildViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView imageTinyurl;
        TextView classTime;
        TextView courseName;
        TextView classStatus;
        View imageLine;

        public ClassChildViewHolder(View itemView) {
            super(itemView);
            imageTinyurl = itemView.findViewById(R.id.item_class_cover);
            imageView = itemView.findViewById(R.id.item_class_status_img);
            imageLine = itemView.findViewById(R.id.item_class_line);
            classTime = itemView.findViewById(R.id.item_class_time);
            courseName = itemView.findViewById(R.id.item_class_name);
            classStatus = itemView.findViewById(R.id.item_class_status);

        }
    }

}
