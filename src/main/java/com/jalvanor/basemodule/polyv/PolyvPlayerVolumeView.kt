/*
 * Volume display that hands the value and the swipe-end flag to the shared value view, which shows
 * it as a percentage while the swipe lasts.
 */
package com.jalvanor.basemodule.polyv

import android.content.Context
import android.util.AttributeSet

class PolyvPlayerVolumeView(context: Context, attrs: AttributeSet?) : PolyvValueView(context, attrs, "音量") {
    fun setViewVolumeValue(volume: Int, slideEnd: Boolean) = showValue(volume, slideEnd)
}
