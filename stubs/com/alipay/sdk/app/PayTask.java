// Stand-in for the Alipay SDK's PayTask (not served here): payV2 answers resultStatus "6001" (cancelled, unpaid) unless a test set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResult = "6001";
    public static volatile String lastOrderInfo;

    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResult = resultStatus;
    }

    private static synchronized String takeResult() {
        String result = nextResult;
        nextResult = "6001";
        return result;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrderInfo = orderInfo;
        // Only resultStatus; the SDK adds result and memo.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", takeResult());
        return result;
    }
}
