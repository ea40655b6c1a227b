/*
 * Binds each UnderListBean to a row with its real name, the getMobileBlur value, a card count
 * line, and a bonus line built from UserRouteUtils.formatAmount plus 元. It loads a circular avatar
 * when an icon is present and registers tv_call so its taps reach the host as item-child clicks.
 */
package com.melridor.xinfinance.component.data.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.CircleTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.mvp.model.entity.UnderListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UnderListAdapter extends BaseQuickAdapter<UnderListBean, BaseViewHolder> {

    public UnderListAdapter(int layoutResId, @Nullable List<UnderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnderListBean item) {
        helper.setText(R.id.tv_user_name, item.getRealname());
        helper.setText(R.id.tv_mobile, item.getMobileBlur());
        helper.setText(R.id.tv_card_num, "成功办卡:" + item.getNum() + "张");
        helper.setText(R.id.tv_under_reward, "带来直属奖励:" + UserRouteUtils.formatAmount(item.getBonus()) + "元");

        ImageView iv_user_head = (ImageView) helper.getView(R.id.iv_user_head);
        // With no icon, the pending load is cancelled and the image cleared, so a recycled row
        // shows no earlier avatar.
        if(UserRouteUtils.hasText(item.getIcon())){
            Picasso.get().load(item.getIcon())
                    .transform(new CircleTransform())
                    .into(iv_user_head);
        } else {
            Picasso.get().cancelRequest(iv_user_head);
            iv_user_head.setImageDrawable(null);
        }

        helper.addOnClickListener(R.id.tv_call);
    }
}
