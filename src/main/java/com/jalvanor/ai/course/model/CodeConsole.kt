/*
 * Single-method interface that delivers result text, as one String, to a console implementer.
 */
package com.jalvanor.ai.course.model

interface CodeConsole {

    fun console(result: String)

}
