/*
 * Forwards drawing, alpha and colour filter to an inner drawable that can be swapped, and draws
 * nothing while that drawable is null.
 */
package com.jalvanor.ai.common.utils.html

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Placeholder handed to Html at once; GlideImageGetter sets the loaded drawable later.
 */
class UrlDrawable : Drawable() {
    var drawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    /**
     * Always reported as translucent, because the inner content may change or be absent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
