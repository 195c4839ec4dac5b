/*
 * Declares one callback that receives an SQLResult.
 */
package com.jalvanor.ai.course.ui.sql.listener

import com.jalvanor.ai.course.model.SQLResult

interface SQLConsole {

    fun console(result: SQLResult)
}
