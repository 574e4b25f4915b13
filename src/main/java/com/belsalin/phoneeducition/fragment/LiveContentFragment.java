/*
 * Shows one page of the live carousel with up to two live items, read from the "left" and "right"
 * Parcelables in the fragment arguments. Each item is drawn as a card with cover, title, host
 * avatar, host name and price. initLazyView binds the views, fills the left card and then the
 * right card, and makes each cover open LiveVideoActivity for its item. The right card also shows
 * a viewer count, and the whole right half is hidden when no right item was passed.
 */
package com.belsalin.phoneeducition.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.LiveVideoActivity;
import com.belsalin.phoneeducition.base.BasePresenter;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.LivingBean;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveContentFragment extends LazyFragment {

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this page makes no requests and takes all of its data from the arguments
        // set by whoever creates it.
        return null;
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {

    }

    /**
     * These fields are filled by ButterKnife.bind in initLazyView and set back to null on unbind,
     * so they are only usable between those two calls.
     */
    @BindView(R.id.frag_live_item_leftIcon)
    RoundedImageView mLeftIcon;
    @BindView(R.id.frag_live_item_leftTitle)
    TextView mLeftTitle;
    @BindView(R.id.frag_live_item_leftAvatar)
    RoundedImageView mLeftAvatar;
    @BindView(R.id.frag_live_item_leftName)
    TextView mLeftName;
    @BindView(R.id.frag_live_item_rightIcon)
    RoundedImageView mRightIcon;
    @BindView(R.id.frag_live_item_rightNum)
    TextView mRightNum;
    @BindView(R.id.frag_live_item_rightTitle)
    TextView mRightTitle;
    @BindView(R.id.frag_live_item_rightAvatar)
    RoundedImageView mRightAvatar;
    @BindView(R.id.frag_live_item_rightName)
    TextView mRightName;
    @BindView(R.id.frag_live_item_leftPrice)
    TextView mLeftPrice;
    @BindView(R.id.frag_live_item_rightPrice)
    TextView mRightPrice;
    @BindView(R.id.frag_live_item_rightLayout)
    RelativeLayout mRightLayout;
    Unbinder unbinder;

    /**
     * Kept as fields because the click lambdas read them when a cover is tapped, not when the
     * listener is set.
     */
    private LivingBean.ListsBean leftBean;
    private LivingBean.ListsBean rightBean;

    @Override
    protected int getLayoutResource() {
        needInit = true;
        return R.layout.frag_live_item_view;
    }

    @Override
    protected void initLazyView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle, as LiveFragment.getLiving does.
        Bundle bundle = getArguments();
        // Either key may be absent; getParcelable then gives null, and the left card is skipped or
        // the right half is hidden.
        leftBean = bundle.getParcelable("left");
        rightBean = bundle.getParcelable("right");
        if (leftBean != null) {
            // Image paths go through NetUtils.getImgUrl; Glide shows the local placeholder while
            // loading and the same drawable if the load fails.
            Glide.with(mContext)
                    .load(NetUtils.getImgUrl(leftBean.getCover()))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.place_video)
                            .error(R.drawable.place_video))
                    .into(mLeftIcon);
            mLeftTitle.setText(leftBean.getTitle());
            Glide.with(mContext)
                    .load(NetUtils.getImgUrl(leftBean.getTinyurl()))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.avatar)
                            .error(R.drawable.avatar))
                    .into(mLeftAvatar);
            mLeftName.setText(leftBean.getRealname());
            mLeftIcon.setOnClickListener(v -> {
                LiveVideoActivity.invoke(mContext,leftBean.getId(),leftBean.getPassword(), leftBean.getMoney());
            });
            // Type "1" shows the money with a ¥ prefix, so money "30" gives "¥30", and type "0"
            // shows "免费". Any other type leaves the price text as the layout set it.
            // TextUtils.equals also accepts a null type without throwing.
            if (TextUtils.equals("1",leftBean.getType())) {
                mLeftPrice.setText("¥" + leftBean.getMoney());
            } else if (TextUtils.equals("0", leftBean.getType())) {
                mLeftPrice.setText("免费");
            }
        }
        if (rightBean != null) {
            Glide.with(mContext)
                    .load(NetUtils.getImgUrl(rightBean.getCover()))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.place_video)
                            .error(R.drawable.place_video))
                    .into(mRightIcon);
            mRightTitle.setText(rightBean.getTitle());
            Glide.with(mContext)
                    .load(NetUtils.getImgUrl(rightBean.getTinyurl()))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.avatar)
                            .error(R.drawable.avatar))
                    .into(mRightAvatar);
            mRightName.setText(rightBean.getRealname());
            // Only the right card has a viewer count; a viewer value of 12 is shown as "12人".
            mRightNum.setText(rightBean.getViewer() + "人");
            mRightIcon.setOnClickListener(v -> {
                LiveVideoActivity.invoke(mContext,rightBean.getId(),rightBean.getPassword(), rightBean.getMoney());
            });
            if (TextUtils.equals("1",rightBean.getType())) {
                mRightPrice.setText("¥" + rightBean.getMoney());
            } else if (TextUtils.equals("0", rightBean.getType())) {
                mRightPrice.setText("免费");
            }
        } else {
            // With no right item, which happens for the last page of an odd-sized list in
            // LiveFragment, the right half is removed from the layout rather than left empty.
            mRightLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only once initLazyView has run, so this check covers a view destroyed
        // before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
