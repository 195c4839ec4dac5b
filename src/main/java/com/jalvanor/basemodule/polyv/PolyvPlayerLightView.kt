/*
 * Brightness display that hands the value and the swipe-end flag to the shared value view, which
 * hides it once the swipe ends.
 */
package com.jalvanor.basemodule.polyv

import android.content.Context
import android.util.AttributeSet

class PolyvPlayerLightView(context: Context, attrs: AttributeSet?) : PolyvValueView(context, attrs, "亮度") {
    fun setViewLightValue(brightness: Int, slideEnd: Boolean) = showValue(brightness, slideEnd)
}
