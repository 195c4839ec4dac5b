// Stand-in for the WeChat Open SDK pay call (not served here): no WeChat app answers, so every request gets errCode -2 (cancelled, unpaid) on the main thread unless a test set the next answer.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {
    private static int nextErrCode = -2;
    public static volatile PayReq lastReq;

    public interface RespHandler {
        void onResp(int errCode);
    }

    public static synchronized void setNextErrCodeForTest(int errCode) {
        nextErrCode = errCode;
    }

    private static synchronized int takeErrCode() {
        int errCode = nextErrCode;
        nextErrCode = -2;
        return errCode;
    }

    public IWXAPI(Context context, String appId) {
    }

    /**
     * The SDK's sendReq takes no handler; results reach WXPayEntryActivity.
     */
    public boolean sendReq(PayReq req, RespHandler handler) {
        lastReq = req;
        int errCode = takeErrCode();
        new Handler(Looper.getMainLooper()).post(() -> handler.onResp(errCode));
        return true;
    }
}
