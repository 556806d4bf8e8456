package com.tellelia.lansu.wechat;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数 (pay/wxPrePay, or the JSON an H5 page hands to payForH5), copied into a PayReq.
 * The JSON key "package" is a Java keyword, hence packageX.
 */
public class WeChatPayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageX;
    public String sign;
}
