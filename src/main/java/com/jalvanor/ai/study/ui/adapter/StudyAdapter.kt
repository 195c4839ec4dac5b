/*
 * Binds each SmallCourseInfo row of the study list: Glide loads its cover, the layout binding
 * receives the item, and tapping continue opens CourseActivity for that item's id.
 */
package com.jalvanor.ai.study.ui.adapter

import android.app.Activity
import com.bumptech.glide.Glide
import com.jalvanor.ai.R
import com.jalvanor.ai.course.ui.course.activity.CourseActivity
import com.jalvanor.ai.databinding.ItemStudyBinding
import com.jalvanor.ai.study.model.SmallCourseInfo
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseAdapter

/**
 * 功能：课程列表
 */
class StudyAdapter(items: List<SmallCourseInfo>, var c: Activity) :
    BaseAdapter<SmallCourseInfo, ItemStudyBinding>(items, R.layout.item_study) {

    override fun bindItem(binding: ItemStudyBinding, item: SmallCourseInfo) {
        //封面
        Glide.with(binding.ivCover).load(item.course_cover).into(binding.ivCover)

        binding.course = item

        binding.btnContinue.setOnClickListener {
            // The Activity given at construction is the launch context.
            CourseActivity.jumpTo(c,item.id)
        }
    }

}
