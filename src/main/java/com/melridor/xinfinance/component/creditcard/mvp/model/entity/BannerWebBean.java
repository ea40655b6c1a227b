/*
 * Holds a login flag stored as an int, share text and a URL. getShareContent maps null to an empty
 * string, while getUrl returns the field unchanged, so it can be null.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

public class BannerWebBean {
  /**
   * isLogin : 1
   * shareContent :
   * url : https://www.baidu.com/
   */

  private int isLogin;
  private String shareContent;
  private String url;

  public int getIsLogin() {
    return isLogin;
  }

  public String getShareContent() {
    return shareContent == null ? "" : shareContent;
  }

  public String getUrl() {
    return url;
  }

  public void setIsLogin(int isLogin) {
    this.isLogin = isLogin;
  }

  public void setShareContent(String shareContent) {
    this.shareContent = shareContent;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
