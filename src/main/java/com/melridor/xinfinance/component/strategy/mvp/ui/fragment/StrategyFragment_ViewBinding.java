/*
 * Fills StrategyFragment's magicIndicator and vpStrategy from the fragment's root view and clears
 * them again in unbind; it attaches no click listeners.
 */
package com.melridor.xinfinance.component.strategy.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.component.strategy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  @UiThread
  public StrategyFragment_ViewBinding(StrategyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must provide both views.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpStrategy = Utils.findRequiredViewAsType(source, R.id.vp_strategy, "field 'vpStrategy'", SlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.vpStrategy = null;
  }
}
