/*
 * Shows a bottom-anchored, full-width confirmation dialog and reports the user's choice through a
 * callback. Cancel reports false and delete reports true, and each dismisses the dialog after
 * calling back. Tapping outside or pressing back closes it without invoking the callback, since no
 * cancel listener is set.
 */
package com.jalvanor.ai.mine.ui.setting.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogClearCacheVideoBinding

object ClearCacheDialog {
    fun show(
        c: Activity,
        callback: (isConfirm: Boolean) -> Unit
    ) {
        val binding = DataBindingUtil.inflate<DialogClearCacheVideoBinding>(
            c.layoutInflater,
            R.layout.dialog_clear_cache_video,
            null,
            false
        )
        val dialog = Dialog(c, R.style.Theme_Design_BottomSheetDialog)
        dialog.setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        dialog.window?.setGravity(Gravity.BOTTOM)
        val params = dialog.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Pushes the edited attributes to the window so the width stretches across the screen
        // while the height wraps the layout's content.
        dialog.onWindowAttributesChanged(params)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        binding.cancel.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            callback(false)
            dialog.dismiss()
        }
        binding.delete.setOnClickListener {
            callback(true)
            dialog.dismiss()
        }

        dialog.show()
    }


}
