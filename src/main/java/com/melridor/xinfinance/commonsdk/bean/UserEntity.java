/*
 * Keeps the session in one SharedPreferences file through static helpers: the token, the current
 * user as JSON and a server domain. Instance fields are the profile that is turned into that JSON.
 * Every read goes back to storage, and nothing is cached in memory. setAppDomain both stores the
 * domain and pushes it to RetrofitUrlManager, so after each call the stored and active domains
 * match.
 */
package com.melridor.xinfinance.commonsdk.bean;

import com.blankj.utilcode.util.SPUtils;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;

/**
 * 用户信息, 同时保存登录状态 (token)、当前用户和服务器地址
 * <p>
 * 静态方法读写 SharedPreferences 中的会话: token 不为空即已登录; 当前用户以 JSON 保存,
 * 未登录时 getUser() 返回空用户 (不会返回 null); 服务器地址由 ChangeApiActivity 设置, 网络层读取。
 * 实例字段为 /users/get_userinfo 返回的用户数据。
 */
public class UserEntity {

    private static final String SP_NAME = "sp_user_entity";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_APP_DOMAIN = "app_domain";
    //默认服务器地址
    private static final String DEFAULT_APP_DOMAIN = "http://onlineapi.example";

    private int id;
    //所属机构
    private int institutionId;
    /**
     * The profile strings start empty, and their getters still turn null into an empty string.
     */
    private String mobile = "";
    private String realname = "";
    private String idCard = "";
    private String icon = "";
    //我的邀请码
    private String referKey = "";
    //邀请人
    private String referName = "";
    private String referMobile = "";
    //邀请人是否为默认邀请人 (未填写邀请码, 可修改)
    private boolean firstRefer;
    //累计收益
    private double total;
    //已提现
    private double spend;
    //可提现
    private double balance;

    /*================   会话  ================*/

    public static String getToken() {
        // A missing key and an empty token both mean logged out.
        return SPUtils.getInstance(SP_NAME).getString(KEY_TOKEN, "");
    }

    /**
     * 清空 token 即退出登录, 同时清除保存的用户
     */
    public static void setToken(String token) {
        SPUtils.getInstance(SP_NAME).put(KEY_TOKEN, token == null ? "" : token);
        // A null or empty token also wipes the stored user, so isLogin and getUser go blank
        // together. A non-empty token leaves the stored user as it is, so setUser is a separate
        // call.
        if (token == null || token.isEmpty()) {
            SPUtils.getInstance(SP_NAME).put(KEY_USER, "");
        }
    }

    public static boolean isLogin() {
        return !getToken().isEmpty();
    }

    public static UserEntity getUser() {
        String json = SPUtils.getInstance(SP_NAME).getString(KEY_USER, "");
        UserEntity user = null;
        if (!json.isEmpty()) {
            try {
                // Stored JSON that fails to parse counts as no user instead of throwing.
                user = JsonUtils.fromJson(json, UserEntity.class);
            } catch (RuntimeException e) {
                user = null;
            }
        }
        // Never null: with no stored user a new instance is returned, with id 0 and empty strings.
        return user == null ? new UserEntity() : user;
    }

    public static void setUser(UserEntity user) {
        SPUtils.getInstance(SP_NAME).put(KEY_USER, user == null ? "" : JsonUtils.toJson(user));
    }

    /**
     * 已登录且已实名 (姓名和身份证号已填写)
     */
    public static boolean isIdentify() {
        UserEntity user = getUser();
        // isLogin is checked as well, because a stored user alone does not prove there is a token.
        return isLogin() && UserRouteUtils.hasText(user.realname) && UserRouteUtils.hasText(user.idCard);
    }

    public static boolean isFirstRefer() {
        // False when no user is stored.
        return getUser().firstRefer;
    }

    public static String getAppDomain() {
        String domain = SPUtils.getInstance(SP_NAME).getString(KEY_APP_DOMAIN, "");
        // A blank or missing stored domain falls back to the default, and a stored value is
        // trimmed again.
        return UserRouteUtils.hasText(domain) ? domain.trim() : DEFAULT_APP_DOMAIN;
    }

    public static void setAppDomain(String appDomain) {
        // Null is stored as an empty string. getAppDomain then returns the default, so a null or
        // blank argument sends the network layer back to the default domain.
        SPUtils.getInstance(SP_NAME).put(KEY_APP_DOMAIN, appDomain == null ? "" : appDomain.trim());
        // 网络层按此域名发送之后的请求
        RetrofitUrlManager.getInstance().setGlobalDomain(getAppDomain());
    }

    /*================   用户数据  ================*/

    public int getId() {
        return id;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getRealname() {
        return realname == null ? "" : realname;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getReferKey() {
        return referKey == null ? "" : referKey;
    }

    public String getReferName() {
        return referName == null ? "" : referName;
    }

    public String getReferMobile() {
        return referMobile == null ? "" : referMobile;
    }

    public double getTotal() {
        return total;
    }

    public double getSpend() {
        return spend;
    }

    public double getBalance() {
        return balance;
    }
}
