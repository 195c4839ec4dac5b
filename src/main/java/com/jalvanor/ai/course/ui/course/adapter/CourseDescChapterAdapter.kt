/*
 * Shows chapters in a read-only course description: each row names the chapter, opens or shuts its
 * section list when the name is tapped, and nests a CourseSectionAdapter built in preview mode. In
 * that mode every section can open, and tapping a study content does not jump anywhere. The open
 * state is kept in the bean's expansision flag, so it survives rebinding.
 */
package com.jalvanor.ai.course.ui.course.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseChapterBean
import com.jalvanor.ai.databinding.ItemCourseDescChapterBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class CourseDescChapterAdapter(
    items: List<CourseChapterBean>
) : BaseAdapter<CourseChapterBean, ItemCourseDescChapterBinding>(items, R.layout.item_course_desc_chapter) {

    override fun bindItem(binding: ItemCourseDescChapterBinding, item: CourseChapterBean) {
        binding.name.text = item.chapter_name

        if (item.expansision) {
            binding.recycler.visibility = View.VISIBLE
            binding.vPadding.visibility = View.VISIBLE
        } else {
            binding.recycler.visibility = View.GONE
            binding.vPadding.visibility = View.GONE
        }
        binding.name.setOnClickListener {
            item.expansision = !item.expansision


            if (item.expansision) {
                binding.recycler.visibility = View.VISIBLE
                binding.vPadding.visibility = View.VISIBLE
            } else {
                binding.recycler.visibility = View.GONE
                binding.vPadding.visibility = View.GONE

            }
        }

        // Chapters without sections clear the progress circle and nested list that a recycled view
        // last had.
        binding.recycler.adapter = null
        if (item.sections == null) {
            // A chapter with no sections shows an empty progress ring, while one with sections
            // shows 60 whatever the sections hold.
            binding.circleView.setProgressNum(0f, 500)
            return
        }
        binding.circleView.setProgressNum(60f, 500)

        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = CourseSectionAdapter(item.sections!!, true)
    }
}
