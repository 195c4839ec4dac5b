/*
 * Shows a bottom-anchored dialog listing coupons so the user can pick one. show inflates the
 * layout, wraps it in a Dialog, and sizes the window to full width and content height. It then
 * wires the close button and fills the list. Choosing a coupon hands it to callback, then
 * dismisses the dialog.
 */
package com.jalvanor.ai.course.ui.pay.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogPayCouponBinding
import com.jalvanor.ai.mine.model.CouponBean
import com.jalvanor.ai.mine.ui.coupon.adapter.CouponAdapter

/**
 *Description:优惠券
 */
object PayCouponDialog {

    fun show(
        c: Activity,
        coupons: MutableList<CouponBean>,
        callback: ((CouponBean) -> Unit)
    ) {
        val binding = DataBindingUtil.inflate<DialogPayCouponBinding>(
            c.layoutInflater,
            R.layout.dialog_pay_coupon,
            null,
            false
        )

        val dialog = Dialog(c, R.style.Theme_Design_BottomSheetDialog)
        dialog.setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val window: Window? = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        // lp stays null when the dialog has no window. Otherwise the attributes are edited in
        // place and passed to onWindowAttributesChanged so the width and height apply.
        var lp: WindowManager.LayoutParams? = null
        if (window != null) {
            lp = window.attributes
        }
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        };
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        };
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true)

        dialog.setCancelable(true)

        binding.tvBtn.setOnClickListener {
            dialog.dismiss()
        }

        // Only a non-empty list gets a layout manager and adapter. With zero coupons the empty
        // layout replaces the recycler and callback can never run.
        if (coupons.size>0){
            binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
            binding.recycler.adapter = CouponAdapter(coupons,"usable").apply {
                // The clicked view is ignored. callback runs before dismiss, so the caller
                // receives the coupon as the dialog closes.
                setItemClick { item, view ->
                    callback.invoke( item)
                    dialog.dismiss()
                }
            }
        }else{
            //显示无可用优惠券
            binding.emptyLayout.visibility =View.VISIBLE
            binding.recycler.visibility =View.GONE
        }

        dialog.show()

    }
}
