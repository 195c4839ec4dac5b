/*
 * Converts dp to px by density, rounding half up for positive values: 10dp at density 1.5 gives
 * 15.5, which truncates to 15.
 */
package com.jalvanor.ai.common.widget

import android.content.Context

object DpOrPxUtils {
    fun dip2px(context: Context, dpValue: Float): Int = (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
