/*
 * Binds each MyCreditCardBean to a card-shaped row. The row gets a rounded background in the
 * bank's colour, a bank image and a circular logo loaded by Picasso, and texts for bank, card
 * tail, remark, days left, and the bill and repayment dates. convert builds a fresh background
 * drawable for each bind and sets every text, size and visibility each time, so recycled rows
 * carry nothing from earlier items.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.CircleTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.MyCreditCardBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyCreditCardAdapter  extends BaseQuickAdapter<MyCreditCardBean, BaseViewHolder> {
    public MyCreditCardAdapter(int layoutResId,  @Nullable List<MyCreditCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCreditCardBean item) {
        RelativeLayout rootRL = helper.getView(R.id.rl_item_add_credit_card_list_root);

        ImageView imageImg = (ImageView) helper.getView(R.id.iv_item_add_credit_card_list_img);
        ImageView logoImg = (ImageView)helper.getView(R.id.iv_item_add_credit_card_list_logo);
        TextView nameTv = (TextView) helper.getView(R.id.tv_item_add_credit_card_list_name);
        TextView noTv = (TextView) helper.getView(R.id.tv_item_add_credit_card_list_no);
        TextView remarkTv = (TextView) helper.getView(R.id.tv_item_add_credit_card_list_remark);
        TextView dayTv = (TextView) helper.getView(R.id.tv_item_add_credit_card_list_day);
        TextView dayDesTv = (TextView) helper.getView(R.id.tv_item_add_credit_card_list_day_des);
        TextView billTv = (TextView) helper.getView(R.id.tv_item_add_credit_card_list_day_bill);
        TextView repayTv = (TextView) helper.getView(R.id.tv_item_add_credit_card_list_day_repay);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(item.getBankBgColor()));
        // The 12 dp corner radius is converted to pixels through ArmsUtils using the adapter's
        // context.
        gradientDrawable.setCornerRadius(com.jess.arms.utils.ArmsUtils.dip2px(mContext, 12));
        // setBackground exists from API 16 (JELLY_BEAN). Older devices get the same drawable
        // through setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootRL.setBackground(gradientDrawable);
        } else {
            rootRL.setBackgroundDrawable(gradientDrawable);
        }
        // A blank URL issues no load, so the image view is cleared of what it last showed in a
        // recycled row.
        if (UserRouteUtils.hasText(item.getBankBg())){
            Picasso.get().load(item.getBankBg()).into(imageImg);
        } else {
            Picasso.get().cancelRequest(imageImg);
            imageImg.setImageDrawable(null);
        }
        if (UserRouteUtils.hasText(item.getBankLogo())){
            // CircleTransform runs on the decoded bitmap before it is displayed, so the logo shows
            // as a circle.
            Picasso.get().load(item.getBankLogo()).transform(new CircleTransform()).into(logoImg);
        } else {
            Picasso.get().cancelRequest(logoImg);
            logoImg.setImageDrawable(null);
        }
        nameTv.setText(item.getBankName());
        // The card field follows a fixed tail-number prefix, so a value of 1234 reads as that
        // prefix plus 1234.
        noTv.setText("尾号" + item.getCard());
        remarkTv.setText(item.getRemark());
        int noticeDate = item.getNoticeDate();
        // Zero shows a fixed repayment-day-reached text at 16sp and hides the description. Any
        // other value, negative ones included, shows the number at 32sp with the description
        // visible. Text size is set in both branches, so a recycled row never keeps the other
        // size.
        if (noticeDate == 0) {
            dayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dayTv.setText("已到还款日");
            dayDesTv.setVisibility(View.GONE);
        } else {
            dayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            dayTv.setText(String.valueOf(noticeDate));
            dayDesTv.setVisibility(View.VISIBLE);
        }
        // formatDate returns its input unchanged, so both dates show exactly as the bean holds
        // them.
        billTv.setText("账单日 " + formatDate(item.getBillDate()));
        repayTv.setText("还款日 " + formatDate(item.getRepaymentDate()));
    }

    private String formatDate(String oldDate) {
        return oldDate;
    }
}
