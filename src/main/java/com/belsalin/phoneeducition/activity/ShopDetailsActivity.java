/*
 * Shows one product's detail page and its buy and share actions. initView reads the product id and
 * an optional state from the Intent, then asks ShopPresenter for details. The presenter answers
 * through getShoppingDetails, which fills the image banner, price, HTML description, store card
 * and latest comment, and keeps the bean for the click handlers. An expired-token code there makes
 * the presenter refresh and call refreshToken, which re-requests the same product. A scroll
 * listener fades in a top tab bar and highlights the tab for the section in view. onViewClicked
 * and the popup menu route to the store, customer service, poster sharing, ordering, reporting and
 * the comment list, with login checks before poster and buy.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.commonproblem.CommonProblemActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.activity.order.ConfirmOrderActivity;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.bean.ConfirmOrderBean;
import com.belsalin.phoneeducition.bean.ShopDetailsBean;
import com.belsalin.phoneeducition.dialog.CustomerDialog;
import com.belsalin.phoneeducition.dialog.ShareShopDialog;
import com.belsalin.phoneeducition.iv.ShopView;
import com.belsalin.phoneeducition.presenter.ShopPresenter;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.utils.NumberToChineseUtil;
import com.belsalin.phoneeducition.utils.TimeUtils;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.belsalin.phoneeducition.views.popmenu.PopupMenu;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements ShopView so ShopPresenter can push loading state and results back here; the presenter
 * built in createPresenter is used as mPresenter throughout.
 */
public class ShopDetailsActivity extends BaseActivity<ShopPresenter> implements ShopView {
    @BindView(R.id.act_shop_details_back)
    ImageView ivBack;
    @BindView(R.id.act_shop_details_report)
    ImageView ivReport;
    @BindView(R.id.act_shop_details_layout)
    RelativeLayout mLayout;
    @BindView(R.id.act_shop_details_scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.act_shop_details_icon)
    Banner mBanner;
    @BindView(R.id.act_shop_details_name)
    TextView tvName;
    @BindView(R.id.act_shop_details_ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.act_shop_details_price)
    TextView tvPrice;
    @BindView(R.id.act_shop_details_companyIcon)
    ImageView ivCompanyIcon;
    @BindView(R.id.act_shop_details_companyName)
    TextView tvCompanyName;
    @BindView(R.id.act_shop_details_companyNum)
    TextView tvCompanyNum;
    @BindView(R.id.act_shop_details_commentAvatar)
    RoundedImageView ivCommentAvatar;
    @BindView(R.id.act_shop_details_commentName)
    TextView tvCommentName;
    @BindView(R.id.act_shop_details_commentTime)
    TextView tvCommentTime;
    @BindView(R.id.act_shop_details_commentContent)
    TextView tvCommentContent;
    @BindView(R.id.act_shop_details_commentNum)
    TextView tvCommentNum;
    @BindView(R.id.act_shop_details_commentClass)
    TextView tvCommentClass;
    @BindView(R.id.act_shop_details_content)
    HtmlTextView tvContent;
    @BindView(R.id.act_shop_details_layout_comment)
    TextView tvComment;
    @BindView(R.id.act_shop_details_bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.act_shop_details_commentMiddle)
    TextView tvCommentMiddle;
    @BindView(R.id.act_shop_details_commentGood)
    TextView tvCommentGood;
    @BindView(R.id.act_shop_details_commentBad)
    TextView tvCommentBad;
    @BindView(R.id.act_shop_details_layout_shop)
    TextView tvShop;
    @BindView(R.id.act_shop_details_layout_details)
    TextView tvDetails;

