/*
 * Single-method callback interface; the implementer reacts to the answer-submit click, which
 * carries no arguments.
 */
package com.jalvanor.ai.course.listener

interface ChoiceQuestionListener {

    fun onClickAnswerSubmit()

}
