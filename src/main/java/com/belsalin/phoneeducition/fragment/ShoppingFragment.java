/*
 * Drives the shop home screen: an avatar, a banner carousel whose selected slide recolours a
 * gradient header, a category tab bar, three "sentiment" and three "store" image slots, and a
 * two-column product grid with pull-to-refresh and load-more. initLazyView binds the views and
 * asks the presenter for a token. tokenResult then fires five fetches whose callbacks fill the
 * widgets. Any callback that receives code "40011" calls refreshToken with its own type number,
 * and the refreshToken callback re-issues that one fetch. The shared page counter decides in every
 * callback whether old data is cleared or appended, and EventBus events can reset it and reload.
 */
package com.belsalin.phoneeducition.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.activity.ClassifyActivity;
import com.belsalin.phoneeducition.activity.ExperienceActivity;
import com.belsalin.phoneeducition.activity.SearchActivity;
import com.belsalin.phoneeducition.activity.SecuritiesActivity;
import com.belsalin.phoneeducition.activity.ShopDetailsActivity;
import com.belsalin.phoneeducition.activity.SpecialCoursesActivity;
import com.belsalin.phoneeducition.activity.SpecialTeacherActivity;
import com.belsalin.phoneeducition.activity.WebActivity;
import com.belsalin.phoneeducition.activity.bargain.BargainActivity;
import com.belsalin.phoneeducition.activity.groupbuy.SixGroupBuyActivity;
import com.belsalin.phoneeducition.activity.lectureactivity.LectureActionActivity;
import com.belsalin.phoneeducition.activity.lectureactivity.SignUpSuccessActivity;
import com.belsalin.phoneeducition.activity.login.LoginActivity;
import com.belsalin.phoneeducition.adapter.ShoppingAdapter;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.base.BaseApp;
import com.belsalin.phoneeducition.base.LazyFragment;
import com.belsalin.phoneeducition.bean.BannerBean;
import com.belsalin.phoneeducition.bean.LectureActivityBean;
import com.belsalin.phoneeducition.bean.SentimentBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.bean.StoreBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.dialog.ActionDialog;
import com.belsalin.phoneeducition.dialog.SearchSettDialog;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.TokenView;
import com.belsalin.phoneeducition.presenter.TokenPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.Density;
import com.belsalin.phoneeducition.utils.ItemDecorationUtils;
import com.belsalin.phoneeducition.utils.NetUtils;
import com.belsalin.phoneeducition.views.IndicatorDrawView;
import com.belsalin.zxinglibrary.android.CaptureActivity;
import com.belsalin.zxinglibrary.bean.ZxingConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 购物主界面
 */

