/*
 * Builds and shows a feedback dialog for one course section, where the user picks one of three
 * radio options and types text. The local type value is shared by the radio and text listeners and
 * read by the submit handler. Submit stays disabled until both a choice and some text exist. On
 * click it passes the ids, type and text to the view model's feedback call, shows a toast and
 * closes the dialog.
 */
package com.jalvanor.ai.course.ui.test.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvanor.ai.R
import com.jalvanor.ai.course.viewModel.CourseViewModel
import com.jalvanor.ai.databinding.DialogFeedbackBinding
import com.jalvanor.basemodule.utils.centerToast

object FeedbackDialog {
    fun show(
        activity: Activity,
        model: CourseViewModel,
        courseId: Int,
        chapterId: Int,
        sectionId: Int,
        origin: Int
    ) {
        // -1 means no option has been chosen yet; the radio listener overwrites it, and both
        // enable checks test for it.
        var type = -1

        val binding = DataBindingUtil.inflate<DialogFeedbackBinding>(
            activity.layoutInflater,
            R.layout.dialog_feedback,
            null,
            false
        )
        val dialog = Dialog(activity, R.style.Theme_Design_BottomSheetDialog)
        dialog.setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        dialog.window?.setGravity(Gravity.CENTER)
        // The width and height are changed on the window attributes and handed back, so the dialog
        // spans the screen width but is only as tall as its content.
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.onWindowAttributesChanged(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        binding.rg.setOnCheckedChangeListener { group, checkedId ->
            type = if (checkedId == R.id.rb1) {
                1
            } else if (checkedId == R.id.rb2) {
                3
            } else if (checkedId == R.id.rb3) {
                5
            } else {
                type
            }
            // This is the same rule as the text watcher: enabled only for non-empty text and a
            // chosen type. Both listeners check it because either input may change last.
            binding.submit.isEnabled = !(!(binding.content.text.toString().length>0)||(type==-1))
        }

        binding.content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.submit.isEnabled = binding.content.text.toString().length>0&&type != -1
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding.submit.setOnClickListener {
            model.feedback(courseId,chapterId,sectionId,origin,type,binding.content.text.toString())
            centerToast(activity,"反馈成功")
            dialog.dismiss()
        }

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
