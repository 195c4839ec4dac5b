/*
 * Binds each coupon row by rewriting the item's validity dates, handing the item to the layout's
 * data binding, and then restyling the row. The styling depends on the mode string op given by the
 * caller and on the coupon's type.
 */
package com.jalvanor.ai.mine.ui.coupon.adapter

import android.graphics.Color
import android.view.View

import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.ItemCouponBinding
import com.jalvanor.ai.mine.model.CouponBean
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class CouponAdapter(items:MutableList<CouponBean>,var op:String):BaseAdapter<CouponBean,ItemCouponBinding>(items,R.layout.item_coupon){
    override fun bindItem(binding: ItemCouponBinding, item: CouponBean) {
        // The dates are rewritten in place on the bean, so 3月5日 becomes "3.5 ". A later bind of
        // the same item finds nothing left to replace.
        item.valid_end_time=item.valid_end_time.replace("月",".")
        item.valid_end_time=item.valid_end_time.replace("日"," ")
        item.valid_start_time=item.valid_start_time.replace("月",".")
        item.valid_start_time=item.valid_start_time.replace("日"," ")
        binding.coupon=item
        // Any mode other than usable greys the price flag, price and type text. Used and expire
        // also swap the background image and the button label.
        if ("usable"!=op){
            binding.tvPriceFlag.setTextColor(Color.parseColor("#999999"))
            binding.tvPrice.setTextColor(Color.parseColor("#999999"))
            binding.tvType.setTextColor(Color.parseColor("#999999"))
        }
        if ("used"==op){
            binding.ivBg.setImageResource(R.mipmap.item_coupon_used_bg)
            binding.tvBtn.setText("已使用")
        }
        if ("expire"==op){
            binding.ivBg.setImageResource(R.mipmap.item_coupon_expire_bg)
            binding.tvBtn.setText("已过期")
        }
        // Discount coupons hide the currency flag and show the discount value with a 折 suffix
        // instead of a price; other coupons show the flag again, as the row may be recycled.
        if ("折扣券"==item.type){
            binding.tvPriceFlag.visibility=View.GONE
            binding.tvPrice.setText("${item.discount}折")
        }else{
            binding.tvPriceFlag.visibility=View.VISIBLE
        }
    }
}
