/*
 * Carries one order row: a loan platform name, product name, real name, telephone, creation time,
 * status and isMe flag, each behind a plain getter and setter.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

public class LoanOrderListBean {

    /**
     * isMe, id and status are ints, reading 0 when never set.
     */
    private int isMe;
    private String createTime;
    private String loanPlatformName;
    private String productName;
    private String realname;
    private int id;
    private int status;
    private String telephone;

    /**
     * String getters return fields as stored, with no null-to-empty substitution, so callers must
     * handle null for any field the data left out.
     */
    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIsMe() {
        return isMe;
    }

    /**
     * loanPlatformName stands where IntegralOrderListBean has goodsName and point; the other
     * fields match that class.
     */
    public String getLoanPlatformName() {
        return loanPlatformName;
    }

    public String getProductName() {
        return productName;
    }

    public String getRealname() {
        return realname;
    }

    public int getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public void setLoanPlatformName(String loanPlatformName) {
        this.loanPlatformName = loanPlatformName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

}
