package com.jalvanor.basemodule.polyv

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * Shows a named value (0..100) while a gesture changes it; hidden when the gesture ends.
 */
open class PolyvValueView(context: Context, attrs: AttributeSet?, private val name: String) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(0x88000000.toInt())
        // Raw pixels, the same padding as polyvLabel.
        setPadding(24, 16, 24, 16)
        visibility = GONE
    }

    protected fun showValue(value: Int, slideEnd: Boolean) {
        text = "$name $value%"
        // Shown while the gesture moves; slideEnd true hides it.
        visibility = if (slideEnd) GONE else VISIBLE
    }
}
