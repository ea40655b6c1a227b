/*
 * Holds three unread flags and can travel between Android components as a Parcelable. The Parcel
 * constructor must read the ints in the same order writeToParcel writes them.
 */
package com.melridor.xinfinance.commonsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息红点 (/notice/red_points)，1 表示有未读消息
 */
public class NoticePointsBean implements Parcelable {

    //奖励通知
    private int benefitFlag;
    //我的消息
    private int mineFlag;
    //系统消息
    private int systemFlag;

    public NoticePointsBean() {
    }

    /**
     * Reads benefit, mine and system in that order; changing the order on either side would
     * quietly swap the flags.
     */
    protected NoticePointsBean(Parcel in) {
        benefitFlag = in.readInt();
        mineFlag = in.readInt();
        systemFlag = in.readInt();
    }

    /**
     * Parcel looks up CREATOR to rebuild the object, and newArray serves typed array unparcelling.
     */
    public static final Creator<NoticePointsBean> CREATOR = new Creator<NoticePointsBean>() {
        @Override
        public NoticePointsBean createFromParcel(Parcel in) {
            return new NoticePointsBean(in);
        }

        @Override
        public NoticePointsBean[] newArray(int size) {
            return new NoticePointsBean[size];
        }
    };

    public int getBenefitFlag() {
        return benefitFlag;
    }

    public int getMineFlag() {
        return mineFlag;
    }

    public int getSystemFlag() {
        return systemFlag;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(benefitFlag);
        dest.writeInt(mineFlag);
        dest.writeInt(systemFlag);
    }
}
