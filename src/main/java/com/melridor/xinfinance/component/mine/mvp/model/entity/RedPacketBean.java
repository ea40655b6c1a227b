/*
 * Holds one red-packet record as a mutable data object and formats some fields as they are read.
 * Both date getters turn a dash-separated date string into year 年 month 月 day 日 text. getMoney
 * removes ".00" from the formatted amount. The remaining String getters return an empty string in
 * place of null.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

import android.text.TextUtils;

import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;

public class RedPacketBean {

    private String createTime;
    private String expireDate;
    private int id;
    private double money;
    private String remark;
    private int source;
    private int status;
    private String unpackDate;
    private String updateTime;
    private int usersId;

    public String getCreateTime() {
        if (createTime == null) {
            return "";
        }
        return createTime;
    }

    public String getExpireDate() {
        if (!TextUtils.isEmpty(expireDate)) {
            // Splits on '-' and keeps the first three parts, cutting the third at its first space,
            // so "YYYY-MM-DD hh:mm:ss" becomes "YYYY年MM月DD日". The value needs at least two dashes,
            // or the array indexing throws. TextUtils.isEmpty turns both null and empty into an
            // empty result.
            return expireDate.split("-")[0] + "年" + expireDate.split("-")[1] + "月" + expireDate.split("-")[2].split(" ")[0] + "日";
        } else {
            return "";
        }
    }

    public int getId() {
        return id;
    }

    public String getMoney() {

        String money = UserRouteUtils.formatAmount(this.money);
        // When the formatted amount contains ".00", every occurrence is removed, so "12.00"
        // becomes "12" while "12.50" is kept as is.
        if (money.contains(".00")) {
            money = money.replace(".00", "");
        }
        return money;
    }

    public String getRemark() {
        if (remark == null) {
            return "";
        }
        return remark;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getUnpackDate() {
        // Only null is caught here. Any other value, an empty string included, goes through the
        // same three-part split as getExpireDate and needs at least two dashes.
        if (unpackDate == null) {
            return "";
        }
        return unpackDate.split("-")[0] + "年" + unpackDate.split("-")[1] + "月" + unpackDate.split("-")[2].split(" ")[0] + "日";
    }

    public String getUpdateTime() {
        if (updateTime == null) {
            return "";
        }
        return updateTime;
    }

    public int getUsersId() {
        return usersId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnpackDate(String unpackDate) {
        this.unpackDate = unpackDate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsersId(int usersId) {
        this.usersId = usersId;
    }
}
