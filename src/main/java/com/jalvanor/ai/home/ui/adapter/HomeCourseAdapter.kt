package com.jalvanor.ai.home.ui.adapter

import android.graphics.Paint
import com.bumptech.glide.Glide
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.ItemHomeCourseBinding
import com.jalvanor.ai.home.model.HomeCourse
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class HomeCourseAdapter(items: List<HomeCourse>):BaseAdapter<HomeCourse, ItemHomeCourseBinding>(items,R.layout.item_home_course) {
    /**
     * Binds one HomeCourse row; the course fields reach the views through the binding's course
     * variable.
     */
    override fun bindItem(binding: ItemHomeCourseBinding, item: HomeCourse) {
        // strike through the price text
        binding.tvPrice.paint.flags = binding.tvPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        Glide.with(binding.cover).load(item.cover).into(binding.cover)
        binding.course=item
    }
}
