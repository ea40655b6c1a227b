/*
 * Withdrawal screen: each resume asks the presenter for balance, tax rate, minimum amount and bank
 * card, and showTakeMoneyInit stores them in taxRate, minDrawCash and balance. The amount field is
 * watched by the activity itself, which trims the text to two decimals, strips leading zeros and
 * shows the net amount after tax. The take button opens one bottom popup in one of two modes: a
 * card hint that routes to the card list, or a 6-digit SMS code form whose confirm calls
 * presenter.takeMoney. finishTakeMoney starts the resend countdown and clearInput resets both
 * inputs. initData must build the popup before any click or callback touches its views.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonres.util.TextViewUtils;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.dagger.TakeMoneyComponent;
import com.melridor.xinfinance.component.data.factory.TakeMoneyModule;
import com.melridor.xinfinance.component.data.mvp.contract.TakeMoneyInitContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.TakeMoneyInitBean;
import com.melridor.xinfinance.component.data.mvp.presenter.TakeMoneyPresenter;
import com.squareup.picasso.Picasso;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

@Route(path = "/data/TakeMoneyActivity")
public class TakeMoneyActivity extends BaseActivity<TakeMoneyPresenter> implements TextWatcher, TakeMoneyInitContract.View2 {
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R2.id.tv_take_money_title)
    TextView tvTakeMoneyTitle;
    @BindView(R2.id.btn_take_money)
    Button btnTakeMoney;
    @BindView(R2.id.et_take_amount)
    EditText etTakeAmount;
    @BindView(R2.id.rl_money_input)
    RelativeLayout rlMoneyInput;
    @BindView(R2.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R2.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R2.id.tv_take_all)
    TextView tvTakeAll;
    @BindView(R2.id.rl_my_card)
    RelativeLayout rlMyCard;
    @BindView(R2.id.tv_rule_content)
    TextView tvRuleContent;
    @BindView(R2.id.iv_check)
    ImageView ivCheck;
    @BindView(R2.id.tv_my_balance_rel)
    TextView tvRealMoney;

    /**
     * Set only in showTakeMoneyInit; until the first init arrives all three are 0, so balance <=
     * minDrawCash holds (0 <= 0) and the take button opens the card popup.
     */
    private double taxRate;
    private double minDrawCash;
    private double balance;

    /**
     * Views inside the popup, looked up once in initPopup; onViewClicked switches them between the
     * code form and the card hint.
     */
    private EasyPopup popup;
    private TextView tvPopTitle;
    private EditText etVerifyCode;
    private Button btnConfirmTake;
    private LinearLayout llCapture;
    private TextView tvPopHint;
    TextView tvSendPhoneCode;
    /**
     * Set by onViewClicked just before the popup is shown; decides whether the popup's confirm
     * button routes to the card list or submits the withdrawal.
     */
    private boolean needBindCard;

    /**
     * For money 100 and taxRate 0.06, tax is 6 and the label shows 94 received with 6 withheld,
     * both passed through formatAmount; zero or negative money shows 0.00 without the breakdown.
     */
    private void updateRealMoney(double money) {
        if (money > 0) {
            double tax = money * taxRate;
            tvRealMoney.setText("到账金额：" + "¥" + UserRouteUtils.formatAmount(money - tax) + " (代缴税¥" + UserRouteUtils.formatAmount(tax) + ")");
        } else {
            tvRealMoney.setText("¥0.00");
        }
    }

    private void initAmountWatcher() {
        // The activity is its own watcher, so onTextChanged and afterTextChanged below run on
        // every edit of the amount.
        etTakeAmount.addTextChangedListener(this);
    }

    private void initRuleContent() {
        // LinkMovementMethod lets the ClickableSpan receive taps; the transparent highlight hides
        // the tap background.
        tvRuleContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvRuleContent.setHighlightColor(Color.TRANSPARENT);
        // Waits for the first global layout before wrapping the text, and removes the listener
        // straight away so the spans are built only once.
        tvRuleContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            tvRuleContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            tvRuleContent.setText(TextViewUtils.wrapText(tvRuleContent));

            // colour and make clickable the part between 《 and 》
            SpannableString spannableString = new SpannableString(TextViewUtils.wrapText(tvRuleContent));
            // The end index is the position of 》 plus one, so both brackets are coloured and
            // clickable along with the title between them.
            spannableString.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(TakeMoneyActivity.this, R.color.public_color_app_theme)),
                    TextViewUtils.wrapText(tvRuleContent).indexOf("《"), TextViewUtils.wrapText(tvRuleContent).indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the agreement page with the user's real name and ID number URL-encoded
                    // into the query.
                    WebActivity.start(TakeMoneyActivity.this,
                            "https://h5.example/cooperation?name=" + Uri.encode(UserEntity.getUser().getRealname()) + "&idcard=" + Uri.encode(UserEntity.getUser().getIdCard()),
                            "提现协议");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drops the default link underline and forces the theme colour.
                    ds.setUnderlineText(false);
                    ds.setColor(ArmsUtils.getColor(TakeMoneyActivity.this, R.color.public_color_app_theme));
                }
            };
            spannableString.setSpan(clickableSpan, TextViewUtils.wrapText(tvRuleContent).indexOf("《"), TextViewUtils.wrapText(tvRuleContent).indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvRuleContent.setText(spannableString);
          }
        });
    }

    private void initPopup() {
        // Built once and reused for both popup modes; focus and outside touches are off, so it
        // closes only through the close icon, clearInput or onDestroy.
        popup = EasyPopup.create()
                .setContentView(this, R.layout.pop_take_money)
                .setFocusAndOutsideEnable(false)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .apply();
        tvPopTitle = popup.findViewById(R.id.tv_pop_take_money_title);
        ImageView ivClose = popup.findViewById(R.id.iv_pop_take_money_cancel);
        etVerifyCode = popup.findViewById(R.id.ibl_capture);
        btnConfirmTake = popup.findViewById(R.id.btn_confirm_take);
        llCapture = popup.findViewById(R.id.rl_login_capture);
        tvPopHint = popup.findViewById(R.id.tv_pop_take_money_hint);
        tvSendPhoneCode = popup.findViewById(R.id.tv_send_phone_code);

        // In card mode this routes away; otherwise it needs a code of at least 6 characters and
        // sends the raw amount text and code to takeMoney.
        btnConfirmTake.setOnClickListener(v -> {
            if (needBindCard) {
                UserRouteUtils.routeToTopActivity("/credit_card/CreditCardListActivity");
            } else {
                if (TextUtils.isEmpty(etVerifyCode.getText()) || etVerifyCode.getText().toString().length() < 6) {
                    showMessage("请输入6位验证码");
                    return;
                }
                presenter.takeMoney(etTakeAmount.getText().toString(), etVerifyCode.getText().toString());
            }
            // Runs after either branch that does not return early, hiding the keyboard once the
            // popup action is taken.
            if (KeyboardUtils.isSoftInputVisible(TakeMoneyActivity.this)) {
                etVerifyCode.clearFocus();
                KeyboardUtils.hideSoftInput(etVerifyCode);
                KeyboardUtils.hideSoftInput(TakeMoneyActivity.this);
            }
        });
        ivClose.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this.getCurrentFocus());
            popup.dismiss();
        });

        etVerifyCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only at exactly 6 characters, matching the length the click handler
                // requires.
                btnConfirmTake.setEnabled(etVerifyCode.getText().toString().length() == 6 ? true : false);
            }
        });

        tvSendPhoneCode.setOnClickListener(v -> {
            // Resending uses the same request onViewClicked makes when the code popup first opens.
            presenter.getWithdrawalNotice();
        });
    }

    /**
     * The running countdown and its flag; isCounting stops onViewClicked from asking for another
     * code while the timer runs.
     */
    Disposable countdownDisposable;
    boolean isCounting;

    @Override
    public void finishTakeMoney() {
        // Shows the user's mobile number in the popup title, then restarts the countdown,
        // disposing any earlier one so two timers never write the same label.
        tvPopTitle.setText("短信已发送至" + UserEntity.getUser().getMobile());
        int vcodeCountDwonSecond = 90;
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // intervalRange(0, 90, 0, 1 s) emits 0 to 89 starting at once, so the label counts 90s
        // down to 1s, then completes and re-enables the resend link.
        countdownDisposable = Flowable.intervalRange(0, vcodeCountDwonSecond, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if(tvSendPhoneCode == null) {
                        return;
                    }
                    isCounting = true;
                    tvSendPhoneCode.setEnabled(false);
                    tvSendPhoneCode.setText((vcodeCountDwonSecond - aLong + "s"));
                    tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_top_hint_normal));
                })
                .doOnComplete(() -> {
                    if(tvSendPhoneCode == null) {
                        return;
                    }
                    isCounting = false;
                    tvSendPhoneCode.setEnabled(true);
                    tvSendPhoneCode.setText("重新获取");
                    tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_edit_focus));
                })
                .subscribe();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the popup and stops a running countdown so no further tick updates its views.
        popup.dismiss();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            KeyboardUtils.hideSoftInput(this);
            countdownDisposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so balance and card are fresh after returning from the card
        // screens.
        presenter.getTakeMoneyInit();
    }

    @OnClick({R2.id.btn_take_money, R2.id.tv_take_all, R2.id.rl_my_card, R2.id.iv_check})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_take_money) {
            // Checks run in order: balance first, then minimum, then the upper limit. With
            // minDrawCash 10 and balance 50, typing 5 shows the minimum message, 60 shows the
            // over-limit message and 20 opens the code form.
            if (balance <= minDrawCash) {
                needBindCard = true;
                tvPopTitle.setVisibility(View.INVISIBLE);
                llCapture.setVisibility(View.GONE);
                tvPopHint.setVisibility(View.VISIBLE);
                // intValue drops the fraction, so a minimum of 10.5 is shown as 10.
                tvPopHint.setText("钱包余额不足" + new BigDecimal(minDrawCash).intValue() + "元，快去办卡吧");
                btnConfirmTake.setText("去办卡");
                btnConfirmTake.setEnabled(true);
                popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            } else if (Double.valueOf(etTakeAmount.getText().toString()) < minDrawCash) {
                showMessage("提现金额需大于" + new BigDecimal(minDrawCash).intValue() + "元");
            } else if (Double.valueOf(etTakeAmount.getText().toString()) > balance) {
                showMessage("超出可提现金额");
            } else {
                needBindCard = false;
                tvPopTitle.setVisibility(View.VISIBLE);
                llCapture.setVisibility(View.VISIBLE);
                tvPopHint.setVisibility(View.GONE);
                btnConfirmTake.setText("确认提现");
                etVerifyCode.setFocusable(true);
                etVerifyCode.setFocusableInTouchMode(true);
                etVerifyCode.requestFocus();
                popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                KeyboardUtils.showSoftInput(this);
                // While a countdown runs no new code is requested, so reopening the popup within
                // 90 seconds reuses the code already sent.
                if (!isCounting)
                    presenter.getWithdrawalNotice();
            }
        } else if (id == R.id.tv_take_all) {
            // Fills the full balance and moves the cursor to the end; the net amount is then
            // recomputed from the balance itself.
            etTakeAmount.setText("" + UserRouteUtils.formatAmount(balance));
            etTakeAmount.setSelection(etTakeAmount.getText().toString().length());
            updateRealMoney(balance);
        } else if (id == R.id.rl_my_card) {
            UserRouteUtils.routeToTopActivity("/mine/MyBankActivity");
        } else if (id == R.id.iv_check) {
            // Toggles the agreement icon, saves the choice so the next visit restores it, and
            // re-evaluates the take button.
            if (agreeChecked) {
                ivCheck.setImageResource(R.mipmap.btn_choice_nor);
                agreeChecked = false;
            } else {
                ivCheck.setImageResource(R.mipmap.btn_choice_sel);
                agreeChecked = true;
            }
            UserRouteUtils.saveTakeMoneyStatus(agreeChecked);
            refreshTakeButton();
        }
    }

    /**
     * Read from UserRouteUtils in initData and written back on every toggle.
     */
    boolean agreeChecked;

    private void refreshTakeButton() {
        // Enabled only when the agreement is checked and the amount is non-empty and not zero; the
        // two colours mark enabled and disabled.
        if (agreeChecked && !etTakeAmount.getText().toString().equals("") && Double.valueOf(etTakeAmount.getText().toString()) != 0) {
            btnTakeMoney.setEnabled(true);
            btnTakeMoney.setBackgroundColor(Color.parseColor("#1269EA"));
        } else {
            btnTakeMoney.setEnabled(false);
            btnTakeMoney.setBackgroundColor(Color.parseColor("#7396dd"));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        refreshTakeButton();
    }

    /**
     * Corrects the text in place; each setText runs this watcher again, which then sees the
     * already corrected text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // keep at most two decimal places
        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
            etTakeAmount.setText(s);
            etTakeAmount.setSelection(s.length());
        }
        // A leading dot gets a zero before it, so .5 becomes 0.5 with the cursor after the dot.
        if (s.toString().trim().startsWith(".")) {
            s = "0" + s;
            etTakeAmount.setText(s);
            etTakeAmount.setSelection(2);
        }
        // no leading zeros before other digits
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            // A zero followed by a dot is kept (0.5); a zero followed by another digit is cut back
            // to the lone 0, so 05 becomes 0.
            if (!s.toString().substring(1, 2).equals(".")) {
                etTakeAmount.setText(s.subSequence(0, 1));
                etTakeAmount.setSelection(1);
            }
        }
        if (!TextUtils.isEmpty(s)) {
            // Reads the field rather than s, so it uses the text after the corrections above.
            updateRealMoney(Double.valueOf(etTakeAmount.getText().toString()));
        } else {
            tvRealMoney.setText("¥0.00");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void clearInput() {
        // Emptying the amount also disables the take button through afterTextChanged.
        etTakeAmount.setText("");
        etVerifyCode.setText("");
        popup.dismiss();
    }

    @Override
    public void showTakeMoneyInit(TakeMoneyInitBean initData) {
        // With no data or no bank card it returns before touching anything, so earlier rates and
        // balance stay in place.
        if (initData == null || initData.getBankCard() == null)
            return;
        if (UserRouteUtils.hasText(initData.getBankCard().getBankLogo()))
            Picasso.get().load(initData.getBankCard().getBankLogo()).into(ivBankLogo);
        this.taxRate = initData.getTaxRate();
        this.minDrawCash = initData.getMinDrawCash();
        this.balance = initData.getBalance();

        // Shows the bank name with the last four digits of the card number, for example a number
        // ending 1234 shows (1234).
        tvBankName.setText(initData.getBankCard().getBankName() + "(" + initData.getBankCard().getCardNo().substring(
                initData.getBankCard().getCardNo().length() - 4, initData.getBankCard().getCardNo().length()) + ")");
        tvMyBalance.setText("可提现金额：" + "¥" + UserRouteUtils.formatAmount(initData.getBalance()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_take_money;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The popup is built before the rule text, and the saved agreement state is restored
        // before the amount watcher is attached.
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        setTitle("提现");
        initPopup();
        initRuleContent();

        agreeChecked = UserRouteUtils.isTakeMoneySelected();
        ivCheck.setImageResource(agreeChecked ? R.mipmap.btn_choice_sel : R.mipmap.btn_choice_nor);
        initAmountWatcher();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the injection component with a module wrapping this activity and injects this
        // activity's fields.
        TakeMoneyComponent.newBuilder().initialize(appComponent).takeMoneyModule(new TakeMoneyModule(this)).build().injectTakeMoneyActivity(this);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
