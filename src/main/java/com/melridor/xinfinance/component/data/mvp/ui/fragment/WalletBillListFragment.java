/*
 * Shows one log type's wallet bills as a paged list in a RecyclerView, with pull-to-refresh and
 * load-more. initData reads logType from the arguments, builds the adapter over the shared
 * billList, wires the refresh listeners and requests page 1. The presenter answers through
 * showWalletBillList, which replaces the list on page 1 and appends on later pages. pageNum is
 * shared by the listeners, the event handler and that callback, so each request path sets it
 * before calling the presenter. Tapping an item opens another screen chosen by the bill's type,
 * but only when logType is 1.
 */
package com.melridor.xinfinance.component.data.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.di.component.DaggerWalletBillListComponent;
import com.melridor.xinfinance.component.data.factory.WalletBillListModule;
import com.melridor.xinfinance.component.data.mvp.contract.WalletBillListContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.WalletBillListBean;
import com.melridor.xinfinance.component.data.mvp.presenter.WalletBillListPresenter;
import com.melridor.xinfinance.component.data.mvp.ui.adapter.WalletBillAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WalletBillListFragment extends MyBaseFragment<WalletBillListPresenter> implements WalletBillListContract.View2 {

    @BindView(R.id.rv_bill_list)
    RecyclerView rvBillList;
    @BindView(R.id.srl_bill_list)
    SmartRefreshLayout srlBillList;

    WalletBillAdapter billAdapter;

    /**
     * Page last requested; showWalletBillList reads it to choose between replacing and appending,
     * so it must be set before every presenter call.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    View footerView;
    /**
     * Handed by reference to the adapter in initAdapter; it is changed in place and then the
     * adapter is notified, so the adapter and click handler see the same items.
     */
    private List<WalletBillListBean> billList = new ArrayList<>();
    /**
     * Overwritten in initData from the "logType" argument before the adapter is built; it is sent
     * to the presenter as a string, passed to the adapter, and gates click routing (1) and the
     * withdraw refresh (2).
     */
    int logType = 1;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet_bill_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments must hold "logType"; newInstance sets no arguments, so whoever creates the
        // fragment supplies the Bundle. Bundle.getInt yields 0 when the key is absent.
        logType = getArguments().getInt("logType");
        // Must follow the logType read, because the adapter is built with the current logType.
        initAdapter();
        initRefreshLayout();
        // Literal 1 matches pageNum's starting value, so the first response clears and fills the
        // list.
        presenter.getWalletBillList(String.valueOf(logType), 1, pageSize);
    }

    /**
     * 各个流水的点击，因item的不同而分
     */
    private void jumpByBillType(WalletBillListBean bean) {
        // Bean types not listed below (for example 1, 8 or 9) and every other log type do nothing
        // on click.
        if (logType == 1) {
            switch (bean.getType()) {
                case 2:
                    Bundle bundle = new Bundle();
                    // The bean's mobile value goes under the key "key" for the order detail
                    // screen.
                    bundle.putString("key", bean.getMobile());
                    UserRouteUtils.routeToTopActivityWithBundle("/mine/OrderDetailActivity", bundle);
                    break;
                case 3:
                    UserRouteUtils.routeToTopActivity("/data/UnderListActivity");
                    break;
                case 4:
                    // Posts true under the "jump2data" tag before opening the main screen, so
                    // subscribers of that tag can react to the switch.
                    EventBus.getDefault().post(true, "jump2data");

                    UserRouteUtils.routeToTopActivity("/app/MainActivity");
                    break;
                case 5:
                case 7:
                    UserRouteUtils.routeToTopActivity("/credit_card/CreditCardListActivity");
                    break;
                case 6:
                    UserRouteUtils.routeToTopActivity("/mine/PersonalInviteActivity");
                    break;
                case 10:
                    // Opens an in-app web page with the current user token appended as a query
                    // parameter and a fixed title.
                    WebActivity.start(getActivity(), "https://web.example/pages/h5/bonus?token=" + UserEntity.getToken(), "超级直属奖励");
                    break;
            }
        }
    }

    public static WalletBillListFragment newInstance() {
        WalletBillListFragment fragment = new WalletBillListFragment();
        return fragment;
    }

    private void initAdapter() {
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.data_footer_no_more_data, null);
        // The adapter receives billList itself, so later clear and addAll calls on billList change
        // what it shows.
        billAdapter = new WalletBillAdapter(R.layout.item_wallet_bill, billList, logType);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_wallet_bill_list, null);
        billAdapter.setEmptyView(emptyView);
        rvBillList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBillList.setAdapter(billAdapter);
        billAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // position indexes billList directly, which works because the adapter is backed by
            // that same list.
            jumpByBillType(billList.get(position));
        });
    }

    private void initRefreshLayout() {
        srlBillList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more: next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request: after page 1, load-more asks for page 2 with
                // size 10, and the reply is appended because pageNum is no longer 1.
                pageNum++;
                presenter.getWalletBillList(String.valueOf(logType), pageNum, pageSize);
            }

            // refresh: back to the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list rather than append to it.
                pageNum = 1;
                presenter.getWalletBillList(String.valueOf(logType), pageNum, pageSize);
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerWalletBillListComponent
                .newBuilder()
                .appComponent(appComponent)
                .module(new WalletBillListModule(this))
                .build()
                .injectWalletBillListFragment(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws if message is null, before any toast is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showToast(message);
    }

    @Override
    public void showWalletBillList(List<WalletBillListBean> list) {
        // The same callback serves refresh and load-more, so both indicators are stopped whichever
        // one started the request.
        srlBillList.finishLoadMore();
        srlBillList.finishRefresh();
        // Example: on refresh pageNum is 1, so the old rows are dropped and up to 10 new ones
        // added; a load-more reply with pageNum 3 is appended after the existing rows.
        if (pageNum == 1) {
            billList.clear();
        }
        billList.addAll(list);
        billAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Receives the boolean posted under the "datatake_money_success" tag.
     */
    @Subscriber(tag = "datatake_money_success")
    public void updateWalletBlance(boolean success){
        // Only the withdrawal list (logType 2) reloads, starting again from page 1, and only when
        // the event carries true.
        if (success && logType == 2){
            pageNum = 1;
            presenter.getWalletBillList(String.valueOf(logType), pageNum, pageSize);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void killMyself() {

    }
}
