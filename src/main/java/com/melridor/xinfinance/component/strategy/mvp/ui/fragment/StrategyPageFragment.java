/*
 * Shows a paged, pull-to-refresh list of strategy items of one type and lets the user open,
 * favour, unfavour or share each one. The presenter reports back through showStrategyList and
 * three per-item callbacks, which all change the shared strategyList in place and redraw through
 * the adapter. A tap on an item's child view records selectedPosition before any request is sent
 * or the popup is shown, and every later callback and share handler reads the item at that index.
 * Paging state lives in pageNum: refresh and onResume reset it to 1, and load-more advances it.
 */
package com.melridor.xinfinance.component.strategy.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.commonsdk.util.ShareUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.strategy.R;
import com.melridor.xinfinance.component.strategy.di.StrategyPageComponent;
import com.melridor.xinfinance.component.strategy.di.module.StrategyPageModule;
import com.melridor.xinfinance.component.strategy.mvp.adapter.StrategyListAdapter;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyPageContract;
import com.melridor.xinfinance.component.strategy.mvp.model.entity.StrategyListBean;
import com.melridor.xinfinance.component.strategy.mvp.presenter.StrategyPagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements CancelAdapt, which tells the autosize library to skip its screen-size adaptation for
 * this fragment.
 */
public class StrategyPageFragment extends MyBaseFragment<StrategyPagePresenter> implements StrategyPageContract.View2, CancelAdapt {

    @BindView(R.id.rv_strategy_list)
    RecyclerView rvStrategyList;
    @BindView(R.id.srl_strategy_list)
    SmartRefreshLayout srlStrategyList;

    private StrategyListAdapter adapter;
    private EasyPopup sharePopup;

    /**
     * Sent as the list type to loadPageList; the initial 3 is replaced in initData by the "type"
     * argument.
     */
    int pageType = 3;
    /**
     * A 1-based page index. showStrategyList clears the list only when this is 1, so any full
     * reload must reset it before the request.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Shared with the adapter by reference and never reassigned here, only changed in place; the
     * adapter shows a change only after a notify call.
     */
    private List<StrategyListBean> strategyList = new ArrayList<>();

    /**
     * 记录选中的item
     */
    private int selectedPosition = -1;

    /**
     * Sets no arguments, yet initData reads getArguments().getInt("type"). The caller must attach
     * a Bundle holding "type" before the fragment is created, because getArguments() returns null
     * when none was set.
     */
    public static StrategyPageFragment newInstance() {
        StrategyPageFragment fragment = new StrategyPageFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_strategy_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pageType = getArguments().getInt("type");
        // Clears any padding the refresh layout gets from its layout or style.
        srlStrategyList.setPadding(0, 0, 0, 0);
        initRecyclerView();

        initSharePopup();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        StrategyPageComponent.builder().appComponent(appComponent)
                .strategyPageModule(new StrategyPageModule(this)).build().inject(this);
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        rvStrategyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //局部刷新时不做动画
        rvStrategyList.getItemAnimator().setChangeDuration(0);

        adapter = new StrategyListAdapter(R.layout.item_strategy_list, strategyList);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.public_list_empty, null);
        // The adapter shows this view while strategyList is empty, for example before the first
        // page arrives or when page 1 comes back empty.
        adapter.setEmptyView(emptyView);

        // Sets selectedPosition first, so the favour callbacks and the share popup's handlers act
        // on this row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedPosition = position;

            StrategyListBean strategyListBean = strategyList.get(position);
            if (view.getId() == R.id.ll_item_strategy_collect) {
                //已经收藏了，取消收藏
                if (strategyListBean.getIsFavour()) {
                    // For an item already favoured, subscribeStrategy is sent with its id;
                    // otherwise loadPage is sent. The flag and favNum change only later, in
                    // onPageLoaded or onStrategySubscribed.
                    presenter.subscribeStrategy(strategyListBean.getId());
                } else {
                    //收藏
                    presenter.loadPage(strategyListBean.getId());
                }
            } else if (view.getId() == R.id.ll_item_strategy_share) {
                //显示分享弹窗
                if (sharePopup != null && !sharePopup.isShowing()){
                    // Anchored to the bottom of the refresh layout. The isShowing check keeps a
                    // second tap from showing the popup again.
                    sharePopup.showAtLocation(srlStrategyList, Gravity.BOTTOM, 0, 0);
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            StrategyListBean strategyListBean = strategyList.get(position);

            // Passes the item's fields to the detail screen. The content is converted from HTML to
            // plain text first, so the detail screen receives no markup.
            Bundle bundle = new Bundle();
            bundle.putInt("id", strategyListBean.getId());
            bundle.putInt("type", strategyListBean.getType());
            bundle.putInt("favNum", strategyListBean.getFavNum());
            bundle.putInt("pointNum", strategyListBean.getPointNum());
            bundle.putBoolean("isFavour", strategyListBean.getIsFavour());
            bundle.putString("title", strategyListBean.getTitle());
            bundle.putString("content", Html.fromHtml(strategyListBean.getContent()).toString());

            UserRouteUtils.routeToTopActivityWithBundle("/strategy/StrategyDetailActivity", bundle);
        });

        rvStrategyList.setAdapter(adapter);

