/*
 * Supplies an empty insertion-ordered map from page position to the choice-question listener
 * registered for that page.
 */
package com.jalvanor.ai.course.ui.test.activity

import com.jalvanor.ai.course.listener.ChoiceQuestionListener

import java.util.LinkedHashMap

internal object ChoiceQuestionListenersInit : () -> MutableMap<Int, ChoiceQuestionListener> {
    override operator fun invoke(): MutableMap<Int, ChoiceQuestionListener> {
        return LinkedHashMap()
    }

}
