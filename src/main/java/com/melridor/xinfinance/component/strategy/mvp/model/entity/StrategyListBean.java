/*
 * Holds one row of the strategy list, filled from the server's fields. Only the favourite count,
 * point count and favourite flag have setters, so a screen can update those three in place after a
 * user action while the rest stays as loaded.
 */
package com.melridor.xinfinance.component.strategy.mvp.model.entity;

/**
 * 攻略/资讯列表项（strategy/get_list 的一行）
 */
public class StrategyListBean {

    private int id;
    /**
     * 1 = 星云有料, 2 = 行业资讯, 3 = 卡片攻略
     */
    private int type;
    private String title;
    /**
     * HTML
     */
    private String content;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String createTime;
    private String image;
    private int favNum;
    private int pointNum;
    /**
     * 1 = 已收藏, 0 = 未收藏
     */
    private int isFavour;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }

    public int getFavNum() {
        return favNum;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    /**
     * Any stored value other than 1 reads as not favourited, including values that are neither 0
     * nor 1.
     */
    public boolean getIsFavour() {
        return isFavour == 1;
    }

    /**
     * Takes the raw int, so setIsFavour(1) makes getIsFavour() return true and setIsFavour(0)
     * makes it return false.
     */
    public void setIsFavour(int isFavour) {
        this.isFavour = isFavour;
    }
}
