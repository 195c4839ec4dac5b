package com.jalvanor.ai.course.model

//考试试做记录
class ExamRecordBean {
    var id = 0
    var index = 0
    /**
     * Only the 0 and 1 codes are named, so answer_c and answer_d presumably stay empty when type
     * is 1.
     */
    var type = 0 // 0 单选 1 判断
    var q_content = "" // 题目内容
    var answer_a = "" // A选项内容
    var answer_b = "" // B选项内容
    var answer_c = "" // C选项内容
    var answer_d = "" // D选项内容
    var tips_consume = ""
    /**
     * Both answer fields are plain strings, so checking correctness means comparing them as text.
     */
    var answer = "" // 正确答案
    var user_answer = "" // 用户答案
    var answer_analysis = "" // 答案解析
}
