/*
 * Attaches IntegralCardListActivity's card RecyclerView by id from the given root view and clears
 * it on unbind. The lookup fails with the quoted field name if the id is missing or is not a
 * RecyclerView. unbind throws if called again, because the first call clears target.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class IntegralCardListActivity_ViewBinding implements Unbinder {
  private IntegralCardListActivity target;

  @UiThread
  public IntegralCardListActivity_ViewBinding(IntegralCardListActivity target, View source) {
    this.target = target;

    target.rvIntegralCardList = Utils.findRequiredViewAsType(source, R.id.rv_integral_card_list, "field 'rvIntegralCardList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIntegralCardList = null;
  }
}
