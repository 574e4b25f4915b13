/*
 * Shows two grids under the user's header: a four-column grid of benefit items driven by
 * MembersAdapter, and a two-column grid of packages driven by OpenMembersAdapter. Both grids start
 * from empty lists. Tapping a benefit item reaches membersAdapterListener, which opens the
 * benefits dialog. The package grid gets its spacing from an item decoration configured by a map
 * of pixel sizes.
 */
package com.belsalin.phoneeducition.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.MembersAdapter;
import com.belsalin.phoneeducition.adapter.OpenMembersAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.dialog.MemberBenefitsDialog;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.views.RecyclerViewSpacesItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpenMembersActivity extends BaseActivity implements MembersAdapter.MembersAdapterListener {
    @BindView(R.id.act_open_members_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.act_open_members_name)
    TextView tvName;
    @BindView(R.id.act_open_members_time)
    TextView tvTime;
    @BindView(R.id.act_open_members_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_open_members_packageRecyclerView)
    RecyclerView packageRecyclerView;
    private MembersAdapter adapter;
    private OpenMembersAdapter membersAdapter;
    private List<String> list;
    /**
     * Backs the package grid; like list, it starts empty in initView, and nothing in this class
     * fills it.
     */
    private List<String> membersList;

    /**
     * 在此方法中写上需要在布局前要处理的数据或者页面
     */
    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_open_members);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        list = new ArrayList<>();
        membersList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        packageRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MembersAdapter(this, list);
        adapter.setMembersAdapterListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false); //滑动顺滑

        membersAdapter = new OpenMembersAdapter(this, membersList);
        packageRecyclerView.setAdapter(membersAdapter);
        packageRecyclerView.setNestedScrollingEnabled(false); //滑动顺滑

        HashMap<String, Integer> map = new HashMap<>();
        // Sizes are given in dp and converted to pixels for this screen: 8 dp below each package
        // and 7 dp on the other three sides.
        map.put("bottom_decoration", Density.dip2px(this, 8.0f));
        map.put("left_decoration", Density.dip2px(this, 7.0f));
        map.put("right_decoration", Density.dip2px(this, 7.0f));
        map.put("top_decoration", Density.dip2px(this, 7.0f));
        // Decorations add up on a RecyclerView, so this must run once per view; calling initView
        // again would double the gaps.
        packageRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
    }

    /**
     * @return true/false
     * 作用：是否使用eventbus
     */
    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void membersAdapterListener() {
        // Same handling as in MembersActivity: a new dialog with a null argument and an empty tag
        // on each tap.
        MemberBenefitsDialog.newInstance(null).show(getSupportFragmentManager(), "");
    }
}
