/*
 * Holds a learner's profile and study statistics. Every property is mutable and has a default, so
 * an instance can be created empty and filled in later; small_courses holds MineCourseInfo
 * entries, while courses is untyped.
 */
package com.jalvanor.ai.study.model

/**
 * A plain class rather than a data class, so equality compares identity, not field values.
 */
class MineCourse (
    var id: Int = 0,
    var name: String = "",
    var avatar: String = "",
    var nickname: String = "",
    var signature: String = "",
    var coin: Int = 0,
    /** 连续天数 */
    var max_continuous_study_num: Int = 0,
    /** 已学习知识点 */
    var study_knowledge_point_num: Int = 0,
    /** 正确率 */
    var correct_rate: Float = 0f,
    /** 正确率排名 */
    var correct_rate_rank: Float = 0f,
    /** 解锁大节 */
    var unlocked_section_num: Int = 0,
    var section_average_pass_rate: Float = 0f,
    var five_day_cumulative_study_time: Int = 0,
    var continuous_study_rank: Float = 0f,
    var learning_progress: Float = 0f,
    var courses: List<Any>? = null,
    var small_courses: List<MineCourseInfo>? = null,
)
