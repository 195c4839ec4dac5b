/*
 * One chapter-or-section record whose two child lists default to null and whose expansision
 * defaults to false, so constructors need only the id, name, type, learning_status and
 * learning_progress.
 */
package com.jalvanor.ai.course.model

data class CourseChapterBean(
        var chapter_id: Int,
        var chapter_name: String,
        var chapter_type: Int,
        // 章节是1   小节是2
        var sections: List<CourseSectionBean>? = null,
        var study_contents: List<CourseStudyContentBean>? = null,
        // 章节是小节集合  小节是内容集合
        var learning_status: Int,
        var learning_progress: Float,
        var expansision: Boolean = false
)
