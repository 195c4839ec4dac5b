/*
 * Binds knowledge points into rows that show each point's name and a practise button. Tapping the
 * button passes that row's point to the callback given at construction, so the caller decides what
 * happens.
 */
package com.jalvanor.ai.course.ui.test.adapter

import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.KnowledgePoint
import com.jalvanor.ai.databinding.ItemNotGraspPointBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class TestResultNotGraspPointAdapter(var items: List<KnowledgePoint>, var callback: (item: KnowledgePoint) -> Unit) :
    BaseAdapter<KnowledgePoint, ItemNotGraspPointBinding>(items, R.layout.item_not_grasp_point)
{

    override fun bindItem(binding: ItemNotGraspPointBinding, item: KnowledgePoint) {
        binding.tvName.text = item.name
        binding.tvPractise.setOnClickListener {
            callback(item)
        }

    }

}
