/*
 * Lists card-progress query entries in a three-column grid, with a looping banner in the header
 * and a footer below. initData requests the list. showCards builds the grid and the banner view,
 * then requests banners. showBanners fills that banner, so it relies on showCards having set
 * bannerLayout first. A grid tap opens WebActivity with the bank's name and query URL, and a
 * banner tap hands the matching BannerBean to BannerJumper.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jaeger.library.StatusBarUtil;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonres.view.banner.BannerItem;
import com.melridor.xinfinance.commonres.view.banner.DefaultBannerViewFactory;
import com.melridor.xinfinance.commonres.view.banner.IndicatorLocation;
import com.melridor.xinfinance.commonres.view.banner.LoopStyle;
import com.melridor.xinfinance.commonres.view.banner.LoopViewPagerLayout;
import com.melridor.xinfinance.commonres.view.banner.OnBannerClickListener;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.util.ActivityUtils2;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.DaggerCardProgressQueryComponent;
import com.melridor.xinfinance.component.creditcard.dagger.CardProgressQueryModule;
import com.melridor.xinfinance.component.creditcard.app.util.BannerJumper;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CardQueryBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CardProgressQueryPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.CardQueryAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/credit_card/CardProgressQueryActivity")
public class CardProgressQueryActivity extends BaseActivity<CardProgressQueryPresenter> implements OnBannerClickListener, CardQueryContract.View2 {


    @BindView(R2.id.rv_progress_list)
    RecyclerView rvProgressList;


    /**
     * Recreated on every showCards call.
     */
    CardQueryAdapter adapter;
    /**
     * Points into the header inflated by showCards and stays null until that runs.
     */
    LoopViewPagerLayout bannerLayout;
    /**
     * The last non-empty list passed to showBanners; banner positions index into it.
     */
    private List<BannerBean> bannerBeans;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_card_progress_query;
    }

    @Override
    public void onItemClick(int position, ArrayList<BannerItem> itemList) {
        // Banner taps before any banners load are ignored. Otherwise position indexes bannerBeans
        // directly, because showBanners builds exactly one banner item per bean in the same order.
        if (bannerBeans==null||bannerBeans.size()==0){
            return;
        }
        BannerJumper.jump(this,bannerBeans.get(position));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCardProgressQueryComponent
                .builder()
                .appComponent(appComponent)
                .moduleHolder(new CardProgressQueryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showBanners(List<BannerBean> bannerBeans) {
        // A null or empty list leaves the current banners, listeners and bannerBeans untouched.
        if (bannerBeans == null || bannerBeans.size() == 0) return;
        this.bannerBeans = bannerBeans;
        ArrayList imgUrlList = new ArrayList();
        List<String> colorList = new ArrayList<>();

        for (BannerBean bannerBean : bannerBeans) {
            // Each bean yields one item of image and extended field, so item i and
            // bannerBeans.get(i) describe the same banner.
            imgUrlList.add(new BannerItem(bannerBean.getImage(), bannerBean.getExtendedField()));
            colorList.add(bannerBean.getBackGround());
        }
        bannerLayout.setOnLoadImageViewListener(new DefaultBannerViewFactory() {

            @Override
            public void loadImage(ImageView view, Object data) {
                //设置图片链接回调
                String imgUrl = (String) data;
                if (UserRouteUtils.hasText(imgUrl)) {
                    Picasso.get().load(imgUrl).into(view);
                }
            }
        });
        bannerLayout.setOnBannerItemClickListener(this);
        // The data is set before startLoop so the loop begins with these items.
        bannerLayout.setLoopData(imgUrlList);
        bannerLayout.startLoop();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("进度查询");
        rvProgressList.setPadding(0, 0, 0, 0);
        // Starts the chain: the list result arrives in showCards, which then requests the banners.
        presenter.loadCardQueryList();
    }


    @Override
    public void showCards(List<CardQueryBean> list) {
        // Each call builds a new layout manager, adapter, header and footer, so a repeat call also
        // replaces bannerLayout with the new header's banner.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvProgressList.setLayoutManager(manager);
        adapter = new CardQueryAdapter(R.layout.item_progress_query, list);
        rvProgressList.setAdapter(adapter);
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_query_card_list, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_loan_list, null);
        // Assigned before the banner request below, so showBanners finds it non-null.
        bannerLayout = headerView.findViewById(R.id.mLoopViewPagerLayout);

        // Timing, style and indicator position are all set before initializeData(this) sets up the
        // banner.
        bannerLayout.setLoop_ms(3000);
        bannerLayout.setLoop_duration(1500);
        bannerLayout.setLoop_style(LoopStyle.Empty);
        bannerLayout.setIndicatorLocation(IndicatorLocation.Center);
        bannerLayout.initializeData(this);

        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        // Requested only now, after the header holding the banner exists and is attached.
        presenter.loadBannerList();

        // i is used directly as an index into list for the title and URL.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Repeat taps on the same view id are dropped, so a double tap opens one page.
            if (ActivityUtils2.isRepeatClick(view.getId(), this)) {
                return;
            }
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", list.get(i).getBankName());
            intent.putExtra("link", list.get(i).getCardQueryUrl());
            // The type extra of 1 is passed to WebActivity unchanged.
            intent.putExtra("type", 1);
            startActivity(intent);

        });
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void showMessage(@NonNull String msg) {
        Preconditions.checkNotNull(msg);
        showToast(msg);
    }


    @Override
    public void killMyself() {
        finish();
    }

}
