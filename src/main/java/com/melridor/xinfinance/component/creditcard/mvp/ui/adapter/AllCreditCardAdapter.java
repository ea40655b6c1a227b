/*
 * Binds each CreditCardBean to one list row that shows the card name and the allot fee as an
 * amount. The adapter keeps no state of its own. Both text views are overwritten on every bind, so
 * a recycled row carries nothing over from an earlier item.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBean;

import java.util.List;

public class AllCreditCardAdapter extends BaseQuickAdapter<CreditCardBean, BaseViewHolder> {
    public AllCreditCardAdapter(int layoutResId, @Nullable List<CreditCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CreditCardBean o) {
        TextView tvItemCreditCardListAllCardName = baseViewHolder.getView(R.id.tv_item_credit_card_list_all_card_name);
        TextView tvItemCreditCardListAllCardMoney = baseViewHolder.getView(R.id.tv_item_credit_card_list_all_card_money);
        tvItemCreditCardListAllCardName.setText(o.getCreditCardName());
        // The raw fee goes through UserRouteUtils.formatAmount before display, so this row shows
        // amounts in the same format as other screens that use that helper.
        tvItemCreditCardListAllCardMoney.setText(UserRouteUtils.formatAmount(o.getAllotFee()));
    }
}
