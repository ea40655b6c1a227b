/*
 * Shows one page of the user's orders, filtered by a status and an optional search key taken from
 * its arguments, with pull-to-refresh and paged load-more. initData wires the adapter and the
 * refresh listeners and asks the presenter for page 1. The presenter answers through showOrders,
 * showOrderStatus and showOrderCounts, which change the shared orderList and orderCount. pageNum
 * is the shared cursor: load-more raises it, refresh and search reset it to 1, and showOrders
 * clears the list only at 1. Event-bus tags order_delete and order_search remove an order or
 * restart the query, and count changes go to an optional OrderCountListener.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.DaggerOrderListPageComponent;
import com.melridor.xinfinance.component.mine.di2.OrderListPageModule;
import com.melridor.xinfinance.component.mine.mvp.contract.OrderListContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.OrderListBean;
import com.melridor.xinfinance.component.mine.mvp.presenter.OrderListPagePresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.OrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class OrderListPageFragment extends MyBaseFragment<OrderListPagePresenter> implements OrderListContract.View2 {

    @BindView(R2.id.rl_order_page_list)
    RecyclerView rlOrderPageList;
    @BindView(R2.id.srl_order_page_list)
    SmartRefreshLayout srlOrderPageList;

    /**
     * Page cursor sent with every load; while it is 1 the next showOrders replaces the list, above
     * 1 it appends.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read from the arguments and passed to the presenter and adapter; the value 5 also switches
     * the branches in showOrderCounts and updateOrderList.
     */
    private int status;
    /**
     * Last total from showOrderStatus, lowered locally as orders are removed and replayed to the
     * listener when the page becomes visible.
     */
    private int orderCount;
    OrderCountListener countListener;
    private OrderListAdapter adapter;
    /**
     * The list given to the adapter at construction; this code changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<OrderListBean> orderList = new ArrayList<>();
    private String searchKey;


    /**
     * The values go into the arguments Bundle so the framework can restore them on recreation;
     * initData reads them back under the same keys.
     */
    public static OrderListPageFragment newInstance(String key, int status) {
        OrderListPageFragment fragment = new OrderListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("key",key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments must have been set, as newInstance does, or the next line throws.
        assert getArguments() != null;
        status = getArguments().getInt("status");
        searchKey = getArguments().getString("key");
        // Empty-state view, installed on the adapter below; its button routes through
        // UserRouteUtils.routeIfIdentified.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.order_list_empty, null);
        Button button = inflate.findViewById(R.id.btn_order_list_no_data);
        button.setOnClickListener(v -> UserRouteUtils.routeIfIdentified("/credit_card/CreditCardListActivity"));
        adapter = new OrderListAdapter(R.layout.item_order_list, orderList);
        rlOrderPageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setMode(status);
        rlOrderPageList.setAdapter(adapter);
        adapter.setEmptyView(inflate);
        // Child clicks index orderList by adapter position, so the list and the adapter must stay
        // in step. Delete and revert both call deleteOrder with the order id, passing 1 and 0
        // respectively.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.btn_delete){
                assert presenter != null;
                presenter.deleteOrder(position,orderList.get(position).getId(),1);
            }else if(view.getId() == R.id.btn_feedback){
                Bundle bundle = new Bundle();
                bundle.putString("sn",orderList.get(position).getSn());
                UserRouteUtils.routeToTopActivityWithBundle("/mine/FeedBackActivity",bundle);
            }else if(view.getId() == R.id.btn_revert){
                assert presenter != null;
                presenter.deleteOrder(position,orderList.get(position).getId(),0);
            }
        });
        assert presenter != null;
        // First load always asks for page 1 with the stored status and key.
        presenter.loadOrderList(status, searchKey, pageNum, pageSize);

        srlOrderPageList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raising the cursor before the request makes showOrders append. For example,
                // going from 1 to 2 keeps the first ten orders and adds the next batch.
                pageNum++;
                assert presenter != null;
                presenter.loadOrderList(status,searchKey,pageNum,pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showOrders clear the list before adding the fresh results.
                pageNum = 1;
                assert presenter != null;
                presenter.loadOrderList(status,searchKey,pageNum,pageSize);
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment passed to OrderListPageModule, then injects the
        // presenter, which initData and the listeners use.
        DaggerOrderListPageComponent
                .builder()
                .initialize(appComponent)
                .orderListPageModule(new OrderListPageModule(this))
                .build()
                .inject(this);
    }

    public void setCountListener(OrderCountListener countListener) {
        this.countListener = countListener;
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showToast(message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showOrders(List<OrderListBean> orders) {
        // The field is null once the view binding is cleared, so a late response must not touch
        // it. Both finish calls run because this code does not record which gesture started the
        // load.
        if(srlOrderPageList != null){
            srlOrderPageList.finishRefresh();
            srlOrderPageList.finishLoadMore();
        }
        // Example: a refresh that returns 3 orders leaves exactly 3 in the list, while page 2 adds
        // to what is already there.
        if (pageNum == 1) {
            orderList.clear();
        }
        orderList.addAll(orders);
        // Load-more is switched on once the list holds any order; nothing in this class switches
        // it off.
        if (orderList.size() != 0 && srlOrderPageList != null) {
            srlOrderPageList.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderStatus(int count) {
        // The count is stored only while a listener is attached; otherwise orderCount keeps its
        // old value.
        if (countListener != null) {
            orderCount = count;
            countListener.onCountChanged(count);
        }
    }

    @Override
    public void showOrderCounts(int kind, int position, int id) {
        // Only kind 0 on a status-5 page removes the row here and lowers the count, for example
        // from 4 to 3. Every other combination only shows the other message and leaves the list as
        // it was.
        if (kind == 0 && status == 5) {
            showMessage("订单已恢复至订单列表");
            orderList.remove(position);
            adapter.notifyDataSetChanged();
            if (countListener != null) {
                countListener.onCountChanged(--orderCount);
            }
        } else {
            showMessage("订单已收入回收站");
        }
    }

    public int getOrderCount() {
        return orderCount;
    }

    /**
     * 从列表中移除指定 id 的订单，并刷新列表
     *
     * @param orderId 订单 id
     */
    @Subscriber(tag = "order_delete")
    public void updateOrderList(int orderId) {
        // Status-5 pages ignore deletions raised elsewhere, and an empty list has nothing to
        // remove.
        if (status == 5 || orderList.size() == 0) {
            return;
        }

        // Comparing sizes shows whether a match was really removed, so the count drops only then.
        // The break right after remove stops the for-each before its iterator can throw
        // ConcurrentModificationException.
        int sizeBefore = orderList.size();
        for (OrderListBean bean : orderList) {
            if (bean.getId() == orderId) {
                orderList.remove(bean);
                break;
            }
        }
        if (countListener != null && orderList.size() < sizeBefore) {
            countListener.onCountChanged(--orderCount);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "order_search")
    public void search(String key){
        // The key is kept so that later refresh and load-more requests use the same filter, and
        // the cursor resets so the results replace the list.
        searchKey = key;
        pageNum = 1;
        assert presenter != null;
        presenter.loadOrderList(status, key, pageNum, pageSize);
    }

    /**
     * 订单数量变化的回调
     */
    public interface OrderCountListener {
        /**
         * @param count 订单数量
         */
        void onCountChanged(int count);
    }

    /**
     * 页面对用户可见时，将当前订单数量回传给监听者
     *
     * @param isVisibleToUser 对用户是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Replays the stored count each time the page becomes visible, so the listener reflects
        // the page now shown.
        if(isVisibleToUser){
            if(countListener != null){
                countListener.onCountChanged(orderCount);
            }
        }
    }
}
