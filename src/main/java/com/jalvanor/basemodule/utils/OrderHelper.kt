/*
 * Remembers two order IDs, the one being paid and the last one paid successfully, in the private
 * preferences file named by ORDER_INFO. Callers get a single instance through getInstance, then
 * use the setters, which commit synchronously, and the getters.
 */
package com.jalvanor.basemodule.utils

import android.content.Context

/**
 * Description: 用于缓存订单ID等相关订单信息
 */
class OrderHelper private constructor(var context: Context) {
    companion object {
        /**
         * These key names can be read everywhere but assigned only here.
         */
        var ORDER_INFO: String = "order_info"
            private set

        var PAYING_ORDER_ID: String = "paying_order_id"
            private set

        var PAY_SUCCESS_ORDER_ID: String = "pay_success_order_id"
            private set

        private var mInstance: OrderHelper? = null

        /**
         * The first call's context is kept; later calls return that instance and ignore their
         * argument.
         */
        fun getInstance(context: Context): OrderHelper {
            if (mInstance == null) {
                mInstance = OrderHelper(context)
            }

            return mInstance!!
        }
    }

    /**
     * 设置正在支付中的订单ID
     */
    fun setPayingOrderId(orderId: String) {
        context.getSharedPreferences(ORDER_INFO, Context.MODE_PRIVATE).edit().putString(PAYING_ORDER_ID, orderId).commit()
    }

    /**
     * 获取正在支付的订单ID
     */
    fun getPayingOrderId(): String {
        // Returns an empty string when no ID has been stored.
        return context.getSharedPreferences(ORDER_INFO, Context.MODE_PRIVATE).getString(PAYING_ORDER_ID, "") ?: ""
    }

    /**
     * 设置支付成功的订单ID
     */
    fun setPaySuccessOrderId(orderId: String) {
        context.getSharedPreferences(ORDER_INFO, Context.MODE_PRIVATE).edit().putString(PAY_SUCCESS_ORDER_ID, orderId).commit()
    }

    /**
     * 获取支付成功的订单ID
     */
    fun getPaySuccessOrderId(): String {
        return context.getSharedPreferences(ORDER_INFO, Context.MODE_PRIVATE).getString(PAY_SUCCESS_ORDER_ID, "") ?: ""
    }
}
