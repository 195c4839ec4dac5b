/*
 * Black cover with centred white text that starts out gone. changeModeFitCover shows it only when
 * the mode string is exactly "audio" and hides it for any other mode; hide clears it in every
 * case.
 */
package com.jalvanor.basemodule.polyv

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.easefun.polyvsdk.video.PolyvVideoView

/**
 * Covers the video area while the player is in audio mode.
 */
class PolyvPlayerAudioCoverView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        text = "音频播放中"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.BLACK)
        visibility = GONE
    }

    fun changeModeFitCover(videoView: PolyvVideoView, changedMode: String) {
        // The comparison is exact and case-sensitive.
        visibility = if (changedMode == "audio") VISIBLE else GONE
    }

    fun hide() {
        visibility = GONE
    }
}
