/*
 * Holds one locked-list row: int id and bonusStatus, plus mobile, mobileBlur and realname Strings
 * whose getters return "" in place of null.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

public class LockListBean {

    /**
     * bonusStatus is a raw int with no named values in this class; unset, it reads as 0.
     */
    private int bonusStatus;
    private int id;
    private String mobile;
    /**
     * mobileBlur is stored apart from mobile; this class does not derive one from the other.
     */
    private String mobileBlur;
    private String realname;

    public int getBonusStatus() {
        return bonusStatus;
    }

    public void setBonusStatus(int bonusStatus) {
        this.bonusStatus = bonusStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return null == mobile ? "" : mobile;
    }

    public void setMobile( String mobile) {
        this.mobile = mobile;
    }

    public String getMobileBlur() {
        return null == mobileBlur ? "" : mobileBlur;
    }

    public void setMobileBlur( String mobileBlur) {
        this.mobileBlur = mobileBlur;
    }

    public String getRealname() {
        return null == realname ? "" : realname;
    }

    public void setRealname( String realname) {
        this.realname = realname;
    }
}
