/*
 * Hidden frame that holds one centred progress spinner. bindVideoView hands it to the video view
 * as its buffering indicator; until then it stays gone.
 */
package com.jalvanor.basemodule.polyv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.easefun.polyvsdk.video.PolyvVideoView

/**
 * Spinner shown by the video view while it prepares.
 */
class PolyvLoadingLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        visibility = GONE
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun bindVideoView(videoView: PolyvVideoView) {
        videoView.setPlayerBufferingIndicator(this)
    }
}
