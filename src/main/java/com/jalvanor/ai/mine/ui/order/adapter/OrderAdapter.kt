/*
 * Binds order rows to item_order, and the row's look depends on the adapter-wide type. Type 1
 * shows a payment countdown, type 2 hides the action bar and marks the price as paid, and type 3
 * turns pay into a repurchase and removes cancel. A cancel tap sends the order id back through
 * callback, and a pay tap opens PayActivity from act.
 */
package com.jalvanor.ai.mine.ui.order.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.jalvanor.ai.R
import com.jalvanor.ai.course.ui.pay.activity.PayActivity
import com.jalvanor.ai.databinding.ItemOrderBinding
import com.jalvanor.ai.mine.model.OrderBean
import com.jalvanor.ai.mine.ui.order.activity.OrderActivity
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class OrderAdapter(
    items: MutableList<OrderBean>,
    var type: Int, var act: OrderActivity,
    var callback: (id: Int)->Unit
) :
    BaseAdapter<OrderBean, ItemOrderBinding>(items, R.layout.item_order) {

    override fun bindItem(binding: ItemOrderBinding, item: OrderBean) {
        binding.order = item
        Glide.with(binding.avatar).load(item.course_cover).into(binding.avatar)
        // Type is shared by every row, so recycled views always take the same visibility branches.
        if (type == 1) {
            binding.tvTimer.visibility = View.VISIBLE
            binding.tvCreateTime.visibility = View.GONE
            binding.tvTimer.text = "剩余支付时间：${item.remaining_payment_time}"
        } else {
            binding.tvCreateTime.visibility = View.VISIBLE
            binding.tvTimer.visibility = View.GONE
        }
        if (type == 2) {
            binding.llBottom.visibility = View.GONE
            binding.tvPaymentPriceFlag.text = "已付款"
        } else if (type == 3) {
            binding.tvCancle.visibility = View.GONE
            binding.tvPay.text = "重新购买"
        }

        binding.tvCancle.setOnClickListener {
            callback.invoke(item.id)
        }

        binding.tvPay.setOnClickListener {
            // Type 3 starts a new purchase from the order's course fields, and other types pay the
            // existing order. Both calls pass the same 1021 value.
            if (type == 3) {
                PayActivity.jumpTo(
                    act, item.course_id,
                    item.course_name, item.course_desc, item.course_cover,
                    item.payment_price, 1021
                )
            } else PayActivity.jumpToByOrder(act, item, 1021)

        }

        // This is set for every type, even when type 1 has hidden this view.
        binding.tvCreateTime.text = "创建时间：${item.created_on}"
    }
}
