package com.melridor.xinfinance.component.mine.mvp.model.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * Represents a selectable service with an id, name, url and isSel flag, labeled in a picker by its
 * name.
 */
public class InviteServiceBean implements IPickerViewData {
    private int id;
    private String url;
    private String name;
    private boolean isSel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns name unchanged, so it is null if the name was never set.
     */
    @Override
    public String getPickerViewText() {
        return getName();
    }

    public String getUrl() {
        return url;
    }

    /**
     * The accessor pair is isIsSel and setIsSel, built from the isSel field name.
     */
    public boolean isIsSel() {
        return isSel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSel(boolean isSel) {
        this.isSel = isSel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
