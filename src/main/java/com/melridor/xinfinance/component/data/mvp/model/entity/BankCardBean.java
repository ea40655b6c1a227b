/*
 * Holds one bank card record as String fields plus an int id, with a getter and setter per field.
 * Every String getter turns a null field into an empty string, so callers can format or compare
 * values without null checks. The cost is that they cannot tell a missing value from an empty one.
 * getId returns 0 when unset.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

public class BankCardBean {
    private String bankId;
    private String cardNo;
    private String createTime;
    private String holder;
    /**
     * id is the only numeric field here; usersId is kept as a String, so comparing it with an int
     * id needs a conversion by the caller.
     */
    private int id;
    private String idCard;
    private String mobile;
    private String status;
    private String updateTime;
    private String usersId;


    public String getBankId() {
        return null == bankId ? "" : bankId;
    }

    /**
     * Setters store the value as given, null included; the empty-string default is applied only on
     * read, so the field itself can still hold null.
     */
    public void setBankId( String bankId) {
        this.bankId = bankId;
    }

    public String getCardNo() {
        return null == cardNo ? "" : cardNo;
    }

    public void setCardNo( String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    public void setCreateTime( String createTime) {
        this.createTime = createTime;
    }

    public String getHolder() {
        return null == holder ? "" : holder;
    }

    public void setHolder( String holder) {
        this.holder = holder;
    }

    public int getId() {
        return id;
    }

    public void setId( int id) {
        this.id = id;
    }

    public String getIdCard() {
        return null == idCard ? "" : idCard;
    }

    public void setIdCard( String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return null == mobile ? "" : mobile;
    }

    public void setMobile( String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return null == status ? "" : status;
    }

    public void setStatus( String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return null == updateTime ? "" : updateTime;
    }

    public void setUpdateTime( String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUsersId() {
        return null == usersId ? "" : usersId;
    }

    public void setUsersId( String usersId) {
        this.usersId = usersId;
    }
}
