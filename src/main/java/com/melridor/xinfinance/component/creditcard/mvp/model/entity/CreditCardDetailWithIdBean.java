/*
 * Holds one card type together with its bank's name and link, and is Parcelable so one screen can
 * hand it to another. The eleven fields cross the Parcel by position only: writeToParcel and the
 * Parcel constructor list them in the same order. Because ints and strings are interleaved, adding
 * or swapping a field on one side alone shifts every read that follows it. The class has no
 * setters.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card type with its bank: the card detail screen and the share poster.
 */
public class CreditCardDetailWithIdBean implements Parcelable {

    /**
     * id and creditCardId are separate ints, and the Parcel tells them apart only by their
     * position.
     */
    private int id;
    /**
     * This is an int, not a boolean, and is written with writeInt, so values other than 0 and 1
     * pass through the Parcel unchanged.
     */
    private int isShow;
    private String logo;
    private String detailPic;
    private String name;
    private String title;
    private int orderAcount;
    private String bankUrl;
    private int creditCardId;
    private String instructions;
    private String bankName;

    public CreditCardDetailWithIdBean() {
    }

    /**
     * Reads in the order writeToParcel writes: two ints, four strings, an int, a string, an int,
     * then two strings.
     */
    protected CreditCardDetailWithIdBean(Parcel in) {
        id = in.readInt();
        isShow = in.readInt();
        logo = in.readString();
        detailPic = in.readString();
        name = in.readString();
        title = in.readString();
        orderAcount = in.readInt();
        bankUrl = in.readString();
        creditCardId = in.readInt();
        instructions = in.readString();
        bankName = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the bean, or an array of beans, from
     * a Parcel.
     */
    public static final Creator<CreditCardDetailWithIdBean> CREATOR = new Creator<CreditCardDetailWithIdBean>() {
        @Override
        public CreditCardDetailWithIdBean createFromParcel(Parcel in) {
            return new CreditCardDetailWithIdBean(in);
        }

        @Override
        public CreditCardDetailWithIdBean[] newArray(int size) {
            return new CreditCardDetailWithIdBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(isShow);
        dest.writeString(logo);
        dest.writeString(detailPic);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeInt(orderAcount);
        dest.writeString(bankUrl);
        dest.writeInt(creditCardId);
        dest.writeString(instructions);
        dest.writeString(bankName);
    }

    public int getId() {
        return id;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getLogo() {
        return logo;
    }

    public String getDetailPic() {
        return detailPic;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getOrderAcount() {
        return orderAcount;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public int getCreditCardId() {
        return creditCardId;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getBankName() {
        return bankName;
    }
}
