/*
 * Binds payment methods to rows, each with an icon, a name and a check mark that shows only for
 * the selected entry. selectItem sets the selected flag on the beans themselves, then redraws the
 * whole list so every row's mark matches its bean.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PayListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PayListAdapter extends BaseQuickAdapter<PayListBean, BaseViewHolder> {

    public PayListAdapter(int layoutResId, @Nullable List<PayListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean item) {
        ImageView imageView = helper.getView(R.id.iv_pay_icon);
        TextView textView = helper.getView(R.id.tv_pay_name);
        ImageView ivStatus = helper.getView(R.id.iv_pay_status);


        // An icon is loaded only when the address is non-empty.
        if (UserRouteUtils.hasText(item.getIcon())) {
            Picasso.get().load(item.getIcon()).into(imageView);
        }

        textView.setText(item.getPayName());

        if(item.isSelect()){
            ivStatus.setVisibility(View.VISIBLE);
        }else{
            ivStatus.setVisibility(View.GONE);
        }

    }

    /**
     * 选中某一item
     */
    public void selectItem(int index){
        // Each bean's position comes from indexOf, which returns the first equal element. Beans
        // that compare equal therefore all follow the first one's position. An index outside the
        // list clears every selection.
        for (PayListBean bean: getData()){
            if(getData().indexOf(bean) == index){
                bean.setSelect(true);
            }else{
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
