/*
 * Holds one course category, identified only by its name.
 */
package com.jalvanor.ai.home.model

data class CourseClassify(
    var name: String
)
