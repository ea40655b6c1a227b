/*
 * Binds one collected article row: title, HTML-rendered content, creation date, an optional image,
 * and favourite and share counts.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.mvp.model.entity.CollectBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyCollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {


    public MyCollectAdapter(int layoutResId, @Nullable List<CollectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean item) {
        TextView mTitle = helper.getView(R.id.tv_item_my_collect_title);
        TextView mContent = helper.getView(R.id.tv_item_my_collect_content);
        TextView mTime = helper.getView(R.id.tv_item_my_collect_time);
        ImageView mImage = helper.getView(R.id.iv_item_my_collect_img);
        TextView mCollectNumber = helper.getView(R.id.tv_item_my_collect_collect);
        TextView mShareNumber = helper.getView(R.id.tv_item_my_collect_share);

        mTitle.setText(item.getTitle());
        // Content is parsed as HTML, so tags become styled text instead of showing literally.
        mContent.setText(Html.fromHtml(item.getContent()));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // createTime is parsed with TimeUtils' default pattern and formatted back as yyyy-MM-dd,
        // which drops the time of day.
        mTime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(item.getCreateTime()), format));
        // Nothing is loaded when the URL is empty. The ImageView is then cleared.
        if (!TextUtils.isEmpty(item.getImage())) {
            Picasso.get().load(item.getImage()).into(mImage);
        } else {
            // Cancelling first stops a load started for this recycled view's previous item from
            // filling it after it is cleared.
            Picasso.get().cancelRequest(mImage);
            mImage.setImageDrawable(null);
        }

        // getFavNum and getPointNum fill the collect and share counters, each wrapped in fixed
        // text.
        mCollectNumber.setText("收藏" + item.getFavNum() + "次");
        mShareNumber.setText("分享" + item.getPointNum() + "次");
    }
}
