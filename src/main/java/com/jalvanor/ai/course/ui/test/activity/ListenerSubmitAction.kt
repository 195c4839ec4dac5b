/*
 * Confirm action of the submit dialog: submits all answers, closes the dialog, then marks the
 * activity's current content finished in the model.
 */
package com.jalvanor.ai.course.ui.test.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal class ListenerSubmitAction constructor(private val click: ListenerSubmitClick) :
        QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        click.activity.submitMultiAnswer()
        dialog.dismiss()
        click.activity.model.setContentFinished(click.activity.contentId)
    }

}
