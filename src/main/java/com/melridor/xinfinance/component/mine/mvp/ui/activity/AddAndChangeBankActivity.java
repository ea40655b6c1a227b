/*
 * Form for adding a bank card or, when the caller passes hasCard true, replacing the existing one.
 * On start it asks the presenter for init data, which fills the name, the masked phone and the
 * bank list the picker draws from. Picking a bank records its id. The submit button is enabled
 * only while the card number is non-empty and the code is exactly six characters long. The
 * presenter's onSubmitSuccess callback starts a 90-second countdown on the get-code link.
 * Submitting sends hasCard, the card number, the bank id and the code to the presenter, and
 * onBankChanged reports success and closes the screen.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.di.DaggerAddAndChangeBankComponent;
import com.melridor.xinfinance.component.mine.di2.AddAndChangeBankModule;
import com.melridor.xinfinance.component.mine.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.ChangeBankInitBean;
import com.melridor.xinfinance.component.mine.mvp.presenter.AddAndChangeBankPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Opened through the router by this path; callers supply the hasCard extra.
 */
@Route(path = "/mine/AddAndChangeBankActivity")
public class AddAndChangeBankActivity extends BaseActivity<AddAndChangeBankPresenter> implements TextWatcher, ChangeBankContract.View2 {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.rl_select_bank)
    RelativeLayout rlSelectBank;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.btn_add_bank)
    Button btnAddBank;
    @BindView(R.id.sv_add_and_change_bank)
    ScrollView sv;

    //是否拥有银行卡
    boolean hasCard = false;

    //银行卡列表
    private List<ChangeBankInitBean.BankListBean> bankList;

    //已选中银行卡Id
    private int selectedBankId;

    //计时器订阅对象
    Disposable countdownDisposable;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_and_change_bank;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddAndChangeBankComponent.builder()
                .appComponent(appComponent)
                .addAndChangeBankModule(new AddAndChangeBankModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDataReady() {
        hideLoading();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);

        setTitle("添加银行卡");

        sv.setPadding(0, 0, 0, 0);

        // A missing hasCard key reads as false, so the screen defaults to adding a card.
        hasCard = getIntent().getExtras().getBoolean("hasCard");

        // Both the button and the title switch to the replace wording, overriding the title set
        // just above.
        if (hasCard) {
            btnAddBank.setText("更换银行卡");
            setTitle("更换银行卡");
        }

        // Both inputs share this watcher, so a change in either one re-checks the button state.
        etPhoneCode.addTextChangedListener(this);
        etBankCard.addTextChangedListener(this);

        // Fills the user fields and bankList through showChangeBankInit; the picker refuses to
        // open until then.
        presenter.loadBankInit();

    }

    @Override
    public void onErrorRetry() {
        showLoading();
    }

    @Override
    public void showToast(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showChangeBankInit(ChangeBankInitBean changeBankInitBean) {
        tvUserName.setText(changeBankInitBean.getUsers().getRealname());
        tvPhoneNumber.setText(UserRouteUtils.maskPhone(changeBankInitBean.getUsers().getMobile()));
        // Kept for the picker, which indexes into this list with the chosen position.
        this.bankList = changeBankInitBean.getBankList();

    }

    private void showBankPicker() {
        // A null or empty list shows a toast instead of an empty picker.
        if (bankList == null || bankList.size() == 0) {
            showToast("银行卡列表正在加载，请稍后");
            return;
        }

        // The list has a single level, so only options1 matters. selectedBankId keeps its default
        // of 0 until a bank is chosen here.
        OptionsPickerView bankPicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {

            //返回的分别是三个级别的选中位置
            tvSelectBank.setText(bankList.get(options1).getName());
            tvSelectBank.setTextColor(getResources().getColor(R.color.public_color_common_text));
            selectedBankId = bankList.get(options1).getId();
        })
                .setTitleText("银行选择")
                .setTitleColor(0xFF000000)
                .setSubmitColor(0xFF000000)
                .setContentTextSize(20)
                .setCancelText("取消")                                  //取消按钮文字
                .setSubmitText("确认")                                 //确认按钮文字
                .build();

        bankPicker.setPicker(bankList);
        bankPicker.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtonState();
    }

    private void updateButtonState() {
        // Counts characters, not digits. With a card entered, a code "12345" keeps the button
        // disabled and "123456" enables it.
        if (TextUtils.isEmpty(etBankCard.getText()) || etPhoneCode.getText().length() != 6) {
            btnAddBank.setEnabled(false);
        } else {
            btnAddBank.setEnabled(true);
        }
    }

    @OnClick({R.id.rl_select_bank, R.id.tv_get_code, R.id.btn_add_bank})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_select_bank) {
            // Hides the keyboard first so it does not cover the picker.
            KeyboardUtils.hideSoftInput(this);
            showBankPicker();
        } else if (view.getId() == R.id.tv_get_code) {
            presenter.loadBankInfo();
        } else if (view.getId() == R.id.btn_add_bank) {
            presenter.addOrChangeBank(hasCard, etBankCard.getText().toString(), selectedBankId, etPhoneCode.getText().toString());
        }
    }

    @Override
    public void onBankChanged() {
        showMessage(hasCard ? "银行卡更换成功" : "银行卡添加成功");
        killMyself();
    }

    @Override
    public void onSubmitSuccess() {
        // Disposes any running countdown first, so two timers never write to the label at once.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        //开启计时
        countdownDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // The view binding may already have cleared tvGetCode when a tick is
                    // delivered, so the tick is skipped then.
                    if (tvGetCode == null) {
                        return;
                    }
                    tvGetCode.setEnabled(false);
                    // Subtraction runs before concatenation, and intervalRange emits 0 to 89, so
                    // the label counts from "90s后重新获取" down to "1s后重新获取".
                    tvGetCode.setText(90 - aLong + "s后重新获取");
                    tvGetCode.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(this, R.color.public_color_top_hint_normal));
                })
                .doOnComplete(() -> {
                    // Runs after the last tick and restores the link to its clickable state and
                    // normal color.
                    if (tvGetCode == null) {
                        return;
                    }
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(this, R.color.public_color_edit_focus));
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops ticks after the activity is gone.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }
}
