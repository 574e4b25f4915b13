/*
 * Renders one entry of the top-ranked video list as a single page: initLazyView reads the entry
 * and its 1-based rank from the arguments, shows a trophy image for ranks 1 to 3, fills title,
 * teacher, two counts and avatar, and makes the whole page open the video player. It has no
 * presenter and loads nothing lazily; all data arrives in the Bundle built by its creator, and
 * onDestroyView releases the bound views.
 */
package com.belsalin.phoneeducition.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.VideoPlayActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.VipSchoolTopBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

public class VipItemFragment extends LazyFragment {

    @BindView(R.id.frag_vip_item_title)//视频标题
    TextView tvTitle;
    @BindView(R.id.frag_vip_item_name)//视频老师
    TextView tvName;
    @BindView(R.id.frag_vip_item_like)
    TextView tvLike;
    @BindView(R.id.frag_vip_item_num)
    TextView tvNum;
    @BindView(R.id.frag_vip_item_avatar)//老师头像
    RoundedImageView ivAvatar;
    @BindView(R.id.frag_vip_item_level)//奖杯
    ImageView ivLevel;
    Unbinder unbinder;


    private VipSchoolTopBean.ListsBean bean;

    /**
     * 1-based rank: VipSchoolFragment passes list index plus one, so the first entry arrives as 1.
     */
    private int position;

    @Override
    protected int getLayoutResource() {
        needInit = true;
        return R.layout.frag_vip_item;
    }

    @Override
    protected void initLazyView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        bean = bundle.getParcelable("bean");
        position = bundle.getInt("position");
        // Ranks outside 1 to 3, including the 0 that getInt returns for a missing key, leave the
        // level image as the layout defines it.
        switch (position) {
            case 1:
                ivLevel.setImageResource(R.drawable.no1);
                break;
            case 2:
                ivLevel.setImageResource(R.drawable.no2);
                break;
            case 3:
                ivLevel.setImageResource(R.drawable.no3);
                break;
        }
        if (bean != null) {
            tvTitle.setText(bean.getName());
            tvName.setText(bean.getRealname());
            tvLike.setText(bean.getView());
            tvNum.setText(bean.getShare());
            // The square avatar image shows while loading and also replaces a failed load.
            Glide.with(mContext)
                    .load(NetUtils.getImgUrl(bean.getTinyurl()))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.avatar_square)
                            .error(R.drawable.avatar_square)
                    )
                    .into(ivAvatar);
            // Set only when an entry exists; it opens VideoPlayActivity with the entry's id and
            // the fixed second argument "0".
            rootView.setOnClickListener(v -> VideoPlayActivity.invoke(mContext, bean.getId(), "0"));
        }
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No requests are made from this page, so there is no presenter.
        return null;
    }

    @Override
    protected void destroyData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initLazyView bound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
