/*
 * Holds editable profile text fields, each defaulting to an empty string.
 */
package com.jalvanor.ai.mine.model

data class PersonalInfo(
    var zhuanye: String = "",
    var zhiye: String = "",
    var mobile: String = "",
    var uid: String = "",
    var username: String = "",
    var avatar: String = ""
)
