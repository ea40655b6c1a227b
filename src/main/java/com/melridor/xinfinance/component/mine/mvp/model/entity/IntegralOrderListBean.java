/*
 * Carries one order row: product and goods names, a real name and telephone, a point count, a
 * status, a creation time and an isMe flag, each behind a plain getter and setter.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

public class IntegralOrderListBean {

    /**
     * isMe, id, status and point are ints and read 0 when never set.
     */
    private int isMe;
    private String createTime;
    private String productName;
    private String realname;
    private String goodsName;
    private int id;
    private int status;
    private int point;
    private String telephone;

    /**
     * Unlike the beans in ChangeBankInitBean, these getters return String fields as stored, so an
     * unset createTime, goodsName, productName, realname or telephone comes back null.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public int getIsMe() {
        return isMe;
    }

    public int getPoint() {
        return point;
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

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public void setPoint(int point) {
        this.point = point;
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
