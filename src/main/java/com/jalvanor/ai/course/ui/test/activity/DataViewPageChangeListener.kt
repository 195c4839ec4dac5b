/*
 * Keeps the activity's tab layout in step when a page asks to change its index. It animates from
 * the currently selected tab to the requested one, then makes that tab current. The tab layout is
 * looked up by id on every call.
 */
package com.jalvanor.ai.course.ui.test.activity

import com.angcyo.tablayout.DslTabLayout
import com.jalvanor.ai.R
import com.jalvanor.ai.course.listener.ViewPageChangeListener

class DataViewPageChangeListener internal constructor(
    private val adapter: DataViewPagerAdapter,
    private val position: Int
) : ViewPageChangeListener {
    override fun change(index: Int) {
        // The start index is read before anything changes, so the animation runs from the old tab
        // to index.
        this@DataViewPageChangeListener.adapter
                .activity
                .findViewById<DslTabLayout>(R.id.tab_layout)
                ._animateToItem(
                    this@DataViewPageChangeListener.adapter.activity.findViewById<DslTabLayout>(
                        R.id.tab_layout
                    ).currentItemIndex, index
                )
        this@DataViewPageChangeListener.adapter
                .activity
                .findViewById<DslTabLayout>(R.id.tab_layout)
                .setCurrentItem(index)
    }

}
