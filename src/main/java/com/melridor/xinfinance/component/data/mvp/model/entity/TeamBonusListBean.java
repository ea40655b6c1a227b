/*
 * Holds one team-bonus entry as plain mutable fields, each with a getter and a setter. Nothing is
 * computed or checked, so every value is whatever the last setter or deserializer stored.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

public class TeamBonusListBean {

    private int gradeId;
    private int incomeId;
    private String month;
    private double teamBonus;
    private int teamCount;
    /**
     * Unlike the other fields, this one is read through isOpened() and written through
     * setOpened(). It stays false until setOpened(true) is called.
     */
    private boolean isOpened;

    public int getGradeId() {
        return gradeId;
    }

    public int getIncomeId() {
        return incomeId;
    }

    public String getMonth() {
        return month;
    }

    public double getTeamBonus() {
        return teamBonus;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setIncomeId(int incomeId) {
        this.incomeId = incomeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTeamBonus(double teamBonus) {
        this.teamBonus = teamBonus;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }
}
