package com.tellelia.lansu.alipay;

import java.util.Map;

/**
 * 支付宝同步返回的结果，由 PayTask.payV2 的 map 读出. resultStatus "9000" is paid, "8000" is
 * still being processed.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
