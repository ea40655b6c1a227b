/*
 * Collects a new credit card's number, note, bank, bill day, repayment day and reminder flag, and
 * sends them to the presenter. initData asks the presenter for the bank list and builds the two
 * day pickers, while showInit receives the banks and only then builds the bank picker. Picker
 * callbacks and the card-number watcher store choices in fields and call refreshButtonStyle and
 * updateButtonEnabled. Both treat the form as ready once bankId is not -1 and the trimmed card
 * number is non-empty. onViewClicked opens a picker or, when the form is ready, submits;
 * hideKeyboard runs before each click, on checkbox changes and on root touches.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.AddCreditCardComponentImpl;
import com.melridor.xinfinance.component.creditcard.dagger.AddCreditCardModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.ChangeBankInitBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AddCreditCardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加信用卡
 */
@Route(path = "/credit_card/AddCreditCardActivity")
public class AddCreditCardActivity extends BaseActivity<AddCreditCardPresenter>
        implements ChangeBankContract.View2 {

    @BindView(R2.id.et_add_credit_card_no)
    EditText etAddCreditCardNo;
    @BindView(R2.id.et_add_credit_card_ps)
    EditText etAddCreditCardPs;
    @BindView(R2.id.cb_add_credit_remind)
    CheckBox cbAddCreditRemind;
    @BindView(R2.id.tv_add_credit_bill)
    TextView tvAddCreditBill;
    @BindView(R2.id.tv_add_credit_repay)
    TextView tvAddCreditRepay;
    @BindView(R2.id.tv_add_credit_card_bank)
    TextView tvAddCreditCardBank;
    @BindView(R2.id.btn_add_credit)
    Button btnAddCredit;
    @BindView(R2.id.ll_add_credit_card_root)
    LinearLayout llAddCreditCardRoot;

    /**
     * Banks delivered by showInit; the bank picker shows this list, and its callback maps the
     * chosen index back into it to read the name and id.
     */
    private List<ChangeBankInitBean.BankListBean> bankList = new ArrayList<>();

    /**
     * Thirty labels for days 1 to 30, shared by both the bill and repayment pickers; index i
     * stands for day i+1.
     */
    private List<String> billDays = new ArrayList<>();

    /**
     * -1 means no bank has been chosen yet; refreshButtonStyle and updateButtonEnabled block
     * submission while it holds.
     */
    private int bankId = -1;
    /**
     * Bill and repayment days start at 1, so a submission without opening either picker sends day
     * 1 for both.
     */
    private int billDay = 1;
    private int repayDay = 1;
    /**
     * Reminder flag sent with the card: 1 when the checkbox is checked, 0 otherwise.
     */
    private int remind = 0;

    /**
     * billPicker and repayPicker are built in initPickers; bankPicker stays null until showInit
     * runs, which onViewClicked checks.
     */
    private OptionsPickerView billPicker;
    private OptionsPickerView repayPicker;
    private OptionsPickerView bankPicker;

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        CompoundButton.OnCheckedChangeListener listener =
                (buttonView, isChecked) -> {
                    hideKeyboard();
                    remind = isChecked ? 1 : 0;
                };
        cbAddCreditRemind.setOnCheckedChangeListener(listener);

        View.OnTouchListener touchListener = (v, event) -> {
            hideKeyboard();
            // Returning false leaves the touch unconsumed, so the root still gets its normal touch
            // handling after the keyboard is hidden.
            return false;
        };
        llAddCreditCardRoot.setOnTouchListener(touchListener);
        etAddCreditCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checked on every edit, so the button becomes enabled once a bank is set and
                // the number has non-blank text, and disabled again when the number is cleared.
                refreshButtonStyle();
                updateButtonEnabled();
            }
        });
    }

    private void initPickers() {
        //天数列表更新
        billDays.clear();
        // The list holds a fixed 30 entries, so no day 31 can be chosen.
        for (int i = 1; i <= 30; i++) {
            billDays.add("每月" + i + "号");
        }
        initBillPicker();
        initRepayPicker();

    }

    private void initBillPicker() {
        //账单日初始化
        billPicker = new OptionsPickerView.Builder(this,
                (options1, options2, options3, v) -> {
                    tvAddCreditBill.setText(billDays.get(options1));
                    tvAddCreditBill.setTextColor(getResources().getColor(R.color.public_color_common_text));
                    // The picker index is zero-based: choosing the first row 每月1号 gives options1 0
                    // and billDay 1, and the last row gives 30.
                    billDay = options1 + 1;

                    refreshButtonStyle();
                    updateButtonEnabled();

                })
                .setLayoutRes(R.layout.pickerview_img_cancel, view -> {
                    ImageView cancel = view.findViewById(R.id.picker_cancel);
                    TextView title = view.findViewById(R.id.picker_title);
                    TextView confirm = view.findViewById(R.id.picker_confirm);
                    title.setText("账单日");
                    confirm.setText("完成");
                    cancel.setOnClickListener(v -> {
                        billPicker.dismiss();
                    });
                    confirm.setOnClickListener(v -> {
                        // returnData pushes the current wheel selection into the select callback
                        // above; dismissing alone, as cancel does, leaves billDay unchanged.
                        billPicker.returnData();
                        billPicker.dismiss();
                    });
                })
                .build();
        billPicker.setPicker(billDays);
    }

    private void initRepayPicker() {
        //还款日初始化
        repayPicker = new OptionsPickerView.Builder(this,
                (options1, options2, options3, v) -> {
                    // Reuses the bill-day labels, so repayment days have the same 1 to 30 range.
                    tvAddCreditRepay.setText(billDays.get(options1));
                    tvAddCreditRepay.setTextColor(getResources().getColor(R.color.public_color_common_text));
                    // Same index-to-day mapping as billDay; only the button style is refreshed
                    // here, because repayDay takes no part in the readiness test.
                    repayDay = options1 + 1;
                    refreshButtonStyle();
                })
                .setLayoutRes(R.layout.pickerview_img_cancel, view -> {
                    ImageView cancel = view.findViewById(R.id.picker_cancel);
                    TextView title = view.findViewById(R.id.picker_title);
                    TextView confirm = view.findViewById(R.id.picker_confirm);
                    cancel.setOnClickListener(v -> {
                        repayPicker.dismiss();
                    });
                    confirm.setOnClickListener(v -> {
                        repayPicker.returnData();
                        repayPicker.dismiss();
                    });
                    title.setText("还款日");
                    confirm.setText("完成");
                })
                .isDialog(true)
                .build();
        repayPicker.setPicker(billDays);

    }

    private void initBankPicker() {
        //选择银行初始化
        bankPicker = new OptionsPickerView.Builder(this,
                (options1, options2, options3, v) -> {
                    // options1 indexes bankList, so the list must match the one the picker was
                    // built over; showInit rebuilds the picker whenever it refills the list.
                    tvAddCreditCardBank.setText(bankList.get(options1).getName());
                    tvAddCreditCardBank.setTextColor(getResources().getColor(R.color.public_color_common_text));
                    // Storing a real id replaces the -1 sentinel, which is the step that can make
                    // the form ready.
                    bankId = bankList.get(options1).getId();
                    refreshButtonStyle();
                    updateButtonEnabled();
                })
                .setLayoutRes(R.layout.pickerview_img_cancel, view -> {
                    ImageView cancel = view.findViewById(R.id.picker_cancel);
                    TextView title = view.findViewById(R.id.picker_title);
                    TextView confirm = view.findViewById(R.id.picker_confirm);
                    cancel.setOnClickListener(v -> {
                        bankPicker.dismiss();
                    });
                    confirm.setOnClickListener(v -> {
                        bankPicker.returnData();
                        bankPicker.dismiss();
                    });
                    title.setText("选择银行");
                    confirm.setText("完成");
                })
                .isDialog(true)
                .build();
        bankPicker.setPicker(bankList);

    }

    /**
     * Moves focus off both edit fields by giving it to the root layout, then hides the soft
     * keyboard for each field's window.
     */
    private void hideKeyboard() {
        // The root must be focusable in touch mode, or requestFocus is refused and an edit field
        // keeps focus.
        llAddCreditCardRoot.setFocusable(true);
        llAddCreditCardRoot.setFocusableInTouchMode(true);
        llAddCreditCardRoot.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(etAddCreditCardNo.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(etAddCreditCardPs.getWindowToken(), 0);
    }

    /**
     * Returns true when the form is not ready (no bank, or a card number that is blank after
     * trimming) and false otherwise; on the ready path it also sets the active button background.
     * Example: bankId 5 with number "  " trims to empty and returns true.
     */
    private boolean refreshButtonStyle() {
        if (bankId == -1 || TextUtils.isEmpty(etAddCreditCardNo.getText().toString().trim())) {
            return true;
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.shape_corner_button_bg);
            // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btnAddCredit.setBackground(drawable);
            } else {
                btnAddCredit.setBackgroundDrawable(drawable);
            }
            return false;
        }
    }

    private void updateButtonEnabled() {
        // Applies the same readiness test as refreshButtonStyle to the button's enabled state.
        btnAddCredit.setEnabled(!(bankId == -1 || TextUtils.isEmpty(etAddCreditCardNo.getText().toString().trim())));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_credit_card;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AddCreditCardComponentImpl.builder()
                .initialize(appComponent)
                .addCreditCardModule(new AddCreditCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showInit(ChangeBankInitBean bankBean) {
        // Clearing before adding keeps a repeated response from duplicating banks; the picker is
        // then rebuilt over the new list.
        bankList.clear();
        bankList.addAll(bankBean.getBankList());
        initBankPicker();
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("添加信用卡");
        // Starts the bank request; the bank picker exists only after showInit delivers the list.
        presenter.getChangeBankInit();
        initPickers();
        initListeners();
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String msg) {
        // Rejects a null message before it reaches showMessage.
        Preconditions.checkNotNull(msg);
        showMessage(msg);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick({R2.id.rl_add_credit_card_bank, R2.id.ll_add_credit_bill, R2.id.ll_add_credit_repay,
            R2.id.btn_add_credit})
    public void onViewClicked(View view) {
        // Hides the keyboard before any picker opens or the form is submitted.
        hideKeyboard();
        int id = view.getId();
        if (id == R.id.rl_add_credit_card_bank) {
            // Tapping the bank row before showInit has run does nothing.
            if (bankPicker == null) {
                return;
            }
            bankPicker.show();
        } else if (id == R.id.ll_add_credit_bill) {
            billPicker.show();
        } else if (id == R.id.ll_add_credit_repay) {
            repayPicker.show();
        } else if (id == R.id.btn_add_credit) {
            // refreshButtonStyle serves as the submit guard here, because its result tells whether
            // the form is ready.
            boolean notReady = refreshButtonStyle();
            if (!notReady) {
                String cardNo = etAddCreditCardNo.getText().toString().trim();
                String remark = etAddCreditCardPs.getText().toString().trim();
                // Sends the stored token with the trimmed number and note, the chosen bankId, the
                // remind flag and both days.
                presenter.addCreditCard(UserEntity.getToken(), cardNo, bankId, remark,
                        remind, billDay, repayDay);
            }
        }
    }
}
