/*
 * Holds a set of int counts named ceo, director, manager, ordinary and extend, plus currentMonth,
 * each with a plain getter and setter. All fields are primitive int, so any value never set reads
 * as 0.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

public class DataExtendCountBean {

    private int ceoCount;
    /**
     * currentMonth is a bare int, not a date; nothing in this class limits its range.
     */
    private int currentMonth;
    private int directorCount;
    /**
     * Nothing here ties extendCount to the other four counts or checks that they add up; each is
     * stored exactly as received.
     */
    private int extendCount;
    private int managerCount;
    private int ordinaryCount;

    public int getCeoCount() {
        return ceoCount;
    }

    public void setCeoCount(int ceoCount) {
        this.ceoCount = ceoCount;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public int getDirectorCount() {
        return directorCount;
    }

    public void setDirectorCount(int directorCount) {
        this.directorCount = directorCount;
    }

    public int getExtendCount() {
        return extendCount;
    }

    public void setExtendCount(int extendCount) {
        this.extendCount = extendCount;
    }

    public int getManagerCount() {
        return managerCount;
    }

    public void setManagerCount(int managerCount) {
        this.managerCount = managerCount;
    }

    public int getOrdinaryCount() {
        return ordinaryCount;
    }

    public void setOrdinaryCount(int ordinaryCount) {
        this.ordinaryCount = ordinaryCount;
    }
}
