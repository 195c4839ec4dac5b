/*
 * Builds one pager page per exercise in the activity's content data, choosing the fragment kind by
 * exercise type and registering each fragment with the activity. Exercises of type 1 or 10 get a
 * choice-question fragment. Every other type gets a code fragment, which is also stored as the
 * page's console and given a listener that moves the tabs. Registration writes into the activity's
 * maps by position, so a recreated page replaces the earlier entry.
 */
package com.jalvanor.ai.course.ui.test.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.jalvanor.ai.course.model.CourseExamExercise
import com.jalvanor.ai.course.ui.test.fragment.ChoiceQuestionFragment
import com.jalvanor.ai.course.ui.test.fragment.TestCodeFragment

class DataViewPagerAdapter internal constructor(internal val activity: TestActivity, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
    /**
     * There are zero pages when either the content data or its exercise list is null.
     */
    override fun getCount(): Int {
        return if (((activity.mContentData != null)
                && (activity.mContentData!!.exam_exercise_list != null))
        ) {
            activity.mContentData!!.exam_exercise_list!!.size
        } else {
            0
        }
    }

    override fun getItem(position: Int): Fragment {
        var exam: CourseExamExercise
        exam =
            if ((activity.mContentData == null || activity.mContentData!!.exam_exercise_list == null
                        || activity.mContentData!!.exam_exercise_list!![position] == null)) {
                // A newly built default exercise is used when the data, the list or the entry is
                // null; its default type then picks the fragment.
                CourseExamExercise()
            } else {
                activity.mContentData!!.exam_exercise_list!![position]
            }
        if ((!((exam.type == 1)) && !((exam.type == 10)))) {
            val fragment = TestCodeFragment.newInstance(exam, activity.type, activity.contentId)
            fragment.setTestListener(activity)
            fragment.setViewPageChangeListener(DataViewPageChangeListener(this@DataViewPagerAdapter, position))
            activity.choiceQuestionListeners[position] = fragment
            activity.consoles[position] = fragment
            return fragment
        } else {
            val fragment = ChoiceQuestionFragment.newInstance(exam, activity.type)
            fragment.setTestListener(activity)
            activity.choiceQuestionListeners[position] = fragment
            return fragment
        }
    }

}
