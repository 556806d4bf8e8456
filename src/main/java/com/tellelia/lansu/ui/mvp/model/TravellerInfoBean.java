/*
 * Describes one traveller by name, passport, phone and ID card, all strings. It can be passed
 * between Android components as a Parcelable.
 */
package com.tellelia.lansu.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 出行人
 */

public class TravellerInfoBean implements Parcelable {
    public String name;//出行人名字
    public String passport;//证件号
    public String tel;//电话
    public String idcard;//身份证

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the order the Parcel constructor reads, or values land
        // in the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.passport);
        dest.writeString(this.tel);
        dest.writeString(this.idcard);
    }

    public TravellerInfoBean() {
    }

    protected TravellerInfoBean(Parcel in) {
        this.name = in.readString();
        this.passport = in.readString();
        this.tel = in.readString();
        this.idcard = in.readString();
    }

    /**
     * Android calls this static CREATOR to rebuild single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<TravellerInfoBean> CREATOR = new Parcelable.Creator<TravellerInfoBean>() {
        @Override
        public TravellerInfoBean createFromParcel(Parcel source) {
            return new TravellerInfoBean(source);
        }

        @Override
        public TravellerInfoBean[] newArray(int size) {
            return new TravellerInfoBean[size];
        }
    };
}
