/*
 * Draws a growing green polyline over hard-coded waypoints scaled to the screen width, with no
 * side spurs. init extends the path for each step in total, stores its measured length, and starts
 * an ObjectAnimator on "phase". Each frame passes through setPhase, which resets the dash effect
 * on the paint and triggers onDraw to stroke the path.
 */
package com.jalvanor.ai.graph.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class GraphPathViewBak : View {

    //画笔
    private val paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            color = Color.parseColor("#00BE95")
            strokeWidth = QMUIDisplayHelper.dp2px(context, 2).toFloat()
        }
    }

    //路径
    val path = Path()

    //路径长度
    var length = 0f

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Uses w as the screen width and h = 2.5w, so every waypoint is a fixed fraction of those.
     * endChapter only appears in the log line.
     */
    fun init(
        top: Boolean,
        total: Int,
        endChapter: Boolean,
        d: Long = 2500
    ) {
        //屏幕宽度
        val w = QMUIDisplayHelper.getScreenWidth(context).toFloat()
        //绘制区域高度
        val h = w / 0.4f
        Logger.i("图谱${top},$total,${endChapter},${d}")
        //路径生成动画使用
        var duration = d
        // Replaces the 2500 default with 400 ms per step, so total = 3 gives 1200 ms.
        if (duration == 2500L) {
            duration = 400L * total
        }
        //线条颜色处理
        if (total == 0) {
            paint.color = Color.TRANSPARENT
        } else {
            paint.color = Color.parseColor("#00BE95")
        }
        //路径生成
        path.apply {
            // Both branches use lineTo afterwards, so a top view draws a line from its start point
            // as well.
            if (top) {
                moveTo(0.568f * w, 0.0571886670f * h)
            } else {
                moveTo(0.74666667f * w, 0f)
            }
            // Each step threshold adds one or more connected waypoints. total >= 7 reaches the
            // bottom edge.
            if (total > 0) {
                lineTo(0.5453333f * w, 0.0652057750f * h)
            }
            if (total > 1) {
                lineTo(0.4040000f * w, 0.1117049700f * h)
                lineTo(0.58533335f * w, 0.1913415300f * h)
            }
            if (total > 2) {
                lineTo(0.94133335f * w, 0.3500801600f * h)
                lineTo(0.8053333f * w, 0.3997862f * h)
            }
            if (total > 3) {
                lineTo(0.43066666f * w, 0.5296632600f * h)
            }
            if (total > 4) {
                lineTo(0.25066668f * w, 0.5927312000f * h)
                lineTo(0.52933335f * w, 0.6851951000f * h)
            }
            if (total > 5) {
                lineTo(0.66f * w, 0.7295564000f * h)
                lineTo(0.49333334f * w, 0.7915553500f * h)
            }
            if (total > 6) {
                lineTo(0.32533333f * w, 0.8482095000f * h)
                lineTo(0.6253333f * w, 0.9454837000f * h)
                lineTo(0.76933336f * w, 0.9925173500f * h)
                // Ends at the bottom edge at the same x as the non-top start point.
                lineTo(0.74666667f * w, 1f * h)
            }
        }
        // Measured once here; setPhase reuses this value for every frame.
        length = PathMeasure(path, false).run {
            length
        }
        // Runs from phase 1, fully hidden, to 0, fully drawn, calling setPhase by name through
        // reflection.
        val pathEffectAnimator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f)
        pathEffectAnimator.duration = duration
        pathEffectAnimator.start()
    }

    /**
     * 动画执行
     */
    @Keep
    fun setPhase(phase: Float) {
        // Each frame builds a new DashPathEffect and requests a redraw.
        paint.pathEffect = createPathEffect(length, phase, 0.0f)
        invalidate()
    }

    /**
     * 为Path 创建一个效果
     *
     * @param pathLength 总的path的长度
     * @param phase      路径效果的偏移位置（在0.0到1.0之间，对应于总路径长度）
     * @param offset     偏移量的最小值
     * @return 构造好的路径效果
     */
    private fun createPathEffect(pathLength: Float, phase: Float, offset: Float): PathEffect {
        // With length 2000 and phase 0.25, the offset is 500, so the first 1500 px of the line are
        // visible.
        return DashPathEffect(
            floatArrayOf(pathLength, pathLength),
            Math.max(phase * pathLength, offset)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws whatever part of the path the current dash effect leaves visible.
        canvas.drawPath(path, paint)
    }
}
