package com.jalvanor.ai.mine.ui.coin.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogCoinDescBinding

object DialogCoinDesc {
    fun show(c: Activity) {
        val binding = DataBindingUtil.inflate<DialogCoinDescBinding>(
            c.layoutInflater,
            R.layout.dialog_coin_desc,
            null,
            false
        )
        val dialog = Dialog(c, R.style.Theme_Design_BottomSheetDialog)
        dialog.setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dialog.window?.setGravity(Gravity.CENTER)
        val layoutParams: WindowManager.LayoutParams? = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The width fills the screen and the height wraps the content. Pushing the edited attributes
        // back here makes the centred card span the full width instead of the theme's default
        // size.
        dialog.onWindowAttributesChanged(layoutParams)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        // The only in-layout way to close the dialog. Touching outside or pressing back also
        // cancels it.
        binding.tvSubmit.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }
}
