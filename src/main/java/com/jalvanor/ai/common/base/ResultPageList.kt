/*
 * Holds one page of items; the list stays null until it is assigned.
 */
package com.jalvanor.ai.common.base

class ResultPageList<T> {
    var list: List<T>? = null
}
