/*
 * Runs a search-filter screen where the user picks one age, class and city from three-column grids
 * and a sex from radio buttons, then submits the choice. initView builds one SearchSettAdapter per
 * grid and asks SearchSettPresenter for the three lists. The answers come back through getAgeList,
 * getClassList and getCityList, which each prepend an id "0" entry and refresh their grid. Item
 * taps arrive in OnItemClickListener, which marks one entry and records its id, while
 * onViewClicked sets sexId and handles the more toggles, cancel and submit. A "40011" code makes a
 * callback pass a tag to mPresenter.refreshToken, and refreshToken here maps that tag back to the
 * request to repeat.
 */
package com.belsalin.phoneeducition.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.SearchSettAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.SearchSettBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.SearchSettView;
import com.belsalin.phoneeducition.presenter.SearchSettPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchSettDialog extends BaseActivity<SearchSettPresenter> implements SearchSettView, SearchSettAdapter.OnClickListener {

    //年龄
    @BindView(R.id.dialog_search_sett_ageRecyclerView)
    RecyclerView mAgeRecyclerView;
    @BindView(R.id.dialog_search_sett_ageMore)
    ImageView ivAgeMore;
    //性别
    @BindView(R.id.dialog_search_sett_sexNo)
    RadioButton mSexNo;
    @BindView(R.id.dialog_search_sett_sexBoy)
    RadioButton mSexBoy;
    @BindView(R.id.dialog_search_sett_sexGirl)
    RadioButton mSexGirl;
    //班级
    @BindView(R.id.dialog_search_sett_classRecyclerView)
    RecyclerView mClassRecyclerView;
    @BindView(R.id.dialog_search_sett_classMore)
    ImageView ivClassMore;
    //所在城市
    @BindView(R.id.dialog_search_sett_cityRecyclerView)
    RecyclerView mCityRecyclerView;


    private boolean isAgeMore = false;
    private List<SearchSettBean.ListsBean> ageLists;
    private SearchSettAdapter ageAdapter;

    private boolean isClsssMore = false;
    private List<SearchSettBean.ListsBean> classLists;
    private SearchSettAdapter classAdapter;

    private List<SearchSettBean.ListsBean> cityLists;
    private SearchSettAdapter cityAdapter;

    /**
     * Ids sent on submit. Each starts at "0", the id of the entry prepended to every list and of
     * the sexNo choice, so submitting without changes sends "0" for all four.
     */
    private String classId = "0", ageId = "0", sexId = "0", cityId = "0";


    @Override
    protected SearchSettPresenter createPresenter() {
        return new SearchSettPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_search_sett);
    }

    @Override
    protected void initView() {

        // Views must already be bound and mPresenter created before this runs, since it configures
        // the bound RecyclerViews and calls the presenter.
        ageLists = new ArrayList<>();
        classLists = new ArrayList<>();
        cityLists = new ArrayList<>();

        mAgeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mClassRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mCityRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The third argument matches the 1, 2 or 3 that OnItemClickListener tests to choose the
        // age, class or city list.
        ageAdapter = new SearchSettAdapter(this, ageLists, 1);
        mAgeRecyclerView.setAdapter(ageAdapter);
        ageAdapter.setOnClickListener(this);
        mAgeRecyclerView.setNestedScrollingEnabled(false);

        classAdapter = new SearchSettAdapter(this, classLists, 2);
        mClassRecyclerView.setAdapter(classAdapter);
        classAdapter.setOnClickListener(this);
        mClassRecyclerView.setNestedScrollingEnabled(false);

        cityAdapter = new SearchSettAdapter(this, cityLists, 3);
        mCityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnClickListener(this);
        mCityRecyclerView.setNestedScrollingEnabled(false);

        ItemDecorationUtils.setItemDecoration(this, mAgeRecyclerView, 5);
        ItemDecorationUtils.setItemDecoration(this, mClassRecyclerView, 5);
        ItemDecorationUtils.setItemDecoration(this, mCityRecyclerView, 5);

        mPresenter.getAgeList();
        mPresenter.getClassList();
        mPresenter.getCityList();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations turns off the transition, and because it sits in finish it
        // covers back, cancel and a successful submit.
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.dialog_search_sett_ageMore, R.id.dialog_search_sett_back, R.id.dialog_search_sett_classMore, R.id.dialog_search_sett_sexBoy, R.id.dialog_search_sett_sexGirl, R.id.dialog_search_sett_sexNo, R.id.dialog_search_sett_cancel, R.id.dialog_search_sett_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_search_sett_back:
            case R.id.dialog_search_sett_cancel:
                finish();
                break;
            case R.id.dialog_search_sett_ageMore:
                // Expanding turns the arrow to 90 degrees and collapsing turns it to -90, over 200
                // ms; flag, adapter and icon change together, so the next tap reverses all three.
                if (isAgeMore) {
                    ageAdapter.setMore(false);
                    ivAgeMore.animate().setDuration(200).rotation(-90).start();
                    isAgeMore = false;
                } else {
                    ageAdapter.setMore(true);
                    ivAgeMore.animate().setDuration(200).rotation(90).start();
                    isAgeMore = true;
                }
                break;
            case R.id.dialog_search_sett_classMore:
                if (isClsssMore) {
                    classAdapter.setMore(false);
                    ivClassMore.animate().setDuration(200).rotation(-90).start();
                    isClsssMore = false;
                } else {
                    classAdapter.setMore(true);
                    ivClassMore.animate().setDuration(200).rotation(90).start();
                    isClsssMore = true;
                }
                break;
            case R.id.dialog_search_sett_sexBoy:
                // Sex ids: "1" for sexBoy, "2" for sexGirl and "0" for sexNo, the default.
                sexId = "1";
                break;
            case R.id.dialog_search_sett_sexGirl:
                sexId = "2";
                break;
            case R.id.dialog_search_sett_sexNo:
                sexId = "0";
                break;
            case R.id.dialog_search_sett_sure:
                // Argument order is age, city, class, sex; the result arrives in submitSearchSett.
                mPresenter.submitSearchSett(ageId, cityId, classId, sexId);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshToken(int type) {
        // Tags 1 to 3 repeat the age, class or city request, and 4 repeats the submit with the
        // current selections; these are the tags the callbacks below pass to
        // mPresenter.refreshToken.
        if (type == 1) {
            mPresenter.getAgeList();
        }
        if (type == 2) {
            mPresenter.getClassList();
        }
        if (type == 3) {
            mPresenter.getCityList();
        }
        if (type == 4) {
            mPresenter.submitSearchSett(ageId, cityId, classId, sexId);
        }

    }



    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getAgeList(List<SearchSettBean.ListsBean> lists, String code) {
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
        } else {
            // On "40011" this branch is skipped, so the entry is added only by a response with
            // another code. It is added even when lists is null or empty, so the grid always
            // offers the id "0" entry that matches the default ageId.
            ageLists.add(new SearchSettBean.ListsBean("0", "不限", 1));
            if (lists != null && lists.size() > 0) {
                ageLists.addAll(lists);
                // The count includes the prepended entry: five items from the server make six and
                // hide the more icon, while six make seven and show it. With no items, the
                // visibility stays as the layout set it.
                if (ageLists.size() > 6) {
                    ivAgeMore.setVisibility(View.VISIBLE);
                } else {
                    ivAgeMore.setVisibility(View.GONE);
                }
            }

            ageAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void getClassList(List<SearchSettBean.ListsBean> lists, String code) {
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(2);
        } else {
            classLists.add(new SearchSettBean.ListsBean("0", "不限", 1));
            if (lists != null && lists.size() > 0) {
                classLists.addAll(lists);
                if (classLists.size() > 6) {
                    ivClassMore.setVisibility(View.VISIBLE);
                } else {
                    ivClassMore.setVisibility(View.GONE);
                }
            }

            classAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCityList(List<SearchSettBean.ListsBean> lists, String code) {
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(3);
        } else {
            // City has no more toggle, so the list is just the prepended entry plus whatever came
            // back.
            cityLists.add(new SearchSettBean.ListsBean("0", "不限", 1));
            if (lists != null && lists.size() > 0) {
                cityLists.addAll(lists);
            }

            cityAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void submitSearchSett(String code) {
        // Only "200" posts an EventUtils with 10006 and closes the screen; any other code except
        // "40011" leaves it open with the selections kept.
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(4);
        } else if (TextUtils.equals("200", code)) {
            EventBus.getDefault().post(new EventUtils(10006));
            finish();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns false to BaseActivity; this class only posts events, through
        // EventBus.getDefault() in submitSearchSett.
        return false;
    }


    @Override
    public void OnItemClickListener(SearchSettBean.ListsBean bean, int pos, int type) {

        // Each branch sets the select flag to 1 at pos and to 0 everywhere else, so at most one
        // entry per list is marked. For example, tapping pos 2 in the age grid copies that entry's
        // id into ageId and clears entries 0, 1 and 3 onward. A pos outside the list clears every
        // entry and leaves the id unchanged.
        if (type == 1) {
            for (int i = 0; i < ageLists.size(); i++) {
                SearchSettBean.ListsBean listsBean = ageLists.get(i);
                if (pos == i) {
                    ageId = listsBean.getId();
                    listsBean.setSelect(1);
                } else {
                    listsBean.setSelect(0);
                }

            }
            ageAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            for (int i = 0; i < classLists.size(); i++) {
                SearchSettBean.ListsBean listsBean = classLists.get(i);
                if (pos == i) {
                    classId = listsBean.getId();
                    listsBean.setSelect(1);
                } else {
                    listsBean.setSelect(0);
                }

            }
            classAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            for (int i = 0; i < cityLists.size(); i++) {
                SearchSettBean.ListsBean listsBean = cityLists.get(i);
                if (pos == i) {
                    cityId = listsBean.getId();
                    listsBean.setSelect(1);
                } else {
                    listsBean.setSelect(0);
                }

            }
            cityAdapter.notifyDataSetChanged();
        }
    }
}
