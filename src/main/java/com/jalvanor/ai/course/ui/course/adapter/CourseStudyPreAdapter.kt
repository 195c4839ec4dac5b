/*
 * Lists plain strings, one per row, putting each string unchanged into the row's tvContent text
 * view.
 */
package com.jalvanor.ai.course.ui.course.adapter

import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.ItemStudyPreBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class CourseStudyPreAdapter(
    items: List<String>
) : BaseAdapter<String, ItemStudyPreBinding>(items, R.layout.item_study_pre) {

    override fun bindItem(binding: ItemStudyPreBinding, item: String) {
        binding.tvContent.text = item
    }
}
