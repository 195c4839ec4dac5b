/*
 * Callback interface for code-run output text, per-exam answer text changes, and per-exam
 * edit-status flags.
 */
package com.jalvanor.ai.course.listener

interface TestListener {

    fun onRunCodeOutResult(result: String)

    fun onAnswerChange(examId: Int, answer: String)

    fun onMultiAnswerStatusChange(examId: Int, editStatus: Boolean)

}
