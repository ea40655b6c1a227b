/*
 * Shows the user's bound bank card and routes to the add-or-change card screen. The presenter is
 * asked for card data on every onResume, so the data reloads when the user returns from that
 * screen. The result arrives in showBankInfo, which hides the no-card views, fills the texts,
 * loads the logo and background images and paints the card panel with the bank's colour. Clicks on
 * the add button and the change row both go to onViewClicked.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.DaggerMyBankComponent;
import com.melridor.xinfinance.component.mine.di2.MyBankModule;
import com.melridor.xinfinance.component.mine.mvp.contract.MyBankInfoContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.MyBankInfoBean;
import com.melridor.xinfinance.component.mine.mvp.presenter.MyBankPresenter;
import com.squareup.picasso.Picasso;

@Route(path = "/mine/MyBankActivity")
public class MyBankActivity extends BaseActivity<MyBankPresenter> implements MyBankInfoContract.View2 {

  @BindView(R2.id.btn_add_bank)
  Button btnAddBank;
  @BindView(R2.id.rl_no_bank_tip)
  RelativeLayout rlNoBankTip;
  @BindView(R2.id.iv_bank_bg)
  ImageView ivBankBg;
  @BindView(R2.id.iv_bank_bottom_icon)
  ImageView ivBankBottomIcon;
  @BindView(R2.id.iv_bank_head_icon)
  ImageView ivBankHeadIcon;
  @BindView(R2.id.tv_bank_name)
  TextView tvBankName;
  @BindView(R2.id.tv_bank_abbr)
  TextView tvBankAbbr;
  @BindView(R2.id.tv_my_bank_number)
  TextView tvMyBankNumber;
  @BindView(R2.id.rl_change_bank)
  RelativeLayout rlChangeBank;
  @BindView(R2.id.rl_bank_info)
  RelativeLayout rlBankInfo;
  @BindView(R2.id.iv_no_bank_img)
  ImageView ivNoBankImg;
  @BindView(R2.id.tv_no_bank_tip)
  TextView tvNoBankTip;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_my_bank;
  }

  @Override
  public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    // The module is built with this activity, which is how the presenter gets its view.
    DaggerMyBankComponent
        .builder()
        .appComponent(appComponent)
        .myBankModule(new MyBankModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.loadBankInfo();
  }

  @Override
  public void showBankInfo(MyBankInfoBean bankInfo) {

    // Switches from the no-card views to the card views; rlNoBankTip is not changed here.
    btnAddBank.setVisibility(View.GONE);
    tvNoBankTip.setVisibility(View.GONE);
    ivNoBankImg.setVisibility(View.GONE);
    rlChangeBank.setVisibility(View.VISIBLE);
    tvBankAbbr.setText(bankInfo.getAbbr());
    tvBankName.setText(bankInfo.getBankName());
    // Puts the last four characters of the card number into the my_bank_number format, e.g. a
    // number ending in 7890 gives 7890. The card number must have at least four characters, or
    // substring throws.
    tvMyBankNumber.setText(String.format(getResources().getString(R.string.my_bank_number),
        bankInfo.getCardNo().substring(bankInfo.getCardNo().length() - 4, bankInfo.getCardNo().length())));

    // Each image loads only when its URL has text, so a missing logo or background leaves the
    // current drawable in place.
    if (UserRouteUtils.hasText(bankInfo.getBankLogo())) {
      Picasso.get().load(bankInfo.getBankLogo()).into(ivBankHeadIcon);
    }
    if (UserRouteUtils.hasText(bankInfo.getBackGround())) {
      Picasso.get().load(bankInfo.getBackGround()).into(ivBankBg);
    }

    // rounded card background filled with the bank's colour
    int leftTopRadius = 12;
    // RoundRectShape reads each array as four x,y pairs, one per corner, in the order top-left,
    // top-right, bottom-right, bottom-left.
    float[] outerRadii = new float[8];
    float[] innerRadii = new float[8];

    // With distance 0 the outer and inner radii are equal and the inset is zero on every side.
    int distance = 0;
    // All four corners share this one pixel value converted from 12 dp, so all eight entries in
    // each array are equal.
    leftTopRadius = ArmsUtils.dip2px(this, leftTopRadius);
    int rightTopRadius = leftTopRadius;
    int rightBottomRadius = leftTopRadius;
    int leftBottomRadius = leftTopRadius;

    for (int i = 0; i < 8; i++) {
      outerRadii[i] = + distance
          + (i < 2 ? leftTopRadius : (i < 4 ? rightTopRadius : (i < 6 ? rightBottomRadius : leftBottomRadius)));
      innerRadii[i] = + (i < 2 ? leftTopRadius : (i < 4 ? rightTopRadius : (i < 6 ? rightBottomRadius : leftBottomRadius)));
    }

    ShapeDrawable shapeDrawable =
        new ShapeDrawable(new RoundRectShape(outerRadii, new RectF(distance, distance, distance, distance), innerRadii));
    // bgColor must be a string that Color.parseColor accepts, such as #RRGGBB, or it throws
    // IllegalArgumentException.
    shapeDrawable.getPaint().setColor(Color.parseColor(bankInfo.getBgColor()));
    // setBackground exists from API 16; older versions use setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      rlBankInfo.setBackground(shapeDrawable);
    } else {
      rlBankInfo.setBackgroundDrawable(shapeDrawable);
    }
  }

  @Override
  public void onDataReady() {

  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    setTitle("银行卡");
    StatusBarUtil.setLightMode(this);
  }

  @OnClick({R2.id.btn_add_bank, R2.id.rl_change_bank})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.btn_add_bank) {
      UserRouteUtils.routeToTopActivity("/mine/AddAndChangeBankActivity");
    } else if (id == R.id.rl_change_bank) {
      Bundle bundle = new Bundle();
      // The hasCard flag is the only difference between the change route and the add route, which
      // share one destination.
      bundle.putBoolean("hasCard", true);
      UserRouteUtils.routeToTopActivityWithBundle("/mine/AddAndChangeBankActivity", bundle);
    }
  }

  @Override
  public void onErrorRetry() {

  }

  @Override
  public void showToast(@NonNull String message) {
    Preconditions.checkNotNull(message);
    showMessage(message);
  }

  @Override
  public void killMyself() {
    finish();
  }
}
