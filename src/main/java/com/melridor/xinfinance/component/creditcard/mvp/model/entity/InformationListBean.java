/*
 * Holds one news entry: its id, title, image and creation time, with the time kept as a string and
 * not parsed here. The class has only getters.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

/**
 * A news item of the information list.
 */
public class InformationListBean {

    private int id;
    private String title;
    private String createTime;
    private String image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }
}
