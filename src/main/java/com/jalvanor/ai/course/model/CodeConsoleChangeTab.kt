/*
 * Extends CodeConsole, so each implementer must handle both console text and tab switching by
 * index.
 */
package com.jalvanor.ai.course.model

interface CodeConsoleChangeTab: CodeConsole{

    fun changeTab(index: Int)

}
