/*
 * Shows a bank's card posters in a paging view. initData reads the bank id from the intent extras
 * and asks the presenter for its detail. showImageDetail either fills the pager and title, or
 * switches to the closed layout when the show flags are not both 1. Only the first case stores
 * bankDetail, and the apply, share and resetPage routes refuse to continue while it is null. Each
 * route first checks login and identity and then passes the bank URL and card id on.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jaeger.library.StatusBarUtil;
import com.melridor.xinfinance.commonres.view.SuperViewPager;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.ActivityUtils2;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.DaggerCreditCardBankImagesLoopComponent;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardBankImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBankImageDetailBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardBankImagesLoopPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.ui.adapter.BankImageBannerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/credit_card/CreditCardBankImagesLoopActivity")
public class CreditCardBankImagesLoopActivity extends BaseActivity<CreditCardBankImagesLoopPresenter> implements CreditCardBankImageContract.View2 {


    @BindView(R2.id.iv_poster_left)
    ImageView ivPosterLeft;
    @BindView(R2.id.iv_poster_right)
    ImageView ivPosterRight;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.ll_bank_closed)
    LinearLayout llBankClosed;
    @BindView(R2.id.imgv_back)
    ImageView imgBack;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.vp_poster)
    SuperViewPager vpPoster;
    /**
     * Created in initPosterPager before any detail arrives, then filled with images in
     * showImageDetail.
     */
    BankImageBannerAdapter posterAdapter;
    /**
     * Set only when both show flags are 1, and null otherwise.
     */
    CreditCardBankImageDetailBean bankDetail;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_credit_card_bank_images_loop;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCreditCardBankImagesLoopComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showImageDetail(CreditCardBankImageDetailBean bankDetail) {
        // A null detail only shows a message, with no layout change.
        if (bankDetail == null) {
            showMessage("数据初始化失败");
            return;
        }
        // The posters show only when both the bank flag and the item flag equal 1; any other value
        // gives the closed state.
        if (bankDetail.getBankIsShow() == 1 && bankDetail.getIsShow() == 1) {
            this.bankDetail = bankDetail;
            toolbarTitle.setText(bankDetail.getCreditBankName());
            List<String> posters = new ArrayList();
            // The comma-separated string becomes the poster list, so "a,b,c" gives 3 posters. An
            // empty string still gives one element, so the arrows stay hidden.
            Collections.addAll(posters, bankDetail.getPoster().split(","));
            if (posters.size() != 1) {
                ivPosterLeft.setVisibility(View.VISIBLE);
                ivPosterRight.setVisibility(View.VISIBLE);
            }
            posterAdapter.setImages(posters);
            // The adapter is set again after setImages so the pager picks up the new images.
            vpPoster.setAdapter(posterAdapter);
            // The pager starts at page 63. The share handler maps pages back with current % count,
            // so with 3 posters page 63 maps to poster 0.
            vpPoster.setCurrentItem(63);
        } else {
            // The closed state uses a light status bar, a dark back icon and a black title on a
            // white toolbar, replacing the dark immersive look set in initData.
            StatusBarUtil.setLightMode(this);
            llBankClosed.setVisibility(View.VISIBLE);
            imgBack.setImageResource(R.mipmap.btn_title_back_nor);
            toolbarTitle.setText("已下架");
            toolbarTitle.setTextColor(Color.BLACK);
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(Color.WHITE);
        }
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Immersive mode with dark status-bar mode suits the poster background.
        setImmersiveStatusBar(true);
        StatusBarUtil.setDarkMode(this);
        // The adapter is attached before the detail request, so the pager has an adapter from the
        // start.
        initPosterPager();
        assert presenter != null;
        Bundle bundle = this.getIntent().getExtras();

        // Bundle.getInt returns 0 when there is no "id" extra.
        int bankId = bundle.getInt("id");

        presenter.loadBankImageDetail(bankId);
    }

    private void initPosterPager() {
        posterAdapter = new BankImageBannerAdapter(this);
        // Keeps three pages on each side of the current one loaded.
        vpPoster.setOffscreenPageLimit(3);
        vpPoster.setAdapter(posterAdapter);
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
    public void resetPage() {
        // Users who are not identified are sent to the identify screen with type 2 instead.
        if (!UserEntity.isIdentify()) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 2);
            UserRouteUtils.routeToTopActivityWithBundle("/mine/IdentifyActivity", bundle2);
            return;
        }
        if (bankDetail == null) {
            showMessage("数据获取失败");
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("bankUrl", bankDetail.getBankUrl());
        bundle2.putInt("cardId", bankDetail.getId());
        // The route helper applies its own identified-or-logged-in check before opening the
        // applicant list.
        UserRouteUtils.routeIfIdentifiedOrLoginWithBundle("/credit_card/ApplyCardPersonListActivity", bundle2);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R2.id.tv_change_person, R2.id.tv_me_apply, R2.id.iv_share, R2.id.iv_poster_left, R2.id.iv_poster_right, R2.id.tv_look_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_change_person) {
            // Changing the person needs a login; otherwise the login screen opens.
            if (!UserEntity.isLogin()) {
                UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
                return;
            }
            assert presenter != null;
            presenter.refreshUserInfo();
        } else if (id == R.id.tv_me_apply) {
            if (bankDetail == null) {
                showMessage("数据获取失败");
                return;
            }
            // Identified users go to the pre-apply screen. Everyone else goes to the
            // non-identified apply screen, which is opened only when logged in.
            if (UserEntity.isIdentify()) {
                Bundle bundle = new Bundle();
                bundle.putString("bankUrl", bankDetail.getBankUrl());
                bundle.putInt("cardId", bankDetail.getId());
                UserRouteUtils.routeIfIdentifiedWithBundle("/credit_card/BeforeApplyActivity", bundle);
                return;
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("bankUrl", bankDetail.getBankUrl());
            bundle2.putInt("cardId", bankDetail.getId());
            UserRouteUtils.routeIfLoggedInWithBundle("/credit_card/NoIdentifyApplyCardActivity", bundle2);
        } else if (id == R.id.iv_share) {

            // Taps are ignored until a detail has loaded. Then the checks run in order: a repeat
            // launch of the share screen, then login, then identity.
            if (bankDetail != null) {
                if (ActivityUtils2.isRepeatLaunch(CreditCardShareActivity.class, this)) {
                    return;
                } else {
                    if (!UserEntity.isLogin()) {
                        UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
                        return;
                    }
                }
                if (!UserEntity.isIdentify()) {
                    UserRouteUtils.routeToTopActivity("/mine/IdentifyActivity");
                    return;
                }
                Intent intent = new Intent(this, CreditCardShareActivity.class);
                // The current page is reduced modulo the poster count, so page 64 with 3 posters
                // shares poster 1.
                intent.putExtra("position", vpPoster.getCurrentItem() % bankDetail.getPoster().split(",").length);
                intent.putExtra("loopBean", bankDetail);
                startActivity(intent);
                overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_silent);
            }
        } else if (id == R.id.iv_poster_left) {
            // The arrows move one page in either direction.
            vpPoster.setCurrentItem(vpPoster.getCurrentItem() - 1);

        } else if (id == R.id.iv_poster_right) {
            vpPoster.setCurrentItem(vpPoster.getCurrentItem() + 1);

        } else if (id == R.id.tv_look_more) {
            UserRouteUtils.routeToTopActivity("/credit_card/CreditCardListActivity");
            // This screen closes after the list opens.
            finish();
        }
    }

}
