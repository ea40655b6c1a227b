package com.melridor.xinfinance.component.mine.mvp.model.entity;

/**
 * One notice of /notice/my_notices. status 0 = unread, 1 = read; type selects the icon and where
 * a tap leads; extendedField is a JSON text with extra values (url, amounts ...).
 */
public class NoticeListBean {

    private int id;
    private int type;
    private int status;
    private String title;
    private String detail;
    private String icon;
    private String createTime;
    private String extendedField;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExtendedField() {
        return extendedField;
    }
}
