/*
 * Shows a centred, full-width modal that states the chapter test's question count and time limit,
 * then waits for the user to start. Tapping start calls the callback with true and then dismisses
 * the dialog. Closing it by an outside tap or back calls nothing, so this code never passes false
 * to the caller.
 */
package com.jalvanor.ai.course.ui.test.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogChapterTestStartBinding

object ChapterTestStartDialog {
    fun show(c: Activity, total: Int, minute: Int, callback: (submit: Boolean) -> Unit) {
        val binding = DataBindingUtil.inflate<DialogChapterTestStartBinding>(
            c.getLayoutInflater(),
            R.layout.dialog_chapter_test_start,
            null,
            false
        )
        val dialog: Dialog = Dialog(c, R.style.Theme_Design_BottomSheetDialog)
        dialog.setContentView(binding.getRoot(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        dialog.getWindow()?.setGravity(Gravity.CENTER)
        val layoutParams = dialog.getWindow()?.getAttributes()
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog.onWindowAttributesChanged(layoutParams)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // The fixed sentence fills in both numbers, so total 20 and minute 30 read as 20 questions
        // and a 30-minute limit, with no check on zero or negative values.
        binding.tvTotalTime.text = "本次测试共${total}题，规定时间${minute}分钟"
        binding.tvStart.setOnClickListener {
            // The callback runs before dismiss, so the dialog is still showing while the caller
            // reacts.
            callback(true)
            dialog.dismiss()
        }
        dialog.show()
    }


}
