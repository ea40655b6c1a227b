/*
 * Lets the user redeem points for one goods item passed in the launching intent: it shows the
 * item's name, fee, daily limit and point cost, then collects proof as either an uploaded image or
 * typed text, depending on the item's exchange type. For images, a bottom popup offers camera or
 * gallery. Either choice goes through a crop screen before the presenter uploads the file and
 * calls back showResult with the image URL. uploadContent holds whichever proof is current, and
 * the confirm button opens the prebuilt dialog whose Yes hands it to the presenter. The popup and
 * dialog are created in initData, so clicks rely on it having run.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.jaeger.library.StatusBarUtil;
import com.melridor.xinfinance.commonres.activity.ClipImageActivity;
import com.melridor.xinfinance.commonres.util.FileUtils;
import com.melridor.xinfinance.commonres.view.SelectPhotoPopup;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.OssClientUtils;
import com.melridor.xinfinance.commonsdk.util.RoundedCornersTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.component.DaggerIntegralChangeComponent;
import com.melridor.xinfinance.component.creditcard.dagger.IntegralChangeModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardActionContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardDetailBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.IntegralChangePresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Reached through the router path below. Callers must put a GoodsListBean parcelable under the key
 * "bean", since initData reads it with no null check.
 */
@Route(path = "/credit_card/IntegralChangeActivity")
public class IntegralChangeActivity extends BaseActivity<IntegralChangePresenter> implements CardActionContract.View2 {


    @BindView(R2.id.tv_change_name)
    TextView tvChangeName;
    @BindView(R2.id.tv_change_money)
    TextView tvChangeMoney;
    @BindView(R2.id.tv_change_limit)
    TextView tvChangeLimit;
    @BindView(R2.id.tv_change_integral)
    TextView tvChangeIntegral;
    @BindView(R2.id.rl_good_layout)
    RelativeLayout rlGoodLayout;
    @BindView(R2.id.iv_sample_bg)
    ImageView ivSampleBg;
    @BindView(R2.id.iv_upload_bg)
    ImageView ivUploadBg;
    @BindView(R2.id.rl_upload_image)
    RelativeLayout rlUploadImage;
    @BindView(R2.id.et_short_message)
    EditText etShortMessage;
    @BindView(R2.id.btn_confirm_exchange)
    Button btnConfirmExchange;
    @BindView(R2.id.rl_upload_text)
    RelativeLayout rlUploadText;

    /**
     * Item from the intent. goodsId, exchangeType and all displayed text are copied from it once
     * in initData.
     */
    private IntegralCardDetailBean.GoodsListBean goodsBean;
    private int goodsId;
    /**
     * Any value other than 0 is treated as text mode by initData.
     */
    private int exchangeType = 0;//兑换商品上传材料类型(0：图片 1：短信)

    /**
     * Proof sent on submit: the latest non-empty text from the message box, or the URL passed to
     * showResult. It stays null until one of those sets it.
     */
    private String uploadContent;
    private SelectPhotoPopup popupWindow;
    /**
     * Target file for a camera capture. It is saved in onSaveInstanceState and restored in
     * initData because onActivityResult reads it for request 100, after the activity may have been
     * recreated.
     */
    private File photoFile;

    /**
     * Shared by both popup rows and told apart by view id.
     */
    private View.OnClickListener popupClickListener;

    DialogPlus commitDialog;


