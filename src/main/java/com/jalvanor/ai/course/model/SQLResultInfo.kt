/*
 * Describes one SQL statement's outcome and turns its column names and row maps into a table of
 * headers, cell rows and row numbers.
 */
package com.jalvanor.ai.course.model

class SQLResultInfo {
    var sql = ""
    var message = ""
    var data:SQLResultInfoData? = null

    /**
     * 转换成表格数据
     */
    fun convertTableViewData():SQLTableViewData{
        val tableViewData:SQLTableViewData = SQLTableViewData()
        data?.let {
            val headers : List<String> = it.colsName
            // Null data or no column names give an empty table with no headers.
            if (headers.isEmpty()){
                return tableViewData;
            }
            tableViewData.headers.addAll(headers)

            if (it.rowsData.isEmpty()){
                return tableViewData;
            }
            it.rowsData.forEach { rowData ->
                val item:MutableList<String> = ArrayList();
                // Cells follow header order, and a missing key gives an empty cell: headers [a, b]
                // with row {b=1} give ["", "1"].
                headers.forEach {  key ->
                    if (rowData.containsKey(key)){
                        item.add(rowData[key] ?: "")
                    }else{
                        item.add("")
                    }
                }
                tableViewData.data.add(item)
            }
            // Row labels start at 1, so three rows give 1, 2, 3.
            tableViewData.data.forEachIndexed { index, _ ->
                tableViewData.numbers.add((index + 1).toString())
            }
        }

        return tableViewData;
    }

    override fun toString(): String {
        return "SQLResultInfo(sql='$sql', message='$message', data=$data)"
    }
}
