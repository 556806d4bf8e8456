/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps to a relative path
 * and sends its arguments as URL query parameters for @GET or as form-encoded body fields for
 * @FormUrlEncoded @POST. Each method returns an RxJava Observable of RES<T>, where T is the
 * expected data payload, or raw RES when only the status matters. Retrofit builds the
 * implementation, and with its RxJava adapter no request is sent until the Observable is
 * subscribed. Paging goes under different names per endpoint (p or page) and sometimes as a
 * String.
 */
package com.tellelia.lansu.need.cons;

import com.tellelia.lansu.ui.mvp.model.ActivityDetail;
import com.tellelia.lansu.ui.mvp.model.ActivityInfo;
import com.tellelia.lansu.ui.mvp.model.AllOrder;
import com.tellelia.lansu.ui.mvp.model.BannerInfo;
import com.tellelia.lansu.ui.mvp.model.CardCouponCountBean;
import com.tellelia.lansu.ui.mvp.model.Collections;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.tellelia.lansu.ui.mvp.model.ConditionComment;
import com.tellelia.lansu.ui.mvp.model.CouponOrder;
import com.tellelia.lansu.ui.mvp.model.HomeInfo;
import com.tellelia.lansu.ui.mvp.model.LoginBean;
import com.tellelia.lansu.ui.mvp.model.MemberInfoBean;
import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.tellelia.lansu.ui.mvp.model.MsgNumBean;
import com.tellelia.lansu.ui.mvp.model.MyInvitation;
import com.tellelia.lansu.ui.mvp.model.MyInvitationUserBean;
import com.tellelia.lansu.ui.mvp.model.MyTeamBean;
import com.tellelia.lansu.ui.mvp.model.NewActivityBean;
import com.tellelia.lansu.ui.mvp.model.NewTrainVideo;
import com.tellelia.lansu.ui.mvp.model.News;
import com.tellelia.lansu.ui.mvp.model.NotesTipBean;
import com.tellelia.lansu.ui.mvp.model.OrderDetail;
import com.tellelia.lansu.ui.mvp.model.PointsBean;
import com.tellelia.lansu.ui.mvp.model.PraisePerson;
import com.tellelia.lansu.ui.mvp.model.SearchUserBean;
import com.tellelia.lansu.ui.mvp.model.SystemMsg;
import com.tellelia.lansu.ui.mvp.model.TourTicket;
import com.tellelia.lansu.ui.mvp.model.USDT;
import com.tellelia.lansu.ui.mvp.model.UserInfoBean;
import com.tellelia.lansu.ui.widget.req.ImageSign;
import com.tellelia.lansu.wechat.WeChatPayInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

        /**
         * Fetches one page of the feed list, where p is the page number and type selects which
         * list the server returns.
         */
        @GET("User/Twitter/index")
        Observable<RES<ArrayList<Condition>>> getCondition(@Query("p") int p, @Query("type") String type);

        @GET("User/TwitterMsg/msg_num")
        Observable<RES<News>> getNews();


        @GET("User/Twitter/index")
        Observable<RES<ArrayList<Condition>>> getConditionTwo(@Query("p") int p, @Query("type") String type ,@Query("user_id") String user_id,@Query("on") String on,@Query("talk_name")String talk_name);


        /**
         * Pages the PraisePerson list for one twitter_id, and unlike getCondition the page
         * argument comes after the id.
         */
        @GET("User/Twitter/like_list")
        Observable<RES<ArrayList<PraisePerson>>> getConditionLikes(@Query("twitter_id") String twitter_id, @Query("p") int p);

        @GET("twitter/friendlist")
        Observable<RES<ArrayList<PraisePerson>>> getFriend(@Query("p") int p, @Query("type") String type);


        @GET("twitter/friend")
        Observable<RES> addAttention(@Query("user_id") String user_id);

        /**
         * Returns the whole ConditionComment list for a twitter_id in one call, since no page
         * parameter is sent.
         */
        @GET("twitter/commentlist")
        Observable<RES<ArrayList<ConditionComment>>> getConditionComment(@Query("twitter_id") String twitter_id);


        /**
         * Form-posts a comment and gets the saved ConditionComment back in data; Retrofit drops a
         * null f_user_id or f_user_name from the form instead of sending it empty.
         */
        @FormUrlEncoded
        @POST("twitter/icomment")
        Observable<RES<ConditionComment>> addIComment(@Field("twitter_id") String twitter_id, @Field("comment") String comment, @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name);

        @GET("twitter/ilike")
        Observable<RES> getConditionLike(@Query("twitter_id") String twitter_id);


        @GET("Search/twitter")
        Observable<RES<ArrayList<Condition>>> getSearchTwitter(@Query("keyword") String keyword, @Query("p") int p);


        /**
         * The two getSms overloads are told apart by argument count: with is_sign the call goes to
         * common/sendsms, and with mobile alone it goes to common/getpwdsms.
         */
        @GET("common/sendsms")
        Observable<RES> getSms(@Query("mobile") String mobile, @Query("is_sign") String is_sign);

        @GET("common/getpwdsms")
        Observable<RES> getSms(@Query("mobile") String mobile);

        /**
         * changePass is overloaded the same way: three arguments go to common/setpwdsms with
         * mobile and code, and two arguments go to common/changepassword with the old password.
         */
        @FormUrlEncoded
        @POST("common/setpwdsms")
        Observable<RES> changePass(@Field("mobile") String mobile, @Field("code") String code, @Field("new_password") String new_password);

        @FormUrlEncoded
        @POST("common/changepassword")
        Observable<RES> changePass(@Field("old_password") String old_password, @Field("new_password") String new_password);

        @FormUrlEncoded
        @POST("common/login")
        Observable<RES<LoginBean>> passwordLogin(@Field("username")String username , @Field("password")String password);

        /**
         * Unlike passwordLogin, the mobile and code travel in the URL query string, not in a form
         * body.
         */
        @GET("common/mobilelogin")
        Observable<RES<LoginBean>> phoneLogin(@Query("mobile") String mobile, @Query("code") String code);

        /**
         * All seven fields are Strings, and any passed as null, such as an unused wx_openid or
         * qq_openid, is left out of the form body.
         */
        @FormUrlEncoded
        @POST("common/register")
        Observable<RES<LoginBean>> register(@Field("username")String username , @Field("password")String password,@Field("mobile")String mobile,@Field("code")String code,@Field("leader_id")String leader_id,@Field("wx_openid")String wx_openid,@Field("qq_openid")String qq_openid);


        @GET("user/getinfo")
        Observable<RES<UserInfoBean>> getUserInfo();

        /**
         * Sends every map entry as a form field; Retrofit rejects a null key or value in the map
         * with an IllegalArgumentException, so remove nulls before calling.
         */
        @FormUrlEncoded
        @POST("user/setinfo")
        Observable<RES> setUserInfo(@FieldMap Map<String, String> userInfo);


        /**
         * setBgImage and bindLeader post to the same user/setinfo path as setUserInfo, but each
         * sends one fixed field.
         */
        @FormUrlEncoded
        @POST("user/setinfo")
        Observable<RES> setBgImage(@Field("bg_img")String bg_img);

        @GET("user/seachuser")
        Observable<RES<SearchUserBean>> searchUser(@Query("k")String k);

        @FormUrlEncoded
        @POST("user/setinfo")
        Observable<RES> bindLeader(@Field("leader_id")String leader_id);


        @GET("twitter/userinfo")
        Observable<RES<ConditionBgImage>> getBgImage(@Query("user_id") String user_id);

        @GET("twitter/getpointslogmsg")
        Observable<RES<ArrayList<NotesTipBean>>> getNotesTips();


        /**
         * Every field, including position_x and position_y, is sent as a string, and the created
         * Condition comes back in data.
         */
        @FormUrlEncoded
        @POST("twitter/add")
        Observable<RES<Condition>> addDynamic(@Field("content") String content, @Field("images") String images, @Field("talk_type") String talk_type, @Field("position") String position, @Field("position_x") String position_x, @Field("position_y") String position_y, @Field("affix") String affix, @Field("affix_type") String  affix_type);

    /**
     * This endpoint names its page parameter page, while the feed endpoints above use p.
     */
    @GET("twitter/video")
    Observable<RES<ArrayList<NewTrainVideo>>> getVideo(@Query("page") int page);


    @GET("activity/activityList")
    Observable<RES<ActivityInfo>> activityList();

    @GET("twitter/share")
    Observable<RES> getZhuanFaNum(@Query("twitter_id") String twitter_id);


    @GET("twitter/del")
    Observable<RES> deteleCondition(@Query("twitter_id") String twitter_id);

    @GET("user/invitelist")
    Observable<RES<List<MyInvitation>>> getInvitationRecord();

    @FormUrlEncoded
    @POST("twitter/report")
    Observable<RES> setReport(@Field("twitter_id") String twitter_id, @Field("type") String type, @Field("title") String title);

    @GET("twitter/videoset")
    Observable<RES> setVideo(@Query("video_id")String video_id, @Query("field") String field);

    /**
     * The Java parameter is named url, but its value is sent as the type query parameter.
     */
    @GET("upload/oss")
    Observable<RES<ImageSign>> getSignedUrl(@Query("type") String url);

    @GET("message/msgList")
    Observable<RES<List<SystemMsg>>> msgList(@Query("msg_type")String msg_type,@Query("page")int page);

    @FormUrlEncoded
    @POST("message/readMsg")
    Observable<RES> readMsg(@Field("msg_id")String msg_id);

    /**
     * activity_id is an int here, while the other id parameters in this interface are Strings.
     */
    @GET("activity/getActivityInfo")
    Observable<RES<ActivityDetail>> getActivity(@Query("activity_id")int activity_id);

    @GET("twitter/icollect")
    Observable<RES> colleced(@Query("twitter_id")String twitter_id);

    @GET("twitter/info")
    Observable<RES<Condition>> getInfo(@Query("twitter_id")String twitter_id);

    @FormUrlEncoded
    @POST("common/bindmobile")
    Observable<RES> bindMobile(@Field("mobile")String mobile,@Field("code")String code);

    @FormUrlEncoded
    @POST("common/bindwx")
    Observable<RES> bindWx(@Field("code")String code);

    @GET("banner/index")
    Observable<RES<BannerInfo>> getBanner(@Query("banner_id")String banner_id);

    /**
     * aliPrePay and wxPrePay send the same orderid and type fields but differ in payload: a plain
     * String for aliPrePay and a WeChatPayInfo object for wxPrePay.
     */
    @FormUrlEncoded
    @POST("pay/aliPrePay")
    Observable<RES<String>> aliPrePay(@Field("orderid") String orderid, @Field("type")String  type);

    @FormUrlEncoded
    @POST("pay/wxPrePay")
    Observable<RES<WeChatPayInfo>> wxPrePay(@Field("orderid") String orderid,@Field("type")String  type);

    /**
     * Here p is a String, unlike the int p of getCondition, and null arguments are left out of the
     * query.
     */
    @GET("twitter/lists")
    Observable<RES<ArrayList<Condition>>> getTeitterLists(@Query("p") String p, @Query("type") String type , @Query("user_id") String user_id);

    /**
     * Filters tickets by type and state with an int page, while getCardCount fetches the counts in
     * a separate call.
     */
    @GET("ticket/getList")
    Observable<RES<List<TourTicket>>> getCouponsList(@Query("type") String type, @Query("state") String state, @Query("page") int page);

    @GET("ticket/getcount")
    Observable<RES<CardCouponCountBean>> getCardCount();

    @GET("index/index")
    Observable<RES<HomeInfo>> getHomeData();

    @GET("activity/lists")
    Observable<RES<ArrayList<NewActivityBean>>> getNewActivity(@Query("type") String type);


    /**
     * Sends ticket_id and to_user_id as query values, and only the status in RES reports whether
     * the call worked.
     */
    @GET("ticket/setuserid")
    Observable<RES> donation(@Query("ticket_id") String ticket_id, @Query("to_user_id") String to_user_id);

    @GET("ticket/setvalue")
    Observable<RES> drawCoupon(@Query("ticket_id") String ticket_id);

    @GET("user/getteamlist")
    Observable<RES<List<MyTeamBean>>> getTeamList(@Query("type")String type);

    /**
     * Creates an order from eight form strings and returns a MemberRechargeBean, the same payload
     * type that memberRecharge returns.
     */
    @FormUrlEncoded
    @POST("order/addOrder")
    Observable<RES<MemberRechargeBean>> addOrder(@Field("order_amount") String order_amount, @Field("activity_id") String activity_id, @Field("travel_number") String travel_number, @Field("travel") String travel, @Field("contact") String contact, @Field("tel") String tel, @Field("wechat") String wechat, @Field("remarks") String remarks);

    /**
     * getFreedList, collection, orderList and cardOrder send their page as a form field in a POST
     * body rather than as a query parameter.
     */
    @FormUrlEncoded
    @POST("freed/freedList")
    Observable<RES<List<USDT>>> getFreedList(@Field("page")int page);

    @GET("user/inviteinfo")
    Observable<RES<MyInvitationUserBean>> myInvitationInfo();

    /**
     * del and activity_id travel with page in the same form body, and null values among them are
     * dropped.
     */
    @FormUrlEncoded
    @POST("collect/collectList")
    Observable<RES<List<Collections>>> collection(@Field("del") String del, @Field("activity_id") String activity_id, @Field("page") int page);

    @FormUrlEncoded
    @POST("order/orderList")
    Observable<RES<List<AllOrder>>> orderList(@Field("state") String state, @Field("page") int page);

    /**
     * Looks up a single OrderDetail by order_id, and cancelOrder takes the same id field.
     */
    @FormUrlEncoded
    @POST("order/getOrderById")
    Observable<RES<OrderDetail>> orderDetail(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("order/cardOrder")
    Observable<RES<List<CouponOrder>>> cardOrder(@Field("page") int page);

    @FormUrlEncoded
    @POST("order/cancelOrder")
    Observable<RES> cancelOrder(@Field("order_id") String order_id);

    @GET("user/getMember")
    Observable<RES<MemberInfoBean>> getMember();

    @GET("points/getlist")
    Observable<RES<List<PointsBean>>> pointList(@Query("page") int page);

    /**
     * wxLogin, phoneLogin, passwordLogin and qqLogin all return LoginBean, so one handler can
     * process any of these login calls.
     */
    @FormUrlEncoded
    @POST("common/wxLogin")
    Observable<RES<LoginBean>> wxLogin(@Field("code") String code);

    @FormUrlEncoded
    @POST("order/addRechargeOrder")
    Observable<RES<MemberRechargeBean>> memberRecharge(@Field("amount_type") String amount_type, @Field("buy_num")String buy_num);


    //信息
    @GET("message/getreadnum")
    Observable<RES<MsgNumBean>> getMsgNum();

    @POST("common/qqLogin")
    @FormUrlEncoded
    Observable<RES<LoginBean>> qqLogin(@Field("openid")String openid);

    /**
     * Posts the same openid field as qqLogin but expects no payload.
     */
    @POST("common/bindQq")
    @FormUrlEncoded
    Observable<RES> bindQq(@Field("openid")String openid);


}
