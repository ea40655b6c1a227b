/*
 * Binds each CardQueryBean to a row with a bank logo loaded by Picasso and the bank name.
 * Picasso.get() returns the shared instance, so the load and the cancel act on the same request
 * queue. The adapter keeps no state.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CardQueryBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CardQueryAdapter extends BaseQuickAdapter<CardQueryBean, BaseViewHolder> {
    public CardQueryAdapter(int layoutResId, @Nullable List<CardQueryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardQueryBean item) {
        ImageView logo = helper.getView(R.id.iv_home_card_logo);
        TextView cardName = helper.getView(R.id.tv_card_name);
        // A blank logo URL issues no load, so any pending load is cancelled and the view is
        // cleared for a recycled row.
        if (UserRouteUtils.hasText(item.getLogo())){
            Picasso.get().load(item.getLogo()).into(logo);
        } else {
            Picasso.get().cancelRequest(logo);
            logo.setImageDrawable(null);
        }
        // Only the bank name is shown as text. It is set on every bind, so a recycled row always
        // shows the current item's name.
        cardName.setText(item.getBankName());
    }
}