    /**
     * Banner image URLs, created empty in initView and appended to by getShoppingDetails from the
     * images JSON before the banner starts.
     */
    private List<String> drawables;
    private PopupMenu mPopupMenu;
    /**
     * Last details received; stays null until the first non-null delivery, so every click path
     * that reads it checks for null first.
     */
    private ShopDetailsBean bean;
    /**
     * Taken from the Intent with -1 as default; only the value 1 changes behaviour, by hiding the
     * bottom bar.
     */
    private int state;
    private String goodId;
    /**
     * Starts empty and is set from the store's oid; the store click treats empty as no store.
     */
    private String companyId = "";
    /**
     * Used directly as pixels, unlike the section thresholds below, which go through
     * Density.dip2px.
     */
    private int height = 640;//标题栏渐变的滚动距离

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_shop_details);
        setDarkStatusIcon(true);
    }

    @Override
    protected void initView() {
        drawables = new ArrayList<>();
        // The id is read before the request so the same goodId can be re-sent by refreshToken and
        // passed to the comment list.
        goodId = getIntent().getStringExtra("goodId");
        state = getIntent().getIntExtra("state", -1);
        // Only the three-argument invoke can put 1 here, so callers using the two-argument form
        // always see the bottom bar.
        if (state == 1) bottomLayout.setVisibility(View.GONE);
        // Fires the request right away; the reply arrives later in getShoppingDetails, so the
        // views stay empty until then.
        mPresenter.getShoppingDetails(goodId);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动到顶部 透明
                if (scrollY <= 0) {
                    // At the top the bar is fully transparent and removed, and the floating back
                    // and report icons take its place.
                    mLayout.setBackgroundColor(Color.argb(0, 248, 248, 248));
                    if (mLayout.getVisibility() == View.VISIBLE)
                        mLayout.setVisibility(View.GONE);
                    if (ivBack.getVisibility() == View.GONE) {
                        ivBack.setVisibility(View.VISIBLE);
                        ivReport.setVisibility(View.VISIBLE);
                    }
                    tvShop.setTextColor(Color.argb(0, 228, 10, 23));
                    tvComment.setTextColor(Color.argb(0, 117, 117, 117));
                    tvDetails.setTextColor(Color.argb(0, 117, 117, 117));
                } else if (scrollY > 0 && scrollY <= height) { //滑动中按比例渐变
                    if (mLayout.getVisibility() == View.GONE)
                        mLayout.setVisibility(View.VISIBLE);
                    if (ivBack.getVisibility() == View.VISIBLE) {
                        ivBack.setVisibility(View.GONE);
                        ivReport.setVisibility(View.GONE);
                    }
                    // Alpha grows linearly with scroll: at scrollY 320 and height 640, scale is
                    // 127.5 and the cast gives alpha 127, about half opaque.
                    double scale = (double) scrollY / height * 255;
                    mLayout.setBackgroundColor(Color.argb((int) scale, 248, 248, 248));
                    tvShop.setTextColor(Color.argb((int) scale, 228, 10, 23));
                    tvComment.setTextColor(Color.argb((int) scale, 117, 117, 117));
                    tvDetails.setTextColor(Color.argb((int) scale, 117, 117, 117));
                } else {
                    // Past the band everything is fully opaque; visibility is not touched here and
                    // keeps whatever the fade band last set.
                    mLayout.setBackgroundColor(Color.argb(255, 248, 248, 248));
                    tvShop.setTextColor(Color.argb(255, 228, 10, 23));
                    tvComment.setTextColor(Color.argb(255, 117, 117, 117));
                    tvDetails.setTextColor(Color.argb(255, 117, 117, 117));
                }
                // This second check runs after the fade logic and overrides the tab colours by
                // section: above height and below 531dp the shop tab is red, between 531dp and
                // 759dp the comment tab, beyond 759dp the details tab. A scrollY exactly at 531dp
                // or 759dp matches none and keeps the colours from above.
                if (scrollY < Density.dip2px(ShopDetailsActivity.this, 531) && scrollY > height) {
                    tvShop.setTextColor(Color.argb(255, 228, 10, 23));
                    tvComment.setTextColor(Color.argb(255, 117, 117, 117));
                    tvDetails.setTextColor(Color.argb(255, 117, 117, 117));
                } else if (scrollY > Density.dip2px(ShopDetailsActivity.this, 531) &&
                        scrollY < Density.dip2px(ShopDetailsActivity.this, 759)) {
                    tvComment.setTextColor(Color.argb(255, 228, 10, 23));
                    tvShop.setTextColor(Color.argb(255, 117, 117, 117));
                    tvDetails.setTextColor(Color.argb(255, 117, 117, 117));
                } else if (scrollY > Density.dip2px(ShopDetailsActivity.this, 759)) {
                    tvDetails.setTextColor(Color.argb(255, 228, 10, 23));
                    tvShop.setTextColor(Color.argb(255, 117, 117, 117));
                    tvComment.setTextColor(Color.argb(255, 117, 117, 117));
                }
            }
        });
        // The jump targets of 556dp and 797dp fall inside the comment and details ranges of the
        // listener, so the highlight set here agrees with what the listener sets after the scroll.
        tvComment.setOnClickListener(view -> {
            mScrollView.scrollTo(0, Density.dip2px(this, 556));
            tvComment.setTextColor(Color.argb(255, 228, 10, 23));
            tvShop.setTextColor(Color.argb(255, 117, 117, 117));
            tvDetails.setTextColor(Color.argb(255, 117, 117, 117));
        });
        tvShop.setOnClickListener(view -> {
            // Scrolling to 0 lets the listener hide the bar again; the transparent colours match
            // its top state.
            mScrollView.scrollTo(0, 0);
            tvShop.setTextColor(Color.argb(0, 228, 10, 23));
            tvComment.setTextColor(Color.argb(0, 117, 117, 117));
            tvDetails.setTextColor(Color.argb(0, 117, 117, 117));
        });
        tvDetails.setOnClickListener(view -> {
            mScrollView.scrollTo(0, Density.dip2px(this, 797));
            tvDetails.setTextColor(Color.argb(255, 228, 10, 23));
            tvShop.setTextColor(Color.argb(255, 117, 117, 117));
            tvComment.setTextColor(Color.argb(255, 117, 117, 117));
        });
    }

    @Override
    public void refreshToken(int type) {
        // Type 1 is the value getShoppingDetails passes to mPresenter.refreshToken, so after a
        // refresh the details are requested again; other types are ignored here.
        if (type == 1) mPresenter.getShoppingDetails(goodId);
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
    public void getShoppingDetails(ShopDetailsBean bean, String code) {
        // The code is checked before the bean, so 40011 triggers a refresh even when data came
        // with it; a null bean with any other code leaves the screen unchanged.
        if (TextUtils.equals(code, "40011")) {//token过期
            mPresenter.refreshToken(1);
        } else if (bean != null) {
            this.bean = bean;
            if (bean.getGoods_info() != null) {
                tvName.setText(bean.getGoods_info().getGoods_name());
                String image = bean.getGoods_info().getImages();
                if (!TextUtils.isEmpty(image)) {
                    // The images field is a JSON array in one of two shapes: when all four keys
                    // appear in the text it is taken as objects and each "url" is read, otherwise
                    // as plain strings. A JSONException ends the loop but keeps URLs already
                    // added.
                    if (image.contains("url") && image.contains("name") && image.contains("uid") && image.contains("status")) {
                        try {
                            JSONArray jsonArray = new JSONArray(image);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                drawables.add(NetUtils.getImgUrl(jsonObject.getString("url")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            JSONArray jsonArray = new JSONArray(image);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                drawables.add(NetUtils.getImgUrl(jsonArray.getString(i)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The banner is started even when no URLs were parsed; it switches pages every
                // 3000 ms.
                mBanner.setBannerStyle(2)
                        .setImageLoader(new BannerLoader())
                        .setImages(drawables)
                        .setBannerAnimation(Transformer.Default)
                        .isAutoPlay(true)
                        .setDelayTime(3000)
                        .start();
                tvPrice.setText("￥" + bean.getGoods_info().getShop_price());
                tvCommentNum.setText("(" + bean.getGoods_info().getComment_total() + ")");
                String contents = bean.getGoods_info().getGoods_content();
                // The description is HTML; its image tags are loaded by HtmlHttpImageGetter
                // against the given base address.
                tvContent.setHtml(contents, new HtmlHttpImageGetter(tvContent,
                        "https://wx.shop.example", true));
            }
            if (bean.getOrg() != null) {
                Glide.with(this)
                        .load(NetUtils.getImgUrl(bean.getOrg().getIcon()))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.place_shop)
                                .error(R.drawable.place_shop))
                        .into(ivCompanyIcon);
                tvCompanyName.setText(bean.getOrg().getK());
                // Only the count is coloured: the span starts at index 1, after the leading
                // character, and ends at count length plus 1. For a goods_sum of "12" it covers
                // indexes 1 to 3, the two digits.
                SpannableString spannableString = new SpannableString("共" +
                        bean.getOrg().getGoods_sum() + "件商品");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4C1E")),
                        1, bean.getOrg().getGoods_sum().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCompanyNum.setText(spannableString);
                companyId = bean.getOrg().getOid();
            }
            // Only the first comment is shown. Its total and lesson must be numeric strings, since
            // Float.parseFloat and Integer.parseInt throw on anything else; the lesson number is
            // written out through NumberToChineseUtil.
            if (bean.getComment_last() != null && bean.getComment_last().size() > 0) {
                Glide.with(this)
                        .load(NetUtils.getImgUrl(bean.getComment_last().get(0).getTinyurl()))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.avatar)
                                .error(R.drawable.avatar))
                        .into(ivCommentAvatar);
                tvCommentName.setText(bean.getComment_last().get(0).getNickname());
                tvCommentTime.setText(TimeUtils.timeslashData(bean.getComment_last().get(0).getTimestamp()));
                mRatingBar.setRating(Float.parseFloat(bean.getComment_last().get(0).getTotal()));
                tvCommentContent.setText(bean.getComment_last().get(0).getContent());
                if (!TextUtils.isEmpty(bean.getComment_last().get(0).getLesson()))
                    tvCommentClass.setText("第" +
                            NumberToChineseUtil.intToChinese(Integer.parseInt(bean.getComment_last().get(0).getLesson())) +
                            "课时");
            } else {
                // With no comments the avatar and rating are made invisible, keeping their space,
                // while the name, time and content texts keep their layout defaults.
                ivCommentAvatar.setVisibility(View.INVISIBLE);
                mRatingBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @OnClick({R.id.act_shop_details_back, R.id.act_shop_details_report, R.id.act_shop_details_company, R.id.act_shop_details_customer,
            R.id.act_shop_details_posters, R.id.act_shop_details_buy, R.id.act_shop_details_commentGood, R.id.act_shop_details_commentMiddle,
            R.id.act_shop_details_commentBad, R.id.act_shop_details_commentMore, R.id.act_shop_comment_commentGeneral, R.id.act_shop_details_commentSatisfied})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_shop_details_back://返回
                finish();
                break;
            case R.id.act_shop_details_report://举报/常见问题/...
                showMenu(ivReport);
                break;
            case R.id.act_shop_details_company://店铺
                // companyId comes from the store data, so before details arrive this shows the
                // no-store toast.
                if (!TextUtils.isEmpty(companyId))
                    StoreActivity.invoke(this, companyId);
                else ToastUtils.ShowToast(this, "暂无店铺");
                break;
            case R.id.act_shop_details_customer://客服
                BaseActivity.invoke(this, CustomerDialog.class);
                break;
            case R.id.act_shop_details_posters://生成海报
                // Posters need a login and loaded goods; the cover is preferred, else the first
                // banner image.
                if (!BaseApp.isLogin()) {//未登录
                    BaseActivity.invoke(this, LoginActivity.class);
                } else if (bean != null && bean.getGoods_info() != null) {
                    if (!TextUtils.isEmpty(bean.getGoods_info().getCover()))//有封面
                        ShareShopDialog.invoke(this, bean.getGoods_info().getGoods_name(),
                                bean.getGoods_info().getGoods_id(), bean.getGoods_info().getShop_price(),
                                NetUtils.getImgUrl(bean.getGoods_info().getCover()));
                    else {//采用第一张图片
                        String image = bean.getGoods_info().getImages();
                        if (!TextUtils.isEmpty(image)) {
                            try {
                                JSONArray jsonArray = new JSONArray(image);
                                // The first entry is checked with instanceof, which handles both
                                // array shapes without the key test used in getShoppingDetails. An
                                // empty or malformed array throws JSONException, which is caught,
                                // so no dialog opens.
                                Object first = jsonArray.get(0);
                                String firstUrl = first instanceof JSONObject
                                        ? ((JSONObject) first).getString("url") : jsonArray.getString(0);
                                ShareShopDialog.invoke(this, bean.getGoods_info().getGoods_name(),
                                        bean.getGoods_info().getGoods_id(), bean.getGoods_info().getShop_price(),
                                        NetUtils.getImgUrl(firstUrl));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case R.id.act_shop_details_buy://购买
                // Buying needs a login plus both goods and store data; if either is missing the
                // tap does nothing.
                if (!BaseApp.isLogin())//未登录
                    BaseActivity.invoke(this, LoginActivity.class);
                else if (bean != null && bean.getGoods_info() != null && bean.getOrg() != null) {
                    ConfirmOrderBean confirmOrderBean = new ConfirmOrderBean();
                    confirmOrderBean.setGoods_id(bean.getGoods_info().getGoods_id());
                    confirmOrderBean.setShopImgUrl(bean.getOrg().getIcon());
                    confirmOrderBean.setShopName(bean.getOrg().getK());
                    confirmOrderBean.setOid(bean.getOrg().getOid());
                    confirmOrderBean.setGoods_name(bean.getGoods_info().getGoods_name());
                    // Unlike the banner, this passes the raw images JSON string, not a resolved
                    // URL.
                    confirmOrderBean.setGoods_ImgUrl(bean.getGoods_info().getImages());
                    confirmOrderBean.setShop_price(bean.getGoods_info().getShop_price());
                    confirmOrderBean.setKeywords(bean.getGoods_info().getKeywords());
                    confirmOrderBean.setGoodsType(bean.getGoods_info().getIs_virtual());
                    ConfirmOrderActivity.invoke(this, confirmOrderBean);
                }
                break;
            // All six comment-related buttons fall through to the same action: the full comment
            // list for this goodId.
            case R.id.act_shop_details_commentGood://好评
            case R.id.act_shop_details_commentMiddle://中评
            case R.id.act_shop_details_commentBad://差评
            case R.id.act_shop_details_commentMore://more
            case R.id.act_shop_comment_commentGeneral:
            case R.id.act_shop_details_commentSatisfied://满意
                ShopCommentActivity.invoke(this, goodId);
                break;
        }
    }

    /**
     * The banner calls displayImage once per entry of drawables; path is cast to String because
     * only String URLs are put in that list.
     */
    private class BannerLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load((String) path)
                    .apply(new RequestOptions()
                            .error(R.drawable.place_shop)
                            .placeholder(R.drawable.place_shop))
                    .into(imageView);
        }
    }

    /**
     * Leaves out "state", so initView reads -1 and the bottom bar stays visible.
     */
    public static void invoke(Context c, String id) {
        Intent intent = new Intent(c, ShopDetailsActivity.class);
        intent.putExtra("goodId", id);
        c.startActivity(intent);
    }

    /**
     * type is stored as "state"; 1 hides the bottom bar.
     */
    public static void invoke(Context c, String id, int type) {
        Intent intent = new Intent(c, ShopDetailsActivity.class);
        intent.putExtra("goodId", id);
        intent.putExtra("state", type);
        c.startActivity(intent);
    }

    /**
     * 显示菜单
     */
    public void showMenu(View anchor) {
        // A fresh menu view and PopupMenu are built on each call; measure(0, 0) asks for the
        // view's natural size so its width is known before it is shown.
        View view = getLayoutInflater().inflate(R.layout.toolbar_menu, null);
        view.measure(0, 0);
        mPopupMenu = new PopupMenu((ViewGroup) view);
        // Alpha 0 in both colours makes item backgrounds transparent at rest and when pressed.
        mPopupMenu.setMenuItemBackgroundColor(0x00ffffff);
        mPopupMenu.setMenuItemHoverBackgroundColor(0x00ffffff);
        mPopupMenu.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(View view) {
                switch (view.getId()) {
                    case R.id.popmenu_help_problem://常见问题
                        CommonProblemActivity.invoke(ShopDetailsActivity.this, "Shopping");
                        break;
                    case R.id.popmenu_report://举报
                        // Reporting needs the goods id, so it does nothing until details have
                        // loaded.
                        if (bean != null && bean.getGoods_info() != null)
                            ReportActivity.invoke(ShopDetailsActivity.this, "goods", bean.getGoods_info().getGoods_id());
                        break;
                }
            }
        });
        // Offsetting by the menu width lines up the menu's right edge with the anchor's right
        // edge: for an anchor 100 px wide and a menu 300 px wide, x is -200.
        float withXOffset = view.getMeasuredWidth();
        if (mPopupMenu.isShowing()) {
            mPopupMenu.dismiss();
        } else {
            mPopupMenu.show(anchor, (int) (anchor.getWidth() - withXOffset), 0);
        }
    }
}
