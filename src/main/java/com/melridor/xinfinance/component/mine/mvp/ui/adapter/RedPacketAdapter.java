/*
 * Binds one red packet row. The expiry line and remark are always set. The packet status then
 * picks the left and right images, the status label, and whether the amount is shown; the amount
 * is built as a small currency sign followed by a larger number.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.mvp.model.entity.RedPacketBean;

import java.util.List;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacketBean, BaseViewHolder> {


    public RedPacketAdapter(int layoutResId, @Nullable List<RedPacketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean item) {
        ImageView redPacketLeft = helper.getView(R.id.iv_left);
        ImageView redPacketRight = helper.getView(R.id.iv_right);
        TextView tvRedPacketStatus = helper.getView(R.id.tv_red_packet_status);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvMoneyTip = helper.getView(R.id.tv_money_tip);

        tvTime.setText("有效期至：" + item.getExpireDate());
        tvContent.setText(item.getRemark());

        // Status 0 hides the amount, 1 shows it in red with the unpack date, and 2 shows it in
        // pale red; any other value matches no case, so only the expiry line and remark change.
        switch (item.getStatus()) {
            //未拆
            case 0:
                redPacketRight.setImageResource(R.mipmap.img_redpacket_right);
                redPacketLeft.setImageResource(R.mipmap.img_redpacket_left);
                tvRedPacketStatus.setText("未拆红包");
                // GONE removes the amount views from the layout, so the unopened packet leaves no
                // room for them.
                tvMoney.setVisibility(View.GONE);
                tvMoneyTip.setVisibility(View.GONE);
                break;
            //已拆
            case 1:
                // Replaces the expiry line set above with the unpack date.
                tvTime.setText("拆包日期：" + item.getUnpackDate());
                redPacketRight.setImageResource(R.mipmap.img_redpacket_open_right);
                redPacketLeft.setImageResource(R.mipmap.img_redpacket_open_left);
                tvRedPacketStatus.setText("已拆" + item.getMoney() + "元");

                // Made visible again because a recycled row may come from a status 0 packet.
                tvMoney.setVisibility(View.VISIBLE);
                tvMoneyTip.setVisibility(View.VISIBLE);
                // setFontSize with true sizes in dp, so an amount of "8.8" shows as a 13 dp ¥
                // followed by a 23 dp 8.8.
                tvMoney.setText(new SpanUtils()
                        .append("¥").setFontSize(13, true)
                        .append(item.getMoney()).setFontSize(23, true)
                        .create());
                tvMoney.setTextColor(Color.parseColor("#FFE53535"));
                tvMoneyTip.setTextColor(Color.parseColor("#FFE53535"));
                break;
            //过期
            case 2:
                redPacketRight.setImageResource(R.mipmap.img_redpacket_open_overdue_right);
                redPacketLeft.setImageResource(R.mipmap.img_redpacket_open_overdue_left);
                tvRedPacketStatus.setText("过期红包");

                // Same amount layout as an opened packet, in a paler colour.
                tvMoney.setVisibility(View.VISIBLE);
                tvMoneyTip.setVisibility(View.VISIBLE);
                tvMoney.setText(new SpanUtils()
                        .append("¥").setFontSize(13, true)
                        .append(item.getMoney()).setFontSize(23, true)
                        .create());
                tvMoney.setTextColor(Color.parseColor("#FFF29A9A"));
                tvMoneyTip.setTextColor(Color.parseColor("#FFF29A9A"));
                break;
        }
    }
}
