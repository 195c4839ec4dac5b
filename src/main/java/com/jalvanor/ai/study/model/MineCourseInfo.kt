/*
 * Describes one course entry with its learning progress and current chapter, section and content
 * position.
 */
package com.jalvanor.ai.study.model

data class MineCourseInfo(
    var id: Int,
    var name: String,
    var course_cover: String,
    var learning_status: Int,
    var learning_progress: Float,
    var chapter_name: String,
    var section_name: String,
    var study_content_name: String,
    var repeat_num: Int
)
