/*
 * Binds seven fields of CreditCardBankImagesLoopActivity to views in the inflated tree and
 * attaches debounced click listeners to six views. Every listener calls onViewClicked(View), which
 * branches on the view id. unbind nulls the fields, then removes each listener through its stored
 * view, and throws if called a second time.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.SuperViewPager;
import com.melridor.xinfinance.component.creditcard.R;

public class CreditCardBankImagesLoopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which uses a null value to detect a repeated call.
   */
  private CreditCardBankImagesLoopActivity target;

  /**
   * Views with listeners are kept so unbind can detach them, including views that have no matching
   * field in the activity.
   */
  private View viewPosterLeft;

  private View viewPosterRight;

  private View viewChangePerson;

  private View viewMeApply;

  private View viewShare;

  private View viewLookMore;

  @UiThread
  public CreditCardBankImagesLoopActivity_ViewBinding(final CreditCardBankImagesLoopActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, and the message names the field.
    target.vpPoster = Utils.findRequiredViewAsType(source, R.id.vp_poster, "field 'vpPoster'", SuperViewPager.class);
    // One lookup serves both the field and the click listener, and the message names both
    // dependents.
    view = Utils.findRequiredView(source, R.id.iv_poster_left, "field 'ivPosterLeft' and method 'onViewClicked'");
    target.ivPosterLeft = Utils.castView(view, R.id.iv_poster_left, "field 'ivPosterLeft'", ImageView.class);
    viewPosterLeft = view;
    // The debounced listener drops a rapid second tap, so onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_poster_right, "field 'ivPosterRight' and method 'onViewClicked'");
    target.ivPosterRight = Utils.castView(view, R.id.iv_poster_right, "field 'ivPosterRight'", ImageView.class);
    viewPosterRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llBankClosed = Utils.findRequiredViewAsType(source, R.id.ll_bank_closed, "field 'llBankClosed'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgv_back, "field 'imgBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views bound only for clicks get no activity field, and their message names only the method.
    view = Utils.findRequiredView(source, R.id.tv_change_person, "method 'onViewClicked'");
    viewChangePerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_apply, "method 'onViewClicked'");
    viewMeApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more, "method 'onViewClicked'");
    viewLookMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardBankImagesLoopActivity target = this.target;
    // A second unbind call fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields are cleared so the activity no longer holds the views.
    target.vpPoster = null;
    target.ivPosterLeft = null;
    target.ivPosterRight = null;
    target.toolbarTitle = null;
    target.llBankClosed = null;
    target.imgBack = null;
    target.toolbar = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // referenced.
    viewPosterLeft.setOnClickListener(null);
    viewPosterLeft = null;
    viewPosterRight.setOnClickListener(null);
    viewPosterRight = null;
    viewChangePerson.setOnClickListener(null);
    viewChangePerson = null;
    viewMeApply.setOnClickListener(null);
    viewMeApply = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewLookMore.setOnClickListener(null);
    viewLookMore = null;
  }
}
