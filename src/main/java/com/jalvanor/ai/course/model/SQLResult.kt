/*
 * Keeps SQL results in two lists, select and other, both starting empty.
 */
package com.jalvanor.ai.course.model

class SQLResult {
    var selectResult:List<SQLResultInfo> = ArrayList()
    var otherResult:List<SQLResultInfo> = ArrayList()
}
