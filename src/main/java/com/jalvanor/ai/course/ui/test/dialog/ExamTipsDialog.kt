/*
 * Shows the given text in a dismissible sheet at the bottom of the screen. The user closes it with
 * its close icon, an outside tap or back. The text is set after the window setup but before show,
 * so it is in place when the dialog first appears. Nothing is returned to the caller, and each
 * call creates a new dialog.
 */
package com.jalvanor.ai.course.ui.test.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogExamTipsBinding

object ExamTipsDialog {
    fun show(c: Activity, content:String) {
        val binding = DataBindingUtil.inflate<DialogExamTipsBinding>(
            c.getLayoutInflater(),
            R.layout.dialog_exam_tips,
            null,
            false
        )
        val dialog: Dialog = Dialog(c, R.style.Theme_Design_BottomSheetDialog)
        dialog.setContentView(binding.getRoot(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // Bottom gravity plus full width and wrapped height makes it a full-width sheet sized to
        // its content.
        dialog.getWindow()?.setGravity(Gravity.BOTTOM)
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
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        // The string is shown as given, and an empty string leaves the content area blank.
        binding.tvContent.text = content
        dialog.show()
    }


}
