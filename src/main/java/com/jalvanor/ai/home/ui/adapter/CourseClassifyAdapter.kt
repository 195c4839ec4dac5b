/*
 * Adapts a list of CourseClassify items to rows inflated from the item_coupon layout through
 * BaseAdapter, which calls bindItem for each row.
 */
package com.jalvanor.ai.home.ui.adapter

import android.content.Context
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.ItemCouponBinding
import com.jalvanor.ai.home.model.CourseClassify
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class CourseClassifyAdapter(items: List<CourseClassify>, private var activity: Context) :
    BaseAdapter<CourseClassify, ItemCouponBinding>(items, R.layout.item_coupon) {

    override fun bindItem(binding: ItemCouponBinding, item: CourseClassify) {
    }
}
