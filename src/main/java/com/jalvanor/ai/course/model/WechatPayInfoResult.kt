/*
 * Carries the WeChat pay request fields; the backticks let a property be named package.
 */
package com.jalvanor.ai.course.model

data class WechatPayInfoResult(
    var appid: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    var `package`: String = "",
    var noncestr: String = "",
    var timestamp: Int = 0,
    var sign: String = ""
)
