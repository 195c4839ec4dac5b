/*
 * Result of one exam: time used, correct rate, points grasped or missed, pass flag, answered
 * records, and the item that follows.
 */
package com.jalvanor.ai.course.model

// 考试报告实体
class ExamReport {
    var title = ""
    var coin = 0
    var exam_duration = "" // 考试用时
    var correct_rate = 0f // 正确率
    var grasp_point:List<KnowledgePoint>? = null
    var not_grasp_point:List<KnowledgePoint>? = null
    var is_pass = 0 // 是否通过
    var next_study_content_id = 0
    var next_study_content_type = 0 // 1 内容 2 考试
    var next_study_content_name = ""
    var next_study_content_sub_type = 0 // 0 视频 1 题库 2 考试 3 阅读
    var next_study_content_exam_type = 0 // 0 练习 1 考试
    var next_study_content_exam_duration = 0
    var next_study_content_exercise_total = 0
    /**
     * This stays null until set, unlike the string and number fields, which start empty or zero.
     */
    var exam_record: List<CourseExamExercise>? =null
}
