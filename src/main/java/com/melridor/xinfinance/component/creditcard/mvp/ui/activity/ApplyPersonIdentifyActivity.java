/*
 * Collects an applicant's real name, phone number and SMS code, and submits them through the
 * presenter together with the cardId passed in. Every edit in the three inputs reaches
 * afterTextChanged, which recomputes whether the confirm and send-code buttons are enabled.
 * resetPage starts a 90-second countdown on the send-code label and uses the counting flag to stop
 * edits from re-enabling it. finishRefresh opens bankUrl in a web page and closes this screen. The
 * first banner from the presenter fills the image view.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonres.view.AdaptiveImageView_Height_Wrap_content;
import com.melridor.xinfinance.commonres.view.ClearEditText;
import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.app.util.BannerJumper;
import com.melridor.xinfinance.component.creditcard.di.DaggerApplyPersonIdentifyComponent;
import com.melridor.xinfinance.component.creditcard.dagger.ApplyPersonIdentifyModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.BannerContract;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.ApplyPersonIdentifyPresenter;
import com.squareup.picasso.Picasso;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/credit_card/ApplyPersonIdentify")
public class ApplyPersonIdentifyActivity extends BaseActivity<ApplyPersonIdentifyPresenter>
        implements ClearEditText.ClearEditTextInputListener, BannerContract.View2 {

    @BindView(R2.id.ibl_realname)
    InputBoxLayout iblRealname;
    @BindView(R2.id.ibl_login_phone)
    InputBoxLayout iblLoginPhone;
    @BindView(R2.id.ibl_login_capture)
    InputBoxLayout iblLoginCapture;
    @BindView(R2.id.tv_send_phone_code)
    TextView tvSendPhoneCode;
    @BindView(R2.id.btn_confirm_save)
    Button btnConfirmSave;
    @BindView(R2.id.aiv_apply_person_identify)
    AdaptiveImageView_Height_Wrap_content aiv;

    /**
     * Read from the intent in initData: bankUrl is the page finishRefresh opens and cardId goes
     * with the submit; cardId is 0 if the extra is absent.
     */
    private String bankUrl;
    private int cardId;
    /**
     * True from the first countdown tick until completion; while it is set, refreshSendCodeButton
     * returns early, so typing cannot re-enable the button mid-countdown.
     */
    boolean counting;
    /**
     * Kept so a new countdown or onDestroy can dispose the running one.
     */
    Disposable countdownSubscription;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_person_identify;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerApplyPersonIdentifyComponent
                .builder()
                .appComponent(appComponent)
                .moduleHolder(new ApplyPersonIdentifyModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R2.id.tv_send_phone_code, R2.id.btn_confirm_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Spaces are stripped before the number is sent, while the enable checks count the raw
        // text. For example, a 13-character entry such as 123 4567 8901 is sent as 12345678901.
        String phone = iblLoginPhone.getEt_content().getText().toString().replace(" ", "");
        if (id == R.id.tv_send_phone_code) {
            presenter.getAgencyInfo(phone);
        } else if (id == R.id.btn_confirm_save) {
            KeyboardUtils.hideSoftInput(this);
            // Name and code are sent as typed, and the phone without spaces.
            presenter.submitPersonIdentify(
                    cardId,
                    phone,
                    iblLoginCapture.getEt_content().getText().toString(),
                    iblRealname.getEt_content().getText().toString(),
                    "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both buttons are recomputed from all three fields on every edit, whichever field
        // changed.
        refreshConfirmButton();
        refreshSendCodeButton();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showToast(@NonNull String message) {
        Preconditions.checkNotNull(message);
        showMessage(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void resetPage() {
        // Any running countdown is disposed first, so two timers never write the label at once.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
        // intervalRange emits 0 to 89, the first value at once and then one per second, so the
        // label reads 90s down to 1s. Completion follows the last tick and restores the enabled
        // button. The view field is checked on each tick because it can be null once the bindings
        // are cleared.
        countdownSubscription = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (tvSendPhoneCode == null) {
                        return;
                    }
                    counting = true;
                    tvSendPhoneCode.setEnabled(false);
                    tvSendPhoneCode.setText((90 - aLong) + "s后重新获取");
                    tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_top_hint_normal));
                })
                .doOnComplete(() -> {
                    if (tvSendPhoneCode == null) {
                        return;
                    }
                    counting = false;
                    tvSendPhoneCode.setEnabled(true);
                    tvSendPhoneCode.setText("获取验证码");
                    tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_edit_focus));
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so no tick runs against a finishing activity.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void finishRefresh() {
        // Opens bankUrl in WebActivity with a fixed title and type 1, then finishes so that back
        // does not return to this form.
        Bundle bundle = new Bundle();
        bundle.putString("link", bankUrl);
        bundle.putString("title", "信用卡申请");
        bundle.putInt("type", 1);
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtras(bundle);
        launchActivity(intent);
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("申请人信息");
        StatusBarUtil.setLightMode(this);
        iblLoginPhone.getEt_content().setInputListener(this);
        iblRealname.getEt_content().setInputListener(this);
        iblLoginCapture.getEt_content().setInputListener(this);
        // The send-code button starts disabled in the hint colour until refreshSendCodeButton sees
        // a 13-character phone entry.
        tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_top_hint_normal));
        tvSendPhoneCode.setEnabled(false);
        bankUrl = getIntent().getStringExtra("bankUrl");
        cardId = getIntent().getIntExtra("cardId", 0);
        // The result arrives in showBanners.
        presenter.getBannerList();
    }

    public void refreshConfirmButton() {
        // Enabled only when the code is exactly 6 characters, the name is not empty and the raw
        // phone text is exactly 13 characters; for example, a 12-character phone keeps it
        // disabled.
        btnConfirmSave.setEnabled(iblLoginCapture.getEt_content().getText().toString().length() == 6 &&
                iblRealname.getEt_content().getText().toString().length() != 0 &&
                iblLoginPhone.getEt_content().getText().toString().length() == 13);
    }

    public void refreshSendCodeButton() {
        // During a countdown the label and the enabled state belong to resetPage.
        if (counting) {
            return;
        }
        if (iblLoginPhone.getEt_content().getText().toString().length() == 13) {
            tvSendPhoneCode.setEnabled(true);
            tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_edit_focus));
        } else {
            tvSendPhoneCode.setEnabled(false);
            tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_top_hint_normal));
        }
    }

    @Override
    public void showBanners(List<BannerBean> bannerList) {
        // A null or empty list leaves the image untouched, and only the first banner is used. The
        // click listener is attached even when the image text is empty, so the view still jumps
        // for that banner.
        if (bannerList == null) {
            return;
        }
        if (bannerList.size() == 0) {
            return;
        }
        final BannerBean bannerBean = bannerList.get(0);
        if (UserRouteUtils.hasText(bannerBean.getImage())) {
            Picasso.get().load(bannerBean.getImage()).into(aiv);
        }
        aiv.setOnClickListener(v -> BannerJumper.jump(this, bannerBean));
    }
}
