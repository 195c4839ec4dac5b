/*
 * Shows the soft keyboard for a view after a delay in milliseconds, focusing the view first, and
 * hides it by the view's window token. Both go through the input method service of the view's
 * context.
 */
package com.jalvanor.basemodule.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    fun showKeyboard(view: View, delay: Int) {
        view.postDelayed({
            view.requestFocus()
            imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, delay.toLong())
    }

    fun hideKeyboard(view: View) {
        imm(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun imm(view: View) = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
