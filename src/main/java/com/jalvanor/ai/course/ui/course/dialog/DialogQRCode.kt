/*
 * Shows a centered, full-width dialog holding an image loaded asynchronously from url, titled by
 * type and closed by its close icon, a tap outside or back. The window is set up the same way as
 * in DialogCourseDesc, and the image request is started before the dialog is shown.
 */
package com.jalvanor.ai.course.ui.course.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogQrCodeBinding

object DialogQRCode {

    fun show(c: Activity, url : String, type : Int) {

        //自定义Dialog布局
        val binding = DataBindingUtil.inflate<DialogQrCodeBinding>(
            c.layoutInflater,
            R.layout.dialog_qr_code,
            null,
            false
        )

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

        // Only type 1 selects the first title; every other value, such as 0, 2 or -1, gets the
        // second.
        if (type == 1) {
            binding.tvTitle.text = "添加班主任微信"
        } else {
            binding.tvTitle.text = "添加助教微信"
        }

        binding.ivClose.setOnClickListener {
            // dismiss() rather than cancel(), so this path does not fire a cancel listener the way
            // a tap outside or back does.
            dialog.dismiss()
        }

        // Glide.with(c) ties the request to the activity's lifecycle; the image can appear after
        // the dialog is already visible.
        Glide.with(c).load(url).into(binding.ivCode)

        //显示dialog窗口

        dialog.show()


    }
}
