/*
 * Holds one grade's ratio and award settings as a mutable data object, together with a list of
 * nested GradeConfigsBean entries. Every getter returns its field as stored, so unset Strings and
 * the list read as null and unset ints read as 0. The bean keeps the list by reference: the list
 * passed to setGradeConfigs is the same object later returned by getGradeConfigs.
 */
package com.melridor.xinfinance.component.mine.mvp.model.entity;

import java.util.List;

/**
 * Describe : 分润好处
 */

public class PromoteBean {

    /**
     * The ratio fields are plain ints with no scaling applied here; any conversion to a fraction
     * or percentage is left to the reader.
     */
    private int cardProfitRatio;
    private String createTime;
    private String gradeName;
    private int id;
    private int integralProfitRatio;
    private int loanProfitRatio;
    private int sameAwardRatio;
    private int tutorAward;
    private String updateTime;
    /**
     * Kept under the name walfare. Its getter and setter use the same spelling, so renaming it
     * means changing all three together.
     */
    private String walfare;
    private List<GradeConfigsBean> gradeConfigs;

    public int getCardProfitRatio() {
        return cardProfitRatio;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * bean. The value is null until a list is set.
     */
    public List<GradeConfigsBean> getGradeConfigs() {
        return gradeConfigs;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getId() {
        return id;
    }

    public int getIntegralProfitRatio() {
        return integralProfitRatio;
    }

    public int getLoanProfitRatio() {
        return loanProfitRatio;
    }

    public int getSameAwardRatio() {
        return sameAwardRatio;
    }

    public int getTutorAward() {
        return tutorAward;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWalfare() {
        return walfare;
    }

    public void setCardProfitRatio(int cardProfitRatio) {
        this.cardProfitRatio = cardProfitRatio;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the given reference directly, so the caller and this bean share one list afterwards.
     */
    public void setGradeConfigs(List<GradeConfigsBean> gradeConfigs) {
        this.gradeConfigs = gradeConfigs;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegralProfitRatio(int integralProfitRatio) {
        this.integralProfitRatio = integralProfitRatio;
    }

    public void setLoanProfitRatio(int loanProfitRatio) {
        this.loanProfitRatio = loanProfitRatio;
    }

    public void setSameAwardRatio(int sameAwardRatio) {
        this.sameAwardRatio = sameAwardRatio;
    }

    public void setTutorAward(int tutorAward) {
        this.tutorAward = tutorAward;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWalfare(String walfare) {
        this.walfare = walfare;
    }

    /**
     * Declared static, so entries can be created without an outer PromoteBean instance. Each entry
     * holds a description plus integer quantity and type values, returned exactly as stored.
     */
    public static class GradeConfigsBean {

        private String createTime;
        private String description;
        private int id;
        private int quantity;
        private int type;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
