/*
 * Drives the personal account screen: it shows the user's name, invite code, referrer and wallet
 * amounts, and sends each tapped row to another screen through UserRouteUtils. Dagger injects the
 * MinePresenter, and initData then builds the invite-code popup and two confirmation dialogs that
 * the click handlers show later. Reloads start from onResume, onHiddenChanged and two EventBus
 * tags; each calls presenter.loadUserInfo, and the presenter answers through showUserInfo, which
 * fills in the amounts and then calls refreshUserInfo. A floating service panel can be dragged up
 * and down: onTouch shares the touch offset and timing fields across events, and a press longer
 * than 200 ms is consumed so that it does not also count as a click.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.CircleTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.DaggerMineComponent;
import com.melridor.xinfinance.component.mine.di2.MineModule;
import com.melridor.xinfinance.component.mine.mvp.contract.UserInfoContract;
import com.melridor.xinfinance.component.mine.mvp.presenter.MinePresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;
import com.zyyoona7.popup.EasyPopup;

import org.simple.eventbus.Subscriber;

import java.util.Objects;

/**
 * Describe:  我的
 */
@Route(path = "/mine/MineFragment")
public class MineFragment extends MyBaseFragment<MinePresenter> implements UserInfoContract.View2, View.OnTouchListener {


    /**
     * Anchor view for the invite-code popup, which showInviteInput shows at the bottom of this
     * container.
     */
    @BindView(R2.id.rl_mine_container)
    RelativeLayout rlMineContainer;
    @BindView(R2.id.sv_mine)
    ScrollView svMine;
    @BindView(R2.id.img_mine_header)
    ImageView imgMineHeader;
    @BindView(R2.id.tv_mine_name)
    TextView tvMineName;
    /**
     * Invite-code line; refreshUserInfo sets its visibility twice, and the refer-key check runs
     * last, so that check decides the result.
     */
    @BindView(2131493420)
    TextView tvMinePosition;
    @BindView(R2.id.tv_mine_recommendation)
    TextView tvMineRecommendation;
    /**
     * The three amount views get formatted values in showUserInfo and are reset to "--" in the
     * logged-out branch of refreshUserInfo.
     */
    @BindView(R2.id.tv_mine_can_presented)
    TextView tvMineCanPresented;
    @BindView(R2.id.tv_mine_cumulative_income)
    TextView tvMineCumulativeIncome;
    @BindView(R2.id.tv_mine_already_presented)
    TextView tvMineAlreadyPresented;
    @BindView(R2.id.rl_mine_personal_information)
    RelativeLayout rlMinePersonalInformation;
    @BindView(R2.id.rl_mine_invitation_register)
    RelativeLayout rlMineInvitationRegister;
    @BindView(R2.id.rl_mine_popularizing_posters)
    RelativeLayout rlMinePopularizingPosters;
    @BindView(R2.id.rl_mine_bank_card)
    RelativeLayout rlMineBankCard;
    @BindView(R2.id.rl_mine_promotion)
    RelativeLayout rlMinePromotion;
    @BindView(R2.id.rl_mine_about)
    RelativeLayout rlMineAbout;
    @BindView(R2.id.rl_mine_help)
    RelativeLayout rlMineHelp;

