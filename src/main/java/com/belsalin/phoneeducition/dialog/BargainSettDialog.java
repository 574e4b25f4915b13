/*
 * Lets the user pick one second-level category under the first-level class passed as "classId", in
 * a dialog-style activity. initView builds a three-column grid and asks the presenter for
 * categories. getClassify puts a "不限" entry with cid "0" ahead of the returned items. Item taps
 * keep exactly one entry selected and copy its cid into typeId. The sure button posts event 10007
 * carrying typeId on EventBus and closes, while back and cancel close without posting. A "40011"
 * response triggers refreshToken(1), which reloads the categories.
 */
package com.belsalin.phoneeducition.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.adapter.BargainSettAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.ClassifyBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.BargainSettView;
import com.belsalin.phoneeducition.presenter.BargainSettPresenter;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BargainSettDialog extends BaseActivity<BargainSettPresenter> implements BargainSettView, BargainSettAdapter.OnClickListener {

    @BindView(R.id.dialog_bargain_sett_recyclerView)
    RecyclerView mRecyclerView;

    private List<ClassifyBean.ItemsBean> list;
    private BargainSettAdapter adapter;
    private String classId = "";//一级分类id
    /**
     * The default "0" equals the cid of the "不限" entry, which starts selected, so confirming
     * without tapping sends "0".
     */
    private String typeId = "0";//二级分类id

    @Override
    protected BargainSettPresenter createPresenter() {
        return new BargainSettPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_bargain_sett);
    }

    @Override
    protected void initView() {
        classId = getIntent().getStringExtra("classId");
        list = new ArrayList<>();
        // Three items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BargainSettAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);
        ItemDecorationUtils.setItemDecoration(this,mRecyclerView,4);
        mPresenter.getClassify(classId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.dialog_bargain_sett_back, R.id.dialog_bargain_sett_cancel, R.id.dialog_bargain_sett_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_bargain_sett_back:
            case R.id.dialog_bargain_sett_cancel:
                finish();
                break;
            case R.id.dialog_bargain_sett_sure:
                // typeId travels with event code 10007 to any EventBus subscriber before this
                // activity closes.
                EventBus.getDefault().post(new EventUtils(10007, typeId));
                finish();
                break;
        }
    }

    public static void invoke(Context context, String classId){
        Intent intent = new Intent(context, BargainSettDialog.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    public void getClassify(ClassifyBean classifyBean,String code) {
        // Returns before anything is added, so the grid stays empty until the reload from
        // refreshToken arrives.
        if (TextUtils.equals(code,"40011")){
            mPresenter.refreshToken(1);
            return;
        }

        // The "不限" entry is added on every non-40011 response, even when classifyBean is null. The
        // grid therefore always offers at least this choice at position 0.
        ClassifyBean.ItemsBean itemsBean0 = new ClassifyBean.ItemsBean();
        itemsBean0.select = 1;
        itemsBean0.setCid("0");
        itemsBean0.setName("不限");
        list.add(itemsBean0);
        if (classifyBean != null && classifyBean.getItems() != null && classifyBean.getItems().size() > 0){
            list.addAll(classifyBean.getItems());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshToken(int index) {
        if (index == 1){
            mPresenter.getClassify(classId);
        }
    }

    /**
     * The position indexes into list, so the grid order must match the list order. With [不限, A,
     * B], tapping position 2 sets typeId to B's cid, marks B with select 1 and the others with 0.
     */
    @Override
    public void OnItemClickListener(ClassifyBean.ItemsBean itemsBean, int position) {
        for (int i = 0; i < list.size(); i++) {
            ClassifyBean.ItemsBean itemsBean1 = list.get(i);
            if (position == i){
                typeId = itemsBean1.getCid();
                itemsBean1.select = 1;
            }else {
                itemsBean1.select = 0;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
