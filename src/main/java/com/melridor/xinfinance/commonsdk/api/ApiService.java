/*
 * Retrofit interface of POST endpoints; each one sends its arguments as URL query parameters and
 * emits the server reply as an Observable of BaseJson. Most paths begin with a slash and so
 * resolve from the host root, while strategy/get_strategy and walletLog/scrollNoticeList are
 * relative, so Retrofit appends them to the base URL's own path.
 */
package com.melridor.xinfinance.commonsdk.api;

import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @POST("/myfavour/add")
    Observable<BaseJson> addFavour(@Query("strategyId") int strategyId);

    @POST("/common/validate_edition")
    Observable<BaseJson> validateEdition(@Query("number") String number, @Query("platform") int platform);

    @POST("/alertActivity/getAlertInfo")
    Observable<BaseJson> getAlertInfo();

    @POST("/common/send_captcha_token")
    Observable<BaseJson> sendCaptchaToken(@Query("token") String token, @Query("captchaType") String captchaType);
    @POST("strategy/get_strategy")
    Observable<BaseJson> getStrategy(@Query("strategyId") int strategyId);
    @POST("/notice/red_points")
    Observable<BaseJson> getRedPoints(@Query("mine") String mine, @Query("benefit") String benefit, @Query("system") String system);
    @POST("walletLog/scrollNoticeList")
    Observable<BaseJson> getScrollNoticeList();
    @POST("/myfavour/del")
    Observable<BaseJson> deleteFavour(@Query("strategyId") int strategyId);
    @POST("/common/send_vcode")
    Observable<BaseJson> sendVcode(@Query("mobile") String mobile, @Query("type") String type);
}
