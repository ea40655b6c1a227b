/*
 * Connects InviteCardActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. The six tappable views (back, select, WeChat,
 * circle, save and the card-name row) each get a debouncing click listener that forwards to the
 * activity's single onViewClicked(View). Each view that carries a listener is also kept in a field
 * here, so unbind can later detach the listeners and drop the activity reference. unbind may run
 * only once.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.SuperViewPager;

public class InviteCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private InviteCardActivity target;

  /**
   * This field and the View fields below it are kept apart from the activity's fields, so unbind
   * can still remove each view's listener after the matching activity field has been nulled.
   */
  private View ivBackView;

  private View ivSelectView;

  private View ivWechatView;

  private View ivCircleView;

  private View ivSaveView;

  private View llCardNameView;

  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the view is
   * not the expected class. A layout change that removes or retypes any of these views therefore
   * fails here at bind time, not later as a null field.
   */
  @UiThread
  public InviteCardActivity_ViewBinding(final InviteCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap reaches onViewClicked once. All six listeners call the same
    // method, so the activity tells the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle, "field 'ivCircle' and method 'onViewClicked'");
    target.ivCircle = Utils.castView(view, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    ivCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpCardList = Utils.findRequiredViewAsType(source, R.id.vp_card_list, "field 'vpCardList'", SuperViewPager.class);
    // The card-name row is wired for clicks only and has no matching activity field, so the only
    // reference to it is llCardNameView.
    view = Utils.findRequiredView(source, R.id.ll_card_name, "method 'onViewClicked'");
    llCardNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is swapped to null before anything is cleared, so a second call throws
   * IllegalStateException instead of touching nulled fields. The activity's view fields are
   * cleared first. Then each stored view loses its listener, which also ends the anonymous
   * listeners' hold on the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSelect = null;
    target.rlTitleBar = null;
    target.tvCardName = null;
    target.ivWechat = null;
    target.ivCircle = null;
    target.ivSave = null;
    target.vpCardList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivCircleView.setOnClickListener(null);
    ivCircleView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    llCardNameView.setOnClickListener(null);
    llCardNameView = null;
  }
}
