/*
 * Data for the home ad popup. url, shareTitle and shareContent fall back to empty strings and
 * image may be null. id, type and typeId default to 0 when missing, and for type that is the H5
 * jump.
 */
package com.melridor.xinfinance.commonsdk.bean;

/**
 * 首页广告弹窗 (/alertActivity/getAlertInfo)
 */
public class HomeAdviseBean {

    private int id;
    //广告图片
    private String image;
    //广告类型，0为跳转H5
    private int type;
    private int typeId;
    private String url;
    private String shareTitle;
    private String shareContent;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getShareTitle() {
        return shareTitle == null ? "" : shareTitle;
    }

    public String getShareContent() {
        return shareContent == null ? "" : shareContent;
    }
}
