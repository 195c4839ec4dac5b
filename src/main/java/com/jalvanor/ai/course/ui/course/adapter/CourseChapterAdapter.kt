/*
 * Binds course chapters into rows whose section list opens and shuts when the chapter name is
 * tapped, with a nested CourseSectionAdapter for each chapter's sections. The open state lives on
 * the bean's expansision flag, so a recycled or rebound row comes back as last chosen. The preview
 * flag hides the progress block here and is passed down to the section adapter, which uses it to
 * decide what may open.
 */
package com.jalvanor.ai.course.ui.course.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseChapterBean
import com.jalvanor.ai.databinding.ItemCourseChapterBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class CourseChapterAdapter(
    items: List<CourseChapterBean>,
    var preview: Boolean
) : BaseAdapter<CourseChapterBean, ItemCourseChapterBinding>(items, R.layout.item_course_chapter) {

    override fun bindItem(binding: ItemCourseChapterBinding, item: CourseChapterBean) {
        binding.name.text = item.chapter_name

        if (item.expansision) {
            binding.recycler.visibility = View.VISIBLE
            binding.vPadding.visibility = View.VISIBLE
        } else {
            binding.recycler.visibility = View.GONE
            binding.vPadding.visibility = View.GONE

        }

        if (preview) {
            binding.rlProgress.visibility = View.GONE
        } else {
            binding.rlProgress.visibility = View.VISIBLE
        }
        binding.circleView.setProgressNum(item.learning_progress, 500)
        // toInt truncates, so a progress of 67.9 shows as 67%.
        binding.tvProgress.text = "${item.learning_progress.toInt()}%"
        binding.name.setOnClickListener {
            // Flipping the flag on the bean, not only the views, keeps the choice when the row is
            // bound again.
            item.expansision = !item.expansision


            if (item.expansision) {
                binding.recycler.visibility = View.VISIBLE
                binding.vPadding.visibility = View.VISIBLE
            } else {
                binding.recycler.visibility = View.GONE
                binding.vPadding.visibility = View.GONE

            }
        }

        // Chapters without sections clear the nested adapter that a recycled view last had.
        binding.recycler.adapter = null
        if (item.sections == null) return
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = CourseSectionAdapter(item.sections!!, preview)
    }
}
