/*
 * Holds one pay-list entry as a mutable data object whose getters return each field exactly as
 * stored, null included. Several fields are typed Object, so they accept any value and a reader
 * must check and cast it. isSelect is a separate boolean with its own isSelect/setSelect pair.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

public class PayListBean {

    /**
     * Defaults to false and changes only through setSelect.
     */
    private boolean isSelect;
    /**
     * Declared as Object, so whatever value was stored comes back unchanged and its real type is
     * known only where it is used; the same holds for the other Object fields.
     */
    private Object appIsOpen;
    private Object createTime;
    private String flag;
    private String icon;
    private int id;
    private Object linkMan;
    private String payName;
    private Object telphone;
    private Object updateTime;
    private Object wxIsOpen;

    public Object getAppIsOpen() {
        return appIsOpen;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public String getFlag() {
        return flag;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public Object getLinkMan() {
        return linkMan;
    }

    public String getPayName() {
        return payName;
    }

    public Object getTelphone() {
        return telphone;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getWxIsOpen() {
        return wxIsOpen;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAppIsOpen(Object appIsOpen) {
        this.appIsOpen = appIsOpen;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkMan(Object linkMan) {
        this.linkMan = linkMan;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    /**
     * The parameter is named select rather than isSelect, so the bare assignment targets the field
     * without needing this.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTelphone(Object telphone) {
        this.telphone = telphone;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setWxIsOpen(Object wxIsOpen) {
        this.wxIsOpen = wxIsOpen;
    }
}
