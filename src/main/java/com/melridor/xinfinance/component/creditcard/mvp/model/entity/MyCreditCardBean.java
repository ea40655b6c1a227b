/*
 * Holds one of the user's saved cards for the card list, with the bank's background colour,
 * background image and logo stored beside the card text. The class has only getters.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

/**
 * One of the user's own credit cards in the card list, with its bank's look.
 */
public class MyCreditCardBean {

    private int id;
    private String bankBgColor;
    private String bankBg;
    private String bankLogo;
    private String bankName;
    private String card;
    private String remark;
    /**
     * noticeDate is an int while billDate and repaymentDate below are strings;
     * MyCreditCardDetailBean stores those two dates as ints.
     */
    private int noticeDate;
    private String billDate;
    private String repaymentDate;

    public int getId() {
        return id;
    }

    public String getBankBgColor() {
        return bankBgColor;
    }

    public String getBankBg() {
        return bankBg;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCard() {
        return card;
    }

    public String getRemark() {
        return remark;
    }

    public int getNoticeDate() {
        return noticeDate;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }
}
