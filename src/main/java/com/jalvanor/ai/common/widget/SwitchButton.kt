package com.jalvanor.ai.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The push switch of the settings page; toggle(checked) shows the given state.
 */
class SwitchButton(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    /**
     * Sets isChecked, which notifies the change listener only when the state differs.
     */
    fun toggle(checked: Boolean) {
        isChecked = checked
    }
}
