package com.jalvanor.ai.course.ui.test.activity

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

// Maps the elapsed tick count to the time still remaining
internal class TimerRemainMapper internal constructor(private val remainTime: Ref.LongRef) :
        Function<Long, Long> {
    /**
     * Example: with 600 remaining and tick 15, the result is 585; it goes negative once ticks pass
     * the remaining time.
     */
    override fun apply(it: Long): Long {
        return ((remainTime.element
                - it))
    }
}
