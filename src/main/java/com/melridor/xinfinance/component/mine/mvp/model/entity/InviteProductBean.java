/*
 * Describes a selectable product with amount, bank name, logo and poster fields. It implements
 * IPickerViewData so a picker can label it by product name.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

public class InviteProductBean implements IPickerViewData {

    private String creditBankName;
    private double amount;
    private String productName;
    private int id;
    private String poster;
    private String logo;

    public double getAmount() {
        return amount;
    }

    public String getCreditBankName() {
        return creditBankName;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Returns productName as it is, so an unset name reaches the picker as null rather than "".
     */
    @Override
    public String getPickerViewText() {
        return getProductName();
    }

    public String getPoster() {
        return poster;
    }

    public String getPosterInfo() {
        return posterInfo;
    }

    public String getProductName() {
        return productName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreditBankName(String creditBankName) {
        this.creditBankName = creditBankName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setPosterInfo(String posterInfo) {
        this.posterInfo = posterInfo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Declared after the methods that use it. Java allows fields anywhere in the class body, so
     * getPosterInfo and setPosterInfo above still read and write this field.
     */
    private String posterInfo;

}
