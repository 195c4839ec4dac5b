/*
 * Wraps an already configured progress dialog and its binding, so callers can show it, dismiss it
 * or change its message text.
 */
package com.jalvanor.ai.common.dialog

import android.app.Dialog
import com.jalvanor.ai.databinding.DialogProgressBinding

class DialogProgressBuilder(var b: DialogProgressBinding, var dialog: Dialog) {
    fun show(){
        dialog.show()
    }

    fun dismiss(){
        dialog.dismiss()
    }

    fun setMessage(content:String){
        b.tvMsg.text=content
    }
}
