/*
 * Shows points-exchange accounts in a three-column grid. Its header holds a looping banner and
 * three shortcut rows, and a footer sits below. initData asks the presenter for cards;
 * showIntegralCards builds the adapter, header, footer and banner, then asks for banners, which
 * arrive in showBanners and start the loop. Card taps, banner taps and the income-analysis row
 * send logged-out users to the login route first. onDestroy stops the banner loop if it was
 * created.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonres.view.banner.BannerItem;
import com.melridor.xinfinance.commonres.view.banner.DefaultBannerViewFactory;
import com.melridor.xinfinance.commonres.view.banner.IndicatorLocation;
import com.melridor.xinfinance.commonres.view.banner.LoopStyle;
import com.melridor.xinfinance.commonres.view.banner.LoopViewPagerLayout;
import com.melridor.xinfinance.commonres.view.banner.OnBannerClickListener;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.app.util.BannerJumper;
import com.melridor.xinfinance.component.creditcard.di.DaggerIntegralCardListComponent;
import com.melridor.xinfinance.component.creditcard.dagger.IntegralCardListModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardListBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.IntegralCardListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.IntegralCardListAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * description  积分换购账户列表
 */
public class IntegralCardListActivity extends BaseActivity<IntegralCardListPresenter> implements OnBannerClickListener, IntegralCardListContract.View2 {


    @BindView(R2.id.rv_integral_card_list)
    RecyclerView rvIntegralCardList;
    IntegralCardListAdapter adapter;
    private View headerView;
    LoopViewPagerLayout bannerLayout;
    /**
     * Holds the list from the last non-empty showBanners call. onItemClick reads it by banner
     * position.
     */
    private List<BannerBean> bannerList;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral_card_list;
    }

    /**
     * Logged-out users are sent to login and nothing else happens. Otherwise position is matched
     * against bannerList, whose order is the order in which showBanners built the items.
     */
    @Override
    public void onItemClick(int position, ArrayList<BannerItem> items) {
        if (!UserEntity.isLogin()) {
            UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
            return;
        }
        // This guards taps that come before banners arrive or after an empty response.
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        BannerJumper.jump(this, bannerList.get(position));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIntegralCardListComponent
                .builder()
                .customComponent(appComponent)
                .integralCardListModule(new IntegralCardListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showIntegralCards(List<IntegralCardListBean> list) {
        adapter = new IntegralCardListAdapter(R.layout.item_card_list_special, list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvIntegralCardList.setLayoutManager(layoutManager);
        rvIntegralCardList.setAdapter(adapter);
        // The lambda captures list, and position indexes it directly. Only the id is forwarded,
        // under the key "id", which IntegralCardDetailActivity reads in initData.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserEntity.isLogin()) {
                UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("id", list.get(position).getId());
            UserRouteUtils.routeIfIdentifiedWithBundle("/credit_card/IntegralCardDetailActivity", bundle);
        });
        // A fresh header is inflated on each call, and its three rows and banner are wired before
        // it is added to the adapter.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_integral_card_list, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_loan_list, null);
        adapter.addFooterView(footerView);
        headerView.findViewById(R.id.rl_income_analysis).setOnClickListener(v -> {
            if (!UserEntity.isLogin()) {
                UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
                return;
            }
            // The user token is part of the page path, which is why the login check comes first.
            WebActivity.start(this, "https://mobile.example/analysis/integral/" + UserEntity.getToken(), "收益解析");
        });
        headerView.findViewById(R.id.rl_invite_card).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Share type 2 is the value this page passes to the invite screen.
            bundle.putInt("mine_share_type", 2);
            UserRouteUtils.routeIfIdentifiedOrLoginWithBundle("/mine/InviteCardActivity", bundle);
        });
        headerView.findViewById(R.id.rl_problem_help).setOnClickListener(v -> {
            WebActivity.start(this, "http://mobile.example/help/exchange", "问题帮助");
        });
        bannerLayout = (LoopViewPagerLayout) headerView.findViewById(R.id.mLoopViewPagerLayout);
        bannerLayout.setLoop_ms(3000);
        bannerLayout.setLoop_duration(1500);
        bannerLayout.setLoop_style(LoopStyle.Empty);
        bannerLayout.setIndicatorLocation(IndicatorLocation.Center);
        bannerLayout.initializeData(this);
        adapter.addHeaderView(headerView);
        // Banners are requested only after bannerLayout exists, because showBanners writes to it.
        presenter.loadBanners();
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("积分兑换");
        headerView = LayoutInflater.from(this).inflate(R.layout.header_integral_card_list, null);
        presenter.loadIntegralCards();
    }

    @Override
    public void showBanners(List<BannerBean> list) {
        // With no banners the banner view is hidden and bannerList keeps its previous value.
        if (list == null || list.size() == 0) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        bannerList = list;
        ArrayList<BannerItem> items = new ArrayList<>();
        List<String> backgrounds = new ArrayList<>();
        for (BannerBean bannerBean : list) {
            // Items are added in list order, so an item's position equals its index in bannerList.
            items.add(new BannerItem(bannerBean.getImage(), bannerBean.getExtendedField()));
            backgrounds.add(bannerBean.getBackGround());
        }
        bannerLayout.setOnLoadImageViewListener(new DefaultBannerViewFactory() {
            @Override
            public void loadImage(ImageView imageView, Object url) {
                String imgUrl = (String) url;
                // Null or empty URLs are skipped, leaving that ImageView blank.
                if (UserRouteUtils.hasText(imgUrl)) {
                    Picasso.get().load(imgUrl).into(imageView);
                }
            }
        });
        bannerLayout.setOnBannerItemClickListener(this);
        bannerLayout.setLoopData(items);
        bannerLayout.startLoop();
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bannerLayout is only assigned once the cards have loaded, so it can still be null here.
        if (bannerLayout != null) {
            bannerLayout.stopLoop();
        }

    }
}
