package com.jalvanor.ai.mine.model

/**
 * No field has a default, so every value, including discount, must be supplied at construction.
 */
data class CouponBean(
    var id: Int,
//    优惠券适用范围
    var used_range: String,
//    优惠券类型
    var type: String,
//    满足的金额
    var sub_fee: Int,
//    折扣数
    var discount: Float,
//    有效期开始时间
    var valid_start_time: String,
//    有效期结束时间
    var valid_end_time: String,
//    优惠券状态
    var status: Int,
)
