/*
 * Looks up the required RecyclerView by id and stores it in CardProgressQueryActivity's field;
 * unbind clears it.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class CardProgressQueryActivity_ViewBinding implements Unbinder {
  private CardProgressQueryActivity target;

  @UiThread
  public CardProgressQueryActivity_ViewBinding(CardProgressQueryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, and the message names the
    // field.
    target.rvProgressList = Utils.findRequiredViewAsType(source, R.id.rv_progress_list, "field 'rvProgressList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardProgressQueryActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProgressList = null;
  }
}
