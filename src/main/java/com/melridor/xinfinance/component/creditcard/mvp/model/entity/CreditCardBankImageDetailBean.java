/*
 * Holds details of one credit card together with its bank: card and bank names, bank id and link,
 * a poster string, two show flags stored as ints, plus its own id and name. It is Parcelable, so
 * it can be passed between components: writeToParcel and the protected Parcel constructor handle
 * the nine fields in one order, and CREATOR uses that constructor. String getters return "" for
 * null.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 备注：信用卡详情（包含图片和银行）
 */
public class CreditCardBankImageDetailBean implements Parcelable {

  public static final Creator<CreditCardBankImageDetailBean> CREATOR = new Creator<CreditCardBankImageDetailBean>() {
    @Override
    public CreditCardBankImageDetailBean createFromParcel(Parcel in) {
      return new CreditCardBankImageDetailBean(in);
    }

    @Override
    public CreditCardBankImageDetailBean[] newArray(int size) {
      return new CreditCardBankImageDetailBean[size];
    }
  };
  /**
   * bankIsShow : 1
   * bankUrl :
   * creditBankId : 1
   * id : 1
   * isShow : 1
   * name :
   */

  private int bankIsShow;
  private String bankUrl;
  private int creditBankId;
  private String creditBankName;
  private String creditCardName;
  private int id;
  private int isShow;
  private String name;
  private String poster;

  /**
   * Order here must match writeToParcel field for field; it differs from declaration order, so a
   * new field must be added to both methods at the same position.
   */
  protected CreditCardBankImageDetailBean(Parcel in) {
    creditCardName = in.readString();
    creditBankName = in.readString();
    creditBankId = in.readInt();
    bankUrl = in.readString();
    poster = in.readString();
    id = in.readInt();
    name = in.readString();
    // Both show flags are ints, not booleans, so they are parcelled with writeInt and keep
    // whatever number was set.
    bankIsShow = in.readInt();
    isShow = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int getBankIsShow() {
    return bankIsShow;
  }

  public String getBankUrl() {
    return bankUrl == null ? "" : bankUrl;
  }

  public int getCreditBankId() {
    return creditBankId;
  }

  public String getCreditBankName() {
    return creditBankName == null ? "" : creditBankName;
  }

  public String getCreditCardName() {
    return creditCardName == null ? "" : creditCardName;
  }

  public int getId() {
    return id;
  }

  public int getIsShow() {
    return isShow;
  }

  public String getName() {
    return name == null ? "" : name;
  }

  public String getPoster() {
    return poster == null ? "" : poster;
  }

  public void setBankIsShow(int bankIsShow) {
    this.bankIsShow = bankIsShow;
  }

  public void setBankUrl(String bankUrl) {
    this.bankUrl = bankUrl;
  }

  public void setCreditBankId(int creditBankId) {
    this.creditBankId = creditBankId;
  }

  public void setCreditBankName(String creditBankName) {
    this.creditBankName = creditBankName;
  }

  public void setCreditCardName(String creditCardName) {
    this.creditCardName = creditCardName;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIsShow(int isShow) {
    this.isShow = isShow;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPoster(String poster) {
    this.poster = poster;
  }

  /**
   * Strings go through writeString, which accepts null, so the Parcel constructor restores a null
   * field as null and the getters then turn it into "".
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(creditCardName);
    dest.writeString(creditBankName);
    dest.writeInt(creditBankId);
    dest.writeString(bankUrl);
    dest.writeString(poster);
    dest.writeInt(id);
    dest.writeString(name);
    dest.writeInt(bankIsShow);
    dest.writeInt(isShow);
  }
}
