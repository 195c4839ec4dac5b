package com.jalvanor.ai.course.ui.python.listener

import android.app.Activity
import android.webkit.JavascriptInterface
import com.jalvanor.basemodule.extentions.copyToClipBoard

/**
 * Registered as "touchlistener": touch(true/false) while a finger is on a pre block; a tapped
 * pre block's code is copied to the clipboard.
 */
class CodeTouchJavaScriptInterface(private val activity: Activity) {
    private var touching = false

    /**
     * The last value the page sent. Stays false until the page calls touch.
     */
    fun getTouch(): Boolean = touching

    @JavascriptInterface
    fun touch(touch: Boolean) {
        touching = touch
    }

    @JavascriptInterface
    fun onclick(code: String) {
        // Copies the code text the page passed in.
        copyToClipBoard(activity, code)
    }
}
