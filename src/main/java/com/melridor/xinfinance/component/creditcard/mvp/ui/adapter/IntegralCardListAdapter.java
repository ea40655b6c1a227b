/*
 * Fills each exchangeable-card row with the product logo, its name and the highest amount it can
 * be exchanged for.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardListBean;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Description:可兑卡号列表
 */
public class IntegralCardListAdapter extends BaseQuickAdapter<IntegralCardListBean, BaseViewHolder> {

    public IntegralCardListAdapter(int layoutResId, @Nullable List<IntegralCardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IntegralCardListBean item) {
        ImageView iv_card_logo = helper.getView(R.id.iv_home_card_logo);
        TextView tv_card_name = helper.getView(R.id.tv_card_name);
        TextView tv_card_content = helper.getView(R.id.tv_card_content);
        //设置图标
        if (UserRouteUtils.hasText(item.getLogo())) {
            // Reached only when the logo URL has text; with none, the logo view is cleared.
            Picasso.get()
                    .load(item.getLogo())
                    .into(iv_card_logo);
        } else {
            // Cancels any pending load for the reused view before clearing it, so an earlier
            // item's logo cannot appear.
            Picasso.get().cancelRequest(iv_card_logo);
            iv_card_logo.setImageDrawable(null);
        }
        tv_card_name.setText(item.getProductName());
        // The maximum amount is shown after a ￥ sign, formatted by UserRouteUtils.formatAmount.
        tv_card_content.setText("最高可兑:￥" + UserRouteUtils.formatAmount(item.getMaxAmount()));

    }
}
