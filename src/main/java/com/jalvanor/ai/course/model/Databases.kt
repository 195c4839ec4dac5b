/*
 * Wraps a list of DatabaseInfo entries, which is empty by default.
 */
package com.jalvanor.ai.course.model

class Databases {
        var databaseInfo:List<DatabaseInfo> = mutableListOf<DatabaseInfo>()
}
