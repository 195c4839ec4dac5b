/*
 * Builds a privacy agreement dialog from a data-binding layout and shows it at once, centred, full
 * width and cancellable by back or an outside touch. The agree and cancel buttons only dismiss it.
 * Two other buttons open ProtocolActivity with 0 or 1 and leave the dialog open.
 */
package com.jalvanor.ai.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogPrivacyAgreementBinding
import com.jalvanor.ai.login.ui.activity.ProtocolActivity

object PrivacyAgreementDialog {
    fun show(c: Activity){
        val b= DataBindingUtil.inflate<DialogPrivacyAgreementBinding>(c.layoutInflater,
            R.layout.dialog_privacy_agreement,null,false)
        val dialog=Dialog(c,R.style.Theme_Design_BottomSheetDialog)
        dialog.setContentView(b.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
        val window=dialog.window
        window?.setGravity(Gravity.CENTER)
        val attr=dialog.window?.attributes
        attr?.width=ViewGroup.LayoutParams.MATCH_PARENT
        attr?.height= ViewGroup.LayoutParams.WRAP_CONTENT
        // The size changes are reapplied to the window here; when the dialog has no window the
        // safe calls skip them.
        dialog.onWindowAttributesChanged(attr)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        b.btnAgree.setOnClickListener {
            dialog.dismiss()
        }
        b.btnCancle.setOnClickListener { dialog.dismiss() }
        b.btnPrivacy.setOnClickListener {
            // The dialog is not dismissed here, so it is still open under the protocol screen.
            ProtocolActivity.jumpTo(c,0)
        }
        b.btnServe.setOnClickListener {
            ProtocolActivity.jumpTo(c,1)
        }
        dialog.show()
    }
}
