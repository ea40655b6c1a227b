/*
 * Binds each StrategyListBean to one row of a list. BaseQuickAdapter calls convert for every row
 * it shows. convert fills the title, the HTML content, a date, an optional picture, the favourite
 * icon and two counters. It then registers taps on the collect and share areas as child clicks.
 */
package com.melridor.xinfinance.component.strategy.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.strategy.R;
import com.melridor.xinfinance.component.strategy.mvp.model.entity.StrategyListBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;

public class StrategyListAdapter extends BaseQuickAdapter<StrategyListBean, BaseViewHolder> {

    /**
     * The layout id is used for every row, and data may be null, as the annotation allows.
     */
    public StrategyListAdapter(int layoutResId, @Nullable List<StrategyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_item_strategy_title);
        TextView tvContent = helper.getView(R.id.tv_item_strategy_content);
        TextView tvTime = helper.getView(R.id.tv_item_strategy_time);
        ImageView ivImg = helper.getView(R.id.iv_item_strategy_img);
        ImageView ivCollect = helper.getView(R.id.iv_item_strategy_collect);
        TextView tvCollect = helper.getView(R.id.tv_item_strategy_collect);
        TextView tvShare = helper.getView(R.id.tv_item_strategy_share);

        tvTitle.setText(item.getTitle());

        tvContent.setText(Html.fromHtml(item.getContent()));

        // A new formatter is made on each bind, so no instance is shared between calls. It keeps
        // only the year, month and day of the creation time that TimeUtils parses on the next
        // line.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tvTime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(item.getCreateTime()),sdf));

        // With an empty or null image URL no load starts, and a recycled row drops any pending load
        // and the image its view already held.
        if (!TextUtils.isEmpty(item.getImage())){
            Picasso.get().load(item.getImage()).into(ivImg);
        } else {
            Picasso.get().cancelRequest(ivImg);
            ivImg.setImageDrawable(null);
        }

        // A favourite item gets the selected icon and any other item gets the normal one. Setting
        // the icon on every bind stops a recycled row from keeping the last item's state.
        ivCollect.setImageResource(item.getIsFavour() ? R.mipmap.icon_collect_sel : R.mipmap.icon_collect_nor);

        // With a count of 3 this reads 收藏3次, and the share line is built the same way.
        tvCollect.setText("收藏" + item.getFavNum() + "次");
        tvShare.setText("分享" + item.getPointNum() + "次");

        // Taps on these two areas go to the adapter's child-click listener, which tells them apart
        // by view id.
        helper.addOnClickListener(R.id.ll_item_strategy_collect);
        helper.addOnClickListener(R.id.ll_item_strategy_share);
    }
}
