/*
 * Supplies an empty insertion-ordered map from page position to that page's console tab switcher.
 */
package com.jalvanor.ai.course.ui.test.activity

import com.jalvanor.ai.course.model.CodeConsoleChangeTab

import java.util.LinkedHashMap

internal object ConsolesInit : () -> MutableMap<Int, CodeConsoleChangeTab> {
    override operator fun invoke(): MutableMap<Int, CodeConsoleChangeTab> {
        return LinkedHashMap()
    }

}
