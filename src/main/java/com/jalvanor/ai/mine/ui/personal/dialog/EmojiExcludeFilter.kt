package com.jalvanor.ai.mine.ui.personal.dialog

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji (surrogate pairs and other symbols) from typed or pasted text.
 */
class EmojiExcludeFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filterNot {
            val type = Character.getType(it)
            type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()
        }
        // Returning null keeps the input unchanged. Example: typing a, one emoji, b gives 4 chars;
        // the 2 surrogate chars are dropped and "ab" replaces the input.
        return if (kept.length == end - start) null else kept
    }
}
