/*
 * Black route picker with three labels numbered 1 to 3. A tap hides the picker and passes that
 * number to the listener. show only makes the picker visible.
 */
package com.jalvanor.basemodule.polyv

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.easefun.polyvsdk.video.PolyvVideoView

/**
 * Lets the user pick one of the routes (1..3) the video is served on.
 */
class PolyvPlayerPlayRouteView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface IChangeRouteListener {
        fun onChange(route: Int)
    }

    private var listener: IChangeRouteListener? = null

    init {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.BLACK)
        visibility = GONE
        // Each label's click handler captures its own route value: 1, 2 or 3.
        for (route in 1..3) {
            addView(polyvLabel(context, "线路$route").apply {
                setOnClickListener {
                    // Hidden before the listener is called, so the listener may show it again.
                    this@PolyvPlayerPlayRouteView.visibility = GONE
                    listener?.onChange(route)
                }
            })
        }
    }

    fun setChangeRouteListener(listener: IChangeRouteListener) {
        this.listener = listener
    }

    fun show(videoView: PolyvVideoView) {
        visibility = VISIBLE
    }
}
