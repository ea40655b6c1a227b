package com.melridor.xinfinance.component.mine.mvp.model.entity;

/**
 * One strategy in the user's collection (/myfavour/list): the row shows title, content, image,
 * time and counts; a tap opens the strategy with id, type and the favourite state.
 */
public class CollectBean {

    private int id;
    private int type;
    private String title;
    private String content;
    private String image;
    private String createTime;
    private int favNum;
    private int pointNum;
    private boolean isFavour;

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
        return content == null ? "" : content;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFavNum() {
        return favNum;
    }

    public int getPointNum() {
        return pointNum;
    }

    public boolean getIsFavour() {
        return isFavour;
    }
}
