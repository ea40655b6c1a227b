package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

/**
 * A card type in the hot-card lists (home grid, card list, cards of a bank).
 */
public class HotCardBean {

  private int id;
  private String logo;
  private String name;
  private String title;
  private String bankName;
  private int orderAcount;

  public int getId() {
    return id;
  }

  public String getLogo() {
    return logo;
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public String getBankName() {
    return bankName;
  }

  public int getOrderAcount() {
    return orderAcount;
  }
}
