/*
 * Holds one row of a team bonus detail list: gradeId, realname, teamCount and an isEmpty flag,
 * with getters and setters.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

public class TeamBonusDetailListBean {
    private int gradeId;
    /**
     * The flag is read through isEmpty() and written through setEmpty(), following bean naming for
     * booleans. It defaults to false and is independent of the other fields.
     */
    private boolean isEmpty;
    private String realname;
    private int teamCount;

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * Returns realname as stored, so it can be null.
     */
    public String getRealname() {
        return realname;
    }

    public void setRealname( String realname) {
        this.realname = realname;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
