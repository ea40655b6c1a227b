/*
 * Routes to ARouter paths, redirecting to the login or identity page when the user state in
 * UserEntity does not allow the target. It also formats amounts, masks ID and phone numbers and
 * stores the withdrawal agreement checkbox. Every guarded route ends in
 * routeToTopActivityWithBundle, so the topmost activity is the navigation context. Login is
 * checked before identity only in goToIdentifyOrLogin and the routes that call it.
 */
package com.melridor.xinfinance.commonsdk.util;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 页面跳转 (登录、实名拦截) 以及金额、手机号等的格式化
 */
public class UserRouteUtils {

    private static final String LOGIN_PATH = "/mine/LoginActivity";
    private static final String IDENTIFY_PATH = "/mine/IdentifyActivity";
    private static final String SP_TAKE_MONEY = "sp_take_money";
    private static final String KEY_TAKE_MONEY_SELECTED = "take_money_agree_selected";

    /*================   跳转  ================*/

    public static void routeTo(Context context, String path) {
        // This is the only route that uses the given context rather than the top activity.
        ARouter.getInstance().build(path).navigation(context);
    }

    /**
     * 从当前最上层的页面跳转
     */
    public static void routeToTopActivity(String path) {
        routeToTopActivityWithBundle(path, null);
    }

    public static void routeToTopActivityWithBundle(String path, Bundle bundle) {
        // ActivityUtils.getTopActivity supplies the context, so these routes can be called without
        // holding an activity.
        ARouter.getInstance().build(path).with(bundle).navigation(ActivityUtils.getTopActivity());
    }

    /**
     * 已登录则跳转, 否则去登录
     */
    public static void routeIfLoggedIn(String path) {
        routeIfLoggedInWithBundle(path, null);
    }

    public static void routeIfLoggedInWithBundle(String path, Bundle bundle) {
        // The bundle goes only to the original target; the login page gets none.
        routeToTopActivityWithBundle(UserEntity.isLogin() ? path : LOGIN_PATH, UserEntity.isLogin() ? bundle : null);
    }

    /**
     * 已实名则跳转, 否则去实名认证
     */
    public static void routeIfIdentified(String path) {
        routeIfIdentifiedWithBundle(path, null);
    }

    public static void routeIfIdentifiedWithBundle(String path, Bundle bundle) {
        // Only identity is checked, so a logged-out user is also sent to the identity page,
        // whereas routeIfIdentifiedOrLogin sends that user to login.
        routeToTopActivityWithBundle(UserEntity.isIdentify() ? path : IDENTIFY_PATH, UserEntity.isIdentify() ? bundle : null);
    }

    /**
     * 已实名则跳转; 未登录先去登录, 已登录未实名去实名认证
     */
    public static void routeIfIdentifiedOrLogin(String path) {
        routeIfIdentifiedOrLoginWithBundle(path, null);
    }

    public static void routeIfIdentifiedOrLoginWithBundle(String path, Bundle bundle) {
        if (UserEntity.isIdentify()) {
            routeToTopActivityWithBundle(path, bundle);
        } else {
            goToIdentifyOrLogin();
        }
    }

    /**
     * 未登录去登录, 已登录未实名去实名认证, 已实名则不跳转
     */
    public static void goToIdentifyOrLogin() {
        // Login is checked first, so a logged-out user goes to login even when not identified, and
        // an identified user stays on the current page.
        if (!UserEntity.isLogin()) {
            routeToTopActivity(LOGIN_PATH);
        } else if (!UserEntity.isIdentify()) {
            routeToTopActivity(IDENTIFY_PATH);
        }
    }

    /*================   文本  ================*/

    /**
     * 不为 null 且含有非空白字符
     */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * 金额保留两位小数 (四舍五入), 如 12.5 -> "12.50"
     */
    public static String formatAmount(double amount) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to 2.68,
        // whereas a BigDecimal built from the exact binary value would give 2.67.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 身份证号只显示前 4 位和后 4 位, 如 1101**********1234
     */
    public static String maskIdCard(String idCard) {
        return mask(idCard, 4, 4);
    }

    /**
     * 手机号只显示前 3 位和后 4 位, 如 138****0000
     */
    public static String maskPhone(String phone) {
        return mask(phone, 3, 4);
    }

    private static String mask(String text, int head, int tail) {
        if (text == null) {
            return "";
        }
        // Text no longer than head plus tail comes back unmasked, and null gives "". For an
        // 11-digit phone number, 3 characters stay, 4 become stars and the last 4 stay.
        if (text.length() <= head + tail) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - tail)).toString();
    }

    /**
     * 发送验证码成功后的提示, data 为接收验证码的手机号
     */
    public static String buildCodeMessage(Object data) {
        String mobile = data == null ? "" : String.valueOf(data);
        // A null or blank mobile gives the message without a number.
        return hasText(mobile) ? "验证码已发送至" + mobile : "验证码已发送";
    }

    /*================   提现协议勾选状态  ================*/

    public static void saveTakeMoneyStatus(boolean selected) {
        // The value is kept in its own SharedPreferences file, and reads default to false.
        SPUtils.getInstance(SP_TAKE_MONEY).put(KEY_TAKE_MONEY_SELECTED, selected);
    }

    public static boolean isTakeMoneySelected() {
        return SPUtils.getInstance(SP_TAKE_MONEY).getBoolean(KEY_TAKE_MONEY_SELECTED, false);
    }
}
