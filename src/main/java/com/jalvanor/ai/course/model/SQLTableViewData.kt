/*
 * Table form built by SQLResultInfo: headers, one row-number label per row, and cell rows aligned
 * to the headers.
 */
package com.jalvanor.ai.course.model

class SQLTableViewData {
    var headers:MutableList<String> = ArrayList()
    var numbers:MutableList<String> = ArrayList()
    var data:MutableList<MutableList<String>> = ArrayList()

    override fun toString(): String {
        return "SQLTableViewData(headers=$headers, numbers=$numbers, data=$data)"
    }
}
