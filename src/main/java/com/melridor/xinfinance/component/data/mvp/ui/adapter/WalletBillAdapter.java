/*
 * Binds wallet bill rows in one of two modes fixed by the constructor's type. Type 1 shows the
 * amount with a plus sign in green; any other type shows it plainly in dark grey together with a
 * withdrawal status label. Remark, creation time and type name are bound in both modes.
 */
package com.melridor.xinfinance.component.data.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.mvp.model.entity.WalletBillListBean;

import java.util.List;

public class WalletBillAdapter extends BaseQuickAdapter<WalletBillListBean, BaseViewHolder> {

    /**
     * Read on every bind but set only in the constructor, so one adapter never switches modes.
     */
    private int type;

    public WalletBillAdapter(int layoutResId, @Nullable List<WalletBillListBean> data, int type) {
        super(layoutResId, data);

        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBillListBean item) {
        TextView tv_bill_service = helper.getView(R.id.tv_bill_service);
        TextView tv_bill_memo = helper.getView(R.id.tv_bill_memo);
        TextView tv_bill_time = helper.getView(R.id.tv_bill_time);
        TextView tv_bill_money = helper.getView(R.id.tv_bill_money);

        tv_bill_memo.setText(item.getRemark());
        tv_bill_time.setText(item.getCreateTime());
        // In type 1 mode tv_bill_last is never written here, so it keeps the text the layout gives
        // it.
        if(type == 1){
            tv_bill_money.setText("+" + UserRouteUtils.formatAmount(item.getTotal()));
            tv_bill_money.setTextColor(Color.parseColor("#22D865"));
        }else{
            tv_bill_money.setText(UserRouteUtils.formatAmount(item.getTotal()));
            tv_bill_money.setTextColor(Color.parseColor("#222222"));

            // Only entries whose own type is 0 get a status label: status 0 shows in progress, 1
            // success and 2 failure. Any other status leaves tv_bill_last empty.
            helper.setText(R.id.tv_bill_last, "");
            if(item.getType() == 0){
                switch (item.getStatus()){
                    case 0 :
                        helper.setText(R.id.tv_bill_last, "提现中");
                        break;
                    case 1 :
                        helper.setText(R.id.tv_bill_last, "提现成功");
                        break;
                    case 2 :
                        helper.setText(R.id.tv_bill_last, "提现失败");
                        break;
                    default:
                        break;
                }
            }
        }
        // The type name comes from the bill item, not from the adapter's type field.
        tv_bill_service.setText(item.getTypeName());
    }
}
