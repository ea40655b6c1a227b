/*
 * Holds one bank entry and lets Android pass it between components inside a Parcel. writeToParcel
 * and the Parcel constructor must handle the nine fields in the same order and with the same
 * types, because a Parcel stores no field names. Only creditBankName and select have setters.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank in the card catalogue (footer grid, drawer, bank popup); select marks the chosen one in a list.
 */
public class CreditCardBean implements Parcelable {

    private int id;
    private String creditBankName;
    /**
     * Marks the entry chosen in a list; it crosses the Parcel as a single byte.
     */
    private boolean select;
    private String creditCardName;
    /**
     * Kept as a double and written with writeDouble, so the Parcel carries it without rounding.
     */
    private double allotFee;
    private String watermark;
    private String logo;
    private String bgColor;
    private String tag;

    public CreditCardBean() {
    }

    protected CreditCardBean(Parcel in) {
        id = in.readInt();
        creditBankName = in.readString();
        // Any nonzero byte reads back as true, and writeToParcel writes only 1 or 0; for example,
        // true is written as 1 and reads back as true.
        select = in.readByte() != 0;
        creditCardName = in.readString();
        allotFee = in.readDouble();
        watermark = in.readString();
        logo = in.readString();
        bgColor = in.readString();
        tag = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR and uses it to rebuild single instances
     * and arrays from a Parcel.
     */
    public static final Creator<CreditCardBean> CREATOR = new Creator<CreditCardBean>() {
        @Override
        public CreditCardBean createFromParcel(Parcel in) {
            return new CreditCardBean(in);
        }

        @Override
        public CreditCardBean[] newArray(int size) {
            return new CreditCardBean[size];
        }
    };

    /**
     * Zero means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(creditBankName);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeString(creditCardName);
        dest.writeDouble(allotFee);
        dest.writeString(watermark);
        dest.writeString(logo);
        dest.writeString(bgColor);
        dest.writeString(tag);
    }

    public int getId() {
        return id;
    }

    public String getCreditBankName() {
        return creditBankName;
    }

    public void setCreditBankName(String creditBankName) {
        this.creditBankName = creditBankName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCreditCardName() {
        return creditCardName;
    }

    public double getAllotFee() {
        return allotFee;
    }

    public String getWatermark() {
        return watermark;
    }

    public String getLogo() {
        return logo;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTag() {
        return tag;
    }
}
