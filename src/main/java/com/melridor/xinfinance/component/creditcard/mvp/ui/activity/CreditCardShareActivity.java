/*
 * Builds a share poster for a credit card or a bank promotion, then lets the user send it to a
 * chat, post it to moments, save it, or share a link. initData first reads the intent extras, then
 * fills in the user's name, mobile, invite code, avatar and a QR code of the share link, then
 * sizes the poster to the screen. Each step uses fields that the step before it set. Every element
 * is drawn twice: into a first set of views and into a matching set suffixed 2. The share and save
 * actions render rlImageContainer2 to a bitmap on a worker thread, and ShareHandler brings the
 * save result back to the main thread as a toast.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonres.util.FileUtils;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.base.ToastHelper;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.CircleTransform;
import com.melridor.xinfinance.commonsdk.util.RoundedCornersTransform;
import com.melridor.xinfinance.commonsdk.util.ShareUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.CreditCardShareComponent2;
import com.melridor.xinfinance.component.creditcard.mvp.contract.EmptyContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBankImageDetailBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardDetailWithIdBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardSharePresenter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * The screen's component is built in setupActivityComponent. The View2 callbacks onDataReady and
 * onErrorRetry do nothing here.
 */
public class CreditCardShareActivity extends BaseActivity<CreditCardSharePresenter> implements EmptyContract.View2 {

    @BindView(R2.id.iv_poster_close)
    ImageView ivPosterClose;
    @BindView(R2.id.iv_poster)
    ImageView ivPoster;
    @BindView(R2.id.rl_image_container)
    RelativeLayout rlImageContainer;
    @BindView(R2.id.view_bg_shadow)
    ImageView viewBgShadow;
    @BindView(R2.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R2.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R2.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R2.id.iv_bank_card)
    ImageView ivBankCard;
    @BindView(R2.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R2.id.iv_poster_2)
    ImageView ivPoster2;
    @BindView(R2.id.rl_image_container_2)
    RelativeLayout rlImageContainer2;
    @BindView(R2.id.view_bg_shadow_2)
    ImageView viewBgShadow2;
    @BindView(R2.id.iv_head_icon_2)
    ImageView ivHeadIcon2;
    @BindView(R2.id.tv_user_name_2)
    TextView tvUserName2;
    @BindView(R2.id.tv_user_mobile_2)
    TextView tvUserMobile2;
    @BindView(R2.id.tv_invite_code_2)
    TextView tvInviteCode2;
    @BindView(R2.id.tv_bank_name_2)
    TextView tvBankName2;
    @BindView(R2.id.iv_bank_card_2)
    ImageView ivBankCard2;
    @BindView(R2.id.iv_qr_code_2)
    ImageView ivQrCode2;

    /**
     * The link encoded in the QR code and sent by the link-share button. It is built in
     * showUserInfo, so it stays null until initData has run.
     */
    private String shareUrl;
    /**
     * When bankImageBean is non-null, every branch below takes the bank path. Otherwise cardDetail
     * supplies the poster, name, logo and id.
     */
    private CreditCardDetailWithIdBean cardDetail;
    private CreditCardBankImageDetailBean bankImageBean;
    /**
     * Index into bankImageBean's comma-separated poster list. It is read from the intent and
     * defaults to 0.
     */
    private int position;


