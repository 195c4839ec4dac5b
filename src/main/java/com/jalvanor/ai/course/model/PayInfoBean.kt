/*
 * Holds one payment's amount, method and the parameters for each pay channel.
 */
package com.jalvanor.ai.course.model

class PayInfoBean {
    var id:Int = 0
    var payment_amount = 0.00f//支付金额
    var payment_method = 0//支付方式
    var ali_pay = ""//支付宝返回的提交参数
    var wechat_pay = WechatPayInfoResult()
}
