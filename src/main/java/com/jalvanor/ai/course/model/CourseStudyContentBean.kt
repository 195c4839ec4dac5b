/*
 * Summary of one study item with its coin cost, exam kind and unlock state.
 */
package com.jalvanor.ai.course.model

class CourseStudyContentBean {
    var name = ""
    var coin = 0
    var id = 0
    var study_type = 0
    var exam_type = 0 // 0 练习 1 考试
    var points: List<Point>? = null

    /** 解锁状态，取值见 LearningStatus */
    var learning_status = 0
}
