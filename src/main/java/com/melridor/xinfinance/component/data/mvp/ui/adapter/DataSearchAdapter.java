/*
 * Binds each DataListBean to a row with an avatar, a display name, four activity counts and a
 * WeChat icon. Taps on the phone and WeChat icons reach the host as item-child clicks. Because
 * type is read on every bind, rows drawn before a setType call keep their old badge state until
 * they are rebound.
 */
package com.melridor.xinfinance.component.data.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonres.view.CircleImageView;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * users的适配器
 */
public class DataSearchAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {

    /**
     * A value of 2 turns on the grade badge in convert(). Any other value leaves tv_user_position
     * unchanged.
     */
    private int type = 1;

    public DataSearchAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        CircleImageView iv_user_head = helper.getView(R.id.iv_user_head);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        ImageView iv_user_wx = helper.getView(R.id.iv_user_wx);
        TextView tv_spread_content = helper.getView(R.id.tv_spread_content);
        TextView tv_card_content = helper.getView(R.id.tv_card_content);
        TextView tv_integral_content = helper.getView(R.id.tv_integral_content);
        TextView tv_leon_content = helper.getView(R.id.tv_leon_content);

        // These registrations route taps on the two icons to the adapter's item-child click
        // listener, which reports the row position.
        helper.addOnClickListener(R.id.iv_user_tel)
                .addOnClickListener(R.id.iv_user_wx);

        // Without an icon, the pending load is cancelled and the image cleared, so a recycled row
        // does not keep the previous user's avatar.
        if(UserRouteUtils.hasText(item.getIcon())){
            Picasso.get().load(item.getIcon()).into(iv_user_head);
        } else {
            Picasso.get().cancelRequest(iv_user_head);
            iv_user_head.setImageDrawable(null);
        }
        // An empty real name falls back to the mobile number; for example, a realname of "" shows
        // getMobile() instead.
        tv_user_name.setText(item.getRealname().equals("") ? item.getMobile() : item.getRealname());
        // Concatenating with "" turns each count into text before it is set.
        tv_spread_content.setText("" + item.getExtendPersonCount());
        tv_card_content.setText("" + item.getCardOrderNum());
        tv_integral_content.setText("" + item.getPointOrderNum());
        tv_leon_content.setText("" + item.getLoanOrderNum());

        TextView tv_card_title = helper.getView(R.id.tv_card_title);
        TextView tv_leon_title = helper.getView(R.id.tv_leon_title);
        TextView tv_integral_title = helper.getView(R.id.tv_integral_title);
        TextView tv_spread_title = helper.getView(R.id.tv_spread_title);

        // An empty WeChat value hides the icon, so its registered click cannot be triggered.
        if (item.getWechat().equals("")) {
            iv_user_wx.setVisibility(View.GONE);
        } else {
            iv_user_wx.setVisibility(View.VISIBLE);
        }

        TextView tv_user_position = helper.getView(R.id.tv_user_position);
        if (type == 2) {
            // Grades 1 to 4 each pick a label and a matching background shape; any other grade
            // sets nothing here.
            switch (item.getGradeId()) {
                case 1:
                    tv_user_position.setText("喵长工");
                    tv_user_position.setBackgroundResource(R.drawable.shape_data_item_text_bg_1);
                    break;
                case 2:
                    tv_user_position.setText("喵富农");
                    tv_user_position.setBackgroundResource(R.drawable.shape_data_item_text_bg_2);
                    break;
                case 3:
                    tv_user_position.setText("喵员外");
                    tv_user_position.setBackgroundResource(R.drawable.shape_data_item_text_bg_3);
                    break;
                case 4:
                    tv_user_position.setText("喵土豪");
                    tv_user_position.setBackgroundResource(R.drawable.shape_data_item_text_bg_4);
                    break;
                default:
                    break;
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
