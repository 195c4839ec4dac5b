/*
 * Binds each PathCourse to an item_home_course_path row by loading course_icon into the cover
 * image with Glide and setting the name text.
 */
package com.jalvanor.ai.home.ui.adapter

import com.bumptech.glide.Glide
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.PathCourse
import com.jalvanor.ai.databinding.ItemHomeCoursePathBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class HomeCoursePathAdapter(items:List<PathCourse>):BaseAdapter<PathCourse,ItemHomeCoursePathBinding>(items,R.layout.item_home_course_path) {
    override fun bindItem(binding: ItemHomeCoursePathBinding, item: PathCourse) {
        // Glide.with(view) ties the load to that view, and into replaces any earlier request on a
        // recycled row.
        Glide.with(binding.cover).load(item.course_icon).into(binding.cover)
        binding.name.text=item.name
    }
}
