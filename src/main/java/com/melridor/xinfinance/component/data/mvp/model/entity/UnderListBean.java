/*
 * Carries one member entry: bonus, icon, id, mobile, masked mobile, count and name, each with a
 * getter and a setter. The four String getters turn a null field into an empty string, so callers
 * can bind or compare them without null checks. Numeric fields fall back to Java's zero defaults.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

public class UnderListBean {

    private double bonus;
    private String icon;
    private int id;
    private String mobile;
    private String mobileBlur;
    private int num;
    private String realname;

    public double getBonus() {
        return bonus;
    }

    public String getIcon() {
        // A missing icon becomes "" here, and setIcon(null) is accepted and still reads back as
        // "".
        if (icon == null) {
            return "";
        }
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        if (mobile == null) {
            return "";
        }
        return mobile;
    }

    public String getMobileBlur() {
        if (mobileBlur == null) {
            return "";
        }
        return mobileBlur;
    }

    public int getNum() {
        return num;
    }

    public String getRealname() {
        if (realname == null) {
            return "";
        }
        return realname;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileBlur(String mobileBlur) {
        this.mobileBlur = mobileBlur;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
