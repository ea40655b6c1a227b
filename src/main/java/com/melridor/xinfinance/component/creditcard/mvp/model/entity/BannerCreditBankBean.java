/*
 * Holds a single credit bank id as an int, with a plain getter and setter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

public class BannerCreditBankBean {
  private int creditBankId;

  public int getCreditBankId() {
    return creditBankId;
  }

  public void setCreditBankId(int creditBankId) {
    this.creditBankId = creditBankId;
  }
}
