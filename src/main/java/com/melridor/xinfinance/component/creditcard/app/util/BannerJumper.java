/*
 * Turns a tapped banner into navigation. It strips backslashes from the banner's extended field,
 * parses that JSON into a bean picked by the service type, and then either routes by path through
 * UserRouteUtils or opens WebActivity directly. Service types 1, 2, 3 and 5 are handled; any other
 * type falls through the switch and does nothing.
 */
package com.melridor.xinfinance.component.creditcard.app.util;

import android.app.Activity;
import android.os.Bundle;

import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.BannerCreditBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.BannerWebBean;

public class BannerJumper {
    public static void jump(Activity activity, BannerBean bannerBean) {
        // Removing every backslash turns escaped JSON such as {\"url\":\"x\"} into {"url":"x"}
        // before parsing. A null extended field throws here, before any case runs, even for case
        // 5, which never reads it.
        String extendedField = bannerBean.getExtendedField().replace("\\", "");

        switch (bannerBean.getServiceType()) {
            case 1://信用卡
                BannerCreditBean bannerCreditBean = JsonUtils.fromJson(extendedField, BannerCreditBean.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", bannerCreditBean.getCreditCardTypeId());
                UserRouteUtils.routeToTopActivityWithBundle("/credit_card/CreditCardInfoActivity", bundle);
                break;
            case 2://网页
                BannerWebBean bannerWebBean2 = JsonUtils.fromJson(extendedField, BannerWebBean.class);
                // A URL containing /exemption goes through routeIfIdentified to the benefit
                // activity rather than being opened as a web page, whatever its isLogin value.
                if (bannerWebBean2.getUrl().contains("/exemption")) {
                    UserRouteUtils.routeIfIdentified("/credit_card/BannerBenefitActivity");
                } else {
                    if (bannerWebBean2.getIsLogin() == 1) {//判断当前页面是否必须登录才能查看
                        if (!UserEntity.isLogin()) {//判断是否已经登录
                            // Only the route to the login screen happens; the banner page is not
                            // opened afterwards from here.
                            UserRouteUtils.routeToTopActivity("/mine/LoginActivity");//未登录则跳转到登录页面
                        } else {
                            WebActivity.startWithShare(activity, bannerWebBean2.getUrl() + (bannerWebBean2.getUrl().contains("?") ? "&" : "?") + "token=" + UserEntity.getToken(), bannerBean.getTitle(),bannerBean.getTitle(), bannerWebBean2.getShareContent());
                        }
                    } else {
                        // Builds the URL the same way as the logged-in branch, appending the token
                        // without checking login state.
                        WebActivity.startWithShare(activity, bannerWebBean2.getUrl() + (bannerWebBean2.getUrl().contains("?") ? "&" : "?") + "token=" + UserEntity.getToken(), bannerBean.getTitle(), bannerBean.getTitle(),bannerWebBean2.getShareContent());
                    }
                }

                break;
            case 3://信用卡图片
                BannerCreditBean bannerCreditBean3 = JsonUtils.fromJson(extendedField, BannerCreditBean.class);
                bundle = new Bundle();
                // Uses the same "id" key as case 1, but carries getCreditCardId instead of
                // getCreditCardTypeId, so the two target activities read different kinds of id
                // under one key.
                bundle.putInt("id", bannerCreditBean3.getCreditCardId());
                UserRouteUtils.routeToTopActivityWithBundle("/credit_card/CreditCardBankImagesLoopActivity", bundle);
                break;
            // The extended field is not used, but the replace above has still run on it.
            case 5:
                UserRouteUtils.routeToTopActivity("/credit_card/CreditCardListActivity");
                break;
        }
    }
}