    /**
     * Created with the activity, so the Handler is tied to the main thread's looper, and worker
     * threads can post to it.
     */
    private final ShareHandler handler = new ShareHandler(this);


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_credit_card_share;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component and this view, then injects this
        // activity.
        CreditCardShareComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDataReady() {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setImmersiveStatusBar(true);
        StatusBarUtil.setTransparent(this);
        // loadExtras must run first. showUserInfo reads bankImageBean and cardDetail to build
        // shareUrl, and adjustLayouts reads posterUrl and both beans.
        loadExtras();
        showUserInfo();
        adjustLayouts();

    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String msg) {
        // checkNotNull throws on a null message before anything is shown.
        Preconditions.checkNotNull(msg);
        showMessage(msg);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void finish() {
        // Every exit goes through here, including killMyself and the close button, so all exits
        // use the same pair of transition animations.
        super.finish();
        overridePendingTransition(R.anim.pop_silent, R.anim.pop_exit_anim);
    }

    private void loadExtras() {
        // Extras are read by the keys loopBean, bean and position. A bean stored under any other
        // key comes back null.
        bankImageBean = getIntent().getParcelableExtra("loopBean");
        cardDetail = getIntent().getParcelableExtra("bean");
        position = getIntent().getIntExtra("position", 0);
        // Without a bank bean, the poster is the card's instructions text. A null card, null text
        // or empty text all give an empty posterUrl, which adjustLayouts treats as no poster.
        if (bankImageBean == null) {
            posterUrl = cardDetail == null || cardDetail.getInstructions() == null || cardDetail.getInstructions().equals("") ? "" : cardDetail.getInstructions();
        } else {
            // With a bank bean, the posters form one comma-separated string. For example, "a,b,c"
            // with position 1 gives "b".
            posterUrl = bankImageBean.getPoster().split(",")[position];
        }
    }

    @SuppressLint("SetTextI18n")
    private void showUserInfo() {
        tvUserName.setText(UserEntity.getUser().getRealname());
        tvUserMobile.setText(UserEntity.getUser().getMobile());
        tvInviteCode.setText("邀请码:" + UserEntity.getUser().getReferKey());
        // The avatar is requested only when the user has an icon address; otherwise both head
        // views keep their layout default.
        if (UserRouteUtils.hasText(UserEntity.getUser().getIcon())) {
            Picasso.get().load(UserEntity.getUser().getIcon())
                    .transform(new CircleTransform())
                    .into(ivHeadIcon);
        }
        // The second set gets the same texts and avatar, so the captured copy matches the first.
        tvUserName2.setText(UserEntity.getUser().getRealname());
        tvUserMobile2.setText(UserEntity.getUser().getMobile());
        tvInviteCode2.setText("邀请码:" + UserEntity.getUser().getReferKey());
        if (UserRouteUtils.hasText(UserEntity.getUser().getIcon())) {
            Picasso.get().load(UserEntity.getUser().getIcon())
                    .transform(new CircleTransform())
                    .into(ivHeadIcon2);
        }

        // The path differs by mode. The query carries the user's referral key and the id of
        // whichever bean drives the screen; for example, referKey ABC with card id 7 ends in
        // referKey=ABC&id=7.
        shareUrl = (bankImageBean == null ? "http://share.example/creditDetail?referKey=" :
                "http://share.example/bankDetail?referKey=") + UserEntity.getUser().getReferKey() + "&id=" + (bankImageBean == null ? cardDetail.getId() : bankImageBean.getId());
        // The cast requires app_logo to decode to a bitmap drawable. Its bitmap is passed as the
        // logo of an 88dp QR code, which is encoded synchronously on the main thread.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.app_logo);
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(shareUrl, DensityUtil.dp2px(88.0f), Color.BLACK, Color.WHITE, drawable.getBitmap());
        // One bitmap feeds both QR views.
        Glide.with(this)
                .load(bitmap)
                .into(ivQrCode);
        Glide.with(this)
                .load(bitmap)
                .into(ivQrCode2);
    }

    /**
     * The poster address, always reassigned by loadExtras. adjustLayouts loads it only when it has
     * text.
     */
    String posterUrl = "https://picsum.photos/id/1058/750/1138";

    /**
     * Fits the poster to the screen, sizes every layer to match, and in card mode positions the
     * bank name and card image relative to the poster height.
     */
    private void adjustLayouts() {
        // Width is the screen width less 90dp, and height is that width times 1.5192982. For
        // example, 1080px at density 3 gives width 1080 - 270 = 810 and height 1230.
        int height = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(90)) * 1.5192982f);
        int width = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(90);
        // If that height exceeds the screen height less 200dp, it is capped there and the width is
        // recomputed with 0.6581986, close to the inverse ratio, so the shape holds. For example,
        // a 1800px screen caps the height at 1200, and the width becomes 789.
        if (height > ScreenUtils.getScreenHeight() - DensityUtil.dp2px(200)) {
            height = ScreenUtils.getScreenHeight() - DensityUtil.dp2px(200);
            width = (int) (height * 0.6581986f);
        }
        // Container, poster and shade get the same size so they overlap exactly.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlImageContainer.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        rlImageContainer.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams posterParams = (RelativeLayout.LayoutParams) ivPoster.getLayoutParams();
        posterParams.height = height;
        posterParams.width = width;
        ivPoster.setLayoutParams(posterParams);
        RelativeLayout.LayoutParams viewBgShadowParams = (RelativeLayout.LayoutParams) viewBgShadow.getLayoutParams();
        viewBgShadowParams.height = height;
        viewBgShadowParams.width = width;
        viewBgShadow.setLayoutParams(viewBgShadowParams);
        // FIT_XY stretches to the exact view size. The images are already resized to width by
        // height, so nothing is cropped.
        viewBgShadow.setScaleType(ImageView.ScaleType.FIT_XY);
        ivPoster.setScaleType(ImageView.ScaleType.FIT_XY);
        // Poster and white shade are loaded resized to the computed size with corner radius 21.
        // With an empty posterUrl, the shade is skipped as well.
        if (UserRouteUtils.hasText(posterUrl)) {
            Picasso.get().load(posterUrl)
                    .resize(width, height)
                    .transform(new RoundedCornersTransform(21, width, height))
                    .into(ivPoster);
            Picasso.get().load(R.mipmap.img_shade_white)
                    .resize(width, height)
                    .transform(new RoundedCornersTransform(21, width, height))
                    .into(viewBgShadow);
        }