    @BindView(R2.id.img_mine_invitation_register)
    ImageView imgvMineInvitationRegister;
    @BindView(R2.id.img_mine_popularizing_posters)
    ImageView imgvMinePopularizingPosters;
    @BindView(R2.id.img_mine_bank_card)
    ImageView imgvMineBankCard;
    @BindView(R2.id.img_mine_promotion)
    ImageView imgvMinePromotion;
    @BindView(R2.id.img_mine_about)
    ImageView imgvMineAbout;
    @BindView(R2.id.ll_mine_wallet)
    LinearLayout llMineWallet;
    /**
     * Update badge; onHiddenChanged compares the running version name with the one stored in
     * SPUtils to decide whether it shows.
     */
    @BindView(R2.id.tv_update_tip)
    TextView viewUpdateTip;
    @BindView(R2.id.rl_mine_order_detail)
    RelativeLayout rlMineOrderDetail;
    @BindView(R2.id.img_mine_order_detail)
    ImageView imgvMineOrderDetail;
    @BindView(R2.id.ll_first_refer_info)
    LinearLayout llFirstReferInfo;
    /**
     * Floating service panel that onTouch moves vertically and the fl_service_off click slides off
     * to the right.
     */
    @BindView(R2.id.ll_service_pop)
    RelativeLayout rlServicePop;
    @BindView(R2.id.tv_first_refer_name)
    TextView tvFirstReferName;
    @BindView(R2.id.iv_copy_refer_key)
    ImageView ivCopyReferKey;
    @BindView(R2.id.iv_first_refer_call)
    ImageView ivFirstReferCall;
    @BindView(R2.id.iv_click_to_identify)
    ImageView ivClickToIdentify;
    @BindView(R2.id.fl_service_off)
    FrameLayout flServiceOff;
    @BindView(2131493117)
    ImageView ivServiceIcon;
    @BindView(2131493401)
    TextView tvInvitePerson;
    @BindView(2131493148)
    LinearLayout llServiceInfo;
    @BindView(2131493259)
    RelativeLayout rlInviteInfo;
    @BindView(2131493149)
    LinearLayout llServicePhone;
    @BindView(2131493145)
    LinearLayout llService1;
    @BindView(2131493146)
    LinearLayout llService2;
    @BindView(2131493147)
    LinearLayout llService3;

    /**
     * Both dialogs are created once in initDialogs and reused; the click handlers call show() on
     * them without a null check.
     */
    DialogPlus referWeChatDialog, serviceWeChatDialog;
    ClipboardManager cm;
    /**
     * Set to 1, 2 or 3 by the matching service row click just before serviceWeChatDialog is shown.
     */
    int serviceIndex = 1;

    // true when the press lasted long enough to count as a drag rather than a click
    boolean isLongPressConsumed;
    /**
     * Offset from the panel's position to the raw touch point, captured on the down event; the
     * move handler uses only the Y offset.
     */
    float touchOffsetX, touchOffsetY;
    /**
     * Timestamps of the last down and up events; their difference is compared with 200 ms in
     * onTouch.
     */
    long touchDownTime = 0, touchUpTime = 0;
    EasyPopup popupWindow;
    EditText inviteInput;


