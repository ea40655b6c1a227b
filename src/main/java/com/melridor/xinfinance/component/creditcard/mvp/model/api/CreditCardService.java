package com.melridor.xinfinance.component.creditcard.mvp.model.api;

import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit declarations. Every call is a POST whose arguments travel as URL query parameters, not
 * a request body, and every result arrives as the untyped BaseJson envelope.
 */
public interface CreditCardService {

  /**
   * 创建办理信用卡的订单
   *
   * @param creditCardId   信用卡Id
   * @param agencyInfoId 代办点Id
   * @param realname       用户真实姓名
   */
  @POST("/credit_card_order/create")
  Observable<BaseJson> createCreditCardOrder(@Query("creditCardId") int creditCardId,
      @Query("agencyInfoId") Integer agencyInfoId,
      @Query("realname") String realname);

  /**
   * 添加代办点
   *
   * @param mobile   用户手机号
   * @param vcode    验证码
   * @param realname 用户真实姓名
   */
  @POST("/agency/add")
  Observable<BaseJson> addAgency(@Query("mobile") String mobile, @Query("vcode") String vcode,
      @Query("realname") String realname);

  /**
   * 信用卡银行列表
   */
  @POST("credit_bank/query_list")
  Observable<BaseJson> getCreditBankList();

  /**
   * 获取信用卡分类
   *
   * @param creditCardId 信用卡Id
   */
  @POST("credit_card/get_creditCardType_list")
  Observable<BaseJson> getCreditCardTypeList(@Query("creditCardId") int creditCardId);

  /**
   * 获取代办点列表
   */
  @POST("/agency/get_list")
  Observable<BaseJson> getAgencyList(@Query("keyword") String keyword);

  /**
   * 创建积分兑换订单
   */
  @POST("/bonus_points_order/create")
  Observable<BaseJson> createBonusPointsOrder(@Query("goodsId") int goodsId,
      @Query("changeInfo") String changeInfo);

  /**
   * 积分订单时间检查
   *
   * @param goodsId 商品ID
   */
  @POST("/bonus_points_order/checkTime")
  Observable<BaseJson> checkBonusPointsTime(@Query("goodsId") int goodsId);

  /**
   * 检查是否可以添加代办点
   */
  @POST("/agency/add_check")
  Observable<BaseJson> checkAgency();

  /**
   * 获取信用卡银行列表
   */
  @POST("/credit_card/get_bank_list")
  Observable<BaseJson> getBankList();

  /**
   * 获取轮播图信息
   *
   * @param type 位置
   */
  @POST("advertise/get_advertise")
  Observable<BaseJson> getAdvertise(@Query("type") int type);

  /**
   * 获取火热信用卡
   */
  @POST("/credit_card/get_hot_card_list")
  Observable<BaseJson> getHotCardList(@Query("pageNum") int pageNum,
      @Query("pageSize") int pageSize);

  /**
   * 获取信用卡列表
   */
  @POST("credit_card/list")
  Observable<BaseJson> getCreditCardList();

  /**
   * 获取信用卡列表
   *
   * @param bankId 信用卡银行代码
   */
  @POST("/credit_card/get_credit_list")
  Observable<BaseJson> getCreditListByBank(@Query("bankId") String bankId);

  /**
   * 获取积分兑换说明
   *
   * @param goodsId 积分商品Id
   */
  @POST("bonus_points/instructions")
  Observable<BaseJson> getBonusPointsInstructions(@Query("goodsId") int goodsId);

  /**
   * 获取信用卡攻略列表
   *
   * @param type     攻略分类
   * @param pageNo   分页参数
   * @param pageSize 分页参数
   */
  @POST("strategy/get_strategies")
  Observable<BaseJson> getStrategies(@Query("type") int type,
      @Query("pageNo") int pageNo,
      @Query("pageSize") int pageSize);

  /**
   * 获取信用卡积分列表
   */
  @POST("/bonus_points/list")
  Observable<BaseJson> getBonusPointsList();

  /**
   * 获取积分兑换详情
   *
   * @param bonusPointId 积分Id
   */
  @POST("/bonus_points/details")
  Observable<BaseJson> getBonusPointsDetails(@Query("bonusPointsId") int bonusPointId);

  /**
   * 获取我的信用卡
   */
  @POST("/myCreditCard/get_my_creditcard")
  Observable<BaseJson> getMyCreditCards();

  /**
   * 删除代办点
   *
   * @param ids 代办点Ids
   */
  @POST("/agency/del_by_ids")
  Observable<BaseJson> deleteAgencies(@Query("agencyIds") String ids);

  /**
   * 创建办卡的订单
   *
   * @param creditCardId 信用卡Id
   */
  @POST("/credit_card_order/create")
  Observable<BaseJson> submitCreditCardOrder(@Query("creditCardId") int creditCardId);

  /**
   * 信用卡详情
   *
   * @param creditCardId 信用卡ID
   */
  @POST("credit_card/get_details")
  Observable<BaseJson> getCreditCardDetails(@Query("creditCardId") int creditCardId);

  /**
   * 删除我的信用卡
   *
   * @param token  token
   * @param cardId 卡Id
   */
  @POST("/myCreditCard/del_my_creditcard")
  Observable<BaseJson> deleteMyCreditCard(@Query("token") String token,
      @Query("cardId") int cardId);

  /**
   * 根据卡ID获取我的信用卡信息
   *
   * @param token  token
   * @param cardId 卡Id
   */
  @POST("/myCreditCard/get_byid")
  Observable<BaseJson> getMyCreditCardById(@Query("token") String token,
      @Query("cardId") int cardId);

  /**
   * 获取还款提醒
   */
  @POST("/myCreditCard/get_repayment_notice")
  Observable<BaseJson> getRepaymentNotice();

  /**
   * 获取卡类型详情
   *
   * @param cardTypeId 卡类型ID
   */
  @POST("credit_card/get_cardType_details")
  Observable<BaseJson> getCardTypeDetails(@Query("cardTypeId") String cardTypeId);

  /**
   * 获取用户信息
   *
   * @param token token
   */
  @POST("/users/get_userinfo")
  Observable<BaseJson> getUserInfo(@Query("token") String token);

  /**
   * 修改我的信用卡
   *
   * @param token          token
   * @param cardId         cardId
   * @param remark 别名
   * @param isNotice       是否账单提醒
   * @param billDate       账单日
   * @param repaymentDate  还款日
   */
  @POST("/myCreditCard/modify_my_creditcard")
  Observable<BaseJson> modifyMyCreditCard(@Query("token") String token,
      @Query("cardId") int cardId,
      @Query("remark") String remark,
      @Query("isNotice") int isNotice,
      @Query("billDate") int billDate,
      @Query("repaymentDate") int repaymentDate);

  /**
   * 初始化认证卡信息
   *
   * @param token token
   */
  @POST("/bankcard/init_auth_card")
  Observable<BaseJson> initAuthCard(@Query("token") String token);

  /**
   * 添加我的信用卡
   *
   * @param token   token
   * @param card    card
   * @param bankId 银行Id
   */
  @POST("/myCreditCard/add_myCreditCard")
  Observable<BaseJson> addMyCreditCard(@Query("token") String token,
      @Query("card") String card,
      @Query("bankId") int bankId,
      @Query("remark") String remark,
      @Query("isNotice") int isNotice,
      @Query("billDate") int billDate,
      @Query("repaymentDate") int repaymentDate);
}
