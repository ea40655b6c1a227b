/*
 * Holds one card applicant's name, mobile and ID card number, masked copies of the mobile and ID
 * card, owner and record ids, plus two selection flags. It moves between components as a
 * Parcelable: writeToParcel and the Parcel constructor handle the fields in one fixed order, and
 * CREATOR rebuilds objects from that stream. String getters turn null into an empty string.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyCardPersonBean implements Parcelable {

  public static final Creator<ApplyCardPersonBean> CREATOR = new Creator<ApplyCardPersonBean>() {
    @Override
    public ApplyCardPersonBean createFromParcel(Parcel in) {
      return new ApplyCardPersonBean(in);
    }

    @Override
    public ApplyCardPersonBean[] newArray(int size) {
      return new ApplyCardPersonBean[size];
    }
  };

  private String realname;
  private String mobile;
  private String idCard;
  private int usersId;
  private int id;
  /**
   * Selection state set through setSelect; it is also written into the parcel, so a chosen entry
   * stays chosen after being passed on.
   */
  private boolean isSelect;
  private boolean isShowSelect;
  private String mobileBlur;
  private String idCardBlur;

  public ApplyCardPersonBean() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field
   * means changing both, or values land in the wrong fields.
   */
  protected ApplyCardPersonBean(Parcel in) {
    realname = in.readString();
    mobile = in.readString();
    idCard = in.readString();
    usersId = in.readInt();
    id = in.readInt();
    // Booleans travel as one byte each, 1 for true and 0 for false, and any non-zero byte reads
    // back as true.
    isSelect = in.readByte() != 0;
    isShowSelect = in.readByte() != 0;
    mobileBlur = in.readString();
    idCardBlur = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int getId() {
    return id;
  }

  /**
   * Null becomes "", so callers can use string methods without a null check; the other string
   * getters work the same way.
   */
  public String getIdCard() {
    return idCard == null ? "" : idCard;
  }

  public String getIdCardBlur() {
    return idCardBlur == null ? "" : idCardBlur;
  }

  public String getMobile() {
    return mobile == null ? "" : mobile;
  }

  public String getMobileBlur() {
    return mobileBlur == null ? "" : mobileBlur;
  }

  public String getRealname() {
    return realname == null ? "" : realname;
  }

  public int getUsersId() {
    return usersId;
  }

  public boolean isSelect() {
    return isSelect;
  }

  public boolean isShowSelect() {
    return isShowSelect;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIdCard(String idCard) {
    this.idCard = idCard;
  }

  public void setIdCardBlur(String idCardBlur) {
    this.idCardBlur = idCardBlur;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setMobileBlur(String mobileBlur) {
    this.mobileBlur = mobileBlur;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }

  public void setShowSelect(boolean showSelect) {
    isShowSelect = showSelect;
  }

  public void setUsersId(int usersId) {
    this.usersId = usersId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(realname);
    dest.writeString(mobile);
    dest.writeString(idCard);
    dest.writeInt(usersId);
    dest.writeInt(id);
    dest.writeByte((byte) (isSelect ? 1 : 0));
    dest.writeByte((byte) (isShowSelect ? 1 : 0));
    dest.writeString(mobileBlur);
    dest.writeString(idCardBlur);
  }
}
