/*
 * Black error overlay with a message, a retry button and a route button, hidden until show is
 * called with an error code. Retry hides the overlay before calling its listener, so a retry that
 * fails again can show it anew. The route button only calls its listener and leaves the overlay
 * up. Both listeners are optional, and taps do nothing without them.
 */
package com.jalvanor.basemodule.polyv

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.easefun.polyvsdk.video.PolyvVideoView

/**
 * Play error with a retry button and, for online play, a button to pick another route.
 */
class PolyvPlayerPlayErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface IRetryPlayListener {
        fun onRetry()
    }

    interface IShowRouteViewListener {
        fun onShow()
    }

    private val message = polyvLabel(context)
    private val route = polyvLabel(context, "切换线路")
    private var retryListener: IRetryPlayListener? = null
    private var routeListener: IShowRouteViewListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.BLACK)
        visibility = GONE
        val retry = polyvLabel(context, "重试")
        retry.setOnClickListener {
            hide()
            retryListener?.onRetry()
        }
        route.setOnClickListener { routeListener?.onShow() }
        addView(message)
        addView(retry)
        addView(route)
    }

    fun setRetryPlayListener(listener: IRetryPlayListener) {
        retryListener = listener
    }

    fun setShowRouteViewListener(listener: IShowRouteViewListener) {
        routeListener = listener
    }

    fun show(errorCode: Int, videoView: PolyvVideoView) {
        // The error code is appended in parentheses; for example, code 5 ends the message with
        // (5).
        message.text = "视频播放失败($errorCode)"
        // Checked again on every show, so the same view serves both local and online videos.
        route.visibility = if (videoView.isLocalPlay) GONE else VISIBLE
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
