/*
 * Shrinks ViewPager pages as they move off centre. A page at position 0 stays full size, and a
 * page one position or more away is scaled to 0.9.
 */
package com.jalvanor.ai.common.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 缩放页面变换
 */
class ScalePageTransformer(private val isFill: Boolean) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        var position = position
        if (position < -1) {
            position = -1f
        } else if (position > 1) {
            position = 1f
        }
        val tempScale = if (position < 0) 1 + position else 1 - position

        val slope = (MAX_SCALE - MIN_SCALE) / 1
        // Example: position 0.5 gives tempScale 0.5 and scale 0.9 + 0.5*0.1 = 0.95.
        val scaleValue = MIN_SCALE + tempScale * slope
        // Width is scaled only when isFill is true; height is always scaled.
        if (isFill)
            page.scaleX = scaleValue
        page.scaleY = scaleValue
    }

    companion object {

        val MAX_SCALE = 1.0f
        val MIN_SCALE = 0.9f
    }
}
