/*
 * Mutable holder for one study item of a course: its path, chapter and section placement, video,
 * Jupyter and Python material, exercise progress, and the item to study next. Each field defaults
 * to an empty string, zero, false or null.
 */
package com.jalvanor.ai.course.model

// 课程内容
class CourseStudyContent {
    var section_name = ""
    var jupyter_content = ""
    var next_study_content_type = 0
    var is_bought = false
    var id = 0
    var section_id = 0
    var next_study_content_sub_type = 0
    var coin = 0
    var chapter_id = 0
    var jupyter_file_id = 0
    var study_type = 0
    var next_study_content_exercise_total = 0 // 下节课程练习总数
    var next_study_content_exam_duration = 0 // 下节课程练习时间限制
    var next_study_content_exam_type = 0 // 0 练习 1 考试
    var view_tips = 0
    var tips_consume = 0
    var name = ""
    var jupyter_editor_url = ""
    var next_study_content_id = 0
    var python_code = ""
    var next_study_content_name = ""
    var video_cover = ""
    var course_path_id = 0
    var exam_exercise_description = ""
    var video_token = ""
    var exam_exercise_begin_time = 0 // 练习 第一个题目的答题开始时间
    var exam_exercise_total = 0 // 练习题目总数
    /**
     * Read with exam_exercise_total to get the work left: 10 total and 3 finished leaves 7, and
     * resuming starts at the fourth item.
     */
    var exam_exercise_finished_num = 0 // 练习 已答题数，续做在练习的第几题
    var exam_exercise_duration = 0 // 练习总时长
    var jupyter_anchors:List<CourseCodeAnswerResp>? = null
    var video_id = ""
    var python_content = ""
    var chapter_name = ""
    var content_info_id = 0
    var course_id = 0
    var exam_exercise_list: List<CourseExamExercise>? = null
}
