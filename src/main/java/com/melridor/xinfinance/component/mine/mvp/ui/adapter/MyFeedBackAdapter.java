/*
 * Binds one submitted feedback entry: its type, creation time, optional order number, question
 * text and reply status.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.mvp.model.entity.MyFeedBackBean;

import java.util.List;

public class MyFeedBackAdapter extends BaseQuickAdapter<MyFeedBackBean, BaseViewHolder> {


    public MyFeedBackAdapter(int layoutResId, @Nullable List<MyFeedBackBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFeedBackBean item) {

        TextView tvType = helper.getView(R.id.tv_item_my_feed_back_type);
        TextView tvDate = helper.getView(R.id.tv_item_my_feed_back_date);
        TextView tvOrder = helper.getView(R.id.tv_item_my_feed_back_order);
        TextView tvQuestion = helper.getView(R.id.tv_item_my_feed_back_question);
        TextView tvReplay = helper.getView(R.id.tv_item_my_feed_back_replay);

        tvType.setText(item.getTypeName());
        tvDate.setText(item.getCreateTime());
        // Without an order number the label is set to an empty string instead of a bare prefix.
        String cardOrderSn = TextUtils.isEmpty(item.getCardOrderSn())?"":"订单号：" + item.getCardOrderSn();
        tvOrder.setText(cardOrderSn);
        tvQuestion.setText(item.getContent());
        // Both branches set colour and text because holders are reused: an entry with no reply yet
        // shows a fixed waiting message in light grey (#C0C0C4), and an answered entry shows the
        // reply in dark grey (#666666).
        if (TextUtils.isEmpty(item.getReply())) {
            tvReplay.setTextColor(Color.parseColor("#C0C0C4"));
            tvReplay.setText("已收到您的反馈，请耐心等待我的回复。");
        } else {
            tvReplay.setTextColor(Color.parseColor("#666666"));
            tvReplay.setText(item.getReply());
        }
    }
}
