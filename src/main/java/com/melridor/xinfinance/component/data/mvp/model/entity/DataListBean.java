/*
 * Holds one user row of a list: numeric ids and order counters as int, and names, contact details,
 * grade name, icon and times as Strings. Each field has a plain getter and setter. Every String
 * getter returns an empty string in place of null, while int fields read as 0 when never set.
 * Callers can therefore use any getter's result directly, but cannot tell an absent value from an
 * empty or zero one.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

public class DataListBean {

    /**
     * cardOrderNum, loanOrderNum and pointOrderNum are separate counters; nothing here sums them,
     * so a total has to be computed by the caller.
     */
    private int cardOrderNum;
    private String createTime;
    private int extendPersonCount;
    /**
     * gradeId and gradeName are stored independently; setting one does not update the other, so
     * they can disagree if only one is changed.
     */
    private int gradeId;
    private String gradeName;
    private String icon;
    /**
     * id, personalId, ownerAccountId and referId are all ints defaulting to 0, so a value that was
     * never set looks the same as a real 0.
     */
    private int id;
    private String idCard;
    private int loanOrderNum;
    private String mobile;
    private String openId;
    private int ownerAccountId;
    private String password;
    private int personalId;
    private int pointOrderNum;
    private String realname;
    /**
     * referId is numeric while referKey, referMobile, referName and referWechat are Strings, each
     * read through the same empty-string fallback.
     */
    private int referId;
    private String referKey;
    private String referMobile;
    private String referName;
    private String referWechat;
    private String updateTime;
    private String wechat;

    public int getCardOrderNum() {
        return cardOrderNum;
    }

    public void setCardOrderNum(int cardOrderNum) {
        this.cardOrderNum = cardOrderNum;
    }

    public String getCreateTime() {
        // Returns "" rather than null when createTime is unset. The same rule holds for every
        // String getter in this class, so a call such as getCreateTime().length() cannot throw a
        // NullPointerException. createTime and updateTime stay raw Strings; nothing here parses
        // them as dates.
        return null == createTime ? "" : createTime;
    }

    /**
     * Stores the argument as is; passing null is allowed, and later reads then come back as "".
     */
    public void setCreateTime( String createTime) {
        this.createTime = createTime;
    }

    public int getExtendPersonCount() {
        return extendPersonCount;
    }

    public void setExtendPersonCount(int extendPersonCount) {
        this.extendPersonCount = extendPersonCount;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return null == gradeName ? "" : gradeName;
    }

    public void setGradeName( String gradeName) {
        this.gradeName = gradeName;
    }

    public String getIcon() {
        return null == icon ? "" : icon;
    }

    public void setIcon( String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdCard() {
        return null == idCard ? "" : idCard;
    }

    public void setIdCard( String idCard) {
        this.idCard = idCard;
    }

    public int getLoanOrderNum() {
        return loanOrderNum;
    }

    public void setLoanOrderNum(int loanOrderNum) {
        this.loanOrderNum = loanOrderNum;
    }

    public String getMobile() {
        return null == mobile ? "" : mobile;
    }

    public void setMobile( String mobile) {
        this.mobile = mobile;
    }

    public String getOpenId() {
        return null == openId ? "" : openId;
    }

    public void setOpenId( String openId) {
        this.openId = openId;
    }

    public int getOwnerAccountId() {
        return ownerAccountId;
    }

    public void setOwnerAccountId(int ownerAccountId) {
        this.ownerAccountId = ownerAccountId;
    }

    public String getPassword() {
        return null == password ? "" : password;
    }

    public void setPassword( String password) {
        this.password = password;
    }

    public int getPersonalId() {
        return personalId;
    }

    public void setPersonalId(int personalId) {
        this.personalId = personalId;
    }

    public int getPointOrderNum() {
        return pointOrderNum;
    }

    public void setPointOrderNum(int pointOrderNum) {
        this.pointOrderNum = pointOrderNum;
    }

    public String getRealname() {
        return null == realname ? "" : realname;
    }

    public void setRealname( String realname) {
        this.realname = realname;
    }

    public int getReferId() {
        return referId;
    }

    public void setReferId(int referId) {
        this.referId = referId;
    }

    public String getReferKey() {
        return null == referKey ? "" : referKey;
    }

    public void setReferKey( String referKey) {
        this.referKey = referKey;
    }

    public String getReferMobile() {
        return null == referMobile ? "" : referMobile;
    }

    public void setReferMobile( String referMobile) {
        this.referMobile = referMobile;
    }

    public String getReferName() {
        return null == referName ? "" : referName;
    }

    public void setReferName( String referName) {
        this.referName = referName;
    }

    public String getReferWechat() {
        return null == referWechat ? "" : referWechat;
    }

    public void setReferWechat( String referWechat) {
        this.referWechat = referWechat;
    }

    public String getUpdateTime() {
        return null == updateTime ? "" : updateTime;
    }

    public void setUpdateTime( String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWechat() {
        return null == wechat ? "" : wechat;
    }

    public void setWechat( String wechat) {
        this.wechat = wechat;
    }
}
