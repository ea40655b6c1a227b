/*
 * Holds a bank's points-query text and the list of goods the bank offers. Only the nested
 * GoodsListBean is Parcelable, so a single goods can be passed to another screen but the outer
 * bean cannot. The getters return the stored values directly, and the list is not copied.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The points exchange of one bank: how to query the points, and the goods they buy.
 */
public class IntegralCardDetailBean {

    private String queryInfo;
    /**
     * Starts as null; nothing in this class sets an empty list.
     */
    private List<GoodsListBean> goodsList;

    public String getQueryInfo() {
        return queryInfo;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * A goods: points and fee it pays; exchangeType 0 asks for an image, else for the bank's SMS text.
     */
    public static class GoodsListBean implements Parcelable {

        private int id;
        private String name;
        private double userFee;
        private int limit;
        private int point;
        /**
         * Marks the goods chosen in a list. It is the only field with a setter and crosses the
         * Parcel as a byte.
         */
        private boolean select;
        private int exchangeType;
        private String example;

        public GoodsListBean() {
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them: int, string, double, two
         * ints, a byte, an int, then a string. Any change on one side must be made on the other as
         * well.
         */
        protected GoodsListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            userFee = in.readDouble();
            limit = in.readInt();
            point = in.readInt();
            // A written 1 reads back as true and a written 0 as false.
            select = in.readByte() != 0;
            exchangeType = in.readInt();
            example = in.readString();
        }

        /**
         * Android uses this static CREATOR to rebuild one goods, or an array of them, from a
         * Parcel.
         */
        public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel in) {
                return new GoodsListBean(in);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                return new GoodsListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeDouble(userFee);
            dest.writeInt(limit);
            dest.writeInt(point);
            dest.writeByte((byte) (select ? 1 : 0));
            dest.writeInt(exchangeType);
            dest.writeString(example);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getUserFee() {
            return userFee;
        }

        public int getLimit() {
            return limit;
        }

        public int getPoint() {
            return point;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getExchangeType() {
            return exchangeType;
        }

        public String getExample() {
            return example;
        }
    }
}
