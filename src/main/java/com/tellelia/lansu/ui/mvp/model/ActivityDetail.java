/*
 * Holds the detail of one activity as the API sends it, and is passed between screens as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same 17 fields in the same
 * order: two ints and fifteen strings. CREATOR rebuilds an object from a parcel through that
 * constructor.
 */
package com.tellelia.lansu.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动详情 (activity/getActivityInfo). The pay_* amounts are whole-number strings, since the sign-up
 * form parses them with Integer.parseInt. banner_url holds image URLs joined by commas.
 */
public class ActivityDetail implements Parcelable {
    private int activity_id;
    private String title;
    private String content;//HTML 详情
    private String banner_url;
    private String inside_url;
    private String doing_time;
    private String end_place;
    private String start_time;
    private String end_time;
    /**
     * state is kept as a String, so its codes are compared as text. status, just below, is an int.
     */
    private String state;//0 即将开启，1 可报名，2 报名结束
    private int status;//0 未收藏，1 已收藏
    private String shareContent;
    /**
     * The five pay_* fields are strings. Because of the parse noted above, a value such as "12.5"
     * or an empty string would make Integer.parseInt throw.
     */
    private String pay_xianjin;//现金
    private String pay_yajin;//押金
    private String pay_xianlu;//线路券
    private String pay_jifen;//积分
    private String pay_licheng;//里程券

    public int getActivity_id() {
        return activity_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public String getInside_url() {
        return inside_url;
    }

    public String getDoing_time() {
        return doing_time;
    }

    public String getEnd_place() {
        return end_place;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getPay_xianjin() {
        return pay_xianjin;
    }

    public String getPay_yajin() {
        return pay_yajin;
    }

    public String getPay_xianlu() {
        return pay_xianlu;
    }

    public String getPay_jifen() {
        return pay_jifen;
    }

    public String getPay_licheng() {
        return pay_licheng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor. A field added or moved here
        // has to be added or moved at the same place there, or every later field is read into the
        // wrong slot.
        dest.writeInt(this.activity_id);
        // writeString accepts null, and readString gives null back, so missing text survives the
        // round trip.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.banner_url);
        dest.writeString(this.inside_url);
        dest.writeString(this.doing_time);
        dest.writeString(this.end_place);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.state);
        // status is written with writeInt, so it must be read back with readInt at the same
        // position, between state and shareContent.
        dest.writeInt(this.status);
        dest.writeString(this.shareContent);
        dest.writeString(this.pay_xianjin);
        dest.writeString(this.pay_yajin);
        dest.writeString(this.pay_xianlu);
        dest.writeString(this.pay_jifen);
        dest.writeString(this.pay_licheng);
    }

    /**
     * A plain constructor that leaves every field null or 0 until it is filled in.
     */
    public ActivityDetail() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected ActivityDetail(Parcel in) {
        // Given a parcel written above with activity_id 42 and status 1, the first readInt returns
        // 42, the ten reads after it return the strings from title to state, and the next readInt
        // returns 1.
        this.activity_id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.banner_url = in.readString();
        this.inside_url = in.readString();
        this.doing_time = in.readString();
        this.end_place = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.state = in.readString();
        this.status = in.readInt();
        this.shareContent = in.readString();
        this.pay_xianjin = in.readString();
        this.pay_yajin = in.readString();
        this.pay_xianlu = in.readString();
        this.pay_jifen = in.readString();
        this.pay_licheng = in.readString();
    }

    /**
     * Android finds this field by its name, CREATOR, when it unparcels the class, so it must stay
     * public, static and final.
     */
    public static final Parcelable.Creator<ActivityDetail> CREATOR = new Parcelable.Creator<ActivityDetail>() {
        @Override
        public ActivityDetail createFromParcel(Parcel source) {
            return new ActivityDetail(source);
        }

        @Override
        public ActivityDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel code fills.
            return new ActivityDetail[size];
        }
    };
}
