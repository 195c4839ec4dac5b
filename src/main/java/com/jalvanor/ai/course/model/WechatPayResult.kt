/*
 * Wraps one WeChat pay parameter set under pay_result, with empty fields by default.
 */
package com.jalvanor.ai.course.model

data class WechatPayResult(var pay_result: WechatPayInfoResult = WechatPayInfoResult())
