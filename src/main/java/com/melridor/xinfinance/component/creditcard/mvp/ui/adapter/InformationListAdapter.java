/*
 * Fills each news row with its title, a publish date and an optional image loaded through Picasso.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.InformationListBean;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description:资讯列表
 */
public class InformationListAdapter extends BaseQuickAdapter<InformationListBean, BaseViewHolder> {
    public InformationListAdapter(int layoutResId, @Nullable List<InformationListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InformationListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_information_img = helper.getView(R.id.iv_information_img);
        //设置时间格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        // The create-time string is parsed to milliseconds with TimeUtils' default pattern, then
        // re-formatted as year, month and day and suffixed with 发布.
        String time = TimeUtils.millis2String(TimeUtils.string2Millis(item.getCreateTime()), format);
        tv_title.setText(item.getTitle());
        tv_time.setText(time + "发布");
        // An image request is made only for a URL with text; otherwise the ImageView is cleared.
        if (UserRouteUtils.hasText(item.getImage())) {
            Picasso.get()
                    .load(item.getImage())
                    .into(iv_information_img);
        } else {
            // Rows are reused, so a load started for this view's previous item could finish later
            // and show the wrong image; cancelling it first prevents that.
            Picasso.get().cancelRequest(iv_information_img);
            iv_information_img.setImageDrawable(null);
        }

    }
}
