/*
 * Holds one bank in the points list: its id, logo, product name and largest amount, with the
 * amount kept as a double. The class has only getters.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

/**
 * A bank whose points can be exchanged.
 */
public class IntegralCardListBean {

    private int id;
    private String logo;
    private String productName;
    private double maxAmount;

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getProductName() {
        return productName;
    }

    public double getMaxAmount() {
        return maxAmount;
    }
}
