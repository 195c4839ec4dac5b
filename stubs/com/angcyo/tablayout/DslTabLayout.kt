// Stand-in for DslTabLayout (com.angcyo.tablayout, not served here): a row of tab views, one selected.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import kotlin.jvm.functions.Function1

class DslTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField
    var delegate: ViewPager1Delegate? = null
    private val config = DslTabLayoutConfig(this)
    private val paint = Paint().apply { color = 0xFF3F7BF6.toInt() }
    var currentItemIndex = -1
        private set

    fun configTabLayoutConfig(block: Function1<DslTabLayoutConfig, Unit>) {
        block.invoke(config)
    }

    fun setCurrentItem(index: Int) {
        if (index != currentItemIndex) select(index, false)
    }

    /**
     * Only redraws, so the indicator jumps to the new tab rather than sliding there as the library
     * animates it.
     */
    fun _animateToItem(fromIndex: Int, toIndex: Int) = invalidate()

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { select(indexOfChild(it), true) }
        if (childCount == 1) {
            currentItemIndex = 0
            child.isSelected = true
        }
    }

    private fun select(index: Int, fromUser: Boolean) {
        if (index < 0 || index >= childCount) return
        val from = getChildAt(currentItemIndex)
        val reselect = index == currentItemIndex
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i)!!.isSelected = i == index
        invalidate()
        if (fromUser && !reselect) delegate?.pager?.currentItem = index
        config.selectViewChange?.invoke(from, listOf(getChildAt(index)!!), reselect, fromUser)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val tab = getChildAt(currentItemIndex) ?: return
        // A fixed 6-pixel bar; the library's indicator attributes from layout XML are not read.
        canvas.drawRect(tab.left.toFloat(), height - 6f, tab.right.toFloat(), height.toFloat(), paint)
    }
}
