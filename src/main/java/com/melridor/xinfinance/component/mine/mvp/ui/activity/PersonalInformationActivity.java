/*
 * Shows the user's profile: first from the stored UserEntity, then again once loadUserInfo answers
 * through showProfile. Tapping the avatar opens the gallery; the picked image comes back in
 * onActivityResult and is uploaded as "icon". The presenter then reports the new URL through
 * onProfileUpdated, which redraws only the head image. The phone and password rows open their own
 * screens, logout goes to the presenter, and killMyself finishes the screen.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonres.util.FileUtils;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.CircleTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.di.DaggerPersonalInformationComponent;
import com.melridor.xinfinance.component.mine.di2.PersonalInformationModule;
import com.melridor.xinfinance.component.mine.mvp.contract.ProfileContract;
import com.melridor.xinfinance.component.mine.mvp.presenter.PersonalInformationPresenter;
import com.squareup.picasso.Picasso;

/**
 * The user's profile: avatar (tap to pick a new one from the gallery), name, phone, and the rows
 * to change the phone number or the password; logout at the bottom.
 */
@Route(path = "/mine/PersonalInformation")
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter> implements ProfileContract.View2 {

    /**
     * Marks the gallery request, so that onActivityResult acts only on its own answer.
     */
    private static final int REQUEST_PICK_AVATAR = 102;

    TextView toolbarRight;
    ImageView imgPersonalInformationHead;
    TextView tvPersonalName;
    ImageView imgvPersonalPhone;
    TextView tvPersonalPhone;
    TextView tvPersonalLogout;
    LinearLayout ll_personal_root;
    LinearLayout ll_personal;
    LinearLayout llIdentify;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalInformationComponent.builder()
                .initialize(appComponent)
                .personalInformationModule(new PersonalInformationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("个人信息");
        // The stored user fills the screen at once; the fresher copy from loadUserInfo replaces it
        // when the answer arrives.
        showProfile(UserEntity.getUser());
        presenter.loadUserInfo(UserEntity.getToken());
    }

    @Override
    public void showProfile(UserEntity user) {
        // Shows the real name when it has text and the mobile number otherwise.
        tvPersonalName.setText(UserRouteUtils.hasText(user.getRealname()) ? user.getRealname() : user.getMobile());
        tvPersonalPhone.setText(UserRouteUtils.maskPhone(user.getMobile()));
        // The identity row is visible only when the user has an ID card number.
        llIdentify.setVisibility(UserRouteUtils.hasText(user.getIdCard()) ? View.VISIBLE : View.GONE);
        showHead(user.getIcon());
    }

    /**
     * A URL with text is loaded by Picasso and cropped into a circle; an empty or absent one shows
     * the default head image.
     */
    private void showHead(String url) {
        if (UserRouteUtils.hasText(url)) {
            Picasso.get().load(url).transform(new CircleTransform()).into(imgPersonalInformationHead);
        } else {
            imgPersonalInformationHead.setImageResource(R.mipmap.img_headportrait);
        }
    }

    @Override
    public void showAvatar(String url) {
        // The uploaded WeChat QR code: this screen shows the avatar only, the message said it.
    }

    @Override
    public void onProfileUpdated(String url) {
        showHead(url);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.imgv_personal_information_head) {
            // Opens the gallery to pick an image from external storage, under REQUEST_PICK_AVATAR.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_AVATAR);
        } else if (id == R.id.tv_personal_logout) {
            presenter.logout();
        } else if (id == R.id.fl_personal_phone) {
            startActivity(new Intent(this, ChangePhoneNumberActivity.class));
        } else if (id == R.id.fl_change_pwd) {
            startActivity(new Intent(this, ChangePwdActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can return no Intent at all, so the URI is read only when data is
        // present.
        Uri uri = data == null ? null : data.getData();
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == RESULT_OK && uri != null) {
            // The content URI is turned into a file path before upload; "icon" names the profile
            // field being changed.
            presenter.uploadImage("icon", FileUtils.getPathFromUri(getApplicationContext(), uri));
        }
    }
}
