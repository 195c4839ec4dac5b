package com.jalvanor.ai.common.base

import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.jalvanor.ai.course.model.WechatPayInfoResult
import com.jalvanor.basemodule.utils.centerToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * A paid WeChat order is confirmed by the screen's own order check when it resumes; a paid Alipay
 * order through onAliPaySuccess. Any other answer is toasted.
 */
open class BasePayActivity : AppCompatActivity() {

    fun wechatPay(info: WechatPayInfoResult) {
        val req = PayReq()
        req.appId = info.appid
        req.partnerId = info.partnerid
        req.prepayId = info.prepayid
        req.packageValue = info.`package`
        req.nonceStr = info.noncestr
        // PayReq takes the timestamp as a string.
        req.timeStamp = info.timestamp.toString()
        req.sign = info.sign
        // A nonzero errCode is toasted. Success is left to the order check described above.
        IWXAPI(this, info.appid).sendReq(req) { errCode ->
            if (errCode != 0) centerToast("支付未完成")
        }
    }

    /**
     * payV2 blocks, so it runs off the main thread. The result is handled back on the main thread.
     */
    fun aliPay(orderInfo: String, showLoading: Boolean) {
        Thread {
            val status = PayTask(this).payV2(orderInfo, showLoading)["resultStatus"]
            runOnUiThread {
                // Only "9000" counts as paid. A missing resultStatus is toasted like any other
                // answer.
                if (status == "9000") onAliPaySuccess() else centerToast("支付未完成")
            }
        }.start()
    }

    /**
     * Called on the main thread after a paid Alipay order.
     */
    open fun onAliPaySuccess() {}
}
