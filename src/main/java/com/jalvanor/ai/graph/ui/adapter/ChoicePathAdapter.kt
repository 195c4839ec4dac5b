/*
 * Shows each PathCourse as a button labelled with its name and passes the tapped path to
 * onChoiceCourse; BaseAdapter receives the list and layout.
 */
package com.jalvanor.ai.graph.ui.adapter

import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.PathCourse
import com.jalvanor.ai.databinding.ItemChoiceCoursePathBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class ChoicePathAdapter(
    var items: List<PathCourse>,
    var onChoiceCourse:(path:PathCourse)->Unit
) : BaseAdapter<PathCourse, ItemChoiceCoursePathBinding>(items, R.layout.item_choice_course_path) {

    override fun bindItem(binding: ItemChoiceCoursePathBinding, item: PathCourse) {
        binding.btnPath.text = item.name
        // Captures this item, replacing any listener an earlier bind left on the button.
        binding.btnPath.setOnClickListener {
            onChoiceCourse(item)
        }
    }



}
