/*
 * Shows a centred, full-width description dialog built from the dialog_coupon_desc layout. The
 * binding is inflated with no parent and set as the content, and the window attributes are
 * adjusted before show(). The dialog closes on an outside touch, a back press or the submit
 * button.
 */
package com.jalvanor.ai.mine.ui.coupon.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogCouponDescBinding

object DialogCouponDesc {
    fun show(c: Activity) {
        val binding = DataBindingUtil.inflate<DialogCouponDescBinding>(
            c.layoutInflater,
            R.layout.dialog_coupon_desc,
            null,
            false
        )
        // A new dialog and binding are made on every call, so no state is kept between shows.
        val dialog = Dialog(c, R.style.Theme_Design_BottomSheetDialog)
        dialog.setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The width fills the screen and the height wraps the content. Applying the attributes here
        // makes the centred card span the full width.
        dialog.window?.setGravity(Gravity.CENTER)
        val layoutParams: WindowManager.LayoutParams? = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.onWindowAttributesChanged(layoutParams)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        binding.tvSubmit.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }
}
