/*
 * Starts an Alipay payment from an order string and reports the synchronous outcome over RxBus.
 * with() keeps one shared instance and swaps in the caller's Activity. pay() then runs the SDK's
 * blocking payV2 call on a new thread. It posts ALIPAYRESULT on status "9000", posts nothing on
 * "8000", and posts CANCEL_PAY on any other status.
 */
package com.tellelia.lansu.wechat;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.hwangjr.rxbus.RxBus;
import com.tellelia.lansu.alipay.PayResult;

import java.util.Map;

public class AlipayUtil {
    /**
     * Both tags are posted with an empty string, so subscribers learn only which tag fired.
     */
    public final static String ALIPAYRESULT = "ALIPAYRESULT";
    public final static String CANCEL_PAY = "CANCEL_PAY";
    private static AlipayUtil alipayUtil;
    private Activity activity;

    private AlipayUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the first call creates the instance; later calls return it holding the Activity
     * passed in the latest call.
     */
    public static AlipayUtil with(Activity mactivity) {
        if (alipayUtil == null) {
            alipayUtil = new AlipayUtil(mactivity);
        }
        alipayUtil.activity = mactivity;
        return alipayUtil;

    }

    public void pay(final String payInfo) {

        // The Activity field is read when the thread runs, not when pay() is called, so a with()
        // call in between changes which Activity the PayTask receives.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(payInfo, true);


            PayResult payResult = new PayResult(result);

            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息

            String resultStatus = payResult.getResultStatus(); //返回码

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                RxBus.get().post(ALIPAYRESULT, "");
            } else {
                if (!TextUtils.equals(resultStatus, "8000")) {
                    RxBus.get().post(CANCEL_PAY, "");
                }
            }
        };
        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
