/*
 * Holds the version check answer. getLastEdition returns null when the app is already up to date,
 * so it needs a null check before the nested getters are used.
 */
package com.melridor.xinfinance.commonsdk.bean;

/**
 * 版本检查结果 (/common/validate_edition)，lastEdition 为 null 表示已是最新版本
 */
public class UpdateInfoBean {

    private LastEdition lastEdition;

    public LastEdition getLastEdition() {
        return lastEdition;
    }

    public static class LastEdition {
        //版本号
        private String number;
        //是否强制更新
        private boolean bCompel;
        //更新说明
        private String description;
        //安装包下载地址
        private String download;

        public String getNumber() {
            return number;
        }

        /**
         * False when the field is missing, so an absent flag counts as an optional update.
         */
        public boolean isBCompel() {
            return bCompel;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        /**
         * download and number may be null; only description falls back to an empty string.
         */
        public String getDownload() {
            return download;
        }
    }
}
