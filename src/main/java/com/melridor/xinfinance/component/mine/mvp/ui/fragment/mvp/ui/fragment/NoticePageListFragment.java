package com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.mvp.model.entity.NoticeListBean;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.NoticeListAdapter;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.notice.di.DaggerNoticePageListComponent;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.di.NoticePageListModule;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.contract.NoticeListContract;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.presenter.NoticePageListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 公告列表页
 */
public class NoticePageListFragment extends MyBaseFragment<NoticePageListPresenter> implements NoticeListContract.View {

    @BindView(R2.id.rv_notice_list)
    RecyclerView           rvNoticeList;
    @BindView(R2.id.srl_notice_list)
    SmartRefreshLayout     srlNoticeList;

    /**
     * Pages are 1-based. While pageIndex is 1, showNotices replaces the list; on any other page it
     * appends.
     */
    private int                pageIndex = 1;
    private int                pageSize  = 10;
    /**
     * The positions given to the delete, refresh and item-click handlers index into this list, so
     * they must match it at the time they are used.
     */
    private List<NoticeListBean>       notices   = new ArrayList<>();
    private NoticeListAdapter          adapter;
    private int                        noticeType;

    /**
     * The type is stored in the arguments under "type" and read back before the first load.
     */
    public static NoticePageListFragment newInstance(int noticeType) {
        NoticePageListFragment noticeListFragment = new NoticePageListFragment();
        Bundle                 args               = new Bundle();
        args.putInt("type", noticeType);
        noticeListFragment.setArguments(args);
        return noticeListFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_page_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is null if the fragment was built without newInstance, and this line then
        // throws.
        noticeType = getArguments().getInt("type");
        // The adapter is created here before initListeners attaches the child-click handler to it.
        initRecyclerView();
        initListeners();
        presenter.loadNotices(noticeType, pageIndex, pageSize);
    }

    private void initRecyclerView() {
        adapter = new NoticeListAdapter(R.layout.item_notice_list, notices);
        rvNoticeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNoticeList.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getActivity())
                .inflate(R.layout.public_list_empty, null);
        adapter.setEmptyView(emptyView);
    }

    private void initListeners() {
        srlNoticeList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so showNotices appends the result.
                pageIndex++;
                presenter.loadNotices(noticeType, pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showNotices clear the old items before adding the new ones.
                pageIndex = 1;
                presenter.loadNotices(noticeType, pageIndex, pageSize);
            }
        });
        // The right menu deletes the notice at this position, and the content area opens it.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.rl_right_menu) {
                //消息删除
                presenter.deleteNotice(position, notices.get(position)
                        .getId());
            } else if (viewId == R.id.rl_notification_content) {

                // The notice opens first. Only unread notices (status 0) are then sent to be
                // marked read, and onRefreshSuccess sets status 1 locally.
                onNoticeClick(notices.get(position));
                //消息跳转
                //如果未读
                if (notices.get(position)
                        .getStatus() == 0) {
                    presenter.refreshNotices(position, notices.get(position)
                            .getId());
                }
            }
        });
    }

    /**
     * Picks a target by notice type. Types 2, 5, 8, 17 and 18 need login, 0 and 1 go to a top
     * activity, and the wallet types need identification. Types 9 and 10 and any unlisted type
     * open the extended field's url in a web page.
     */
    private void onNoticeClick(NoticeListBean bean) {
        String route = "";
        switch (bean.getType()) {
            case 2:
                route = "/credit_card/AddCreditCardListActivity";
                UserRouteUtils.routeIfLoggedIn(route);
                break;
            case 5:
                route = "/data/TeamBonusListActivity";
                UserRouteUtils.routeIfLoggedIn(route);
                break;
            case 0:
                //数据专区
                EventBus.getDefault().post(true, "jump2data");
                route = "/app/MainActivity";
                UserRouteUtils.routeToTopActivity(route);
                break;
            case 1:
                //数据专区
                route = "/data/LockListActivity";
                UserRouteUtils.routeToTopActivity(route);
                break;
            case 8:
                //我的反馈
                route = "/mine/MyFeedBackActivity";
                UserRouteUtils.routeIfLoggedIn(route);
                break;
            case 4:
            case 6:
            case 7:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                //钱包
                Bundle b = new Bundle();
                try {
                    // A null extended field, bad JSON or a missing isAdd key still opens the
                    // wallet, but without select_take.
                    if (bean.getExtendedField() != null) {
                        JSONObject jsonObject = new JSONObject(bean.getExtendedField());
                        boolean    isAdd      = jsonObject.getBoolean("isAdd");
                        LogUtils.debugInfo("isAdd---"+isAdd);
                        b.putBoolean("select_take", isAdd);
                    }
                    UserRouteUtils.routeIfIdentifiedWithBundle("/data/MyWalletActivity", b);
                } catch (JSONException e) {
                    e.printStackTrace();
                    UserRouteUtils.routeIfIdentifiedWithBundle("/data/MyWalletActivity", b);
                }

                break;
            case 17:
            case 18:
                //红包
                route = "/mine/RedPacketActivity";
                UserRouteUtils.routeIfLoggedIn(route);
                break;
            case 9:
            case 10:
            default:
                // Nothing opens if the extended field is null, is not valid JSON, or has no url
                // key.
                try {
                    if (bean.getExtendedField() != null) {
                        JSONObject jsonObject = new JSONObject(bean.getExtendedField());
                        String     url        = jsonObject.getString("url");
                        WebActivity.start(getActivity(), url, bean.getTitle());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRefreshSuccess(int position) {
        // Only the local copy is marked read here, so position must still point at the same item
        // as when the request was made.
        notices.get(position)
                .setStatus(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this fragment as the module's view and injects it.
        DaggerNoticePageListComponent
                .builder()
                .appComponent(appComponent)
                .noticePageListModule(new NoticePageListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNotices(List<NoticeListBean> list) {
        srlNoticeList.finishLoadMore();
        srlNoticeList.finishRefresh();
        // A page-1 result, even an empty one, replaces the whole list.
        if (pageIndex == 1) {
            notices.clear();
        }
        notices.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess(int position) {
        // Later items shift down by one, so older positions are stale after this call.
        notices.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showToast(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void killMyself() {

    }

    /**
     * This marks only the loaded notices as read (status 1) and sends no request.
     */
    public void markAllRead() {
        for (NoticeListBean bean : notices) {
            bean.setStatus(1);
        }
        adapter.notifyDataSetChanged();
    }
}