        // The second set reuses the same LayoutParams objects and so gets identical sizes. Its
        // poster loads without resize or rounded corners, and its shade gets no image.
        rlImageContainer2.setLayoutParams(layoutParams);
        ivPoster2.setLayoutParams(posterParams);
        viewBgShadow2.setLayoutParams(viewBgShadowParams);
        if (UserRouteUtils.hasText(posterUrl)) {
            Picasso.get()
                    .load(posterUrl)
                    .into(ivPoster2);
        }

        // Bank mode only hides both card images. The bank name views get neither text nor a new
        // margin.
        if (bankImageBean != null) {
            ivBankCard.setVisibility(View.GONE);
            ivBankCard2.setVisibility(View.GONE);
        } else {
            // Card mode places the name and the card at fixed fractions of the poster height. With
            // height 1230, the name sits 190px down and the card 389px down.
            RelativeLayout.LayoutParams bankName = (RelativeLayout.LayoutParams) tvBankName.getLayoutParams();
            bankName.topMargin = (int) (height * 0.15473442f);
            tvBankName.setLayoutParams(bankName);
            tvBankName2.setLayoutParams(bankName);
            RelativeLayout.LayoutParams bankCard = (RelativeLayout.LayoutParams) ivBankCard.getLayoutParams();
            bankCard.topMargin = (int) (height * 0.31639722f);
            // The card is 90dp narrower than the poster, with height 0.6315789 of its width. With
            // width 810 at density 3, that is 540 by 341.
            bankCard.width = width - DensityUtil.dp2px(90);
            bankCard.height = (int) ((width - DensityUtil.dp2px(90)) * 0.6315789f);
            ivBankCard.setLayoutParams(bankCard);
            ivBankCard2.setLayoutParams(bankCard);
            // The logo is loaded separately into each card view, only when present.
            if (UserRouteUtils.hasText(cardDetail.getLogo())) {
                Picasso.get().load(cardDetail.getLogo()).transform(new RoundedCornersTransform(10)).into(ivBankCard);
            }
            if (UserRouteUtils.hasText(cardDetail.getLogo())) {
                Picasso.get().load(cardDetail.getLogo()).transform(new RoundedCornersTransform(10)).into(ivBankCard2);
            }
            tvBankName.setText(cardDetail.getBankName());
            tvBankName2.setText(cardDetail.getBankName());
        }
    }


    /**
     * Each clicked id has its own branch. The three image actions first request the storage
     * permission group and do their work only in onGranted; a denial just shows a toast.
     */
    @OnClick({R2.id.ll_wx_person_share, R2.id.ll_wx_circle_share, R2.id.ll_save_image, R2.id.ll_h5_share, R2.id.iv_poster_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_wx_person_share) {
            PermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Rendering the second container and writing the file run off the main
                            // thread. The saved path then goes to the share call with kind 2 and
                            // empty text fields.
                            new Thread(() -> {
                                String path = FileUtils.saveBitmap(ImageUtils.view2Bitmap(rlImageContainer2));
                                LogUtils.debugInfo("图片路径为：" + path);
                                LogUtils.debugInfo("图片是否存在：" + new File(path).exists());
                                ShareUtils.shareToWechat(CreditCardShareActivity.this, path, Wechat.Name, 2, "", "", "");
                            }).start();

                        }

                        @Override
                        public void onDenied() {
                            showToast("请打开存储权限");
                        }
                    })
                    .request();
        } else if (view.getId() == R.id.ll_wx_circle_share) {
            PermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            new Thread(() -> {
                                String path = FileUtils.saveBitmap(ImageUtils.view2Bitmap(rlImageContainer2));
                                LogUtils.debugInfo("图片路径为：" + path);
                                LogUtils.debugInfo("图片是否存在：" + new File(path).exists());
                                // Same as the chat branch except the target is WechatMoments.Name.
                                ShareUtils.shareToWechat(CreditCardShareActivity.this, path, WechatMoments.Name, 2, "", "", "");
                            }).start();

                        }

                        @Override
                        public void onDenied() {
                            showToast("请打开存储权限");
                        }
                    })
                    .request();
        } else if (view.getId() == R.id.ll_save_image) {
            PermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            new Thread(() -> {
                                Bitmap bitmap = ImageUtils.view2Bitmap(rlImageContainer2);
                                // saveBitmapAndScan returns whether the save succeeded, which
                                // picks the message code below.
                                boolean saved = FileUtils.saveBitmapAndScan(CreditCardShareActivity.this, bitmap);
                                LogUtils.debugInfo("是否保存成功----->" + saved);
                                // The worker thread cannot show the toast directly, so it posts
                                // message 2 (success) or 3 (failure), which ShareHandler turns
                                // into the matching toast.
                                handler.sendEmptyMessage(saved ? 2 : 3);
                            }).start();

                        }

                        @Override
                        public void onDenied() {
                            showToast("请打开存储权限");
                        }
                    })
                    .request();
        } else if (view.getId() == R.id.ll_h5_share) {
            // Link share needs no file or permission. It sends shareUrl with kind 3 and a title
            // made of the bean's name plus a fixed suffix.
            String title = (bankImageBean == null ? cardDetail.getName() : bankImageBean.getName()) + "直批渠道";
            ShareUtils.shareToWechat(this, "", Wechat.Name, 3, title, "含各大主流银行，下卡快、核卡率高、下卡额度有保证", shareUrl);

        } else if (view.getId() == R.id.iv_poster_close) {
            finish();
        }
    }


    /**
     * Holds the activity only weakly, so a queued message cannot keep a finished activity in
     * memory. Messages arriving after it has been collected are dropped.
     */
    private static class ShareHandler extends Handler {
        private final WeakReference<CreditCardShareActivity> activityRef;

        ShareHandler(CreditCardShareActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CreditCardShareActivity activity = activityRef.get();
            if (activity != null) {
                // Any code other than 2 or 3 is ignored.
                switch (msg.what) {
                    case 2:
                        ToastHelper.showToast("保存成功");
                        break;
                    case 3:
                        ToastHelper.showToast("保存失败");
                        break;
                    default:
                        break;

                }
            }
        }
    }
}
