/*
 * Creates a progress dialog without showing it, with the same centred, full-width, cancellable
 * window setup as the privacy dialog, and fills in its first message. It hands back a
 * DialogProgressBuilder, and callers must call show() on that wrapper.
 */
package com.jalvanor.ai.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogProgressBinding

object ProgressDialog {
    fun build(c: Activity, content:String):DialogProgressBuilder{
        val b= DataBindingUtil.inflate<DialogProgressBinding>(c.layoutInflater,
            R.layout.dialog_progress,null,false)
        val dialog= Dialog(c, R.style.Theme_Design_BottomSheetDialog)
        dialog.setContentView(b.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
        val window=dialog.window
        window?.setGravity(Gravity.CENTER)
        val attr=dialog.window?.attributes
        attr?.width=ViewGroup.LayoutParams.MATCH_PARENT
        attr?.height= ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.onWindowAttributesChanged(attr)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        b.tvMsg.text=content
        // The binding and dialog travel together, so a later setMessage changes the text of this
        // same dialog.
        return DialogProgressBuilder(b,dialog)
    }
}
