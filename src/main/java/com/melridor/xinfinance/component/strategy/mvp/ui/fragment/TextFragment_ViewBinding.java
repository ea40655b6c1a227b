/*
 * Ties TextFragment's root layout and two text views to views found by id. Clicks on the left,
 * right and copy icons go to onViewClicked through DebouncingOnClickListener, which drops rapid
 * repeat clicks. The three clickable views are kept in fields so that unbind can remove their
 * listeners and release them along with the bound fields. A second unbind throws
 * IllegalStateException, because the first call clears target.
 */
package com.melridor.xinfinance.component.strategy.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.strategy.R;

public class TextFragment_ViewBinding implements Unbinder {
  private TextFragment target;

  /**
   * Holds the left arrow so unbind can clear its listener; view2131493037 and view2131493035 hold
   * the right arrow and the copy icon in the same way.
   */
  private View view2131493036;

  private View view2131493037;

  private View view2131493035;

  @UiThread
  public TextFragment_ViewBinding(final TextFragment target, View source) {
    this.target = target;

    // Reused for each click target. Each lookup throws if its id is absent from the layout.
    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_text_fragment, "field 'llRoot'", LinearLayout.class);
    target.tvTextText = Utils.findRequiredViewAsType(source, R.id.tv_text_text, "field 'tvTextText'", TextView.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_text_left, "method 'onViewClicked'");
    view2131493036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_right, "method 'onViewClicked'");
    view2131493037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_copy, "method 'onViewClicked'");
    view2131493035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvTextText = null;
    target.tvTextCount = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbind.
    view2131493036.setOnClickListener(null);
    view2131493036 = null;
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
    view2131493035.setOnClickListener(null);
    view2131493035 = null;
  }
}
