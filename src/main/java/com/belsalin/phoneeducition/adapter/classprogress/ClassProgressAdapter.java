/*
 * Binds each course to a row showing its goods name, lessons taken over total, its cover image,
 * and a collapsible nested list of that course's classes inside a SmartRefreshLayout. Expanding a
 * row, pulling to refresh and loading more all call the activity's getCourseClass with the row
 * position and a page string, and each row's current page is kept in mPages. Pull, load-more and
 * dragging the nested list set the activity's refresh status to 0, and other scroll states set it
 * to 1. The course list is held as passed in, and getItemCount reads its size on each call.
 */
package com.belsalin.phoneeducition.adapter.classprogress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.ClassProgressActivity;
import com.belsalin.phoneeducition.bean.classprogress.CourseBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.views.ChildRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassProgressAdapter extends RecyclerView.Adapter {

    /**
     * Typed as ClassProgressActivity rather than Context because the row listeners call its
     * getCourseClass and setRefreshLayoutStatus methods.
     */
    private ClassProgressActivity mContext;
    private MembersAdapterListener onListener;
    /**
     * The caller's list is kept by reference, with no copy made.
     */
    private List<CourseBean.CourseInfo> datas;
    /**
     * The page number is kept as a string for each row in mPages. Load-more raises it by one ("1"
     * becomes "2") and refresh sets it back to "1".
     */
    private final Map<Integer, String> mPages = new HashMap<>();

    public ClassProgressAdapter(ClassProgressActivity context, List<CourseBean.CourseInfo> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public interface MembersAdapterListener {
        public void membersAdapterListener();
    }

    public void setMembersAdapterListener(MembersAdapterListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_progress_view, parent, false);
        return new ClassProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ClassProgressViewHolder) {

            final ClassProgressViewHolder classProgressHolder = (ClassProgressViewHolder) holder;

            // A new child list is built on every bind. A null course info leaves it empty, and an
            // empty list hides the nested refresh layout below.
            final List<CourseBean.CourseClass> mCourseClass = new ArrayList<>();
            mCourseClass.clear();
            if (datas.get(position).getCourse_info() != null) {
                mCourseClass.addAll(datas.get(position).getCourse_info());
            }


            classProgressHolder.courseName.setText(datas.get(position).getGoods_name());
            // Shows lessons taken over the total, for example take_lesson 3 and total 10 display
            // as "3/10".
            classProgressHolder.courseNUm.setText(datas.get(position).getTake_lesson() + "/" + datas.get(position).getTotal());
            final ClassProgressChildAdapter childAdapter = new ClassProgressChildAdapter(mContext, mCourseClass);
            if (mCourseClass.size() == 0) {
                classProgressHolder.refreshLayout.setVisibility(View.GONE);
            } else {
                classProgressHolder.refreshLayout.setVisibility(View.VISIBLE);
            }
            Glide.with(mContext).load(NetUtils.getImgUrl(datas.get(position).getGoods_cover())).apply(new RequestOptions().placeholder(R.drawable.class_cover)).into(classProgressHolder.imageCover);

            // The arrow icon is chosen from the visibility set just above. A row that has classes
            // therefore binds expanded with drop_up, and an empty row binds collapsed with
            // drop_down.
            if (classProgressHolder.refreshLayout.getVisibility() == View.GONE) {
                classProgressHolder.imageView.setImageResource(R.drawable.drop_down);
            } else {
                classProgressHolder.imageView.setImageResource(R.drawable.drop_up);
            }
            // Each bind gives the nested list a fresh layout manager and a fresh child adapter
            // over the list built above.
            classProgressHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            classProgressHolder.recyclerView.setAdapter(childAdapter);

            classProgressHolder.refreshLayout.setEnableRefresh(true);//是否刷新
            classProgressHolder.refreshLayout.setEnableLoadMore(true);//是否加载更多
            classProgressHolder.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    mContext.setRefreshLayoutStatus(0);
                    // Worked example: a row with no entry counts as "1", so the first load-more
                    // requests "2", and the next one, with "2" stored, requests "3".
                    String rowPage = mPages.containsKey(position) ? mPages.get(position) : "1";
                    String page = String.valueOf(Integer.valueOf(rowPage) + 1);
                    mPages.put(position, page);
                    mContext.getCourseClass(position, page);
                    //结束上拉加载
                    classProgressHolder.refreshLayout.finishLoadMore(1000);
                }
            });
            classProgressHolder.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Pull-to-refresh resets this row's page to "1" before reloading this row.
                    mContext.setRefreshLayoutStatus(0);
                    mPages.put(position, "1");
                    mContext.getCourseClass(position, "1");
                    //结束下拉刷新
                    classProgressHolder.refreshLayout.finishRefresh(1000);
                }
            });
            classProgressHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Expanding a row always requests page "1" for that row and sets its page back
                    // to "1". Collapsing only hides the list and sends no request.
                    if (classProgressHolder.refreshLayout.getVisibility() == View.GONE) {
                        classProgressHolder.refreshLayout.setVisibility(View.VISIBLE);
                        classProgressHolder.imageView.setImageResource(R.drawable.drop_up);
                        mPages.put(position, "1");
                        mContext.getCourseClass(position, "1");
                    } else {
                        classProgressHolder.refreshLayout.setVisibility(View.GONE);
                        classProgressHolder.imageView.setImageResource(R.drawable.drop_down);
                    }

                }
            });

            // Dragging the nested list sends status 0 to the activity, and idle or settling sends
            // 1, so the activity hears about each gesture inside a row.
            classProgressHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mContext.setRefreshLayoutStatus(0);
                    } else {
                        mContext.setRefreshLayoutStatus(1);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Caches the row's views once per inflated item, so binds do not repeat findViewById.
     */
    public class ClassProgressViewHolder extends RecyclerView.ViewHolder {
        SmartRefreshLayout refreshLayout;
        ChildRecyclerView recyclerView;
        TextView courseName;
        TextView courseNUm;
        ImageView imageCover;
        ImageView imageView;

        public ClassProgressViewHolder(View itemView) {
            super(itemView);
            refreshLayout = itemView.findViewById(R.id.item_class_child_smrefresh);
            recyclerView = itemView.findViewById(R.id.item_class_child);
            imageView = itemView.findViewById(R.id.item_class_drop_down);
            imageCover = itemView.findViewById(R.id.item_class_cover);
            courseName = itemView.findViewById(R.id.course_name);
            courseNUm = itemView.findViewById(R.id.course_num);
        }
    }
}
