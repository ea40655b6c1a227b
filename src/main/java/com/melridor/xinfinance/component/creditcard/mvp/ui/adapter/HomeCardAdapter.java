/*
 * Binds hot-card items to tiles whose sizes all come from half the screen width, each with a
 * rounded logo and name, title and bank texts. convert casts each item to HotCardBean and hands it
 * to bindHotCard. bindHotCard loads the logo, then sets widths and heights on five nested views.
 * showOrderCount, set through setShowOrderCount, decides whether the order-count line shows and
 * which height ratio the tile uses.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.RoundedCornersTransform;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Declared with raw types, so the data list must hold only HotCardBean objects; any other item
 * fails the cast in convert with a ClassCastException.
 */
public class HomeCardAdapter extends BaseQuickAdapter {
    /**
     * Read on every bind. setShowOrderCount issues no refresh, so tiles that are already bound
     * keep their old layout until they are bound again.
     */
    private boolean showOrderCount;
    public HomeCardAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindHotCard(BaseViewHolder helper, HotCardBean item) {

        RelativeLayout rlItemHomeOutside = helper.getView(R.id.rl_item_home_outside);
        RelativeLayout rlItemHomeInside = helper.getView(R.id.rl_item_home_inside);
        RelativeLayout rlHomeCardLogo = helper.getView(R.id.rl_home_card_logo);
        View shadowItemHome = helper.getView(R.id.shadow_item_home);
        ImageView ivHomeCardLogo = helper.getView(R.id.iv_home_card_logo);
        TextView tvHomcCardName = helper.getView(R.id.tv_home_card_name);
        TextView tvHomcCardContent = helper.getView(R.id.tv_home_card_content);
        TextView tvHomcCardBank = helper.getView(R.id.tv_home_card_bank);
        TextView tvHomcCardPerson = helper.getView(R.id.tv_home_card_person);

        if (!TextUtils.isEmpty(item.getLogo())) {
            // RGB_565 keeps no alpha and uses two bytes per pixel, half of ARGB_8888. The image is
            // resized to DensityUtil.dp2px(147) by DensityUtil.dp2px(91) and rounded with radius
            // 10.
            Picasso.get().load(item.getLogo())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .transform(new RoundedCornersTransform(10))
                    .resize(DensityUtil.dp2px(147), DensityUtil.dp2px(91))
                    .config(Bitmap.Config.RGB_565)
                    .into(ivHomeCardLogo);
        } else {
            Picasso.get().cancelRequest(ivHomeCardLogo);
            ivHomeCardLogo.setImageDrawable(null);
        }
        tvHomcCardName.setText(item.getName());
        tvHomcCardContent.setText(item.getTitle());
        tvHomcCardBank.setText(item.getBankName());

        RelativeLayout.LayoutParams layoutParamsLogo = (RelativeLayout.LayoutParams) ivHomeCardLogo.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsOutSide = (LinearLayout.LayoutParams) rlItemHomeOutside.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsInside = (RelativeLayout.LayoutParams) rlItemHomeInside.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsShadow = (RelativeLayout.LayoutParams) shadowItemHome.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsLogoRl = (RelativeLayout.LayoutParams) rlHomeCardLogo.getLayoutParams();

        // 按半个屏幕宽度计算卡片各部分尺寸
        float logoWidth = ScreenUtils.getScreenWidth() / 2f - DensityUtil.dp2px(42);
        float bigWidth = ScreenUtils.getScreenWidth() / 2f - DensityUtil.dp2px(14);
        float smallWidth = bigWidth * 0.69135803f;
        float logoHeight = logoWidth * 0.63265306f;
        float bigHeight;
        if (showOrderCount) {
            tvHomcCardPerson.setVisibility(View.VISIBLE);
            // Only this branch shows the count line and uses the larger height ratio; the count is
            // concatenated before the fixed suffix.
            tvHomcCardPerson.setText(item.getOrderAcount()+"人已下卡成功");
            bigHeight = bigWidth * 1.2682927f;
        } else {
            // GONE rather than INVISIBLE, so the hidden line takes no space.
            tvHomcCardPerson.setVisibility(View.GONE);
            bigHeight = bigWidth * 1.1481482f;
        }


        // Each cast truncates. On a screen 1080 px wide at 3 px per dp: logoWidth = 540 - 126 =
        // 414, logoHeight = 261, bigWidth = 540 - 42 = 498, smallWidth = 344. bigHeight is 631
        // when the order count shows and 571 when it does not.
        layoutParamsLogo.width = (int) logoWidth;
        layoutParamsLogo.height = (int) logoHeight;
        layoutParamsOutSide.width = (int) bigWidth;
        layoutParamsOutSide.height = (int) bigHeight;
        layoutParamsInside.width = (int) bigWidth;
        layoutParamsShadow.width = (int) bigWidth;
        // The shadow gets the tile's full width and a height of smallWidth, which is 0.69135803 of
        // bigWidth, so its height also follows the screen width.
        layoutParamsShadow.height = (int) smallWidth;
        // The logo container is DensityUtil.dp2px(5) taller than the logo itself.
        layoutParamsLogoRl.height = (int) (logoHeight +  DensityUtil.dp2px(5));

        // Every params object is written back, so each of the five views requests layout at its
        // new size. The inner layout receives only a width.
        ivHomeCardLogo.setLayoutParams(layoutParamsLogo);
        rlItemHomeOutside.setLayoutParams(layoutParamsOutSide);
        rlItemHomeInside.setLayoutParams(layoutParamsInside);
        shadowItemHome.setLayoutParams(layoutParamsShadow);
        rlHomeCardLogo.setLayoutParams(layoutParamsLogoRl);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        HotCardBean hotCardBean = (HotCardBean) item;
        bindHotCard(helper, hotCardBean);
    }

    public void setShowOrderCount(boolean showOrderCount)
    {
        this.showOrderCount = showOrderCount;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        return viewHolder;
    }
}
