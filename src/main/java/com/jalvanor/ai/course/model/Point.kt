/*
 * Pairs a point id with its name; the defaults are 0 and empty.
 */
package com.jalvanor.ai.course.model

class Point {
    var point_id = 0
    var point_name = ""
}
