package com.melridor.xinfinance.component.data.mvp.model.entity;

/**
 * One wallet log row (/wallet/wallet_logs). type says where an income came from (the bill list
 * opens a screen by it); status is the state of a withdrawal. String getters return "" for null.
 */
public class WalletBillListBean {

    private int type;
    private String typeName;
    private String mobile;
    private String remark;
    private String createTime;
    private double total;
    private int status;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return null == typeName ? "" : typeName;
    }

    public String getMobile() {
        return null == mobile ? "" : mobile;
    }

    public String getRemark() {
        return null == remark ? "" : remark;
    }

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    public double getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }
}
