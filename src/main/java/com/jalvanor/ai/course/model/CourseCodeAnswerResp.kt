/*
 * Plain response class with two mutable String fields that default to empty rather than null.
 */
package com.jalvanor.ai.course.model

class CourseCodeAnswerResp{

    var code_left_anchor_point: String = ""
    // 左侧代码答案锁点

    var code_right_anchor_point: String = ""
    // 右侧代码答案锁点

}