    /**
     * Built once in initData(Bundle) and reused; the confirm button only shows it. Yes sends
     * goodsId and uploadContent as they are at tap time, and No closes it.
     */
    private void showCommitDialog() {
        // setCancelable(false) means back presses and outside taps never close it, and the Yes
        // branch does not dismiss it either.
        commitDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_commit_card_order))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setCancelable(false)
                .setOnClickListener((dialog, v) -> {
                    int id = v.getId();
                    if (id == R.id.yes) {
                        // uploadContent is not checked here; what arrives depends on the confirm
                        // button having been enabled by afterTextChanged or showResult.
                        presenter.submitVerify(goodsId, uploadContent);
                    } else if (id == R.id.no) {
                        dialog.dismiss();
                    }
                }).create();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral_change;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerIntegralChangeComponent
                .builder()
                .appComponent(appComponent)
                .integralChangeModule(new IntegralChangeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDataReady() {
        hideLoading();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);

        // Restores the camera target so a capture that finishes after recreation can still be
        // cropped in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }

        setTitle("积分兑换商品");

        // Requires the "bean" extra; a missing bundle or bean throws here.
        goodsBean = getIntent().getExtras().getParcelable("bean");
        goodsId = goodsBean.getId();
        exchangeType = goodsBean.getExchangeType();

        // Mode switch: 0 shows the image area, any other value shows the message box with the
        // item's example as its hint.
        if (exchangeType == 0) {
            rlUploadImage.setVisibility(View.VISIBLE);
            rlUploadText.setVisibility(View.GONE);
        } else {
            rlUploadText.setVisibility(View.VISIBLE);
            rlUploadImage.setVisibility(View.GONE);
            etShortMessage.setHint(goodsBean.getExample());
        }

        tvChangeName.setText(goodsBean.getName());
        // Fee is formatted by UserRouteUtils.formatAmount and prefixed with the yuan sign.
        tvChangeMoney.setText("￥" + UserRouteUtils.formatAmount(goodsBean.getUserFee()));
        tvChangeLimit.setText("兑换限制 " + goodsBean.getLimit() + "次/天");
        tvChangeIntegral.setText(goodsBean.getPoint() + "积分");


        // The same example value doubles as a sample image URL; it is loaded only when hasText
        // accepts it, with corners rounded by 8.
        if (UserRouteUtils.hasText(goodsBean.getExample())) {
            Picasso.get().load(goodsBean.getExample())
                    .transform(new RoundedCornersTransform(8))
                    .into(ivSampleBg);

        }

        // Dismisses the popup first, then asks for camera plus storage permission to take a photo,
        // or storage alone to pick one. The matching intent launches only when permission is
        // granted; denial shows a toast.
        popupClickListener = v -> {
            popupWindow.dismiss();
            int id1 = v.getId();
            if (id1 == R.id.take_photo_tv) {
                PermissionUtils.permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                launchCamera();
                            }

                            @Override
                            public void onDenied() {
                                showToast("请开启相关权限");
                                popupWindow.dismiss();
                            }
                        })
                        .request();
            } else if (id1 == R.id.select_photo_tv) {
                PermissionUtils.permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                pickImageFromGallery();
                            }

                            @Override
                            public void onDenied() {
                                showToast("请开启相关权限");
                                popupWindow.dismiss();
                            }
                        })
                        .request();

            }
        };

        // Built after the listener so it receives a non-null one. The listener reads popupWindow
        // only on click, after this assignment.
        popupWindow = new SelectPhotoPopup(this, popupClickListener, getWindow());

        etShortMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Non-empty text enables confirm and copies the text into uploadContent. Clearing
                // the box disables confirm but leaves the last uploadContent in place.
                if (etShortMessage.getText().toString().length() > 0) {
                    btnConfirmExchange.setEnabled(true);
                    uploadContent = etShortMessage.getText().toString();
                } else {
                    btnConfirmExchange.setEnabled(false);
                }

            }
        });
        // Builds the dialog once; onViewClicked only shows it.
        showCommitDialog();

    }

    @Override
    public void showResult(String imageUrl) {

        uploadContent = imageUrl;

        btnConfirmExchange.setEnabled(true);

        if (UserRouteUtils.hasText(imageUrl)) {
            Picasso.get().load(imageUrl)
                    .transform(new RoundedCornersTransform(8))
                    .into(ivUploadBg);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            // Written under the same "photoFile" key that initData reads back.
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    public void onErrorRetry() {
        hideLoading();
    }


    @Override
    public void showToast(@NonNull String message) {
        // A null message throws here before reaching showMessage.
        com.jess.arms.utils.Preconditions.checkNotNull(message);

        showMessage(message);
    }

    @Override
    public void closePage() {
        this.finish();
    }

    @OnClick({R2.id.iv_upload_bg, R2.id.btn_confirm_exchange})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_upload_bg) {
            // Anchors the popup at the bottom centre of the root layout.
            popupWindow.showAtLocation((View) findViewById(R.id.ll_integral_change),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (view.getId() == R.id.btn_confirm_exchange) {
            commitDialog.show();
        }
    }

    private void launchCamera() {
        // Creates a new jpg with a generated name under external storage /image/, and photoFile
        // keeps that file for the result.
        photoFile = new File(FileUtils.ensureDirectory(
                Environment.getExternalStorageDirectory().getPath() + "/image/"), OssClientUtils.generateFileName() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N, file URIs can no longer be handed to other apps, so a FileProvider
        // content URI with a write grant is used; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.xin_finance.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

        }


        startActivityForResult(intent, 100);
    }

    /**
     * 从相册选取图片
     */
    private void pickImageFromGallery() {
        // Wrapped in a chooser so the user picks the gallery app; the picked URI comes back in
        // data under request 101.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent wrapperIntent = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(wrapperIntent, 101);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri sourceUri = null;

        boolean resultIsOk = resultCode == RESULT_OK;
        switch (requestCode) {
            case 100:
                if (resultIsOk) {
                    // The camera writes into photoFile instead of returning data, so the URI is
                    // rebuilt from that file.
                    sourceUri = Uri.fromFile(photoFile);
                    startClipImage(sourceUri);
                }
                break;
            case 101:
                if (resultIsOk) {
                    sourceUri = data.getData();
                    startClipImage(sourceUri);
                }
                break;
            case 102:
                if (resultIsOk) {
                    Uri uri = data.getData();
                    // A crop result without a URI ends the flow silently.
                    if (uri == null) {
                        return;
                    }
                    String path = FileUtils.getPathFromUri(getApplicationContext(), uri);
                    presenter.uploadImage(path);
                }
        }
    }

    /**
     * A null source returns without launching. Otherwise the crop activity gets the URI as intent
     * data and replies under 102.
     */
    public void startClipImage(Uri sourceUri) {
        if (sourceUri == null) {
            return;
        }
        Intent intent1 = new Intent();
        intent1.setClass(this, (Class<?>) ClipImageActivity.class);
        intent1.setData(sourceUri);
        startActivityForResult(intent1, 102);
    }
}
