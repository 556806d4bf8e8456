/*
 * Carries one points record plus its month summary, and moves them between Android components as a
 * Parcelable. writeToParcel flattens the six top-level fields and then the three MonthBean
 * strings, and the Parcel constructor reads them back in exactly that order. CREATOR is how the
 * framework builds instances from a Parcel. Any field added must be written and read at the same
 * position on both sides.
 */
package com.tellelia.lansu.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分明细 (points/getlist). type 0 is points out, 1 points in. month heads a month group
 * when month_name is not empty; the list needs it non-null.
 */
public class PointsBean implements Parcelable {
    /**
     * Written and read with writeInt/readInt, unlike the other fields, which are strings.
     */
    private int type;
    private String value;
    private String create_time;
    private String title;
    private String user_points;
    private String log_type_zn;
    /**
     * Flattened into three strings when parcelled, since MonthBean itself is not Parcelable.
     */
    private MonthBean month;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_points() {
        return user_points;
    }

    public String getLog_type_zn() {
        return log_type_zn;
    }

    public MonthBean getMonth() {
        return month;
    }

    public static class MonthBean {
        private String month_name;
        private String income;
        private String pay_out;

        public String getMonth_name() {
            return month_name;
        }

        public String getIncome() {
            return income;
        }

        public String getPay_out() {
            return pay_out;
        }
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.value);
        dest.writeString(this.create_time);
        dest.writeString(this.title);
        dest.writeString(this.user_points);
        dest.writeString(this.log_type_zn);
        // The list binding already needs month, so it is never null here.
        dest.writeString(this.month.month_name);
        // income and pay_out follow month_name, matching the read order in the constructor.
        dest.writeString(this.month.income);
        dest.writeString(this.month.pay_out);
    }

    /**
     * No-argument constructor that leaves every field at its default: null, or 0 for type.
     */
    public PointsBean() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected PointsBean(Parcel in) {
        // A field read out of order would shift every value after it, e.g. reading title before
        // create_time swaps the two.
        this.type = in.readInt();
        this.value = in.readString();
        this.create_time = in.readString();
        this.title = in.readString();
        this.user_points = in.readString();
        this.log_type_zn = in.readString();
        // A new MonthBean is always created here, so a bean rebuilt from a parcel has a non-null
        // month even when all three of its strings are null.
        this.month = new MonthBean();
        this.month.month_name = in.readString();
        this.month.income = in.readString();
        this.month.pay_out = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class; renaming it
     * breaks that lookup.
     */
    public static final Parcelable.Creator<PointsBean> CREATOR = new Parcelable.Creator<PointsBean>() {
        @Override
        public PointsBean createFromParcel(Parcel source) {
            return new PointsBean(source);
        }

        @Override
        public PointsBean[] newArray(int size) {
            return new PointsBean[size];
        }
    };
}
