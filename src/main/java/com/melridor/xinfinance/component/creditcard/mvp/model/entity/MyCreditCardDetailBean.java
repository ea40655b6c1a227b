package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

/**
 * One of the user's own credit cards as its detail screen edits it (masked number).
 */
public class MyCreditCardDetailBean {

    private String bankName;
    private String cardBlur;
    private int isNotice;
    private int billDate;
    private int repaymentDate;
    private String remark;

    public String getBankName() {
        return bankName;
    }

    public String getCardBlur() {
        return cardBlur;
    }

    public int getIsNotice() {
        return isNotice;
    }

    public int getBillDate() {
        return billDate;
    }

    public int getRepaymentDate() {
        return repaymentDate;
    }

    public String getRemark() {
        return remark;
    }
}
