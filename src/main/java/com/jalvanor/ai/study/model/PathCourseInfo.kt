/*
 * Holds a learner's profile and study statistics alongside two course lists.
 */
package com.jalvanor.ai.study.model

import com.jalvanor.ai.course.model.SingleCourse

/**
 * Every property is mutable and defaulted, so an instance can be built with no arguments. Both
 * course lists start as null rather than empty.
 */
class PathCourseInfo(

    var id: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var nickname: String = "",
    var signature: String = "",
    var coin: Int = 0,
    var max_continuous_study_num: Int = 0,
    var study_knowledge_point_num: Int = 0,
    var correct_rate: Float = 0f,
    var correct_rate_rank: Float = 0f,
    var unlocked_section_num: Int = 0,
    var section_average_pass_rate: Float = 0f,
    var five_day_cumulative_study_time: Int = 0,
    var continuous_study_rank: Float = 0f,
    var learning_progress: Float = 0f,
    var courses: MutableList<SingleCourse>? = null,
    var small_courses: MutableList<SmallCourseInfo>? = null,
)