public class ShoppingFragment extends LazyFragment implements OnBannerListener,
        ViewPager.OnPageChangeListener, TokenView, OnRefreshListener, OnLoadMoreListener, ShoppingAdapter.OnClickItemListener {
    /**
     * Views are injected by ButterKnife in initLazyView and released through unbinder in
     * onDestroyView, so none of them may be touched before binding or after unbinding.
     */
    @BindView(R.id.frag_shopping_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.frag_shopping_sentiment1)
    ImageView ivSentiment1;
    @BindView(R.id.frag_shopping_sentiment2)
    ImageView ivSentiment2;
    @BindView(R.id.frag_shopping_sentiment3)
    ImageView ivSentiment3;
    @BindView(R.id.frag_shopping_store1)
    ImageView ivStore1;
    @BindView(R.id.frag_shopping_store2)
    ImageView ivStore2;
    @BindView(R.id.frag_shopping_store3)
    ImageView ivStore3;
    @BindView(R.id.frag_shopping_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_shopping_banner)
    Banner banner;
    @BindView(R.id.frag_shopping_background)
    ImageView backGround;
    @BindView(R.id.frg_shopping_tabview)
    XTabLayout mTabView;
    @BindView(R.id.frag_shopping_action)
    ImageView ivAction;
    @BindView(R.id.frag_shopping_action_layout)
    RelativeLayout mActionLayout;
    @BindView(R.id.frag_shopping_scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.frag_shopping_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.luckdrawview)
    IndicatorDrawView mIndicatorDrawView;
    Unbinder unbinder;
    /**
     * Holds the three sentiment image views in slot order; getSentiment loads result i into
     * element i, so the order added in initLazyView must match the layout slots 1 to 3.
     */
    private List<ImageView> sentiments = new ArrayList<>();
    /**
     * Result rows behind the sentiment slots, kept in response order so that onViewClicked can map
     * slot n to element n-1.
     */
    private List<SentimentBean.ResultBean> sentimentsDatas = new ArrayList<>();
    /**
     * Same slot-ordered list as sentiments, for the three store image views filled by getStore.
     */
    private List<ImageView> stores = new ArrayList<>();
    private List<StoreBean.ResultBean> storeDatas = new ArrayList<>();
    private TokenPresenter mPresenter;
    private List<BannerBean.ResultBean> drawables;
    private List<ShopTopClassBean.ResultBean> tabLayouts = new ArrayList<>();
    /**
     * Product list shared with ShoppingAdapter; it is cleared and appended in place rather than
     * replaced, because the adapter was built around this exact list.
     */
    private List<ShoppingBean.ResultBean> shoppingBeans;
    private ShoppingAdapter adapter;
    /**
     * One-based page of the product grid; every callback treats page 1 as "clear before adding",
     * so a reload must set it back to 1 first.
     */
    private int page = 1;
    /**
     * Activity id of the last tapped entrance image, kept so that refreshToken(6) can repeat the
     * apply-info request after a token refresh.
     */
    private String actionId;// 活动专用

    /**
     * Only element 0 (CAMERA) is checked before scanning and when deciding whether to ask again,
     * but all four are requested together.
     */
    private String[] mPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Request code matched in onRequestPermissionsResult to tell the scan permission request apart
     * from others.
     */
    private static final int PERMISSION_REQUEST = 1002;

    @Override
    protected void initLazyView(View view) {
        // Binding must come first; everything after it dereferences injected views.
        unbinder = ButterKnife.bind(this, view);
        sentiments.add(ivSentiment1);
        sentiments.add(ivSentiment2);
        sentiments.add(ivSentiment3);
        stores.add(ivStore1);
        stores.add(ivStore2);
        stores.add(ivStore3);
        shoppingBeans = new ArrayList<>();

        // drawables must exist before the banner listener is set, because onPageSelected reads it
        // and only returns early when it is empty.
        drawables = new ArrayList<>();
        banner.setOnPageChangeListener(this);

        // Shows the cached user's avatar at start-up; without a cached user, or with no userinfo
        // in it, the layout's own image stays.
        if (CacheUtils.get("userInfo") != null) {
            UserBean bean = (UserBean) CacheUtils.get("userInfo");
            if (bean.getUserinfo() != null) {
                Glide.with(mContext).load(NetUtils.getImgUrl(bean.getUserinfo().getTinyurl()))
                        .apply(new RequestOptions().error(R.drawable.shop_avatar).placeholder(R.drawable.shop_avatar)).into(ivAvatar);
            }
        }

        // Two columns laid out vertically with staggered heights; the decoration adds spacing
        // around each cell.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        ItemDecorationUtils.setItemDecoration(mContext, mRecyclerView, 5, 0, 5, 10);

        adapter = new ShoppingAdapter(getContext(), shoppingBeans);
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is off so the grid scrolls with the outer NestedScrollView instead of
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setFocusable(false);
        adapter.setOnClickItemListener(this);

        // Shrinks the header background as the page scrolls: its height is 247dp minus the scroll
        // offset, never below 114dp. At a density of 2, 247dp is 494px and 114dp is 228px, so
        // scrollY 100 gives 394px and any scrollY of 266 or more keeps it at 228px.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (Density.dip2px(getContext(), 247) - scrollY<=Density.dip2px(getContext(), 114)){
                backGround.getLayoutParams().height = Density.dip2px(getContext(), 114);
                backGround.requestLayout();
            }else{
                backGround.getLayoutParams().height = Density.dip2px(getContext(), 247)-scrollY;
                backGround.requestLayout();
            }
        });
        // The fixed first tab is added before any data arrives; getTopClass later rebuilds it
        // together with the category tabs.
        setTabView();
        // The presenter is created here and every data request starts from the token; tokenResult
        // issues the first round of fetches.
        mPresenter = createPresenter();
        mPresenter.getToken();
        initRefreshLayout();
        // Starts the indicator view's loop as soon as the view is set up, independent of any data.
        mIndicatorDrawView.startLoop();
    }

    /**
     * The fragment itself handles both gestures: onRefresh reloads page 1 and onLoadMore requests
     * the next page.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_shopping;
    }

    @Override
    protected TokenPresenter createPresenter() {
        return new TokenPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void destroyData() {

    }

    /**
     * Unbinding drops the ButterKnife view references once the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Only banners flagged as activities react to a tap; a logged-out user goes to the login
     * screen, otherwise the apply info is requested and getApplyActivityInfo picks the next
     * screen.
     */
    @Override
    public void OnBannerClick(int position) {
        if (drawables.get(position).isIs_activity()) {
            if (!BaseApp.isLogin()) {
                BaseActivity.invoke(mContext, LoginActivity.class);
                return;
            }
            mPresenter.getApplyActivityInfo(BaseApp.getUserId_2(), drawables.get(position).getAct_id());
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Recolours the header from the selected banner's bg string so the background follows the
     * carousel.
     */
    @Override
    public void onPageSelected(int i) {
        if (backGround == null || drawables.isEmpty()) return;
        // The page index is shifted down by one, clamped at zero, and then wrapped by the list
        // size, so pages 0 and 1 both map to item 0; with 3 banners, page 4 becomes 3 % 3 = 0.
        if (i - 1 >= 0) {
            i--;
        } else {
            i = 0;
        }
        BannerBean.ResultBean resultBean = drawables.get(i % drawables.size());
        // Spaces are removed and the text is split on '#', so strings[1] and strings[2] hold the
        // first two colour tokens. For the input "a #FF000020%, #0000FF10%);" they are
        // "FF000020%," and "0000FF10%);"; fewer than two '#' leave the header unchanged.
        String strs = resultBean.getBg().replace(" ", "");
        String[] strings = strs.split("#");
        if (strings.length > 2) {
            // After the trailing "%," or "%);" is stripped, the first six characters are the RGB
            // hex and the rest is a percentage; "FF000020" gives colour FF0000 and 20.
            String frontColor = strings[1].replace("%,", "");
            String backColor = strings[2].replace("%);", "");
            int frontColor1 = Color.parseColor("#" + frontColor.substring(0, 6));
            int backColor1 = Color.parseColor("#" + backColor.substring(0, 6));
            float frontAlpha = Float.parseFloat(frontColor.substring(6, frontColor.length()));
            float backAlpha = Float.parseFloat(backColor.substring(6, backColor.length()));

            // The percentage is turned into an alpha from 0 to 255 counted the other way round: 20
            // gives (100 - 20) / 100 * 255 = 204, which rounds to 204.
            float startAlpha = (100 - frontAlpha) / 100f * 255f;
            float endAlpha = (100 - backAlpha) / 100f * 255f;
            int startA = Math.round(startAlpha);
            int endA = Math.round(endAlpha);
            int[] colors = new int[2];
            colors[0] = Color.argb(startA, Color.red(frontColor1), Color.green(frontColor1), Color.blue(frontColor1));
            // The second colour stop is drawn fully opaque at 255, whatever its own percentage
            // was.
            colors[1] = Color.argb(255, Color.red(backColor1), Color.green(backColor1), Color.blue(backColor1));

            // A linear gradient from top-left to bottom-right is set as the header image,
            // replacing whatever the previous page set.
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            backGround.setImageDrawable(gradientDrawable);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Runs after a token has been obtained and starts all five section requests with the current
     * page; the response code is not checked here.
     */
    @Override
    public void tokenResult(String code, String message) {
        mPresenter.getTopClass();
        mPresenter.getBanner();
        mPresenter.getStore();
        mPresenter.getSentiment();
        mPresenter.getShopping(page);
    }

    @Override
    public void getTopClass(ShopTopClassBean bean, String code) {
        // For code "40011" nothing is drawn; refreshToken(1) is requested and the later
        // refreshToken callback repeats getTopClass.
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(1);
            return;
        }
        // On page 1 the tabs are rebuilt from scratch with the fixed first tab selected, so tab
        // position p always matches tabLayouts element p-1.
        if (page == 1) {
            tabLayouts.clear();
            mTabView.removeAllTabs();
            mTabView.addTab(mTabView.newTab().setText("推荐"), true);
        }
        // After a null or empty result only the fixed first tab remains.
        if (bean == null || bean.getResult() == null) return;
        if (bean.getResult().size() > 0) {
            for (int i = 0; i < bean.getResult().size(); i++) {
                // Category tabs are added unselected so that the fixed first tab stays current.
                mTabView.addTab(mTabView.newTab().setText(bean.getResult().get(i).getName()), false);
            }
            tabLayouts.addAll(bean.getResult());
        }
    }

    /**
     * Fills the carousel and the entrance images; the token-refresh type here is 2.
     */
    @Override
    public void getBanner(BannerBean bean, String code) {
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(2);
            return;
        }
        // On page 1 the list is cleared before the null check, so an empty response leaves no
        // banners for onPageSelected.
        if (page == 1) drawables.clear();
        if (bean == null || bean.getResult() == null) return;
        if (bean.getResult().size() > 0) {
            drawables.addAll(bean.getResult());
            // Items are handed to the carousel as beans, and BannerLoader casts each one back to
            // read its cover; the carousel auto-plays every 3000 ms and sends taps to
            // OnBannerClick.
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setImageLoader(new BannerLoader())
                    .setImages(drawables)
                    .setBannerAnimation(Transformer.Default)
                    .isAutoPlay(true)
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    .start();
            for (int i = 0; i < drawables.size(); i++) {
                // Each entrance banner loads into the same ivAction view and replaces its click
                // handler, so the last entrance in the list wins the image and the tap, while
                // every entrance opens its own ActionDialog.
                if (drawables.get(i).isIs_entrance()) {
                    Glide.with(this).load(NetUtils.getImgUrl(drawables.get(i).getImages())).into(ivAction);
                    int finalI = i;
                    // finalI captures the index for the lambda; the tap records actionId first so
                    // that a retry through refreshToken(6) has the id even if login is needed.
                    ivAction.setOnClickListener(v -> {
                        actionId= drawables.get(finalI).getAct_id();
                        if (!BaseApp.isLogin()) {
                            BaseActivity.invoke(mContext, LoginActivity.class);
                            return;
                        }
                        mPresenter.getApplyActivityInfo(BaseApp.getUserId_2(), drawables.get(finalI).getAct_id());
                    });
                    ActionDialog.invoke(mContext, drawables.get(i));
                    mActionLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fills the three store slots; the token-refresh type here is 4.
     */
    @Override
    public void getStore(StoreBean bean, String code) {
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(4);
            return;
        }
        // Store data is cleared only on page 1 and appended otherwise, and onViewClicked reads it
        // by slot index.
        if (page == 1) storeDatas.clear();
        if (bean == null || bean.getResult() == null) return;
        if (bean.getResult().size() > 0) {
            for (int i = 0; i < bean.getResult().size(); i++) {
                String imgStr = bean.getResult().get(i).getImages();
                // An empty image string leaves that slot unchanged, but the row is still added to
                // storeDatas below, so the slot-to-data index mapping stays intact.
                if (TextUtils.isEmpty(imgStr)) continue;
                // When the text has all four keys it is read as an array of objects and the first
                // element's "url" is loaded; otherwise it is read as an array of plain strings and
                // element 0 is used. A parse failure only prints the stack trace and leaves the
                // slot with its placeholder or previous image.
                if (imgStr.contains("url") && imgStr.contains("name") && imgStr.contains("uid") && imgStr.contains("status")) {
                    try {
                        JSONArray jsonArray = new JSONArray(imgStr);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        Glide.with(this).load(NetUtils.getImgUrl(jsonObject.getString("url"))).apply(new RequestOptions().error(R.drawable.place_shop).placeholder(R.drawable.place_shop)).into(stores.get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(imgStr);
                        Glide.with(this).load(NetUtils.getImgUrl(jsonArray.getString(0)))
                                .apply(new RequestOptions()
                                        .error(R.drawable.place_shop)
                                        .placeholder(R.drawable.place_shop)).into(stores.get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            storeDatas.addAll(bean.getResult());
        }
    }

    /**
     * Runs on the main thread; each event type drives a different refresh of this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventUtils utils) {
        switch (utils.getType()) {
            // Reloads the avatar from the cached user, the same way initLazyView does.
            case 10004:
                if (CacheUtils.get("userInfo") != null) {
                    UserBean bean = (UserBean) CacheUtils.get("userInfo");
                    if (bean.getUserinfo() != null) {
                        Glide.with(mContext).load(NetUtils.getImgUrl(bean.getUserinfo().getTinyurl()))
                                .apply(new RequestOptions().error(R.drawable.shop_avatar).placeholder(R.drawable.shop_avatar)).into(ivAvatar);
                    }
                }
                break;
            // Puts the default avatar back in place.
            case 10005:
                ivAvatar.setImageResource(R.drawable.shop_avatar);
                break;
            // Resets to page 1 and repeats all five fetches without getting a new token.
            case 10006:
                page = 1;
                mPresenter.getTopClass();
                mPresenter.getBanner();
                mPresenter.getStore();
                mPresenter.getSentiment();
                mPresenter.getShopping(page);
                break;
            // Resets to page 1 and starts over from the token, so tokenResult then repeats all
            // five fetches.
            case 10015:
                page = 1;
                mPresenter.getToken();
                break;
        }
    }

    /**
     * Carousel loader that expects each item to be a BannerBean.ResultBean, as set by getBanner,
     * and loads its cover with a placeholder and error image.
     */
    private class BannerLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            BannerBean.ResultBean bean = (BannerBean.ResultBean) path;
            Glide.with(context).load(NetUtils.getImgUrl(bean.getCover()))
                    .apply(new RequestOptions().error(R.drawable.place_banner).placeholder(R.drawable.place_banner)).into(imageView);
        }
    }

    /**
     * Mirrors getStore for the sentiment slots, with token-refresh type 3 and the same two
     * image-string formats.
     */
    @Override
    public void getSentiment(SentimentBean bean, String code) {
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(3);
            return;
        }
        // Cleared only on page 1, so a refresh replaces the data that slot clicks resolve against.
        if (page == 1) sentimentsDatas.clear();
        if (bean == null || bean.getResult() == null) return;
        if (bean.getResult().size() > 0) {
            for (int i = 0; i < bean.getResult().size(); i++) {
                String imgStr = bean.getResult().get(i).getImages();
                if (TextUtils.isEmpty(imgStr)) continue;
                if (imgStr.contains("url") && imgStr.contains("name") && imgStr.contains("uid") && imgStr.contains("status")) {
                    try {
                        JSONArray jsonArray = new JSONArray(imgStr);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        Glide.with(this).load(NetUtils.getImgUrl(jsonObject.getString("url")))
                                .apply(new RequestOptions().error(R.drawable.place_shop).placeholder(R.drawable.place_shop)).into(sentiments.get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(imgStr);
                        Glide.with(this).load(NetUtils.getImgUrl(jsonArray.getString(0)))
                                .apply(new RequestOptions().error(R.drawable.place_shop).placeholder(R.drawable.place_shop))
                                .into(sentiments.get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            sentimentsDatas.addAll(bean.getResult());
        }
    }

    /**
     * Adds a page of products to the grid and closes whichever refresh gesture is open; the
     * token-refresh type here is 5.
     */
    @Override
    public void getShopping(ShoppingBean bean, String code) {
        if (TextUtils.equals(code, "40011")) {
            mPresenter.refreshToken(5);
            return;
        }
        // start is the list size after any clear and before the new rows are added; it marks where
        // the inserted range begins.
        if (page == 1) shoppingBeans.clear();
        int start = shoppingBeans.size();
        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
            shoppingBeans.addAll(bean.getResult());
        }
        // Page 1 redraws the whole grid and ends the pull-to-refresh; later pages only notify the
        // inserted range and end the load-more.
        if (page == 1) {
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        } else {
            adapter.notifyItemRangeInserted(start, shoppingBeans.size() - start);
            refreshLayout.finishLoadMore();
            // If a later page added nothing, page is stepped back so the next load-more asks for
            // the same page again; with 20 items, page 3 returning empty leaves the size at 20 and
            // page back at 2.
            if (shoppingBeans.size() == start) page--;
        }
    }

    /**
     * Chooses the activity screen: a non-null user_apply opens the sign-up success screen and
     * otherwise the lecture activity screen opens. A null bean does nothing.
     */
    @Override
    public void getApplyActivityInfo(LectureActivityBean bean, String code) {
        if (bean != null) {
            if (bean.getUser_apply() != null) {
                SignUpSuccessActivity.invoke(mContext, bean.getInfo().getAct_id());
            } else {
                LectureActionActivity.invoke(mContext, bean.getInfo().getAct_id());
            }
        }
    }

    /**
     * Repeats the single request whose earlier response returned "40011": 1 top classes, 2 banner,
     * 3 sentiment, 4 store, 5 products for the current page, and 6 the apply info for actionId.
     */
    @Override
    public void refreshToken(int type) {
        if(type==1){
            mPresenter.getTopClass();
        } else if(type==2){
            mPresenter.getBanner();
        } else if(type==3){
            mPresenter.getSentiment();
        } else if(type==4){
            mPresenter.getStore();
        } else if(type==5){
            mPresenter.getShopping(page);
        }else if(type==6){
            mPresenter.getApplyActivityInfo(BaseApp.getUserId_2(), actionId);
        }

    }

    /**
     * Both loading callbacks go through the hosting BaseActivity's dialog.
     */
    @Override
    public void showLoading() {
        getBaseActivity().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoadingDialog();
    }

    /**
     * Resets to page 1 and reloads stores, sentiments and products; the tabs and banners are left
     * as they are.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getStore();
        mPresenter.getSentiment();
        mPresenter.getShopping(page);
    }

    /**
     * The counter is raised before the request; getShopping steps it back if the page turns out to
     * be empty.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getShopping(page);
    }

    /**
     * Grid item taps open the product details by goods id.
     */
    @Override
    public void onClickListener(ShoppingBean.ResultBean bean) {
        ShopDetailsActivity.invoke(getContext(), bean.getGoods_id());
    }

    @OnClick({R.id.frag_shopping_scanning, R.id.frag_shopping_search, R.id.frag_shopping_securities, R.id.frag_shopping_famous
            , R.id.frag_shopping_group, R.id.frag_shopping_bargain, R.id.frag_shopping_search_sett, R.id.frag_shopping_famousTop, R.id.frag_shopping_famousBottom
            , R.id.frag_shopping_sentiment1, R.id.frag_shopping_sentiment2, R.id.frag_shopping_sentiment3
            , R.id.frag_shopping_store1, R.id.frag_shopping_store2, R.id.frag_shopping_store3,R.id.frag_shopping_action_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_shopping_scanning:// 扫描界面
                // Scanning starts at once only if CAMERA is already granted; otherwise all four
                // permissions are requested and onRequestPermissionsResult continues.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    invokeScan();
                } else {
                    requestPermissions(mPermissions, PERMISSION_REQUEST);
                }
                break;
            case R.id.frag_shopping_search:// 搜索界面
                // Search, search settings and the lower featured area send a logged-out user to
                // the login screen instead.
                if (!BaseApp.isLogin()) {
                    BaseActivity.invoke(mContext, LoginActivity.class);
                    return;
                }
                BaseActivity.invoke(mContext, SearchActivity.class);
                break;
            case R.id.frag_shopping_search_sett:
                if (!BaseApp.isLogin()) {
                    BaseActivity.invoke(mContext, LoginActivity.class);
                    return;
                }
                BaseActivity.invoke(mContext, SearchSettDialog.class);
                break;
            case R.id.frag_shopping_securities:
                BaseActivity.invoke(mContext, SecuritiesActivity.class);
                break;
            case R.id.frag_shopping_famous:// 名师专区
                BaseActivity.invoke(getContext(), SpecialTeacherActivity.class);
                break;
            case R.id.frag_shopping_bargain:// 我要砍价
                BaseActivity.invoke(getContext(), BargainActivity.class);
                break;
            case R.id.frag_shopping_group:// 六人团购
                BaseActivity.invoke(getContext(), SixGroupBuyActivity.class);
                break;
            case R.id.frag_shopping_famousTop:// 上部
                BaseActivity.invoke(getContext(), ExperienceActivity.class);
                break;
            case R.id.frag_shopping_famousBottom:// 下部
                if (!BaseApp.isLogin()) {
                    BaseActivity.invoke(mContext, LoginActivity.class);
                    return;
                }

                BaseActivity.invoke(getContext(), SpecialCoursesActivity.class);
                break;
            case R.id.frag_shopping_sentiment1:
                // Each slot opens its product only when a row exists at that index; slots 1 to 3
                // map to indices 0 to 2.
                if (sentimentsDatas != null && sentimentsDatas.size() > 0)
                    ShopDetailsActivity.invoke(getContext(), sentimentsDatas.get(0).getGoods_id());
                break;
            case R.id.frag_shopping_sentiment2:
                if (sentimentsDatas != null && sentimentsDatas.size() > 1)
                    ShopDetailsActivity.invoke(getContext(), sentimentsDatas.get(1).getGoods_id());
                break;
            case R.id.frag_shopping_sentiment3:
                if (sentimentsDatas != null && sentimentsDatas.size() > 2)
                    ShopDetailsActivity.invoke(getContext(), sentimentsDatas.get(2).getGoods_id());
                break;
            case R.id.frag_shopping_store1:
                if (storeDatas != null && storeDatas.size() > 0)
                    ShopDetailsActivity.invoke(getContext(), storeDatas.get(0).getGoods_id());
                break;
            case R.id.frag_shopping_store2:
                if (storeDatas != null && storeDatas.size() > 1)
                    ShopDetailsActivity.invoke(getContext(), storeDatas.get(1).getGoods_id());
                break;
            case R.id.frag_shopping_store3:
                if (storeDatas != null && storeDatas.size() > 2)
                    ShopDetailsActivity.invoke(getContext(), storeDatas.get(2).getGoods_id());
                break;
            // Hides the entrance layout that getBanner made visible.
            case R.id.frag_shopping_action_back:
                mActionLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the scanner with beep, vibration and full-screen scanning, using request code 200 so
     * that onActivityResult can pick out the result.
     */
    private void invokeScan() {
        // 扫码
        Intent intent = new Intent(mContext, CaptureActivity.class);
        // 扫码配置：提示音、震动、全屏扫描
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        config.setFullScreenScan(true);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 200);
    }

    // 扫码结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 200 with data is used, and the scanned text under
        // "codedContent" is opened in WebActivity.
        if (requestCode == 200) {
            if (resultCode == getBaseActivity().RESULT_OK) {
                if (null != data) {
                    String result = data.getStringExtra("codedContent");
                    WebActivity.invoke(mContext, result);
                }
            }
        }
    }

    /**
     * 初始化标签栏及点击事件
     */
    private void setTabView() {
        // Tab 0 is the fixed first tab; every other tab position p refers to tabLayouts element
        // p-1.
        mTabView.addTab(mTabView.newTab().setText("推荐"), true);
        mTabView.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // Selecting tab 0 does nothing, so the reselect below doesn't loop.
                if (position == 0) return;
                ClassifyActivity.invoke(getContext(), tabLayouts.get(position - 1), "all");
                // After opening the category screen, tab 0 is selected again so the bar always
                // rests on the first tab.
                mTabView.getTabAt(0).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // Only the first grant result, the CAMERA entry, decides whether the scan opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    invokeScan();
                } else if (shouldShowRequestPermissionRationale(mPermissions[0])) {
                    requestPermissions(mPermissions, PERMISSION_REQUEST);
                }
                break;
        }
    }

}
