/*
 * Shows the user's submitted feedback as a paged list with pull-to-refresh and load-more. initData
 * sets up the adapter and refresh listeners, then asks the presenter for page 1. The presenter
 * answers through showFeedBacks, which merges that page into myFeedBacks and redraws the list. The
 * page counter is state shared by these methods: onRefresh resets it to 1, onLoadMore raises it
 * before each request, and showFeedBacks reads it to decide whether to replace the rows or append
 * to them.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.DaggerMyFeedBackComponent;
import com.melridor.xinfinance.component.mine.di2.MyFeedBackModule;
import com.melridor.xinfinance.component.mine.mvp.contract.MyFeedBackContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.MyFeedBackBean;
import com.melridor.xinfinance.component.mine.mvp.presenter.MyFeedBackPresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.MyFeedBackAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/MyFeedBackActivity")
public class MyFeedBackActivity extends BaseActivity<MyFeedBackPresenter> implements MyFeedBackContract.View2 {

    @BindView(R2.id.rv_my_feed_back)
    RecyclerView rvMyFeedBack;
    @BindView(R2.id.srl_my_feed_back)
    SmartRefreshLayout srlMyFeedBack;

    /**
     * Current page number, starting at 1. A value of 1 tells showFeedBacks to replace the list
     * rather than append to it.
     */
    private int page = 1;
    /**
     * Number of rows requested per page. A reply with fewer rows than this marks the end of the
     * data.
     */
    private int pageSize = 10;
    private MyFeedBackAdapter adapter;
    /**
     * Backing list handed to the adapter in initRecyclerView. It is changed in place and never
     * reassigned.
     */
    private List<MyFeedBackBean> myFeedBacks = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_feed_back;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyFeedBackComponent.builder()
                .appComponent(appComponent)
                .myFeedBackModule(new MyFeedBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showFeedBacks(List<MyFeedBackBean> feedBacks) {
        // Both indicators are stopped because this one callback serves refresh and load-more. With
        // pageSize 10, a reply of 7 rows, or of 0, is taken as the last page and load-more is
        // switched off. A full reply of 10 leaves load-more on.
        srlMyFeedBack.finishRefresh();
        srlMyFeedBack.finishLoadMore();
        if (feedBacks.size() < pageSize) {
            srlMyFeedBack.finishLoadMoreWithNoMoreData();
        }

        // Page 1 comes from the first load or from a refresh, so the old rows are dropped. Later
        // pages are appended.
        if (page == 1) {
            myFeedBacks.clear();
        }

        myFeedBacks.addAll(feedBacks);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("我的反馈");
        // The adapter is created here, before the first request, because showFeedBacks calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        initRefreshLayout();
        srlMyFeedBack.setPadding(0, 0, 0, 0);
        presenter.loadFeedBackList(page, pageSize);
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void initRefreshLayout() {
        srlMyFeedBack.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the reply is treated as the next
                // page and appended.
                page++;
                presenter.loadFeedBackList(page, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadFeedBackList(page, pageSize);
            }
        });
    }

    private void initRecyclerView() {
        rvMyFeedBack.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MyFeedBackAdapter(R.layout.item_my_feed_back, myFeedBacks);
        // An empty view is registered on the adapter for when the list has no rows, such as a
        // first page that comes back empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.public_list_empty, null));

        rvMyFeedBack.setAdapter(adapter);
    }
}
