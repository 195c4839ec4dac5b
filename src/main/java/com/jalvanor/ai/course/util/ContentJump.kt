/*
 * Sends the user to the next course item by mapping a numeric study type to the screen that opens
 * it, then flags the course graph fragment for refresh.
 */
package com.jalvanor.ai.course.util

import android.content.Context

import com.jalvanor.ai.course.ui.python.activity.PythonActivity
import com.jalvanor.ai.course.ui.test.activity.TestActivity
import com.jalvanor.ai.course.ui.video.activity.VideoActivity
import com.jalvanor.ai.graph.ui.fragment.CourseGraphItemFragment
import com.jalvanor.basemodule.utils.centerToast

object ContentJump {
    fun next(c:Context,study_type:Int,exam_type:Int,id:Int){
        // An id of 0 means there is nothing to open, so a centered toast is shown and the method
        // returns before any navigation or flag change.
        if(id==0){
            c.centerToast("恭喜你已经全部学完")
            return
        }
        // Types 7 and 8 both open TestActivity and differ only in the passed 1 or 2.
        when(study_type){
            1->{
                VideoActivity.jumpTo(c,id)
            }
            2->{
                PythonActivity.jumpTo(c,id)
            }
            3->{

            }
            7->{
                TestActivity.jumpTo(c,id,1)
            }
            8->{
                TestActivity.jumpTo(c,id, 2)
            }
            9->{
                PythonActivity.jumpTo(c,id,1)
            }
        }
        // Set for every non-zero id, whether or not a branch matched.
        CourseGraphItemFragment.needRefresh = true
    }
}
