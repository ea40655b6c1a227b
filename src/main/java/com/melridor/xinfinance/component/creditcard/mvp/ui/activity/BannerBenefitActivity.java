/*
 * Shows a screen with a single update button; tapping it slides up a dialog from the bottom with a
 * close image and a pay button. Dagger injection in setupActivityComponent supplies the presenter
 * that the pay button calls. The pay button asks the presenter to load user info with fixed
 * arguments and closes the dialog. The loading callbacks do nothing, showMessage shows a toast and
 * killMyself finishes the activity.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jaeger.library.StatusBarUtil;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.DaggerBannerBenefitComponent;
import com.melridor.xinfinance.component.creditcard.dagger.BannerBenefitModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.SimpleActionContract;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.BannerBenefitPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

@Route(path = "/credit_card/BannerBenefitActivity")
public class BannerBenefitActivity extends BaseActivity<BannerBenefitPresenter> implements SimpleActionContract.View2 {


    /**
     * The companion binding class fills this field and routes the button's taps to onViewClicked.
     */
    @BindView(R2.id.btn_update)
    Button btnUpdate;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // In this MVP base-activity framework, the returned layout id becomes the content view.
        return R.layout.activity_banner_benefit;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app-wide component and a module holding this
        // activity as its view, then injects the presenter field.
        DaggerBannerBenefitComponent
                .builder()
                .appComponent(appComponent)
                .moduleHolder(new BannerBenefitModule(this))
                .build()
                .inject(this);
    }




    @Override
    public void hideLoading() {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Light mode gives dark status-bar icons for a light background.
        StatusBarUtil.setLightMode(this);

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

    @OnClick(R2.id.btn_update)
    public void onViewClicked() {
        // A transparent background leaves only the popup layout's own drawing visible, and
        // cancelable lets back or an outside tap dismiss it.
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.pop_banner_benefit))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .create();
        dialogPlus.show();
        // The close image and pay button belong to the dialog's content layout, so they are looked
        // up through the dialog rather than the activity.
        View ivColse = dialogPlus.findViewById(R.id.img_back);
        ivColse.setOnClickListener(v -> {
            dialogPlus.dismiss();
        });
        dialogPlus.findViewById(R.id.btn_pay).setOnClickListener(v -> {
            // The three literal arguments go to the presenter unchanged; the dialog closes as soon
            // as the request is issued, without waiting for its result.
            presenter.loadUserInfo("0", "users_up", 2);
            dialogPlus.dismiss();
        });
    }
}
