/*
 * Describes one small course and the learner's position in it; repeat_num is held as a string.
 */
package com.jalvanor.ai.study.model

data class SmallCourseInfo(
    var id: Int,
    var name: String,
    var course_cover: String,
    var learning_status: Int,
    var learning_progress: Float,//学习进度
    var chapter_name: String,
    var section_name: String,
    var study_content_name: String,//学习内容标题
    var repeat_num: String,
)
