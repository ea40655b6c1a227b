/*
 * Binds each CreditCardBean in a bank list to a single text row that shows the bank name and
 * highlights the selected entry. Selection comes from the bean's own flag; the adapter holds no
 * state.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBean;

import java.util.List;

public class BankPopAdapter extends BaseQuickAdapter<CreditCardBean, BaseViewHolder> {
    public BankPopAdapter(int layoutResId,  @Nullable List<CreditCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCardBean item) {
        TextView nameTv = (TextView) helper.getView(R.id.tv_item_bank_pop_name);
        // TextUtils.isEmpty treats null and "" alike, so both show the fixed label in place of a
        // bank name.
        nameTv.setText(TextUtils.isEmpty(item.getCreditBankName()) ? "全部银行" : item.getCreditBankName());
        // The colour is set in both cases, so a recycled row drops an earlier highlight.
        nameTv.setTextColor(Color.parseColor(item.isSelect() ? "#1269EA" : "#333336"));
    }
}
