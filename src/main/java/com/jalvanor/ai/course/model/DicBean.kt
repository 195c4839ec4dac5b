/*
 * One dictionary entry with a key, a name, two values, an ordering index and a status.
 */
package com.jalvanor.ai.course.model

class DicBean {
    var id = 0
    var dic_key = ""
    var dic_name = ""
    var dic_value = ""
    var z_index = 0
    var status = 0
    var dic_value2 = ""
}
