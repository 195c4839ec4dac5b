/*
 * Deferred action that asks the activity's model for the tips of one captured exercise, by that
 * exercise's id, when invoked.
 */
package com.jalvanor.ai.course.ui.test.activity

import com.jalvanor.ai.course.model.CourseExamExercise

internal class ListenerExamTipsAction constructor(
    private val click: ListenerTipsClick,
    private val exam: CourseExamExercise
) : () -> Unit {
    override operator fun invoke() {
        this@ListenerExamTipsAction.invokeExamTips()
    }

    fun invokeExamTips() {
        click.activity.model.examTips(exam.id)
    }
}
