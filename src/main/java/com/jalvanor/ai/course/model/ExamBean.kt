package com.jalvanor.ai.course.model

//考试题目返回类
data class ExamBean (
    var id:Int
)