    /**
     * Renders the header from the login and identity flags. The logged-in branch runs only when a
     * user is logged in and isSuccess is true, so calling with false (the logout event) always
     * shows the logged-out placeholders, even if UserEntity still holds data.
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserInfo(UserEntity user, boolean isSuccess) {
        if (UserEntity.isLogin() && isSuccess) {
            loadAvatar();
            if (!UserEntity.isIdentify()) {
                tvMineName.setText(user.getMobile());
                ivClickToIdentify.setVisibility(View.VISIBLE);
                tvMinePosition.setVisibility(View.GONE);
            } else {
                ivClickToIdentify.setVisibility(View.GONE);
                tvMinePosition.setVisibility(View.VISIBLE);
                tvMineName.setText(user.getRealname());
            }

            // A non-empty refer key makes the line visible again even for an unidentified user,
            // overriding the GONE set above; an empty key hides it even for an identified user.
            if (!user.getReferKey().equals("")) {
                tvMinePosition.setText("邀请码：" + user.getReferKey());
                tvMinePosition.setVisibility(View.VISIBLE);
            } else {
                tvMinePosition.setVisibility(View.GONE);
            }

            // Exactly one of the two referrer blocks is visible, and both show the same referrer
            // name.
            if (UserEntity.isFirstRefer()) {
                llFirstReferInfo.setVisibility(View.VISIBLE);
                rlInviteInfo.setVisibility(View.GONE);
                tvFirstReferName.setText("邀请人:" + user.getReferName());
            } else {
                llFirstReferInfo.setVisibility(View.GONE);
                rlInviteInfo.setVisibility(View.VISIBLE);
                tvInvitePerson.setText("邀请人:" + user.getReferName());
            }

            if (!UserEntity.isIdentify()) {
                tvMineRecommendation.setText("实名后可办理相关业务");
            }
            tvMineRecommendation.setText("晋升后可享更多权益");
            // The copy icon appears only in the logged-in branch, because its click copies the
            // current user's refer key.
            ivCopyReferKey.setVisibility(View.VISIBLE);
            tvMineRecommendation.setVisibility(View.GONE);
        } else {
            // Logged-out state: the referrer blocks and the invite line are hidden, and the
            // amounts get dashes until showUserInfo sets real values.
            tvMineName.setText("未登录");
            tvMineRecommendation.setText("立即登录，体验全部内容");
            tvMineRecommendation.setVisibility(View.VISIBLE);
            rlInviteInfo.setVisibility(View.GONE);
            tvMinePosition.setVisibility(View.GONE);
            llFirstReferInfo.setVisibility(View.GONE);

            tvMineCanPresented.setText("--");
            tvMineAlreadyPresented.setText("--");
            tvMineCumulativeIncome.setText("--");
            // The avatar goes back to the bundled default; in the logged-in path loadAvatar
            // replaces it only when an icon URL is present.
            Picasso.get().load(R.mipmap.img_headportrait).into(imgMineHeader);
            ivCopyReferKey.setVisibility(View.GONE);
            ivClickToIdentify.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the text on the clipboard as a plain-text clip, shows the toast only when toastMessage
     * is non-empty, and then, if openWeChat is true, launches the app registered under the
     * hard-coded package name. Any exception, from the null activity check or from the launch, is
     * caught and reported with the same failure toast; by then the text may already have been
     * copied.
     */
    private void copyToClipboardAndOpenWeChat(String text, String toastMessage, boolean openWeChat) {
        try {
            ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
            assert clipboard != null;

            ClipData clip = ClipData.newPlainText("simple_text", text);
            clipboard.setPrimaryClip(clip);
            if (!toastMessage.equals("")) {
                showMessage(toastMessage);
            }
            if (!openWeChat) {
                return;
            }
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } catch (Exception e) {
            showMessage("跳转微信失败，请检查是否安装了微信");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // On API 21 and above the scroll view is padded by the status bar height, so the content
        // starts below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //状态栏问题
            svMine.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        // Touch listeners, dialogs and the popup are set up here, once, before any click can reach
        // the handlers that use them.
        setServiceTouchListeners();
        initDialogs();

        cm = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void initDialogs() {
        // Outside touches are disabled, so the popup closes only through its close icon or
        // dismissInviteInput; ADJUST_RESIZE keeps the input above the keyboard.
        popupWindow = EasyPopup.create().setContentView(getActivity(), R.layout.pop_change_invite_input).setFocusAndOutsideEnable(false).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDimEnable(true).setDimValue(0.5f).apply();
        inviteInput = (EditText) popupWindow.findViewById(R.id.et_invite);

        ((ImageView) popupWindow.findViewById(R.id.iv_pop_close)).setOnClickListener(v -> dismissInviteInput());

        ((TextView) popupWindow.findViewById(R.id.tv_confirm)).setOnClickListener(v -> {
            // Only a minimum length is checked: "123456" (6 chars) is rejected with a toast, while
            // 7 or more characters pass to the presenter unchanged.
            if (inviteInput.getText().toString().length() < 7) {
                ToastUtils.showShort("请输入7位邀请码");
                return;
            }
            assert presenter != null;
            // onUpdateSuccess is the view callback that closes this popup and reloads the user.
            presenter.cancelAccount(inviteInput.getText().toString());
        });

        // Cancelable is false, so only the buttons close it. "yes" copies the referrer's mobile
        // and launches the app, "no" only dismisses, and a click on any other view in the content
        // returns early without dismissing.
        referWeChatDialog = DialogPlus.newDialog(Objects.requireNonNull(getActivity())).setContentHolder(new ViewHolder(R.layout.dialog_common_layout)).setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent).setCancelable(false).setOnClickListener((dialog, view) -> {
                    int id = view.getId();
                    if (id == R.id.yes) {
                        copyToClipboardAndOpenWeChat(UserEntity.getUser().getReferMobile(), "", true);
                    } else if (id != R.id.no) {
                        return;
                    }
                    dialog.dismiss();
                }).create();
        ((TextView) referWeChatDialog.findViewById(R.id.message)).setText("客服微信号已复制，请前往微信添加");
        ((TextView) referWeChatDialog.findViewById(R.id.yes)).setText("添加");
        ((TextView) referWeChatDialog.findViewById(R.id.no)).setText("取消");

        // Same layout and button handling as the referrer dialog, but "yes" copies a fixed contact
        // id instead of user data.
        serviceWeChatDialog = DialogPlus.newDialog(Objects.requireNonNull(getActivity())).setContentHolder(new ViewHolder(R.layout.dialog_common_layout)).setGravity(Gravity.CENTER).setContentBackgroundResource(R.color.public_color_transparent).setCancelable(false).setOnClickListener((dialog, view) -> {
            int id = view.getId();
            if (id == R.id.yes) {
                copyToClipboardAndOpenWeChat("helpdesk-contact", "", true);
            } else if (id != R.id.no) {
                return;
            }
            dialog.dismiss();
        }).create();
        ((TextView) serviceWeChatDialog.findViewById(R.id.message)).setText("客服微信号已复制，请前往微信添加");
        ((TextView) serviceWeChatDialog.findViewById(R.id.yes)).setText("添加");
        ((TextView) serviceWeChatDialog.findViewById(R.id.no)).setText("取消");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // MineModule receives this fragment as the view, so the presenter can call back into
        // showUserInfo, onUpdateSuccess and the other View2 methods.
        DaggerMineComponent.builder().appComponent(appComponent).mineModule(new MineModule(this)).build().inject(this);
    }

    /**
     * All seven panel views share one listener, so a drag starting on any of them moves the whole
     * panel, and their clicks still reach onViewClicked when onTouch returns false.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setServiceTouchListeners() {
        ivServiceIcon.setOnTouchListener(this);
        rlServicePop.setOnTouchListener(this);
        flServiceOff.setOnTouchListener(this);
        llServicePhone.setOnTouchListener(this);
        llService1.setOnTouchListener(this);
        llService2.setOnTouchListener(this);
        llService3.setOnTouchListener(this);
    }

    /**
     * The view is left unchanged when the icon has no text, so whatever image it held before
     * stays.
     */
    private void loadAvatar() {
        if (UserRouteUtils.hasText(UserEntity.getUser().getIcon())) {
            Picasso.get().load(UserEntity.getUser().getIcon()).transform(new CircleTransform()).into(imgMineHeader);
        }
    }

    /**
     * The keyboard is hidden first because the input view belongs to the popup that is dismissed
     * next.
     */
    private void dismissInviteInput() {
        KeyboardUtils.hideSoftInput(inviteInput);
        popupWindow.dismiss();
    }

    /**
     * Does nothing if initDialogs has not run or the popup is already open, so repeated taps never
     * stack popups.
     */
    private void showInviteInput() {
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(rlMineContainer, Gravity.BOTTOM, 0, 0);
        // The keyboard request is posted 400 ms after the popup is shown instead of running at
        // once.
        inviteInput.postDelayed(() -> KeyboardUtils.showSoftInput(inviteInput), 400);
    }

    /**
     * true triggers a network reload that ends in showUserInfo; false renders the logged-out state
     * at once from the stored user.
     */
    @Subscriber(tag = "applogin_status")
    private void updateLoginStatus(boolean isUpdate) {
        if (isUpdate) {
            assert presenter != null;
            presenter.loadUserInfo(UserEntity.getToken());
        } else {
            refreshUserInfo(UserEntity.getUser(), false);
        }
    }

    /**
     * Fired after a successful withdrawal so the balance is refreshed; a false value is ignored.
     */
    @Subscriber(tag = "datatake_money_success")
    private void updateBalance(boolean isUpdate) {
        if (isUpdate) {
            assert presenter != null;
            presenter.loadUserInfo(UserEntity.getToken());
        }
    }

    /**
     * The amounts are set before refreshUserInfo so the logged-in branch keeps them; in the
     * logged-out branch they are overwritten with dashes.
     */
    @Override
    public void showUserInfo(UserEntity user) {
        tvMineCumulativeIncome.setText(UserRouteUtils.formatAmount(user.getTotal()));
        tvMineAlreadyPresented.setText(UserRouteUtils.formatAmount(user.getSpend()));
        tvMineCanPresented.setText(UserRouteUtils.formatAmount(user.getBalance()));
        refreshUserInfo(user, true);
    }

    @Override
    public void onDataReady() {
        hideLoading();
    }

    @Override
    public void onErrorRetry() {
        showLoading();
    }

    @Override
    public void killMyself() {
    }

    /**
     * The popup is dismissed so its window does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches showToast.
        Preconditions.checkNotNull(message);
        showToast(message);
    }

    /**
     * Closes the invite popup and fetches the user again so the header shows the new referrer.
     */
    @Override
    public void onUpdateSuccess() {
        dismissInviteInput();
        assert presenter != null;
        presenter.loadUserInfo(UserEntity.getToken());
    }

    /**
     * Called when the fragment is shown or hidden within its host, where onResume does not run
     * again. Example for the badge: running "1.2.0" with stored "1.3.0" shows it; an equal or
     * empty stored value hides it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Objects.requireNonNull(getView()).setFitsSystemWindows(true);
            viewUpdateTip.setVisibility(AppUtils.getAppVersionName().equals(SPUtils.getInstance().getString("sp_latest_version_name")) || TextUtils.isEmpty(SPUtils.getInstance().getString("sp_latest_version_name")) ? View.GONE : View.VISIBLE);
        }

        if (!hidden) {
            if (UserEntity.isLogin()) {
                assert presenter != null;
                presenter.loadUserInfo(UserEntity.getToken());
            }
        }
    }

    /**
     * A reload runs only for logged-in users; logged-out users keep whatever refreshUserInfo last
     * drew.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserEntity.isLogin()) {
            assert presenter != null;
            presenter.loadUserInfo(UserEntity.getToken());
        }
    }

    /**
     * Action 0 (down) records the touch offset and time, 2 (move) drags the panel, and 1 (up)
     * decides whether the gesture is consumed. Any other action returns false, and down and move
     * return the value left by the previous gesture until the next up resets it.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0: {
                // Example: panel y 300 and raw y 500 give offset -200; a move to raw y 600 then
                // places the panel at y 400.
                touchOffsetX = rlServicePop.getX() - motionEvent.getRawX();
                touchOffsetY = rlServicePop.getY() - motionEvent.getRawY();
                isLongPressConsumed = false;
                touchDownTime = System.currentTimeMillis();
                break;
            }
            case 1: {
                touchUpTime = System.currentTimeMillis();
                // A 150 ms press gives false, so the click handler still runs; a 350 ms press
                // gives true, which consumes the up event and suppresses the click.
                isLongPressConsumed = touchUpTime - touchDownTime > 200;
                break;
            }
            case 2: {
                // Zero duration applies the position immediately on every move event; only y
                // changes, so horizontal movement is ignored.
                rlServicePop.animate().y(motionEvent.getRawY() + touchOffsetY).setDuration(0).start();
                break;
            }
            default: {
                return false;
            }
        }
        return isLongPressConsumed;
    }

    /**
     * Registered with numeric ids but dispatched by comparing view.getId() with R.id constants; an
     * id that matches no branch does nothing.
     */
    @OnClick({2131493267, 2131493139, 2131493266, 2131493265, 2131493268, 2131493262, 2131493269, 2131493261,
            2131493264, 2131493255, 2131493271, 2131493141, 2131493281, 2131493028, 2131493117, 2131493149, 2131493145,
            2131493146, 2131493147, 2131493393, 2131493082, 2131493089, 2131493419, 2131493088, 2131493421, 2131493096,
            2131493097, 2131493270, 2131493084})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Tapping the name or the recommendation text opens the same personal information screen
        // as the row.
        if (id == R.id.rl_mine_personal_information || id == R.id.tv_mine_name || id == R.id.tv_mine_recommendation) {
            UserRouteUtils.routeIfLoggedIn("/mine/PersonalInformation");
        } else if (id == R.id.ll_mine_wallet) {
            UserRouteUtils.routeIfIdentified("/data/MyWalletActivity");
        } else if (id == R.id.rl_mine_order_detail) {
            UserRouteUtils.routeIfIdentified("/mine/OrderDetailActivity");
        } else if (id == R.id.rl_mine_invitation_register) {
            UserRouteUtils.routeIfIdentifiedOrLogin("/mine/PersonalInviteActivity");
        } else if (id == R.id.rl_mine_popularizing_posters) {
            UserRouteUtils.routeIfIdentifiedOrLogin("/mine/InviteCardActivity");
        } else if (id == R.id.rl_mine_bank_card) {
            UserRouteUtils.routeIfIdentified("/mine/MyBankActivity");
        } else if (id == R.id.rl_mine_promotion) {
            // Promotion picks its target step by step: login if logged out, identity verification
            // if not verified, otherwise the promote screen.
            if (!UserEntity.isLogin()) {
                UserRouteUtils.routeToTopActivity("/mine/LoginActivity");
            } else if (!UserEntity.isIdentify()) {
                UserRouteUtils.routeToTopActivity("/mine/IdentifyActivity");
            } else {
                UserRouteUtils.routeToTopActivity("/mine/PromoteActivity");
            }
        } else if (id == R.id.rl_mine_about) {
            UserRouteUtils.routeToTopActivity("/mine/AboutActivity");
        } else if (id == R.id.rl_mine_help) {
            // Opens the help page in the shared in-app WebActivity with a fixed title.
            WebActivity.start(getActivity(), "http://docs.example/help", "帮助中心");
        } else if (id == R.id.rl_feed_back) {
            UserRouteUtils.routeIfLoggedIn("/mine/FeedBackActivity");
        } else if (id == R.id.rl_mine_save) {
            UserRouteUtils.routeIfLoggedIn("/mine/MyCollectActivity");
        } else if (id == R.id.ll_person_info) {
            UserRouteUtils.routeIfLoggedIn("/mine/PersonalInformation");
        } else if (id == R.id.iv_service_icon) {
            // The chat URL always includes the refer key; id and name are added only when logged
            // in, and the name is percent-encoded with Uri.encode.
            WebActivity.start(getActivity(), "https://chat.example/chat.html?productId=1&productSign=lm&referKey=" + UserEntity.getUser().getReferKey() + "&fromId=" + (UserEntity.isLogin() ? UserEntity.getUser().getId() : "") + "&fromName=" + (UserEntity.isLogin() ? Uri.encode(UserEntity.getUser().getRealname()) : ""), "");
        } else if (id == R.id.fl_service_off) {
            // Slides the panel 162 dp to the right over 500 ms. When it ends the icon appears and
            // the info block becomes INVISIBLE, which keeps its layout space.
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlServicePop, "translationX", 0.0F, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(162.0F));
            animator.setDuration(500);
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ivServiceIcon.setVisibility(View.VISIBLE);
                    llServiceInfo.setVisibility(View.INVISIBLE);
                }

            });
        } else if (id == R.id.ll_service_phone) {
            // Hands a fixed service number to the dialer.
            PhoneUtils.dial("400-555-0100");
        } else if (id == R.id.ll_service_1) {
            // Each service row records its index and opens the same contact dialog.
            serviceIndex = 1;
            serviceWeChatDialog.show();
        } else if (id == R.id.ll_service_2) {
            serviceIndex = 2;
            serviceWeChatDialog.show();
        } else if (id == R.id.ll_service_3) {
            serviceIndex = 3;
            serviceWeChatDialog.show();
        } else if (id == R.id.tv_first_refer_name || id == R.id.iv_change_refer_key) {
            showInviteInput();
        } else if (id == R.id.iv_first_refer_call) {
            PhoneUtils.dial(UserEntity.getUser().getReferMobile());
        } else if (id == R.id.iv_copy_refer_key) {
            // Copies the user's own refer key and confirms with a toast, without launching any
            // app.
            copyToClipboardAndOpenWeChat(UserEntity.getUser().getReferKey(), "复制成功", false);
        } else if (id == R.id.iv_invite_wx) {
            // The referrer contact dialog copies the referrer's mobile when confirmed.
            referWeChatDialog.show();
        } else if (id == R.id.iv_invite_tel) {
            PhoneUtils.dial(UserEntity.getUser().getReferMobile());
        } else if (id == R.id.rl_mine_red_packet) {
            UserRouteUtils.routeIfIdentifiedOrLogin("/mine/RedPacketActivity");
        } else if (id == R.id.iv_click_to_identify) {
            // Always opens identity verification directly; this icon is visible only for
            // logged-in, unverified users.
            UserRouteUtils.routeToTopActivity("/mine/IdentifyActivity");
        }
    }
}
