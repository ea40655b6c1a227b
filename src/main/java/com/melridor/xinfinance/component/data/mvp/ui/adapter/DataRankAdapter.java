/*
 * Binds ranking rows: an avatar, name, mobile, ten-day personal count, team total, and a rank
 * marker taken from each item's topNum. Ranks 1 to 3 show a medal image with empty number text,
 * other ranks show a zero-padded number, and a hint view appears when a row ties with the row
 * above it. The rank lookup reads the list passed to the constructor at the item's index in
 * getData(), so both must hold the same items in the same order.
 */
package com.melridor.xinfinance.component.data.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.CircleTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataRankListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DataRankAdapter extends BaseQuickAdapter<DataRankListBean, BaseViewHolder> {

    private List<DataRankListBean> rankList;
    public DataRankAdapter(int layoutResId, @Nullable List<DataRankListBean> data) {
        super(layoutResId, data);
        this.rankList = data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DataRankListBean item) {
        ImageView data_rank_index = (ImageView) helper.getView(R.id.iv_rank_index);
        TextView rank_index = (TextView) helper.getView(R.id.tv_rank_index);
        TextView rank_index_hint = (TextView) helper.getView(R.id.tv_rank_index_hint);
        ImageView iv_rank_icon = (ImageView) helper.getView(R.id.iv_rank_icon);
        TextView tv_rank_name = (TextView) helper.getView(R.id.tv_rank_name);
        TextView tv_rank_mobile = (TextView) helper.getView(R.id.tv_rank_mobile);
        TextView tv_rank_personal_count = (TextView) helper.getView(R.id.tv_rank_personal_count);
        TextView tv_rank_count = (TextView) helper.getView(R.id.tv_rank_count);

        // Without an icon, any pending Picasso load for this recycled view is cancelled first, so
        // it cannot replace the default head image later.
        if(UserRouteUtils.hasText(item.getIcon())){
            Picasso.get().load(item.getIcon())
                    .transform(new CircleTransform())
                    .placeholder(R.mipmap.img_headportrait)
                    .error(R.mipmap.img_headportrait)
                    .into(iv_rank_icon);
        }else{
            Picasso.get().cancelRequest(iv_rank_icon);
            iv_rank_icon.setImageResource(R.mipmap.img_headportrait);
        }
        tv_rank_name.setText(item.getRealname());
        tv_rank_mobile.setText(item.getMobile());
        tv_rank_personal_count.setText("十日内个人办卡：" + item.getSelfNum() + "张");
        tv_rank_count.setText("团队累计办卡：" + item.getTeamNum() + "张");

        // indexOf matches by equals, so if two items are equal the later one gets the first one's
        // index.
        int index = getData().indexOf(item);
        int topNum = rankList.get(index).getTopNum();
        if(topNum == 1){
            data_rank_index.setVisibility(View.VISIBLE);
            data_rank_index.setImageResource(R.mipmap.img_ranking_one);
            rank_index.setText("");
            rank_index_hint.setTextColor(Color.parseColor("#FFFFFF"));
        }else if(topNum == 2){
            data_rank_index.setVisibility(View.VISIBLE);
            data_rank_index.setImageResource(R.mipmap.img_ranking_two);
            rank_index.setText("");
            rank_index_hint.setTextColor(Color.parseColor("#FFFFFF"));
        }else if(topNum == 3){
            data_rank_index.setVisibility(View.VISIBLE);
            data_rank_index.setImageResource(R.mipmap.img_ranking_three);
            rank_index.setText("");
            rank_index_hint.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            // Ranks below 10 gain a leading zero, so 7 becomes "07" and 12 stays "12"; INVISIBLE,
            // unlike GONE, keeps the medal's space in the layout.
            rank_index.setText(topNum < 10 ? "0" + topNum : String.valueOf(topNum));
            data_rank_index.setVisibility(View.INVISIBLE);
            rank_index_hint.setTextColor(Color.parseColor("#999999"));
        }
        // A tie shows the hint: if rows 3 and 4 both have topNum 5, row 4's hint is visible. Row 0
        // never shows it because no row sits above it.
        if(index > 0 && rankList.get(index - 1).getTopNum() == rankList.get(index).getTopNum()){
            rank_index_hint.setVisibility(View.VISIBLE);
        }else{
            rank_index_hint.setVisibility(View.GONE);
        }
    }
}
