/*
 * Models one section with its study contents plus expansion and progress state; every field is
 * mutable and starts at zero, empty, false or null.
 */
package com.jalvanor.ai.course.model

/**
 * 章节。
 * 一个section中会包含有 video，test等study_content。
 */
class CourseSectionBean {
    var sectionid: Int = 0
    var chapterid: Int = 0

    var sectionname: String = ""
    var learning_status: Int = 0

    /**
     * Stays null until assigned, so readers must handle null.
     */
    var study_contents: List<CourseStudyContentBean>? = null
    

    var expansision: Boolean = false
    var learning_progress: Float = 0f

    //该小节所包含的测试点个数。
    //和finishedNum一起的，就是完成度，如80/100
    var totalPointNum: Int = 0
    
    //当前不完整/完整
    var graphType: Int = 0
    var finishedNum: Int = 0

    var index: Int = 0// 章节的序号保存在里面。
    //下一节学习状态
    var nextSectionLocked: Boolean = false
    var nextSectionStatus: Int = 0
}
