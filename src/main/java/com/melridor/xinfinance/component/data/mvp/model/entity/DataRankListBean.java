package com.melridor.xinfinance.component.data.mvp.model.entity;

/**
 * One row of the ten-day card ranking (/data/card_top). topNum is the row's place; rows with the
 * same topNum share a place. String getters return an empty string for null.
 */
public class DataRankListBean {

    private String icon;
    private String realname;
    private String mobile;
    private int selfNum;
    private int teamNum;
    private int topNum;

    public String getIcon() {
        return null == icon ? "" : icon;
    }

    public String getRealname() {
        return null == realname ? "" : realname;
    }

    public String getMobile() {
        return null == mobile ? "" : mobile;
    }

    public int getSelfNum() {
        return selfNum;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public int getTopNum() {
        return topNum;
    }
}
