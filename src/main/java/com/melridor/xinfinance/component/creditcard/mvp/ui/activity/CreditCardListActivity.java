/*
 * Shows a credit-card screen built from two loaded lists: the entries in cards, drawn both as a
 * three-column grid in the header of the main list and as the right drawer's list, and a paged
 * list of hot cards in a two-column grid. initData builds the views and asks the presenter for the
 * card list; showCards then fills cards, builds the drawer and requests page 1 of hot cards, which
 * arrive through showHotCards. pageIndex, isAllCards and bankId are shared state: load-more, the
 * drawer header and the drawer items change them before each request, and showHotCards reads them
 * to choose between replacing and appending and to decide when paging ends.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.di.CreditCardListComponent2;
import com.melridor.xinfinance.component.creditcard.dagger.CreditCardListModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HotCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.AllCreditCardAdapter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.CreditCardListAdapter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.HomeCardAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
    * description : 信用卡列表
    */
@Route(path = "/credit_card/CreditCardListActivity")
public class CreditCardListActivity extends BaseActivity<CreditCardListPresenter> implements HotCardListContract.View2 {

    @BindView(R.id.rv_card_list)
    RecyclerView rvCardList;
    @BindView(R.id.card_list_toolbar_right)
    LinearLayout toolbarRight;
    @BindView(R.id.dl_credit_card_list)
    DrawerLayout dlCreditCardList;
    @BindView(R.id.rl_credit_card_list_right)
    RelativeLayout rlCreditCardListRight;
    @BindView(R.id.rv_credit_card_list_right)
    RecyclerView rvCreditCardListRight;
    @BindView(R.id.tv_credit_card_list_right)
    TextView rightName;


    /**
     * Adapter for the three-column grid inside footerView, backed by cards, the same list the
     * drawer adapter shows.
     */
    CreditCardListAdapter cardAdapter;
    /**
     * Inflated once in initListViews and added as the only header of hotCardAdapter, so it sits at
     * position 0 of the main grid; hidden while a single drawer entry is selected.
     */
    private View footerView;

    private HomeCardAdapter hotCardAdapter;

    /**
     * Both lists are handed to adapters by reference, so they are cleared and refilled in place
     * rather than reassigned.
     */
    private List<HotCardBean> hotCards = new ArrayList<>();
    private List<CreditCardBean> cards = new ArrayList<>();

    /**
     * 1-based page number; load-more increments it, and both drawer actions reset it to 1 so that
     * showHotCards replaces the list instead of appending.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean isAllCards = true;
    /**
     * Stays -1 until a drawer item is picked and keeps its last value after returning to all
     * cards; isAllCards is passed alongside it on every request.
     */
    private int bankId = -1;

    private AllCreditCardAdapter allCardAdapter;

