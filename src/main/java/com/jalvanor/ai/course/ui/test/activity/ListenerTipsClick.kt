/*
 * Handles the tips button for the exercise on the current pager page. Nothing happens unless
 * content data exists, its exercise list is non-empty and the page index lies inside the list.
 * When the exercise's view_tips is 0, a dialog shows the tips cost in learning coins and fetches
 * the tips only if the user accepts. Otherwise the tips are fetched directly.
 */
package com.jalvanor.ai.course.ui.test.activity

import android.view.View

import com.jalvanor.ai.R
import com.jalvanor.ai.common.widget.TestViewPage
import com.jalvanor.ai.course.model.CourseExamExercise
import com.jalvanor.ai.course.ui.python.dialog.DialogTipsHint

internal class ListenerTipsClick constructor(internal val activity: TestActivity) :
        View.OnClickListener {
    override fun onClick(v: View) {
        if (!((activity.mContentData
                == null))
        ) {
            if (((!((activity.mContentData!!.exam_exercise_list
                ) == null)) && activity.mContentData!!.exam_exercise_list!!.size != 0)
            ) {
                // Only an index inside the list reaches the lookup below.
                if (activity.findViewById<TestViewPage>(R.id.vp)
                                .getCurrentItem() < activity.mContentData!!.exam_exercise_list!!
                                .size
                ) {
                    val exercise: CourseExamExercise =
                            activity.mContentData!!.exam_exercise_list!![activity.findViewById<TestViewPage>(R.id.vp).getCurrentItem()]
                    if (exercise.view_tips == 0) {
                        // The message joins the exercise's tips_consume value into the cost text.
                        DialogTipsHint.show(
                            activity, ("本次提示消耗" + exercise.tips_consume + "学币"),
                            ListenerExamTipsAction(this@ListenerTipsClick, exercise)
                        )
                    } else {
                        activity.model.examTips(exercise.id)
                    }
                }
            }
        }
    }

}
