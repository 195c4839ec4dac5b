/*
 * Handles the submit button. When the activity's type is 4, the screen just closes. Otherwise a
 * confirmation dialog opens whose cancel action dismisses it and whose confirm action submits.
 */
package com.jalvanor.ai.course.ui.test.activity

import android.view.View

import com.qmuiteam.qmui.widget.dialog.QMUIDialog

internal class ListenerSubmitClick constructor(internal val activity: TestActivity) :
        View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.type == 4) {
            activity.finish()
        } else {
            QMUIDialog.MessageDialogBuilder(activity)
                    .setTitle("提交答案")
                    .setMessage("确定提交答案")
                    .addAction("取消", ListenerCancelAction)
                    .addAction("确定", ListenerSubmitAction(this@ListenerSubmitClick))
                    .show()
        }
    }

}
