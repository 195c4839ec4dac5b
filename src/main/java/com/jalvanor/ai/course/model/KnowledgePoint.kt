package com.jalvanor.ai.course.model

class KnowledgePoint {
    var name = ""
    /**
     * Uses the 0/1 exercise-or-exam coding of next_study_content_exam_type.
     */
    var exam_type = 0 // 知识点，练习 还是 考试
    var exam_id = 0
}
