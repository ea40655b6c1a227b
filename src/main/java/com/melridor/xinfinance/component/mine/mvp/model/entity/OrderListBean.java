/*
 * Carries one order record as a mutable data object, written through its setters and read through
 * its getters. Each String getter returns an empty string when its field is null, so callers get
 * non-null text from them. The id, status and allotUsersFee fields are primitives and read as 0 or
 * 0.0 until set.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

public class OrderListBean {

    /**
     * Stored as a double and returned unchanged, so any rounding or formatting is left to the
     * reader.
     */
    private double allotUsersFee;
    private String applyTime;
    private String creditCardName;
    private int id;
    private String logo;
    private String mobile;
    private String realname;
    private String sn;
    private int status;

    public double getAllotUsersFee() {
        return allotUsersFee;
    }

    public String getApplyTime() {
        // Only null is replaced; an empty or blank string is returned as is. The same rule holds
        // for every String getter below.
        if (applyTime == null) {
            return "";
        }
        return applyTime;
    }

    public String getCreditCardName() {
        if (creditCardName == null) {
            return "";
        }
        return creditCardName;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        if (logo == null) {
            return "";
        }
        return logo;
    }

    public String getMobile() {
        if (mobile == null) {
            return "";
        }
        return mobile;
    }

    public String getRealname() {
        if (realname == null) {
            return "";
        }
        return realname;
    }

    public String getSn() {
        if (sn == null) {
            return "";
        }
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public void setAllotUsersFee(double allotUsersFee) {
        this.allotUsersFee = allotUsersFee;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setCreditCardName(String creditCardName) {
        this.creditCardName = creditCardName;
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

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
