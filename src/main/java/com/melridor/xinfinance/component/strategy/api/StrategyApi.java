/*
 * Declares the Retrofit calls for strategy lists, favourites and points. Each is a POST that sends
 * its arguments as URL query parameters and returns an Observable of the raw BaseJson envelope.
 * pageNum and pageSize are boxed, so passing null leaves that parameter out.
 */
package com.melridor.xinfinance.component.strategy.api;

import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StrategyApi {

    /**
     * 策略列表
     */
    @POST("strategy/get_list")
    Observable<BaseJson> getStrategyList(@Query("type") int type, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    //添加收藏
    @POST("myfavour/add")
    Observable<BaseJson> addFavourite(@Query("strategyId") int strategyId);

    //取消收藏
    @POST("myfavour/del")
    Observable<BaseJson> deleteFavourite(@Query("strategyId") int strategyId);

    /**
     * 为策略加点
     */
    @POST("strategy/add_point")
    Observable<BaseJson> addPoint(@Query("strategyId") int strategyId);
}
