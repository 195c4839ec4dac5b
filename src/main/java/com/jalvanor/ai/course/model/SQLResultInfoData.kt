/*
 * Holds query output as column names plus rows that map column name to value.
 */
package com.jalvanor.ai.course.model

class SQLResultInfoData {
    var rowsData:List<HashMap<String, String>> = emptyList()
    var colsName:List<String> = ArrayList()

    override fun toString(): String {
        return "SQLResultInfoData(rowsData=$rowsData, colsName=$colsName)"
    }
}
