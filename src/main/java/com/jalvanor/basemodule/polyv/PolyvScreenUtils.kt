package com.jalvanor.basemodule.polyv

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.widget.TextView

object PolyvScreenUtils {
    /**
     * Portrait height of the player: 16:9 of the screen's short side.
     */
    var height16_9 = 0
        private set

    fun generateHeight16_9(activity: Activity) {
        val metrics = activity.resources.displayMetrics
        // Stays 0 until this runs; 1080x1920 gives 1080*9/16 = 607.
        height16_9 = minOf(metrics.widthPixels, metrics.heightPixels) * 9 / 16
    }

    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * "mm:ss" of a time in milliseconds.
 */
internal fun polyvTime(ms: Int): String = String.format("%02d:%02d", ms / 60000, ms / 1000 % 60)

/**
 * White label with padding, the text element of the player views.
 */
internal fun polyvLabel(context: Context, text: String = "") = TextView(context).apply {
    this.text = text
    setTextColor(Color.WHITE)
    // Padding is in raw pixels, not dp, so it looks smaller on dense screens.
    setPadding(24, 16, 24, 16)
}
