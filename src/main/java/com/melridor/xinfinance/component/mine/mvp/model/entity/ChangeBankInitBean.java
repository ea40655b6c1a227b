/*
 * Groups one user record with a list of banks, as two nested beans under one holder. The String
 * getters of UsersBean and BankListBean return an empty string in place of null, so display code
 * can use them without null checks. Their int and double fields read as 0 when never set.
 * BankListBean also implements the picker library's IPickerViewData, so a list of it can go
 * straight to a picker that labels each bank by name. The outer getters do no such defaulting and
 * return null until set.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ChangeBankInitBean {
    /**
     * Null until setUsers is called, and getUsers returns it as it is, so callers must check it
     * before dereferencing.
     */
    private UsersBean users;
    /**
     * Null until set, not an empty list, so check it before iterating or handing it to a picker.
     */
    private List<BankListBean> bankList;

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public UsersBean getUsers() {
        return users;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show through
     * getBankList.
     */
    public void setBankList(List<BankListBean> bankList) {
        this.bankList = bankList;
    }

    public void setUsers(UsersBean users) {
        this.users = users;
    }

    /**
     * Each String getter reads its field and returns "" when the field is null. Setters store the
     * argument unchanged, null included, so a field set to null still reads back as "". The null
     * check happens on every read, not when the value is stored.
     */
    public static class UsersBean {

        private int id;
        private String mobile;
        private String icon;
        private String password;
        private String createTime;
        private String updateTime;
        private String wechat;
        /**
         * accountId and id are ints, so an unset value reads as 0 and cannot be told apart from a
         * real 0.
         */
        private int accountId;
        /**
         * gradeId is a String here, so a missing value reads back as "". MineUserInfoBean.DataBean
         * keeps its gradeId as an int instead.
         */
        private String gradeId;
        private String referKey;
        private String openId;
        private String referId;
        private String realname;
        private String idCard;
        /**
         * An unset balance reads as 0.0, which looks the same as a real zero balance.
         */
        private double balance;

        public int getAccountId() {
            return accountId;
        }

        public double getBalance() {
            return balance;
        }

        public String getCreateTime() {
            if (createTime == null){
                return "";
            }
            return createTime;
        }

        public String getGradeId() {
            if (gradeId == null){
                return "";
            }
            return gradeId;
        }

        public String getIcon() {
            if (icon == null){
                return "";
            }
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getIdCard() {
            if (idCard == null){
                return "";
            }
            return idCard;
        }

        public String getMobile() {
            if (mobile == null){
                return "";
            }
            return mobile;
        }

        public String getOpenId() {
            if (openId == null){
                return "";
            }
            return openId;
        }

        public String getPassword() {
            if (password == null){
                return "";
            }
            return password;
        }

        public String getRealname() {
            if (realname == null){
                return "";
            }
            return realname;
        }

        public String getReferId() {
            if (referId == null){
                return "";
            }
            return referId;
        }

        public String getReferKey() {
            if (referKey == null){
                return "";
            }
            return referKey;
        }

        public String getUpdateTime() {
            if (updateTime == null){
                return "";
            }
            return updateTime;
        }

        public String getWechat() {
            if (wechat == null){
                return "";
            }
            return wechat;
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

    /**
     * Like UsersBean, each String getter here swaps null for "". Implementing IPickerViewData lets
     * a picker ask each entry for its label.
     */
    public static class BankListBean implements IPickerViewData {
        private int id;
        private String name;
        private String abbr;
        private String logo;
        private String bgColor;
        private String bgImage;
        private String createTime;
        private String updateTime;
        private String url;
        /**
         * status reads 0 when never set, the same as a status explicitly set to 0.
         */
        private int status;
        private String mobile;


        public String getAbbr() {
            if (abbr == null){
                return "";
            }
            return abbr;
        }

        public String getBgColor() {
            if (bgColor == null){
                return "";
            }
            return bgColor;
        }

        public String getBgImage() {
            if (bgImage == null){
                return "";
            }
            return bgImage;
        }

        public String getCreateTime() {
            if (createTime == null){
                return "";
            }
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            if (logo == null){
                return "";
            }
            return logo;
        }

        public String getMobile() {
            if (mobile == null){
                return "";
            }
            return mobile;
        }

        public String getName() {
            if (name == null){
                return "";
            }
            return name;
        }

        /**
         * Goes through getName(), so a bank with a null name shows as an empty label in the picker
         * instead of as null.
         */
        @Override
        public String getPickerViewText() {
            return getName();
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            if (updateTime == null){
                return "";
            }
            return updateTime;
        }

        public String getUrl() {
            if (url == null){
                return "";
            }
            return url;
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
}
