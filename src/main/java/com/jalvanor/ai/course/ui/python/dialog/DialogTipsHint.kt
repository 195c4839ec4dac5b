/*
 * Shows a centered confirmation dialog with the given text and two buttons. Cancel only dismisses
 * the dialog. Submit dismisses it and then runs callback. callback therefore runs only on submit,
 * never on cancel, back press or an outside tap, each of which closes the cancelable dialog.
 */
package com.jalvanor.ai.course.ui.python.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogTipsHintBinding

object DialogTipsHint {

    fun show(
        c: Activity,
        content: String,
        callback: (() -> Unit)
    ) {
        val binding = DataBindingUtil.inflate<DialogTipsHintBinding>(
            c.layoutInflater,
            R.layout.dialog_tips_hint,
            null,
            false
        )

        // This uses the same bottom sheet theme as the coupon dialog, but CENTER gravity keeps it
        // mid-screen. Width matches the parent and height wraps the content.
        val dialog = Dialog(c, R.style.Theme_Design_BottomSheetDialog)
        dialog.setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val window: Window? = dialog.window
        window?.setGravity(Gravity.CENTER)
        var lp: WindowManager.LayoutParams? = null
        if (window != null) {
            lp = window.attributes
        }
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        };
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        };
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true)

        dialog.setCancelable(true)

        binding.tvContent.text = content

        binding.tvCancle.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            dialog.dismiss()

            callback.invoke()
        }

        dialog.show()

    }
}
