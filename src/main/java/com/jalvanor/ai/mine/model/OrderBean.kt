/*
 * Mutable order record, Serializable so Java object streams can carry it; every field has a zero
 * or empty default.
 */
package com.jalvanor.ai.mine.model

import java.io.Serializable

class OrderBean : Serializable{
    var id = 0
    var course_id = 0
    var course_name = ""
    var course_desc = ""
    /**
     * The three price fields are Float and start at 0f.
     */
    var course_price = 0f
    var course_cover = ""
    var payment_price = 0f
    var payment_method = 0
    var status = 0
    var use_coupon = 0
    var discounted_price = 0f
    var coupon_title = ""
    var remaining_payment_time = ""
    var created_on = ""
    var order_no = ""
}
