/*
 * Turns the app bar's offset callbacks, which fire on every scroll step, into state changes.
 * onStateChanged runs only when the new state differs from the last one.
 */
package com.jalvanor.ai.common.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports only changes of state: fully expanded, fully collapsed, or anything between (IDLE).
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starts as IDLE, so a first callback from mid-scroll reports nothing.
     */
    private var current = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // The offset grows more negative as the bar collapses, hence abs. Example: a range of
            // 300 and an offset of -300 give COLLAPSED.
            appBarLayout != null && abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != current) {
            current = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State)
}
