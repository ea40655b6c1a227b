/*
 * Holds a bank list and one user record, as two nested types with getters and setters. Each bank
 * entry can feed a picker widget directly: as an IPickerViewData it supplies its name as the
 * picker text. Both nested types turn null strings into empty strings in their getters, while int
 * and double fields read 0 when unset. The top-level getters return the list and user as stored,
 * so either can be null.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 备注：换卡下会起始化的银行列表
 */
public class ChangeBankInitBean {


  /**
   * Returned as stored with no copy, so it can be null and changes made to the returned list
   * change this bean.
   */
  private List<BankListBean> bankList;
  private UsersBean users;

  public List<BankListBean> getBankList() {
    return bankList;
  }

  public UsersBean getUsers() {
    return users;
  }

  public void setBankList(List<BankListBean> bankList) {
    this.bankList = bankList;
  }

  public void setUsers(UsersBean users) {
    this.users = users;
  }

  /**
   * One bank entry; implementing IPickerViewData lets a list of these go straight into the picker
   * library's views.
   */
  public static class BankListBean implements IPickerViewData {

    private String abbr;
    private String bgColor;
    private String bgImage;
    private String createTime;
    private int id;
    private String logo;  //logo
    private String mobile;
    private String name;  //name
    /**
     * Status and id are ints with no null case; a value never set is 0.
     */
    private int status;
    private String updateTime;
    private String url;

    /**
     * String getters in this type return "" for null, so callers can test isEmpty without a
     * separate null check.
     */
    public String getAbbr() {
      return abbr == null ? "" : abbr;
    }

    public String getBgColor() {
      return bgColor == null ? "" : bgColor;
    }

    public String getBgImage() {
      return bgImage == null ? "" : bgImage;
    }

    public String getCreateTime() {
      return createTime == null ? "" : createTime;
    }

    public int getId() {
      return id;
    }

    public String getLogo() {
      return logo == null ? "" : logo;
    }

    public String getMobile() {
      return mobile == null ? "" : mobile;
    }

    public String getName() {
      return name == null ? "" : name;
    }

    /**
     * The picker asks each entry for its row label here; it goes through getName, so a null name
     * is shown as an empty string.
     */
    @Override
    public String getPickerViewText() {
      return getName();
    }

    public int getStatus() {
      return status;
    }

    public String getUpdateTime() {
      return updateTime == null ? "" : updateTime;
    }

    public String getUrl() {
      return url == null ? "" : url;
    }

    public void setAbbr(String abbr) {
      this.abbr = abbr;
    }

    public void setBgColor(String bgColor) {
      this.bgColor = bgColor;
    }

    public void setBgImage(String bgImage) {
      this.bgImage = bgImage;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setLogo(String logo) {
      this.logo = logo;
    }

    public void setMobile(String mobile) {
      this.mobile = mobile;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }

  /**
   * User record returned alongside the bank list; every string getter maps null to "" and the
   * numeric fields default to 0.
   */
  public static class UsersBean {

    private int accountId;
    /**
     * Balance is a double, so amounts use binary floating point and sums may show rounding, e.g.
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double balance;
    private String createTime;
    /**
     * gradeId, referId and referKey are kept as strings, unlike id and accountId, so callers
     * compare them as text, not numbers.
     */
    private String gradeId;
    private String icon;
    private int id;
    private String idCard;
    private String mobile;
    private String openId;
    private String password;
    private String realname;
    private String referId;
    private String referKey;
    private String updateTime;
    private String wechat;

    public int getAccountId() {
      return accountId;
    }

    public double getBalance() {
      return balance;
    }

    public String getCreateTime() {
      return createTime == null ? "" : createTime;
    }

    public String getGradeId() {
      return gradeId == null ? "" : gradeId;
    }

    public String getIcon() {
      return icon == null ? "" : icon;
    }

    public int getId() {
      return id;
    }

    public String getIdCard() {
      return idCard == null ? "" : idCard;
    }

    public String getMobile() {
      return mobile == null ? "" : mobile;
    }

    public String getOpenId() {
      return openId == null ? "" : openId;
    }

    public String getPassword() {
      return password == null ? "" : password;
    }

    public String getRealname() {
      return realname == null ? "" : realname;
    }

    public String getReferId() {
      return referId == null ? "" : referId;
    }

    public String getReferKey() {
      return referKey == null ? "" : referKey;
    }

    public String getUpdateTime() {
      return updateTime == null ? "" : updateTime;
    }

    public String getWechat() {
      return wechat == null ? "" : wechat;
    }

    public void setAccountId(int accountId) {
      this.accountId = accountId;
    }

    public void setBalance(double balance) {
      this.balance = balance;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setGradeId(String gradeId) {
      this.gradeId = gradeId;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setIdCard(String idCard) {
      this.idCard = idCard;
    }

    public void setMobile(String mobile) {
      this.mobile = mobile;
    }

    public void setOpenId(String openId) {
      this.openId = openId;
    }

    public void setPassword(String password) {
      this.password = password;
    }

    public void setRealname(String realname) {
      this.realname = realname;
    }

    public void setReferId(String referId) {
      this.referId = referId;
    }

    public void setReferKey(String referKey) {
      this.referKey = referKey;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public void setWechat(String wechat) {
      this.wechat = wechat;
    }
  }
}
