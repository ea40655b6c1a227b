/*
 * Holds a credit card id and a credit card type id as plain ints, each with a getter and setter; a
 * value never set reads as 0.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

public class BannerCreditBean {

  /**
   * creditCardId : 1
   * creditCardTypeId : 2
   */

  private int creditCardId;
  private int creditCardTypeId;

  public int getCreditCardId() {
    return creditCardId;
  }

  public int getCreditCardTypeId() {
    return creditCardTypeId;
  }

  public void setCreditCardId(int creditCardId) {
    this.creditCardId = creditCardId;
  }

  public void setCreditCardTypeId(int creditCardTypeId) {
    this.creditCardTypeId = creditCardTypeId;
  }
}
