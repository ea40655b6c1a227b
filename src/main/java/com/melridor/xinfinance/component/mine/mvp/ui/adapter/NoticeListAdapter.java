/*
 * Binds each notification record to a list row, filling the title, time, text, icon and read
 * marker, and deciding whether to show the arrow that marks a row as openable. Rows are recycled,
 * so every view the binder touches gets a value on each call. Taps on the right-side menu and on
 * the content area are registered as child clicks, so the host handles them through the adapter's
 * child-click listener rather than a whole-row click.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.CircleTransform;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.mvp.model.entity.NoticeListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> {


    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean item) {

        ((TextView) helper.getView(R.id.tv_notification_type)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_notification_time)).setText(item.getCreateTime());

        ((TextView) helper.getView(R.id.tv_notification_content)).setText(item.getDetail());

        helper.addOnClickListener(R.id.rl_right_menu)
                .addOnClickListener(R.id.rl_notification_content);

        // The arrow view is reused across rows, so it is hidden first and then shown only when a
        // case below enables it.
        ImageView iv_clickable = helper.getView(R.id.iv_clickable);

        iv_clickable.setVisibility(View.GONE);

        // The listed type codes always show the arrow. Any other code shows it only when the
        // extended field parses as a JSON object that contains a "url" key, for example
        // {"url":"..."}.
        switch (item.getType()) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                iv_clickable.setVisibility(View.VISIBLE);
                break;
            default:
                try {
                    // A null extended field, a string that is not a JSON object, or an object
                    // without "url" all end with the arrow hidden. getString throws JSONException
                    // when the key is absent, so that case reaches the catch block.
                    if (item.getExtendedField() != null) {
                        JSONObject jsonObject = new JSONObject(item.getExtendedField());
                        jsonObject.getString("url");

                        if (jsonObject.has("url")) {
                            iv_clickable.setVisibility(View.VISIBLE);
                        } else {
                            iv_clickable.setVisibility(View.GONE);
                        }
                    } else {
                        iv_clickable.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iv_clickable.setVisibility(View.GONE);
                }

                break;
        }


        // A non-empty icon address is loaded by Picasso and cut to a circle. Otherwise the default
        // user icon is set, so a recycled row does not keep the last row's picture.
        if (UserRouteUtils.hasText(item.getIcon())) {
            Picasso.get().load(item.getIcon()).transform(new CircleTransform()).into((ImageView) helper.getView(R.id.iv_notification_type));
        } else {
            ImageView imageView = helper.getView(R.id.iv_notification_type);
            imageView.setImageResource(R.mipmap.icon_messagelist_user);
        }

        int colorContent = 0;
        // Status 0 shows the dot and a darker grey for the content text. Any other status hides
        // the dot and uses a lighter grey.
        if (item.getStatus() == 0) {
            //未读
            helper.getView(R.id.view_read_status).setVisibility(View.VISIBLE);
            colorContent = R.id.tv_notification_content;
            helper.setTextColor(colorContent, Color.parseColor("#666666"));
        } else {
            helper.getView(R.id.view_read_status).setVisibility(View.GONE);
            colorContent = R.id.tv_notification_content;
            helper.setTextColor(colorContent, Color.parseColor("#C0C0C4"));
        }
    }
}
