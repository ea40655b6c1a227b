/*
 * Holds the data a withdrawal screen starts from: balance, minDrawCash and taxRate as doubles, and
 * a nested BankCardBean with the card's bank, display, holder and id fields. The nested
 * BankCardBean is a different type from the package's top-level BankCardBean. It has other fields
 * and an int usersId instead of a String, and its getters return null rather than "" when a value
 * is unset.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

public class TakeMoneyInitBean {

    private double balance;
    /**
     * Inside this class the simple name BankCardBean resolves to the nested type, which shadows
     * the top-level one. bankCard is null until set, so getBankCard().getCardNo() throws a
     * NullPointerException when no card was supplied.
     */
    private BankCardBean bankCard;
    /**
     * minDrawCash and taxRate are only stored; no comparison with balance and no tax amount is
     * computed here. For example, a balance of 50.0 with minDrawCash 100.0 is held without
     * complaint.
     */
    private double minDrawCash;
    private double taxRate;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public BankCardBean getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankCardBean bankCard) {
        this.bankCard = bankCard;
    }

    public double getMinDrawCash() {
        return minDrawCash;
    }

    public void setMinDrawCash(double minDrawCash) {
        this.minDrawCash = minDrawCash;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Static nested, so it can be built without an outer instance; outside this class it must be
     * named TakeMoneyInitBean.BankCardBean to avoid the top-level class of the same name.
     */
    public static class BankCardBean {

        private String abbr;
        private String backGround;
        private String bankLogo;
        private String bankName;
        private String bgColor;
        private String cardNo;
        private String holder;
        private int id;
        private String idCard;
        private String mobile;
        private int usersId;

        public String getAbbr() {
            return abbr;
        }

        public void setAbbr( String abbr) {
            this.abbr = abbr;
        }

        public String getBackGround() {
            return backGround;
        }

        public void setBackGround( String backGround) {
            this.backGround = backGround;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public void setBankLogo( String bankLogo) {
            this.bankLogo = bankLogo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName( String bankName) {
            this.bankName = bankName;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor( String bgColor) {
            this.bgColor = bgColor;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo( String cardNo) {
            this.cardNo = cardNo;
        }

        public String getHolder() {
            return holder;
        }

        public void setHolder( String holder) {
            this.holder = holder;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard( String idCard) {
            this.idCard = idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile( String mobile) {
            this.mobile = mobile;
        }

        public int getUsersId() {
            return usersId;
        }

        public void setUsersId(int usersId) {
            this.usersId = usersId;
        }
    }
}
