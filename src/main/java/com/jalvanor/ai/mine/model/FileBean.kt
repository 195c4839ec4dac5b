/*
 * Mutable file record: four integer fields default zero, seven strings default empty.
 */
package com.jalvanor.ai.mine.model

class FileBean {
    var app = 0
    var id = 0
    var type = 0
    var size = 0
    var created_on = ""
    var modified_on = ""
    var deleted_on = ""
    var uuid = ""
    var fmt_size = ""
    var name = ""
    var path = ""
}
