package com.jalvanor.ai.course.model

class SingleCourse {
    var id = 0;
    var name = ""
    var course_icon = "" //图标
    var course_cover = ""//头图

    var status = 0//状态
    /**
     * Float progress, 0.00f until filled.
     */
    var learning_progress = 0.00f//学习进度
    var is_bought = false//是否已购买
    var learning_status = 0//学习状态
    var first = false//是否为第一节课
    var end =false//是否为结课
    var preFinished = false//是否已完成前面的课
}
