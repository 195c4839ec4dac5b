/*
 * Shows a centred, full-width modal built from the chapter-test start layout. The user closes it
 * by tapping its start text, tapping outside or pressing back. Nothing is reported to the caller,
 * and the layout's other texts keep what the layout itself defines. Each call inflates a new view
 * and a new Dialog, so repeated calls stack separate dialogs.
 */
package com.jalvanor.ai.course.ui.test.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogChapterTestStartBinding

object ChapterTestContinueDialog {
    fun show(c: Activity) {
        val binding = DataBindingUtil.inflate<DialogChapterTestStartBinding>(
            c.getLayoutInflater(),
            R.layout.dialog_chapter_test_start,
            null,
            false
        )
        val dialog: Dialog = Dialog(c, R.style.Theme_Design_BottomSheetDialog)
        // The match-parent params only size the content inside the window, and the window's own
        // width and height are set below.
        dialog.setContentView(binding.getRoot(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        dialog.getWindow()?.setGravity(Gravity.CENTER)
        val layoutParams = dialog.getWindow()?.getAttributes()
        if (layoutParams != null) {
            // Window spans full width and wraps its height, centred by the gravity set above.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog.onWindowAttributesChanged(layoutParams)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // The start text here only closes the dialog, with no callback.
        binding.tvStart.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
