/*
 * Overlay with a label and a horizontal progress bar that follows a seek swipe. Each call writes
 * the direction, the target and the total time as mm:ss, moves the bar, and hides the overlay when
 * the swipe ends. setViewMaxValue has to receive the duration for the position to map onto the
 * bar.
 */
package com.jalvanor.basemodule.polyv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * Shows the seek target while a horizontal swipe moves it; hidden when the swipe ends.
 */
class PolyvPlayerProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val label = polyvLabel(context)
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(0x88000000.toInt())
        visibility = GONE
        addView(label)
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setViewMaxValue(max: Int) {
        bar.max = max
    }

    fun resetMaxValue() {
        // A max of 0 leaves the bar empty until a new max is set.
        bar.max = 0
    }

    fun setViewProgressValue(position: Int, totalTime: Int, slideEnd: Boolean, isRightSwipe: Boolean) {
        // The direction word follows isRightSwipe. For example, position 65 000 ms of 600 000
        // reads 01:05/10:00.
        label.text = "${if (isRightSwipe) "快进" else "快退"} ${polyvTime(position)}/${polyvTime(totalTime)}"
        bar.progress = position
        visibility = if (slideEnd) GONE else VISIBLE
    }
}
