/*
 * Holds one course's details as a mutable data class: prices, counts of videos, code exercises and
 * texts, the last studied content, chapters and a share link.
 */
package com.jalvanor.ai.course.model

/**
 * Only chapter and pre_study may be null and default to null, so every other property must be
 * passed to the constructor.
 */
data class CourseInfoBean(
    var course_id: Int,
    var is_bought: Boolean,
    var course_price: Float,
    var course_name: String,
    var course_description: String,
    var course_cover: String,
    var applicant_num: Int,
    var advise_price: String,
    var validity: Int,
    var price: String,
    var video_num: Int,
    var code_exercise_num: Int,
    var text_num: Int,
    var last_study_name: String,
    var last_study_content_id: Int,
    var last_study_content_study_type: Int,
    var last_study_content_exam_type: Int,
    var headm_wxcode: String,
    var ssis_wxcode: String,
    var chapter: List<CourseChapterBean>? = null,
    var pre_study: List<String>? = null,
    var after_learning: String,
    var share_url: String
)
