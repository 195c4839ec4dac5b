/*
 * Binds one SingleCourse into a course-path row, drawing a vertical line whose segments, node
 * image and background show where the course sits and how far it has progressed. The top segment
 * is hidden for the first course and the bottom segment for the last, so the line has no loose
 * ends. The top segment's color follows preFinished. The bottom segment, row background and point
 * image follow learning_progress. Taps on llPath go to the replaceable onClick lambda.
 */
package com.jalvanor.ai.course.ui.path.adapter

import android.graphics.Color
import android.view.View

import com.bumptech.glide.Glide
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.SingleCourse
import com.jalvanor.ai.databinding.ItemCoursePathBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class CoursePathAdapter(items: MutableList<SingleCourse>,
                        var onClick: ((SingleCourse) -> Unit)) :
    BaseAdapter<SingleCourse, ItemCoursePathBinding>(items, R.layout.item_course_path) {
    override fun bindItem(binding: ItemCoursePathBinding, item: SingleCourse) {
        if (item.first){
            binding.vTop.visibility = View.GONE
        }else{
            binding.vTop.visibility = View.VISIBLE
        }
        if (item.end){
            binding.tvBottom.visibility = View.GONE
        }else{
            binding.tvBottom.visibility = View.VISIBLE

        }

        if (item.preFinished){
            binding.vTop.setBackgroundColor(Color.parseColor("#6DDBC4"))
        }else{
            binding.vTop.setBackgroundColor(Color.parseColor("#E8E8E8"))
        }
        // Anything from 100 upward counts as complete, so 100 or 120 get the selected styling,
        // while 99 keeps the normal one.
        if (item.learning_progress>=100){
            //完成
            binding.tvBottom.setBackgroundColor(Color.parseColor("#6DDBC4"))
            binding.llPath.setBackgroundResource(R.drawable.shape_item_course_path_select)
            binding.ivPoint.setImageResource(R.drawable.graph_point_select)
        }else{
            binding.tvBottom.setBackgroundColor(Color.parseColor("#E8E8E8"))
            binding.llPath.setBackgroundResource(R.drawable.shape_item_couse_path_normal)
            binding.ivPoint.setImageResource(R.drawable.graph_point_normal)
        }

        binding.tvName.text = item.name
        Glide.with(binding.ivIcon).load(item.course_icon).into( binding.ivIcon)

        binding.llPath.setOnClickListener {
            onClick.invoke(item)
        }
    }
}
