/*
 * Logs errors from the answer countdown under the TestActivity tag without rethrowing.
 */
package com.jalvanor.ai.course.ui.test.activity

import android.util.Log

import io.reactivex.functions.Consumer

internal object TimerErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e("TestActivity", "答题倒计时", it)
    }

}
