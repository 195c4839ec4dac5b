/*
 * Holds one database's name, its table names and an expansion flag.
 */
package com.jalvanor.ai.course.model

class DatabaseInfo {// 表
        var allTableList:List<String> = mutableListOf()
        var expansision:Boolean = false
        var databaseName:String = ""
}
