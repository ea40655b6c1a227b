/*
 * Models a wallet snapshot of balance, total and a cash-draw amount, plus an optional nested bank
 * card record. Both levels are plain getter/setter holders with no validation. Unlike
 * UnderListBean, no getter substitutes a value for null, so callers must check the String fields
 * and the card themselves.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

public class WalletInitBean {
    /**
     * The three amounts are independent doubles. Nothing here ties balance to total or
     * drawCashMoney, so any relation between them comes from whoever sets them.
     */
    private double balance;
    private double total;
    private double drawCashMoney;
    /**
     * Null until setBankCard is called or a deserializer fills it, so getBankCard() can return
     * null when no card is attached.
     */
    private BankCardBean bankCard;

    public double getBalance() {
        return balance;
    }

    public double getTotal() {
        return total;
    }

    public double getDrawCashMoney() {
        return drawCashMoney;
    }

    public BankCardBean getBankCard() {
        return bankCard;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setDrawCashMoney(double drawCashMoney) {
        this.drawCashMoney = drawCashMoney;
    }

    public void setBankCard(BankCardBean bankCard) {
        this.bankCard = bankCard;
    }

    /**
     * Nested card record reached through getBankCard(). Because it is static, it can be built and
     * filled without a WalletInitBean instance.
     */
    public static class BankCardBean {

        private int bankId;
        private String cardNo;
        private String createTime;
        private String holder;
        private int id;
        private String idCard;
        private String mobile;
        /**
         * Kept as a raw int that this class gives no meaning to; it is 0 when never set.
         */
        private int status;
        private String updateTime;
        private int usersId;

        public int getBankId() {
            return bankId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCreateTime() {
            return createTime;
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

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUsersId() {
            return usersId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUsersId(int usersId) {
            this.usersId = usersId;
        }
    }
}
