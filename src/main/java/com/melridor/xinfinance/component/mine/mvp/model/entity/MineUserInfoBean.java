/*
 * Groups two independent nested beans for a user's profile. DataBean holds identity and account
 * fields, and ExpandDataBean holds three money amounts. The outer class has no fields or methods
 * of its own, so it serves only as a namespace, and its instances carry no data. Neither nested
 * class refers to the other, so code that needs both must obtain and hold each one separately.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

public class MineUserInfoBean {

    /**
     * Being static, a DataBean can be created without an outer MineUserInfoBean instance.
     */
    public static class DataBean {

        private String mobile;
        private String icon;
        /**
         * password, updateTime, wechat, openId and referId are typed Object, so whatever is stored
         * comes back untyped. Callers must check the runtime type before casting, and must also
         * handle null.
         */
        private Object password;
        private String createTime;
        private Object updateTime;
        private Object wechat;
        /**
         * gradeId is an int kept beside a separate gradeName String; an unset gradeId reads 0.
         */
        private int gradeId;
        private String referKey;
        private Object openId;
        private Object referId;
        private String realname;
        private String idCard;
        /**
         * personalId, id and ownerAccountId are three separate int ids, each 0 when never set.
         */
        private int personalId;
        private int id;
        private String gradeName;
        private int ownerAccountId;

        /**
         * String getters return the field as stored, null included, unlike the empty-string
         * defaults in ChangeBankInitBean.UsersBean.
         */
        public String getMobile() {
            return mobile;
        }

        public String getIcon() {
            return icon;
        }

        public Object getPassword() {
            return password;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getWechat() {
            return wechat;
        }

        public int getGradeId() {
            return gradeId;
        }

        public String getReferKey() {
            return referKey;
        }

        public Object getOpenId() {
            return openId;
        }

        public Object getReferId() {
            return referId;
        }

        public String getRealname() {
            return realname;
        }

        public String getIdCard() {
            return idCard;
        }

        public int getPersonalId() {
            return personalId;
        }

        public int getId() {
            return id;
        }

        public String getGradeName() {
            return gradeName;
        }

        public int getOwnerAccountId() {
            return ownerAccountId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public void setReferKey(String referKey) {
            this.referKey = referKey;
        }

        public void setOpenId(Object openId) {
            this.openId = openId;
        }

        public void setReferId(Object referId) {
            this.referId = referId;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setPersonalId(int personalId) {
            this.personalId = personalId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setOwnerAccountId(int ownerAccountId) {
            this.ownerAccountId = ownerAccountId;
        }
    }

    /**
     * Nothing in the code links these three double amounts: setting one neither updates nor checks
     * the others, and each reads 0.0 until set.
     */
    public static class ExpandDataBean {

        private double balance;
        private double totalMoney;
        private double drawCashMoney;

        public double getBalance() {
            return balance;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public double getDrawCashMoney() {
            return drawCashMoney;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setDrawCashMoney(double drawCashMoney) {
            this.drawCashMoney = drawCashMoney;
        }
    }

}
