/*
 * Dialog action that closes its dialog and does nothing else; one shared instance serves every
 * dialog.
 */
package com.jalvanor.ai.course.ui.test.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object ListenerCancelAction : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

}
