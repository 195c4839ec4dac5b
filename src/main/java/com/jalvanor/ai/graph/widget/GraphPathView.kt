/*
 * Draws a green 2dp polyline that grows along its length, using hard-coded points scaled to the
 * screen width. init picks the path points from total, top and sectionIndex, measures the result
 * into length, then starts an ObjectAnimator on the "phase" property. Each animation frame calls
 * setPhase, which sets a DashPathEffect built from length and the current phase and invalidates
 * the view. onDraw then strokes the shared path with that paint. Because length is read by
 * setPhase, init must run before the animation frames arrive.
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

class GraphPathView : View {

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
     * Builds the path in screen units, where w is the screen width and h = w / 0.4 = 2.5w; with w
     * = 1080 the area is 1080 by 2700 px. Each extra step in total extends the line to the next
     * waypoint. When sectionIndex maps a waypoint's index to true, the line goes out to a side
     * point and back to the same waypoint. endChapter is only logged.
     */
    fun init(
        top: Boolean,
        total: Int,
        endChapter: Boolean,
        sectionIndex:MutableMap<Int,Boolean>,
        d: Long = 2500
    ) {
        //屏幕宽度
        val w = QMUIDisplayHelper.getScreenWidth(context).toFloat()
        //绘制区域高度
        val h = w / 0.4f
        Logger.i("图谱${top},$total,${endChapter},${d}")
        //路径生成动画使用
        var duration = d
        // The default 2500 means "scale with total", so the duration becomes 400 ms per step;
        // total = 5 gives 2000 ms. An explicit 2500 is treated the same way.
        if (duration == 2500L) {
            duration = 400L * total
        }
        //线条颜色处理
        if (total == 0) {
            // With no steps, the start point is still set but is drawn invisibly.
            paint.color = Color.TRANSPARENT
        } else {
            paint.color = Color.parseColor("#00BE95")
        }
        //路径生成
        path.apply {
            // A top view starts lower on the screen, while other views start at the top edge at x
            // = 0.7467w.
            if (top) {
                moveTo(0.5680f * w, 0.057219252f * h)
            } else {
                moveTo(0.74666667f * w, 0f)
            }
            // The first leg and its spur belong only to non-top views.
            if (total > 0 && !top) {
                lineTo(0.39866668f * w, 0.1090909100f * h)
                if(sectionIndex[0] == true) {
                    lineTo(0.34933335f * w, 0.1064171100f * h)
                    lineTo(0.39866668f * w, 0.1090909100f * h)
                }
            }
            if (total > 1) {
                // In a top view moveTo starts a new contour, so nothing is drawn between the start
                // point and this waypoint.
                if(top) {
                    moveTo(0.64400000f * w, 0.2176470600f * h)
                }else{
                    lineTo(0.64400000f * w, 0.2176470600f * h)
                }
                // Skips the spur at index 1 for a top view with total <= 2.
                if(sectionIndex[1] == true && !(top && total <=2))
                {
                    lineTo(0.68800000f * w, 0.2016042800f * h)
                    lineTo(0.64400000f * w, 0.2176470600f * h)
                }

            }
            if (total > 2) {
                lineTo(0.94266665f * w, 0.3502673800f * h)
                if(sectionIndex[2] == true) {
                    lineTo(0.71600000f * w, 0.4320855700f * h)
                    lineTo(0.68133336f * w, 0.4165775500f * h)
                    lineTo(0.7160000f * w, 0.4320855700f * h)
                }
            }
            if (total > 3) {
                lineTo(0.34800000f * w, 0.5556149500f * h)
                if(sectionIndex[3] == true) {
                    lineTo(0.31466666f * w, 0.5438502400f * h)
                    lineTo(0.34800000f * w, 0.5556149500f * h)
                }

            }
            if (total > 4) {
                lineTo(0.24800000f * w, 0.5909090600f * h)
                lineTo(0.58133334f * w, 0.7005347600f * h)
                if(sectionIndex[4] == true) {
                    lineTo(0.62133336f * w, 0.6866310000f * h)
                    lineTo(0.58133334f * w, 0.7005347600f * h)
                }

            }
            if (total > 5) {
                lineTo(0.66000000f * w, 0.7272727500f * h)
                lineTo(0.41333333f * w, 0.8139037500f * h)
                if(sectionIndex[5] == true) {
                    lineTo(0.36933333f * w, 0.7967914300f * h)
                    lineTo(0.41333333f * w, 0.8139037500f * h)
                }

            }
            if (total > 6) {
                lineTo(0.32533333f * w, 0.8454546f * h)
                lineTo(0.67200000f * w, 0.9572192400f * h)
                if(sectionIndex[6] == true) {
                    lineTo(0.7213333f * w, 0.9385026700f * h)
                    lineTo(0.67200000f * w, 0.9572192400f * h)
                }

                lineTo(0.77466667f * w, 0.9909091f * h)
                // Ends at the bottom edge at the same x as the non-top start point, 0.7467w.
                lineTo(0.74666667f * w, 1f * h)
            }
        }
        // PathMeasure with forceClosed false measures the open contour. This value becomes both
        // the dash and gap length in setPhase.
        length = PathMeasure(path, false).run {
            length
        }
        // Animates phase from 1 to 0 by calling setPhase through reflection, which is why setPhase
        // keeps @Keep.
        val pathEffectAnimator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f)
        pathEffectAnimator.duration = duration
        pathEffectAnimator.start()
    }

    /**
     * 动画执行
     */
    @Keep
    fun setPhase(phase: Float) {
        // Rebuilds the dash effect for the new phase and invalidates the view so onDraw redraws
        // with it.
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
        // Dash and gap are each the full path length, and the phase offset hides the leading part.
        // With length 3000, phase 1 gives offset 3000 and shows only the gap. Phase 0.5 shows the
        // first 1500 px, and phase 0 shows the whole line.
        return DashPathEffect(
            floatArrayOf(pathLength, pathLength),
            Math.max(phase * pathLength, offset)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strokes the path with the current dash effect; before any init the path is empty.
        canvas.drawPath(path, paint)
    }
}
