/*
 * Shows the share posters with the user's invite QR code. initData attaches the adapter to the
 * pager and asks the presenter for the list. The presenter answers through showHelpList with
 * poster URLs, which go into the adapter together with a single QR bitmap.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.di.DaggerPersonInviteComponent;
import com.melridor.xinfinance.component.mine.di2.PersonInviteModule;
import com.melridor.xinfinance.component.mine.mvp.contract.HelpListContract;
import com.melridor.xinfinance.component.mine.mvp.presenter.PersonInvitePresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.InviteCardAdapter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.SuperViewPager;

import java.util.List;

/**
 * Invite registration: the share posters of /share/get_share_poster, each with the user's name,
 * mobile, invite code and the QR code of the invite link.
 */
@Route(path = "/mine/PersonalInviteActivity")
public class PersonInviteActivity extends BaseActivity<PersonInvitePresenter> implements HelpListContract.View2 {

    private InviteCardAdapter posterAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter that initData calls; the module is given this activity as the view
        // that receives showHelpList.
        DaggerPersonInviteComponent.builder()
                .initialize(appComponent)
                .personInviteModule(new PersonInviteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_person_invite;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("邀请注册");
        // The adapter must exist before loadInviteList, because its answer writes into
        // posterAdapter.
        posterAdapter = new InviteCardAdapter(this);
        SuperViewPager pager = findViewById(R.id.vp_person_invite);
        pager.setAdapter(posterAdapter);
        presenter.loadInviteList();
    }

    @Override
    public void showHelpList(List<String> helpList) {
        // Reuses InviteCardActivity.INVITE_URL, so both invite screens encode the same link for
        // the same refer key. The size, colours and missing logo match InviteCardActivity as well.
        Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(InviteCardActivity.INVITE_URL + UserEntity.getUser().getReferKey(),
                getResources().getDimensionPixelSize(R.dimen.mine_invite_qr_size), Color.BLACK, Color.WHITE, null);
        // Each string in the list is treated as one poster, and every poster gets the same QR
        // bitmap.
        posterAdapter.setData(helpList, qrCode);
        posterAdapter.notifyDataSetChanged();
    }
}
