/*
 * Builds a dialog from a data-binding layout, puts the given text in it, and shows it centered at
 * full screen width and content height. The window attributes are set before show() so the first
 * layout already uses them. The dialog closes through its submit view, a tap outside, or the back
 * key.
 */
package com.jalvanor.ai.course.ui.course.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogCourseDescBinding

object DialogCourseDesc {

    fun show(c: Activity, content : String) {

        //自定义Dialog布局
        val binding = DataBindingUtil.inflate<DialogCourseDescBinding>(
            c.layoutInflater,
            R.layout.dialog_course_desc,
            null,
            false
        )

        // The same layout params (width fills the screen, height wraps content) are applied to the
        // window below, after the content view is set.
        val dialog = Dialog(c, R.style.Theme_Design_BottomSheetDialog)

        dialog.setContentView(
            binding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        //获得dialog的window窗口
        val window = dialog.window

        //设置dialog在屏幕居中
        window?.setGravity(Gravity.CENTER)

        //获得window窗口的属性

        val lp = dialog.window?.attributes

        //设置窗口宽度为充满全屏
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT

        //设置窗口高度为包裹内容
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        //将属性设置给窗口

        dialog.onWindowAttributesChanged(lp)

        dialog.setCanceledOnTouchOutside(true) // 外部点击取消

        dialog.setCancelable(true) // 点击 back 键取消

        binding.tvContent.text = content

        // cancel() rather than dismiss(), so any cancel listener runs just as for a tap outside or
        // the back key.
        binding.tvSubmit.setOnClickListener {
            dialog.cancel()
        }

        //显示dialog窗口

        dialog.show()


    }
}
