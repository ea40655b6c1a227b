/*
 * Holds one feedback category with its id, sort value, bAble flag and a select flag.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

public class FeedBackTypeBean {

    private String name;
    private int sort;
    private int id;
    private int bAble;
    private boolean select;


    /**
     * There is no description field: this reads name and returns "" when name is null, and
     * setDescription writes the same name field.
     */
    public String getDescription() {
        if (name == null){
            return "";
        }
        return name;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public int getbAble() {
        return bAble;
    }

    public boolean isSelect() {
        return select;
    }

    public void setDescription(String description) {
        this.name = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setbAble(int bAble) {
        this.bAble = bAble;
    }

}
