/*
 * Binds each CreditCardBean to a tile. It sizes the tile and its watermark from the screen width,
 * loads a watermark and a small logo, paints a rounded header in the bean's colour, and fills in
 * amount, tag and name. Sizing runs on every bind. Both images skip Picasso's memory cache for
 * reading and writing, so each bind fetches and decodes the image again.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class CreditCardListAdapter extends BaseQuickAdapter<CreditCardBean, BaseViewHolder> {
    public CreditCardListAdapter(int layoutResId, @Nullable List<CreditCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCardBean item) {

        ImageView wmImg = helper.getView(R.id.iv_item_card_list_logo);
        ImageView logoImg = helper.getView(R.id.iv_item_card_list_icon);
        TextView moneyTv = (TextView) helper.getView(R.id.tv_item_card_list_money);
        TextView tagTv = (TextView) helper.getView(R.id.tv_item_card_list_tag);
        TextView nameTv = (TextView) helper.getView(R.id.tv_item_card_list_name);
        RelativeLayout root = helper.getView(R.id.rl_item_card_list);
        LinearLayout top = helper.getView(R.id.rl_ll_item_card_list_title);

        // ScreenUtils.getScreenWidth() and dp2px return ints, so the division by 3 truncates
        // before the * 1.0f. With a width of 1080 and dp2px(24) of 72, the height is (1080 - 72) /
        // 3 = 336.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root.getLayoutParams();
        // Cell height is one third of the screen width less DensityUtil.dp2px(24); the watermark
        // height below is 0.8 of one third of the screen width less DensityUtil.dp2px(72).
        params.height = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(24)) / 3 * 1.0f);
        root.setLayoutParams(params);

        RelativeLayout.LayoutParams wmParams = (RelativeLayout.LayoutParams) wmImg.getLayoutParams();
        // Same truncation. With a width of 1080 and dp2px(72) of 216, the result is (1080 - 216) /
        // 3 = 288, then 288 * 0.8f = 230.4, cast to 230.
        wmParams.height = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(72)) / 3 * 0.8f);
        wmImg.setLayoutParams(wmParams);

        // A blank watermark URL cancels any pending load for this view and clears it. A recycled
        // tile then neither keeps nor later receives the previous item's image. The logo below
        // follows the same rule at 18 dp square.
        if (UserRouteUtils.hasText(item.getWatermark())) {
            Picasso.get().load(item.getWatermark())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .resize(DensityUtil.dp2px(80), DensityUtil.dp2px(100)).into(wmImg);
        } else {
            Picasso.get().cancelRequest(wmImg);
            wmImg.setImageDrawable(null);
        }
        if (UserRouteUtils.hasText(item.getLogo())) {
            Picasso.get().load(item.getLogo()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .resize(DensityUtil.dp2px(18), DensityUtil.dp2px(18)).into(logoImg);
        } else {
            Picasso.get().cancelRequest(logoImg);
            logoImg.setImageDrawable(null);
        }

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtil.dp2px(10));
        String bgColor = item.getBgColor();
        // Only #RRGGBB or #AARRGGBB strings reach Color.parseColor. Anything else, such as a
        // three-digit code or a colour name, falls back to white.
        shape.setColor(RegexUtils.isMatch("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$", bgColor)
                ? Color.parseColor(bgColor) : Color.WHITE);
        top.setBackground(shape);
        // intValue drops any fraction, so an allot fee of 2500.75 shows as 2500.
        moneyTv.setText(String.valueOf(new BigDecimal(item.getAllotFee()).intValue()));
        tagTv.setText(item.getTag());
        nameTv.setText(item.getCreditCardName());
    }
}
