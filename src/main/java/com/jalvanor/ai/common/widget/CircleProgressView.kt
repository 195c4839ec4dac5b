/*
 * Draws a grey full ring with a green arc on top. setProgressNum drives the arc through a
 * ValueAnimator, and every animation frame stores the value and redraws. Both rings share one
 * Paint whose colour is switched between the two draw calls.
 */
package com.jalvanor.ai.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring whose arc, from the top clockwise, shows a progress of 0-100.
 */
class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 3dp turned into pixels by the screen density, for example 9px at density 3.
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val rect = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    /**
     * Animates the arc from 0 to progress over time milliseconds.
     */
    fun setProgressNum(progress: Float, time: Int) {
        // Cancels any running animation so that two animators never write progress at the same
        // time.
        animator?.cancel()
        // Each call restarts from 0, not from the arc currently shown.
        animator = ValueAnimator.ofFloat(0f, progress).apply {
            duration = time.toLong()
            addUpdateListener {
                this@CircleProgressView.progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Insets the oval by half the stroke so the ring's outer edge stays inside the view
        // bounds.
        val half = paint.strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        paint.color = Color.parseColor("#E8E8E8")
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#00BE95")
        // -90 degrees is the top of the circle; progress counts 3.6 degrees per unit, so 25 sweeps
        // 90 degrees.
        canvas.drawArc(rect, -90f, progress * 3.6f, false, paint)
    }
}
