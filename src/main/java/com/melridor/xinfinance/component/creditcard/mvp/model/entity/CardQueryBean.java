/*
 * Holds a bank name, a card query URL and a logo as strings. Every getter returns its field
 * unchanged, so a value never set comes back as null rather than an empty string.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

public class CardQueryBean {

  /**
   * bankName : 4
   * cardQueryUrl : 6
   * logo : 8
   */

  private String bankName;
  private String cardQueryUrl;
  private String logo;

  public String getBankName() {
    return bankName;
  }

  public String getCardQueryUrl() {
    return cardQueryUrl;
  }

  public String getLogo() {
    return logo;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  public void setCardQueryUrl(String cardQueryUrl) {
    this.cardQueryUrl = cardQueryUrl;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }
}
