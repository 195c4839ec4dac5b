package com.jalvanor.ai.course.model

/**
 * 课程路径 - 单节课程
 */
class PathCourse {
    /**
     * Fields default to zero or empty text.
     */
    var id = 0
    var name = ""
    var course_icon = "" //图标
    var classify = ""
    var tags = ""//标签
    var coverpic = ""//头图
    var description = ""//简介
    /**
     * Prices are kept as text, not numbers.
     */
    var advise_price = ""
    var now_price = ""//现价
}
