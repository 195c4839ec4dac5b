/*
 * Binds course sections: tapping the name opens or closes the nested list of study contents and
 * spins the arrow, and the open state is stored on the bean's expansision flag. Outside preview a
 * locked section is greyed, shows a lock icon, gets no nested list and ignores taps. Any other
 * section gets a CourseStudyContentAdapter whose item taps pass the content's study type, exam
 * type and id to ContentJump.next unless that adapter is in preview.
 */
package com.jalvanor.ai.course.ui.course.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseSectionBean
import com.jalvanor.ai.course.model.LearningStatus
import com.jalvanor.ai.course.util.ContentJump
import com.jalvanor.ai.databinding.ItemCourseSectionBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class CourseSectionAdapter(
    items: List<CourseSectionBean>,
    var preview: Boolean
) : BaseAdapter<CourseSectionBean, ItemCourseSectionBinding>(items, R.layout.item_course_section) {

    override fun bindItem(binding: ItemCourseSectionBinding, item: CourseSectionBean) {
        binding.name.text = item.sectionname

        if (item.expansision) {
            binding.recycler.visibility = View.VISIBLE
        } else {
            binding.recycler.visibility = View.GONE
        }
        binding.name.setOnClickListener {
            // Locked sections can only be expanded in preview mode
            if (item.learning_status == LearningStatus.locked && !preview) return@setOnClickListener
            item.expansision = !item.expansision

            var animator: ObjectAnimator? = null
            if (item.expansision) {
                binding.recycler.visibility = View.VISIBLE
                // Opening turns the arrow from 0 to 180 degrees and closing turns it on from 180
                // to 360, which looks the same as 0, so both animations spin the same way over 300
                // ms.
                animator = ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 0f, 180f)
            } else {
                binding.recycler.visibility = View.GONE
                animator = ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 180f, 360f)
            }
            animator?.interpolator = LinearInterpolator()
            animator?.duration = 300
            animator?.start()
        }

        // With no study contents the text colour and arrow icon stay as the recycled view left
        // them; its nested adapter is cleared.
        binding.recycler.adapter = null
        if (item.study_contents == null) return
        // Like the click guard above, this lets preview override the lock.
        if (item.learning_status == LearningStatus.locked && !preview) {
            binding.name.setTextColor(Color.parseColor("#999999"))
            binding.ivArrow.setImageResource(R.mipmap.v2_section_locked)
        } else {
            binding.name.setTextColor(Color.parseColor("#00BE95"))
            binding.ivArrow.setImageResource(R.mipmap.v2_course_section_arrow)

            binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
            val adapter = CourseStudyContentAdapter(item.study_contents!!, preview)
            adapter.setItemClick { content, contentBinding ->
                if(adapter.preview)return@setItemClick
                ContentJump.next(binding.recycler.context, content.study_type, content.exam_type, content.id)
            }
            binding.recycler.adapter = adapter

        }
    }
}
