package com.jalvanor.ai.course.model

import java.io.Serializable

/**
 * Serializable so an exercise can be passed whole between screens; every field keeps a default, so
 * an absent value reads as 0, false or empty.
 */
class CourseExamExercise: Serializable {

    var id: Int = 0

    /**
     * Decides which fields apply: answer_a to answer_d for 1, python_code for 2.
     */
    var type: Int = 0
    // 1是选择题 2是编程题

    var view_tips: Int = 0
    // 是否显示使用提示按钮 1显示 0隐藏

    var tips_consume: Int = 0
    // 积分提示消耗的积分 0说明免费提示

    var is_correct: Boolean = false
    // 编程题回答时代码运行通过为true 否则为false

    var index: Int = 0
    // 一张试卷的第几道题

    var answer_a: String = ""
    var answer_b: String = ""
    var answer_c: String = ""
    var answer_d: String = ""
    // 选择题答案

    var q_content: String = ""
    // 题目内容

    var python_code: String = ""
    // 题目为编程题时的题目代码

    var user_answer: String = ""
    // 用户选择的答案！仅一个大写字母，一段式编程题用户回答时就是代码

    var python_content: String = ""
    // 总结 | 思考

    var answer_analysis: String = ""
    // 答题解析HTML

    var answer: String = ""
    // 接口返回的正确的答案（报告过后才有）

    var editStatus: Boolean = true
    // 编辑状态，编程题运行代码时该状态会更改
}
