/*
 * Shows two pages in a ViewPager, GroupBuyFragment and then GroupBuyShopFragment, under two text
 * tabs. A tap on a tab only moves the pager through onClickView. The pager's onPageSelected
 * callback then restyles both tabs, so taps and swipes end in the same tab look. initView uses the
 * bound views, so it must run after the layout is set and the views are bound.
 */
package com.belsalin.phoneeducition.activity.groupbuy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.ViewPagerAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.fragment.groupbuy.GroupBuyFragment;
import com.belsalin.phoneeducition.fragment.groupbuy.GroupBuyShopFragment;

import java.util.ArrayList;
import java.util.List;

public class SixGroupBuyActivity extends BaseActivity {

    @BindView(R.id.act_group_bug_pageview)
    ViewPager mFrgVP;

    @BindView(R.id.act_group_bug_tab1)
    TextView mTab1Tv;

    @BindView(R.id.act_group_bug_tab2)
    TextView mTab2Tv;

    /**
     * A page's place in this list is its pager index: 0 is GroupBuyFragment and 1 is
     * GroupBuyShopFragment. The setCurrentItem calls in onClickView and the position test in
     * onPageSelected rely on this order.
     */
    private List<Fragment> mFrgLst = new ArrayList<>();
    //ViewPage对应的适配器
    private ViewPagerAdapter mFrgAdapter;

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_six_group_buy);
    }

    @Override
    protected void initView() {
        // Both fragments get an empty Bundle as arguments, so they start with no parameters from
        // this screen.
        Bundle bundle1 = new Bundle();
        GroupBuyFragment courseFragment = new GroupBuyFragment();
        courseFragment.setArguments(bundle1);
        mFrgLst.add(courseFragment);

        Bundle bundle2 = new Bundle();
        GroupBuyShopFragment shopFragment = new GroupBuyShopFragment();
        shopFragment.setArguments(bundle2);
        mFrgLst.add(shopFragment);

        //初始化适配器
        mFrgAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFrgLst);
        // ViewPager calls onPageSelected on page changes, not for the first page shown at setup,
        // so the starting tab look comes from the layout and not from this listener.
        mFrgVP.setAdapter(mFrgAdapter);
        mFrgVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面滚动过程中回调这个方法
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            //页面被选中的时候回调这个方法，切换两个标签的样式
            @Override
            public void onPageSelected(int position) {

                // With only two pages, every nonzero position takes the first branch. Each branch
                // swaps the backgrounds and text colors between the two tabs.
                if (position != 0) {

                    // The selected tab gets the highlight background and #FFFFFFFF text, which is
                    // opaque white in ARGB; the other tab gets the default background and
                    // #FF000000 text, which is opaque black.
                    mTab2Tv.setBackgroundResource(R.drawable.act_group_buy_tab_bg);

                    mTab2Tv.setTextColor(Color.parseColor("#FFFFFFFF"));

                    mTab1Tv.setBackgroundResource(R.drawable.act_group_buy_tab_default_bg);

                    mTab1Tv.setTextColor(Color.parseColor("#FF000000"));
                } else {

                    mTab1Tv.setBackgroundResource(R.drawable.act_group_buy_tab_bg);

                    mTab1Tv.setTextColor(Color.parseColor("#FFFFFFFF"));

                    mTab2Tv.setBackgroundResource(R.drawable.act_group_buy_tab_default_bg);

                    mTab2Tv.setTextColor(Color.parseColor("#FF000000"));

                }
            }

            //页面滚动状态改变的时候回调这个方法
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.act_join_certification_back, R.id.act_group_bug_tab1, R.id.act_group_bug_tab2})
    public void onClickView(View view) {
        // Tab cases only change the pager item and leave all styling to onPageSelected, so the tab
        // look is set in one place. Tapping the tab that is already shown selects no new page, so
        // no restyle happens.
        switch (view.getId()) {
            case R.id.act_join_certification_back:
                onBackPressed();
                break;
            case R.id.act_group_bug_tab1:
                mFrgVP.setCurrentItem(0);
                break;
            case R.id.act_group_bug_tab2:
                mFrgVP.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
