package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

/**
 * The exchange instructions (HTML) of a points goods.
 */
public class GoodDetailBean {

    private String instructions;

    public String getInstructions() {
        return instructions;
    }
}
