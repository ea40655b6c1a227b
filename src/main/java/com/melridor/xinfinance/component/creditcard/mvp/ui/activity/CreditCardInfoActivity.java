/*
 * Shows one credit card's details and offers to apply for it, apply on someone's behalf, share it
 * or browse more cards. initData sizes the card image and asks the presenter to load the detail
 * for the "id" extra, and the presenter answers through showDetail. showDetail keeps the bean in
 * creditCardDetail, and the click handlers and resetPage read it from there. The detail picture is
 * downloaded on a worker thread, stored in detailBitmap and handed to the main thread through
 * imageHandler with message 1. The apply flows route by login and identity state, passing bankUrl
 * and cardId on as extras.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.ActivityUtils2;
import com.melridor.xinfinance.commonsdk.util.RoundedCornersTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.CreditCardInfoComponent2;
import com.melridor.xinfinance.component.creditcard.dagger.CreditCardInfoModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailWithIdContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardDetailWithIdBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardInfoPresenter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * 信用卡详情页面
 *
 */
@Route(path = "/credit_card/CreditCardInfoActivity")
public class CreditCardInfoActivity extends BaseActivity<CreditCardInfoPresenter> implements CreditCardDetailWithIdContract.View2 {


    @BindView(R2.id.iv_credit_card_detail_card)
    ImageView ivCreditCardDetailCard;
    @BindView(R2.id.tv_credit_card_detail_name)
    TextView tvCreditCardDetailName;
    @BindView(R2.id.tv_credit_card_detail_des)
    TextView tvCreditCardDetailDes;
    @BindView(R2.id.tv_credit_card_detail_count)
    TextView tvCreditCardDetailCount;
    @BindView(R2.id.iv_credit_card_detail_des)
    SubsamplingScaleImageView ivCreditCardDetailDes;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.ll_bank_closed)
    LinearLayout llBankClosed;


    /**
     * Null until showDetail receives a non-null bean; the apply and on-behalf handlers check for
     * null and show a toast instead of routing.
     */
    private CreditCardDetailWithIdBean creditCardDetail;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_credit_card_info;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CreditCardInfoComponent2
                .builder()
                .appComponent(appComponent)
                .creditCardInfoModule(new CreditCardInfoModule(this))
                .build()
                .inject(this);
    }


    @SuppressLint("CheckResult")
    @Override
    public void showDetail(CreditCardDetailWithIdBean bean) {
        // A null bean only shows a toast, and any earlier creditCardDetail is kept.
        if (bean == null) {
            showToast("无数据");
            return;
        }

        this.creditCardDetail = bean;

        // Any isShow other than 1 shows the closed-bank panel and returns before the texts and
        // images are filled, but the bean is already stored, so the apply buttons still route.
        if (this.creditCardDetail.getIsShow() != 1) {
            llBankClosed.setVisibility(View.VISIBLE);
            return;
        }

        // The logo is loaded only when hasText accepts it; otherwise the card image keeps whatever
        // the layout gives it.
        if (UserRouteUtils.hasText(bean.getLogo())) {
            Picasso.get().load(bean.getLogo()).transform(new RoundedCornersTransform(8)).into(ivCreditCardDetailCard);
        }

        new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);

        // Picasso's synchronous get() refuses to run on the main thread, so the download runs here
        // and only message 1 reaches the UI.
        detailImageThread = new Thread(() -> {
            if (UserRouteUtils.hasText(bean.getDetailPic())) {
                try {
                    detailBitmap = Picasso.get().load(bean.getDetailPic()).get();

                    if (detailBitmap != null) {
                        imageHandler.sendEmptyMessage(1);
                    }
                } catch (IOException e) {
                    // A failed download is only printed; no message is sent and the detail image
                    // stays empty.
                    e.printStackTrace();
                }
            }
        });
        detailImageThread.start();

        tvCreditCardDetailName.setText(bean.getName());
        tvCreditCardDetailDes.setText(bean.getTitle());
        tvCreditCardDetailCount.setText(bean.getOrderAcount() + "人已下发成功");
    }

    @Override
    public void onDataReady() {
        hideLoading();
    }

    /**
     * Holds the download thread; onDestroy does not touch it.
     */
    Thread detailImageThread;
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * the image view.
     */
    Handler imageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                // ivCreditCardDetailDes is nulled when the bindings are cleared, so a message
                // arriving after that is ignored.
                if (detailBitmap != null && ivCreditCardDetailDes != null)
                    ivCreditCardDetailDes.setImage(ImageSource.bitmap(detailBitmap));
            }
        }
    };
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("信用卡详情");
        com.jaeger.library.StatusBarUtil.setLightMode(this);

        // The cast needs the card image's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivCreditCardDetailCard.getLayoutParams();
        // The card image fills the screen width minus DensityUtil.dp2px(124.0F). Its height is
        // that width times 0.6334661, truncated by the int cast; for example, a width of 600 gives
        // a height of 380.
        params.width = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(124.0F);
        params.height = (int) (params.width * 0.6334661F);
        ivCreditCardDetailCard.setLayoutParams(params);

        // Reads the int "id" extra, 0 if absent, and sends it to the presenter as a string, for
        // example 12 becomes "12"; getExtras() must not be null.
        presenter.loadCardDetail(String.valueOf(getIntent().getExtras().getInt("id")));

        // With zoom disabled the detail picture is only scrolled, never pinch-zoomed.
        ivCreditCardDetailDes.setZoomEnabled(false);
    }

    @Override
    public void onErrorRetry() {
        showLoading();
    }

    @Override
    public void showToast(@NonNull String msg) {
        Preconditions.checkNotNull(msg);
        showMessage(msg);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void resetPage() {
        // An unidentified user is sent to identity verification with type 2. Otherwise bankUrl and
        // cardId go on to the applicant list page.
        if (!UserEntity.isIdentify()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            UserRouteUtils.routeToTopActivityWithBundle("/mine/IdentifyActivity", bundle);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("bankUrl", creditCardDetail.getBankUrl());
        bundle.putInt("cardId", creditCardDetail.getCreditCardId());
        UserRouteUtils.routeIfIdentifiedOrLoginWithBundle("/credit_card/ApplyCardPersonListActivity", bundle);
    }

    /**
     * Written on the worker thread and read by imageHandler only after message 1 has been sent.
     */
    private Bitmap detailBitmap;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending message 1 so that no image is set after the page is destroyed.
        if(imageHandler!=null)
            imageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 立即申卡
     */
    @OnClick({R2.id.btn__credit_card_detail_personal, R2.id.tv_look_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn__credit_card_detail_personal) {
            if (creditCardDetail == null) {
                showToast("数据获取失败");
                return;
            }

            // Both branches pass the same bankUrl and cardId but no personInfo, so the
            // before-apply page falls back to the logged-in user's data.
            if (UserEntity.isIdentify()) {
                Bundle bundle = new Bundle();
                bundle.putString("bankUrl", creditCardDetail.getBankUrl());
                bundle.putInt("cardId", creditCardDetail.getCreditCardId());
                UserRouteUtils.routeIfIdentifiedWithBundle("/credit_card/BeforeApplyActivity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("bankUrl", creditCardDetail.getBankUrl());
                bundle.putInt("cardId", creditCardDetail.getCreditCardId());
                UserRouteUtils.routeIfLoggedInWithBundle("/credit_card/NoIdentifyApplyCardActivity", bundle);
            }
        } else if (id == R.id.tv_look_more) {
            // Opens the card list and closes this page, so back does not return here.
            UserRouteUtils.routeToTopActivity("/credit_card/CreditCardListActivity");
            finish();
        }
    }

    /**
     * 代办
     */
    @OnClick(R2.id.btn_credit_card_detail_replace)
    public void onReplaceClick() {
        if (creditCardDetail == null) {
            showToast("数据获取失败");
            return;
        }

        // A logged-in user triggers presenter.refreshUserInfo; what follows depends on the
        // presenter.
        if (!UserEntity.isLogin()) {
            UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
            return;
        }

        presenter.refreshUserInfo();
    }

    @OnClick(R2.id.iv_credit_card_detail_share)
    public void onShareClicked() {
        // Returns at once when isRepeatLaunch reports the share page as a repeat launch.
        if (ActivityUtils2.isRepeatLaunch(CreditCardShareActivity.class, this)) {
            return;
        }

        if (!UserEntity.isLogin()) {
            UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
            return;
        }

        if (!UserEntity.isIdentify()) {
            UserRouteUtils.routeToTopActivity("/mine/IdentifyActivity");
            return;
        }

        Intent intent = new Intent(this, CreditCardShareActivity.class);
        intent.putExtra("bean", creditCardDetail);
        startActivity(intent);
        // Called right after startActivity so the custom enter animation replaces the default
        // transition.
        overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_silent);
    }
}
