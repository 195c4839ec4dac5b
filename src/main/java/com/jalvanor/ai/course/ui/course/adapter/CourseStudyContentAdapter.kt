/*
 * Binds study content rows: an icon chosen by study type, the name, the coin count, and a status
 * icon and colours chosen by learning status. In preview the status icon is hidden and the row is
 * never greyed.
 */
package com.jalvanor.ai.course.ui.course.adapter

import android.graphics.Color
import android.view.View
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseStudyContentBean
import com.jalvanor.ai.course.model.LearningStatus
import com.jalvanor.ai.databinding.ItemCourseStudyContentBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class CourseStudyContentAdapter(
    items: List<CourseStudyContentBean>,
    var preview: Boolean
) : BaseAdapter<CourseStudyContentBean, ItemCourseStudyContentBinding>(items, R.layout.item_course_study_content) {

    override fun bindItem(binding: ItemCourseStudyContentBinding, item: CourseStudyContentBean) {
        // Type 2, 3 or 9 gets the code icon, 7 the exercise icon and 8 the test icon; any other
        // type keeps the video icon.
        var flagIcon = R.mipmap.v2_study_content_type_video
        if (item.study_type == 2 || item.study_type == 3 || item.study_type == 9) {
            flagIcon = R.mipmap.v2_study_content_type_code
        } else if (item.study_type == 7) {
            flagIcon = R.mipmap.v2_study_content_type_exercise
        } else if (item.study_type == 8) {
            flagIcon = R.mipmap.v2_study_content_type_test
        }

        if (preview) {
            binding.ivStatus.visibility = View.GONE
        } else {
            binding.ivStatus.visibility = View.VISIBLE

        }
        // Learning and review are checked first, so the finished icon goes only to statuses above
        // 1 that are neither of them; the icon is still set while hidden in preview.
        if (item.learning_status == LearningStatus.learning || item.learning_status == LearningStatus.review) {
            binding.ivStatus.setImageResource(R.mipmap.v2_study_content_status_pre)
        } else if (item.learning_status > 1) {
            binding.ivStatus.setImageResource(R.mipmap.v2_study_content_status_finished)
        } else {
            binding.ivStatus.setImageResource(R.mipmap.v2_study_content_status_normal)

        }

        binding.ivFlag.setImageResource(flagIcon)
        binding.name.text = item.name
        binding.tvCoin.text = item.coin.toString()


        // Rows with a status above 1 are greyed, with the flag icon at 30% opacity, except review
        // rows and any row in preview.
        if (item.learning_status > 1 && item.learning_status != LearningStatus.review && !preview) {
            binding.tvCoin.setTextColor(Color.parseColor("#999999"))
            binding.name.setTextColor(Color.parseColor("#999999"))
            binding.ivFlag.alpha = 0.30f
        } else {
            binding.tvCoin.setTextColor(Color.parseColor("#00BE95"))
            binding.name.setTextColor(Color.parseColor("#333333"))
            binding.ivFlag.alpha = 1f

        }
    }
}
