/*
 * One banner entry from the server. Title and extendedField come back as empty strings when
 * missing, while image and backGround may be null.
 */
package com.melridor.xinfinance.commonsdk.bean;

/**
 * 轮播图
 * <p>
 * serviceType: 1 信用卡, 2 网页, 3 信用卡图片, 5 信用卡列表; extendedField 为对应的 JSON 参数
 */
public class BannerBean {

    private String title;
    private String image;
    private String backGround;
    /**
     * Stays 0 when the field is absent, a value none of the documented types uses.
     */
    private int serviceType;
    private String extendedField;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImage() {
        return image;
    }

    public String getBackGround() {
        return backGround;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getExtendedField() {
        return extendedField == null ? "" : extendedField;
    }
}
