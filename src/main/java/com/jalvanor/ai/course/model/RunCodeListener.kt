/*
 * Callback interface whose one method hands a result string to the implementer.
 */
package com.jalvanor.ai.course.model

interface RunCodeListener {
    fun runCodeOutResult(result: String)
}
