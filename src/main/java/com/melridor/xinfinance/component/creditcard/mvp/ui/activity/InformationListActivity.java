/*
 * Shows a paged list of articles in a RecyclerView inside a SmartRefreshLayout, and opens a web
 * article page when a row is tapped. initData asks the presenter for page 1, wires pull-to-refresh
 * (back to page 1) and load-more (next page), and hands the shared informationList to the adapter.
 * The presenter answers through showInformation, which ends both spinner states and then either
 * replaces or appends to that same list before notifying the adapter. The adapter holds the very
 * list this activity changes, so rows change only through that list and notifyDataSetChanged.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.DaggerInformationListComponent;
import com.melridor.xinfinance.component.creditcard.dagger.InformationListModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.InformationListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.InformationListBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.InformationListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.InformationListAdapter;
import com.melridor.xinfinance.mvp.ui.activity.WebArticleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description  资讯列表
 */
public class InformationListActivity extends BaseActivity<InformationListPresenter> implements InformationListContract.View2 {

    @BindView(R2.id.rv_information_list)
    RecyclerView rvInformationList;
    @BindView(R2.id.srl_information_list)
    SmartRefreshLayout srlInformationList;
    private InformationListAdapter adapter;
    /**
     * Current page, counted from 1. Load-more increments it, refresh resets it, and
     * showInformation reads it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Shared by reference with the adapter and read by position in the item click handler. It is
     * only changed in place, because assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<InformationListBean> informationList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_information_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInformationListComponent
                .builder()
                .customComponent(appComponent)
                .informationListModule(new InformationListModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void showInformation(List<InformationListBean> informationList) {
        // Both finish calls run whichever gesture started the load, so the header or footer
        // spinner stops either way.
        srlInformationList.finishRefresh();
        srlInformationList.finishLoadMore();
        // On page 1 the old rows are dropped first, so a refresh returning 10 items leaves exactly
        // those 10. On page 3 the 10 new items are appended after the earlier 20.
        if (pageIndex == 1) this.informationList.clear();
        this.informationList.addAll(informationList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("资讯");
        presenter.loadInformationList(pageIndex, pageSize);
        srlInformationList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //加载下一页
                pageIndex++;
                presenter.loadInformationList(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //从第一页重新加载
                pageIndex = 1;
                presenter.loadInformationList(pageIndex, pageSize);

            }
        });
        // The adapter is given informationList itself, not a copy, so later clear and addAll calls
        // show up after notifyDataSetChanged.
        adapter = new InformationListAdapter(R.layout.item_information_list, informationList);
        rvInformationList.setLayoutManager(new LinearLayoutManager(this));
        rvInformationList.setAdapter(adapter);
        // The adapter displays this view in place of rows whenever informationList is empty,
        // including before the first response arrives.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.public_list_empty, null);
        adapter.setEmptyView(emptyView);
        // position indexes informationList directly. The item id goes both into the detail path
        // and as the last argument, and the title is passed through as well.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转资讯详情
            WebArticleActivity.start(this, "http://mobile.example/informationDetails/" + informationList.get(position).getId(),
                    "资讯详情", informationList.get(position).getTitle(), "", informationList.get(position).getId());
        });
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        // A null message throws here before anything is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
