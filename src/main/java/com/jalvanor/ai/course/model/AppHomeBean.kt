/*
 * Home-screen payload with a nullable course plus nullable banner and tab lists.
 */
package com.jalvanor.ai.course.model

import com.jalvanor.ai.study.model.SmallCourseInfo

class AppHomeBean {

    var course: SmallCourseInfo? = null

    var banner: List<DicBean>? = null

    var tabs: List<DicBean>? = null

}