    private void initListViews() {
        hotCardAdapter = new HomeCardAdapter(R.layout.creditcard_item_home_list, hotCards);
        hotCardAdapter.setHeaderAndEmpty(true);
        // The position indexes hotCards directly to get the id passed on to the detail route.
        hotCardAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击
            Bundle bundle = new Bundle();
            bundle.putInt("id", hotCards.get(position).getId());
            UserRouteUtils.routeToTopActivityWithBundle("/credit_card/CreditCardInfoActivity", bundle);
        });
        // The listener is bound to rvCardList; each trigger advances pageIndex before requesting,
        // so the next showHotCards appends to the list.
        hotCardAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            //加载更多数据
            presenter.requestCardList(pageIndex, pageSize, isAllCards, bankId);
        }, rvCardList);
        rvCardList.setPadding(0, 0, 0, 0);
        rvCardList.setLayoutManager(new GridLayoutManager(this, 2));
        // Position 0 in this grid is footerView, the only header added to hotCardAdapter.
        rvCardList.addItemDecoration((new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // This is a two-column grid. Position 0 gets no offset, odd positions get a left
                // inset of DensityUtil.dp2px(14), and the other even positions get a right inset.
                if (parent.getChildLayoutPosition(view) != 0) {
                    if (parent.getChildLayoutPosition(view) % 2 == 1) {
                        outRect.left = DensityUtil.dp2px(14);
                    } else
                        outRect.right = DensityUtil.dp2px(14);
                }
            }
        }));
        // Because setHeaderAndEmpty(true) was set above, this empty view appears together with the
        // footerView header when hotCards is empty.
        hotCardAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.public_list_empty, null));
        rvCardList.setAdapter(hotCardAdapter);

        footerView = LayoutInflater.from(this).inflate(R.layout.footer_card_list, null);
        RecyclerView rvCardListSpecial = footerView.findViewById(R.id.rv_credit_card_list_special);

        cardAdapter = new CreditCardListAdapter(R.layout.item_card_list, cards);
        rvCardListSpecial.setLayoutManager(new GridLayoutManager(this, 3));
        rvCardListSpecial.setAdapter(cardAdapter);
        rvCardListSpecial.addItemDecoration((new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Column is position modulo 3: the left column (0, 3, 6...) gets a 12dp left
                // inset, the right column (2, 5...) a 12dp right inset, and the middle column
                // none; for example, position 4 gives 4 % 3 = 1, so no inset.
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = DensityUtil.dp2px(12);
                } else if (parent.getChildLayoutPosition(view) % 3 == 2) {
                    outRect.right = DensityUtil.dp2px(12);
                }
            }
        }));
        // The position indexes cards, and the chosen entry's id goes to the bank images route.
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", cards.get(position).getId());
            UserRouteUtils.routeToTopActivityWithBundle("/credit_card/CreditCardBankImagesLoopActivity", bundle);
        });
        hotCardAdapter.addHeaderView(footerView);
    }

    private void initRightDrawer() {
        // Locked closed so a swipe cannot open the drawer; the toolbar click set up in
        // initToolbarClick still opens and closes it in code.
        dlCreditCardList.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) rlCreditCardListRight.getLayoutParams();
        // Panel width is screen width times 0.73333335, truncated to int; a 1080px-wide screen
        // gives 792px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.73333335f);
        rlCreditCardListRight.setLayoutParams(layoutParams);
        rvCreditCardListRight.setLayoutManager(new LinearLayoutManager(this));

        // Shares cards with cardAdapter, so both show the same entries; each call to this method,
        // made from showCards, sets a new adapter and header.
        allCardAdapter = new AllCreditCardAdapter(R.layout.item_credit_card_list_all_card, cards);
        View allCardHeader = LayoutInflater.from(this).inflate(R.layout.header_credit_card_list_all_card, null);
        // Returns to unfiltered mode by resetting paging, showing the grid header again and
        // reloading the card list rather than requesting hot cards directly; showCards is where
        // the page-1 request is made.
        allCardHeader.setOnClickListener(v -> {
            pageIndex = 1;
            isAllCards = true;
            footerView.setVisibility(View.VISIBLE);
            dlCreditCardList.closeDrawer(Gravity.RIGHT);
            rightName.setText("全部信用卡");
            presenter.loadCreditCardList();
        });
        allCardAdapter.addHeaderView(allCardHeader);
        // Switches to one entry: the grid header is hidden and page 1 for that bankId is
        // requested; showHotCards ends load-more on every page in this mode, so scrolling requests
        // no further pages.
        allCardAdapter.setOnItemClickListener((adapter, view, position) -> {
            pageIndex = 1;
            isAllCards = false;
            bankId = cards.get(position).getId();
            footerView.setVisibility(View.GONE);
            dlCreditCardList.closeDrawer(Gravity.RIGHT);
            rightName.setText(cards.get(position).getCreditBankName());
            presenter.requestCardList(pageIndex, pageSize, isAllCards, bankId);
        });
        rvCreditCardListRight.setAdapter(allCardAdapter);
    }

    private void initToolbarClick() {
        toolbarRight.setOnClickListener(v -> {
            if (dlCreditCardList.isDrawerOpen(Gravity.RIGHT)) {
                dlCreditCardList.closeDrawer(Gravity.RIGHT);
            } else {
                dlCreditCardList.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_credit_card_list;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app component and a module holding this activity as the
        // view, then injects this activity.
        CreditCardListComponent2.builder().appComponent(appComponent).creditCardListModule(new CreditCardListModule(this)).build()
                .inject(this);
    }

    @Override
    public void showCards(List<CreditCardBean> cards) {
        // Refilled in place because cardAdapter and the drawer adapter hold this same list
        // instance; only cardAdapter is notified here, since initRightDrawer sets a new drawer
        // adapter on the refilled list.
        this.cards.clear();
        this.cards.addAll(cards);
        cardAdapter.notifyDataSetChanged();
        initRightDrawer();
        // Uses the current paging state, so after the drawer header resets pageIndex to 1 this
        // requests the first page again.
        presenter.requestCardList(pageIndex, pageSize, isAllCards, bankId);
    }

    @Override
    public void onDataReady() {
        hideLoading();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("办信用卡");
        // Views are built before the load starts because showCards uses cardAdapter, and the
        // drawer code uses footerView.
        initListViews();
        initToolbarClick();
        //请求信用卡数据
        presenter.loadCreditCardList();
        AutoSize.autoConvertDensity(this, 375, true);
    }

    @Override
    public void showHotCards(List<HotCardBean> cardBeanList) {
        // Runs first so the load-more indicator stops even when the result is null and nothing
        // else changes.
        hotCardAdapter.loadMoreComplete();
        if (cardBeanList == null) {
            return;
        }
        // A page shorter than pageSize (e.g. 7 of 10), or any page while one bank is selected,
        // takes the loadMoreEnd() branch.
        if (cardBeanList.size() < pageSize || !isAllCards) {
            hotCardAdapter.loadMoreEnd();
        }
        // Page 1 means a fresh list, either the first load or a drawer change, so earlier items
        // are dropped and the view jumps to the top.
        if (pageIndex == 1) {
            hotCards.clear();
            rvCardList.scrollToPosition(0);
        }
        hotCards.addAll(cardBeanList);
        hotCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorRetry() {
        showLoading();
    }

    @Override
    public void showToast(@NonNull String message) {
        // Rejects a null message before it reaches showMessage.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
