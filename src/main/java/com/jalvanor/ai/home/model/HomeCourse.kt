/*
 * Mutable holder for one course's fields; every field starts at zero or an empty string, so a new
 * instance never holds nulls.
 */
package com.jalvanor.ai.home.model

class HomeCourse {
    var id: Int = 0
    var cover: String = ""
    var name: String = ""
    var description: String = ""
    var bought: Int = 0
    var applicant_num: Int = 0
    /**
     * Both prices are kept as text, so they are shown as given and not computed on.
     */
    var advise_price: String = ""
    var price: String = ""
    var video_num: Int = 0
    var code_exercise_num: Int = 0
    var text_num: Int = 0
    var headm_wxcode: String = ""
    var ssis_wxcode: String = ""
    var validity: Int = 0
}
