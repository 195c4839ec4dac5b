/*
 * Single-method callback that hands the implementer the newly selected page position as an Int.
 */
package com.jalvanor.ai.course.listener

// viewPager切换
interface ViewPageChangeListener{

    fun change(index: Int)

}
