/*
 * Holds grade and bonus figures: bonusRate, gradeBonus and referBonus as doubles, and grade ids
 * and team counts as ints, each with a plain getter and setter. Nothing here computes one value
 * from another; every figure is stored as received and reads as 0 when unset.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

public class GradeBean {

    /**
     * bonusRate is a raw double, and this class does not say whether it is a fraction or a
     * percentage. Bonus amounts held as double can show binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double bonusRate;
    private double gradeBonus;
    private int gradeId;
    private double referBonus;
    private int referGradeId;
    /**
     * teamCount, teamCountAll, referTeamCount and stillTeamCount are independent ints; no check
     * keeps teamCount at or below teamCountAll.
     */
    private int referTeamCount;
    private int stillTeamCount;
    private int teamCount;
    private int teamCountAll;

    public double getBonusRate() {
        return bonusRate;
    }

    public void setBonusRate(double bonusRate) {
        this.bonusRate = bonusRate;
    }

    public double getGradeBonus() {
        return gradeBonus;
    }

    public void setGradeBonus(double gradeBonus) {
        this.gradeBonus = gradeBonus;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public double getReferBonus() {
        return referBonus;
    }

    public void setReferBonus(double referBonus) {
        this.referBonus = referBonus;
    }

    public int getReferGradeId() {
        return referGradeId;
    }

    public void setReferGradeId(int referGradeId) {
        this.referGradeId = referGradeId;
    }

    public int getReferTeamCount() {
        return referTeamCount;
    }

    public void setReferTeamCount(int referTeamCount) {
        this.referTeamCount = referTeamCount;
    }

    public int getStillTeamCount() {
        return stillTeamCount;
    }

    public void setStillTeamCount(int stillTeamCount) {
        this.stillTeamCount = stillTeamCount;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public int getTeamCountAll() {
        return teamCountAll;
    }

    public void setTeamCountAll(int teamCountAll) {
        this.teamCountAll = teamCountAll;
    }
}
