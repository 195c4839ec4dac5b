/*
 * Binds exam exercises into numbered answer-sheet cells and colours each cell from the exercise's
 * user answer. The type value picks the mode. With 0 a cell is only marked as answered or not. Any
 * other value compares the user answer with the correct one to mark the cell right or wrong.
 */
package com.jalvanor.ai.course.ui.test.adapter

import android.graphics.Color
import com.jalvanor.ai.R
import com.jalvanor.ai.course.model.CourseExamExercise
import com.jalvanor.ai.databinding.ItemAnswerSheetBinding
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

class AnswerSheetAdapter(var items: List<CourseExamExercise>, var type: Int) :
    BaseAdapter<CourseExamExercise, ItemAnswerSheetBinding>(items, R.layout.item_answer_sheet) {

    override fun bindItem(binding: ItemAnswerSheetBinding, item: CourseExamExercise) {
        binding.tvIndex.text = item.index.toString()

        // In mode 0 an answer of only whitespace counts as unanswered, because isNotBlank is used.
        if (type == 0) {
            var textColor = Color.parseColor("#333333")
            var textBack = R.drawable.shape_answer_sheet_empty_bg
            if (item.user_answer.isNotBlank()) {
                textBack = R.drawable.shape_test_result_answer_right
                textColor = Color.WHITE
            }
            binding.tvIndex.setBackgroundResource(textBack)
            binding.tvIndex.setTextColor(textColor)
        } else {
            var textColor = Color.parseColor("#333333")
            var textBack = R.drawable.shape_answer_sheet_empty_bg

            // Equality is checked first, so an empty user answer and an empty correct answer show
            // as right.
            if (item.answer == item.user_answer) {
                textBack = R.drawable.shape_test_result_answer_right
                textColor = Color.WHITE
            } else {
                if (item.user_answer.isNotEmpty()) {
                    textBack = R.drawable.shape_test_result_answer_error
                    textColor = Color.WHITE
                }
            }
            binding.tvIndex.setBackgroundResource(textBack)
            binding.tvIndex.setTextColor(textColor)
        }
    }
}
