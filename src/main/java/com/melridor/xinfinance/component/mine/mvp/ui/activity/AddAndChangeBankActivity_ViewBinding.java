/*
 * Connects eleven fields of AddAndChangeBankActivity to views in its layout. It sends clicks on
 * the bank row, the get-code link and the submit button to the single onViewClicked, which tells
 * them apart by view id. Each lookup is required and throws if the id is missing or the view has
 * another type. unbind nulls every field, which is why the activity's countdown checks tvGetCode
 * for null. Calling unbind twice throws IllegalStateException.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;

public class AddAndChangeBankActivity_ViewBinding implements Unbinder {
  private AddAndChangeBankActivity target;

  /**
   * These three views are kept so unbind can remove the click listeners it set.
   */
  private View selectBankView;

  private View getCodeView;

  private View addBankView;

  @UiThread
  public AddAndChangeBankActivity_ViewBinding(final AddAndChangeBankActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.tvSelectBank = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_bank, "field 'rlSelectBank' and method 'onViewClicked'");
    target.rlSelectBank = Utils.castView(view, R.id.rl_select_bank, "field 'rlSelectBank'", RelativeLayout.class);
    selectBankView = view;
    // Debounced like the other two clickable views, so one burst of taps reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "field 'btnAddBank' and method 'onViewClicked'");
    target.btnAddBank = Utils.castView(view, R.id.btn_add_bank, "field 'btnAddBank'", Button.class);
    addBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv_add_and_change_bank, "field 'sv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAndChangeBankActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvUserName = null;
    target.tvIdCard = null;
    target.etBankCard = null;
    target.tvSelectBank = null;
    target.rlSelectBank = null;
    target.tvPhoneNumber = null;
    target.tvGetCode = null;
    target.etPhoneCode = null;
    target.btnAddBank = null;
    target.sv = null;

    // Removing the listeners drops their references to the activity along with the fields.
    selectBankView.setOnClickListener(null);
    selectBankView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    addBankView.setOnClickListener(null);
    addBankView = null;
  }
}
