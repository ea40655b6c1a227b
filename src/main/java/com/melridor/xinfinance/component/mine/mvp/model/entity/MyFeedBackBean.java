/*
 * Holds one feedback entry: content, picture, card order number and type, the user's real name, id
 * and mobile, timestamps and a reply. All of it sits behind plain getters and setters that return
 * fields as stored.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

public class MyFeedBackBean {

    private String usersRealname;
    private int id;
    private int bFavorite;
    private String cardOrderSn;
    private String mobile;
    private String content;
    /**
     * typeName sits beside suggestTypeId, but neither is set from the other, so the two can
     * disagree if only one is changed.
     */
    private String typeName;
    private String picture;
    private int usersId;
    private String createTime;
    private String updateTime;
    private String reply;
    /**
     * suggestTypeId, cardOrderSn, content and picture share their names with the query parameters
     * of MineApi.saveSuggest, so an entry's values line up with that call's arguments.
     */
    private int suggestTypeId;

    /**
     * The accessors are getBFavorite and setBFavorite with a capital B, unlike the getbAble style
     * in FeedBackTypeBean. bFavorite reads 0 when unset.
     */
    public int getBFavorite() {
        return bFavorite;
    }

    public String getCardOrderSn() {
        return cardOrderSn;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Returns null until a reply is stored.
     */
    public String getReply() {
        return reply;
    }

    public int getSuggestTypeId() {
        return suggestTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUsersId() {
        return usersId;
    }

    public String getUsersRealname() {
        return usersRealname;
    }

    public void setBFavorite(int bFavorite) {
        this.bFavorite = bFavorite;
    }

    public void setCardOrderSn(String cardOrderSn) {
        this.cardOrderSn = cardOrderSn;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setSuggestTypeId(int suggestTypeId) {
        this.suggestTypeId = suggestTypeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsersId(int usersId) {
        this.usersId = usersId;
    }

    public void setUsersRealname(String usersRealname) {
        this.usersRealname = usersRealname;
    }
}
