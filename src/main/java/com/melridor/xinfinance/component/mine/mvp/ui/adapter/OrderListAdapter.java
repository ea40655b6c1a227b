/*
 * Binds each order record to a list row, showing the card name, applicant, time, order number, the
 * reward formatted as yuan, and a coloured status label. A mode value set by the host picks the
 * action buttons: 5 shows only the revert button, and any other value shows delete and feedback.
 * All three buttons are registered as child clicks, so the host handles them through the adapter's
 * child-click listener.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.mvp.model.entity.OrderListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    /**
     * 为 5 时只显示撤回按钮，否则显示删除和反馈按钮
     */
    private int mode ;


    public OrderListAdapter(int layoutResId, @Nullable List<OrderListBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {

        TextView tv_order_title = helper.getView(R.id.tv_order_title);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_order_time = helper.getView(R.id.tv_order_time);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        TextView tv_my_reward = helper.getView(R.id.tv_my_reward);
        TextView tv_order_no = helper.getView(R.id.tv_order_no);
        ImageView iv_bank_logo = helper.getView(R.id.iv_bank_logo);

        Button btn_delete = helper.getView(R.id.btn_delete);
        Button btn_revert = helper.getView(R.id.btn_revert);
        Button btn_feedback = helper.getView(R.id.btn_feedback);

        TextView tv_item_order_list = helper.getView(R.id.tv_item_order_list);

        // Without a logo, any pending Picasso load for this view is cancelled and the image is
        // cleared, so a recycled row cannot show another order's logo, including one that finishes
        // loading late.
        if (UserRouteUtils.hasText(item.getLogo())
                ) {
            Picasso.get().load(item.getLogo()).into(iv_bank_logo);
        } else {
            Picasso.get().cancelRequest(iv_bank_logo);
            iv_bank_logo.setImageDrawable(null);
        }

        tv_order_time.setText(item.getApplyTime());
        tv_order_title.setText(item.getCreditCardName());
        // Shown as name and mobile joined by a bar, for example "Li|138...".
        tv_user_name.setText(item.getRealname() + "|" + item.getMobile());

        tv_order_no.setText(item.getSn());

        // The fee is formatted by the shared helper and given the yuan suffix.
        tv_my_reward.setText(UserRouteUtils.formatAmount(item.getAllotUsersFee()) + "元");


        // Status 0 is submitted, 1 is approved, and both 2 and 3 count as rejected. Any other
        // value leaves the label's text and colour as they already were.
        switch (item.getStatus()) {
            case 0:
                tv_order_status.setText("已提交");
                tv_order_status.setTextColor(ArmsUtils.getColor(mContext, R.color.color_order_dealing));
                break;
            case 1:
                tv_order_status.setText("审核成功");
                tv_order_status.setTextColor(ArmsUtils.getColor(mContext, R.color.color_order_success));
                break;

            case 2:
            case 3:
                tv_order_status.setText("审核失败");
                tv_order_status.setTextColor(ArmsUtils.getColor(mContext, R.color.color_order_fail));
                break;
                default:break;

        }

        // Only approved orders (status 1) show the "reward earned" caption. All others show the
        // "my reward on success" caption.
        tv_item_order_list.setText(item.getStatus() == 1 ? "获得奖励" : "成功后我的奖励");

        if( mode == 5 ) {
            btn_revert.setVisibility(View.VISIBLE);
            btn_delete.setVisibility(View.GONE);
            btn_feedback.setVisibility(View.GONE);
        }else{
            btn_revert.setVisibility(View.GONE);
            btn_delete.setVisibility(View.VISIBLE);
            btn_feedback.setVisibility(View.VISIBLE);

        }
        helper.addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.btn_feedback)
                .addOnClickListener(R.id.btn_revert);

    }

    /**
     * This only stores the value and does not refresh the list. Rows pick up the new buttons the
     * next time they are bound, so set it before data is shown or call a notify method afterwards.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
