/*
 * Binds exam exercises into numbered result cells that show whether each user answer matched the
 * correct one. Each cell starts as dark text on the empty background. A match switches it to the
 * right style, and a non-empty mismatch switches it to the error style.
 */
package com.jalvanor.ai.course.ui.test.adapter

import android.graphics.Color
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseExamExercise
import com.jalvanor.ai.databinding.ItemTestResultAnswerBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class TestResultAnswerAdapter(var items: List<CourseExamExercise>):BaseAdapter<CourseExamExercise,ItemTestResultAnswerBinding>(items,R.layout.item_test_result_answer)
{
    override fun bindItem(binding: ItemTestResultAnswerBinding, item: CourseExamExercise) {
        binding.tvIndex.text = item.index.toString()
        var textColor = Color.parseColor("#333333")
        var textBack = R.drawable.shape_answer_sheet_empty_bg

        if (item.answer == item.user_answer) {
            textBack = R.drawable.shape_test_result_answer_right
            textColor = Color.WHITE
        } else {
            // An empty user answer that does not match keeps the default look instead of showing
            // as wrong.
            if (item.user_answer.isNotEmpty()) {
                textBack = R.drawable.shape_test_result_answer_error
                textColor = Color.WHITE
            }
        }
        binding.tvIndex.setBackgroundResource(textBack)
        binding.tvIndex.setTextColor(textColor)
    }

}
