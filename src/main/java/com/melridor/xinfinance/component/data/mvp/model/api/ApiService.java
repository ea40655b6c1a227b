/*
 * Declares the Retrofit endpoints used for data, user and wallet requests. Every method is a POST
 * whose arguments travel in the URL query string through @Query, not in a request body. Each call
 * returns an RxJava Observable of the shared BaseJson wrapper, leaving the caller to pull the
 * actual payload out of it. The list endpoints page with pageNo and pageSize, and token is passed
 * explicitly only to the calls that declare it.
 */
package com.melridor.xinfinance.component.data.mvp.model.api;

import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths start with a slash, so Retrofit resolves them against the host root of the base URL and
 * drops any path the base URL carries. A null String or Integer argument makes Retrofit leave that
 * query parameter out; for example, getCardTop(null) is sent without cflag. The int parameters are
 * always sent. No request goes out until the returned Observable is subscribed, and each new
 * subscription sends it again.
 */
public interface ApiService {

    /**
     * 获取收益信息
     */
    @POST("/data/incomes")
    Observable<BaseJson> getIncomes();

    /**
     * 获取收益级别
     */
    @POST("/data/income_grade_now")
    Observable<BaseJson> getIncomeGradeNow();

    /**
     * 获取收益详情
     */
    @POST("/data/income_info")
    Observable<BaseJson> getIncomeInfo(@Query("incomeId") int incomeId);

    /**
     * 获取数据首页
     */
    @POST("/data/index")
    Observable<BaseJson> getDataIndex();

    /**
     * 获取我的钱包
     */
    @POST("/wallet/my_wallet")
    Observable<BaseJson> getMyWallet();

    /**
     * 获取搜索结果
     */
    @POST("/users/get_search_result")
    Observable<BaseJson> searchUsers(@Query("condition") String condition);

    /**
     * 获取用户对应的扩展人列表
     */
    @POST("/users/get_extend_person")
    Observable<BaseJson> getExtendPersons(@Query("gradeId") int gradeId,
                                          @Query("pageNo") int pageNo,
                                          @Query("pageSize") int pageSize);

    /**
     * 获取扩展人数量
     */
    @POST("/users/get_extend_count")
    Observable<BaseJson> getExtendCount(@Query("token") String token);

    /**
     * 获取用户的卡片顶部信息
     */
    @POST("/data/card_top")
    Observable<BaseJson> getCardTop(@Query("cflag") Integer cflag);

    /**
     * 获取下级用户列表
     */
    @POST("/data/next_users")
    Observable<BaseJson> getNextUsers(@Query("keyword") String keyword,
                                      @Query("pageNo") int pageNo,
                                      @Query("pageSize") int pageSize);

    /**
     * 获取锁定的用户信息列表
     */
    @POST("/data/lock_users")
    Observable<BaseJson> getLockUsers(@Query("keyword") String keyword,
                                      @Query("pageNo") int pageNo,
                                      @Query("pageSize") int pageSize);

    /**
     * 获取钱包流水列表
     */
    @POST("/wallet/wallet_logs")
    Observable<BaseJson> getWalletLogs(@Query("logType") String logType,
                                      @Query("pageNo") int pageNo,
                                      @Query("pageSize") int pageSize);

    /**
     * 初始化提现
     */
    @POST("/wallet/init_drawcash")
    Observable<BaseJson> initDrawCash(@Query("token") String token);

    /**
     * 申请提现
     */
    @POST("/wallet/draw_cash")
    Observable<BaseJson> drawCash(@Query("token") String token,
                                       @Query("money") String money,
                                       @Query("captcha") String captcha);

}
