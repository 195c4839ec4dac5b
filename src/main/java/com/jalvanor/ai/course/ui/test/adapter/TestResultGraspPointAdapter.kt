/*
 * Binds a list of knowledge points into rows that show only each point's name, with no click
 * handling on the rows.
 */
package com.jalvanor.ai.course.ui.test.adapter

import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.KnowledgePoint
import com.jalvanor.ai.databinding.ItemGraspPointBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class TestResultGraspPointAdapter(var items: List<KnowledgePoint>):BaseAdapter<KnowledgePoint,ItemGraspPointBinding>(items,R.layout.item_grasp_point) {
    override fun bindItem(binding: ItemGraspPointBinding, item: KnowledgePoint) {
        binding.tvName.text = item.name
    }
}
