/*
 * Declares the Retrofit endpoints for the "mine" module: profile, notices, bank cards, orders,
 * feedback, sharing, red bags, grades and login. Every method is a POST that sends all of its
 * inputs as URL query parameters, with no request body. Every method returns an RxJava Observable
 * of the shared BaseJson wrapper, so turning the payload into a typed bean is left to the caller.
 * The request goes out only when that Observable is subscribed, and each new subscription sends it
 * again. Some calls take a token argument and others take none.
 */
package com.melridor.xinfinance.component.mine.mvp.model.api;

import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths come in two forms. With a leading slash, Retrofit resolves them from the host root of the
 * base URL; without one, it resolves them against the base URL's own path. The two forms agree
 * only while the base URL has no path beyond the host, so check both before changing either.
 * Retrofit leaves out a query parameter whose value is null, so getCreditCardOrders sends no
 * status at all when given a null Integer. Primitive parameters are always sent.
 */
public interface MineApi {

    //系统消息列表
    @POST("/notice/my_notices")
    Observable<BaseJson> getNotices(@Query("groupType") int groupType, @Query("pageNo") int pageNo,
                                             @Query("pageSize") int pageSize);

    //我的-我的订单列表
    @POST("/credit_card_order/list")
    Observable<BaseJson> getCreditCardOrders(@Query("status") Integer status, @Query("keyword") String keyword,
                                             @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    //我的-获取用户详情
    @POST("/users/get_userinfo")
    Observable<BaseJson> getUserInfo(@Query("token") String token);

    //我的-获取支付方式
    @POST("/pay/get_payway")
    Observable<BaseJson> getPayWay();

    //我的-认证庄户-获取短信
    @POST("/common/send_vcode")
    Observable<BaseJson> sendVerifyCode(@Query("type") String type,@Query("mobile") String mobile);

    //我的-认证庄户-提交数据
    @POST("/users/complete_users")
    Observable<BaseJson> completeUsers(@Query("token") String token,@Query("idCard") String idCard,@Query("realName") String realname);

    //我的-初始化银行卡认证
    @POST("/bankcard/init_auth_card")
    Observable<BaseJson> initAuthCard(@Query("token") String token);

    //我的-银行卡认证
    @POST("/bankcard/bankcard_auth")
    Observable<BaseJson> bankcardAuth(@Query("token") String token, @Query("hasCard") boolean hasCard, @Query("cardNo") String cardNo,
                                      @Query("bankId") int bankId, @Query("captcha") String captcha);

    //系统消息-标记已读
    @POST("/notice/read")
    Observable<BaseJson> readNotice(@Query("token") String token, @Query("noticeId") int noticeId);

    /**
     * Takes the same groupType value that getNotices filters on. Unlike readNotice, it sends no
     * token.
     */
    @POST("/notice/read_type")
    Observable<BaseJson> readNoticeType(@Query("groupType") int groupType);

    //系统消息-删除消息
    @POST("/notice/delete_notice")
    Observable<BaseJson> deleteNotice(@Query("token") String token, @Query("noticeId") int noticeId);

    //修改微信号
    @POST("users/update_wechat")
    Observable<BaseJson> updateWechat(@Query("token") String token, @Query("wechat") String wechat);

    //修改头像
    @POST("users/update_icon")
    Observable<BaseJson> updateIcon(@Query("token") String token, @Query("icon") String icon);

    //忘记密码-修改密码
    @POST("users/update_password")
    Observable<BaseJson> updatePassword(@Query("vcode") String vcode, @Query("password") String password, @Query("platform") String platform);

    //修改手机号
    @POST("users/update_mobile")
    Observable<BaseJson> updateMobile(@Query("idCard") String idCard, @Query("mobile") String mobile,
                                      @Query("platform") String platform, @Query("vcode") String vcode);

    //修改推荐key
    @POST("users/update_referkey")
    Observable<BaseJson> updateReferKey(@Query("referKey") String referKey);

    //提交意见建议
    @POST("suggest/save_suggest")
    Observable<BaseJson> saveSuggest(@Query("suggestTypeId") int suggestTypeId, @Query("cardOrderSn") String cardOrderSn,
                                     @Query("content") String content, @Query("picture") String picture);

    //意见建议分类列表
    @POST("suggest/get_alltypes")
    Observable<BaseJson> getSuggestTypes();

    /**
     * Pages with the key pageNum, while getNotices and getCreditCardOrders use pageNo for the same
     * idea, so each call must keep the key its endpoint reads.
     */
    @POST("suggest/get_list")
    Observable<BaseJson> getSuggestList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Uses the same pageNum and pageSize keys as getSuggestList.
     */
    @POST("redBag/list")
    Observable<BaseJson> getRedBagList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    //收藏列表
    @POST("/myfavour/list")
    Observable<BaseJson> getFavourList();

    /**
     * Sends only outOrderSn. The path has no leading slash, so it is resolved relative to the base
     * URL's path.
     */
    @POST("pay/pay_back")
    Observable<BaseJson> payBack(@Query("outOrderSn") String outOrderSn);

    //分享服务列表
    @POST("/share/service_share")
    Observable<BaseJson> getShareService(@Query("serviceId")int serviceId);

    //邀请商品列表
    @POST("/share/service_product")
    Observable<BaseJson> getShareProduct(@Query("serviceId")int serviceId);

    //获取邀请海报
    @POST("/share/get_share_poster")
    Observable<BaseJson> getSharePoster();

    //获取银行卡
    @POST("/bankcard/get_card")
    Observable<BaseJson> getCard(@Query("token") String token);

    //删除信用卡订单
    @POST("credit_card_order/modify_bdelete")
    Observable<BaseJson> modifyCreditCardOrderDelete(@Query("creditCardOrderId") int creditCardOrderId, @Query("bDelete")int bDelete);

    @POST("/grade/get_gradeinfos")
    Observable<BaseJson> getGradeInfos(@Query("token") String token);

    //登录
    @POST("/login/do_login")
    Observable<BaseJson> doLogin(@Query("mobile") String mobile, @Query("code") String code,@Query("referKey") String referKey,@Query("password") String password,
                                 @Query("mobileSystem") String mobileSystem,@Query("mobileModel") String mobileModel);

    @POST("/login/do_logout")
    Observable<BaseJson> doLogout();
}
