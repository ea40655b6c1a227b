/*
 * Holds one bank card's details: card number, holder, id card and mobile, plus bank name, abbr,
 * bankLogo, backGround and bgColor, and the usersId it belongs to.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

public class MyBankInfoBean {

    /**
     * The field names here differ from ChangeBankInitBean.BankListBean's, such as bankLogo where
     * that class has logo, so names do not carry over when copying values between the two.
     */
    private String bankLogo;
    private String idCard;
    private String backGround;
    private String bgColor;
    private String mobile;
    private String abbr;
    /**
     * cardNo is a String, so it keeps leading zeros and long digit runs that a numeric type would
     * lose.
     */
    private String cardNo;
    private String bankName;
    private int id;
    private int usersId;
    private String holder;

    /**
     * All getters return fields as stored, so any String may be null, and id and usersId read 0
     * when unset.
     */
    public String getAbbr() {
        return abbr;
    }

    public String getBackGround() {
        return backGround;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getHolder() {
        return holder;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUsersId() {
        return usersId;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setHolder(String holder) {
        this.holder = holder;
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

    public void setUsersId(int usersId) {
        this.usersId = usersId;
    }
}
