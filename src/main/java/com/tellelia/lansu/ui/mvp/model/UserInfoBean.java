/*
 * Carries the current user's profile and membership as 23 text fields and moves them between
 * Android components as a Parcelable. writeToParcel writes every field as a string in declaration
 * order, and the Parcel constructor reads them back in that same order. CREATOR lets the framework
 * rebuild the object. Because every value is a string, callers parse counts, levels and times
 * before comparing or computing.
 */
package com.tellelia.lansu.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前用户资料和会员信息 (user/getinfo). Every value is text; gender is "0", "1" or "2".
 */
public class UserInfoBean implements Parcelable {
    private String id;
    private String nickname;
    private String avatar;
    private String sign;
    private String gender;//0 保密，1 男，2 女
    private String birthday;
    private String mobile;
    private String wx_openid;
    private String qq_openid;
    /**
     * Point balance as text.
     */
    private String points;
    private String dj_points;//已释放积分
    private String dongjie;//冻结积分
    /**
     * Count as text; parse it before showing it as a number or comparing it with zero.
     */
    private String ticket_nums;
    private String choujiang_nums;
    private String choujiang_days;
    private String is_read;//0 没有未读消息
    private String user_level;//1 到 4
    private String user_level_zn;
    private String val_time;//会员到期时间，秒
    /**
     * Days left as text.
     */
    private String left_days;
    private String start_time;
    private String end_time;
    /**
     * Member number as text.
     */
    private String member_num;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSign() {
        return sign;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public String getPoints() {
        return points;
    }

    public String getDj_points() {
        return dj_points;
    }

    public String getDongjie() {
        return dongjie;
    }

    public String getTicket_nums() {
        return ticket_nums;
    }

    public String getChoujiang_nums() {
        return choujiang_nums;
    }

    public String getChoujiang_days() {
        return choujiang_days;
    }

    public String getIs_read() {
        return is_read;
    }

    /**
     * A string from "1" to "4"; compare with equals or parse it, because the string "10" would
     * sort before "2".
     */
    public String getUser_level() {
        return user_level;
    }

    public String getUser_level_zn() {
        return user_level_zn;
    }

    /**
     * Seconds as text; parse with Long.parseLong before doing time arithmetic, since multiplying
     * by 1000 for milliseconds would overflow an int.
     */
    public String getVal_time() {
        return val_time;
    }

    public String getLeft_days() {
        return left_days;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getMember_num() {
        return member_num;
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All 23 fields are written as strings, null included, in declaration order; the
        // constructor below must read in this same sequence.
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.sign);
        dest.writeString(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.mobile);
        dest.writeString(this.wx_openid);
        dest.writeString(this.qq_openid);
        dest.writeString(this.points);
        dest.writeString(this.dj_points);
        dest.writeString(this.dongjie);
        dest.writeString(this.ticket_nums);
        dest.writeString(this.choujiang_nums);
        dest.writeString(this.choujiang_days);
        dest.writeString(this.is_read);
        dest.writeString(this.user_level);
        dest.writeString(this.user_level_zn);
        dest.writeString(this.val_time);
        dest.writeString(this.left_days);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.member_num);
    }

    /**
     * No-argument constructor; every field stays null until it is filled.
     */
    public UserInfoBean() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected UserInfoBean(Parcel in) {
        // Reads the 23 strings back in write order; a missing or extra read shifts every later
        // field, e.g. mobile would get wx_openid's value.
        this.id = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.sign = in.readString();
        this.gender = in.readString();
        this.birthday = in.readString();
        this.mobile = in.readString();
        this.wx_openid = in.readString();
        this.qq_openid = in.readString();
        this.points = in.readString();
        this.dj_points = in.readString();
        this.dongjie = in.readString();
        this.ticket_nums = in.readString();
        this.choujiang_nums = in.readString();
        this.choujiang_days = in.readString();
        this.is_read = in.readString();
        this.user_level = in.readString();
        this.user_level_zn = in.readString();
        this.val_time = in.readString();
        this.left_days = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.member_num = in.readString();
    }

    /**
     * The framework finds this public static CREATOR by name when unparcelling UserInfoBean.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor.
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
