/*
 * Holds two int ids, one for a bonus point good and one for bonus points, each with a getter and
 * setter; an id never set reads as 0.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

public class BannerIntegralBean {
  /**
   * bonusPointGoodId : 17
   * bonusPointsId : 2
   */

  private int bonusPointGoodId;
  private int bonusPointsId;

  public int getBonusPointGoodId() {
    return bonusPointGoodId;
  }

  public int getBonusPointsId() {
    return bonusPointsId;
  }

  public void setBonusPointGoodId(int bonusPointGoodId) {
    this.bonusPointGoodId = bonusPointGoodId;
  }

  public void setBonusPointsId(int bonusPointsId) {
    this.bonusPointsId = bonusPointsId;
  }
}
