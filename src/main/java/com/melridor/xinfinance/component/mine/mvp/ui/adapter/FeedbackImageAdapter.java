/*
 * Shows feedback image URLs as equal squares, each with a delete icon. convert sizes each cell
 * from the screen width, loads the URL with Picasso, and registers the delete icon for child
 * clicks.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FeedbackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Defaults to false, so the delete icon stays visible unless this is set.
     */
    private boolean hideDelete;

    public FeedbackImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // w is a quarter of ArmsUtils.getScreenWidth(mContext) minus
        // ArmsUtils.dip2px(mContext, 88), rounded down by integer division. The image is a w by w
        // square.
        int w = (com.jess.arms.utils.ArmsUtils.getScreenWidth(mContext) - com.jess.arms.utils.ArmsUtils.dip2px(mContext, 88)) / 4;
        // On a 1080 px wide screen at density 3, dip2px(88) is 264, so w is (1080 - 264) / 4 =
        // 204; the root becomes 252 by 222 and the image 204 by 204.
        RelativeLayout linearLayout = helper.getView(R.id.rl_feedback_item_root);
        ViewGroup.LayoutParams linearLayoutParams = linearLayout.getLayoutParams();
        // The root is ArmsUtils.dip2px(mContext, 16) wider and ArmsUtils.dip2px(mContext, 6)
        // taller than the image, which leaves room around it.
        linearLayoutParams.width = w + com.jess.arms.utils.ArmsUtils.dip2px(mContext, 16);
        linearLayoutParams.height = w + com.jess.arms.utils.ArmsUtils.dip2px(mContext, 6);
        linearLayout.setLayoutParams(linearLayoutParams);

        ImageView iv_img_feed = helper.getView(R.id.iv_img_feed);
        // The image's parent must be a RelativeLayout for this cast to hold.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) iv_img_feed.getLayoutParams();
        linearParams.width = w;
        linearParams.height = w;
        iv_img_feed.setLayoutParams(linearParams);

        // The URL is loaded only when UserRouteUtils.hasText accepts it.
        if (UserRouteUtils.hasText(item)) {
            Picasso.get().load(item).into(iv_img_feed);
        }

        // Taps on the delete icon are reported to the adapter's item child click listener.
        helper.addOnClickListener(R.id.iv_img_delete);

        if (hideDelete) {
            // INVISIBLE rather than GONE keeps the icon's space, so cells keep the same size
            // either way.
            helper.getView(R.id.iv_img_delete).setVisibility(View.INVISIBLE);
        }
    }
}
