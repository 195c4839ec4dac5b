/*
 * Callback for a tapped graph section; the course may be null, the section never.
 */
package com.jalvanor.ai.graph.listener

import com.jalvanor.ai.course.model.CourseInfoBean
import com.jalvanor.ai.course.model.CourseSectionBean

interface OnClickGraphSectionListener {
    fun onClick(course: CourseInfoBean?, section: CourseSectionBean)
}
