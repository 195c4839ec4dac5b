/*
 * Html calls the handler at the start and end of each tag it does not know. The handler records
 * the text offset where each pre or code tag opens. When the tag closes, it spans from that offset
 * to the current end of the output.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.TypefaceSpan
import org.xml.sax.XMLReader

/**
 * Shows code and pre blocks, which Html does not handle, in a monospace font on a grey background.
 */
class MyTagHandler(context: Context?) : Html.TagHandler {
    /**
     * Stack of open offsets, so a close always pairs with the innermost open tag, e.g. code nested
     * inside pre.
     */
    private val starts = ArrayList<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val pre = tag.equals("pre", true)
        if (!pre && !tag.equals("code", true)) return
        if (opening) {
            // A pre block starts on its own line: output "ab" gains a newline, and the span starts
            // at offset 3.
            if (pre && output.isNotEmpty() && output.last() != '\n') output.append('\n')
            starts.add(output.length)
        } else if (starts.isNotEmpty()) {
            // A close with no recorded open is skipped by the isNotEmpty check above instead of
            // failing on an empty list.
            val start = starts.removeAt(starts.size - 1)
            output.setSpan(TypefaceSpan("monospace"), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            output.setSpan(BackgroundColorSpan(Color.parseColor("#F7F7FA")), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (pre) output.append('\n')
        }
    }
}
