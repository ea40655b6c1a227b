/*
 * Routed at "/data/RankActivity", this screen shows a ranking page: a header about the signed-in
 * user, a pager with one ranking list page, and a tip dialog opened from the toolbar's right icon.
 * initData sets a dark status bar and the title, moves the toolbar and the header title below the
 * status bar, and fills or hides the user header. It then installs the pager, wires the icon and
 * builds the dialog. showRankInfo writes the user's rank and the day's count into the header, and
 * onDestroy closes a dialog that is still open.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonres.view.FragmentListAdapter;
import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.CircleTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.di.component.DaggerDataRankActivityComponent;
import com.melridor.xinfinance.component.data.factory.DataRankModule;
import com.melridor.xinfinance.component.data.mvp.contract.EmptyContract;
import com.melridor.xinfinance.component.data.mvp.presenter.DataRankPresenter;
import com.melridor.xinfinance.component.data.mvp.ui.fragment.DataRankListPageFragment;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜界面
 */

@Route(path = "/data/RankActivity")
public class DataRankActivity extends BaseActivity<DataRankPresenter> implements EmptyContract.View {

    /**
     * Holds exactly one page, added in initData(Bundle).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;

    /**
     * Null until initTipDialog runs. It is read by the toolbar icon listener and by onDestroy.
     */
    private DialogPlus rankTipDialog;

    @BindView(R2.id.vp_rank_list)
    SlideViewPager vpRankList;
    @BindView(R2.id.tv_rank_person_title)
    TextView tvRankPersonTitle;
    @BindView(R2.id.rl_rank_person)
    RelativeLayout rlRankPerson;
    @BindView(R2.id.iv_rank_person_icon)
    ImageView ivRankPersonIcon;
    @BindView(R2.id.tv_rank_person_name)
    TextView tvRankPersonName;
    @BindView(R2.id.tv_rank_person_mobile)
    TextView tvRankPersonMobile;
    @BindView(R2.id.tv_rank_person_top)
    TextView tvRankPersonTop;
    @BindView(R2.id.iv_rank_toolbar_right)
    ImageView ivRankToolbarRight;

    /**
     * Built once, from initData(Bundle). Width is the screen width less DensityUtil.dp2px(80.0F).
     * Inside the dialog only a click on iv_close is acted on; other clicks are ignored.
     */
    private void initTipDialog() {
        // The dialog is not cancelable, so back presses and outside taps leave it open; the
        // iv_close click is the only way to close it.
        rankTipDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_rank_tip))
                .setGravity(Gravity.CENTER)
                .setContentWidth(ScreenUtils.getScreenWidth() - DensityUtil.dp2px(80.0F))
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setCancelable(false)
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.iv_close) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    private void initListeners() {
        // The lambda reads rankTipDialog at click time, so building the dialog after this call in
        // initData(Bundle) still works.
        ivRankToolbarRight.setOnClickListener(v -> rankTipDialog.show());

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_data_rank;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDataRankActivityComponent
                .builder()
                .appComponent(appComponent)
                .dataRankModule(new DataRankModule(this))
                .build()
                .performInjection(this);
    }

    @SuppressLint("SetTextI18n")
    public void showRankInfo(String rank, int count) {
        if (!TextUtils.isEmpty(rank)) {
            tvRankPersonTop.setText("." + rank.replace(".0", ""));
        }
        tvRankPersonTitle.setText("今日共有" + count + "人获得办卡红包");
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setDarkMode(this);
        setTitle("十日排行");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires the toolbar's parent to be a RelativeLayout. The top margin equals
            // the status bar height.
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
            toolbar.setLayoutParams(layoutParams);
        }

        // Applied on every API level, unlike the toolbar margin above. The title starts below the
        // status bar height plus DensityUtil.dp2px(64.0F).
        tvRankPersonTitle.setPadding(
                0,
                BarUtils.getStatusBarHeight() + DensityUtil.dp2px(64.0F),
                0,
                0);

        // The header is filled only for a logged-in user and is removed from the layout otherwise.
        if (UserEntity.isLogin()) {
            //当前登录人即是排行人
            rlRankPerson.setVisibility(View.VISIBLE);
            // With no icon text, the image view keeps its layout default. With an icon, the same
            // head image serves as both placeholder and error image, and the loaded picture goes
            // through CircleTransform.
            if (UserRouteUtils.hasText(UserEntity.getUser().getIcon())) {
                Picasso
                        .get()
                        .load(UserEntity.getUser().getIcon())
                        .transform(new CircleTransform())
                        .placeholder(R.mipmap.img_headportrait)
                        .error(R.mipmap.img_headportrait)
                        .into(ivRankPersonIcon);
            }
            tvRankPersonName.setText(UserEntity.getUser().getRealname());
            tvRankPersonMobile.setText(UserEntity.getUser().getMobile());

        } else {
            rlRankPerson.setVisibility(View.GONE);
        }

        DataRankListPageFragment rankListPageFragment = DataRankListPageFragment.newInstance();
        fragments.add(rankListPageFragment);


        // The adapter is built over the fragments list, so the page must be added first.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vpRankList.setAdapter(pagerAdapter);

        initListeners();
        initTipDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before delegating to the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        super.onDestroy();
        // rankTipDialog is null when initData(Bundle) did not reach initTipDialog, hence the null
        // check.
        if (rankTipDialog != null && rankTipDialog.isShowing()) {
            rankTipDialog.dismiss();
        }
    }
}
