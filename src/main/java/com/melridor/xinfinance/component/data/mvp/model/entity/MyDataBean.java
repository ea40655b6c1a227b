/*
 * Holds the figures of one data summary: an int grade and counts, double bonus totals, a month
 * String and a list of TopCardsBean entries. Each entry holds one card's name, images, id, count
 * and allotFee. Unlike most beans in this package, only backImage applies the null-to-empty rule.
 * getMonth, getLogo, getName and getTopCards return null when unset, so callers must check them
 * before use.
 */
package com.melridor.xinfinance.component.data.mvp.model.entity;

import java.util.List;

public class MyDataBean {

    private int gradeId;
    private String month;
    private int nextCountNum;
    private int nextLockCount;
    private int nextUsersCount;
    /**
     * referCountBonus, selfCountBonus and teamBonus are independent doubles; no total or share is
     * computed here.
     */
    private double referCountBonus;
    private double selfCountBonus;
    private int selfCountNum;
    private double teamBonus;
    private int teamCountNum;
    private int teamMonthCount;
    /**
     * topCards stays null, not an empty list, if never set; iterating it without a null check
     * throws a NullPointerException.
     */
    private List<TopCardsBean> topCards;

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth( String month) {
        this.month = month;
    }

    public int getNextCountNum() {
        return nextCountNum;
    }

    public void setNextCountNum(int nextCountNum) {
        this.nextCountNum = nextCountNum;
    }

    public int getNextLockCount() {
        return nextLockCount;
    }

    public void setNextLockCount(int nextLockCount) {
        this.nextLockCount = nextLockCount;
    }

    public int getNextUsersCount() {
        return nextUsersCount;
    }

    public void setNextUsersCount(int nextUsersCount) {
        this.nextUsersCount = nextUsersCount;
    }

    public double getReferCountBonus() {
        return referCountBonus;
    }

    public void setReferCountBonus(double referCountBonus) {
        this.referCountBonus = referCountBonus;
    }

    public double getSelfCountBonus() {
        return selfCountBonus;
    }

    public void setSelfCountBonus(double selfCountBonus) {
        this.selfCountBonus = selfCountBonus;
    }

    public int getSelfCountNum() {
        return selfCountNum;
    }

    public void setSelfCountNum(int selfCountNum) {
        this.selfCountNum = selfCountNum;
    }

    public double getTeamBonus() {
        return teamBonus;
    }

    public void setTeamBonus(double teamBonus) {
        this.teamBonus = teamBonus;
    }

    public int getTeamCountNum() {
        return teamCountNum;
    }

    public void setTeamCountNum(int teamCountNum) {
        this.teamCountNum = teamCountNum;
    }

    public int getTeamMonthCount() {
        return teamMonthCount;
    }

    public void setTeamMonthCount(int teamMonthCount) {
        this.teamMonthCount = teamMonthCount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean's state.
     */
    public List<TopCardsBean> getTopCards() {
        return topCards;
    }

    /**
     * Keeps the reference passed in; later changes to that list by the caller show up through
     * getTopCards.
     */
    public void setTopCards(List<TopCardsBean> topCards) {
        this.topCards = topCards;
    }

    /**
     * Static nested, so entries can be created on their own without an enclosing MyDataBean
     * instance.
     */
    public static class TopCardsBean {

        /**
         * allotFee is a double, so summing several fees may show binary rounding in the last
         * digits.
         */
        private double allotFee;
        private String backImage;
        private int creditCardId;
        private String logo;
        private String name;
        private int num;

        public double getAllotFee() {
            return allotFee;
        }

        public void setAllotFee(double allotFee) {
            this.allotFee = allotFee;
        }

        public String getBackImage() {
            return null == backImage ? "" : backImage;
        }

        public void setBackImage( String backImage) {
            this.backImage = backImage;
        }

        public int getCreditCardId() {
            return creditCardId;
        }

        public void setCreditCardId(int creditCardId) {
            this.creditCardId = creditCardId;
        }

        /**
         * Returns logo as stored, possibly null; within this nested class only getBackImage falls
         * back to "".
         */
        public String getLogo() {
            return logo;
        }

        public void setLogo( String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName( String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
