/*
 * Lists the goods offered for a card's points, one row per GoodsListBean, with name, price, daily
 * limit and point cost, and marks at most one row as chosen. The choice lives in each bean's
 * select flag. selectItem rewrites every flag and refreshes, and convert reads the flag back to
 * pick the check mark and background.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardDetailBean;

import java.util.List;

public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralCardDetailBean.GoodsListBean, BaseViewHolder> {
    public IntegralGoodsAdapter(int layoutResId, @Nullable List<IntegralCardDetailBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralCardDetailBean.GoodsListBean item) {
        TextView tvChangeName = helper.getView(R.id.tv_change_name);
        TextView tvChangeMoney = helper.getView(R.id.tv_change_money);
        TextView tvChangeLimit = helper.getView(R.id.tv_change_limit);
        TextView tvChangeIntegral = helper.getView(R.id.tv_change_integral);
        ImageView ivGoodsSelect = helper.getView(R.id.iv_good_select);
        RelativeLayout rlGoodLayout = helper.getView(R.id.rl_good_layout);
        // Defaults to the unselected background, and only a selected item switches it. Both
        // branches also set the check mark visibility, so recycled rows reset.
        int selectColor = R.drawable.shape_good_unselect_bg;
        if (item.isSelect()) {
            ivGoodsSelect.setVisibility(View.VISIBLE);
            selectColor = R.drawable.shape_good_select_bg;
        } else {
            ivGoodsSelect.setVisibility(View.GONE);
        }
        rlGoodLayout.setBackgroundResource(selectColor);

        tvChangeName.setText(item.getName());
        // The price is the formatAmount result after a yuan sign; the limit and point texts are
        // plain concatenation around the numbers.
        tvChangeMoney.setText("￥" + UserRouteUtils.formatAmount(item.getUserFee()));
        tvChangeLimit.setText("兑换限制 " + item.getLimit() + "次/天");
        tvChangeIntegral.setText(item.getPoint() + "积分");
    }

    /**
     * Leaves exactly one item selected when postion is in range. An out-of-range value such as -1
     * clears every selection. A full refresh follows because both the old and the new choice
     * change.
     */
    public void selectItem(int postion) {
        for (int i = 0; i < getData().size(); i ++) {
            if (i == postion) {
                getData().get(i).setSelect(true);
            } else {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
