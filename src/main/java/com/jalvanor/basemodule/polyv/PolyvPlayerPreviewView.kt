package com.jalvanor.basemodule.polyv

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * Start screen of a video that does not play at once; a click hides it and asks the callback to start.
 */
class PolyvPlayerPreviewView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    interface Callback {
        fun onClickStart()
    }

    private var onStart: Callback? = null

    init {
        text = "▶ 开始播放"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.BLACK)
        visibility = GONE
        setOnClickListener {
            // Hidden first, so the callback finds the preview already gone.
            hide()
            onStart?.onClickStart()
        }
    }

    fun setCallback(callback: Callback) {
        onStart = callback
    }

    /**
     * vid is not used; every call just shows the view.
     */
    fun show(vid: String) {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
