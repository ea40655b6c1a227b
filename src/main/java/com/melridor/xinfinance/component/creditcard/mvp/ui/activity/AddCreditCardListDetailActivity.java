/*
 * Shows and edits one credit card's reminder settings. The card id arrives as the "id" intent
 * extra, and the presenter loads the card and calls back showDetail, which fills in the bank, the
 * number text, the reminder switch, both days and the remark. The user changes the days through
 * two wheel pickers backed by one 30-entry day list, and each pick stores a 1-based day in billDay
 * or repayDay. Confirm sends cardId, the trimmed remark, remindStatus, billDay and repayDay to the
 * presenter; delete asks for confirmation before the presenter deletes the card. initData builds
 * both pickers before any click can reach them.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.component.DaggerAddCreditCardListDetailComponent;
import com.melridor.xinfinance.component.creditcard.dagger.AddCreditCardListDetailModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.MyCreditCardDetailBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AddCreditCardListDetailPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/credit_card/AddCreditCardListDetailActivity")
public class AddCreditCardListDetailActivity extends BaseActivity<AddCreditCardListDetailPresenter> implements CreditCardDetailContract.View2 {

    @BindView(R2.id.cb_add_credit_card_list_detail_remind)
    CheckBox cbAddCreditRemind;
    @BindView(R2.id.et_add_credit_card_list_detail_ps)
    EditText etAddCreditCardListDetailPs;
    @BindView(R2.id.rl_add_credit_card_list_detail_root)
    RelativeLayout rlAddCreditCardListDetailRoot;
    @BindView(R2.id.tv_add_credit_card_list_detail_bill)
    TextView tvAddCreditBill;
    @BindView(R2.id.tv_add_credit_card_list_detail_bank)
    TextView tvAddCreditCardListDetailBank;
    @BindView(R2.id.tv_add_credit_card_list_detail_no)
    TextView tvAddCreditCardListDetailNo;
    @BindView(R2.id.tv_add_credit_card_list_detail_repay)
    TextView tvAddCreditRepay;


    /**
     * Labels shared by both pickers; index i holds the label for day i + 1, so a picker's 0-based
     * position maps straight to a day.
     */
    private List<String> dayList = new ArrayList<>();                           //显示的时间
    /**
     * Built once in initDayList and reused for every click; cancel closes without calling the
     * select callback, so the stored day keeps its previous value.
     */
    private OptionsPickerView billDatePicker;
    private OptionsPickerView repayDatePicker;
    /**
     * Taken from the "id" extra, 0 when it is missing, and used for load, save and delete alike.
     */
    private int cardId;
    /**
     * Rebuilt on every delete click; only the latest instance is held here.
     */
    private DialogPlus deleteDialog;
    //是否开启提醒
    private int remindStatus = 0;
    //账单日
    private int billDay;
    //还款日
    private int repayDay;


    /**
     * Configure Activity subcomponent
     *
     * @param appComponent appComponent
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddCreditCardListDetailComponent
                .builder()
                .initialize(appComponent)
                .addCreditCardListDetailModule(new AddCreditCardListDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * 获取布局id
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_credit_card_list_detail;
    }

    /**
     * 公共数据准备好的时候
     */
    @Override
    public void onDataReady() {

    }

    /**
     * 初始化数据的实现，赋值等
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("信用卡信息");
        // Fills dayList and builds both pickers around it, so it must run before any picker can be
        // shown.
        initDayList();
        cardId = getIntent().getIntExtra("id", 0);
        initListeners();
        // The result comes back through showDetail, which overwrites the values the pickers and
        // the switch also write.
        presenter.getCardDetail(cardId);

    }

    /**
     * 监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // Keeps remindStatus at 1 for checked and 0 for unchecked; it also fires when showDetail
        // calls setChecked and the state changes.
        cbAddCreditRemind.setOnCheckedChangeListener((compoundButton, b) -> {
            remindStatus = b ? 1 : 0;
        });

        // Any touch on the root hides the keyboard; returning false leaves the event unconsumed,
        // so normal touch handling still runs.
        rlAddCreditCardListDetailRoot.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard();
            return false;
        });

    }

    @OnClick({R2.id.ll_add_credit_card_list_detail_bill, R2.id.ll_add_credit_card_list_detail_repay,
            R2.id.btn_add_credit_card_list_detail_del, R2.id.btn_add_credit_card_list_detail_confirm})
    public void onViewClicked(View view) {
        // The annotation lists R2 ids, while the runtime comparison uses R ids; the four branches
        // match the four listed views, and any other id does nothing.
        int i = view.getId();
        if (i == R.id.ll_add_credit_card_list_detail_bill) {
            hideKeyboard();
            billDatePicker.show();
        } else if (i == R.id.ll_add_credit_card_list_detail_repay) {
            hideKeyboard();
            repayDatePicker.show();
        } else if (i == R.id.btn_add_credit_card_list_detail_del) {
            showDeleteDialog();
        } else if (i == R.id.btn_add_credit_card_list_detail_confirm) {
            com.jess.arms.utils.LogUtils.debugInfo("是否为开启状态：" + remindStatus);
            // Sends the stored values as they stand: billDay and repayDay stay 0 until showDetail
            // or a picker sets them, and the remark loses surrounding whitespace.
            presenter.saveCardDetail(cardId, etAddCreditCardListDetailPs.getText().toString().trim(), remindStatus, billDay, repayDay);
        }
    }

    /**
     * 显示删除提示框
     */
    private void showDeleteDialog() {
        // A click on the yes view deletes the card through the presenter and closes the dialog,
        // the no view only closes it, and clicks on any other view are ignored.
        deleteDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_common_layout))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialogPlus, view) -> {
                    if (view.getId() == R.id.yes) {
                        presenter.deleteCard(cardId);
                        dialogPlus.dismiss();
                    } else if (view.getId() == R.id.no) {
                        dialogPlus.dismiss();
                    }

                })
                .create();
        // Fills the shared common dialog layout with the delete title and message before showing
        // it.
        TextView title = (TextView) deleteDialog.findViewById(R.id.title);
        title.setText("确认删除小喵提醒？");
        TextView message = (TextView) deleteDialog.findViewById(R.id.message);
        message.setText("小喵将无法按时提醒您查账、还款了");
        deleteDialog.show();
    }


    /**
     * 构造天数数据源的方法
     */
    private void initDayList() {
        // Cleared first so a second call does not append another 30 labels; e.g. i = 15 puts the
        // label for day 15 at index 14.
        dayList.clear();
        for (int i = 1; i <= 30; i++) {
            dayList.add("每月" + i + "号");
        }
        // Both pickers receive dayList in setPicker, so it must be filled before they are built.
        initBillDatePicker();
        initRepayDatePicker();
    }


    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Making the root focusable and focusing it pulls focus away from the remark field, then
        // the keyboard is hidden using that field's window token.
        rlAddCreditCardListDetailRoot.setFocusable(true);
        rlAddCreditCardListDetailRoot.setFocusableInTouchMode(true);
        rlAddCreditCardListDetailRoot.requestFocus();
        InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManger.hideSoftInputFromWindow(etAddCreditCardListDetailPs.getWindowToken(), 0);
    }

    @Override
    public void showToast(@NonNull String message) {
        // Throws on a null message before handing it to the base class.
        Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onErrorRetry() {

    }

    /**
     * 初始化账单日选择器
     */
    private void initBillDatePicker() {
        //条件选择器
        billDatePicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // Runs when returnData is called from the confirm view; options1 is the 0-based wheel
            // index, so index 0 stores day 1 and index 29 stores day 30.
            tvAddCreditBill.setText(dayList.get(options1));
            billDay = options1 + 1;
        })
                .setLayoutRes(R.layout.pickerview_img_cancel, view -> {
                    TextView finishPickerview;
                    ImageView cancelPickerview;
                    TextView typeChoose;
                    // Custom picker layout: the cancel view closes without a selection, and the
                    // confirm view reports the current position and then closes.
                    cancelPickerview = (ImageView) view.findViewById(R.id.picker_cancel);
                    typeChoose = (TextView) view.findViewById(R.id.picker_title);
                    finishPickerview = (TextView) view.findViewById(R.id.picker_confirm);
                    typeChoose.setText("账单日");
                    finishPickerview.setText("完成");
                    cancelPickerview.setOnClickListener(view12 -> billDatePicker.dismiss());
                    finishPickerview.setOnClickListener(view1 -> {
                        // returnData hands the current wheel position to the select callback
                        // above, which updates the label and billDay.
                        billDatePicker.returnData();
                        billDatePicker.dismiss();
                    });

                })
                .build();
        billDatePicker.setPicker(dayList);
    }

    /**
     * 初始化还款日选择器
     */
    private void initRepayDatePicker() {
        //条件选择器
        repayDatePicker = new OptionsPickerView.Builder(AddCreditCardListDetailActivity.this, (options1, option2, options3, v) -> {
            // Same mapping as the bill picker: index 9 shows the tenth label and stores repayDay
            // 10.
            tvAddCreditRepay.setText(dayList.get(options1));
            repayDay = options1 + 1;
        })
                .setLayoutRes(R.layout.pickerview_img_cancel, view -> {
                    ImageView cancelPickerview;
                    TextView finishPickerview;
                    TextView typeChoose;
                    cancelPickerview = (ImageView) view.findViewById(R.id.picker_cancel);
                    finishPickerview = (TextView) view.findViewById(R.id.picker_confirm);
                    cancelPickerview.setOnClickListener(view1 -> repayDatePicker.dismiss());
                    finishPickerview.setOnClickListener(view12 -> {
                        // Reports the current position to the callback above before closing, so
                        // repayDay changes only on confirm.
                        repayDatePicker.returnData();
                        repayDatePicker.dismiss();
                    });
                    typeChoose = (TextView) view.findViewById(R.id.picker_title);
                    typeChoose.setText("还款日");
                    finishPickerview.setText("完成");
                })
                .isDialog(true)
                .build();
        repayDatePicker.setPicker(dayList);

    }

    @Override
    public void showDetail(MyCreditCardDetailBean bean) {
        // Fills the form from the loaded card and reseeds remindStatus, billDay and repayDay, so a
        // save without edits sends the loaded values.
        tvAddCreditCardListDetailBank.setText(bean.getBankName());
        tvAddCreditCardListDetailNo.setText(bean.getCardBlur());
        // Setting the box here can fire the change listener, which rewrites remindStatus; the next
        // line then resets it to the loaded value.
        cbAddCreditRemind.setChecked(bean.getIsNotice() == 0);
        remindStatus = bean.getIsNotice();
        tvAddCreditBill.setText("每月" + bean.getBillDate() + "号");
        // Uses a fixed dark text color for the loaded day labels.
        tvAddCreditBill.setTextColor(Color.parseColor("#FF222222"));
        billDay = bean.getBillDate();
        tvAddCreditRepay.setText("每月" + bean.getRepaymentDate() + "号");
        tvAddCreditRepay.setTextColor(Color.parseColor("#FF222222"));
        repayDay = bean.getRepaymentDate();
        etAddCreditCardListDetailPs.setText(bean.getRemark());
        // Sets the final box state from the loaded value: 0 unchecks it and any other value checks
        // it, and the listener then stores 0 or 1 in remindStatus.
        if (remindStatus == 0) {
            cbAddCreditRemind.setChecked(false);
        } else {
            cbAddCreditRemind.setChecked(true);
        }

    }
}