        // Load-more increments pageNum before the request, so the first load-more after page 1
        // asks for page 2. Refresh resets it to 1 so that showStrategyList replaces the list
        // instead of appending.
        srlStrategyList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                presenter.loadPageList(pageType, pageNum, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadPageList(pageType, pageNum, pageSize);
            }
        });
    }

    /**
     * 初始化分享弹窗
     */
    private void initSharePopup() {
        // Built once and reused. Focus and outside touches are turned off, so tapping outside does
        // not close it, and the background is dimmed to half. Of the handlers set here, only the
        // cancel icon calls dismiss.
        sharePopup = EasyPopup.create()
                .setContentView(getContext(), R.layout.pop_strategy_share)
                .setFocusAndOutsideEnable(false)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .apply();

        View rlShareToWx = sharePopup.findViewById(R.id.rl_pop_strategy_share_wx);
        // Shares the selected item, then sends unsubscribeStrategy with that item's id.
        // selectedPosition is already valid here, because the popup only opens from an item-child
        // tap.
        rlShareToWx.setOnClickListener(v -> {
            shareToWechat();
            presenter.unsubscribeStrategy(strategyList.get(selectedPosition).getId());
        });

        View rlShareToFriend = sharePopup.findViewById(R.id.rl_pop_strategy_share_friend);
        rlShareToFriend.setOnClickListener(v -> {
            shareToMoments();
            presenter.unsubscribeStrategy(strategyList.get(selectedPosition).getId());
        });

        View ivCancel = sharePopup.findViewById(R.id.iv_pop_strategy_share_cancel);
        ivCancel.setOnClickListener(v -> {
            sharePopup.dismiss();
        });
    }

    /**
     * Strips HTML and keeps at most the first 30 characters, then adds "...". For example, a
     * 100-character text gives 30 characters plus "...", and a 12-character text stays whole but
     * still ends in "...". The link carries the item's id.
     */
    private void shareToWechat() {
        StrategyListBean strategyListBean = strategyList.get(selectedPosition);
        // 内容
        String content = Html.fromHtml(strategyListBean.getContent()).toString();
        String contentS = content.substring(0, Math.min(30, content.length()));
        ShareUtils.shareToWechat(getContext(),
                "", Wechat.Name, 3, strategyListBean.getTitle(), contentS + "...",
                "http://share.example/information?id=" + strategyListBean.getId());
    }

    /**
     * Same as shareToWechat, but targets WechatMoments.Name and builds the 30-character
     * description inline.
     */
    private void shareToMoments() {
        StrategyListBean strategyListBean = strategyList.get(selectedPosition);
        String content = Html.fromHtml(strategyListBean.getContent()).toString();
        ShareUtils.shareToWechat(getContext(),
                "", WechatMoments.Name, 3, strategyListBean.getTitle(),
                content.substring(0, Math.min(30, content.length())) + "...",
                "http://share.example/information?id=" + strategyListBean.getId());
    }

    /**
     * Stops both the refresh and the load-more indicator, whichever one started the request. Page
     * 1 replaces the list and later pages are appended, then every row is redrawn.
     */
    @Override
    public void showStrategyList(List<StrategyListBean> beanList) {
        srlStrategyList.finishRefresh();
        srlStrategyList.finishLoadMore();
        if (pageNum == 1) {
            strategyList.clear();
        }
        strategyList.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing the toast.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showToast(message);
    }

    /**
     * Left empty, so a request to close this view has no effect.
     */
    @Override
    public void killMyself() {
    }

    /**
     * Marks the selected item favoured (flag 1) and adds one to favNum, so 7 becomes 8. Only that
     * row is redrawn, with no change animation because the change duration is 0.
     */
    @Override
    public void onPageLoaded() {
        StrategyListBean strategyListBean = strategyList.get(selectedPosition);
        strategyListBean.setIsFavour(1);
        strategyListBean.setFavNum(strategyListBean.getFavNum() + 1);
        strategyList.set(selectedPosition, strategyListBean);
        adapter.notifyItemChanged(selectedPosition);
    }

    /**
     * The reverse of onPageLoaded: sets the flag to 0 and takes one from favNum, so 8 goes back to
     * 7.
     */
    @Override
    public void onStrategySubscribed() {
        //取消收藏的情况
        StrategyListBean strategyListBean = strategyList.get(selectedPosition);
        strategyListBean.setIsFavour(0);
        strategyListBean.setFavNum(strategyListBean.getFavNum() - 1);
        strategyList.set(selectedPosition, strategyListBean);
        adapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Adds one to the selected item's pointNum, so 4 becomes 5, and redraws only that row.
     */
    @Override
    public void onLoadComplete() {
        StrategyListBean strategyListBean = strategyList.get(selectedPosition);
        strategyListBean.setPointNum(strategyListBean.getPointNum() + 1);
        strategyList.set(selectedPosition, strategyListBean);
        adapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Dismisses the popup if it is still showing, so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sharePopup != null){
            if (sharePopup.isShowing()){
                sharePopup.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 1, so the list is replaced rather than a page appended twice.
        pageNum = 1;
        presenter.loadPageList(pageType, pageNum, pageSize);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            switch (pageType) {
                case 1:

                    break;
                default:
                    break;
            }
        }
    }
}
