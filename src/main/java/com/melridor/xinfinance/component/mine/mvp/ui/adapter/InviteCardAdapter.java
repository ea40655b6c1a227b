/*
 * Pages through invitation cards, one card per background image URL, each showing the current
 * user's avatar, name, mobile, invite code and a QR bitmap. setData replaces the URL list and the
 * bitmap. getCount turns the list size into a page count, and instantiateItem maps a page back to
 * a URL with position modulo size. Every card fills two copies of each field from
 * UserEntity.getUser(). setPrimaryItem records the current card's rl_save_layout so callers can
 * fetch it through getSaveLayout.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.RoundedCornersTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InviteCardAdapter extends PagerAdapter {

    private Context context;
    /**
     * Owned copy of the URLs; setData clears and refills it rather than keeping the caller's list.
     */
    private List<String> imageUrls = new ArrayList<>();
    private Bitmap qrBitmap;
    /**
     * Null until the pager first reports a primary item.
     */
    private View saveLayout;

    public InviteCardAdapter(Context context){
        this.context = context;
    }

    public View getSaveLayout() {
        return saveLayout;
    }

    /**
     * No notifyDataSetChanged is issued here, so the pager sees the new data only once a caller
     * notifies it or sets the adapter.
     */
    public void setData(List<String> imageUrls, Bitmap qrBitmap) {
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        this.qrBitmap = qrBitmap;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // Zero pages for an empty list means instantiateItem never runs, which keeps position %
        // size from dividing by zero.
        if (imageUrls.size() == 0) {
            return 0;
        } else if (imageUrls.size() == 1) {
            return 1;
        } else {
            // With several URLs the large count lets the user keep swiping while the modulo
            // repeats the backgrounds: with 3 URLs, page 5 shows URL 5 % 3 = 2.
            return 127;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; container.addView below attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_card, null);
        ImageView iv_card_bg = view.findViewById(R.id.iv_card_bg);
        ImageView iv_card_bg2 = view.findViewById(R.id.iv_card_bg_2);
        TextView tv_user_name = view.findViewById(R.id.tv_user_name);
        TextView tv_user_name2 = view.findViewById(R.id.tv_user_name_2);
        ImageView iv_user_head = view.findViewById(R.id.iv_user_head);
        ImageView iv_user_head2 = view.findViewById(R.id.iv_user_head_2);
        TextView tv_user_phone = view.findViewById(R.id.tv_user_mobile);
        TextView tv_user_phone2 = view.findViewById(R.id.tv_user_mobile_2);
        TextView tv_invite_code = view.findViewById(R.id.tv_invite_code);
        TextView tv_invite_code2 = view.findViewById(R.id.tv_invite_code_2);
        ImageView iv_qr_code = view.findViewById(R.id.iv_qr_code);
        ImageView iv_qr_code2 = view.findViewById(R.id.iv_qr_code_2);

        // The first background gets rounded corners from RoundedCornersTransform(22), and the
        // second copy is loaded the same way without them. Both are resized to 285 by 433 dp,
        // decoded as RGB_565, and bypass Picasso's memory cache.
        if (UserRouteUtils.hasText(imageUrls.get(position % imageUrls.size()))) {
            Picasso.get().load(imageUrls.get(position % imageUrls.size()))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .resize(DensityUtil.dp2px(285), DensityUtil.dp2px(433))
                    .config(Bitmap.Config.RGB_565)
                    .transform(new RoundedCornersTransform(22))
                    .into(iv_card_bg);
        }
        if (UserRouteUtils.hasText(imageUrls.get(position % imageUrls.size()))) {
            Picasso.get().load(imageUrls.get(position % imageUrls.size()))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .resize(DensityUtil.dp2px(285), DensityUtil.dp2px(433))
                    .config(Bitmap.Config.RGB_565)
                    .into(iv_card_bg2);
        }
        // The avatar is loaded only when the user has icon text; otherwise the head views keep the
        // layout's image.
        if (UserRouteUtils.hasText(UserEntity.getUser().getIcon())) {
            Picasso.get().load(UserEntity.getUser().getIcon()).into(iv_user_head);
        }
        if (UserRouteUtils.hasText(UserEntity.getUser().getIcon())) {
            Picasso.get().load(UserEntity.getUser().getIcon()).into(iv_user_head2);
        }
        tv_user_name.setText(UserEntity.getUser().getRealname());
        tv_user_name2.setText(UserEntity.getUser().getRealname());
        tv_user_phone.setText(UserEntity.getUser().getMobile());
        tv_user_phone2.setText(UserEntity.getUser().getMobile());
        tv_invite_code.setText("邀请码:"+UserEntity.getUser().getReferKey());
        tv_invite_code2.setText("邀请码:"+UserEntity.getUser().getReferKey());
        // When no QR bitmap has been set, the QR views are left as inflated.
        if(qrBitmap != null){
            Glide.with(context)
                    .load(qrBitmap)
                    .into(iv_qr_code);
            Glide.with(context)
                    .load(qrBitmap)
                    .into(iv_qr_code2);
            Glide.with(context)
                    .load(qrBitmap)
                    .into(iv_qr_code);
            Glide.with(context)
                    .load(qrBitmap)
                    .into(iv_qr_code2);
        }
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated view itself is the page key, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated on each call, so saveLayout tracks the page the pager last reported as primary.
        saveLayout = ((View) object).findViewById(R.id.rl_save_layout);
    }
}
