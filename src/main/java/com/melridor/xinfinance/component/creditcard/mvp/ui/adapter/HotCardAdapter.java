/*
 * Binds each HotCardBean to a compact row with a logo, bank name, title and order count. It reads
 * the same bean type as HomeCardAdapter but sets no view sizes and keeps no state.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HotCardAdapter extends BaseQuickAdapter<HotCardBean, BaseViewHolder> {
    public HotCardAdapter(int layoutResId, @Nullable List<HotCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCardBean item) {
        ImageView logo = helper.getView(R.id.iv_home_card_logo);
        TextView cardName = helper.getView(R.id.tv_card_name);
        TextView cardContent = helper.getView(R.id.tv_card_content);
        TextView cardPerson = helper.getView(R.id.tv_card_person);
        // A blank logo URL cancels any pending load for this view and clears it. A recycled row
        // then neither shows nor later receives the previous item's logo.
        if (UserRouteUtils.hasText(item.getLogo())){
            Picasso.get().load(item.getLogo()).into(logo);
        } else {
            Picasso.get().cancelRequest(logo);
            logo.setImageDrawable(null);
        }
        cardName.setText(item.getBankName());
        cardContent.setText(item.getTitle());
        // The count is concatenated directly, so 12 shows as 12 followed by the fixed suffix.
        cardPerson.setText(item.getOrderAcount()+"人已下发成功");
    }
}
