/*
 * Callback interface whose one method hands an Int index to the implementer.
 */
package com.jalvanor.ai.course.model

interface ViewPageChangeListener {
    fun change(index: Int)
}
