/*
 * Creates rows for a course list backed by Gson JsonObject items, with two layouts chosen by view
 * type. Type 1 inflates a grid card with a title and four name and image pairs. Any other type
 * inflates a single course card with a price, a name and an image. onBindViewHolder uses
 * instanceof to tell which holder it was given.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.google.gson.JsonObject;

import java.util.List;

public class SpecialCoursesAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<JsonObject> datas;

    public SpecialCoursesAdapter(Context context, List<JsonObject> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the value 1 selects the grid layout; 0 and every other value fall to the course
        // card.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_special_courses_gridle_frg, parent, false);
            return new GradleViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_special_courses_frg, parent, false);
            return new CoursesViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks match the two holder classes created in onCreateViewHolder, so
        // each branch handles one layout.
        if (holder instanceof CoursesViewHolder) {
            CoursesViewHolder viewHolder = (CoursesViewHolder) holder;
        } else if (holder instanceof GradleViewHolder) {
            GradleViewHolder viewHolder = (GradleViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // One row per JsonObject, whichever layout the row uses; the list must not be null.
        return datas.size();
    }

    /**
     * The numbered fields pair up by suffix, so coursesNmae1 and image1 take the views with ids
     * ending _1, and so on up to 4.
     */
    class GradleViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView coursesNmae1;
        ImageView image1;
        TextView coursesNmae2;
        ImageView image2;
        TextView coursesNmae3;
        ImageView image3;
        TextView coursesNmae4;
        ImageView image4;

        public GradleViewHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.item_title);
            coursesNmae1 = view.findViewById(R.id.item_courses_name_1);
            image1 = view.findViewById(R.id.item_courses_image_1);
            coursesNmae2 = view.findViewById(R.id.item_courses_name_2);
            image2 = view.findViewById(R.id.item_courses_image_2);
            coursesNmae3 = view.findViewById(R.id.item_courses_name_3);
            image3 = view.findViewById(R.id.item_courses_image_3);
            coursesNmae4 = view.findViewById(R.id.item_courses_name_4);
            image4 = view.findViewById(R.id.item_courses_image_4);
        }
    }

    /**
     * Holds the price, name and image views of the single course card layout.
     */
    class CoursesViewHolder extends RecyclerView.ViewHolder {
        TextView priceTv;
        TextView coursesNmae;
        ImageView shopImg;

        public CoursesViewHolder(View view) {
            super(view);
            priceTv = view.findViewById(R.id.item_specila_course_price_frg);
            coursesNmae = view.findViewById(R.id.item_specila_course_name);
            shopImg = view.findViewById(R.id.item_courses_shop_img);
        }
    }
}
