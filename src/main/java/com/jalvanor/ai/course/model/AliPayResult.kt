/*
 * Data class holding one payment result string that defaults to empty rather than null.
 */
package com.jalvanor.ai.course.model

data class AliPayResult(
    var pay_result: String = ""
)
