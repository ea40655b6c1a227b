/*
 * Shows a searchable, paged list of people, with a call button on each row. keyword, pageNum and
 * pageSize hold the shared query state. Pull-to-refresh, an accepted search and an emptied search
 * box each reset pageNum to 1, load-more increments it, and every path calls
 * presenter.getUnderList with the current state. Results arrive in showUnderList, which replaces
 * the list for page 1 and appends for later pages.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.jaeger.library.StatusBarUtil;
import com.melridor.xinfinance.commonres.view.ClearEditText;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.dagger.UnderListComponent;
import com.melridor.xinfinance.component.data.mvp.contract.UnderListContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.UnderListBean;
import com.melridor.xinfinance.component.data.mvp.presenter.UnderListPresenter;
import com.melridor.xinfinance.component.data.mvp.ui.adapter.UnderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/data/UnderListActivity")
public class UnderListActivity extends BaseActivity<UnderListPresenter> implements UnderListContract.View2 {

    @BindView(R2.id.srl_under_list)
    SmartRefreshLayout srlUnderList;
    @BindView(R2.id.et_search)
    ClearEditText etSearch;
    @BindView(R2.id.rv_under_list)
    RecyclerView rvUnderList;

    UnderListAdapter underListAdapter;
    /**
     * The list handed to the adapter; it is cleared and appended in place.
     */
    List<UnderListBean> underList = new ArrayList<>();

    private String keyword = "";
    /**
     * One-based page index; 1 makes the next result replace the list instead of extending it.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_under_list;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

        UnderListComponent.newBuilder().initialize(appComponent).underListModule(this)
                .build().injectUnderListActivity(this);

    }

    @Override
    public void showUnderList(List<UnderListBean> underList) {
        // One callback serves both refresh and load-more, so both indicators are stopped whichever
        // gesture started the load.
        srlUnderList.finishRefresh();
        srlUnderList.finishLoadMore();
        // Decided by the current pageNum field; for example, after a search sets it to 1, the next
        // result replaces the list.
        if (pageNum == 1){
            this.underList.clear();
            // Load-more is re-enabled only when a first page has rows; nothing here turns it off,
            // not even an empty later page.
            if (underList.size() != 0)
                srlUnderList.setEnableLoadMore(true);
        }
        this.underList.addAll(underList);

        underListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtil.setLightMode(this);
        setTitle("直属业务员");
        initViews();
        // The first request uses an empty keyword and page 1.
        presenter.getUnderList(keyword, pageNum, pageSize);

    }

    private void initViews() {
        rvUnderList.setLayoutManager(new LinearLayoutManager(this));
        underListAdapter = new UnderListAdapter(R.layout.item_under_list, underList);
        underListAdapter.bindToRecyclerView(rvUnderList);
        rvUnderList.setAdapter(underListAdapter);
        // Shown in place of rows while underList is empty.
        underListAdapter.setEmptyView(R.layout.public_list_empty);

        underListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the tv_call child reacts, dialing the mobile number of the row at that
            // position.
            if (view.getId() == R.id.tv_call) {
                PhoneUtils.dial(underList.get(position).getMobile());
            }
        });

        srlUnderList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page with the current keyword; for example, pageNum 1 becomes
                // 2 with pageSize 10.
                pageNum++;
                presenter.getUnderList(keyword, pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so showUnderList replaces the list.
                pageNum = 1;
                presenter.getUnderList(keyword, pageNum, pageSize);
            }
        });

        // Search needs at least two characters
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                // The raw text is stored only when accepted, and only the trimmed length is
                // checked. "  a " is refused, but "ab " is sent with its spaces.
                String text = etSearch.getText().toString();
                if (text.trim().length() >= 2){
                    keyword = text;
                    pageNum = 1;
                    presenter.getUnderList(keyword, pageNum, pageSize);
                    // The keyboard is hidden only when the search is accepted.
                    KeyboardUtils.hideSoftInput(this);
                } else {
                    showToast("请输入两位或两位以上字符");
                }
                // Consumes the search action even when the text is refused; other editor actions
                // return false and pass on.
                return true;
            }
            return false;
        });

        // Clearing the search box reloads the full list
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box reloads. Partial edits leave keyword unchanged, so the list
                // keeps the last searched keyword until the next search action.
                if (s.toString().length() == 0){
                    keyword = "";
                    pageNum = 1;
                    presenter.getUnderList(keyword, pageNum, pageSize);
                }
            }
        });
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        // A null message throws before anything is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {

        finish();
    }

}
