/*
 * Search screen with a history row and a suggestion row, both laid out as AutoFlowLayouts.
 * initView restores earlier keywords from CacheUtils under "SEARCH", wires the keyboard search
 * action and asks the presenter for suggestions. A search from the keyboard, a history tag or a
 * suggestion tag follows the same path. The keyword goes into strings and caches, addData rebuilds
 * the history row, caches is stored under "SEARCH", and SearchResultActivity opens with the
 * keyword. The delete button clears both lists, the cache entry and the row.
 */
package com.belsalin.phoneeducition.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.GuessBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.iv.SearchView;
import com.belsalin.phoneeducition.presenter.SearchPresenter;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {

    @BindView(R.id.act_search_flowLayout)
    AutoFlowLayout mFlowLayout;
    @BindView(R.id.act_search_inputContent)
    EditText inputContent;
    @BindView(R.id.act_search_guessFlowLayout)
    AutoFlowLayout guessFlowLayout;
    /**
     * Goods names from the suggestion response; guessSearch appends to it and then rebuilds the
     * suggestion row.
     */
    private List<String> guessList;
    /**
     * strings feeds the history row's adapter, while caches is what gets written to CacheUtils;
     * every search path adds the keyword to both.
     */
    private List<String> strings, caches;
    private String text;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        strings = new ArrayList<>();
        guessList = new ArrayList<>();
        // The stored value is cast to List<String> unchecked, so the "SEARCH" key must only ever
        // hold such a list; without an entry caches starts empty.
        if (CacheUtils.get("SEARCH") != null) {
            caches = (List<String>) CacheUtils.get("SEARCH");
            for (int i = 0; i < caches.size(); i++) {
                strings.add(caches.get(i));
                addData(strings);
            }
        } else {
            caches = new ArrayList<>();
        }
        inputContent.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_UNSPECIFIED counts as well, covering keyboards that report no specific
            // action.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                    actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search runs when the action comes with no key event or with a key-down
                // event.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    //搜索关键词
                    text = inputContent.getText().toString();
                    // Empty input returns before anything is stored or opened; a keyword of only
                    // spaces is not empty and still goes through.
                    if (TextUtils.isEmpty(text)) {
                        return false;
                    }
                    strings.add(text);
                    caches.add(text);
                    addData(strings);
                    CacheUtils.put("SEARCH", caches);
                    //跳转界面
                    SearchResultActivity.invoke(SearchActivity.this,text);
                    // The input is cleared after the result screen is launched, ready for the next
                    // keyword.
                    inputContent.getText().clear();
                }

            }
            // Returning false in every case leaves the event to the editor's default handling.
            return false;
        });
        //猜你想搜数据
        mPresenter.guessSearch();
    }

    @OnClick({R.id.act_search_back, R.id.act_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.act_search_back:
                finish();
                break;
            //删除
            case R.id.act_search_delete:
                // Clears the input, both lists, the stored "SEARCH" entry and every tag in the
                // history row; the suggestion row stays.
                inputContent.getText().clear();
                strings.clear();
                caches.clear();
                CacheUtils.remove("SEARCH");
                mFlowLayout.removeAllViews();
                break;
        }
    }

    /**
     * Replaces the history row's adapter with a new one over the given list, so each call redraws
     * the whole row rather than adding one tag.
     */
    private void addData(List<String> list) {
        mFlowLayout.setAdapter(new FlowAdapter(list) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_view, null);
                //绑定控件
                TextView auto_tv = view.findViewById(R.id.item_search_content);
                auto_tv.setText(list.get(position));
                list.clear();
                // Tapping a history tag searches its text again, which appends it once more to
                // history and the cache, so the same keyword can appear several times.
                auto_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        strings.add(auto_tv.getText().toString());
                        caches.add(auto_tv.getText().toString());
                        addData(strings);
                        CacheUtils.put("SEARCH", caches);
                        //跳转界面
                        SearchResultActivity.invoke(SearchActivity.this,auto_tv.getText().toString());
                    }
                });
                return view;
            }
        });
    }

    /**
     * Builds tags like addData but for the suggestion row; a tapped suggestion is added to history
     * and searched like a typed keyword.
     */
    private void addGuessData(List<String> list) {
        guessFlowLayout.setAdapter(new FlowAdapter(list) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_view, null);
                //绑定控件
                TextView auto_tv = view.findViewById(R.id.item_search_content);
                auto_tv.setText(list.get(position));
                auto_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        strings.add(auto_tv.getText().toString());
                        caches.add(auto_tv.getText().toString());
                        addData(strings);
                        CacheUtils.put("SEARCH", caches);
                        //跳转界面
                        SearchResultActivity.invoke(SearchActivity.this,auto_tv.getText().toString());
                    }
                });
                return view;
            }
        });
    }

    /**
     * Left empty; this screen does not use search results.
     */
    @Override
    public void search(ShoppingBean shoppingBean, String insufficient) {

    }

    @Override
    public void guessSearch(GuessBean guessBean, String insufficient) {
        // Code 40011 asks for a token refresh, and refreshToken with flag 1 then requests
        // suggestions again.
        if(TextUtils.equals("40011",insufficient)){
            mPresenter.refreshToken(1);
        }else {
            // A null response, a null item list or an empty list leaves the suggestion row
            // untouched.
            if(guessBean!=null&&guessBean.getItems()!=null&&guessBean.getItems().size()>0){
                for(int i=0;i<guessBean.getItems().size();i++){
                    guessList.add(guessBean.getItems().get(i).getGoods_name());
                }
                addGuessData(guessList);
            }
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void refreshToken(int flag) {
        // Only flag 1, the value guessSearch passes, repeats the suggestion request.
        if(flag==1) mPresenter.guessSearch();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}
