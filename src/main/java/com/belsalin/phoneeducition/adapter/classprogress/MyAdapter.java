/*
 * Feeds an ExpandableListView from a list of group strings and a parallel list of child-string
 * lists, in which group i's children are entry i of the outer list. Counts and items read these
 * lists by index. Ids are the plain positions, and combined ids are packed with
 * ExpandableListView's position helpers so that children of different groups stay distinct.
 */
package com.belsalin.phoneeducition.adapter.classprogress;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsalin.phoneeducition.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAdapter implements ExpandableListAdapter, View.OnClickListener {
    private Context mContext;
    private List<String> mGroupBeanList;
    /**
     * Must hold at least as many inner lists as there are groups, or child lookups for the later
     * groups throw IndexOutOfBoundsException.
     */
    private List<List<String>> mLists;

    private Map<Integer, Boolean> map = new HashMap<>();

    public MyAdapter(Context context, List<String> groupBeanList, List<List<String>> list) {
        this.mContext = context;
        this.mGroupBeanList = groupBeanList;
        this.mLists = list;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {
        return mGroupBeanList.size();
    }

    /**
     * The child count is the size of the group's inner list.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is read straight from the inner list on each call, so changes to that
        // list show up on the next call.
        return mLists.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns element childPosition of group groupPosition's inner list.
        return mLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are the group positions themselves, for example group 2 has id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only unique within its group. Children at index 0 of groups 1 and 2 both
        // get id 0, and only the combined id tells them apart.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        // A null view means nothing can be recycled, so a layout is inflated and its holder is
        // stored as the tag. Later calls read the holder back from the tag.
        if (view == null) {
            groupViewHolder = new GroupViewHolder();
            view = View.inflate(mContext, R.layout.item_class_progress_view, null);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

        ChildViewHolder childViewHolder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_child_class_progress_view, null);
            childViewHolder = new ChildViewHolder();
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Reports empty when there are no groups.
     */
    @Override
    public boolean isEmpty() {
        return mGroupBeanList.isEmpty();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    /**
     * Combined ids pack the group id and child id into one value.
     */
    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // The ids came from int positions, so casting them back to int loses nothing before the
        // group and child are packed into one long.
        return ExpandableListView.getPackedPositionForChild((int) groupId, (int) childId);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return ExpandableListView.getPackedPositionForGroup((int) groupId);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds references for a group row, reached through the view's tag.
     */
    static class GroupViewHolder {
        private CheckBox mCheckBoxFlag;
        private RelativeLayout mRelativeLayout;
        private TextView mTextViewJudge;
        private TextView mTextViewDrawback;
        private TextView mTextViewPrice;
        private TextView mTextViewState;
        private TextView mTextViewCity;
        private TextView mTextViewTime;
        private ImageView mImageViewLogo;
    }

    /**
     * Holds references for a child row, reached through the view's tag.
     */
    static class ChildViewHolder {
        private TextView mTextViewName;
        private TextView mTextViewTel;
        private TextView mTextViewState;
        private TextView mTextViewDrawback;
    }
}
